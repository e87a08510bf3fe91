package core;

import com.torlarex.f2classic.CMMRwqs87;

import org.json.JSONObject;

/**
 * Text typed on the phone for the movie search screen, pushed as {"text": ...}. Kind 0 (text
 * updated) shows it in the search field; kind 1 (typing ended) also closes the keyboard and
 * filters the movies with it.
 */
public final class TextEventListener {
    public final CMMRwqs87 activity;
    public final int kind;

    public TextEventListener(CMMRwqs87 activity, int kind) {
        this.activity = activity;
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
                activity.searchEdit.setText(text);
                activity.searchEdit.setSelection(activity.searchEdit.getText().length());
                if (kind == 1) {
                    if (activity.keyboardDialog != null && activity.keyboardDialog.isShowing()) {
                        activity.keyboardDialog.dismiss();
                    }
                    activity.filterChannels(text);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
