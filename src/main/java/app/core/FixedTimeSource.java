package app.core;

/**
 * {@link TimeProvider} with fixed results: -1 for {@link #currentTime()} and 0 for every
 * adjusted timestamp.
 */
public final class FixedTimeSource extends FixedDurationBase
    implements TimeProvider {

  public FixedTimeSource() {
    super(-9223372036854775807L);
  }

  @Override
  public final long currentTime() {
    return -1L;
  }

  @Override
  public final long adjustTimestamp(long outputChannelIndex) {
    // The argument is ignored. Every channel index gets 0.
    return 0L;
  }

}
