package app.core;

/** A panel that can be opened or closed; DeferredAction2 action 6 sets it to state 0. */
public interface PanelController {
    void setPanelState(int state);
}
