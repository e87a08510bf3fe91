package app.core;

/** The playback device's state, handed to PlayerListener.onDeviceStateChanged. */
public final class DeviceState {
}
