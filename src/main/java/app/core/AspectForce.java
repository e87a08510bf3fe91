/*
 * Three named constants: no forcing, square forcing and rectangle forcing.
 */
package app.core;

public enum AspectForce {
    FORCE_NONE,
    FORCE_SQUARE,
    FORCE_RECTANGLE
}
