// Stands in for the shrunk holder whose key ReceiverAdapter decodes a response with.
package app.core;

public class StatusHolder {
    public String key;
}
