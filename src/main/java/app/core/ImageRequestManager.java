package app.core;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/** Image loads for one screen, handed on to Glide's request manager. */
public class ImageRequestManager {
    public final RequestManager requests;

    public ImageRequestManager(RequestManager requests) {
        this.requests = requests;
    }

    /** A load of a drawable resource, to put into a view. */
    public RequestBuilder<Drawable> load(int resId) {
        return requests.load(resId);
    }
}
