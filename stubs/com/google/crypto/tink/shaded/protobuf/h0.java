// Stand-in for a protobuf runtime class of Tink's shaded copy under the short name a minified build gives it
// (the served tink-android keeps the long names, so none is taken); unnamed/SchemaRegistry uses it. A message schema.
package com.google.crypto.tink.shaded.protobuf;

public interface h0<T> {
}
