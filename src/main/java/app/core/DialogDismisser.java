package app.core;

/**
 * Closes a dialog when its button is clicked (ActionClickListener3 action 0).
 */
public interface DialogDismisser {
    void execute();
}
