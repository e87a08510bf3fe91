package app.core;

import java.util.Comparator;

/**
 * Orders the text entries of a settings list alphabetically, case ignored (mode 4: the subtitle
 * languages of SubtitleLanguageFragment).
 */
public final class SortComparator implements Comparator {
    public final int mode;
    public final Object owner;

    public SortComparator(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final int compare(Object a, Object b) {
        return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
    }
}
