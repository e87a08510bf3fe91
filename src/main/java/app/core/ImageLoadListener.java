package app.core;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Told when an image request fails or its image is ready (see VisibilityController). As a Glide
 * RequestListener it hands the two Glide events on, and leaves the image to the request's target.
 */
public interface ImageLoadListener extends RequestListener {

    void onImageFailed();

    void onImageReady(Object resource, Object model, DrawableTarget target, DataOrigin dataOrigin, boolean isFirstResource);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        onImageFailed();
        return false;
    }

    @Override
    default boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        onImageReady(resource, model, null, null, isFirstResource);
        return false;
    }
}
