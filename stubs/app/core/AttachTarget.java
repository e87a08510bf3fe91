// Stands in for the shrunk class PooledDecoder's attach/detach take (a merged role's target); only its name is used.
package app.core;

public class AttachTarget {
}
