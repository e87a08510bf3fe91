package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.torlarex.f2classic.R;

/**
 * Keeps the cast card's views, looked up once per item view. Focus changes go to handler kind 3.
 */
public final class CastViewHolder2 extends BaseViewHolder {

    public final CardView cardView;
    public final ImageView logoView;
    public final TextView labelView;
    public final TextView castView;
    public final ApiCache adapter;

    public CastViewHolder2(ApiCache adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.cardView = (CardView) itemView.findViewById(R.id.main_cardview);
        this.logoView = (ImageView) itemView.findViewById(R.id.movie_logo);
        this.labelView = (TextView) itemView.findViewById(R.id.label);
        this.castView = (TextView) itemView.findViewById(R.id.cast_character_tv);
        itemView.setOnFocusChangeListener(new FocusChangeHandler3(3, this));
    }
}
