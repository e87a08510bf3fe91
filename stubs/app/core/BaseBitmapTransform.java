// Stands in for the shrunk build's renamed copy of Glide's BitmapTransformation (also named
// BitmapTransform there): a bitmap transform that is its own cache key.
package app.core;

import android.graphics.Bitmap;

public abstract class BaseBitmapTransform implements CacheKey {
    /** Returns the bitmap changed to the wanted size, taking any new bitmap from the pool. */
    public abstract Bitmap transform(BitmapSource pool, Bitmap toTransform, int outWidth, int outHeight);
}
