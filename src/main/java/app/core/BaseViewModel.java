package app.core;

/** A view model kept across configuration changes; clear() is called when it is replaced. */
public abstract class BaseViewModel {
    public boolean cleared;

    public void clear() {
        cleared = true;
        onCleared();
    }

    public void onCleared() {
    }
}
