// Stands in for the shrunk base class that DefaultSection extends; the code calls none of its members.
package app.core;

public abstract class BaseSection {
}
