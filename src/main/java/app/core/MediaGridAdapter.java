/*
 * Binds one of three kinds of grid cells, picked by the type field: cast members (type 0), movies
 * (type 1) and series episodes (any other value). The adapter reads most of its display state from
 * fields of the host activity, such as favourites, watch-progress stores, runtime, release date
 * and the selected position. For the movie and series types it also writes a refresh flag back to
 * that activity. onCreateViewHolder inflates a layout by type and by AppConfig.isTv, and
 * onBindViewHolder fills it. Each visual part is set in its own try block, so one failure leaves
 * the other parts bound.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.LeanbackActivity;
import com.torlarex.f2classic.Mobile.MoviesM3uDetailActivity;
import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.TvSeriesGridActivity;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class MediaGridAdapter extends BaseRecyclerAdapter {

    /**
     * Selects the data shape, layout, holder class and host-activity cast used everywhere else: 0
     * means a cast list, 1 a movie grid, and any other value a series grid handled by
     * bindSeriesItem.
     */
    public final int type;

    /**
     * Cast at bind time to a concrete activity matching type: MoviesM3uDetailActivity for 0,
     * MoviesGridActivity for 1 and TvSeriesGridActivity otherwise. A mismatch surfaces as a
     * ClassCastException inside the catch blocks and is only printed.
     */
    public final HostActivity activity;
    /**
     * Used only to get the LayoutInflater in onCreateViewHolder.
     */
    public final Context context;

    /**
     * Its runtime shape must match type: a List of CastMember for 0, an ImageSource whose items
     * are Movie for 1, and a CategoryFilter whose items are Episode otherwise.
     */
    public Object data;

    /**
     * Used for the movie and series grids. The VideoInfo is stored as is, and getItemCount and the
     * bind code later cast it to ImageSource or CategoryFilter, so the passed object must have
     * that runtime type for the chosen type.
     */
    public MediaGridAdapter(LeanbackActivity leanbackActivity,
                            LeanbackActivity context,
                            VideoInfo videoInfo,
                            int type) {
        this.type = type;

        this.activity = leanbackActivity;
        this.context = context;

        this.data = videoInfo;
    }

    /**
     * Always builds a type 0 (cast list) adapter. Each list element is later cast to CastMember,
     * and the activity is used for image loading.
     */
    public MediaGridAdapter(MoviesM3uDetailActivity activity, MoviesM3uDetailActivity context, ArrayList data) {
        this.type = 0;

        this.activity = activity;
        this.data = new ArrayList();
        this.context = context;

        this.data = data;
    }


    /**
     * Every branch returns the position, so item ids equal positions and move when items are
     * inserted or removed.
     */
    @Override
    public final long getItemId(int i) {
        switch (this.type) {
            case 0 -> {
                return i;
            }
            case 1 -> {
                return i;
            }
        }
        return i;
    }

    /**
     * There is no null check here, so a null data field throws NullPointerException on the count.
     */
    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0 -> {
                return ((List) data).size();
            }
            case 1 -> {
                return ((ImageSource) data).items.size();
            }
        }
        // Reached for any type other than 0 and 1, matching the default branch of
        // onBindViewHolder.
        return ((CategoryFilter) data).items.size();
    }

    /**
     * Returns the position itself as the view type, so no two positions report the same type, and
     * onCreateViewHolder chooses its layout from the type field instead.
     */
    @Override
    public final int getItemViewType(int i) {
        return i;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int i) {
        // Arrow-form cases do not fall through, so the cast branch ends without entering the movie
        // branch.
        switch (this.type) {
            case 0 -> {
                CastViewHolder movieDetailViewHolder = (CastViewHolder) holder;

                // Name and character are only set when non-empty, so an empty value leaves
                // whatever text the holder already shows.
                try {
                    if (((CastMember) ((List) data).get(i)).name != null && !((CastMember) ((List) data).get(i)).name.isEmpty()) {

                        movieDetailViewHolder.nameText.setText(((CastMember) ((List) data).get(i)).name);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (((CastMember) ((List) data).get(i)).character != null && !((CastMember) ((List) data).get(i)).character.isEmpty()) {
                        movieDetailViewHolder.characterText.setText(((CastMember) ((List) data).get(i)).character);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    y12 e = null;
                    // With a usable photo URL the cast image is loaded from the network; otherwise
                    // the same drawable resource is loaded directly. Both requests are then
                    // finished on photoView in one step.
                    if (((CastMember) ((List) data).get(i)).photoUrl != null && !((CastMember) ((List) data).get(i)).photoUrl.isEmpty()) {
                        e = com.bumptech.glide.a.h((MoviesM3uDetailActivity) activity).o(((CastMember) ((List) data).get(i)).photoUrl).l(R.drawable.cast_place_holder);
                    } else {
                        e = com.bumptech.glide.a.h((MoviesM3uDetailActivity) activity).n(R.drawable.cast_place_holder).l(R.drawable.cast_place_holder);
                    }
                    e.f(R.drawable.cast_place_holder).z(movieDetailViewHolder.photoView);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 1 -> {
                MovieViewHolder movieViewHolder = (MovieViewHolder) holder;

                View bottomInfoLayout = movieViewHolder.bottomInfoLayout;

                try {
                    // A null ImageSource ends the bind with the holder untouched.
                    if ((ImageSource) data == null) {
                        return;
                    }

                    // An index past the end of items throws here and is caught by the outer catch,
                    // leaving the cell unbound.
                    Movie movie = (Movie)((ImageSource)data).items.get(i);

                    ImageView favIcon = movieViewHolder.favIcon;
                    TextView percentText = movieViewHolder.percentText;
                    CircularProgressIndicator progressIndicator = movieViewHolder.progressIndicator;
                    View progressLayout = movieViewHolder.progressLayout;

                    // Shortcut for the activity's load-more pass. When the cell at lastPosition is
                    // rebound, only the favourite and progress overlays are refreshed, and the
                    // title, poster and other text keep their current values.
                    if (((MoviesGridActivity)activity).isLoadingMore && ((MoviesGridActivity)activity).lastPosition == i && movie != null) {

                        try {

                            // The icon shows only when the store exists, the id set is non-empty
                            // and it contains this movie's id. Any other case hides the icon.
                            if (((MoviesGridActivity)activity).favouriteStore != null && !((MoviesGridActivity)activity).favouriteIds.isEmpty() && ((MoviesGridActivity)activity).favouriteIds.contains(movie.id)) {
                                favIcon.setVisibility(View.VISIBLE);
                            } else {
                                favIcon.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {

                            // When the store is null, the progress views keep their current
                            // visibility.
                            if (((MoviesGridActivity)activity).watchProgressStore != null) {

                                if (((MoviesGridActivity)activity).watchProgressStore.getKeys().contains(movie.title)) {
                                    // Progress is keyed by movie title, and position and duration
                                    // are stored as strings. A non-numeric value throws
                                    // NumberFormatException, and the catch below hides all three
                                    // progress views.
                                    long position = Long.parseLong(((MoviesGridActivity)activity).watchProgressStore.getPosition(movie.title));
                                    long duration = Long.parseLong(((MoviesGridActivity)activity).watchProgressStore.getDuration(movie.title));
                                    int percent = ProgressCalculator.calculatePercent(position, duration);
                                    progressLayout.setVisibility(View.VISIBLE);
                                    percentText.setVisibility(View.VISIBLE);
                                    percentText.setText("" + percent);
                                    progressIndicator.setVisibility(View.VISIBLE);

                                    progressIndicator.setProgress(percent, false);
                                } else {
                                    progressLayout.setVisibility(View.GONE);
                                    percentText.setVisibility(View.GONE);
                                    progressIndicator.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            progressLayout.setVisibility(View.GONE);
                            percentText.setVisibility(View.GONE);
                            progressIndicator.setVisibility(View.GONE);
                            e.printStackTrace();
                        }

                        // Clearing the flag means only the first bind of lastPosition during a
                        // load-more takes the shortcut. Later binds go through the full path
                        // below.
                        try {
                            ((MoviesGridActivity)activity).isLoadingMore = false;
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }

                    ImageView posterImage = movieViewHolder.posterImage;
                    TextView releaseDateText = movieViewHolder.releaseDateText;
                    TextView ratingText = movieViewHolder.ratingText;

                    // Hidden before the null check, so a null movie leaves the info bar hidden. It
                    // is re-shown further down only for the selected cell.
                    bottomInfoLayout.setVisibility(View.INVISIBLE);

                    if (movie == null) {
                        return;
                    }

                    try {
                        if (movie.title != null) {
                            movieViewHolder.titleText.setText(movie.title);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // Runtime and release date come from the activity, not the movie, so every
                        // cell shows the same values. Empty text or either placeholder string
                        // shows the N/A text instead.
                        if (((MoviesGridActivity)activity).runtime.isEmpty()
                                || ((MoviesGridActivity)activity).runtime.equals(((MoviesGridActivity)activity).getResources().getString(R.string.no_information))
                                || ((MoviesGridActivity)activity).runtime.equals(((MoviesGridActivity)activity).getResources().getString(R.string.N_A_string))) {

                            movieViewHolder.durationText.setText(((MoviesGridActivity)activity).getResources().getString(R.string.N_A_string));
                        } else if (Integer.parseInt(((MoviesGridActivity)activity).runtime) < 60) {

                            movieViewHolder.durationText.setText(((MoviesGridActivity)activity).runtime + "m");
                        } else {
                            // Example: runtime "135" gives 135 % 60 = 15 and 135 / 60 = 2, so "2h
                            // 15m". A runtime of "45" takes the branch above and shows "45m".
                            // Non-numeric text throws, is caught, and leaves the duration text
                            // unchanged.
                            int minutes = Integer.parseInt(((MoviesGridActivity)activity).runtime) % 60;
                            int totalMinutes = Integer.parseInt(((MoviesGridActivity)activity).runtime);
                            movieViewHolder.durationText.setText(totalMinutes / 60 + "h " + minutes + "m");
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                    try {

                        if (((MoviesGridActivity)activity).releaseDate.isEmpty() || ((MoviesGridActivity)activity).releaseDate.equals(((MoviesGridActivity)activity).getResources().getString(R.string.no_information)) || ((MoviesGridActivity)activity).releaseDate.equals(((MoviesGridActivity)activity).getResources().getString(R.string.N_A_string))) {
                            releaseDateText.setText(((MoviesGridActivity)activity).getResources().getString(R.string.N_A_string));
                        } else {
                            // Keeps the first four characters, so "2021-05-14" shows "2021". A
                            // value shorter than four characters throws and falls to N/A in the
                            // catch.
                            releaseDateText.setText(((MoviesGridActivity)activity).releaseDate.substring(0, 4));
                        }

                    } catch (Exception e) {

                        releaseDateText.setText(((MoviesGridActivity)activity).getResources().getString(R.string.N_A_string));
                        e.printStackTrace();
                    }

                    try {

                        // The info bar is shown again only when this is the activity's
                        // lastPosition and the holder's selector view is already visible.
                        if (i == ((MoviesGridActivity)activity).lastPosition && movieViewHolder.selectorView.getVisibility() == View.VISIBLE) {
                            bottomInfoLayout.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {

                        // A null rating or the N/A string clears the text. Any other value is
                        // shown with the rating prefix.
                        if (movie.rating == null || movie.rating.equals(((MoviesGridActivity)activity).getResources().getString(R.string.N_A_string))) {

                            ratingText.setText("");
                        } else {
                            ratingText.setText("IMDb-" + movie.rating);

                        }

                    } catch (Exception e) {

                        ratingText.setText("");

                        e.printStackTrace();
                    }

                    try {

                        // The poster is loaded through Glide with a ClickListenerFactory built
                        // from code 3, this adapter and the holder. If building the request
                        // throws, the catch sets the no-image gradient as the view's background
                        // instead.
                        y12 request = com.bumptech.glide.a.h((MoviesGridActivity)activity).o(movie.imageUrl).e(d40.c);
                        request.S = g50.b(400);
                        y12 placeholderRequest = request.l(R.drawable.gradient_noimage);
                        placeholderRequest.C(new ClickListenerFactory(3, this, movieViewHolder));
                        placeholderRequest.z(posterImage);

                    } catch (Exception e) {

                        e.printStackTrace();
                        posterImage.setBackground(((MoviesGridActivity)activity).getResources().getDrawable(R.drawable.gradient_noimage));
                    }

                    try {
                        // Same progress logic as in the load-more shortcut, repeated so a full
                        // bind also refreshes the overlay.
                        if (((MoviesGridActivity)activity).watchProgressStore != null) {
                            if (((MoviesGridActivity)activity).watchProgressStore.getKeys().contains(movie.title)) {
                                long position = Long.parseLong(((MoviesGridActivity)activity).watchProgressStore.getPosition(movie.title));
                                long duration = Long.parseLong(((MoviesGridActivity)activity).watchProgressStore.getDuration(movie.title));
                                int percent = ProgressCalculator.calculatePercent(position, duration);
                                progressLayout.setVisibility(View.VISIBLE);
                                percentText.setVisibility(View.VISIBLE);
                                percentText.setText("" + percent);
                                progressIndicator.setVisibility(View.VISIBLE);

                                progressIndicator.setProgress(percent, false);
                            } else {
                                progressLayout.setVisibility(View.GONE);
                                percentText.setVisibility(View.GONE);
                                progressIndicator.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        progressLayout.setVisibility(View.GONE);
                        percentText.setVisibility(View.GONE);
                        progressIndicator.setVisibility(View.GONE);
                        e.printStackTrace();
                    }

                    try {
                        int newIconVis;
                        // 0 and 8 are the values of View.VISIBLE and View.GONE. When categoryIndex
                        // is 0 the new badge is always shown, and a movie with no release date
                        // never shows it.
                        if (((MoviesGridActivity)activity).categoryIndex == 0) {
                            newIconVis = 0;
                        } else if (movie.releaseDate == null) {
                            newIconVis = 8;
                        } else {
                            // Today's date is formatted with the activity's dateFormat, so
                            // daysBetween compares two strings of the same pattern. A result of 5
                            // shows the badge, and 6 or more hides it.
                            String today = ((MoviesGridActivity)activity).dateFormat.format(Calendar.getInstance(Locale.ENGLISH).getTime());
                            newIconVis = ((MoviesGridActivity)activity).dateUtils.daysBetween(movie.releaseDate, today, ((MoviesGridActivity)activity).dateFormat) < 6L ? 0 : 8;
                        }
                        movieViewHolder.newIconView.setVisibility(newIconVis);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {

                        if (((MoviesGridActivity)activity).favouriteStore != null && !((MoviesGridActivity)activity).favouriteIds.isEmpty() && ((MoviesGridActivity)activity).favouriteIds.contains(movie.id)) {
                            favIcon.setVisibility(View.VISIBLE);
                        } else {
                            favIcon.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Every type other than 0 and 1 is bound as a series episode.
            default -> bindSeriesItem(holder,i);
        }

    }

    /**
     * Mirrors the movie branch for episodes. It uses the TvSeriesGridActivity's refreshRequested
     * and indexToSelect in place of isLoadingMore and lastPosition, and a season/episode store for
     * progress.
     */
    private void bindSeriesItem( final BaseViewHolder holder, final int position) {

        PosterViewHolder2 viewHolder = (PosterViewHolder2) holder;
        final View bottomInfoLayout = viewHolder.bottomInfoLayout;

        try {
            CategoryFilter filter = (CategoryFilter) data;

            // A null filter ends the bind with the holder untouched.
            if (filter == null) {
                return;
            }

            // Get episode from data
            final Episode episode = (Episode) filter.items.get(position);

            // When a refresh was requested for the cell at indexToSelect, only the favourite icon
            // and progress overlay are updated, then the flag is cleared and the bind returns.
            if (((TvSeriesGridActivity)activity).refreshRequested
                    && ((TvSeriesGridActivity)activity).indexToSelect == position
                    && episode != null) {

                try {
                    // The favourite check reads the activity's historyItems for the episode id,
                    // gated on favouritesStore being non-null and the list non-empty.
                    if (((TvSeriesGridActivity)activity).favouritesStore != null
                            && !((TvSeriesGridActivity)activity).historyItems.isEmpty()
                            && ((TvSeriesGridActivity)activity).historyItems.contains(episode.id)) {

                        viewHolder.favIcon.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.favIcon.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Progress indicator
                try {
                    // Hidden first, so every path that skips the show step, including an empty
                    // season or episode, ends with the overlay hidden.
                    viewHolder.seriesProgressLayout.setVisibility(View.GONE);

                    String seasonName = ((TvSeriesGridActivity)activity).storage.getSeason(episode.title);
                    String episodeNumber = ((TvSeriesGridActivity)activity).storage.getEpisode(episode.title);

                    // The literal text "null" counts as missing, the same as a null reference.
                    if (((TvSeriesGridActivity)activity).refreshTask != null
                            && seasonName != null
                            && episodeNumber != null
                            && !seasonName.equals("null")
                            && !episodeNumber.equals("null")) {

                        // The progress key is the plain concatenation of title, season name and
                        // episode number. For example "Show", "Season 2" and "5" give "ShowSeason
                        // 25".
                        String key = episode.title + seasonName + episodeNumber;

                        if (((TvSeriesGridActivity)activity).refreshTask.getKeys().contains(key)) {

                            if (!seasonName.isEmpty() && !episodeNumber.isEmpty()) {

                                long savedPos = Long.parseLong(
                                        ((TvSeriesGridActivity)activity).refreshTask.getSavedPosition(key));
                                long totalDur = Long.parseLong(
                                        ((TvSeriesGridActivity)activity).refreshTask.getTotalDuration(key));

                                int percent = ((TvSeriesGridActivity)activity).analyticsHelper
                                        .calculatePercent(savedPos, totalDur);

                                // The percent text is set before the season is parsed, so a parse
                                // failure below still changes this text while the catch hides the
                                // layout.
                                viewHolder.percentText.setText("" + percent);

                                // Expects a season name with a space before the number, such as
                                // "Season 3", which gives "3". A name without a space throws
                                // ArrayIndexOutOfBoundsException, which is caught and hides the
                                // overlay.
                                String season = seasonName.split(" ")[1];
                                // Numbers below 10 get a leading zero: season "3" and episode "7"
                                // show "S03 E07", and episode "12" stays "12".
                                String sStr = (Integer.parseInt(season) < 10 ? "0" : "") + season;
                                String eStr = (Integer.parseInt(episodeNumber) < 10 ? "0" : "")
                                        + episodeNumber;
                                viewHolder.seasonEpisodeText.setText(
                                        "S" + sStr + " E" + eStr);

                                viewHolder.seriesProgressLayout.setVisibility(View.VISIBLE);
                                viewHolder.progressIndicator.setProgress(percent, false);
                            }
                        } else {
                            viewHolder.seriesProgressLayout.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.seriesProgressLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    viewHolder.seriesProgressLayout.setVisibility(View.GONE);
                    e.printStackTrace();
                }

                // Clearing the flag makes the next bind of this position take the full path.
                try {
                    ((TvSeriesGridActivity)activity).refreshRequested = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }

            // Default (non-detail) overlay state
            final ImageView movieLogo = viewHolder.movieLogo;
            final TextView releaseDateText = viewHolder.releaseDateText;
            final TextView ratingText = viewHolder.ratingText;

            // Hidden before the null check, so a null episode leaves the info bar hidden. It is
            // re-shown below only for the selected cell.
            bottomInfoLayout.setVisibility(View.INVISIBLE);

            if (episode == null) {
                return;
            }

            // Episode title
            try {
                if (episode.title != null) {
                    viewHolder.posterNameText.setText(episode.title);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Release year, N/A when missing or unreadable
            try {
                // The year comes from the activity's releaseYear, shared by all cells. The first
                // four characters are shown, and an empty or placeholder value or a string too
                // short shows the N/A text.
                if (((TvSeriesGridActivity)activity).releaseYear.isEmpty()
                        || ((TvSeriesGridActivity)activity).releaseYear.equals(
                        ((TvSeriesGridActivity)activity).getResources().getString(R.string.no_information))
                        || ((TvSeriesGridActivity)activity).releaseYear.equals(
                        ((TvSeriesGridActivity)activity).getResources().getString(R.string.N_A_string))) {

                    releaseDateText.setText(
                            ((TvSeriesGridActivity)activity).getResources().getString(R.string.N_A_string));
                } else {
                    releaseDateText.setText(
                            ((TvSeriesGridActivity)activity).releaseYear.substring(0, 4));
                }
            } catch (Exception e) {
                releaseDateText.setText(
                        ((TvSeriesGridActivity)activity).getResources().getString(R.string.N_A_string));
                e.printStackTrace();
            }

            // Network logo
            try {
                View logoRound = viewHolder.logoRound;
                ImageView logoPoster = viewHolder.logoPoster;

                // A missing or empty network logo URL hides both logo views. Otherwise both are
                // shown and the logo is loaded into logoPoster, and any exception is dropped
                // silently.
                if (((TvSeriesGridActivity)activity).netLogo1Url == null
                        || ((TvSeriesGridActivity)activity).netLogo1Url.isEmpty()) {

                    logoRound.setVisibility(View.GONE);
                    logoPoster.setVisibility(View.GONE);
                } else {
                    logoRound.setVisibility(View.VISIBLE);
                    logoPoster.setVisibility(View.VISIBLE);

                    com.bumptech.glide.a.h((TvSeriesGridActivity)activity)
                            .o(((TvSeriesGridActivity)activity).netLogo1Url)
                            .k(150, 41)
                            .z(logoPoster);
                }
            } catch (Exception ignored) { }

            // Show bottom info if this is the last selected and overlay is already visible
            try {
                // The info bar is re-shown only for the activity's indexToSelect, and only while
                // the selector view is visible.
                if (position == ((TvSeriesGridActivity)activity).indexToSelect
                        && viewHolder.selectorView.getVisibility() == View.VISIBLE) {

                    bottomInfoLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception ignored) { }

            // IMDb rating, empty when missing
            try {
                // A null rating or the N/A string clears the text. Any other value is shown with
                // the rating prefix.
                if (episode.rating == null
                        || episode.rating.equals(
                        ((TvSeriesGridActivity)activity).getResources().getString(R.string.N_A_string))) {

                    ratingText.setText("");
                } else {
                    ratingText.setText("IMDb-" + episode.rating);
                }
            } catch (Exception e) {
                ratingText.setText("");
                e.printStackTrace();
            }

            // Episode thumbnail
            try {
                // Same request chain as the movie poster, built with listener code 6 and drawn
                // into movieLogo. If it throws, the no-image gradient is set as the background.
                y12 request = com.bumptech.glide.a.h((TvSeriesGridActivity)activity)
                        .o(episode.imageUrl)
                        .e(d40.c);
                request.S = g50.b(400);
                y12 placeholderRequest = request.l(R.drawable.gradient_noimage);
                placeholderRequest.C(new ClickListenerFactory(6, this, viewHolder));
                placeholderRequest.z(movieLogo);
            } catch (Exception e) {
                e.printStackTrace();
                movieLogo.setBackground(
                        ((TvSeriesGridActivity)activity).getResources().getDrawable(R.drawable.gradient_noimage));
            }

            // Episode progress
            try {
                // Same progress logic as the refresh shortcut above: the overlay stays hidden
                // unless the key exists and season and episode are both non-empty and parse.
                viewHolder.seriesProgressLayout.setVisibility(View.GONE);

                String seasonName = ((TvSeriesGridActivity)activity).storage.getSeason(episode.title);
                String episodeNumber = ((TvSeriesGridActivity)activity).storage.getEpisode(episode.title);

                if (((TvSeriesGridActivity)activity).refreshTask != null
                        && seasonName != null
                        && episodeNumber != null
                        && !seasonName.equals("null")
                        && !episodeNumber.equals("null")) {

                    String key = episode.title + seasonName + episodeNumber;

                    if (((TvSeriesGridActivity)activity).refreshTask.getKeys().contains(key)) {

                        if (!seasonName.isEmpty() && !episodeNumber.isEmpty()) {

                            long savedPos = Long.parseLong(
                                    ((TvSeriesGridActivity)activity).refreshTask.getSavedPosition(key));
                            long totalDur = Long.parseLong(
                                    ((TvSeriesGridActivity)activity).refreshTask.getTotalDuration(key));

                            int percent = ((TvSeriesGridActivity)activity).analyticsHelper
                                    .calculatePercent(savedPos, totalDur);

                            viewHolder.percentText.setText("" + percent);

                            // Same season parsing and zero padding as the refresh shortcut, so
                            // "Season 12" with episode "3" shows "S12 E03".
                            String season = seasonName.split(" ")[1];
                            String sStr = (Integer.parseInt(season) < 10 ? "0" : "") + season;
                            String eStr = (Integer.parseInt(episodeNumber) < 10 ? "0" : "")
                                    + episodeNumber;
                            viewHolder.seasonEpisodeText.setText(
                                    "S" + sStr + " E" + eStr);

                            viewHolder.seriesProgressLayout.setVisibility(View.VISIBLE);
                            viewHolder.progressIndicator.setProgress(percent, false);
                        }
                    } else {
                        viewHolder.seriesProgressLayout.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.seriesProgressLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                viewHolder.seriesProgressLayout.setVisibility(View.GONE);
                e.printStackTrace();
            }

            // New icon: shown when the air date is less than six days ago, or always at view level 0
            try {
                int newIconVis;
                // A viewLevel of 0 always shows the badge, and a null air date hides it. Otherwise
                // an episode aired fewer than six days ago, as counted by keyHelper.daysBetween
                // against today in the activity's dateFormat, shows it.
                if (((TvSeriesGridActivity)activity).viewLevel == 0) {
                    newIconVis = View.VISIBLE;
                } else if (episode.airDate == null) {
                    newIconVis = View.GONE;
                } else {
                    String today = ((TvSeriesGridActivity)activity).dateFormat
                            .format(Calendar.getInstance(Locale.ENGLISH).getTime());
                    long diffDays = ((TvSeriesGridActivity)activity).keyHelper
                            .daysBetween(episode.airDate, today,
                                    ((TvSeriesGridActivity)activity).dateFormat);
                    newIconVis = diffDays < 6L ? View.VISIBLE : View.GONE;
                }
                viewHolder.newIconText.setVisibility(newIconVis);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Favourite icon
            try {
                // Same favourite rule as the refresh shortcut, recomputed here on a full bind.
                boolean isFav = ((TvSeriesGridActivity)activity).favouritesStore != null
                        && !((TvSeriesGridActivity)activity).historyItems.isEmpty()
                        && ((TvSeriesGridActivity)activity).historyItems.contains(episode.id);

                viewHolder.favIcon.setVisibility(isFav ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each case returns, so the plain switch never falls through. The layout is chosen only from
     * type and AppConfig.isTv, because the view type is just the position.
     */
    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        LayoutInflater layoutInflater;
        switch(this.type) {
            case 0: {
                layoutInflater = LayoutInflater.from(this.context);

                // The parent is passed so the root view's layout params are resolved, with
                // attachToRoot false because the RecyclerView adds the view itself.
                View view = layoutInflater.inflate(R.layout.cast_layout_classic_mobile, recyclerView, false);
                return new CastViewHolder(this, view);
            }
            case 1: {

                // On TV the movie grid uses the 320 variant of the section layout, and elsewhere
                // the standard one. Both are bound by MovieViewHolder.
                if (AppConfig.isTv) {

                    layoutInflater = LayoutInflater.from(this.context);

                    View view = layoutInflater.inflate(R.layout.poster_design_classic_section_320, recyclerView, false);

                    return new MovieViewHolder(this, view);
                } else {

                    layoutInflater = LayoutInflater.from(this.context);

                    View view = layoutInflater.inflate(R.layout.poster_design_classic_section, recyclerView, false);

                    return new MovieViewHolder(this, view);
                }
            }
            default: {
                LayoutInflater inflater;

                // The series grid picks the TV or the mobile section layout, and both are bound by
                // PosterViewHolder2.
                if (AppConfig.isTv) {
                    inflater = LayoutInflater.from(this.context);

                    View v = inflater.inflate(R.layout.poster_design_classic_s_section_tv, recyclerView, false);

                    return new PosterViewHolder2(this, v);
                }

                inflater = LayoutInflater.from(this.context);

                View v = inflater.inflate(R.layout.poster_design_classic_s_section, recyclerView, false);

                return new PosterViewHolder2(this, v);
            }
        }
    }
}
