// Stands in for the owner that a weak cleanup reference reports to (a library-internal type of the shrunk build).
package app.core;

/** Owns WeakCleanupRefs; their referents are collected through its reference queue. */
public interface CleanupHandler {
}
