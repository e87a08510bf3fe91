/*
 * Callback that receives a single int index.
 */
package app.core;

public interface IntCallback {
    void onIndex(int index);
}
