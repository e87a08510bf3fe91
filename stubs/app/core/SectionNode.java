// Stands in for the shrunk node type that SectionState names as its parent; the code calls none of its members.
package app.core;

public class SectionNode {
}
