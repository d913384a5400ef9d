// Stand-in for a protobuf runtime class of Tink's shaded copy under the short name a minified build gives it
// (the served tink-android keeps the long names, so none is taken); unnamed/SchemaRegistry uses it. The list field
// schemas: a for full messages, b for lite ones.
package com.google.crypto.tink.shaded.protobuf;

public enum u {
    a,
    b
}
