// Stands in for the shrunk build's renamed copy of androidx fragment's FragmentTransition helpers.
package app.core;

public final class FileUtils {
    /** Runs framework (android.transition) transitions. */
    public static final FrameworkTransition frameworkImpl = new FrameworkTransition();
    /** Runs AndroidX transitions (androidx.transition, served). */
    public static final TransitionImpl androidxImpl = new TransitionImpl() {
        @Override
        public boolean supports(Object transition) {
            return transition instanceof androidx.transition.Transition;
        }
    };

    private FileUtils() {
    }

    /**
     * Marks the end of a shared-element move between the entering and the leaving fragment. The
     * fragments' shared-element callbacks are package-private in androidx and no views are handed
     * on, so there is nothing to report.
     */
    public static void merge(BaseFragment entering, BaseFragment leaving, boolean isPop) {
    }

    /** Sets the visibility of every view in the list. */
    public static void setVisibility(java.util.ArrayList views, int visibility) {
        if (views == null) {
            return;
        }
        for (Object view : views) {
            ((android.view.View) view).setVisibility(visibility);
        }
    }
}
