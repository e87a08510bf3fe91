package app.core;

import java.util.HashMap;

/** The view models of one owner, by key. */
public class ModelStore {
    public final HashMap models = new HashMap();
}
