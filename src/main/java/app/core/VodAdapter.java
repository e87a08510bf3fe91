package app.core;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.Vector;

/**
 * Category list of MoviesMobileActivity: one text row per entry (the four fixed entries, then the
 * VOD categories).
 */
public final class VodAdapter extends ArrayAdapter {

    public VodAdapter(Context context, Vector names) {
        super(context, android.R.layout.simple_list_item_1, names);
    }
}
