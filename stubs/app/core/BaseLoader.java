// Stands in for the shrunk loader base class of NullLoader: it keeps the source its subclass hands on (null there).
package app.core;

public abstract class BaseLoader {
    public final Object source;

    protected BaseLoader(Object source) {
        this.source = source;
    }
}
