/*
 * Binds a grid of poster cards for either the movies screen or the tv series screen, chosen once
 * by viewType. Type 0 means the activity is a MoviesGridActivity and rows come from
 * favouriteMovies; any other value means a TvSeriesGridActivity and rows come from
 * favouriteSeries. The adapter keeps no list of its own: on every bind it reads the list,
 * formatted metadata, favourite sets and watch-progress stores straight from the activity. While
 * the activity's refresh flag is set, the bind of the focused card takes a short path that only
 * refreshes its overlay, badge and progress; otherwise the whole card is filled. Almost every step
 * has its own try block, so one failing field is printed and the rest of the card is still filled.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.LeanbackActivity;
import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.TvSeriesGridActivity;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.Calendar;
import java.util.Locale;

/**
 * RecyclerView Adapter for poster grid display in tv series and movies sections.
 */
public final class PosterGridAdapter extends BaseRecyclerAdapter {

    /**
     * Decides both the holder class that is created and the activity subclass that activity is
     * cast to in every method. A value that does not match the real activity throws
     * ClassCastException from onCreateViewHolder and getItemCount, and is only printed inside the
     * bind methods.
     */
    public final int viewType;
    /**
     * When true, the favourite badge follows the activity's favourite set; when false, the full
     * bind shows the badge on every card.
     */
    public final boolean showBadge;
    public final LeanbackActivity activity;

    public PosterGridAdapter(LeanbackActivity activity, boolean showBadge, int viewType) {
        this.viewType = viewType;
        this.activity = activity;
        this.showBadge = showBadge;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent) {

        // AppConfig.useAlternateLayout is read each time a holder is created, so a change only
        // affects holders made afterwards; existing holders keep their inflated layout.
        switch (viewType) {
            case 0:
                if (AppConfig.useAlternateLayout)
                    return new LeanbackMoviesGridHolder(this, LayoutInflater.from((MoviesGridActivity) activity).inflate(R.layout.poster_design_classic_section_320, parent, false));
                else
                    return new LeanbackMoviesGridHolder(this, LayoutInflater.from((MoviesGridActivity) activity).inflate(R.layout.poster_design_classic_section, parent, false));

            default:
                if (AppConfig.useAlternateLayout)
                    return new GridItemHolder(this, LayoutInflater.from((TvSeriesGridActivity) activity).inflate(R.layout.poster_design_classic_s_section_tv, parent, false));
                else
                    return new GridItemHolder(this, LayoutInflater.from((TvSeriesGridActivity) activity).inflate(R.layout.poster_design_classic_s_section, parent, false));
        }
    }


