/*
 * Updates the series screens' focus state when a poster, list or row item gains or loses focus. On
 * focus gain it shows the item's selector, info icon, scrolling title and focus border, then
 * writes the item, its adapter position and a "position/total" counter into the owning activity.
 * On focus loss it hides those decorations and leaves the activity state as it is. onFocusChange
 * switches on kind: cases 0 and 3 run inline, and the rest go to updateGridFocus, updateOneFocus
 * or updateRowItemFocus. The grid and one-list paths read activity flags (needsRefresh or
 * panelBusy, and whether a sample poster is visible) to decide whether to reset the background and
 * post the activity's retry or status runnable 100 ms later. Kind 1 can also queue the next page
 * of episodes when focus nears the end of what is loaded.
 */
package app.core;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.TvSeriesGridActivity;
import com.torlarex.f2classic.TvSeriesOneActivity;

import java.util.HashMap;
import java.util.Objects;

/**
 * Focus listener shared by several holder types. kind picks the holder cast and the activity state
 * to update: 0 GridItemHolder over favouriteSeries, 1 PosterViewHolder2, 2 OneItemHolder, 3
 * RowItemHolder, and any other value RowItemHolder. If holder does not match kind, the cast
 * throws inside a try, so the error is only logged and no state changes.
 */
public final class TvFocusListener implements View.OnFocusChangeListener {
    /**
     * Selects the branch in onFocusChange. It is fixed at construction, so one listener always
     * handles one holder type.
     */
    public final int kind;
    /**
     * The holder is cast to the concrete type at every use rather than once. A holder of the wrong
     * type therefore throws on first access, inside the surrounding try.
     */
    public final BaseViewHolder holder;

    /**
     * Only stores its arguments. Nothing checks that the holder matches kind, so a mismatch shows
     * up only when focus changes.
     */
    public TvFocusListener(int i, BaseViewHolder baseViewHolder) {
        this.kind = i;
        this.holder = baseViewHolder;
    }

