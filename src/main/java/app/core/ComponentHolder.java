package app.core;

/**
 * Holds a component made once and handed out by DispatchHolder.get for kinds above 2.
 */
public final class ComponentHolder {
    public Object instance;

    public ComponentHolder(Object instance) {
        this.instance = instance;
    }
}
