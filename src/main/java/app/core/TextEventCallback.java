package app.core;

import com.torlarex.f2classic.CUPSMwax43;

import org.json.JSONObject;

/**
 * Text typed on the phone for the CUPSMwax43 live search, pushed as {"text": ...}. Kind 0 (text
 * updated) puts it in the search field, whose watcher filters the channels; kind 1 (typing
 * ended) also closes the keyboard.
 */
public final class TextEventCallback {
    public final CUPSMwax43 activity;
    public final int kind;

    public TextEventCallback(CUPSMwax43 activity, int kind) {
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
                if (kind == 1 && activity.keyboardDialog != null && activity.keyboardDialog.isShowing()) {
                    activity.keyboardDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
