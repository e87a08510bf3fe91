package app.core;

import java.util.HashMap;

/** Loader state view model: the loaders by id, dropped when cleared. */
public class LoaderStateModel extends BaseViewModel {
    public final HashMap loaders = new HashMap();

    @Override
    public void onCleared() {
        loaders.clear();
    }
}
