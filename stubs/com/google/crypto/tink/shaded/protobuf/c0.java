// Stand-in for a protobuf runtime class of Tink's shaded copy under the short name a minified build gives it
// (the served tink-android keeps the long names, so none is taken); unnamed/SchemaRegistry uses it. The schema of a
// message built from its message info; nothing here reads or writes messages through it, so it keeps nothing.
package com.google.crypto.tink.shaded.protobuf;

public final class c0<T> implements h0<T> {
    private c0() {
    }

    public static <T> c0<T> A(Object messageInfo, Object newInstanceSchema, Object listFieldSchema,
            Object unknownFieldSchema, k extensionSchema, Object mapFieldSchema) {
        return new c0<>();
    }
}
