// Stands in for the media player's unsupported-format error (shrunk ExoPlayer UnsupportedFormatException,
// not served): a LoadException that retrying won't mend.
package app.core;

public class AcceptException extends LoadException {
    public AcceptException(String message) {
        super(message, null, false, 1);
    }
}
