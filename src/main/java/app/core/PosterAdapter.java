/*
 * Binds the activity's visibleSeries to poster cards and reads all data from the owning activity.
 * Fields such as selectedIndex, favouriteChanged, seriesTitles, progressCache and metadataStore
 * decide which extras a card shows. Each bind first hides the new and selected badges. It then
 * takes one of two paths: for the selected row after a favourite change it fills only the detail
 * panel, and otherwise it fills the whole card with title, year, logo backdrop, rating, poster,
 * watch progress and badges. Most steps sit in their own try, so one failing field still leaves
 * the rest of the card filled.
 */
package app.core;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Vector;

public final class PosterAdapter extends BaseRecyclerAdapter {
    /**
     * The adapter keeps no list of its own; counts and binds read the activity's fields at the
     * moment they run.
     */
    public final CSMRlox23 activity;

    public PosterAdapter(CSMRlox23 categoryActivity) {
        this.activity = categoryActivity;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        // TV builds inflate a separate layout, which goes into the same holder type.
        if (AppConstants.isTv) {
            return new LeanbackSeriesHolder(this, LayoutInflater.from(activity).inflate(R.layout.poster_design_classic_s_section_tv, parent, false));
        } else {
            return new LeanbackSeriesHolder(this, LayoutInflater.from(activity).inflate(R.layout.poster_design_classic_s_section, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        final LeanbackSeriesHolder viewHolder = (LeanbackSeriesHolder) holder;

        View view = viewHolder.newBadge;
        CSMRlox23 categoryActivity = activity;
        ImageView imageView = viewHolder.backgroundView;
        TextView textViewTitle = viewHolder.titleView;
        TextView textYear = viewHolder.yearView;
        TextView textRating = viewHolder.imdbView;
        ImageView imageViewSelectedBadge = viewHolder.selectedBadge;
        try {
            // The new badge starts hidden, and only the age check near the end shows it again, so
            // every return before that check leaves it GONE.
            view.setVisibility(View.GONE);
            imageViewSelectedBadge.setVisibility(View.GONE);
            // A missing or empty list leaves the card with both badges hidden and nothing else
            // filled.
            if (categoryActivity.visibleSeries == null) return;
            if (categoryActivity.visibleSeries.isEmpty()) return;

            Vector series = categoryActivity.visibleSeries;
            SeriesItem item = (SeriesItem) series.get(position);

            boolean viewDetail = categoryActivity.favouriteChanged;
            Vector<String> selectedIdsList = categoryActivity.seriesTitles;
            TextView textEpisode = viewHolder.episodeText;
            TextView textViewPercent = viewHolder.progressLabel;
            ProgressBar progressBar = viewHolder.progressBar;
            View viewDetailSection = viewHolder.detailView;
            View viewDetailProgress = viewHolder.progressRow;
            // This branch runs only when a favourite change is pending, this row is the selected
            // one and filtering is on. It refreshes just the detail panel, the selected badge and
            // the progress row.
            if (viewDetail && categoryActivity.selectedIndex == position && categoryActivity.isFiltering) { // To Show list details
                viewDetailSection.setVisibility(View.VISIBLE);
                try {
                    // The selected badge shows when seriesTitles holds the item id; an empty list
                    // hides it.
                    imageViewSelectedBadge.setVisibility(selectedIdsList.isEmpty() ? View.GONE : selectedIdsList.contains(item.id) ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    viewDetailProgress.setVisibility(View.GONE);
                    String season = categoryActivity.metadataStore.getSeason(item.title);
                    String episode = categoryActivity.metadataStore.getEpisode(item.title);
                    // Progress shows only when the cache exists, season and episode are neither
                    // null nor the text null, and the cache holds the key.
                    if (categoryActivity.progressCache != null && season != null && episode != null && !season.equals("null") && !episode.equals("null")) {
                        // The key joins title, season and episode with no separator: title Dark,
                        // season 2, episode 5 gives Dark25.
                        String key = (item.title) + season + episode;
                        if (categoryActivity.progressCache.keys().contains(key)) {
                            if (!season.isEmpty() && !episode.isEmpty()) {
                                long tempPos = Long.parseLong(categoryActivity.progressCache.getPosition(key));
                                long tempDur = Long.parseLong(categoryActivity.progressCache.getDuration(key));
                                int progress = categoryActivity.appConfig.getProgressPercent(tempPos, tempDur);
                                progressBar.setProgress(progress, true);
                                textViewPercent.setText(progress + "");
                                // Numbers under 10 get a leading zero, so season 2 episode 5 reads
                                // S02 E05 and season 12 reads S12; a non-numeric value throws, and
                                // the catch hides the row.
                                textEpisode.setText("S" + (Integer.parseInt(season) < 10 ? "0" : "") + season + " E" + (Integer.parseInt(episode) < 10 ? "0" : "") + episode);
                                viewDetailProgress.setVisibility(View.VISIBLE);
                            } else
                                viewDetailProgress.setVisibility(View.GONE);
                        } else
                            viewDetailProgress.setVisibility(View.GONE);
                    } else
                        viewDetailProgress.setVisibility(View.GONE);
                } catch (Exception e) {
                    viewDetailProgress.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                // Clearing the flag means one bind uses up each favourite change. The return skips
                // the title, poster and every other field of this card.
                categoryActivity.favouriteChanged = false;
                return;
            } // !Show details
            // Off the detail path the panel is INVISIBLE, not GONE, so it keeps its space in the
            // layout.
            viewDetailSection.setVisibility(View.INVISIBLE);
            if (item == null) return;

            try {
                textViewTitle.setText(item.title);
            } catch (Exception e) {
                textViewTitle.setText(categoryActivity.getResources().getString(R.string.no_information));
                e.printStackTrace();
            }
            try {
                // The year comes from the activity, not the item, and only its first four
                // characters are kept. The no_information and N/A texts show N/A, and so does a
                // shorter value, through the catch.
                textYear.setText(categoryActivity.releaseYear != null && !categoryActivity.releaseYear.isEmpty() && !categoryActivity.releaseYear.equals(categoryActivity.getResources().getString(R.string.no_information)) && !categoryActivity.releaseYear.equals(categoryActivity.getResources().getString(R.string.N_A_string)) ? categoryActivity.releaseYear.substring(0, 4) : categoryActivity.getResources().getString(R.string.N_A_string));
            } catch (Exception e) {
                textYear.setText(categoryActivity.getResources().getString(R.string.N_A_string));
                e.printStackTrace();
            }
            try {
                String url = categoryActivity.logoUrl1;
                View backdrop = viewHolder.backdropContainer;
                ImageView backdropImage = viewHolder.backdropImage;
                // The logo backdrop shows only when logoUrl1 is non-empty and loads at a fixed 150
                // by 41 size; otherwise both the container and the image are hidden.
                if (url != null && !url.isEmpty()) {
                    backdrop.setVisibility(View.VISIBLE);
                    backdropImage.setVisibility(View.VISIBLE);
                    com.bumptech.glide.a.c(categoryActivity).b(categoryActivity).o(categoryActivity.logoUrl1)
                            .override(150, 41)
                            .into(backdropImage);
                } else {
                    backdrop.setVisibility(View.GONE);
                    backdropImage.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // a failing backdrop is silently ignored
            }

            if (position == categoryActivity.selectedIndex && viewHolder.newBadge.getVisibility() == View.VISIBLE) {
                viewDetailSection.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.FadeOut).duration(0).repeat(0).playOn(viewDetailSection);
                YoYo.with(Techniques.FadeIn).duration(2000).repeat(0).playOn(viewDetailSection);
            }
            try {
                // The field shows IMDb- followed by imdbId; a null id or the text N/A leaves it
                // blank.
                if (item.imdbId != null && !item.imdbId.equals("N/A"))
                    textRating.setText("IMDb-" + item.imdbId);
                else textRating.setText("");
            } catch (Exception e) {
                textRating.setText("");
                e.printStackTrace();
            }
            try {
                // The poster request shows the gradient placeholder while it loads and attaches a
                // mode-1 ClickListenerFactory listener that holds this holder. If building the
                // request throws, the same gradient is set as the image background.
                y12 glideReq = com.bumptech.glide.a.c(categoryActivity)
                        .b(categoryActivity).o(item.posterUrl);
                glideReq.S = g50.b(400);
                glideReq = glideReq.e(d40.c).placeholder(R.drawable.gradient_noimage);
                glideReq.listener(new ClickListenerFactory(1, this, viewHolder));
                glideReq.into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
                imageView.setBackground(categoryActivity.getResources().getDrawable(R.drawable.gradient_noimage));
            }
            // This is the same lookup as the detail branch, except that a cached key with an empty
            // season or episode leaves the row GONE from the line below.
            try {
                viewDetailProgress.setVisibility(View.GONE);
                String season = categoryActivity.metadataStore.getSeason(item.title);
                String episode = categoryActivity.metadataStore.getEpisode(item.title);
                if (categoryActivity.progressCache != null && season != null && episode != null && !season.equals("null") && !episode.equals("null")) {
                    String key = (item.title) + season + episode;
                    if (categoryActivity.progressCache.keys().contains(key)) {
                        if (!season.isEmpty() && !episode.isEmpty()) {
                            long tempPos = Long.parseLong(categoryActivity.progressCache.getPosition(key));
                            long tempDur = Long.parseLong(categoryActivity.progressCache.getDuration(key));
                            int progress = categoryActivity.appConfig.getProgressPercent(tempPos, tempDur);
                            progressBar.setProgress(progress, true);
                            textViewPercent.setText(progress + "");
                            textEpisode.setText("S" + (Integer.parseInt(season) < 10 ? "0" : "") + season + " E" + (Integer.parseInt(episode) < 10 ? "0" : "") + episode);
                            viewDetailProgress.setVisibility(View.VISIBLE);
                        }
                    } else
                        viewDetailProgress.setVisibility(View.GONE);
                } else viewDetailProgress.setVisibility(View.GONE);
            } catch (Exception e) {
                viewDetailProgress.setVisibility(View.GONE);
                e.printStackTrace();
            }
            try {
                if (item.timestamp != null) {
                    Calendar dateIntToJava = Calendar.getInstance(Locale.ENGLISH);
                    SimpleDateFormat dateFormat = categoryActivity.dateFormat;
                    String today = dateFormat.format(dateIntToJava.getTime());
                    // The timestamp holds seconds, so it is multiplied by 1000 for milliseconds.
                    // The item time uses the fixed yyyy-MM-dd HH:mm:ss pattern, while today uses
                    // the activity's dateFormat.
                    dateIntToJava.setTimeInMillis(Long.parseLong(item.timestamp) * 1000);
                    String itemDate = android.text.format.DateFormat.format("yyyy-MM-dd HH:mm:ss", dateIntToJava).toString();
                    long newDays = categoryActivity.dateUtils.daysBetween(itemDate, today, dateFormat);
                    // The new badge shows only when daysBetween gives under 6. A null timestamp
                    // hides it, and a parse failure leaves it GONE from the top.
                    view.setVisibility(newDays < 6 ? View.VISIBLE : View.GONE);
                } else view.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // By operator precedence, favourite mode alone shows the selected badge on every card;
            // otherwise the item id must be in a non-empty seriesTitles.
            imageViewSelectedBadge.setVisibility(((categoryActivity.isFavouriteMode) || (!series.isEmpty()) && (!selectedIdsList.isEmpty()) && (selectedIdsList.contains(item.id))) ? View.VISIBLE : View.GONE);
            // The focused poster, rebound once its details have arrived, shows them.
            if (viewHolder.itemView.hasFocus()) {
                viewHolder.itemView.getOnFocusChangeListener().onFocusChange(viewHolder.itemView, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final int getItemCount() {
        // The count comes from the same activity list that onBindViewHolder indexes.
        return activity.visibleSeries.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position reports its own view type, equal to the position.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so an id follows the slot rather than the series in it.
        return position;
    }
}
