/*
 * Bitmap transform that scales an image until it fills the target box and trims whatever
 * overflows; a fixed byte string fed into the cache-key digest identifies it. All instances are
 * interchangeable: equals tests only the class and hashCode is a constant, matching a digest that
 * also ignores instance state.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.security.MessageDigest;

public final class CenterCropTransform extends BaseBitmapTransform {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(CacheKey.CHARSET);

    public CenterCropTransform() {
    }

    @Override
    public void updateDigest( MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    // Scales the bitmap so it covers the target size, then crops the overflow evenly on both sides.
    @Override
    public Bitmap transform( BitmapSource bitmapSource, Bitmap bitmap, int targetWidth, int targetHeight) {
        Paint paint = BitmapTransformUtils.DEFAULT_PAINT;
        // A bitmap already at the target size is returned as is, and nothing is taken from
        // bitmapSource.
        if (bitmap.getWidth() != targetWidth || bitmap.getHeight() != targetHeight) {
            Matrix matrix = new Matrix();
            // Comparing width*targetHeight with height*targetWidth compares aspect ratios without
            // division. Example: 200x100 into 100x100 gives 20000 > 10000, so scale is 1.0 and dx
            // is (100-200)*0.5 = -50, shifting the image left and cutting 50 pixels from each
            // side.
            int scaledWidth = bitmap.getWidth() * targetHeight;
            int scaledHeight = bitmap.getHeight() * targetWidth;
            float dx = 0.0F;
            float scale;
            float dy;
            if (scaledWidth > scaledHeight) {
                scale = (float) targetHeight / bitmap.getHeight();
                dx = (targetWidth - bitmap.getWidth() * scale) * 0.5F;
                dy = 0.0F;
            } else {
                scale = (float) targetWidth / bitmap.getWidth();
                dy = (targetHeight - bitmap.getHeight() * scale) * 0.5F;
            }
            matrix.setScale(scale, scale);
            // Adding 0.5 before the int cast rounds the offsets to whole pixels.
            matrix.postTranslate((int) (dx + 0.5F), (int) (dy + 0.5F));
            Bitmap result = bitmapSource.obtain(targetWidth, targetHeight, bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
            result.setHasAlpha(bitmap.hasAlpha());
            BitmapTransformUtils.applyMatrix(bitmap, result, matrix);
            bitmap = result;
        }
        return bitmap;
    }

    public boolean equals( Object o) {
        return o instanceof CenterCropTransform;
    }

    public int hashCode() {
        return -599754482;
    }
}
