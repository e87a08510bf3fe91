package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torlarex.f2classic.R;

/**
 * One text row per option of a settings page, in the settings row layout (TV or phone).
 */
public final class OptionsAdapter extends ArrayAdapter<String> {

    public OptionsAdapter(Context context, String[] options) {
        super(context, 0, options);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextViewHolder2 holder;
        if (view == null) {
            holder = new TextViewHolder2();
            view = LayoutInflater.from(getContext()).inflate(AppConfig.isTv ? R.layout.subtitle_settings_layout_tv : R.layout.subtitle_settings_layout, parent, false);
            holder.textView = (TextView) view.findViewById(R.id.txtTitle);
            view.setTag(holder);
        } else {
            holder = (TextViewHolder2) view.getTag();
        }
        holder.textView.setText(getItem(position));
        return view;
    }
}
