// Stands in for a collections-library helper the empty list's initialiser creates (Guava internals, shrunk).
package app.core;

/** Carries nothing; kept because the empty list's static block creates one. */
public final class ListSource {
}
