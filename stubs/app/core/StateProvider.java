// Stands in for the saved-state provider interface (shrunk name of androidx SavedStateRegistry.SavedStateProvider);
// it is that interface, so a provider can be registered with the activity's registry.
package app.core;

import androidx.savedstate.SavedStateRegistry;

public interface StateProvider extends SavedStateRegistry.SavedStateProvider {
}
