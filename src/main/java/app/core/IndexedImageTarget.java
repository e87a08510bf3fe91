package app.core;

import android.widget.ImageView;

public final class IndexedImageTarget extends ImageTargetBase {
    public final int position;

    public IndexedImageTarget(int position, ImageView imageView) {
        super(imageView);
        this.position = position;
    }
}
