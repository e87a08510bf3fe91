// Stands in for the shrunk buffer class PooledDecoder's createBuffer returns (a merged role); only its name is used.
package app.core;

public class DataBuffer {
}
