package app.core;

/**
 * Receives a text result, such as an action name or an entered value.
 */
public interface TextCallback {
    void handleAction(String value);
}
