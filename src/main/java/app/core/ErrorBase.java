/*
 * Abstract PooledDecoder subtype whose constructor only passes its string to the superclass.
 */
package app.core;

public abstract class ErrorBase extends PooledDecoder {
    public ErrorBase(String str) {
        super(str);
    }
}
