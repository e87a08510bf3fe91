package app.core;

import android.widget.EditText;

/** Puts the text of a reply into the search field (FocusDelayRunnable). */
public final class SearchTextListener {
    public final Binding binding;

    public SearchTextListener(EditText searchInput) {
        this.binding = new Binding(searchInput);
    }

    /** The views of the screen the reply is written to. */
    public static final class Binding {
        public final EditText searchInput;

        public Binding(EditText searchInput) {
            this.searchInput = searchInput;
        }
    }
}
