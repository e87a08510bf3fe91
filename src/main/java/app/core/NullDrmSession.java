/*
 * Implements o50 with fixed answers: c and d ignore their listener, e returns rh.a, f and b return
 * false, getState returns 1, h returns null, and g returns the n50 given to the constructor, the
 * only state kept.
 */
package app.core;

import java.util.UUID;

import app.core.lu;
import app.core.n50;
import app.core.o50;
import app.core.r50;
import app.core.rh;

public final class NullDrmSession implements o50 {

    public final n50 wrapped;

    public NullDrmSession(n50 wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final void c(r50 listener) {
    }

    @Override
    public final void d(r50 listener) {
    }

    @Override
    public final UUID e() {
        return rh.a;
    }

    @Override
    public final boolean f(String value) {
        return false;
    }

    @Override
    public final n50 g() {
        return this.wrapped;
    }

    @Override
    public final int getState() {
        return 1;
    }

    @Override
    public final boolean b() {
        return false;
    }

    @Override
    public final lu h() {
        return null;
    }
}
