/*
 * Maps data classes to resource factories and builds resources on request. An entry is marked in
 * inProgress while its factory runs, so a factory that calls back into this registry skips that
 * entry instead of recursing into it. All public methods synchronize on the registry, and any
 * failure clears inProgress before rethrowing.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashSet;

public final class ComponentRegistry
{
    public static final EmptyResource EMPTY_RESULT = new EmptyResource(1);
    public static final ProgressCalculator DEFAULT_CACHE = new ProgressCalculator(25);

    /**
     * Holds RegistryEntry items, each with a dataClass, resourceClass and factory; matching uses
     * isAssignableFrom, so an entry whose dataClass is Object matches every requested class.
     */
    public final ArrayList entries;
    public final HashSet inProgress;
    public final ProgressCalculator cache;
    public final ResourceTransformer transformer;

    public ComponentRegistry(TransformerSource transformerResolver)
    {
        entries = new ArrayList();
        inProgress = new HashSet();
        transformer = transformerResolver;
        // Every registry shares the same static calculator instance.
        cache = DEFAULT_CACHE;
    }

    public synchronized ArrayList getResourceClasses(Class requestedClass)
    {
        ArrayList uniqueResourceClasses;

        uniqueResourceClasses = new ArrayList();
        for (RegistryEntry entry : (ArrayList<RegistryEntry>) entries) {
            // contains keeps each resource class once even when several entries share it; the
            // order follows the entries.
            if (!uniqueResourceClasses.contains(entry.resourceClass) && entry.dataClass.isAssignableFrom(requestedClass)) {
                uniqueResourceClasses.add(entry.resourceClass);
            }
        }
        return uniqueResourceClasses;
    }

    public synchronized ArrayList buildAll(Class requestedClass)
    {
        try
        {
            ArrayList newResources = new ArrayList();
            for (RegistryEntry entry : (ArrayList<RegistryEntry>) entries) {
                if (inProgress.contains(entry) || !entry.dataClass.isAssignableFrom(requestedClass)) {
                    continue;
                }
                inProgress.add(entry);
                // The factory receives this registry and may call build or buildAll again on the
                // same thread, which the reentrant synchronized lock permits.
                Resource nativeResource = entry.factory.create(this);
                ApiClient.validate(nativeResource);
                newResources.add(nativeResource);
                inProgress.remove(entry);
            }
            return newResources;
        }
        catch (Throwable e) {
            inProgress.clear();
            throw e;
        }
    }

    public synchronized Resource build(Class dataClass, Class requestedResourceClass)
    {
        boolean isMatch;
        boolean anyMatch;

        try {
            ArrayList matchingResources = new ArrayList();
            anyMatch = false;
            for (RegistryEntry entry : (ArrayList<RegistryEntry>) entries) {
                if (inProgress.contains(entry)) {
                    // Set for any skipped in-progress entry, whether or not its classes match, so
                    // a re-entrant request can get EMPTY_RESULT instead of an exception.
                    anyMatch = true;
                    continue;
                }
                isMatch = entry.dataClass.isAssignableFrom(dataClass) &&
                    entry.resourceClass.isAssignableFrom(requestedResourceClass);
                if (!isMatch) {
                    continue;
                }
                inProgress.add(entry);
                Resource resource = entry.factory.create(this);
                ApiClient.validate(resource);
                matchingResources.add(resource);
                inProgress.remove(entry);
            }
            // Two or more matches are combined using the transformer, exactly one is returned as
            // is, and none throws unless an in-progress entry was skipped.
            if (matchingResources.size() > 1) {
                return new CompositeResource(matchingResources, transformer);
            }
            if (matchingResources.size() == 1) {
                return (Resource) matchingResources.get(0);
            }
            if (anyMatch) {
                return EMPTY_RESULT;
            }
            throw new MissingRegistryException(dataClass, requestedResourceClass);
        }
        catch (Throwable e) {
            inProgress.clear();
            throw e;
        }
    }
}
