// Stands in for the media player's spherical view renderer (shrunk ExoPlayer SphericalGLSurfaceView.Renderer).
package app.core;

/** The view rotations a 360 video renderer draws with; writers lock on the renderer. */
public final class PanoramaRenderer {
    /** Pitch from touch drags, in degrees. */
    public float touchPitch;
    /** Device roll, in radians. */
    public float deviceRoll;
    public final float[] touchPitchMatrix = new float[16];
    public final float[] touchYawMatrix = new float[16];
    /** The view it draws into; a tap clicks it. */
    public final android.view.View view;

    public PanoramaRenderer(android.view.View view) {
        this.view = view;
        android.opengl.Matrix.setIdentityM(touchPitchMatrix, 0);
        android.opengl.Matrix.setIdentityM(touchYawMatrix, 0);
    }
}
