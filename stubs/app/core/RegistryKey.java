// Stand-in for the shared bandwidth meter's static key (a shrunk ExoPlayer DefaultBandwidthMeter constant,
// not served); only read, to load the meter class before the shared meter is made.
package app.core;

public final class RegistryKey {
}
