package app.core;

import android.view.View;

import com.torlarex.f2classic.M3uNsMultiscreenActivity;
import com.torlarex.f2classic.channels_list_for_multiscreen;
import com.torlarex.f2classic.m3u_multiscreen;

/**
 * Listens to the player of one screen (slot 0 to 3) of a multiscreen that TaskDispatcher started
 * a channel on; task.target is the multiscreen. When the first picture is drawn the slot's
 * overlay is hidden, so the picture is not covered.
 */
public final class NsMultiscreenPlayerListener implements ys1 {
    public final TaskDispatcher task;
    public final int slot;

    public NsMultiscreenPlayerListener(TaskDispatcher task, int slot) {
        this.task = task;
        this.slot = slot;
    }

    @Override
    public final void C() {
        try {
            Object target = task.target;
            View[] overlays;
            if (target instanceof M3uNsMultiscreenActivity) {
                M3uNsMultiscreenActivity a = (M3uNsMultiscreenActivity) target;
                overlays = new View[]{a.firstChannelOverlay, a.secondChannelOverlay, a.thirdChannelOverlay, a.fourthChannelOverlay};
            } else if (target instanceof channels_list_for_multiscreen) {
                channels_list_for_multiscreen a = (channels_list_for_multiscreen) target;
                overlays = new View[]{a.firstChannelOverlay, a.secondChannelOverlay, a.thirdChannelOverlay, a.fourthChannelOverlay};
            } else {
                m3u_multiscreen a = (m3u_multiscreen) target;
                overlays = new View[]{a.firstChannelOverlay, a.secondChannelOverlay, a.thirdChannelOverlay, a.fourthChannelOverlay};
            }
            if (overlays[slot] != null) {
                overlays[slot].setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
