/*
 * Mutable holder for start and end times in milliseconds and a live flag.
 */
package app.core;

public final class TimeSpan {
    public long startMillis;
    public long endMillis;
    public boolean isLive;
}
