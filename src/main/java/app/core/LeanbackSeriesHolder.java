package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlarex.f2classic.R;

/**
 * One series poster in CSMRlox23's six-column grid (PosterAdapter). Focus, keys and clicks go to
 * the shared listeners' CSMRlox23 cases.
 */
public final class LeanbackSeriesHolder extends BaseViewHolder {
    /** The owning adapter; the click listener reads it as host. */
    public final PosterAdapter adapter, host;

    public final RelativeLayout posterFrame;
    public final ImageView backgroundView, overlay, backdropImage, selectedBadge, detailsPanel, logoImage;
    public final View backdropContainer, logoFrame, progressRow;
    public final TextView newBadge, imdbView, progressLabel, titleView, titleText, yearView, yearText, episodeText;
    public final LinearLayout detailView, infoPanel;
    public final ProgressBar progressBar;

    public LeanbackSeriesHolder(PosterAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.host = adapter;
        // findViewById gives null for ids absent from the inflated layout, leaving that field
        // null.
        this.posterFrame = itemView.findViewById(R.id.main_RL);
        this.backgroundView = itemView.findViewById(R.id.movie_logo);
        this.overlay = itemView.findViewById(R.id.selectorIV);
        this.backdropImage = itemView.findViewById(R.id.netLogo_poster);
        this.logoImage = this.backdropImage;
        this.backdropContainer = itemView.findViewById(R.id.netLogo_round);
        this.logoFrame = this.backdropContainer;
        this.newBadge = itemView.findViewById(R.id.new_icon);
        this.selectedBadge = itemView.findViewById(R.id.fav_icon);
        this.detailsPanel = itemView.findViewById(R.id.info_icon);
        this.imdbView = itemView.findViewById(R.id.rating);
        this.progressRow = itemView.findViewById(R.id.series_progress_layout);
        this.progressBar = itemView.findViewById(R.id.progress_Indicator);
        this.progressLabel = itemView.findViewById(R.id.percent_Text);
        this.detailView = itemView.findViewById(R.id.bottomInfoLL);
        this.infoPanel = this.detailView;
        this.titleView = itemView.findViewById(R.id.posterName);
        this.titleText = this.titleView;
        this.yearView = itemView.findViewById(R.id.releaseDate);
        this.yearText = this.yearView;
        this.episodeText = itemView.findViewById(R.id.season_ep_txt);
        itemView.setOnFocusChangeListener(new FocusChangeHandler3(20, this));
        itemView.setOnKeyListener(new DpadKeyListener(10, this));
        itemView.setOnLongClickListener(new LongClickListener(20, this));
        itemView.setOnClickListener(new ActionClickListener3(12, this, adapter));
    }
}
