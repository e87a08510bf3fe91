/*
 * Binds one RecyclerView section of cards for three different screens, chosen by sectionType: 0
 * reads channels from a CUPSMwax43 screen, 1 reads movies from a MoviesOneActivity, and any other
 * value reads series from a TvSeriesOneActivity. The host screen owns all list data, favourite
 * ids, watch-progress stores, date format and refresh flags. The methods that read data cast host
 * to the type that matches sectionType, so the two must agree. getItemCount and the bind methods
 * index the same host list, and onCreateViewHolder picks a TV or phone layout for each section.
 * Movie and series binds first hide the card, then fill title, year, rating, poster, watch
 * progress and the recently-added label, and finish with the favourite badge; a one-shot flag on
 * the host can cut a bind down to a progress refresh.
 */
package app.core;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.CUPSMwax43;
import com.torlarex.f2classic.MoviesOneActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.TvSeriesOneActivity;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * sectionType is final, so one adapter instance serves one kind of list for its whole life, and
 * every switch below picks the same branch on each call.
 */
public final class ContentSectionAdapter
extends BaseRecyclerAdapter {

    // 0 = catch-up channels, 1 = movies, anything else = TV series
    public final int sectionType;
    /**
     * The screen that owns this section's data; its runtime type must match sectionType, since
     * every data read casts it to CUPSMwax43, MoviesOneActivity or TvSeriesOneActivity.
     */
    public final HostActivity host;
    /** The same screen as host; the holders' key and focus listeners read it under this name. */
    public final HostActivity activity;

    /**
     * Stores the same screen in both host and activity, so either field reads the same object;
     * sectionType then decides which list, holder type and layout every later call uses.
     */
    public ContentSectionAdapter(
            HostActivity activity,
            int sectionType) {
        this.sectionType = sectionType;
        this.host = activity;
        this.activity = activity;
    }

    /**
     * Binds a series card from TvSeriesOneActivity.visibleSeries and is reached from
     * onBindViewHolder for every sectionType other than 0 and 1. The whole body sits in one try,
     * so any exception not caught by an inner block, such as a failed cast of host, leaves the
     * card as it was reset at the top.
     */
    private void bindSeriesItem(BaseViewHolder viewHolder, final int position) {
        OneItemHolder holder = (OneItemHolder) viewHolder;
        View container = holder.container;
        ImageView posterImage = holder.posterImage;
        TextView titleText = holder.titleText;
        TextView yearText = holder.yearText;
        TextView ratingText = holder.ratingText;
        ImageView watchedBadge = holder.watchedBadge;
        try {
            // The card and badge are hidden before anything else, so a null or empty list, a null
            // item or any early return below leaves a recycled holder blank instead of showing the
            // item it held before.
            container.setVisibility(View.GONE);
            watchedBadge.setVisibility(View.GONE);
            TvSeriesOneActivity activity = (TvSeriesOneActivity) this.host;
            if (activity.visibleSeries == null) {
                return;
            }
            if (activity.visibleSeries.isEmpty()) {
                return;
            }
            // A position past the end of the list throws here; the outer catch swallows it and the
            // card stays hidden.
            SeriesItem seriesItem = activity.visibleSeries.get(position);
            ProgressBar progressBar = holder.progressBar;
            TextView episodeText = holder.episodeText;
            TextView progressValueText = holder.progressValueText;
            View progressRow = holder.progressRow;
            View progressContainer = holder.progressContainer;
            // Short refresh path: when the screen has a refresh pending, this position is its
            // saved selection and categoryView is set, only the badge and the watch progress are
            // redrawn; title, year, logo, rating and poster are not touched.
            if (activity.itemRefreshPending && activity.savedSelection == position && activity.categoryView) {
                progressRow.setVisibility(View.VISIBLE);
                try {
                    // 0 is View.VISIBLE and 8 is View.GONE, so the badge shows only when
                    // favouriteIds holds this item's seriesId.
                    int badgeVisibility = !activity.favouriteIds.isEmpty() && activity.favouriteIds.contains(seriesItem.seriesId) ? 0 : 8;
                    watchedBadge.setVisibility(badgeVisibility);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    progressContainer.setVisibility(View.GONE);
                    // The last season and episode come from playbackState by title; a null value
                    // or the literal text "null" counts as no progress and keeps the container
                    // hidden.
                    String season = activity.playbackState.seasonOf(seriesItem.title);
                    String episode = activity.playbackState.episodeOf(seriesItem.title);
                    if (activity.keyValueCache != null && season != null && episode != null
                            && !season.equals("null") && !episode.equals("null")) {
                        // progress is stored per title + season + episode
                        String key = seriesItem.title + season + episode;
                        if (activity.keyValueCache.keys().contains(key)) {
                            // Empty season or episode text skips the update and leaves the
                            // container hidden by the line above; non-numeric stored values throw
                            // and the catch hides it again.
                            if (!season.isEmpty() && !episode.isEmpty()) {
                                long watched = Long.parseLong(activity.keyValueCache.getPosition(key));
                                long total = Long.parseLong(activity.keyValueCache.getDuration(key));
                                int percent = ProgressCalculator.percent(watched, total);
                                progressValueText.setText("" + percent);
                                // Numbers below 10 get a leading zero: season "3" and episode "12"
                                // give "S03 E12", while season "10" stays "S10".
                                episodeText.setText("S" + (Integer.parseInt(season) < 10 ? "0" : "").concat(season) + " E"
                                        + (Integer.parseInt(episode) < 10 ? "0" : "").concat(episode));
                                progressContainer.setVisibility(View.VISIBLE);
                                progressBar.setProgress(percent, false);
                            }
                        } else {
                            progressContainer.setVisibility(View.GONE);
                        }
                    } else {
                        progressContainer.setVisibility(View.GONE);
                    }
                }
                catch (Exception e) {
                    progressContainer.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                // Clearing the flag means only the first matching bind after the flag is set takes
                // this path; later binds of the same position go through the full bind.
                activity.itemRefreshPending = false;
                return;
            }
            // The row stays hidden during a full bind and is shown again only by the
            // saved-selection check further down.
            progressRow.setVisibility(View.INVISIBLE);
            if (seriesItem == null) {
                return;
            }
            try {
                titleText.setText(seriesItem.title);
            }
            catch (Exception e) {
                titleText.setText(activity.getResources().getString(R.string.no_information));
                e.printStackTrace();
            }
            try {
                String year;
                // releaseYear is read from the screen, not from seriesItem, so every series card
                // shows the same year. Its first four characters are used, e.g. "2019-05-01" gives
                // "2019"; a value shorter than four characters throws, and the catch shows N/A.
                if (activity.releaseYear != null && !activity.releaseYear.isEmpty()
                        && !activity.releaseYear.equals(activity.getResources().getString(R.string.no_information))
                        && !activity.releaseYear.equals(activity.getResources().getString(R.string.N_A_string))) {
                    year = activity.releaseYear.substring(0, 4);
                } else {
                    year = activity.getResources().getString(R.string.N_A_string);
                }
                yearText.setText(year);
            }
            catch (Exception e) {
                yearText.setText(activity.getResources().getString(R.string.N_A_string));
                e.printStackTrace();
            }
            View logoContainer = holder.logoContainer;
            ImageView logoImage = holder.logoImage;
            try {
                // The logo URL is also screen-wide, so when it is set every card shows the same
                // logo, requested at 150 by 41; a null or empty URL hides both the container and
                // the image.
                if (activity.logo1Url != null && !activity.logo1Url.isEmpty()) {
                    logoContainer.setVisibility(View.VISIBLE);
                    logoImage.setVisibility(View.VISIBLE);
                    com.bumptech.glide.a.h(activity).o(activity.logo1Url).resize(150, 41).into(logoImage);
                }
                else {
                    logoContainer.setVisibility(View.GONE);
                    logoImage.setVisibility(View.GONE);
                }
            }
            catch (Exception ignored) {}
            // The progress row comes back for the saved selection only while the holder's newBadge
            // is VISIBLE.
            if (position == activity.savedSelection && holder.newBadge.getVisibility() == View.VISIBLE) {
                progressRow.setVisibility(View.VISIBLE);
            }
            try {
                String rating = seriesItem.rating;
                // A null rating or "N/A" shows empty text; any other value gets a prefix, e.g.
                // "7.8" becomes "IMDb-7.8".
                if (rating != null && !rating.equals("N/A")) {
                    ratingText.setText("IMDb-" + seriesItem.rating);
                } else {
                    ratingText.setText("");
                }
            }
            catch (Exception e) {
                ratingText.setText("");
                e.printStackTrace();
            }
            try {
                // The poster request takes the item's posterUrl, uses gradient_noimage as
                // placeholder and carries a ClickListenerFactory built from code 7, this adapter
                // and the holder; the movie bind builds the same chain with code 4.
                y12 request = com.bumptech.glide.a.h(activity).o(seriesItem.posterUrl);
                request.S = g50.b(400);
                y12 posterRequest = request.e(d40.c)
                        .placeholder(R.drawable.gradient_noimage);
                posterRequest.addListener(new ClickListenerFactory(7, this, holder));
                posterRequest.into(posterImage);
            }
            catch (Exception e) {
                // If building or starting the request throws, the gradient drawable is set as the
                // view background so the card is not left empty.
                e.printStackTrace();
                posterImage.setBackground(activity.getResources().getDrawable(R.drawable.gradient_noimage));
            }
            // The same progress lookup as the short path, run on every full bind, so the container
            // is hidden whenever no matching stored progress exists.
            try {
                progressContainer.setVisibility(View.GONE);
                String season = activity.playbackState.seasonOf(seriesItem.title);
                String episode = activity.playbackState.episodeOf(seriesItem.title);
                if (activity.keyValueCache != null && season != null && episode != null
                        && !season.equals("null") && !episode.equals("null")) {
                    // Progress is stored under title, season and episode joined as text, e.g.
                    // title "Dark", season "1" and episode "3" give the key "Dark13".
                    String key = seriesItem.title + season + episode;
                    if (activity.keyValueCache.keys().contains(key)) {
                        if (!season.isEmpty() && !episode.isEmpty()) {
                            long watched = Long.parseLong(activity.keyValueCache.getPosition(key));
                            long total = Long.parseLong(activity.keyValueCache.getDuration(key));
                            int percent = ProgressCalculator.percent(watched, total);
                            progressValueText.setText("" + percent);
                            episodeText.setText("S" + (Integer.parseInt(season) < 10 ? "0" : "").concat(season) + " E"
                                    + (Integer.parseInt(episode) < 10 ? "0" : "").concat(episode));
                            progressContainer.setVisibility(View.VISIBLE);
                            progressBar.setProgress(percent, false);
                        }
                    } else {
                        progressContainer.setVisibility(View.GONE);
                    }
                } else {
                    progressContainer.setVisibility(View.GONE);
                }
            }
            catch (Exception e) {
                progressContainer.setVisibility(View.GONE);
                e.printStackTrace();
            }
            try {
                int visibility;
                // Category index 0 always shows the container, which the reset at the top hid; any
                // other category shows it only for recently added items, and a null airTimestamp
                // gives 8 (GONE).
                if (activity.selectedCategoryIndex != 0) {
                    if (seriesItem.airTimestamp != null) {
                        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                        String now = activity.dateFormat.format(calendar.getTime());
                        // airTimestamp holds seconds, so it is multiplied by 1000 to get
                        // milliseconds. The added time is written with the fixed pattern
                        // yyyy-MM-dd HH:mm:ss and now with the screen's dateFormat, both go to
                        // DateUtils2.timeDifference with that format, and a result below 6 gives 0
                        // (VISIBLE). A non-numeric timestamp throws and leaves the container
                        // hidden.
                        calendar.setTimeInMillis(Long.parseLong(seriesItem.airTimestamp) * 1000L);
                        String added = DateFormat.format("yyyy-MM-dd HH:mm:ss", calendar).toString();
                        SimpleDateFormat format = activity.dateFormat;
                        // only recently added items keep the label
                        visibility = DateUtils2.timeDifference(added, now, format) < 6L ? 0 : 8;
                    } else {
                        visibility = 8;
                    }
                } else {
                    visibility = 0;
                }
                container.setVisibility(visibility);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            // In favourites mode the badge shows on every card; otherwise it shows only when
            // seriesId is in favouriteIds, e.g. with favouritesMode false and an empty
            // favouriteIds it stays hidden.
            boolean favouritesMode = activity.favouritesMode;
            if (!favouritesMode && (activity.visibleSeries.isEmpty() || activity.favouriteIds.isEmpty()
                    || !activity.favouriteIds.contains(seriesItem.seriesId))) {
                watchedBadge.setVisibility(View.GONE);
                return;
            }
            watchedBadge.setVisibility(View.VISIBLE);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Counts the same list the matching bind reads: visibleSeries for any type other than 0 or 1,
     * movieList for 1, and sampleDataChannel for 0, reached because the empty case 0 leaves the
     * switch. There is no null check, so each list must exist before the count is asked for.
     */
    @Override
    public final int getItemCount() {
        switch (this.sectionType) {
            default: {
                return ((TvSeriesOneActivity) this.host).visibleSeries.size();
            }
            case 1: {
                return ((MoviesOneActivity) this.host).movieList.size();
            }
            case 0:
        }
        return ((CUPSMwax43) this.host).sampleDataChannel.size();
    }

    /**
     * Every section returns the position itself as the item id.
     */
    @Override
    public final long getItemId(int n) {
        switch (this.sectionType) {
            default: {
                return n;
            }
            case 1: {
                return n;
            }
            case 0:
        }
        return n;
    }

    /**
     * The view type equals the position, so each position has its own type value;
     * onCreateViewHolder builds its holder from sectionType alone and never reads it.
     */
    @Override
    public final int getItemViewType(int n) {
        return n;
    }

    /**
     * Dispatches on sectionType: case 1 binds a movie card and case 0 a channel card, and each
     * returns on every path; any other value leaves the switch and goes to bindSeriesItem.
     */
    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, final int n) {
        switch (this.sectionType) {
            case 1: {
                MovieSectionHolder holder = (MovieSectionHolder) baseViewHolder;
                View root = holder.root;
                ImageView posterImage = holder.posterImage;
                TextView titleText = holder.titleText;
                TextView yearText = holder.yearText;
                TextView ratingText = holder.ratingText;
                TextView durationText = holder.durationText;
                ImageView favIcon = holder.favIcon;
                MoviesOneActivity activity;
                MovieItem movieItem;
                boolean pendingUpdate;
                try {
                    // As in the series bind, the card and icon are hidden first, so an empty list
                    // or a failed cast leaves the recycled card blank.
                    root.setVisibility(View.GONE);
                    favIcon.setVisibility(View.GONE);
                    activity = (MoviesOneActivity) this.host;
                    if (activity.movieList == null || activity.movieList.isEmpty()) {
                        return;
                    }
                    movieItem = (MovieItem) activity.movieList.get(n);
                    // listDirty is read once here and, together with savedPosition and
                    // loadingMovies, decides the short refresh path below.
                    pendingUpdate = activity.listDirty;
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                View progressRow = holder.progressRow;
                View progressContainer = holder.progressContainer;
                CircularProgressIndicator indicator = holder.indicator;
                TextView progressText = holder.progressText;
                try {
                    // Short refresh path for the saved position: only the favourite icon and watch
                    // progress are redrawn, and listDirty is cleared so the next bind of this
                    // position is a full one.
                    if (pendingUpdate && activity.savedPosition == n && activity.loadingMovies) {
                        progressRow.setVisibility(View.VISIBLE);
                        try {
                            favIcon.setVisibility(!activity.favouriteIds.isEmpty()
                                    && activity.favouriteIds.contains(movieItem.movieId) ? 0 : 8);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Movie progress is keyed by the title alone; when watchProgress is
                            // null nothing here changes, so the progress views keep whatever state
                            // the layout or an earlier bind left.
                            if (activity.watchProgress != null) {
                                if (activity.watchProgress.keys().contains(movieItem.title)) {
                                    long watched = Long.parseLong(activity.watchProgress.moviePosition(movieItem.title));
                                    long total = Long.parseLong(activity.watchProgress.movieDuration(movieItem.title));
                                    int percent = ProgressCalculator.percent(watched, total);
                                    progressContainer.setVisibility(View.VISIBLE);
                                    progressText.setVisibility(View.VISIBLE);
                                    progressText.setText("" + percent);
                                    indicator.setVisibility(View.VISIBLE);
                                    indicator.setProgress(percent, false);
                                } else {
                                    progressContainer.setVisibility(View.GONE);
                                    progressText.setVisibility(View.GONE);
                                    indicator.setVisibility(View.GONE);
                                }
                            }
                        }
                        catch (Exception e) {
                            progressContainer.setVisibility(View.GONE);
                            progressText.setVisibility(View.GONE);
                            indicator.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                        activity.listDirty = false;
                        return;
                    }
                    // INVISIBLE keeps the progress row's space so every card keeps the same
                    // height.
                    progressRow.setVisibility(View.INVISIBLE);
                    if (movieItem == null) {
                        return;
                    }
                    try {
                        titleText.setText(movieItem.title);
                    }
                    catch (Exception e) {
                        titleText.setText(activity.getResources().getString(R.string.no_information));
                        e.printStackTrace();
                    }
                    try {
                        String duration;
                        // runtime comes from the screen, so every movie card shows the same
                        // duration. Values below 60 show minutes only; others show hours and
                        // minutes, e.g. "135" gives 135 / 60 = 2 and 135 % 60 = 15, so "2h 15m". A
                        // null or non-numeric runtime throws, and the catch shows N/A.
                        if (!activity.runtime.isEmpty()
                                && !activity.runtime.equals(activity.getResources().getString(R.string.no_information))
                                && !activity.runtime.equals(activity.getResources().getString(R.string.N_A_string))) {
                            if (Integer.parseInt(activity.runtime) < 60) {
                                duration = activity.runtime + "m";
                            } else {
                                int minutes = Integer.parseInt(activity.runtime) % 60;
                                duration = Integer.parseInt(activity.runtime) / 60 + "h " + minutes + "m";
                            }
                        } else {
                            duration = activity.getResources().getString(R.string.N_A_string);
                        }
                        durationText.setText(duration);
                    }
                    catch (Exception e) {
                        durationText.setText(activity.getResources().getString(R.string.N_A_string));
                        e.printStackTrace();
                    }
                    try {
                        // movieYear is also screen-wide; its first four characters are shown, and
                        // a null value or one shorter than four characters throws, so the catch
                        // shows N/A.
                        yearText.setText(!activity.movieYear.isEmpty()
                                && !activity.movieYear.equals(activity.getResources().getString(R.string.no_information))
                                && !activity.movieYear.equals(activity.getResources().getString(R.string.N_A_string))
                                ? activity.movieYear.substring(0, 4)
                                : activity.getResources().getString(R.string.N_A_string));
                    }
                    catch (Exception e) {
                        yearText.setText(activity.getResources().getString(R.string.N_A_string));
                        e.printStackTrace();
                    }
                    // The same saved-position check as in the series bind.
                    if (n == activity.savedPosition && holder.newBadge.getVisibility() == View.VISIBLE) {
                        progressRow.setVisibility(View.VISIBLE);
                    }
                    try {
                        String rating = movieItem.rating;
                        if (rating == null || rating.equals("N/A")) {
                            ratingText.setText("");
                        } else {
                            ratingText.setText("IMDb-" + movieItem.rating);
                        }
                    }
                    catch (Exception e) {
                        ratingText.setText("");
                        e.printStackTrace();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    // If this request throws, the catch sets the gradient background and returns
                    // only if that also fails, so progress, label and icon are still bound.
                    y12 request = com.bumptech.glide.a.h(activity).o(movieItem.posterUrl);
                    request.S = g50.b(400);
                    y12 posterRequest = request.e(d40.c)
                            .placeholder(R.drawable.gradient_noimage);
                    posterRequest.addListener(new ClickListenerFactory(4, this, holder));
                    posterRequest.into(posterImage);
                }
                catch (Exception e) {
                    try {
                        e.printStackTrace();
                        posterImage.setBackground(activity.getResources().getDrawable(R.drawable.gradient_noimage));
                    }
                    catch (Exception e1) {
                        e1.printStackTrace();
                        return;
                    }
                }
                // Full-bind progress uses the same title lookup as the short path and shows the
                // percent on both the text and the circular indicator.
                try {
                    try {
                        if (activity.watchProgress != null) {
                            if (activity.watchProgress.keys().contains(movieItem.title)) {
                                long watched = Long.parseLong(activity.watchProgress.moviePosition(movieItem.title));
                                long total = Long.parseLong(activity.watchProgress.movieDuration(movieItem.title));
                                int percent = ProgressCalculator.percent(watched, total);
                                progressContainer.setVisibility(View.VISIBLE);
                                progressText.setVisibility(View.VISIBLE);
                                progressText.setText("" + percent);
                                indicator.setVisibility(View.VISIBLE);
                                indicator.setProgress(percent, false);
                            } else {
                                progressContainer.setVisibility(View.GONE);
                                progressText.setVisibility(View.GONE);
                                indicator.setVisibility(View.GONE);
                            }
                        }
                    }
                    catch (Exception e) {
                        progressContainer.setVisibility(View.GONE);
                        progressText.setVisibility(View.GONE);
                        indicator.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                    try {
                        int visibility;
                        // root is the card itself and was hidden by the reset, so it becomes
                        // visible only here: always in category 0, and in other categories only
                        // for items that pass the same recency test as the series bind, seconds
                        // times 1000 and a difference below 6. A null airTimestamp hides the whole
                        // card.
                        if (activity.categoryIndex != 0) {
                            if (movieItem.airTimestamp != null) {
                                Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                                String now = activity.dateFormat.format(calendar.getTime());
                                calendar.setTimeInMillis(Long.parseLong(movieItem.airTimestamp) * 1000L);
                                String added = DateFormat.format("yyyy-MM-dd HH:mm:ss", calendar).toString();
                                SimpleDateFormat format = activity.dateFormat;
                                visibility = DateUtils2.timeDifference(added, now, format) < 6L ? 0 : 8;
                            } else {
                                visibility = 8;
                            }
                        } else {
                            visibility = 0;
                        }
                        root.setVisibility(visibility);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 8 hides and 0 shows the icon: it shows in favourites mode, or when movieId
                    // is in favouriteIds.
                    favIcon.setVisibility(!activity.favouritesMode && (activity.movieList.isEmpty()
                            || activity.favouriteIds.isEmpty() || !activity.favouriteIds.contains(movieItem.movieId)) ? 8 : 0);
                    return;
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 0: {
                // Channel cards bind only a logo, or the name as fallback, plus the favourite
                // icon; a null or empty list or a null entry returns with the name text and icon
                // still hidden.
                ChannelViewHolder holder = (ChannelViewHolder) baseViewHolder;
                TextView noImageText = holder.noImageText;
                ImageView channelIcon = holder.channelIcon;
                ImageView favIcon = holder.favIcon;
                try {
                    noImageText.setVisibility(View.GONE);
                    favIcon.setVisibility(View.GONE);
                    CUPSMwax43 activity = (CUPSMwax43) this.host;
                    if (activity.sampleDataChannel != null && !activity.sampleDataChannel.isEmpty()) {
                        ChannelItem channelItem = (ChannelItem) activity.sampleDataChannel.get(n);
                        if (channelItem != null) {
                            try {
                                String logoUrl = channelItem.logoUrl;
                                if (logoUrl != null && !logoUrl.isEmpty()) {
                                    // A non-empty logoUrl is requested into channelIcon with a
                                    // ChannelClick listener built from this holder and channel
                                    // item.
                                    y12 request = com.bumptech.glide.a.h(activity).o(channelItem.logoUrl);
                                    request.addListener(new ChannelClick(holder, channelItem));
                                    request.into(channelIcon);
                                } else {
                                    // no logo: show the channel name instead
                                    try {
                                        channelIcon.setVisibility(View.GONE);
                                        noImageText.setVisibility(View.VISIBLE);
                                        String name = channelItem.name;
                                        if (name != null) {
                                            noImageText.setText(name);
                                        }
                                    }
                                    catch (Exception ignored) {}
                                }
                            }
                            catch (Exception e) {
                                // If starting the logo request throws, the card shows the channel
                                // name in the same way as when there is no logo.
                                try {
                                    channelIcon.setVisibility(View.GONE);
                                    noImageText.setVisibility(View.VISIBLE);
                                    String name = channelItem.name;
                                    if (name != null) {
                                        noImageText.setText(name);
                                    }
                                }
                                catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                            // While searching, every channel shows the favourite icon. Otherwise
                            // it shows only when its streamId is in selectedDataChannel.
                            favIcon.setVisibility(!activity.isSearching
                                    && (activity.selectedDataChannel.isEmpty() || !activity.selectedDataChannel.contains(channelItem.streamId)) ? 8 : 0);
                            return;
                        }
                    }
                    return;
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
        this.bindSeriesItem(baseViewHolder, n);
    }

    /**
     * Builds the holder for this section and inflates with the host as context; when
     * AppConstants.isTv is set it picks the TV variant, which is the _tv layout for series and
     * channels and the _320 layout for movies. Passing false lets the RecyclerView attach the view
     * itself.
     */
    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        switch (this.sectionType) {
            default: {
                if (AppConstants.isTv) {
                    return new OneItemHolder(
                            this,
                            LayoutInflater.from(((TvSeriesOneActivity) this.host)).inflate(R.layout.poster_design_classic_s_section_tv, recyclerView, false)
                    );
                }
                return new OneItemHolder(
                        this,
                        LayoutInflater.from(((TvSeriesOneActivity) this.host)).inflate(R.layout.poster_design_classic_s_section, recyclerView, false)
                );
            }
            case 1: {
                if (AppConstants.isTv) {
                    return new MovieSectionHolder(
                            this,
                            LayoutInflater.from(((MoviesOneActivity) this.host)).inflate(R.layout.poster_design_classic_section_320, recyclerView, false)
                    );
                }
                return new MovieSectionHolder(
                        this,
                        LayoutInflater.from(((MoviesOneActivity) this.host)).inflate(R.layout.poster_design_classic_section, recyclerView, false)
                );
            }
            case 0:
        }
        // Type 0 reaches here through its empty case and gets a channel holder with the TV or
        // phone catch-up layout.
        if (AppConstants.isTv) {
            return new ChannelViewHolder(
                    this,
                    LayoutInflater.from(((CUPSMwax43) this.host)).inflate(R.layout.catchup_design_classic_tv, recyclerView, false)
            );
        }
        return new ChannelViewHolder(
                this,
                LayoutInflater.from(((CUPSMwax43) this.host)).inflate(R.layout.catchup_design_classic, recyclerView, false)
        );
    }
}
