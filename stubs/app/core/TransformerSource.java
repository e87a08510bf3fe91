// Stands in for the throwable-list pool under the name ComponentRegistry's constructor takes; a ResourceTransformer.
package app.core;

public interface TransformerSource extends ResourceTransformer {
}
