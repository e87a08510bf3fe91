package app.core;

/**
 * Payload of TaskDispatcher2 (types 6 and 7): the backup page whose backup or restore finished.
 */
public final class BackupCallback {
    public final BackupFragment fragment;

    public BackupCallback(BackupFragment fragment) {
        this.fragment = fragment;
    }
}
