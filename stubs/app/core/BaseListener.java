// Stands in for the shrunk listener interface that Listener extends; it declares no methods the code calls.
package app.core;

public interface BaseListener {
}
