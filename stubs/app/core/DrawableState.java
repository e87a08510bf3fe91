// Stands in for the shape drawable's shape model (shrunk material ShapeAppearanceModel); the code calls none of its
// members.
package app.core;

public class DrawableState {
}
