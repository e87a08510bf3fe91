package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlarex.f2classic.R;

/**
 * Holds the views of one poster cell of the TV series favourites grid (PosterGridAdapter, any
 * viewType other than 0). The binder and the focus listener read some views under names of their
 * own, so those views have two fields.
 */
public final class GridItemHolder extends BaseViewHolder {
    /** The owning adapter; the key, focus and click listeners read it as host, listener and adapter. */
    public final PosterGridAdapter adapter, host, listener;

    public final RelativeLayout mainLayout;
    public final ImageView poster, selectorView, focusFrame, logo, logoPoster, favouriteBadge, infoIcon;
    public final View logoContainer, logoRound, newBadge, progressContainer;
    public final TextView titleText, posterNameText, yearText, releaseDateText, ratingText, progressText, episodeText;
    public final LinearLayout bottomInfoLayout, focusOverlay;
    public final ProgressBar progressBar;

    public GridItemHolder(PosterGridAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.host = adapter;
        this.listener = adapter;
        // findViewById gives null for ids absent from the inflated layout, leaving that field
        // null.
        this.mainLayout = itemView.findViewById(R.id.main_RL);
        this.poster = itemView.findViewById(R.id.movie_logo);
        this.selectorView = itemView.findViewById(R.id.selectorIV);
        this.focusFrame = this.selectorView;
        this.logo = itemView.findViewById(R.id.netLogo_poster);
        this.logoPoster = this.logo;
        this.logoContainer = itemView.findViewById(R.id.netLogo_round);
        this.logoRound = this.logoContainer;
        this.newBadge = itemView.findViewById(R.id.new_icon);
        this.favouriteBadge = itemView.findViewById(R.id.fav_icon);
        this.infoIcon = itemView.findViewById(R.id.info_icon);
        this.ratingText = itemView.findViewById(R.id.rating);
        this.progressContainer = itemView.findViewById(R.id.series_progress_layout);
        this.progressBar = itemView.findViewById(R.id.progress_Indicator);
        this.progressText = itemView.findViewById(R.id.percent_Text);
        this.bottomInfoLayout = itemView.findViewById(R.id.bottomInfoLL);
        this.focusOverlay = this.bottomInfoLayout;
        this.titleText = itemView.findViewById(R.id.posterName);
        this.posterNameText = this.titleText;
        this.yearText = itemView.findViewById(R.id.releaseDate);
        this.releaseDateText = this.yearText;
        this.episodeText = itemView.findViewById(R.id.season_ep_txt);

        // Focus mode 0, key mode 19 and click mode 11 are the favourites-grid cases of the shared
        // listeners.
        itemView.setOnFocusChangeListener(new TvFocusListener(0, this));
        itemView.setOnKeyListener(new DpadKeyListener(19, this));
        itemView.setOnClickListener(new ActionClickListener4(11, this, adapter));
    }
}
