package app.core;

/** Callback receiving a boolean value. */
public interface BooleanCallback {
  /**
   * Each call carries only the boolean result, with no other context.
   */
  void onResult(boolean value);
}
