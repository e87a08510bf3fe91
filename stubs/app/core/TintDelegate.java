// Stands in for the shape drawable's elevation overlay helper (shrunk material ElevationOverlayProvider); the code
// calls none of its members.
package app.core;

public class TintDelegate {
}
