// Stand-in for the media player (renamed ExoPlayer / SimpleExoPlayer, not served).
package app.core;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

/**
 * A player that takes a source, reports its state changes to the listeners (ys1) on the main
 * thread and plays nothing: a prepared player with a source goes buffering, then ready (and
 * reports a first frame); it has no video format, duration or error. The shrunk names (d, D, O,
 * W, X, Z) and the renamed ones are the same calls under the names the screens use.
 */
public class MediaPlayerWrapper implements VideoPlayer {
    /** ExoPlayer's C.TIME_UNSET: no duration known. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    /** Track types of the renderers: video, audio, text. */
    private static final int[] RENDERER_TYPES = {2, 1, 3};

    public final PlayerBuilder builder;
    public final PlayerCore core;
    public final ArrayList<Object> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    public Object source;
    public int state = 1;
    public boolean playWhenReady;
    public boolean prepared;
    public long position;
    /** Length of the stream in ms; unknown (TIME_UNSET) unless a run sets the length it plays. */
    public long duration = TIME_UNSET;
    public float volume = 1f;
    /** The speed and pitch asked for; the stand-in plays nothing, so it only keeps them. */
    public PlaybackParameters playbackParameters = new PlaybackParameters(1f, 1f);

    public MediaPlayerWrapper(PlayerBuilder builder) {
        this.builder = builder;
        this.core = new PlayerCore(this);
    }

    public void addListener(Object listener) {
        listeners.add(listener);
    }

    public void D(Object listener) {
        addListener(listener);
    }

    public void setListener(Object listener) {
        addListener(listener);
    }

    /**
     * Replaces the source and prepares the player for it (ExoPlayer's prepare(MediaSource)): the
     * live players call it right after stop(), with no prepare() of their own.
     */
    public void setSource(Object mediaSource) {
        source = mediaSource;
        position = 0;
        prepared = true;
        load();
    }

    public void Z(Object mediaSource) {
        setSource(mediaSource);
    }

    public void setMediaSource(Object mediaSource) {
        setSource(mediaSource);
    }

    public void loadSource(Object mediaSource) {
        setSource(mediaSource);
    }

    @Override
    public void load(String key) {
        setSource(key);
    }

    public void prepare() {
        prepared = true;
        load();
    }

    public void initialize() {
        prepare();
    }

    /** Buffering, then ready with a first frame, when there is a source; else ended. */
    private void load() {
        if (source == null) {
            setState(4);
            return;
        }
        setState(2);
        handler.post(() -> {
            if (state == 2) {
                setState(3);
                for (Object l : new ArrayList<>(listeners)) {
                    if (l instanceof ys1) {
                        ((ys1) l).C();
                    }
                }
            }
        });
    }

    private void setState(int newState) {
        boolean wasPlaying = isPlaying();
        state = newState;
        boolean playing = isPlaying();
        handler.post(() -> {
            for (Object l : new ArrayList<>(listeners)) {
                if (l instanceof ys1) {
                    ((ys1) l).onPlaybackStateChanged(newState);
                    if (playing != wasPlaying) {
                        ((ys1) l).onIsPlayingChanged(playing);
                    }
                }
            }
        });
    }

    public void setPlayWhenReady(boolean play) {
        boolean wasPlaying = isPlaying();
        playWhenReady = play;
        boolean playing = isPlaying();
        if (playing != wasPlaying) {
            handler.post(() -> {
                for (Object l : new ArrayList<>(listeners)) {
                    if (l instanceof ys1) {
                        ((ys1) l).onIsPlayingChanged(playing);
                    }
                }
            });
        }
    }

    public void d(boolean play) {
        setPlayWhenReady(play);
    }

    public void setAutoPlay(boolean play) {
        setPlayWhenReady(play);
    }

    public void setPlaying(boolean play) {
        setPlayWhenReady(play);
    }

    /** Play-when-ready change with the audio focus command and change reason. */
    public void updatePlayWhenReady(int command, int reason, boolean play) {
        setPlayWhenReady(play);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public boolean isPlaying() {
        return playWhenReady && state == 3;
    }

    public int getPlaybackState() {
        return state;
    }

    public int getState() {
        return state;
    }

    /** The error that stopped playback; the stand-in never fails. */
    public Exception getPlayerError() {
        return null;
    }

    public Exception getError() {
        return getPlayerError();
    }

    public Exception V() {
        return getPlayerError();
    }

    public int s() {
        return state;
    }

    public boolean n() {
        return playWhenReady;
    }

    /** Stops loading and goes idle; the source is kept. */
    public void stop() {
        prepared = false;
        if (state != 1) {
            setState(1);
        }
    }

    public void stopPlayback() {
        stop();
    }

    public void reset() {
        stop();
        source = null;
        position = 0;
    }

    public void release() {
        stop();
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
    }

    public void checkThread() {
        core.verifyThread();
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public long getCurrentPosition() {
        return position;
    }

    @Override
    public void seek(int itemIndex, long positionMs) {
        position = Math.max(0, positionMs);
    }

    public void O(int itemIndex, long positionMs) {
        seek(itemIndex, positionMs);
    }

    public void seekTo(long positionMs) {
        seek(0, positionMs);
    }

    /** Track type (1 audio, 2 video, 3 text) of the renderer at index. */
    public int getRendererType(int index) {
        return RENDERER_TYPES[index];
    }

    public int W(int index) {
        return getRendererType(index);
    }

    public int getTrackType(int index) {
        return getRendererType(index);
    }

    /** The playing video's format; none, as nothing plays. */
    public TrackFormat getVideoFormat() {
        return null;
    }

    public ci0 X() {
        return null;
    }

    /** The playing video's size; none, as nothing plays. */
    public VideoDimensions getVideoSize() {
        return null;
    }

    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    public void setPlaybackParameters(PlaybackParameters parameters) {
        this.playbackParameters = parameters;
    }
}
