package app.core;

import androidx.leanback.widget.SearchBar;

import java.lang.reflect.Method;

/**
 * Posted half a second after the search bar hid the keyboard on "Go" (SearchEditorListener mode
 * 1): submits the typed query through the leanback SearchBar's own submitQuery, which reports it
 * to the bar's listener.
 */
public final class KeyboardHiddenAction implements Runnable {
    public final SearchEditorListener listener;

    public KeyboardHiddenAction(SearchEditorListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            Method submit = SearchBar.class.getDeclaredMethod("submitQuery");
            submit.setAccessible(true);
            submit.invoke(listener.owner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
