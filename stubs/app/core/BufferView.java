// Stands in for the shrunk view class PooledDecoder's wrap takes and returns (a merged role); only its name is used.
package app.core;

public class BufferView {
}
