// Stand-in for the media player's bandwidth meter (renamed ExoPlayer DefaultBandwidthMeter, not served).
package app.core;

/** The bandwidth meter under the name the mobile live screen uses. */
public class BandwidthEstimator extends TransferMeter {
}
