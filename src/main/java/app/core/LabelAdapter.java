/*
 * List adapter that shows one row per string in the given array. Each row is a text label beside a
 * circle image, and its layout depends on whether the app runs on TV.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlarex.f2classic.R;

public final class LabelAdapter extends BaseAdapter {

    private final Context context;
    private final String[] labels;
    /**
     * Static, so each new adapter replaces the inflater that all instances share.
     */
    static LayoutInflater inflater;

    public LabelAdapter(BaseActivity baseActivity2, String[] labelArr) {
        this.context = baseActivity2;
        this.labels = labelArr;
        inflater = (LayoutInflater) baseActivity2.getSystemService("layout_inflater");
    }

    public int getCount() {
        return this.labels.length;
    }

    public Object getItem(int i) {
        // Returns the position itself, not the label.
        return i;
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {

        // convertView is ignored, so a new row is inflated on each call.
        View view2 = AppConfig.isTv ? inflater.inflate(R.layout.pcn_styles_layout_tv, (ViewGroup) null) : inflater.inflate(R.layout.pcn_styles_layout, (ViewGroup) null);
        try {
            ImageView circleImageView = (ImageView) view2.findViewById(R.id.premium_circle_image);
            TextView textView = (TextView) view2.findViewById(R.id.pcn_tv);
            ImageLoader.with(this.context).placeholder(R.drawable.green_circle).into(circleImageView);
            textView.setText(this.labels[i]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view2;
    }
}
