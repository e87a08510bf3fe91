// Stands in for Glide's ModelLoader under the name PooledDecoder's loader factories use; a Resource.
package app.core;

public interface Sink extends Resource {
}
