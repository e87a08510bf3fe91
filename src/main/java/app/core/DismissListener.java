package app.core;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.torlarex.f2classic.CMMRwqs87;
import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.CUPSMwax43;
import com.torlarex.f2classic.Mobile.ExoMobileChannelsActivity;
import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.MoviesOneActivity;
import com.torlarex.f2classic.TvSeriesGridActivity;
import com.torlarex.f2classic.TvSeriesOneActivity;
import com.torlarex.f2classic.XExoPlayerM3UActivity;

/**
 * Runs when a screen's search keyboard (or option) dialog closes. mode picks the screen: 0
 * CMMRwqs87, 1 CSMRlox23, 2 CUPSMwax43, 4 ExoMobileChannelsActivity, 7 MoviesGridActivity, 8
 * MoviesOneActivity, 10 TvSeriesGridActivity, 11 TvSeriesOneActivity, 13 XExoPlayerM3UActivity.
 * Focus goes back to the screen's list, or to its search field while the list is empty, as the
 * back key does in DialogKeyListener.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final Object activity;

    public DismissListener(int mode, Object activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        try {
            switch (mode) {
                case 0:
                    refocus(((CMMRwqs87) activity).channelGrid, ((CMMRwqs87) activity).searchEdit);
                    return;
                case 1:
                    refocus(((CSMRlox23) activity).channelGrid, ((CSMRlox23) activity).searchEdit);
                    return;
                case 2:
                    ((CUPSMwax43) activity).isKeyboardOpen = false;
                    refocus(((CUPSMwax43) activity).channelGrid, ((CUPSMwax43) activity).searchEdit);
                    return;
                case 4:
                    ((ExoMobileChannelsActivity) activity).channelList.requestFocus();
                    return;
                case 7:
                    refocus(((MoviesGridActivity) activity).movieGrid, ((MoviesGridActivity) activity).searchEdit);
                    return;
                case 8:
                    refocus(((MoviesOneActivity) activity).channelList, ((MoviesOneActivity) activity).searchEdit);
                    return;
                case 10:
                    refocus(((TvSeriesGridActivity) activity).channelGridView, ((TvSeriesGridActivity) activity).searchEdit);
                    return;
                case 11:
                    refocus(((TvSeriesOneActivity) activity).channelGrid, ((TvSeriesOneActivity) activity).searchEdit);
                    return;
                case 13:
                    ((XExoPlayerM3UActivity) activity).isSearchDialogOpen = false;
                    refocus(((XExoPlayerM3UActivity) activity).channelList, ((XExoPlayerM3UActivity) activity).searchEdit);
                    return;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void refocus(ViewGroup list, View searchField) {
        if (list != null && list.getChildCount() > 0) {
            list.requestFocus();
        } else if (searchField != null) {
            searchField.requestFocus();
        }
    }
}
