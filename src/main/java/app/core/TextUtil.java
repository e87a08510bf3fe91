package app.core;

/** String helpers of the request code. */
public final class TextUtil {
    private TextUtil() {
    }

    /** a, b and c joined in that order. */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
