/*
 * Single-method test deciding whether a given FilterTarget is accepted.
 */
package app.core;

public interface ItemFilter {
    boolean accept(FilterTarget key);
}
