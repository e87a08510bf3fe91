/*
 * Declares a clock that reports the current time and adjusts timestamps.
 */
package app.core;

import app.core.s62;

public interface TimeProvider extends s62 {
    long adjustTimestamp(long timestamp);

    long currentTime();
}
