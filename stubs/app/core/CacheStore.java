// Stand-in for a part of the HTTP client's settings that NetworkConfig holds (shrunk library class, not served).
package app.core;

/** Held by NetworkConfig only; the app never sets or reads one. */
public final class CacheStore {
}
