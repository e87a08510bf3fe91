// Stands in for the shrunk image-view target base (Glide's ImageViewTarget); it hands on to Glide 4.16.0's
// DrawableImageViewTarget, which sets the loaded drawable on the view.
package app.core;

import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

public class ImageTargetBase extends DrawableImageViewTarget {
    public ImageTargetBase(ImageView view) {
        super(view);
    }
}
