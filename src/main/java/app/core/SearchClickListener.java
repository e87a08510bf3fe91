package app.core;

import android.view.View;

import com.torlarex.f2classic.CUPSMwax43;

/** Clicks of the CUPSMwax43 search: 0 the search field opens the keyboard, 1 accept closes it. */
public final class SearchClickListener implements View.OnClickListener {
    public final CUPSMwax43 activity;
    public final int action;

    public SearchClickListener(CUPSMwax43 activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (action == 0) {
                activity.isKeyboardOpen = true;
                activity.showSearchKeyboard();
            } else {
                activity.keyboardDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
