// Stand-in for the realtime-message client's options (renamed Pusher PusherOptions, not served).
package app.core;

/** The options under another name; see PushOptions. */
public class PusherSettings extends PusherOptions {
}
