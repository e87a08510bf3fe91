// Stands in for the shrunk build's renamed copy of Glide's Request (also named RequestHandle there); the served one.
package app.core;

public interface Request extends com.bumptech.glide.request.Request {
}
