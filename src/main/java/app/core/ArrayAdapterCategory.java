package app.core;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** Category names of the mobile series screen, one text row each. */
public class ArrayAdapterCategory extends ArrayAdapter<String> {
    public ArrayAdapterCategory(Context context, List<String> names) {
        super(context, android.R.layout.simple_list_item_1, names);
    }
}
