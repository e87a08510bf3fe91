/*
 * Declares an abstract type that adds nothing of its own to what it inherits from Checks.
 */
package app.core;

public abstract class AbstractCompatBase extends Checks {
}
