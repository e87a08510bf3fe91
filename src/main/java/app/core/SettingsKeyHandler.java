/*
 * Serves an M3uMovieGroupsFragment inside SettingActivity in two roles: loader of its groups and
 * key handler for its list. A loaded response is decoded when the fragment asks for UTF-8, then
 * handed to a LoadGroupsTask2 in mode 1. A request error, or a failure to start that task, hides
 * the loading state. While AppConfig.updatingIndexes is set, the left, back and up keys show a
 * wait toast and are consumed. A return of true means the key event is consumed.
 */
package app.core;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.Toast;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.SettingActivity;

public final class SettingsKeyHandler implements KeyListener, StringCallback, ErrorListener {
    public final M3uMovieGroupsFragment owner;

    public SettingsKeyHandler(M3uMovieGroupsFragment m3uFragment) {
        this.owner = m3uFragment;
    }

    @Override
    public final void onResult(String response) {
        try {
            // If decoding fails, the error is ignored and the undecoded response is used.
            if (owner.useUtf8) {
                response = AppUtils.decode(response);
            }
        } catch (Exception e) {
        }
        try {
            new LoadGroupsTask2(owner, 1).execute(new String[]{response});
        } catch (Exception e) {
            e.printStackTrace();
            M3uMovieGroupsFragment.hideLoading(owner);
        }
    }

    @Override
    public final void onError(RequestError error) {
        M3uMovieGroupsFragment.hideLoading(owner);
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent event) {
        M3uMovieGroupsFragment fragment;

        // On left, focus moves to the settings menu only when the list is not rearranging and the
        // activity exists; either way the event is reported as not consumed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!AppConfig.updatingIndexes) {
                fragment = owner;
                if (!fragment.movieList.reArrangeMode && (SettingActivity) fragment.getActivity() != null) {
                    ((SettingActivity) fragment.getActivity()).focusSettingsMenu();
                    return false;
                }
            } else {
                Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.update_indexes_please_wait), Toast.LENGTH_SHORT).show();
                return true;
            }
            return false;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!AppConfig.updatingIndexes) {
                fragment = owner;
                // Back first leaves rearrange mode, and only outside that mode returns focus to
                // the settings menu. Both paths return false, so the back press is not consumed.
                if (fragment.movieList.reArrangeMode) {
                    fragment.exitRearrangeMode();
                    return false;
                } else if ((SettingActivity) fragment.getActivity() != null) {
                    ((SettingActivity) owner.getActivity()).focusSettingsMenu();
                    return false;
                }
                return false;
            } else {
                Context context = owner.getActivity();
                String string = owner.getResources().getString(R.string.update_indexes_please_wait);

                Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
            }
            return true;
        } else if (event.getKeyCode() != KeyEvent.KEYCODE_DPAD_UP || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        } else {
            // Up is handled only on the first row, position 0. There focus moves to the reset
            // button unless the list is rearranging, and the event is consumed in every case.
            if (owner.movieList.getSelectedPosition() == 0) {
                if (!AppConfig.updatingIndexes) {
                    fragment = owner;
                    if (!fragment.movieList.reArrangeMode) {
                        fragment.resetGroupsButton.requestFocus();
                    }
                } else {
                    Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            return false;
        }
    }
}
