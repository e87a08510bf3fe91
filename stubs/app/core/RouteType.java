// Stands in for the shrunk enum that the Routed annotation carries; the code names no constant of it.
package app.core;

public enum RouteType {
}
