package app.core;

/** Makes view models for a ModelStore. */
public interface ModelFactory {
}
