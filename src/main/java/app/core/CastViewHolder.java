package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlarex.f2classic.R;

/**
 * One cast member in MoviesM3uDetailActivity's cast row (MediaGridAdapter type 0): photo, focus
 * ring, name and character; a tap opens the actor's screen.
 */
public final class CastViewHolder extends BaseViewHolder {
    public final MediaGridAdapter adapter;
    public final ImageView photoView;
    public final ImageView focusMark;
    public final TextView nameText;
    /** The character name; the focus handler reads it as roleText. */
    public final TextView characterText, roleText;

    public CastViewHolder(MediaGridAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.photoView = itemView.findViewById(R.id.image_View);
        this.focusMark = itemView.findViewById(R.id.white_selector);
        this.nameText = itemView.findViewById(R.id.cast_name);
        this.characterText = itemView.findViewById(R.id.char_name);
        this.roleText = this.characterText;
        itemView.setOnFocusChangeListener(new FocusChangeHandler3(24, this));
        itemView.setOnClickListener(new ActionClickListener4(16, this, adapter));
    }
}
