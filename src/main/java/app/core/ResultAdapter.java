package app.core;

import android.content.Context;

import java.util.List;

/**
 * The titles found by a search of the Viva detail screen, one text row each.
 */
public final class ResultAdapter extends android.widget.ArrayAdapter<String> {

    public ResultAdapter(Context context, List<String> titles) {
        super(context, android.R.layout.simple_list_item_1, titles);
    }
}
