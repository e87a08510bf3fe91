/*
 * Shares one HandlerFactory instance, created when the interface is initialized.
 */
package app.core;

public interface Constants {
    HandlerFactory DEFAULT = new HandlerFactory();
}
