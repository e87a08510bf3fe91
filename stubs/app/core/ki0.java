// Stand-in for the media player's forwarding timeline (shrunk ExoPlayer ForwardingTimeline, not served).
package app.core;

/** A timeline that hands every call to the wrapped one (p). */
public class ki0 extends ya2 {
    public final ya2 p;

    public ki0(ya2 timeline) {
        this.p = timeline;
    }

    @Override
    public jk2 g(int periodIndex, jk2 period, boolean setIds) {
        return p.g(periodIndex, period, setIds);
    }

    @Override
    public kk2 o(int windowIndex, kk2 window, long defaultPositionProjectionUs) {
        return p.o(windowIndex, window, defaultPositionProjectionUs);
    }
}
