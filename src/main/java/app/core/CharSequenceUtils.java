/*
 * Bounds-checked character lookup.
 */
package app.core;

/**
 * String extension functions
 */
public abstract class CharSequenceUtils extends StringExtensionsBase {
    /**
     * Returns null outside 0..lastIndex. For "abc", position 3 or -1 gives null, and position 1
     * gives 'b'.
     */
    public static final Character charAtOrNull(int position, CharSequence charSequence) {
        boolean valid = position >= 0 && position <= StringExtensionsBase.lastIndex(charSequence);
        if (valid) {
            return Character.valueOf(charSequence.charAt(position));
        }
        return null;
    }
}
