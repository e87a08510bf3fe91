// Stands in for the shrunk string helper (Kotlin's string concatenation intrinsic).
package app.core;

public final class Strings {
    /** Joins the two parts; a null part prints as "null", as string concatenation does. */
    public static String concat(String first, Object second) {
        return first + second;
    }
}
