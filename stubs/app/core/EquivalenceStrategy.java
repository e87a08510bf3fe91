// Stands in for the collections library's equivalence base (Guava Equivalence), renamed in the shrunk build.
package app.core;

/** Decides when two keys are the same and hashes them consistently. */
public abstract class EquivalenceStrategy {
    public abstract boolean equivalent(Object a, Object b);

    public abstract int hash(Object o);
}
