package app.core;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * Glide target of the app's background loads: the subclasses paint a placeholder when the load
 * starts, the image when it is ready and a fallback when it fails.
 */
public abstract class ImageTarget extends CustomTarget<Object> {
}