    /**
     * Handles kind 1: a PosterViewHolder2 whose listener belongs to a TvSeriesGridActivity. The
     * focused episode is taken from the listener's CategoryFilter.episodes, and the counter and
     * paging depend on the activity's viewLevel.
     */
    private void updateGridFocus(boolean z) {
        TextView textView;
        StringBuilder sb;
        try {
            // The cast comes before the focus test, so a wrong holder type fails for both gain and
            // loss. In that case only the stack trace is printed.
            PosterViewHolder2 posterViewHolder2 = (PosterViewHolder2) this.holder;
            if (z) {
                posterViewHolder2.selectorView.setVisibility(View.VISIBLE);
                ((PosterViewHolder2) this.holder).infoIcon.setVisibility(View.VISIBLE);
                ((PosterViewHolder2) this.holder).posterNameText.setVisibility(View.VISIBLE);
                ((PosterViewHolder2) this.holder).posterNameText.setSelected(true);
                ((PosterViewHolder2) this.holder).mainLayout.setBackground(PermissionUtils.getFocusBorderDrawable((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity));
                // -1 means the holder currently has no adapter position. The decorations above are
                // then already shown, but the method returns without touching any activity state.
                int bindingAdapterPosition = ((PosterViewHolder2) this.holder).getAdapterPosition();
                if (bindingAdapterPosition != -1) {
                    // Indexes episodes by adapter position, so the listener's items and the
                    // category's episodes must line up. An out-of-range index throws to the outer
                    // catch, which leaves the highlight on and the selection unchanged.
                    Episode episode = (Episode) ((CategoryFilter) ((PosterViewHolder2) this.holder).listener.data).episodes.get(bindingAdapterPosition);
                    // With needsRefresh false, the cached TV id and release year are cleared and
                    // the date label is blanked, so the previous item's details are not shown for
                    // this one. With needsRefresh true, the bottom info is shown and filled from
                    // the activity's cached values if details are on screen.
                    if (!((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).needsRefresh) {
                        ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).currentTvId = "";
                        ((PosterViewHolder2) this.holder).releaseDateText.setText("");
                        ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).releaseYear = "";
                    } else {
                        ((PosterViewHolder2) this.holder).bottomInfoLayout.setVisibility(View.VISIBLE);
                        if (((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).isDetailShown) {
                            try {
                                // Shows the first four characters, so "2019-04-05" becomes "2019".
                                // An empty value or either placeholder string shows N/A. A null
                                // releaseYear, or one shorter than four characters, throws, and
                                // the catch below also shows N/A.
                                if (!((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).releaseYear.isEmpty() && !((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).releaseYear.equals(((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).getResources().getString(R.string.no_information)) && !((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).releaseYear.equals(((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).getResources().getString(R.string.N_A_string))) {
                                    ((PosterViewHolder2) this.holder).releaseDateText.setText(((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).releaseYear.substring(0, 4));
                                } else {
                                    ((PosterViewHolder2) this.holder).releaseDateText.setText(((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).getResources().getString(R.string.N_A_string));
                                }
                            } catch (Exception e) {
                                ((PosterViewHolder2) this.holder).releaseDateText.setText(((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).getResources().getString(R.string.N_A_string));
                                e.printStackTrace();
                            }
                            try {
                                // A null or empty logo URL hides both logo views. Any exception
                                // while loading the logo is swallowed without a trace, and the
                                // method goes on.
                                if (((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).netLogo1Url == null || ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).netLogo1Url.isEmpty()) {
                                    ((PosterViewHolder2) this.holder).logoRound.setVisibility(View.GONE);
                                    ((PosterViewHolder2) this.holder).logoPoster.setVisibility(View.GONE);
                                } else {
                                    ((PosterViewHolder2) this.holder).logoRound.setVisibility(View.VISIBLE);
                                    ((PosterViewHolder2) this.holder).logoPoster.setVisibility(View.VISIBLE);
                                    // The logo is requested at 150 by 41 pixels. Glide is bound to
                                    // the activity, so the request follows that activity's
                                    // lifecycle.
                                    com.bumptech.glide.Glide.with((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).load(((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).netLogo1Url).override(150, 41).into(((PosterViewHolder2) this.holder).logoPoster);
                                }
                            } catch (Exception unused) {
                            }
                        }
                    }
                    ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).currentSeries = episode;
                    ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).currentCategory = (CategoryFilter) ((PosterViewHolder2) this.holder).listener.data;
                    ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).indexToSelect = bindingAdapterPosition;
                    // Builds the counter. At viewLevel 0 it is the grid's selected position plus
                    // one over the listener's item count. At other levels it is this holder's
                    // position plus one over the category's totalCount, with the same text whether
                    // or not the category is paginated. Example: position 4 with totalCount 120
                    // gives "5/120".
                    if (((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).viewLevel == 0) {
                        textView = ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).countText;
                        sb = new StringBuilder();
                        // This numerator comes from channelGridView's selection, not from
                        // bindingAdapterPosition, so it follows the grid's own idea of what is
                        // selected.
                        sb.append(((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).channelGridView.getSelectedPosition() + 1);
                        sb.append("/");
                        sb.append(((PosterViewHolder2) this.holder).listener.getItemCount());
                    } else if (((CategoryFilter) ((PosterViewHolder2) this.holder).listener.data).paginated) {
                        textView = ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).countText;
                        sb = new StringBuilder();
                        sb.append(bindingAdapterPosition + 1);
                        sb.append("/");
                        sb.append(((CategoryFilter) ((PosterViewHolder2) this.holder).listener.data).totalCount);
                    } else {
                        textView = ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).countText;
                        sb = new StringBuilder();
                        sb.append(bindingAdapterPosition + 1);
                        sb.append("/");
                        sb.append(((CategoryFilter) ((PosterViewHolder2) this.holder).listener.data).totalCount);
                    }
                    // Sets the counter text built in whichever branch ran.
                    textView.setText(sb.toString());
                    ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).isGridMode = true;
                    // The static registry receives the same episode and category as the activity,
                    // so code reading CategoryRegistry sees the current focus.
                    CategoryRegistry.currentEpisode = episode;
                    CategoryRegistry.currentCategory = (CategoryFilter) ((PosterViewHolder2) this.holder).listener.data;
                    // Items left after the focused one; near the end the next page is requested
                    int itemCount = (((PosterViewHolder2) this.holder).listener.getItemCount() - (bindingAdapterPosition + 1));
                    // At viewLevel 0, another page is requested only if at most 2 × episodeCount
                    // items remain, isNoContent and autoSelectEnabled are set, and at least
                    // episodeCount items are loaded. Example: episodeCount 20 and 60 items, focus
                    // at index 20, leaves 39 remaining, which is at most 40, so a request is made.
                    if (((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).viewLevel == 0) {
                        // currentPage is incremented first, so with currentPage 2 the call passes
                        // 3 and 4. isNoContent is cleared so that later focus moves do not queue
                        // the same page again until it is set back.
                        if (itemCount <= ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).episodeCount * 2 && ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).isNoContent && ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).autoSelectEnabled && (((PosterViewHolder2) this.holder).listener.getItemCount() >= ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).episodeCount)) {
                            ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).currentPage++;
                            ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).isNoContent = false;
                            ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).queueDownload((CategoryFilter) ((PosterViewHolder2) this.holder).listener.data, ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).currentPage, ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).currentPage + 1);
                        }
                    } else if (itemCount <= ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).episodeCount * 2 && ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).isNoContent && (((CategoryFilter) ((PosterViewHolder2) this.holder).listener.data).totalCount > ((CategoryFilter) ((PosterViewHolder2) this.holder).listener.data).episodes.size()) && (((CategoryFilter) ((PosterViewHolder2) this.holder).listener.data).episodes.size() >= ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).episodeCount)) {
                        ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).isNoContent = false;
                        ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).currentPage++;
                        ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).queueDownload((CategoryFilter) ((PosterViewHolder2) this.holder).listener.data, ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).currentPage, ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).currentPage + 1);
                    }
                    // A visible sample poster means a reload was already
                    // scheduled, so only lastEventTime is refreshed and no second retryTask is
                    // posted.
                    if (((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).samplePosterImage.getVisibility() == View.VISIBLE) {
                        ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).lastEventTime = SystemClock.uptimeMillis();
                        // The early return skips the needsRefresh handling, so a pending
                        // needsRefresh stays set while the sample poster is showing.
                        return;
                    } else if (!((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).needsRefresh) {
                        // Reached only with the sample poster hidden and needsRefresh false.
                        // isDataReady and isLoadingDetails are cleared together with the
                        // background reset.
                        com.bumptech.glide.Glide.with((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).load(R.drawable.try_back).centerCrop().into(((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).backImageView);
                        ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).isDataReady = false;
                        ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).isLoadingDetails = false;
                        ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).hideDescriptionAnimated();
                        // The background is reset to try_back and the description hidden before
                        // the reload, so the old item's details do not remain while new ones load.
                        // retryTask runs 100 ms later through a Handler on the current thread's
                        // looper. Making samplePosterImage visible afterwards is what the check
                        // above uses to avoid posting again.
                        new Handler().postDelayed(((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).retryTask, 100L);
                        ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).lastEventTime = SystemClock.uptimeMillis();
                        ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).samplePosterImage.setVisibility(View.VISIBLE);
                    } else {
                        ((TvSeriesGridActivity) ((PosterViewHolder2) this.holder).listener.activity).needsRefresh = false;
                        // A true needsRefresh is consumed here: it is cleared and no reload is
                        // posted, so the next focus gain takes the reload path unless the flag is
                        // set again.
                        return;
                    }
                } else {
                    // Item has no adapter position. The decorations stay shown, but nothing is
                    // stored.
                    return;
                }
            } else {
                // Focus lost. bottomInfoLayout becomes INVISIBLE and keeps its layout space, while
                // the other decorations become GONE. No activity field is changed.
                posterViewHolder2.infoIcon.setVisibility(View.GONE);
                ((PosterViewHolder2) this.holder).bottomInfoLayout.setVisibility(View.INVISIBLE);
                ((PosterViewHolder2) this.holder).selectorView.setVisibility(View.GONE);
                ((PosterViewHolder2) this.holder).posterNameText.setVisibility(View.GONE);
                ((PosterViewHolder2) this.holder).posterNameText.setSelected(false);
                ((PosterViewHolder2) this.holder).mainLayout.setBackground(null);
                return;
            }
        } catch (Exception e2) {
            // Any failure, including a ClassCastException from a holder of the wrong type, is only
            // printed. The focus change itself is never interrupted.
            e2.printStackTrace();
            return;
        }
    }

    /**
     * Handles kind 2: an OneItemHolder in a TvSeriesOneActivity. Items come from visibleSeries.
     * panelBusy plays the part that needsRefresh plays on the grid, and detailMode that of
     * isDetailShown.
     */
    private void updateOneFocus(boolean z) {
        TextView textView2;
        StringBuilder sb2;
        try {
            // Loss is handled first and hides the same decorations as the grid paths, without
            // touching activity state.
            if (!z) {
                ((OneItemHolder) this.holder).infoIcon.setVisibility(View.GONE);
                ((OneItemHolder) this.holder).bottomInfoLayout.setVisibility(View.INVISIBLE);
                ((OneItemHolder) this.holder).selectorView.setVisibility(View.GONE);
                ((OneItemHolder) this.holder).posterNameText.setVisibility(View.GONE);
                ((OneItemHolder) this.holder).posterNameText.setSelected(false);
                ((OneItemHolder) this.holder).mainLayout.setBackground(null);
                return;
            }
            ((OneItemHolder) this.holder).selectorView.setVisibility(View.VISIBLE);
            ((OneItemHolder) this.holder).infoIcon.setVisibility(View.VISIBLE);
            ((OneItemHolder) this.holder).posterNameText.setVisibility(View.VISIBLE);
            ((OneItemHolder) this.holder).posterNameText.setSelected(true);
            ((OneItemHolder) this.holder).mainLayout.setBackground(PermissionUtils.getFocusBorderDrawable((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity));
            // Reveals the long-press hint only while categoryView is set and the hint is GONE. The
            // GONE check stops the 400 ms slide to translationY 0 from restarting on every focus
            // move.
            if (((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).categoryView && ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).longPressHint.getVisibility() == View.GONE) {
                ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).longPressHint.setVisibility(View.VISIBLE);
                ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).longPressHint.animate().translationY(0.0f).setDuration(400L).setListener(null);
            }
            // The hint and the highlight above are applied even when the position turns out to be
            // -1.
            int bindingAdapterPosition = ((OneItemHolder) this.holder).getAdapterPosition();
            // Without a position there is no series to look up, so nothing further changes.
            if (bindingAdapterPosition == -1) {
                return;
            }
            // Indexes visibleSeries by adapter position. An index outside the list throws to the
            // outer catch before any selection is stored.
            SeriesItem seriesItem = ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).visibleSeries.get(bindingAdapterPosition);
            // With panelBusy false, tmdbId and releaseYear are cleared and the date label is
            // blanked. With it true, cached details are shown if detailMode is set.
            if (!((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).panelBusy) {
                ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).tmdbId = "";
                ((OneItemHolder) this.holder).releaseDateText.setText("");
                ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).releaseYear = "";
            } else {
                ((OneItemHolder) this.holder).bottomInfoLayout.setVisibility(View.VISIBLE);
                // Details are shown from the activity's cached releaseYear and logo1Url only in
                // detailMode. Otherwise just the bottom layout is made visible.
                if (((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).detailMode) {
                    try {
                        // Unlike the grid checks, null is tested here before isEmpty. A value
                        // shorter than four characters still throws at substring and falls to the
                        // catch, which shows N/A.
                        if (((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).releaseYear == null || ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).releaseYear.isEmpty() || ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).releaseYear.equals(((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).getResources().getString(R.string.no_information)) || ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).releaseYear.equals(((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).getResources().getString(R.string.N_A_string))) {
                            ((OneItemHolder) this.holder).releaseDateText.setText(((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).getResources().getString(R.string.N_A_string));
                        } else {
                            ((OneItemHolder) this.holder).releaseDateText.setText(((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).releaseYear.substring(0, 4));
                        }
                    } catch (Exception e) {
                        ((OneItemHolder) this.holder).releaseDateText.setText(((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).getResources().getString(R.string.N_A_string));
                        e.printStackTrace();
                    }
                    try {
                        // Same logo handling as the grid: nothing to load hides both views, and
                        // load failures are silently ignored.
                        if (((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).logo1Url == null || ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).logo1Url.isEmpty()) {
                            ((OneItemHolder) this.holder).logoRoundLayout.setVisibility(View.GONE);
                            ((OneItemHolder) this.holder).logoPoster.setVisibility(View.GONE);
                        } else {
                            ((OneItemHolder) this.holder).logoRoundLayout.setVisibility(View.VISIBLE);
                            ((OneItemHolder) this.holder).logoPoster.setVisibility(View.VISIBLE);
                            // 150 by 41 pixel logo, loaded with the activity as the Glide context.
                            com.bumptech.glide.Glide.with((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).load(((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).logo1Url).override(150, 41).into(((OneItemHolder) this.holder).logoPoster);
                        }
                    } catch (Exception unused) {
                    }
                }
            }
            ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).currentSeries = seriesItem;
            // The static AppData.selectedItem is set from the field just assigned, so both refer
            // to the same SeriesItem.
            AppData.selectedItem = ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).currentSeries;
            ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).savedSelection = bindingAdapterPosition;
            // The counter has its own try: if selectedCategoryIndex is out of range for
            // categoryNames, the error is printed, the counter keeps its old text and the reload
            // logic below still runs.
            try {
                // Chooses the denominator by whether the selected category name equals the my_all
                // string.
                if (((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).categoryNames.get(((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).selectedCategoryIndex).equals(((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).getResources().getString(R.string.my_all))) {
                    // When a non-empty search filter is applied, the total is the filtered list
                    // size. Example: third of 7 matches gives "3/7".
                    if (((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).searchEdit != null && ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).searchEdit.getText().toString().length() > 0) {
                        textView2 = ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).countText;
                        sb2 = new StringBuilder();
                        sb2.append(bindingAdapterPosition + 1);
                        sb2.append("/");
                        sb2.append(((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).visibleSeries.size());
                        textView2.setText(sb2.toString());
                    } else {
                        // Without a search filter the total comes from the full series map
                        HashMap map = SeriesItem.episodeMap;
                        // With a null map the counter is simply not updated.
                        if (map != null) {
                            ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).countText.setText(bindingAdapterPosition + 1 + "/" + map.size());
                        }
                    }
                } else {
                    // Any category other than my_all counts against visibleSeries. Example:
                    // position 0 of 12 gives "1/12".
                    textView2 = ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).countText;
                    sb2 = new StringBuilder();
                    sb2.append(bindingAdapterPosition + 1);
                    sb2.append("/");
                    sb2.append(((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).visibleSeries.size());
                    textView2.setText(sb2.toString());
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).searchFocused = true;
            // A visible sample poster means a status reload is already scheduled. Only
            // lastActionTime is refreshed, and panelBusy stays untouched.
            if (((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).posterSampleImage.getVisibility() == View.VISIBLE) {
                ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).lastActionTime = SystemClock.uptimeMillis();
            } else if (((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).favouritesMode) {
                // In favourites mode, no reload happens when panelBusy is set or the series id
                // matches favouriteSeriesId; Objects.equals also matches two nulls. panelBusy is
                // then cleared either way.
                if (((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).panelBusy || Objects.equals(((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).currentSeries.seriesId, ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).favouriteSeriesId)) {
                    ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).panelBusy = false;
                    return;
                }
                ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).favouriteSeriesId = "";
                // Resets the background to try_back and clears detailsLoaded and pendingRefresh
                // before fadeOutDetails hides the current description.
                com.bumptech.glide.Glide.with((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).load(R.drawable.try_back).centerCrop().into(((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).backgroundImage);
                ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).detailsLoaded = false;
                ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).pendingRefresh = false;
                ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).fadeOutDetails();
                // The no-argument Handler posts to the current thread's looper. Making
                // posterSampleImage visible right after is what the check above uses to avoid
                // posting statusRunnable twice.
                new Handler().postDelayed(((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).statusRunnable, 100L);
                ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).lastActionTime = SystemClock.uptimeMillis();
                ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).posterSampleImage.setVisibility(View.VISIBLE);
            } else if (((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).panelBusy) {
                ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).panelBusy = false;
            } else {
                // Outside favourites mode with panelBusy false, the reload runs unconditionally,
                // using the same steps as the favourites path.
                com.bumptech.glide.Glide.with((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).load(R.drawable.try_back).centerCrop().into(((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).backgroundImage);
                ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).detailsLoaded = false;
                ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).pendingRefresh = false;
                ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).fadeOutDetails();
                new Handler().postDelayed(((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).statusRunnable, 100L);
                ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).lastActionTime = SystemClock.uptimeMillis();
                ((TvSeriesOneActivity) ((OneItemHolder) this.holder).listener.activity).posterSampleImage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e3) {
            // Any failure is printed only. Steps already done, such as the highlight or the stored
            // selection, are not undone.
            e3.printStackTrace();
        }
    }

    /**
     * Used for every kind outside 0 to 3. It works on a RowItemHolder whose row.activity owns
     * selectedPosition, positionText, totalCount, infoLayout and hideRunnable.
     */
    private void updateRowItemFocus(boolean z) {
        try {
            if (z) {
                // The cast happens only on focus gain here. On loss, the cast inside
                // setForeground(null) is what fails for a holder of the wrong type.
                int bindingAdapterPosition = ((RowItemHolder) this.holder).getAdapterPosition();
                if (bindingAdapterPosition != -1) {
                    // The position and counter are stored in their own try, so a failure there
                    // still lets the focus drawable and info handling run. Example: position 0
                    // with totalCount 25 shows "1/25".
                    try {
                        ((RowItemHolder) this.holder).row.activity.selectedPosition = bindingAdapterPosition;
                        ((RowItemHolder) this.holder).row.activity.positionText.setText((bindingAdapterPosition + 1) + "/" + ((RowItemHolder) this.holder).row.activity.totalCount);
                    } catch (Exception unused) {
                    }
                    // AppConfig.isTv selects roundback_tv or roundback as focusView's foreground,
                    // which is removed again on focus loss.
                    if (AppConfig.isTv) {
                        ((RowItemHolder) this.holder).focusView.setForeground(((RowItemHolder) this.holder).row.activity.getResources().getDrawable(R.drawable.roundback_tv));
                    } else {
                        ((RowItemHolder) this.holder).focusView.setForeground(((RowItemHolder) this.holder).row.activity.getResources().getDrawable(R.drawable.roundback));
                    }
                    // Visibility of infoLayout acts as the guard. When visible, only
                    // lastActionTime is refreshed. Otherwise animating is cleared, hideRunnable is
                    // posted after 100 ms and infoLayout is shown, so later focus moves in that
                    // window post nothing more.
                    if (((RowItemHolder) this.holder).row.activity.infoLayout.getVisibility() == View.VISIBLE) {
                        ((RowItemHolder) this.holder).row.activity.lastActionTime = SystemClock.uptimeMillis();
                    } else {
                        ((RowItemHolder) this.holder).row.activity.animating = false;
                        new Handler().postDelayed(((RowItemHolder) this.holder).row.activity.hideRunnable, 100L);
                        ((RowItemHolder) this.holder).row.activity.lastActionTime = SystemClock.uptimeMillis();
                        ((RowItemHolder) this.holder).row.activity.infoLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ((RowItemHolder) this.holder).focusView.setForeground(null);
            }
        } catch (Exception e) {
            // Errors, including a wrong holder type, are printed and ignored.
            e.printStackTrace();
        }
    }

    /**
     * Called by the view system on every focus gain or loss of the item view; z is true when focus
     * is gained. The view argument itself is never read.
     */
    @Override
    public final void onFocusChange(View view, boolean z) {
        // Values 0 and 3 are handled inline, while 1, 2 and any other value call the private
        // methods. No case falls through, because every path returns.
        switch (this.kind) {
            // Kind 0: a GridItemHolder in a TvSeriesGridActivity whose items come from
            // favouriteSeries. There is no paging, and the counter's total is the listener's item
            // count.
            case 0:
                try {
                    if (z) {
                        ((GridItemHolder) this.holder).selectorView.setVisibility(View.VISIBLE);
                        ((GridItemHolder) this.holder).infoIcon.setVisibility(View.VISIBLE);
                        ((GridItemHolder) this.holder).posterNameText.setVisibility(View.VISIBLE);
                        ((GridItemHolder) this.holder).posterNameText.setSelected(true);
                        ((GridItemHolder) this.holder).mainLayout.setBackground(PermissionUtils.getFocusBorderDrawable((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity));
                        // The long-press indicator is revealed only when the listener's showBadge
                        // is set and the indicator is GONE, so the 400 ms slide does not restart
                        // on every move.
                        if (((GridItemHolder) this.holder).listener.showBadge && ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).longPressIndicatorText.getVisibility() == View.GONE) {
                            ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).longPressIndicatorText.setVisibility(View.VISIBLE);
                            ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).longPressIndicatorText.animate().translationY(0.0f).setDuration(400L).setListener(null);
                        }
                        // On -1 the highlight is shown but no selection or counter is stored.
                        int bindingAdapterPosition = ((GridItemHolder) this.holder).getAdapterPosition();
                        if (bindingAdapterPosition != -1) {
                            // Indexed by adapter position into favouriteSeries. A mismatch in size
                            // throws to the catch below.
                            Episode episode = (Episode) ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).favouriteSeries.get(bindingAdapterPosition);
                            // Same release-year and logo handling as kind 1. needsRefresh false
                            // clears the cached id and year, and true shows the cached details
                            // when isDetailShown.
                            if (!((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).needsRefresh) {
                                ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).currentTvId = "";
                                ((GridItemHolder) this.holder).releaseDateText.setText("");
                                ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).releaseYear = "";
                            } else {
                                ((GridItemHolder) this.holder).bottomInfoLayout.setVisibility(View.VISIBLE);
                                if (((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).isDetailShown) {
                                    try {
                                        // First four characters of releaseYear, or N/A for an
                                        // empty or placeholder value. A null or too-short value
                                        // throws and is shown as N/A by the catch.
                                        if (!((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).releaseYear.isEmpty() && !((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).releaseYear.equals(((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).getResources().getString(R.string.no_information)) && !((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).releaseYear.equals(((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).getResources().getString(R.string.N_A_string))) {
                                            ((GridItemHolder) this.holder).releaseDateText.setText(((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).releaseYear.substring(0, 4));
                                        } else {
                                            ((GridItemHolder) this.holder).releaseDateText.setText(((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).getResources().getString(R.string.N_A_string));
                                        }
                                    } catch (Exception e) {
                                        ((GridItemHolder) this.holder).releaseDateText.setText(((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).getResources().getString(R.string.N_A_string));
                                        e.printStackTrace();
                                    }
                                    try {
                                        // Logo views are hidden without a URL. Otherwise the logo
                                        // is loaded at 150 by 41, and any exception is dropped.
                                        if (((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).netLogo1Url == null || ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).netLogo1Url.isEmpty()) {
                                            ((GridItemHolder) this.holder).logoRound.setVisibility(View.GONE);
                                            ((GridItemHolder) this.holder).logoPoster.setVisibility(View.GONE);
                                        } else {
                                            ((GridItemHolder) this.holder).logoRound.setVisibility(View.VISIBLE);
                                            ((GridItemHolder) this.holder).logoPoster.setVisibility(View.VISIBLE);
                                            com.bumptech.glide.Glide.with((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).load(((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).netLogo1Url).override(150, 41).into(((GridItemHolder) this.holder).logoPoster);
                                        }
                                    } catch (Exception unused) {
                                    }
                                }
                            }
                            ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).currentSeries = episode;
                            ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).currentCategory = CategoryRegistry.findCategory(((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).currentSeries.categoryName);
                            ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).indexToSelect = bindingAdapterPosition;
                            // Counter is position plus one over the listener's item count.
                            // Example: index 2 of 12 favourites gives "3/12".
                            TextView textView = ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).countText;
                            textView.setText((bindingAdapterPosition + 1) + "/" + ((GridItemHolder) this.holder).listener.getItemCount());
                            ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).isGridMode = true;
                            // Unlike kind 1, the category stored here and in the registry is
                            // looked up by the episode's categoryName rather than taken from the
                            // listener's data, and it may be whatever findCategory returns for an
                            // unknown name.
                            CategoryRegistry.currentEpisode = episode;
                            CategoryRegistry.currentCategory = ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).currentCategory;
                            // A scheduled reload is already pending, so only lastEventTime is
                            // refreshed and needsRefresh is left as it is.
                            if (((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).samplePosterImage.getVisibility() == View.VISIBLE) {
                                ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).lastEventTime = SystemClock.uptimeMillis();
                                return;
                            } else if (!((GridItemHolder) this.holder).listener.showBadge) {
                                // Without the badge, a reload runs only if needsRefresh is false
                                // and the series differs from lastSeriesId. lastSeriesId is then
                                // cleared, so a match suppresses the reload just once.
                                if (!((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).needsRefresh && !Objects.equals(((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).currentSeries.seriesId, ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).lastSeriesId)) {
                                    ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).lastSeriesId = "";
                                    com.bumptech.glide.Glide.with((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).load(R.drawable.try_back).centerCrop().into(((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).backImageView);
                                    ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).isDataReady = false;
                                    ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).isLoadingDetails = false;
                                    ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).hideDescriptionAnimated();
                                    new Handler().postDelayed(((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).retryTask, 100L);
                                    ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).lastEventTime = SystemClock.uptimeMillis();
                                    ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).samplePosterImage.setVisibility(View.VISIBLE);
                                    // Reload posted. samplePosterImage is now visible, which
                                    // blocks further posts until something hides it.
                                    return;
                                }
                                ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).needsRefresh = false;
                                // Reached when needsRefresh was set or the series matched
                                // lastSeriesId. Either way needsRefresh ends up false.
                                return;
                            } else if (!((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).needsRefresh) {
                                // With the badge shown, lastSeriesId is not consulted: any focus
                                // gain with needsRefresh false resets the background and posts
                                // retryTask after 100 ms.
                                com.bumptech.glide.Glide.with((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).load(R.drawable.try_back).centerCrop().into(((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).backImageView);
                                ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).isDataReady = false;
                                ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).isLoadingDetails = false;
                                ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).hideDescriptionAnimated();
                                new Handler().postDelayed(((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).retryTask, 100L);
                                ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).lastEventTime = SystemClock.uptimeMillis();
                                ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).samplePosterImage.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                ((TvSeriesGridActivity) ((GridItemHolder) this.holder).listener.activity).needsRefresh = false;
                                // needsRefresh is consumed without a reload, as in
                                // updateGridFocus.
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        ((GridItemHolder) this.holder).infoIcon.setVisibility(View.GONE);
                        ((GridItemHolder) this.holder).bottomInfoLayout.setVisibility(View.INVISIBLE);
                        ((GridItemHolder) this.holder).selectorView.setVisibility(View.GONE);
                        ((GridItemHolder) this.holder).posterNameText.setVisibility(View.GONE);
                        ((GridItemHolder) this.holder).posterNameText.setSelected(false);
                        ((GridItemHolder) this.holder).mainLayout.setBackground(null);
                        return;
                    }
                } catch (Exception e2) {
                    // Covers a wrong holder type and index errors alike, and only prints them.
                    e2.printStackTrace();
                    return;
                }
            // Kind 1 is the paged poster grid.
            case 1:
                updateGridFocus(z);
                return;
            // Kind 2 is the single-list series screen.
            case 2:
                updateOneFocus(z);
                return;
            case 3:
                // Same logic as updateRowItemFocus, applied to a RowItemHolder.
                try {
                    if (z) {
                        int bindingAdapterPosition2 = ((RowItemHolder) this.holder).getAdapterPosition();
                        if (bindingAdapterPosition2 != -1) {
                            try {
                                ((RowItemHolder) this.holder).row.activity.selectedPosition = bindingAdapterPosition2;
                                ((RowItemHolder) this.holder).row.activity.positionText.setText((bindingAdapterPosition2 + 1) + "/" + ((RowItemHolder) this.holder).row.activity.totalCount);
                            } catch (Exception unused2) {
                            }
                            if (AppConfig.isTv) {
                                ((RowItemHolder) this.holder).focusView.setForeground(((RowItemHolder) this.holder).row.activity.getResources().getDrawable(R.drawable.roundback_tv));
                            } else {
                                ((RowItemHolder) this.holder).focusView.setForeground(((RowItemHolder) this.holder).row.activity.getResources().getDrawable(R.drawable.roundback));
                            }
                            // Same guard as in updateRowItemFocus: a visible infoLayout means
                            // hideRunnable is already pending, so only the timestamp moves.
                            if (((RowItemHolder) this.holder).row.activity.infoLayout.getVisibility() == View.VISIBLE) {
                                ((RowItemHolder) this.holder).row.activity.lastActionTime = SystemClock.uptimeMillis();
                                return;
                            } else {
                                ((RowItemHolder) this.holder).row.activity.animating = false;
                                new Handler().postDelayed(((RowItemHolder) this.holder).row.activity.hideRunnable, 100L);
                                ((RowItemHolder) this.holder).row.activity.lastActionTime = SystemClock.uptimeMillis();
                                ((RowItemHolder) this.holder).row.activity.infoLayout.setVisibility(View.VISIBLE);
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        ((RowItemHolder) this.holder).focusView.setForeground(null);
                        return;
                    }
                } catch (Exception e22) {
                    e22.printStackTrace();
                    return;
                }
            // Any unlisted kind is treated as a row item, so a mistyped kind still runs the row
            // logic, and its cast fails inside a try.
            default:
                updateRowItemFocus(z);
                return;
        }
    }
}
