/*
 * Handles the keyboard's editor action for one of five search inputs; type decides how owner is
 * cast and used. Type 0 resubmits a SearchView's current query, and type 1 handles a leanback
 * SearchBar. Types 2, 3 and the default run a search in the channels, movies or series activity
 * when the action is IME_ACTION_SEARCH, and they show a toast instead when the field is empty. The
 * return value tells the TextView whether the action was consumed.
 */
package app.core;

import android.content.Context;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.leanback.widget.SearchBar;

import com.torlarex.f2classic.Mobile.ExoMobileChannelsActivity;
import com.torlarex.f2classic.Mobile.MoviesMobileActivity;
import com.torlarex.f2classic.Mobile.SeriesMobileActivity;
import com.torlarex.f2classic.R;

public final class SearchEditorListener implements android.widget.TextView.OnEditorActionListener {

    /**
     * Must be the class that type expects: a SearchView, a SearchBar or one of the three
     * activities. A mismatch throws ClassCastException on the first action.
     */
    public final KeyEvent.Callback owner;
    public final int type;

    public SearchEditorListener(KeyEvent.Callback callback, int i) {
        type = i;
        owner = callback;
    }

    @Override
    public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {

        // Starts as true, so every type except 1 reports the action as consumed, whatever the
        // action code.
        boolean flag = true;
        switch (type) {
            // Passing true as the second argument to setQuery submits the query, which fires the
            // view's query listener.
            case 0:
                ((SearchView) owner).setQuery(((SearchView) owner).getQuery(), true);
                break;
            case 1:
                // Type 1 consumes only IME_ACTION_GO. Other actions return false, so the TextView
                // can apply its default handling.
                flag = false;

                if (EditorInfo.IME_ACTION_SEARCH == i || i == EditorInfo.IME_NULL) {
                    SearchBar searchBar = (SearchBar) owner;
                    searchBar.getClass();
                }

                if (EditorInfo.IME_ACTION_NONE == i) {
                    SearchBar searchBar1 = (SearchBar) owner;
                    searchBar1.getClass();
                }
                // Hides the soft keyboard first, then runs a KeyboardHiddenAction built with this
                // listener 500 ms later.
                if (EditorInfo.IME_ACTION_GO == i) {
                    SearchBar searchBar2 = (SearchBar) owner;

                    IBinder iBinder = searchBar2.getWindowToken();
                    ((InputMethodManager) searchBar2.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(iBinder, 0);
                    searchBar2.postDelayed(new KeyboardHiddenAction(this), 500L);
                    flag = true;
                }

                break;
            case 2:
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    ExoMobileChannelsActivity exoMobileChannelsActivity = (ExoMobileChannelsActivity) owner;
                    // Empty text gets a toast. Any other text, including text that is only
                    // whitespace, goes to filterChannels; the movies and series cases below follow
                    // the same rule.
                    if (exoMobileChannelsActivity.searchEditText != null && exoMobileChannelsActivity.searchEditText.getText().toString().isEmpty()) {
                        Toast.makeText(exoMobileChannelsActivity, exoMobileChannelsActivity.getResources().getString(R.string.no_text_found_to_search),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        ExoMobileChannelsActivity.filterChannels(exoMobileChannelsActivity, exoMobileChannelsActivity.searchEditText.getText().toString());
                    }
                }
                break;
            case 3:
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    MoviesMobileActivity moviesMobileActivity = (MoviesMobileActivity) owner;
                    if (moviesMobileActivity.searchEditText != null && moviesMobileActivity.searchEditText.getText().toString().isEmpty()) {
                        Toast.makeText(moviesMobileActivity, moviesMobileActivity.getResources().getString(R.string.no_text_found_to_search),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        MoviesMobileActivity.filterItems(moviesMobileActivity, moviesMobileActivity.searchEditText.getText().toString());
                    }
                }
                break;
            default:
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    SeriesMobileActivity seriesMobileActivity = (SeriesMobileActivity) owner;
                    if (seriesMobileActivity.searchField != null && seriesMobileActivity.searchField.getText().toString().isEmpty()) {
                        Toast.makeText(seriesMobileActivity, seriesMobileActivity.getResources().getString(R.string.no_text_found_to_search),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        SeriesMobileActivity.searchSeries(seriesMobileActivity, seriesMobileActivity.searchField.getText().toString());
                    }
                }
                break;
        }
        return flag;
    }
}
