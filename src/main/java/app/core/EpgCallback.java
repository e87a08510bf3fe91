package app.core;

/**
 * Gives the EPG source of the timeshift screen it serves.
 */
public interface EpgCallback {
    String getEpgSource();
}
