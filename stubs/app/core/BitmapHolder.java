// Stands in for Glide's BitmapResource under its shrunk name: a bitmap handed between transforms that
// goes back to its pool when released.
package app.core;

import android.graphics.Bitmap;

public final class BitmapHolder implements ViewHolderSource {
    public final Bitmap bitmap;
    public final BitmapSource pool;

    public BitmapHolder(Bitmap bitmap, BitmapSource pool) {
        this.bitmap = Checks.checkNotNull(bitmap);
        this.pool = Checks.checkNotNull(pool);
    }

    /** Gives the bitmap back to the pool. */
    public void release() {
        pool.put(bitmap);
    }

    @Override
    public void refresh() {
        bitmap.prepareToDraw();
    }

    @Override
    public Class getItemClass() {
        return Bitmap.class;
    }

    @Override
    public int getItemCount() {
        return bitmap.getAllocationByteCount();
    }

    @Override
    public Object getItem() {
        return bitmap;
    }
}
