// Stand-in for the realtime-message client's options (renamed Pusher PusherOptions, not served).
package app.core;

/** Connection options; the app only turns on its defaults or logging. */
public class PushOptions {
    public boolean logging;

    public void configure() {
    }

    public void applyDefaults() {
        configure();
    }

    public void enableLogging() {
        logging = true;
    }
}
