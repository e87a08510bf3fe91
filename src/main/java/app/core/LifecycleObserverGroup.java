/*
 * Passes each w11 callback d, g and j on to every registered gi2 by calling the same-named method.
 * Observers are held in a WeakHashMap-backed set, so the set by itself does not keep them
 * reachable.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import app.core.fs2;
import app.core.gi2;
import app.core.w11;

public final class LifecycleObserverGroup implements w11 {
    public final Set observers = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void d() {
        for (gi2 observer : (ArrayList<gi2>) fs2.d(this.observers)) {
            observer.d();
        }
    }

    @Override
    public final void g() {
        for (gi2 observer : (ArrayList<gi2>) fs2.d(this.observers)) {
            observer.g();
        }
    }

    @Override
    public final void j() {
        for (gi2 observer : (ArrayList<gi2>) fs2.d(this.observers)) {
            observer.j();
        }
    }
}
