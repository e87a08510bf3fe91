/*
 * Declares a target that receives a loaded resource and where it came from. It holds its Request,
 * takes placeholder, loading and error drawables, registers resource callbacks, and inherits
 * lifecycle callbacks.
 */
package app.core;

import android.graphics.drawable.Drawable;

public interface DrawableTarget extends StartStopDestroyCallbacks {
    void addCallback(ResourceCallback resourceCallback);

    Request getRequest();

    void onResourceReady(Object obj, LoadedFrom loadedFrom);

    void removeCallback(ResourceCallback resourceCallback);

    void setErrorDrawable(Drawable drawable);

    void setLoadingDrawable(Drawable drawable);

    void setPlaceholder(Drawable drawable);

    void setRequest(Request request);
}
