/*
 * Handles spinner focus changes in the settings screens, choosing its owner by action code: 0
 * M3uFiiDirectFragment, 1 M3uPlaylistFragment, 2 IntentReceiverActivity, 3 M3uServersFragment,
 * anything else ServersFragment. Each branch acts only while the owner's spinner reports focus,
 * ignoring the view and hasFocus arguments. It then either tells the host SettingActivity to
 * refresh its focus state or applies the chosen server, and each branch catches and prints its own
 * exceptions.
 */
package app.core;

import android.util.Log;
import android.view.View;

import com.torlarex.f2classic.SettingActivity;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int action;
    /**
     * Cast in each branch to the owner named there; a mismatch throws ClassCastException before
     * any try block is entered.
     */
    public final Object owner;

    public FocusChangeHandler(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (action) {
            case 0: {
                M3uFiiDirectFragment fragment = (M3uFiiDirectFragment)owner;
                // The spinner's own focus is checked rather than hasFocus, so losing focus from
                // the spinner does nothing.
                if (fragment.serverSpinner.isFocused()) {
            try {
                // A position of -1 means no item is selected, and the previous selectedPosition is
                // kept.
                if (fragment.serverSpinner.getSelectedItemPosition() != -1) {
                    fragment.selectedPosition = fragment.serverSpinner.getSelectedItemPosition();
                }

                Log.d("M3uFIIDirectFrag", "setOnFocusChangeListener: called..." + fragment.selectedPosition);
                try {
                    // The host must be a SettingActivity for the cast to succeed; with no host
                    // activity the update is skipped.
                    if (fragment.getHostActivity() != null) {
                        ((SettingActivity) fragment.getHostActivity()).updateFocusState();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
                break;
            } case 1: {
                M3uPlaylistFragment fragment = (M3uPlaylistFragment)owner;
                if (fragment.playlistSpinner.isFocused()) {
            try {
                String str = AppConfig.selectedSource;
                ((SettingActivity) fragment.getHostActivity()).updateFocusState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
                break;
            } case 2: {
                IntentReceiverActivity activity = (IntentReceiverActivity)owner;
                if (activity.optionSpinner.isFocused()) {
            try {
                ((SettingActivity) activity.getHostActivity()).updateOptionFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
                break;
            } case 3: {
                M3uServersFragment fragment = (M3uServersFragment)owner;
                if (fragment.serverSpinner.isFocused()) {
            try {
                if (fragment.serverSpinner.getSelectedItemPosition() != -1) {
                    // The selection is stored first so applySelectedServer works with the current
                    // position.
                    fragment.selectedPosition = fragment.serverSpinner.getSelectedItemPosition();
                }

                Log.d("M3uServersFragment", "setOnFocusChangeListener: called..." + fragment.selectedPosition);
                fragment.applySelectedServer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
                break;
            } default: {
                // Same steps as case 3, for a ServersFragment owner.
                ServersFragment fragment = (ServersFragment)owner;
                if (fragment.serverSpinner.isFocused()) {
            try {
                if (fragment.serverSpinner.getSelectedItemPosition() != -1) {
                    fragment.selectedPosition = fragment.serverSpinner.getSelectedItemPosition();
                }
                Log.d("ServersFragment", "setOnFocusChangeListener: called..." + fragment.selectedPosition);
                fragment.applySelectedServer();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
            }
        }
    }
}
