// Stands in for the JSON library's type adapter provider paired with a class (renamed in the shrunk build).
package app.core;

/** Provides handling for the class it is paired with in a ClassProviderPair. */
public interface ClassAdapter {
}
