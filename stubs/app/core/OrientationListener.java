// Stands in for the media player's spherical view orientation listener (shrunk ExoPlayer OrientationListener.Listener).
package app.core;

/** Told the device orientation matrix and its roll angle in radians. */
public interface OrientationListener {
    void setAngle(float[] matrix, float angle);
}
