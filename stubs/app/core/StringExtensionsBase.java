// Stands in for the Kotlin standard library's string extensions facade (kotlin.text StringsKt, shrunk).
package app.core;

public abstract class StringExtensionsBase {
    /** Index of the last character, -1 when empty. */
    public static int lastIndex(CharSequence charSequence) {
        return charSequence.length() - 1;
    }
}
