// Stands in for the shrunk class Tooltip's second form takes as its bounds source; only its name is used.
package app.core;

public interface Bounds {
}
