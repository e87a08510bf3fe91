package app.core;

import android.content.Intent;
import android.widget.Spinner;

/**
 * The M3U playlist-upload settings page as its handlers reach it (FocusChangeHandler kind 2,
 * ItemClickListener2, DeferredTask kinds 0 and 4): the page itself is M3uPlaylistUploadFragment.
 */
public class IntentReceiverActivity extends BaseFragment {

    public Object currentPortal;
    public String filePath;
    public boolean initialLoad;
    public Spinner optionSpinner;
    public boolean portalChanged;
    public boolean refreshPending;
    public int selectedPosition;

    public void handleIntent(Intent p0) {
    }

    public void refresh(boolean p0) {
    }

    public void selectPosition(int p0) {
    }

    public void removePortal(int p0) {
    }
}
