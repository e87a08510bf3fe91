package app.core;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.OnChildSelectedListener;

import com.torlarex.f2classic.XExoPlayerM3UActivity;

/**
 * Callbacks of the live player, by mode: 0 and 1 the failed short EPG requests, 2 the recall
 * grid's selection (the recall channel's EPG is loaded), 3 and 4 the device report's answer and
 * failure, 5 the closed action dialog (the controls may hide again). The radio and series screens
 * read the activity this was made for (see DeferredAction).
 */
public final class ActivityCallback implements StringCallback, ErrorListener, OnChildSelectedListener,
        DialogInterface.OnDismissListener {
    public final Object activity;
    public final int mode;

    public ActivityCallback(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onResult(String response) {
        // Mode 3: the report was taken; nothing is shown.
    }

    @Override
    public final void onError(RequestError error) {
        if (error != null) {
            error.printStackTrace();
        }
    }

    @Override
    public final void onChildSelected(ViewGroup parent, View view, int position, long id) {
        try {
            XExoPlayerM3UActivity player = (XExoPlayerM3UActivity) activity;
            if (player.recallChannels != null && position >= 0 && position < player.recallChannels.size()) {
                Channel2 channel = (Channel2) player.recallChannels.get(position);
                XExoPlayerM3UActivity.requestChannelList(player, AppConfig.serverUrl + "/player_api.php?username=" + AppConfig.username
                        + "&password=" + AppConfig.password + "&action=get_short_epg&stream_id=" + channel.streamId + "&limit=50", channel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        try {
            XExoPlayerM3UActivity player = (XExoPlayerM3UActivity) activity;
            player.isControlsRequested = false;
            player.isControlsAutoHide = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
