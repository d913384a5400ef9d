// Stand-in for a protobuf runtime class of Tink's shaded copy under the short name a minified build gives it
// (the served tink-android keeps the long names, so none is taken); unnamed/SchemaRegistry uses it. The schema of a
// message in MessageSet wire format, made from its default instance; as with c0, it keeps nothing.
package com.google.crypto.tink.shaded.protobuf;

public final class d0<T> implements h0<T> {
    public d0(Object unknownFieldSchema, k extensionSchema, Object defaultInstance) {
    }
}
