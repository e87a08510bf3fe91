package app.core;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.torlarex.f2classic.R;

/**
 * One actor card of an ActorsAdapter row: the card, the actor photo and the highlight shown for
 * highlighted actors. Focus, keys, clicks and long presses go to the adapter's listeners.
 */
public final class DetailHolder extends BaseViewHolder {
    public final ActorsAdapter adapter;
    public final CardView cardView;
    public final ImageView imageView;
    public final ImageView indicatorView;

    public DetailHolder(ActorsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.cardView = itemView.findViewById(R.id.main_cardview);
        this.imageView = itemView.findViewById(R.id.image_View);
        this.indicatorView = itemView.findViewById(R.id.white_selector);
        itemView.setOnFocusChangeListener(new FocusChangeHandler3(6, this));
        itemView.setOnKeyListener(new DpadKeyListener(5, this));
        itemView.setOnClickListener(new ActionClickListener3(7, this, adapter));
        itemView.setOnLongClickListener(new LongClickListener(0, this));
    }
}
