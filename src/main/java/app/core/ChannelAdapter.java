package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torlarex.f2classic.Mobile.ExoMobileChannelsActivity;
import com.torlarex.f2classic.R;

import java.util.Vector;

/** The mobile live screen's channel list: number, name and programme on air of each Channel2. */
public final class ChannelAdapter extends ArrayAdapter {
    public final ExoMobileChannelsActivity activity;

    public ChannelAdapter(ExoMobileChannelsActivity activity, Vector channels) {
        super(activity, R.layout.text_item_pro, channels);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.text_item_pro, parent, false);
        }
        try {
            Channel2 channel = (Channel2) getItem(position);
            ((TextView) view.findViewById(R.id.chan_number)).setText(String.valueOf(position + 1));
            ((TextView) view.findViewById(R.id.chan_name)).setText(channel.name);
            ((TextView) view.findViewById(R.id.chan_epg)).setText(channel.currentProgram);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
