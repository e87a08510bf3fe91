// Stands in for the shrunk class of the entries PooledDecoder's pool variant (6) hands out and takes back; only its name is used.
package app.core;

public class PoolEntry {
}
