/*
 * Builds an object chosen by the kind fixed at construction. Kind 0 gives a new LocationProvider
 * with a LocationComparator, kind 1 a new DateProvider with a DateUtils2, and any other kind the
 * process-wide AppRegistry.
 */
package app.core;

import android.content.Context;

public final class ContextFactory implements Supplier {
    public final int kind;
    public final Context context;

    public ContextFactory(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Context context = this.context;
        switch (i) {
            case 0:
                LocationComparator locationComparator = new LocationComparator();

                return new LocationProvider(context, locationComparator);
            case 1:
                Object synchronizedMap = DateProvider.syncMap;
                DateUtils2 dateUtils2 = new DateUtils2();

                return new DateProvider(context, dateUtils2);
            default: {
                RegistryKey registryKey = AppRegistry.KEY;
                AppRegistry registry;
                // Lazily creates the shared registry once.
                synchronized (AppRegistry.class) {
                    // The null check and the creation share the class lock, so concurrent callers
                    // get one instance. Only the first caller's context is used; later calls
                    // return that instance and ignore their own context.
                    if (AppRegistry.instance == null) {
                        AppRegistryBuilder builder = new AppRegistryBuilder(context);
                        AppRegistry.instance = new AppRegistry(builder.context, builder.entries, builder.version, builder.scheduler, builder.enabled);
                    }
                    registry = AppRegistry.instance;
                }
                return registry;
            }
        }
    }
}
