// Stands in for the shrunk request class PooledDecoder's resolve takes (a merged role); only its name is used.
package app.core;

public class ResolveRequest {
}
