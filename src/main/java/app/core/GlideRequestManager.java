package app.core;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/** The image request manager as the movies screen names it; see ImageRequestManager. */
public class GlideRequestManager extends ImageRequestManager {
    public GlideRequestManager(RequestManager requests) {
        super(requests);
    }

    public RequestBuilder<Drawable> loadResource(Integer resId) {
        return load(resId);
    }
}
