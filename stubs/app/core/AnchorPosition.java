// Stands in for the shrunk class Tooltip's second form takes as its anchor source; only its name is used.
package app.core;

public interface AnchorPosition {
}
