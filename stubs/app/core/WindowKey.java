// Stands in for the transition library's window id interface (androidx WindowIdImpl), renamed in the shrunk build.
package app.core;

/** Identifies the window a view is attached to; equal keys mean the same window. */
public interface WindowKey {
}