    @Override
    public final void onBindViewHolder(BaseViewHolder view, int position) {
        switch (viewType) {
            case 0:
                LeanbackMoviesGridHolder holder = (LeanbackMoviesGridHolder) view;
                MoviesGridActivity activity = (MoviesGridActivity) this.activity;
                try {
                    // A null or empty list binds nothing and leaves the holder's previous content
                    // in place.
                    if (activity.favouriteMovies != null && !activity.favouriteMovies.isEmpty()) {
                        Movie item = activity.favouriteMovies.get(position);
                        ImageView backdrop = holder.favouriteBadge;
                        TextView name = holder.progressText;
                        CircularProgressIndicator progress = holder.progressIndicator;
                        View card = holder.progressContainer;
                        View vw1 = holder.focusOverlay;
                        // isLoadingMore is read once here. While it is set, any position other
                        // than lastPosition, and any position when historyMode is off, still goes
                        // through the full bind below, and the flag stays set until the matching
                        // card is bound.
                        boolean isLoading = activity.isLoadingMore;
                        // only the selected item is refreshed once, then the flag is cleared
                        if (isLoading) {
                            if (activity.lastPosition == position && activity.historyMode) {
                                vw1.setVisibility(View.VISIBLE);
                                try {
                                    // The badge appears only when favouriteStore exists and
                                    // favouriteIds holds item.id; if this throws, the badge keeps
                                    // its previous state.
                                    if (activity.favouriteStore != null && !activity.favouriteIds.isEmpty() && activity.favouriteIds.contains(item.id))
                                        backdrop.setVisibility(View.VISIBLE);
                                    else
                                        backdrop.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    if (activity.watchProgressStore != null) {
                                        // Progress is looked up by item.title. Both durations come
                                        // back as strings and are parsed, so a missing or
                                        // non-numeric value throws NumberFormatException and the
                                        // catch hides the whole progress group instead of showing
                                        // a wrong percentage.
                                        if (activity.watchProgressStore.keys().contains(item.title)) {
                                            long totalDuration = Long.parseLong(activity.watchProgressStore.totalDuration(item.title));
                                            long seekDuration = Long.parseLong(activity.watchProgressStore.seekDuration(item.title));
                                            int currentProgress = activity.progressCalculator.progressPercent(totalDuration, seekDuration);
                                            card.setVisibility(View.VISIBLE);
                                            name.setVisibility(View.VISIBLE);
                                            // The same percentage drives the text and the bar, and
                                            // the bar is set without animation.
                                            name.setText("" + currentProgress);
                                            progress.setVisibility(View.VISIBLE);
                                            progress.setProgress(currentProgress, false);
                                        } else {
                                            card.setVisibility(View.GONE);
                                            name.setVisibility(View.GONE);
                                            progress.setVisibility(View.GONE);
                                        }
                                    }
                                } catch (Exception e) {
                                    card.setVisibility(View.GONE);
                                    name.setVisibility(View.GONE);
                                    progress.setVisibility(View.GONE);
                                    e.printStackTrace();
                                }
                                // Clearing the flag means the next bind of this position is a full
                                // one. The return skips the title, poster and metadata, which keep
                                // whatever the holder already showed.
                                activity.isLoadingMore = false;
                                return;
                            }
                        }


                        TextView moviename = holder.titleText;
                        TextView movieyear = holder.yearText;
                        TextView movieduration = holder.durationText;
                        TextView movierating = holder.ratingText;
                        ImageView imageHolder = holder.poster;
                        View newMarker = holder.newBadge;
                        try {
                            // The overlay is hidden first so that a recycled holder does not keep
                            // the focus overlay of its previous card; further down it is shown
                            // again only for the focused position. A null item returns right after
                            // this and leaves every other view untouched.
                            vw1.setVisibility(View.INVISIBLE);
                            if (item == null) {
                                return;
                            }
                            try {
                                moviename.setText(item.title);

                            } catch (Exception e) {
                                moviename.setText(activity.getResources().getString(R.string.no_information));
                                e.printStackTrace();
                            }
                            try {
                                String movieDurationNew = "";
                                // activity.runtime is read as whole minutes. For 45 the result is
                                // 45m; for 135 it is 135 / 60 = 2 hours and 135 % 60 = 15 minutes,
                                // giving 2h 15m. Empty or placeholder text shows N/A, and a
                                // non-numeric value throws, so the catch shows N/A.
                                if (!activity.runtime.isEmpty() && !activity.runtime.equals(activity.getResources().getString(R.string.no_information)) && !activity.runtime.equals(activity.getResources().getString(R.string.N_A_string))) {
                                    if (Integer.parseInt(activity.runtime) < 60)
                                        movieDurationNew = activity.runtime + "m";
                                    else {
                                        int minute1 = Integer.parseInt(activity.runtime) % 60;
                                        movieDurationNew = (Integer.parseInt(activity.runtime) / 60) + "h " + minute1 + "m";
                                    }
                                } else
                                    movieDurationNew = activity.getResources().getString(R.string.N_A_string);
                                movieduration.setText(movieDurationNew);
                            } catch (Exception e) {
                                movieduration.setText(activity.getResources().getString(R.string.N_A_string));
                                e.printStackTrace();
                            }

                            try {
                                String year = "";
                                // The first four characters are taken as the year, so 2021-05-10
                                // shows 2021. Text shorter than four characters throws
                                // StringIndexOutOfBoundsException, and the catch shows N/A.
                                if (!activity.releaseDate.isEmpty() && !activity.releaseDate.equals(activity.getResources().getString(R.string.no_information)) && !activity.releaseDate.equals(activity.getResources().getString(R.string.N_A_string))) {

                                    year = activity.releaseDate.substring(0, 4);

                                } else
                                    year = activity.getResources().getString(R.string.N_A_string);
                                movieyear.setText(year);
                            } catch (Exception e) {
                                movieyear.setText(activity.getResources().getString(R.string.N_A_string));
                                e.printStackTrace();
                            }
                            // The overlay comes back only when this is lastPosition and the
                            // holder's focus frame is currently visible.
                            if (position == activity.lastPosition) {
                                if (holder.focusFrame.getVisibility() == View.VISIBLE)
                                    vw1.setVisibility(View.VISIBLE);
                            }
                            try {
                                // A null or N/A rating shows empty text. Otherwise the label is
                                // IMDb- followed by the raw value, for example IMDb-7.8.
                                if (item.imdbRating != null && !item.imdbRating.equals("N/A"))
                                    movierating.setText("IMDb-" + item.imdbRating);
                                else
                                    movierating.setText("");
                            } catch (Exception e) {
                                movierating.setText("");
                                e.printStackTrace();
                            }
                            try {
                                // The poster is requested through Glide for item.posterUrl, with
                                // the gradient_noimage drawable as placeholder, and loaded into
                                // the poster view.
                                y12 posterRequest = com.bumptech.glide.a.h(activity).o(item.posterUrl);
                                posterRequest.S = g50.b(400);
                                y12 posterLoader = posterRequest.e(d40.c).placeholder(R.drawable.gradient_noimage);
                                // The listener receives this adapter and holder with mode 2; the
                                // series bind passes mode 5 for its holders.
                                posterLoader.listener(new ClickListenerFactory(2, this, holder));
                                posterLoader.into(imageHolder);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // If building the request throws, the no-image gradient is set as
                                // the view background so the card is not left blank.
                                imageHolder.setBackground(activity.getResources().getDrawable(R.drawable.gradient_noimage));
                            }
                            try {
                                // Repeats the short-path progress lookup so that a full bind also
                                // shows or hides the progress group. When watchProgressStore is
                                // null, none of the three views is touched and they keep their
                                // previous state.
                                if (activity.watchProgressStore != null) {
                                    if (activity.watchProgressStore.keys().contains(item.title)) {
                                        long totalDuration = Long.parseLong(activity.watchProgressStore.totalDuration(item.title));
                                        long seekDuration = Long.parseLong(activity.watchProgressStore.seekDuration(item.title));
                                        int currentProgress = activity.progressCalculator.progressPercent(totalDuration, seekDuration);
                                        card.setVisibility(View.VISIBLE);
                                        name.setVisibility(View.VISIBLE);
                                        name.setText("" + currentProgress);
                                        progress.setVisibility(View.VISIBLE);
                                        progress.setProgress(currentProgress, false);
                                    } else {
                                        card.setVisibility(View.GONE);
                                        name.setVisibility(View.GONE);
                                        progress.setVisibility(View.GONE);
                                    }
                                }
                            } catch (Exception e) {
                                card.setVisibility(View.GONE);
                                name.setVisibility(View.GONE);
                                progress.setVisibility(View.GONE);
                                e.printStackTrace();
                            }
                            try {
                                String releaseDate = item.releaseDate;

                                if (releaseDate != null) {
                                    // Today's date is formatted with the activity's dateFormat,
                                    // the same format passed to daysBetween for both dates; any
                                    // exception leaves the marker as it was.
                                    Calendar currentCal = Calendar.getInstance(Locale.ENGLISH);
                                    String currentDateStr = activity.dateFormat.format(currentCal.getTime());
                                    long differenceDays = activity.dateUtils.daysBetween(item.releaseDate, currentDateStr, activity.dateFormat);
                                    // A difference of 5 shows the new marker; a difference of 6
                                    // hides it.
                                    if (differenceDays < 6)
                                        newMarker.setVisibility(View.VISIBLE);
                                    else
                                        newMarker.setVisibility(View.GONE);
                                } else
                                    newMarker.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // This check also requires favouriteMovies to be non-empty, which
                                // always holds here, because the bind returns earlier when the
                                // list is empty.
                                if (showBadge) {
                                    if (activity.favouriteStore != null && !activity.favouriteMovies.isEmpty() && !activity.favouriteIds.isEmpty() && activity.favouriteIds.contains(item.id))
                                        backdrop.setVisibility(View.VISIBLE);
                                    else
                                        backdrop.setVisibility(View.GONE);
                                } else
                                    backdrop.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Any viewType other than 0 goes to the series bind, which follows the same two
                // paths using the series fields.
                bindTvSeriesItem(view, position);
                break;
        }
    }

    /**
     * Binds the series card at index from favouriteSeries, casting each entry to Episode. It
     * mirrors the movie bind, but matches favourites by item.name against historyItems, adds a
     * season and episode label beside the progress, and shows a network logo. An entry of another
     * type throws ClassCastException, which the outer catch prints.
     */
    private void bindTvSeriesItem(BaseViewHolder view, int index) {
        GridItemHolder holder = (GridItemHolder) view;
        TvSeriesGridActivity activity = (TvSeriesGridActivity) this.activity;
        try {
            if (activity.favouriteSeries != null && !activity.favouriteSeries.isEmpty()) {
                Episode item = (Episode) activity.favouriteSeries.get(index);
                ProgressBar progress = holder.progressBar;
                TextView episode = holder.episodeText;
                TextView name = holder.progressText;
                ImageView backdrop = holder.favouriteBadge;
                View card = holder.progressContainer;
                View vw1 = holder.focusOverlay;
                // refreshRequested works as isLoadingMore does for movies: it stays set until the
                // card at indexToSelect is bound while isFavouriteMode is on.
                boolean isLoading = activity.refreshRequested;
                // only the selected item is refreshed once, then the flag is cleared
                if (isLoading) {
                    if (activity.indexToSelect == index && activity.isFavouriteMode) {
                        vw1.setVisibility(View.VISIBLE);
                        try {
                            if (activity.favouritesStore != null && !activity.historyItems.isEmpty() && activity.historyItems.contains(item.name))
                                backdrop.setVisibility(View.VISIBLE);
                            else
                                backdrop.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // The progress group is hidden first, so it becomes visible only when
                            // every check below passes; a matching key with an empty season or
                            // episode leaves it hidden.
                            card.setVisibility(View.GONE);

                            String tvSeason = activity.storage.lastSeason(item.title);
                            String tvEpisode = activity.storage.lastEpisode(item.title);
                            // The last season and episode are read by title and must be non-null
                            // and not the literal text null, and refreshTask must exist before its
                            // keys are consulted.
                            if (activity.refreshTask != null && tvSeason != null && tvEpisode != null && !tvSeason.equals("null") && (!tvEpisode.equals("null"))) {


                                // The key joins title, season and episode with no separator: title
                                // Show, season Season 3 and episode 7 give ShowSeason 37.
                                String latestVideoName = item.title + tvSeason + tvEpisode;


                                if (activity.refreshTask.keys().contains(latestVideoName)) {
                                    if (!tvSeason.isEmpty() && !tvEpisode.isEmpty()) {

                                        long totalDuration = Long.parseLong(activity.refreshTask.episodeTotalDuration(latestVideoName));
                                        long seekDuration = Long.parseLong(activity.refreshTask.episodeSeekDuration(latestVideoName));
                                        int currentProgress = activity.analyticsHelper.progressPercent(totalDuration, seekDuration);
                                        name.setText("" + currentProgress);
                                        // The season text is split on a space and its second word
                                        // is taken as the number, so Season 3 with episode 7 gives
                                        // S03 E07 and Season 12 with episode 10 gives S12 E10. A
                                        // season without a space throws
                                        // ArrayIndexOutOfBoundsException, and the catch hides the
                                        // group.
                                        episode.setText("S" + (Integer.parseInt(tvSeason.split(" ")[1]) < 10 ? "0" : "") + tvSeason.split(" ")[1] + " E" + (Integer.parseInt(tvEpisode) < 10 ? "0" : "") + tvEpisode);
                                        card.setVisibility(View.VISIBLE);
                                        progress.setProgress(currentProgress, false);
                                    }
                                } else
                                    card.setVisibility(View.GONE);
                            } else
                                card.setVisibility(View.GONE);
                        } catch (Exception e) {
                            card.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                        // The flag is cleared only after the matching card is bound, so the next
                        // bind of that index is a full one. The return leaves title, poster, logo
                        // and metadata as they were.
                        activity.refreshRequested = false;
                        return;
                    }
                }


                ImageView imageHolder = holder.poster;
                TextView moviename = holder.titleText;
                TextView movieyear = holder.yearText;
                TextView movierating = holder.ratingText;
                View newMarker = holder.newBadge;
                View vw2 = holder.logoContainer;
                ImageView imageHolder2 = holder.logo;


                try {
                    vw1.setVisibility(View.INVISIBLE);
                    if (item == null) {
                        return;
                    }
                    try {
                        moviename.setText(item.title);

                    } catch (Exception e) {
                        moviename.setText(activity.getResources().getString(R.string.no_information));
                        e.printStackTrace();
                    }
                    try {
                        String year = "";
                        // Only the first four characters of releaseYear are shown. Shorter text
                        // throws, and the catch shows N/A.
                        if (!activity.releaseYear.isEmpty() && !activity.releaseYear.equals(activity.getResources().getString(R.string.no_information)) && !activity.releaseYear.equals(activity.getResources().getString(R.string.N_A_string))) {

                            year = activity.releaseYear.substring(0, 4);

                        } else
                            year = activity.getResources().getString(R.string.N_A_string);
                        movieyear.setText(year);
                    } catch (Exception e) {
                        movieyear.setText(activity.getResources().getString(R.string.N_A_string));
                        e.printStackTrace();
                    }
                    try {
                        // The logo URL is read from activity.netLogo1Url, so every card shows the
                        // same logo. With no URL, both the logo view and its container are hidden.
                        String url = activity.netLogo1Url;

                        if (url != null && !(activity.netLogo1Url).isEmpty()) {
                            vw2.setVisibility(View.VISIBLE);
                            imageHolder2.setVisibility(View.VISIBLE);
                            com.bumptech.glide.a.h(activity).o(activity.netLogo1Url).resize(150, 41).into(imageHolder2);
                        } else {
                            vw2.setVisibility(View.GONE);
                            imageHolder2.setVisibility(View.GONE);
                        }
                    } catch (Exception ignored) {
                        // a failing logo is skipped silently
                    }
                    // The overlay is restored for indexToSelect only while the holder's focus
                    // frame is visible.
                    if (index == activity.indexToSelect) {
                        if (holder.focusFrame.getVisibility() == View.VISIBLE)
                            vw1.setVisibility(View.VISIBLE);
                    }
                    try {
                        if (item.imdbRating != null && !item.imdbRating.equals("N/A"))
                            movierating.setText("IMDb-" + item.imdbRating);
                        else
                            movierating.setText("");
                    } catch (Exception e) {
                        movierating.setText("");
                        e.printStackTrace();
                    }
                    try {


                        y12 posterRequest = com.bumptech.glide.a.h(activity).o(item.posterUrl);
                        posterRequest.S = g50.b(400);
                        y12 posterLoader = posterRequest.e(d40.c).placeholder(R.drawable.gradient_noimage);
                        posterLoader.listener(new ClickListenerFactory(5, this, holder));
                        posterLoader.into(imageHolder);
                    } catch (Exception e) {
                        e.printStackTrace();
                        imageHolder.setBackground(activity.getResources().getDrawable(R.drawable.gradient_noimage));
                    }
                    try {
                        // Full-bind copy of the short-path progress logic. With no refreshTask, or
                        // no recorded season and episode, the group stays hidden.
                        card.setVisibility(View.GONE);

                        String tvSeason = activity.storage.lastSeason(item.title);
                        String tvEpisode = activity.storage.lastEpisode(item.title);

                        if (activity.refreshTask != null && tvSeason != null && tvEpisode != null && !tvSeason.equals("null") && (!tvEpisode.equals("null"))) {


                            String latestVideoName = item.title + tvSeason + tvEpisode;


                            if (activity.refreshTask.keys().contains(latestVideoName)) {
                                if (!tvSeason.isEmpty() && !tvEpisode.isEmpty()) {

                                    long totalDuration = Long.parseLong(activity.refreshTask.episodeTotalDuration(latestVideoName));
                                    long seekDuration = Long.parseLong(activity.refreshTask.episodeSeekDuration(latestVideoName));
                                    int currentProgress = activity.analyticsHelper.progressPercent(totalDuration, seekDuration);
                                    name.setText("" + currentProgress);
                                    episode.setText("S" + (Integer.parseInt(tvSeason.split(" ")[1]) < 10 ? "0" : "") + tvSeason.split(" ")[1] + " E" + (Integer.parseInt(tvEpisode) < 10 ? "0" : "") + tvEpisode);
                                    card.setVisibility(View.VISIBLE);
                                    progress.setProgress(currentProgress, false);
                                }
                            } else
                                card.setVisibility(View.GONE);
                        } else
                            card.setVisibility(View.GONE);
                    } catch (Exception e) {
                        card.setVisibility(View.GONE);
                        e.printStackTrace();
                    }

                    try {
                        String releaseDateText = item.releaseDate;
                        if (releaseDateText != null) {
                            Calendar calendarInstance = Calendar.getInstance(Locale.ENGLISH);
                            String todayText = activity.dateFormat.format(calendarInstance.getTime());
                            // Series cards get the day difference from keyHelper instead of
                            // dateUtils, with the same rule: the marker shows below 6.
                            long dayDelta = activity.keyHelper.daysBetween(item.releaseDate, todayText, activity.dateFormat);
                            if (dayDelta < 6)
                                newMarker.setVisibility(View.VISIBLE);
                            else
                                newMarker.setVisibility(View.GONE);
                        } else
                            newMarker.setVisibility(View.GONE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Favourites are matched by item.name in historyItems, while progress and
                        // the displayed title use item.title.
                        if (showBadge) {
                            if (activity.favouritesStore != null && !activity.favouriteSeries.isEmpty() && !activity.historyItems.isEmpty() && activity.historyItems.contains(item.name))
                                backdrop.setVisibility(View.VISIBLE);
                            else
                                backdrop.setVisibility(View.GONE);
                        } else
                            backdrop.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else
                return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The id equals the position in both branches, so an item's id changes whenever the list order
     * changes.
     */
    @Override
    public final long getItemId(int position) {
        switch (viewType) {
            case 0:
                return position;
            default:
                return position;
        }
    }

    /**
     * Reads the activity's list directly with no null check, so the list must exist before the
     * adapter is asked for its size, and this size bounds the indexes that the bind methods read.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return ((MoviesGridActivity) activity).favouriteMovies.size();
            default:
                return ((TvSeriesGridActivity) activity).favouriteSeries.size();

        }
    }

    /**
     * The type is the position itself. onCreateViewHolder does not receive it and picks the layout
     * from the viewType field instead.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

}
