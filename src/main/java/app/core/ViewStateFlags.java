/*
 * Holds three public boolean flags and one public counter as plain mutable state.
 */
package app.core;

public final class ViewStateFlags {
    public boolean visible;
    public boolean ready;
    public boolean selected;
    public int count;
}
