// Stands in for appcompat's AppCompatActivity under its shrunk name, as its context-available hook
// (ActivityStartCallback) reads it; hands on to a served AppCompatActivity.
package app.core;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.savedstate.SavedStateRegistry;

public class ScreenContext {
    public final AppCompatActivity activity;
    /** The activity's saved-state controller (SavedStateRegistryController). */
    public final StateController savedStateController;

    public ScreenContext(AppCompatActivity activity) {
        this.activity = activity;
        this.savedStateController = new StateController(activity.getSavedStateRegistry());
    }

    /** The activity's appcompat delegate. */
    public ActionBarController getDelegate() {
        return new ActionBarController(activity.getDelegate());
    }

    /** Holds the activity's saved-state registry. */
    public static final class StateController {
        public final Registry registry;

        public StateController(SavedStateRegistry registry) {
            this.registry = new Registry(registry);
        }
    }

    /** The saved-state registry: hands each key's restored bundle out once. */
    public static final class Registry {
        public final SavedStateRegistry registry;

        public Registry(SavedStateRegistry registry) {
            this.registry = registry;
        }

        public Bundle consumeRestoredState(String key) {
            return registry.consumeRestoredStateForKey(key);
        }
    }
}
