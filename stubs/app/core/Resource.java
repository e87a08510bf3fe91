// Stands in for Glide's ModelLoader under the name ComponentRegistry (the shrunk MultiModelLoaderFactory)
// uses; it is the repo's DataLoader.
package app.core;

public interface Resource extends DataLoader {
}
