// Stand-in for a protobuf runtime class of Tink's shaded copy under the short name a minified build gives it
// (the served tink-android keeps the long names, so none is taken); unnamed/SchemaRegistry uses it. The schema of a
// message in MessageSet wire format, made from its default instance.
package com.google.crypto.tink.shaded.protobuf;

public final class d0<T> implements h0<T> {
    private final Object defaultInstance;

    public d0(Object unknownFieldSchema, k extensionSchema, Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
