// Stands in for the shrunk build's renamed copy of Glide's BitmapPool (also named BitmapCache
// there): gives a bitmap of a size and config. This one keeps nothing and makes a new bitmap.
package app.core;

import android.graphics.Bitmap;

public class BitmapSource {
    public Bitmap obtain(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    /** Takes back a bitmap no longer used; with nothing kept, it is recycled. */
    public void put(Bitmap bitmap) {
        bitmap.recycle();
    }
}
