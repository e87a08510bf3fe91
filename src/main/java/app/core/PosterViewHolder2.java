/*
 * Holds the views of one poster tile in a media grid and wires the tile's input handling. The
 * constructor looks up each child view once by id, so binding code reaches them through these
 * fields without further searches. It then attaches focus, long-click, key and click listeners to
 * the whole item view, each given this holder; the click listener also gets the adapter.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlarex.f2classic.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class PosterViewHolder2 extends BaseViewHolder {
    public final ImageView logoPoster, selectorView, favIcon, infoIcon, movieLogo;
    public final View logoRound;
    public final TextView posterNameText, releaseDateText, newIconText, ratingText, percentText, seasonEpisodeText;
    public final RelativeLayout seriesProgressLayout, mainLayout;
    public final LinearLayout bottomInfoLayout;

    public final CircularProgressIndicator progressIndicator;
    /**
     * The same adapter that is handed to the click listener below.
     */
    public final MediaGridAdapter listener;

    public PosterViewHolder2(MediaGridAdapter listener, View itemView) {
        super(itemView);
        this.listener = listener;
        // findViewById returns null when the inflated layout lacks an id, so the layout and these
        // ids must be kept in step.
        this.logoPoster = itemView.findViewById(R.id.netLogo_poster);
        this.logoRound = itemView.findViewById(R.id.netLogo_round);
        this.bottomInfoLayout = itemView.findViewById(R.id.bottomInfoLL);
        this.mainLayout = itemView.findViewById(R.id.main_RL);
        this.selectorView = itemView.findViewById(R.id.selectorIV);
        this.posterNameText = itemView.findViewById(R.id.posterName);
        this.releaseDateText = itemView.findViewById(R.id.releaseDate);
        this.favIcon = itemView.findViewById(R.id.fav_icon);
        this.infoIcon = itemView.findViewById(R.id.info_icon);
        this.newIconText = itemView.findViewById(R.id.new_icon);
        this.ratingText = itemView.findViewById(R.id.rating);
        this.movieLogo = itemView.findViewById(R.id.movie_logo);
        this.seriesProgressLayout = itemView.findViewById(R.id.series_progress_layout);
        this.percentText = itemView.findViewById(R.id.percent_Text);
        this.progressIndicator = itemView.findViewById(R.id.progress_Indicator);
        this.seasonEpisodeText = itemView.findViewById(R.id.season_ep_txt);

        // Listeners sit on the item view itself, so focus changes, D-pad keys and clicks anywhere
        // on the tile go through them.
        itemView.setOnFocusChangeListener(new TvFocusListener(1, this));
        itemView.setOnLongClickListener(new LongClickListener(15, this));
        itemView.setOnKeyListener(new DpadKeyListener(20, this));
        itemView.setOnClickListener(new ActionClickListener4(12, this, listener));

    }
}
