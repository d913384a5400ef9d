// Stand-in for a protobuf runtime class of Tink's shaded copy under the short name a minified build gives it
// (the served tink-android keeps the long names, so none is taken); unnamed/SchemaRegistry uses it. The schema utilities:
// the full runtime's message class (a, null when only the lite runtime is there) and the unknown-field schemas of
// proto2 (b), proto3 (c) and lite (d) messages, which are the runtime's own.
package com.google.crypto.tink.shaded.protobuf;

public final class i0 {
    public static final Class<?> a = generatedMessageClass();
    public static final Object b = SchemaUtil.proto2UnknownFieldSetSchema();
    public static final Object c = SchemaUtil.proto3UnknownFieldSetSchema();
    public static final Object d = SchemaUtil.unknownFieldSetLiteSchema();

    private static Class<?> generatedMessageClass() {
        try {
            return Class.forName("com.google.crypto.tink.shaded.protobuf.GeneratedMessageV3");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
