// Stand-in for the media player (renamed ExoPlayer / SimpleExoPlayer, not served).
package app.core;

import android.os.Handler;
import android.os.Looper;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.FutureTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A player that takes a source, reports its state changes to the listeners (ys1) on the main
 * thread and plays nothing: a prepared player with a source goes buffering, then ready (and
 * reports a first frame); it has no video format, duration or error. Before it reports the first
 * frame of an HLS source it reads the playlist: the variants, audio and subtitle renditions a
 * master playlist declares become the track groups of its video, audio and text renderers, which
 * it hands to the builder's track selector (ItemHost.c); other sources have no known tracks. The
 * shrunk names (d, D, O, W, X, Z) and the renamed ones are the same calls under the names the
 * screens use.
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

    /**
     * Buffering, then ready with a first frame, when there is a source (an HLS source once its
     * playlist was read, on a thread of its own, started here); else ended.
     */
    private void load() {
        if (source == null) {
            setState(4);
            return;
        }
        setState(2);
        Object loading = source;
        String uri = source instanceof HlsMediaSource && ((HlsMediaSource) source).mediaItem instanceof StreamItem
                ? String.valueOf(((StreamItem) ((HlsMediaSource) source).mediaItem).uri) : null;
        FutureTask<yc1> tracks = uri == null ? null : new FutureTask<>(() -> readTracks(uri));
        if (tracks != null) {
            Thread reader = new Thread(tracks);
            reader.setDaemon(true);
            reader.start();
        }
        handler.post(() -> ready(loading, tracks));
    }

    /**
     * Ready with a first frame, the track selector told the tracks (waiting for the playlist read
     * if it is still going on), unless another source came since.
     */
    private void ready(Object loaded, FutureTask<yc1> tracks) {
        if (state == 2 && source == loaded) {
            Object selector = builder.trackSelectorSupplier == null ? null : builder.trackSelectorSupplier.get();
            if (selector instanceof ItemHost) {
                try {
                    ((ItemHost) selector).c = tracks == null ? null : tracks.get();
                } catch (Exception e) {
                    ((ItemHost) selector).c = null;
                }
            }
            setState(3);
            for (Object l : new ArrayList<>(listeners)) {
                if (l instanceof ys1) {
                    ((ys1) l).C();
                }
            }
        }
    }

    /**
     * The tracks an HLS master playlist at uri declares, per renderer (video, audio, text): one
     * group of its variants (BANDWIDTH, RESOLUTION), and one group for each #EXT-X-MEDIA AUDIO or
     * SUBTITLES rendition (id GROUP-ID:NAME, language LANGUAGE; subtitles are WebVTT). Null when
     * uri can't be read or is no master playlist.
     */
    static yc1 readTracks(String uri) {
        ArrayList<ci0> variants = new ArrayList<>();
        ArrayList<ml2> audio = new ArrayList<>();
        ArrayList<ml2> text = new ArrayList<>();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line = in.readLine();
                if (line == null || !line.trim().startsWith("#EXTM3U")) {
                    return null;
                }
                while ((line = in.readLine()) != null) {
                    ci0 format = new ci0();
                    if (line.startsWith("#EXT-X-STREAM-INF:")) {
                        format.o_3 = String.valueOf(variants.size());
                        format.v = Integer.parseInt(attribute(line, "BANDWIDTH", "-1"));
                        String[] size = attribute(line, "RESOLUTION", "-1x-1").split("x");
                        format.E = Integer.parseInt(size[0]);
                        format.F = Integer.parseInt(size[1]);
                        variants.add(format);
                    } else if (line.startsWith("#EXT-X-MEDIA:")) {
                        format.o_3 = attribute(line, "GROUP-ID", "") + ":" + attribute(line, "NAME", "");
                        format.q = attribute(line, "LANGUAGE", null);
                        String type = attribute(line, "TYPE", "");
                        if (type.equals("AUDIO")) {
                            audio.add(new StreamTrackGroup(format));
                        } else if (type.equals("SUBTITLES")) {
                            format.z = "text/vtt";
                            text.add(new StreamTrackGroup(format));
                        }
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        if (variants.isEmpty()) {
            return null;
        }
        return new RendererTracks(new TrackGroupArray(new StreamTrackGroup(variants.toArray(new ci0[0]))),
                new TrackGroupArray(audio.toArray(new ml2[0])), new TrackGroupArray(text.toArray(new ml2[0])));
    }

    /** The value of an attribute of a playlist tag line (quotes removed), or otherwise. */
    private static String attribute(String line, String name, String otherwise) {
        Matcher m = Pattern.compile("[:,]" + name + "=(\"([^\"]*)\"|[^,]*)").matcher(line);
        return !m.find() ? otherwise : m.group(2) != null ? m.group(2) : m.group(1);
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
