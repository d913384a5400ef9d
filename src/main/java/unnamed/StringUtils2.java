package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence.isBlank for the Java code. */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
