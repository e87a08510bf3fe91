package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torlarex.f2classic.R;

/**
 * Holds the views of one poster cell of the movies grid's category pages (MediaGridAdapter,
 * type 1) of MoviesGridActivity. The binder and the focus listener read some views under names
 * of their own, so those views have two fields.
 */
public final class MovieViewHolder extends BaseViewHolder {
    /** The owning adapter; the key listener reads it as host. */
    public final MediaGridAdapter adapter, host;
    public final View posterFrame, newIconView, progressLayout, bottomInfoLayout, infoPanel;
    public final ImageView posterImage, selectorView, overlay, favIcon, detailsPanel;
    public final TextView titleText, releaseDateText, yearText, ratingText, durationText, percentText;
    public final CircularProgressIndicator progressIndicator;

    public MovieViewHolder(MediaGridAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.host = adapter;
        // findViewById gives null for ids absent from the inflated layout, leaving that field
        // null.
        this.posterFrame = itemView.findViewById(R.id.main_RL);
        this.posterImage = itemView.findViewById(R.id.movie_logo);
        this.selectorView = itemView.findViewById(R.id.selectorIV);
        this.overlay = this.selectorView;
        this.newIconView = itemView.findViewById(R.id.new_icon);
        this.favIcon = itemView.findViewById(R.id.fav_icon);
        this.detailsPanel = itemView.findViewById(R.id.info_icon);
        this.ratingText = itemView.findViewById(R.id.rating);
        this.progressLayout = itemView.findViewById(R.id.series_progress_layout);
        this.progressIndicator = itemView.findViewById(R.id.progress_Indicator);
        this.percentText = itemView.findViewById(R.id.percent_Text);
        this.bottomInfoLayout = itemView.findViewById(R.id.bottomInfoLL);
        this.infoPanel = this.bottomInfoLayout;
        this.titleText = itemView.findViewById(R.id.posterName);
        this.releaseDateText = itemView.findViewById(R.id.releaseDate);
        this.yearText = this.releaseDateText;
        this.durationText = itemView.findViewById(R.id.season_ep_txt);

        // Focus kind 27, key mode 16 and click mode 6 are the MoviesGridActivity page cases of
        // the shared listeners.
        itemView.setOnFocusChangeListener(new FocusChangeHandler3(27, this));
        itemView.setOnKeyListener(new DpadKeyListener(16, this));
        itemView.setOnClickListener(new ActionClickListener4(6, this, adapter));
    }

    /** The cell's position in the laid-out grid. */
    public final int layoutPosition() {
        return getLayoutPosition();
    }
}
