package app.core;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import java.util.List;

/**
 * Helpers of the multiscreen popup menus (append the last entry, hand back the list's layout
 * params) and the null-safe equality checks the on-screen keyboards use for their language.
 */
public class PopupLayoutHelper {

    /** Null-safe equals. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Null-safe equals of the keyboard language and a language code. */
    public static boolean isLanguage(Object language, Object code) {
        return areEqual(language, code);
    }

    /** Null-safe equals of the keyboard language and a language code. */
    public static boolean matches(Object language, Object code) {
        return areEqual(language, code);
    }

    /** A builder that holds first followed by second. */
    public static StringBuilder builderOf(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }

    /**
     * Adds the string resourceId to the menu entries and returns the list view's layout params,
     * which the caller sizes and sets back.
     */
    public static ViewGroup.LayoutParams createLayoutParams(Resources res, int resourceId, List items, View list) {
        items.add(res.getString(resourceId));
        return list.getLayoutParams();
    }

    /** Same as createLayoutParams. */
    public static ViewGroup.LayoutParams addItemAndGetLayoutParams(Resources res, int resourceId, List items, View list) {
        return createLayoutParams(res, resourceId, items, list);
    }

    /** Same as createLayoutParams. */
    public static ViewGroup.LayoutParams layoutFor(Resources res, int resourceId, List items, View list) {
        return createLayoutParams(res, resourceId, items, list);
    }
}
