/*
 * AbstractWorker subclass that only fixes its constructor arguments to 9 and 0.
 */
package app.core;

public final class DefaultStyleSpan extends AbstractWorker {
    public DefaultStyleSpan(){
        super(9, 0);
    }
}
