package app.core;

import android.app.Activity;
import java.util.Locale;

/**
 * Watch-progress and time helpers. An instance only carries its kind: 8 is the screens' time
 * helper, -1 the players' load-error policy, 25 the registry cache, 16 and 17 the executors'
 * throwable strategy (16 drops, 17 logs), 0 to 4 the collection kinds of ConstructorFactory.
 */
public class ProgressCalculator implements ObjectFactory {
    public final int kind;

    public ProgressCalculator(int kind) {
        this.kind = kind;
    }

    /** ConstructorFactory's kinds 0 to 4: a sorted set, set, queue, list or map; null for other kinds. */
    @Override
    public Object construct() {
        switch (this.kind) {
            case 0: return new java.util.TreeSet();
            case 1: return new java.util.LinkedHashSet();
            case 2: return new java.util.ArrayDeque();
            case 3: return new java.util.ArrayList();
            case 4: return new java.util.LinkedHashMap();
            default: return null;
        }
    }

    /** Percentage (0 to 100) of total that position covers; 0 when total is not positive. */
    public static int percent(long position, long total) {
        if (total <= 0) return 0;
        long p = position * 100 / total;
        return (int) Math.max(0, Math.min(100, p));
    }

    public static int calculatePercent(long position, long total) {
        return percent(position, total);
    }

    public static int percentOf(long position, long total) {
        return percent(position, total);
    }

    public static int progress(long position, long total) {
        return percent(position, total);
    }

    public static int calculate(long position, long total) {
        return percent(position, total);
    }

    public static int computeProgress(long position, long total) {
        return percent(position, total);
    }

    public static int progressPercent(long position, long total) {
        return percent(position, total);
    }

    public static int getProgressPercent(long position, long total) {
        return percent(position, total);
    }

    /** Formats milliseconds as "m:ss", or "h:mm:ss" from one hour up. */
    public static String formatTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long h = seconds / 3600, m = (seconds / 60) % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%d:%02d", m, s);
    }

    // Called by the screens at the start of onCreate; the helper keeps no per-screen state.
    public static void init(Activity activity) {
    }

    public static void prepare(Activity activity) {
    }

    public static void attach(Activity activity) {
    }

    public static void apply(Activity activity) {
    }

    public static void setup(Activity activity) {
    }

    public static void initialize(Activity activity) {
    }
}
