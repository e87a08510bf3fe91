package app.core;

import android.view.View;
import android.widget.TextView;

import com.torlarex.f2classic.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One actor in CMMRwqs87's cast row: photo, focus ring, name and character. A click opens the
 * actor's detail screen (ActionClickListener3 action 10).
 */
public final class ActorHolder extends BaseViewHolder {
    public final ApiCache adapter;
    public final CircleImageView imageView;
    public final CircleImageView focusMark;
    public final TextView nameText;
    public final TextView roleText;

    public ActorHolder(ApiCache adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.imageView = itemView.findViewById(R.id.image_View);
        this.focusMark = itemView.findViewById(R.id.white_selector);
        this.nameText = itemView.findViewById(R.id.cast_name);
        this.roleText = itemView.findViewById(R.id.char_name);
        itemView.setOnFocusChangeListener(new FocusChangeHandler3(18, this));
        itemView.setOnKeyListener(new DpadKeyListener(8, this));
        itemView.setOnClickListener(new ActionClickListener3(10, this, adapter));
    }
}
