/*
 * Bitmap transform that hands the scaling to BitmapTransformUtils.fitCenter and treats every
 * instance as the same transform, both for equality and for cache keys.
 */
package app.core;

import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * Scales a bitmap to fit within the requested size and centres it.
 */
public final class FitCenterTransformation extends BaseBitmapTransform {

  public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter"
      .getBytes(CacheKey.CHARSET);

  @Override
  public Bitmap transform(
      BitmapSource pool,
      Bitmap toTransform,
      int outWidth,
      int outHeight) {
    return BitmapTransformUtils.fitCenter(pool, toTransform, outWidth, outHeight);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof FitCenterTransformation;
  }

  @Override
  public int hashCode() {
    // A fixed constant, so all instances hash alike, which matches equals.
    return 1572326941;
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    // Every instance feeds the same fixed bytes, so they all give one digest.
    messageDigest.update(ID_BYTES);
  }
}
