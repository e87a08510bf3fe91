// Stands in for the shrunk build's renamed copy of Glide's LifecycleListener (start, stop, destroy); the served one.
package app.core;

public interface StartStopDestroyCallbacks extends com.bumptech.glide.manager.LifecycleListener {
}
