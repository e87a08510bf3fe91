/*
 * Shows one labelled cell per episode string, using a TV or phone layout depending on
 * AppConstants.isTv.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlarex.f2classic.R;

import java.util.ArrayList;

public final class EpisodeGridAdapter extends BaseAdapter {
    public final ArrayList<String> episodes;

    /**
     * Static, so all adapters share one inflater, and each new adapter replaces it with one built
     * from its own context.
     */
    public static LayoutInflater inflater;

    public EpisodeGridAdapter(Context context, ArrayList<String> arrayList) {
        this.episodes = arrayList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.episodes.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself as the item, not the episode string.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Inflates a fresh layout on every call rather than reusing the supplied view. The null parent
     * means the grid's layout params are not applied at inflation.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View view1;
        if (AppConstants.isTv) {
            view1 = inflater.inflate(R.layout.sky_episodes_grid_items_tv, null);
        } else {
            view1 = inflater.inflate(R.layout.sky_episodes_grid_items, null);
        }
        // Hands a builder starting with "Episode No " and the episode string at this position to
        // TextFormatter.appendAndSetText for the episode_tv text view.
        TextFormatter.appendAndSetText(new StringBuilder("Episode No "), this.episodes.get(i), (TextView) view1.findViewById(R.id.episode_tv));
        return view1;
    }
}
