package app.core;

/**
 * Receives the new index whenever the selection index changes.
 */
public interface IndexListener {
  void onIndexChanged(int index);
}
