package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

/**
 * Saves the clicked subtitle colour and restyles the subtitles with it. which picks the colour:
 * 0 foreground, 1 background, 2 window, 3 edge.
 */
public final class ColorItemClickListener implements AdapterView.OnItemClickListener {
    /** The click listener of the subtitle style option that opened the list. */
    public final ActionClickListener3 source;
    public final ColorOptionAdapter adapter;
    public final int which;

    public ColorItemClickListener(ActionClickListener3 source, ColorOptionAdapter adapter, int which) {
        this.source = source;
        this.adapter = adapter;
        this.which = which;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            PlayerOptionsDialog state = ((SubtitleOptionsHolder) source.target).host.state;
            String[] keys = {"forgroundColor", "backgroundColor", "windowColor", "edgeColor"};
            SharedPreferences preferences = state.context.getSharedPreferences("SubtitleColors", Context.MODE_PRIVATE);
            preferences.edit().putString(keys[which], adapter.colors[position]).apply();
            state.subtitleView.setStyle(new CaptionStyleCompat(
                    Color.parseColor(preferences.getString("forgroundColor", "#FCE4EC")),
                    Color.parseColor(preferences.getString("backgroundColor", "#00000000")),
                    Color.parseColor(preferences.getString("windowColor", "#00000000")),
                    preferences.getInt("edgeType", 0),
                    Color.parseColor(preferences.getString("edgeColor", "#FCE4EC")), null));
            state.subtitleView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
