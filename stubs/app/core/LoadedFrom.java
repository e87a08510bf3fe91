// Stands in for the shrunk build's renamed copy of Glide's Transition (how a loaded resource is shown); the served one.
package app.core;

public interface LoadedFrom extends com.bumptech.glide.request.transition.Transition {
}
