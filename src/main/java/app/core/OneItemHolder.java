package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlarex.f2classic.R;

/**
 * Holds the views of one poster cell of the TV series section (ContentSectionAdapter, series
 * type) of TvSeriesOneActivity. The binder and the focus listener read some views under names of
 * their own, so those views have two fields.
 */
public final class OneItemHolder extends BaseViewHolder {
    /** The owning adapter; the key, focus and click listeners read it as host, listener and adapter. */
    public final ContentSectionAdapter adapter, host, listener;

    public final RelativeLayout mainLayout;
    public final ImageView posterImage, selectorView, newBadge, logoImage, logoPoster, watchedBadge, infoIcon;
    public final View logoContainer, logoRoundLayout, container, progressContainer;
    public final TextView titleText, posterNameText, yearText, releaseDateText, ratingText, progressValueText, episodeText;
    public final LinearLayout bottomInfoLayout, progressRow;
    public final ProgressBar progressBar;

    public OneItemHolder(ContentSectionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.host = adapter;
        this.listener = adapter;
        // findViewById gives null for ids absent from the inflated layout, leaving that field
        // null.
        this.mainLayout = itemView.findViewById(R.id.main_RL);
        this.posterImage = itemView.findViewById(R.id.movie_logo);
        this.selectorView = itemView.findViewById(R.id.selectorIV);
        this.newBadge = this.selectorView;
        this.logoImage = itemView.findViewById(R.id.netLogo_poster);
        this.logoPoster = this.logoImage;
        this.logoContainer = itemView.findViewById(R.id.netLogo_round);
        this.logoRoundLayout = this.logoContainer;
        this.container = itemView.findViewById(R.id.new_icon);
        this.watchedBadge = itemView.findViewById(R.id.fav_icon);
        this.infoIcon = itemView.findViewById(R.id.info_icon);
        this.ratingText = itemView.findViewById(R.id.rating);
        this.progressContainer = itemView.findViewById(R.id.series_progress_layout);
        this.progressBar = itemView.findViewById(R.id.progress_Indicator);
        this.progressValueText = itemView.findViewById(R.id.percent_Text);
        this.bottomInfoLayout = itemView.findViewById(R.id.bottomInfoLL);
        this.progressRow = this.bottomInfoLayout;
        this.titleText = itemView.findViewById(R.id.posterName);
        this.posterNameText = this.titleText;
        this.yearText = itemView.findViewById(R.id.releaseDate);
        this.releaseDateText = this.yearText;
        this.episodeText = itemView.findViewById(R.id.season_ep_txt);

        // Focus mode 2 and click and long-press mode 14 are the TvSeriesOneActivity cases of the
        // shared listeners; key modes past 20 go to its key handling.
        itemView.setOnFocusChangeListener(new TvFocusListener(2, this));
        itemView.setOnKeyListener(new DpadKeyListener(21, this));
        itemView.setOnLongClickListener(new LongClickListener(14, this));
        itemView.setOnClickListener(new ActionClickListener4(14, this, adapter));
    }
}
