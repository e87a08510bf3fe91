// Stands in for the shrunk build's renamed copy of Glide's SizeReadyCallback; the served one.
package app.core;

public interface ResourceCallback extends com.bumptech.glide.request.target.SizeReadyCallback {
}
