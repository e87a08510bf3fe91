// Stands in for the Kotlin standard library's collections facade base (kotlin.collections internals, shrunk).
package app.core;

/** Base of the list helper facades; holds nothing. */
public abstract class ListUtilsBase {
}
