package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Objects2's checks under their short names. */
public final class w03 extends Objects2 {
    public static void g(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static String l(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }

    public static void n(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
