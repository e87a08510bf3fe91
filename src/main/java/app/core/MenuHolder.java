package app.core;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.torlarex.f2classic.R;

/**
 * One media card of an ActorsMediaAdapter row: the card and its image. Focus, keys and clicks go to
 * the adapter's listeners.
 */
public final class MenuHolder extends BaseViewHolder {
    public final ActorsMediaAdapter adapter;
    public final CardView cardView;
    public final ImageView imageView;

    public MenuHolder(ActorsMediaAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.cardView = itemView.findViewById(R.id.main_cardview);
        this.imageView = itemView.findViewById(R.id.image_View);
        itemView.setOnFocusChangeListener(new FocusChangeHandler3(0, this));
        itemView.setOnKeyListener(new DpadKeyListener(0, this));
        itemView.setOnClickListener(new ActionClickListener3(2, this, adapter));
    }
}
