package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torlarex.f2classic.R;

/**
 * Holds the views of one poster cell of the movies section (ContentSectionAdapter, type 1) of
 * MoviesOneActivity. The binder and the focus listener read some views under names of their own,
 * so those views have two fields.
 */
public final class MovieSectionHolder extends BaseViewHolder {
    public final ContentSectionAdapter adapter;
    public final View root, posterFrame, progressRow, infoPanel, progressContainer;
    public final ImageView posterImage, overlay, newBadge, favIcon, detailsPanel;
    public final TextView titleText, yearText, ratingText, durationText, progressText;
    public final CircularProgressIndicator indicator;

    public MovieSectionHolder(ContentSectionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // findViewById gives null for ids absent from the inflated layout, leaving that field
        // null.
        this.root = itemView.findViewById(R.id.main_RL);
        this.posterFrame = this.root;
        this.posterImage = itemView.findViewById(R.id.movie_logo);
        this.overlay = itemView.findViewById(R.id.selectorIV);
        this.newBadge = this.overlay;
        this.favIcon = itemView.findViewById(R.id.fav_icon);
        this.detailsPanel = itemView.findViewById(R.id.info_icon);
        this.ratingText = itemView.findViewById(R.id.rating);
        this.progressContainer = itemView.findViewById(R.id.series_progress_layout);
        this.indicator = itemView.findViewById(R.id.progress_Indicator);
        this.progressText = itemView.findViewById(R.id.percent_Text);
        this.progressRow = itemView.findViewById(R.id.bottomInfoLL);
        this.infoPanel = this.progressRow;
        this.titleText = itemView.findViewById(R.id.posterName);
        this.yearText = itemView.findViewById(R.id.releaseDate);
        this.durationText = itemView.findViewById(R.id.season_ep_txt);

        // Focus kinds past 28, key mode 18 and click mode 8 are the MoviesOneActivity cases of
        // the shared listeners.
        itemView.setOnFocusChangeListener(new FocusChangeHandler3(29, this));
        itemView.setOnKeyListener(new DpadKeyListener(18, this));
        itemView.setOnClickListener(new ActionClickListener4(8, this, adapter));
    }

    /** The cell's position in the laid-out list. */
    public final int layoutPosition() {
        return getLayoutPosition();
    }
}
