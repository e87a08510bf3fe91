package app.core;

/**
 * A loader created with a null argument, for use where no real source exists.
 */
public final class NullLoader extends BaseLoader {
    protected NullLoader() {
        super(null);
    }
}
