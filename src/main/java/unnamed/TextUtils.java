package unnamed;

/** android.text.TextUtils.concat, as the message text of the XML adapters' exceptions. */
public final class TextUtils {
    private TextUtils() {
    }

    public static String concat(CharSequence... parts) {
        return android.text.TextUtils.concat(parts).toString();
    }
}
