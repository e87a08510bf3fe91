package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torlarex.f2classic.R;

/**
 * Holds the views of one poster cell of the movies grid's favourites and history
 * (PosterGridAdapter, type 0) of MoviesGridActivity. The binder and the focus listener read some
 * views under names of their own, so those views have two fields.
 */
public final class LeanbackMoviesGridHolder extends BaseViewHolder {
    /** The owning adapter; the key listener reads it as host. */
    public final PosterGridAdapter adapter, host;
    public final View posterFrame, newBadge, progressContainer, focusOverlay, infoPanel, logoContainer;
    public final ImageView poster, focusFrame, overlay, selectorView, favouriteBadge, detailsPanel, logo;
    public final TextView titleText, nameText, yearText, roleText, ratingText, durationText, progressText;
    public final CircularProgressIndicator progressIndicator;

    public LeanbackMoviesGridHolder(PosterGridAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.host = adapter;
        // findViewById gives null for ids absent from the inflated layout, leaving that field
        // null.
        this.posterFrame = itemView.findViewById(R.id.main_RL);
        this.poster = itemView.findViewById(R.id.movie_logo);
        this.focusFrame = itemView.findViewById(R.id.selectorIV);
        this.overlay = this.focusFrame;
        this.selectorView = this.focusFrame;
        this.logo = itemView.findViewById(R.id.netLogo_poster);
        this.logoContainer = itemView.findViewById(R.id.netLogo_round);
        this.newBadge = itemView.findViewById(R.id.new_icon);
        this.favouriteBadge = itemView.findViewById(R.id.fav_icon);
        this.detailsPanel = itemView.findViewById(R.id.info_icon);
        this.ratingText = itemView.findViewById(R.id.rating);
        this.progressContainer = itemView.findViewById(R.id.series_progress_layout);
        this.progressIndicator = itemView.findViewById(R.id.progress_Indicator);
        this.progressText = itemView.findViewById(R.id.percent_Text);
        this.focusOverlay = itemView.findViewById(R.id.bottomInfoLL);
        this.infoPanel = this.focusOverlay;
        this.titleText = itemView.findViewById(R.id.posterName);
        this.nameText = this.titleText;
        this.yearText = itemView.findViewById(R.id.releaseDate);
        this.roleText = this.yearText;
        this.durationText = itemView.findViewById(R.id.season_ep_txt);

        // Focus kind 26, long-press mode 26, key mode 15 and click mode 5 are the
        // MoviesGridActivity favourites cases of the shared listeners.
        itemView.setOnFocusChangeListener(new FocusChangeHandler3(26, this));
        itemView.setOnLongClickListener(new LongClickListener(26, this));
        itemView.setOnKeyListener(new DpadKeyListener(15, this));
        itemView.setOnClickListener(new ActionClickListener4(5, this, adapter));
    }
}
