package app.core;

/**
 * Carries the dropdown end-icon helper whose icon follows the popup state of its field
 * (DeferredTask kind 15).
 */
public final class PopupStateTask {
    public final Object helper;

    public PopupStateTask(Object helper) {
        this.helper = helper;
    }
}
