package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.MoviesOneActivity;
import com.torlarex.f2classic.TvSeriesGridActivity;
import com.torlarex.f2classic.TvSeriesOneActivity;
import com.torlarex.f2classic.XExoPlayerM3UActivity;

import org.json.JSONObject;

/**
 * Text typed on the phone for a screen's search, pushed as {"text": ...}. Kind 0 (text updated)
 * puts it in the screen's search field, whose watcher filters the list; kind 1 (typing ended)
 * also closes the search keyboard dialog.
 */
public final class TextUpdateListener {
    public final Activity activity;
    public final EditText searchEdit;
    public final Dialog keyboardDialog;
    public final int kind;

    public TextUpdateListener(MoviesGridActivity activity, int kind) {
        this(activity, activity.searchEdit, activity.keyboardDialog, kind);
    }

    public TextUpdateListener(MoviesOneActivity activity, int kind) {
        this(activity, activity.searchEdit, activity.searchKeyboardDialog, kind);
    }

    public TextUpdateListener(TvSeriesGridActivity activity, int kind) {
        this(activity, activity.searchEdit, activity.searchDialog, kind);
    }

    public TextUpdateListener(TvSeriesOneActivity activity, int kind) {
        this(activity, activity.searchEdit, activity.keyboardDialog, kind);
    }

    public TextUpdateListener(CSMRlox23 activity, int kind) {
        this(activity, activity.searchEdit, activity.searchDialog, kind);
    }

    public TextUpdateListener(XExoPlayerM3UActivity activity, int kind) {
        this(activity, activity.searchEdit, activity.searchDialog, kind);
    }

    private TextUpdateListener(Activity activity, EditText searchEdit, Dialog keyboardDialog, int kind) {
        this.activity = activity;
        this.searchEdit = searchEdit;
        this.keyboardDialog = keyboardDialog;
        this.kind = kind;
    }

    /** Called with the event's data on the push socket's thread. */
    public final void onEvent(String data) {
        final String text;
        try {
            text = new JSONObject(data).getString("text");
        } catch (Exception e) {
            return;
        }
        activity.runOnUiThread(() -> {
            try {
                searchEdit.setText(text);
                searchEdit.setSelection(searchEdit.getText().length());
                if (kind == 1 && keyboardDialog != null && keyboardDialog.isShowing()) {
                    keyboardDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
