package app.core;

/** The view model factory; kind 4 makes fragment manager state, others loader state. */
public class DefaultModelFactory implements ModelFactory {
    public final int kind;

    public DefaultModelFactory(int kind) {
        this.kind = kind;
    }
}
