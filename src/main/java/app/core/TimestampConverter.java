package app.core;

/** Turns a time in microseconds into the position a seek uses (DispatchHolder: a sample index). */
public interface TimestampConverter {
    long adjustTimestamp(long timeUs);
}
