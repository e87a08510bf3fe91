// Stands in for a renamed library type that LinkResolver's default mode holds in host; it is only
// checked for null there.
package app.core;

public class HostReference {
}
