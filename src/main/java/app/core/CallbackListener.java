package app.core;

/**
 * Camera state callbacks of the barcode scanner preview.
 */
public interface CallbackListener {
    void onCameraStarted();

    void onCameraPause();

    void onCameraResume();

    void onCameraError(Exception error);

    void onCameraClosed();
}
