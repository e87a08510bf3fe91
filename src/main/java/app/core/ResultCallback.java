/*
 * A single-method callback that passes a ResultData to onReady.
 */
package app.core;

public interface ResultCallback {
    void onReady(ResultData request);
}
