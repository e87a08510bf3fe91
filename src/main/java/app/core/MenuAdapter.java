package app.core;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The option list of the multiscreen popup menus: one label per row, each row the layout's own
 * TextView (multiscreen_popup_menu_layout, or its _tv variant).
 */
public final class MenuAdapter extends ArrayAdapter<String> {
    public MenuAdapter(Context context, int resource, List labels) {
        super(context, resource, labels);
    }
}
