// Stands in for the shrunk result class of PooledDecoder's resolve (a merged role); only its name is used.
package app.core;

public class Resolution {
}
