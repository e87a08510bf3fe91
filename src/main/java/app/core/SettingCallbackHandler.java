package app.core;

/**
 * Points at the local-file screen whose chosen file is opened again once a setting changed
 * (DeferredTask kind 4).
 */
public final class SettingCallbackHandler {
    public final IntentReceiverActivity activity;

    public SettingCallbackHandler(IntentReceiverActivity activity) {
        this.activity = activity;
    }
}
