/*
 * Immutable value holding five playback fields, with value equality, a shared DEFAULT instance,
 * five string keys built from 0 to 4, and a CREATOR built with 13.
 */
package app.core;

public final class PlaybackPosition implements Storable {

  /**
   * DEFAULT fills each long with Long.MIN_VALUE + 1 and each float with -Float.MAX_VALUE.
   */
  public static final PlaybackPosition DEFAULT =
      new PlaybackPosition(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L,
          -3.4028235E38F, -3.4028235E38F);

  public final long positionUs;
  public final long durationUs;
  public final long windowStartUs;
  public final float speed;
  public final float volume;

  public PlaybackPosition(
      long positionUs, long durationUs, long windowStartUs, float speed, float volume) {
    this.positionUs = positionUs;
    this.durationUs = durationUs;
    this.windowStartUs = windowStartUs;
    this.speed = speed;
    this.volume = volume;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PlaybackPosition)) {
      return false;
    }
    PlaybackPosition other = (PlaybackPosition) obj;
    return positionUs == other.positionUs
        && durationUs == other.durationUs
        && windowStartUs == other.windowStartUs
        && speed == other.speed
        && volume == other.volume;
  }

  @Override
  public int hashCode() {
    // Folds each long into an int by XORing its two halves; e.g. positionUs = 2^32 gives 1.
    int result = (int) (positionUs ^ (positionUs >>> 32));
    result = 31 * result + (int) (durationUs ^ (durationUs >>> 32));
    result = 31 * result + (int) (windowStartUs ^ (windowStartUs >>> 32));
    // 0.0F and -0.0F both map to 0 here because they compare equal, which keeps hashCode in step
    // with the == test in equals.
    result = 31 * result + (speed != 0.0F ? Float.floatToIntBits(speed) : 0);
    result = 31 * result + (volume != 0.0F ? Float.floatToIntBits(volume) : 0);
    return result;
  }

  public static final String KEY_0 = MediaUtil.intToKey(0);
  public static final String KEY_1 = MediaUtil.intToKey(1);
  public static final String KEY_2 = MediaUtil.intToKey(2);
  public static final String KEY_3 = MediaUtil.intToKey(3);
  public static final String KEY_4 = MediaUtil.intToKey(4);

  public static final CreatorDispatcher CREATOR = new CreatorDispatcher(13);
}
