// Stand-in for the carousel widget's scroll settings (a carousel library, not served).
package app.core;

public class ScrollConfig {
    /** Duration of one scroll step, in ms. */
    public int duration;
}
