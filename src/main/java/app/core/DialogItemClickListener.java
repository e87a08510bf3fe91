package app.core;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torlarex.f2classic.M3uNsMultiscreenActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.channels_list_for_multiscreen;
import com.torlarex.f2classic.m3u_multiscreen;

/**
 * Item clicks of the multiscreen popup menu. kind names the menu's listener and its screen: 7 to
 * 10 a MultiscreenMenuClickListener (M3uNsMultiscreenActivity), 21 to 24 a
 * MultiscreenMenuClickListener2 (channels_list_for_multiscreen), 25 to 28 a MultiscreenMenuListener
 * (m3u_multiscreen), screens one to four in order. The chosen label (a MenuAdapter row) is run on
 * that screen and the dialog closes.
 */
public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object listener;
    public final Dialog dialog;

    private static final int[] CHANGE_CHANNEL = {R.string.change_channel_first, R.string.change_channel_second, R.string.change_channel_third, R.string.change_channel_fourth};
    private static final int[] ENLARGE = {R.string.enlarge_screen_first, R.string.enlarge_screen_second, R.string.enlarge_screen_third, R.string.enlarge_screen_fourth};

    public DialogItemClickListener(int kind, Object listener, Dialog dialog) {
        this.kind = kind;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            dialog.dismiss();
            String item = (String) parent.getItemAtPosition(position);
            BaseActivity screen;
            int slot;
            if (kind >= 7 && kind <= 10) {
                screen = ((MultiscreenMenuClickListener) listener).activity;
                slot = kind - 7;
            } else if (kind >= 21 && kind <= 24) {
                screen = ((MultiscreenMenuClickListener2) listener).activity;
                slot = kind - 21;
            } else {
                screen = ((MultiscreenMenuListener) listener).Context;
                slot = kind - 25;
            }
            MediaPlayerWrapper player = players(screen)[slot];
            if (item.equals(screen.getString(R.string.pause_ms))) {
                player.setPlayWhenReady(false);
            } else if (item.equals(screen.getString(R.string.play_ms))) {
                player.setPlayWhenReady(true);
            } else if (item.equals(screen.getString(R.string.retry))) {
                player.prepare();
                player.setPlayWhenReady(true);
            } else if (item.equals(screen.getString(R.string.full_screen_ms))) {
                setFullScreen(screen);
            } else if (item.equals(screen.getString(R.string.add_screen_ms))) {
                chooseChannel(screen, item);
            } else if (item.equals(screen.getString(R.string.change_channel))) {
                chooseChannel(screen, screen.getString(CHANGE_CHANNEL[slot]));
            } else if (item.equals(screen.getString(R.string.enlarge_screen))) {
                setEnlarged(screen, screen.getString(ENLARGE[slot]));
            } else if (item.equals(screen.getString(R.string.reduce_screen))) {
                setEnlarged(screen, null);
            } else if (item.equals(screen.getString(R.string.remove_screen))) {
                if (player != null) {
                    player.stop();
                    player.release();
                }
                removeScreen(screen, slot);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The four players of the screen, in screen order (null where no screen plays). */
    private static MediaPlayerWrapper[] players(BaseActivity screen) {
        if (screen instanceof M3uNsMultiscreenActivity) {
            M3uNsMultiscreenActivity a = (M3uNsMultiscreenActivity) screen;
            return new MediaPlayerWrapper[]{a.firstPlayer, a.secondPlayer, a.thirdPlayer, a.fourthPlayer};
        }
        if (screen instanceof channels_list_for_multiscreen) {
            channels_list_for_multiscreen a = (channels_list_for_multiscreen) screen;
            return new MediaPlayerWrapper[]{a.firstPlayer, a.secondPlayer, a.thirdPlayer, a.fourthPlayer};
        }
        m3u_multiscreen a = (m3u_multiscreen) screen;
        return new MediaPlayerWrapper[]{a.firstPlayer, a.secondPlayer, a.thirdPlayer, a.fourthPlayer};
    }

    /** Remembers what the next chosen channel is for and moves focus to the channel list. */
    private static void chooseChannel(BaseActivity screen, String menuItem) {
        ListView list;
        if (screen instanceof M3uNsMultiscreenActivity) {
            ((M3uNsMultiscreenActivity) screen).selectedMenuItem = menuItem;
            list = ((M3uNsMultiscreenActivity) screen).channelList;
        } else if (screen instanceof channels_list_for_multiscreen) {
            ((channels_list_for_multiscreen) screen).selectedMenuItem = menuItem;
            list = ((channels_list_for_multiscreen) screen).channelListView;
        } else {
            ((m3u_multiscreen) screen).selectedMenuItem = menuItem;
            list = ((m3u_multiscreen) screen).channelListView;
        }
        if (list != null) {
            list.setVisibility(View.VISIBLE);
            list.requestFocus();
        }
    }

    private static void setFullScreen(BaseActivity screen) {
        if (screen instanceof M3uNsMultiscreenActivity) {
            ((M3uNsMultiscreenActivity) screen).isFullScreen = true;
        } else if (screen instanceof m3u_multiscreen) {
            ((m3u_multiscreen) screen).isFullScreen = true;
        }
    }

    /** Marks the screen named by label (an enlarge_screen_* string) enlarged; null reduces it. */
    private static void setEnlarged(BaseActivity screen, String label) {
        if (screen instanceof M3uNsMultiscreenActivity) {
            ((M3uNsMultiscreenActivity) screen).primaryEnlargeState = label;
            ((M3uNsMultiscreenActivity) screen).secondaryEnlargeState = null;
        } else if (screen instanceof channels_list_for_multiscreen) {
            ((channels_list_for_multiscreen) screen).firstEnlargedScreen = label;
            ((channels_list_for_multiscreen) screen).secondEnlargedScreen = null;
        } else {
            ((m3u_multiscreen) screen).primaryEnlargeLabel = label;
            ((m3u_multiscreen) screen).secondaryEnlargeLabel = null;
        }
    }

    /** Forgets the screen's player and channel and covers it with its overlay again. */
    private static void removeScreen(BaseActivity screen, int slot) {
        View overlay;
        if (screen instanceof M3uNsMultiscreenActivity) {
            M3uNsMultiscreenActivity a = (M3uNsMultiscreenActivity) screen;
            switch (slot) {
                case 0: a.firstPlayer = null; a.firstChannel = null; overlay = a.firstChannelOverlay; break;
                case 1: a.secondPlayer = null; a.secondChannel = null; overlay = a.secondChannelOverlay; break;
                case 2: a.thirdPlayer = null; a.thirdChannel = null; overlay = a.thirdChannelOverlay; break;
                default: a.fourthPlayer = null; a.fourthChannel = null; overlay = a.fourthChannelOverlay; break;
            }
        } else if (screen instanceof channels_list_for_multiscreen) {
            channels_list_for_multiscreen a = (channels_list_for_multiscreen) screen;
            switch (slot) {
                case 0: a.firstPlayer = null; a.firstChannel = null; overlay = a.firstChannelOverlay; break;
                case 1: a.secondPlayer = null; a.secondChannel = null; overlay = a.secondChannelOverlay; break;
                case 2: a.thirdPlayer = null; a.thirdChannel = null; overlay = a.thirdChannelOverlay; break;
                default: a.fourthPlayer = null; a.fourthChannel = null; overlay = a.fourthChannelOverlay; break;
            }
        } else {
            m3u_multiscreen a = (m3u_multiscreen) screen;
            switch (slot) {
                case 0: a.firstPlayer = null; a.firstChannel = null; overlay = a.firstChannelOverlay; break;
                case 1: a.secondPlayer = null; a.secondChannel = null; overlay = a.secondChannelOverlay; break;
                case 2: a.thirdPlayer = null; a.thirdChannel = null; overlay = a.thirdChannelOverlay; break;
                default: a.fourthPlayer = null; a.fourthChannel = null; overlay = a.fourthChannelOverlay; break;
            }
        }
        if (overlay != null) {
            overlay.setVisibility(View.VISIBLE);
        }
    }
}
