// Stands in for the shrunk loader type a SourceBundle carries; the code calls none of its members.
package app.core;

public class SourceLoader {
}
