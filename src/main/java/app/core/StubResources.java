/*
 * Abstract base that calls the Resources constructor with a null argument.
 */
package app.core;

import android.content.res.Resources;

public abstract class StubResources extends Resources {
    protected StubResources() {
        super(null);
    }
}
