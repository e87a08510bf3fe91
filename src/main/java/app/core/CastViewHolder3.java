/*
 * Row holder for a cast entry: it looks up the portrait, a selector overlay and two text views in
 * the item view, keeps the ApiCache it was built with, and attaches focus, long-click, key and
 * click handling to the item. Each listener gets a numeric selector and this holder, and only the
 * click listener also receives the adapter.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.torlarex.f2classic.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CastViewHolder3 extends BaseViewHolder {
    public final ApiCache adapter;
    public final CircleImageView imageView;
    public final TextView nameText;
    public final TextView roleText;
    public final CircleImageView selectorView;

    public CastViewHolder3(ApiCache adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.imageView = itemView.findViewById(R.id.image_View);
        this.selectorView = itemView.findViewById(R.id.white_selector);
        this.nameText = itemView.findViewById(R.id.cast_name);
        this.roleText = itemView.findViewById(R.id.char_name);
        itemView.setOnFocusChangeListener(new FocusChangeHandler3(25, this));
        itemView.setOnLongClickListener(new LongClickListener(9, this));
        itemView.setOnKeyListener(new DpadKeyListener(14, this));
        itemView.setOnClickListener(new ActionClickListener4(4, this, adapter));
    }
}
