package app.core;

/**
 * Receives a long press on a row of a rearrangeable group list; the listener starts rearranging
 * the row at position.
 */
public interface OnItemLongClickListener {
    void onRearrangeEnd(int position);
}
