package app.core;

import android.view.View;
import android.widget.TextView;

import com.torlarex.f2classic.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One cast member in MoviesOneActivity's cast row (ApiCache mode 5): photo, focus ring, name and
 * character. Focus, keys and clicks go to the shared listeners' MoviesOneActivity cases.
 */
public final class MovieOneCastHolder extends BaseViewHolder {
    /** The owning adapter; the key listener reads it as host. */
    public final ApiCache adapter, host;
    public final CircleImageView imageView;
    public final CircleImageView focusMark;
    public final TextView nameText;
    public final TextView roleText;

    public MovieOneCastHolder(ApiCache adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.host = adapter;
        this.imageView = itemView.findViewById(R.id.image_View);
        this.focusMark = itemView.findViewById(R.id.white_selector);
        this.nameText = itemView.findViewById(R.id.cast_name);
        this.roleText = itemView.findViewById(R.id.char_name);
        itemView.setOnFocusChangeListener(new FocusChangeHandler3(28, this));
        itemView.setOnKeyListener(new DpadKeyListener(17, this));
        itemView.setOnClickListener(new ActionClickListener4(7, this, adapter));
    }
}
