/*
 * Runs one small UI job, chosen by the integer kind, on a payload whose class depends on that
 * kind, so each kind must be paired with the matching payload type or the casts in run() throw.
 * run() switches on kind. Some cases load series logos, posters, banners or thumbnails with Glide,
 * some hand a stream URL to a player activity when AppUtils.licenseStatus is 0, some restore an
 * episode grid selection, and others clear PIN fields, reset flags or hide controls. Kinds 22 and
 * 24, and every value outside 0 to 28, go to the private helpers, which update the player's
 * program guide, channel list and search results. Several cases post further runnables through a
 * new Handler, so their effects land on a later turn of the calling thread's looper.
 */
package app.core;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.M3uTvSeriesDetailActivity;
import com.torlarex.f2classic.StalkerTvSeriesDetailActivity;
import com.torlarex.f2classic.TvSeriesGridActivity;
import com.torlarex.f2classic.TvSeriesOldStalkerDetailActivity;
import com.torlarex.f2classic.TvSeriesOneActivity;
import com.torlarex.f2classic.Vivaiop64New;
import com.torlarex.f2classic.VlcM3uMoviesPlayerActivity;
import com.torlarex.f2classic.VlcNewMoviesPlayerActivity;
import com.torlarex.f2classic.VlcTvSeriesPlayerActivity;
import com.torlarex.f2classic.XExoPlayerActivity;
import com.torlarex.f2classic.XExoPlayerM3UActivity;
import com.poovam.pinedittextfield.SquarePinField;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import app.core.c40;
import app.core.d40;
import app.core.y12;

/**
 * Runs one of several UI tasks, chosen by {@code kind}, on the given payload.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); 22 and 24 call the EPG and adapter helpers, and any value
     * without its own case runs applySearchFilter.
     */
    public final int kind;
    /**
     * Read as a different type per kind: a StreamLoader for 21 to 24, a SearchTextWatcher for 1, 7
     * and the default branch, a TaskRunnable for 28, and so on.
     */
    public final Object payload;

    public TaskRunnable(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Takes a StreamLoader payload and copies its page of program items into the player's overlay
     * views. Index 0 becomes the now-playing title, time and description, indexes 1 to 4 become
     * short-EPG rows, and index 1 also fills the up-next views. It then recomputes the progress
     * bars from the first item of the current channel's own EPG, which is a separate list from the
     * loader page read above.
     */
    private void refreshShortEpg() {
        StreamLoader loaderVar = (StreamLoader) this.payload;
        XExoPlayerActivity xExoPlayerActivity = loaderVar.activity;
        ProgramListPage programListPageVar = loaderVar.page;
        xExoPlayerActivity.getClass();
        Vector vector = programListPageVar.items;
        xExoPlayerActivity.shortEpgItems.clear();
        String str = null;
        int i = 0;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        // Items are read in list order, so the page is expected to start with the program on now.
        for (ProgramItemData programItemData : (Vector<ProgramItemData>) vector) {
            // Stops after index 4, so at most five items are read and at most four rows are added
            // to shortEpgItems.
            if (i > 4) {
                break;
            }
            // The first item feeds the current-program views, and str3 keeps a one-line "start -
            // end     title" summary that is only tested at the end of the method.
            if (i == 0) {
                String str7 = programItemData.startTime + " - " + programItemData.endTime + "     " + programItemData.title;
                String str8 = programItemData.description;
                str6 = programItemData.title;
                str5 = programItemData.startTime + " - " + programItemData.endTime;
                str = str8;
                str3 = str7;
            } else {
                // Each later item becomes a row holding just its start time and title; the shared
                // list was cleared above, so rows from an earlier page do not pile up.
                xExoPlayerActivity.shortEpgItems.add(new EpgItem(programItemData.startTime, programItemData.title));
            }
            // The second item is also listed as a row and, in addition, supplies the up-next title
            // and time.
            if (1 == i) {
                str4 = programItemData.title;
                str2 = programItemData.startTime + " - " + programItemData.endTime;
            }
            i++;
        }
        // The adapter is notified once, after the loop has filled the whole list.
        xExoPlayerActivity.shortEpgAdapter.notifyDataSetChanged();
        xExoPlayerActivity.shortEpgView.invalidate();
        // An empty page leaves str6 and str5 null, so the current-program views are blanked and
        // both progress bars are reset to 0.
        if (xExoPlayerActivity.topTitleView == null || xExoPlayerActivity.topTimeView == null || str6 == null || str5 == null) {
            xExoPlayerActivity.topTitleView.setText("");
            xExoPlayerActivity.topTimeView.setText("");
            if (xExoPlayerActivity.progressBar != null) {
                xExoPlayerActivity.progressBar.setProgress(0);
            }
            if (xExoPlayerActivity.progressBar2 != null) {
                xExoPlayerActivity.progressBar2.setProgress(0);
            }
        } else {
            xExoPlayerActivity.topTitleView.setText(str6);
            xExoPlayerActivity.topTimeView.setText(str5);
        }
        // Fewer than two items leave str4 and str2 null, which blanks the up-next views.
        if (xExoPlayerActivity.nextTitleView == null || xExoPlayerActivity.nextTimeView == null || str4 == null || str2 == null) {
            xExoPlayerActivity.nextTitleView.setText("");
            xExoPlayerActivity.nextTimeView.setText("");
        } else {
            xExoPlayerActivity.nextTitleView.setText(str4);
            xExoPlayerActivity.nextTimeView.setText(str2);
        }
        // The info panel shows the same current title and time as the top bar.
        if (xExoPlayerActivity.infoTitleView == null || str6 == null || xExoPlayerActivity.infoTimeView == null || str5 == null) {
            xExoPlayerActivity.infoTitleView.setText("");
            xExoPlayerActivity.infoTimeView.setText("");
        } else {
            xExoPlayerActivity.infoTitleView.setText(str6);
            xExoPlayerActivity.infoTimeView.setText(str5);
        }
        // All three detail views receive the first item's description, not its title.
        if (xExoPlayerActivity.detailNameView == null || xExoPlayerActivity.detailDescView == null || xExoPlayerActivity.detailTitleView == null || str == null) {
            xExoPlayerActivity.detailTitleView.setText("");
            xExoPlayerActivity.detailDescView.setText("");
            xExoPlayerActivity.detailNameView.setText("");
        } else {
            xExoPlayerActivity.detailTitleView.setText(str);
            xExoPlayerActivity.detailDescView.setText(str);
            xExoPlayerActivity.detailNameView.setText(str);
        }
        // Any parse or lookup failure in this block is printed and skipped, which leaves the bars
        // at whatever value they already had.
        try {
            Channel3 channel3 = xExoPlayerActivity.currentChannel;
            if (channel3 != null) {
                ProgramListPage programListPageVar2 = channel3.epg;
                // Progress is only recomputed when the current channel has a non-empty EPG.
                if (!(programListPageVar2 == null || programListPageVar2.items.isEmpty())) {
                    Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                    xExoPlayerActivity.startTime = String.valueOf(((ProgramItemData) xExoPlayerActivity.currentChannel.epg.items.get(0)).startDate);
                    DateFormat dateFormat = xExoPlayerActivity.fullDateFormat;
                    // The current time is formatted and then parsed again with fullDateFormat, so
                    // now, start and end all go through the same format.
                    xExoPlayerActivity.nowTime = dateFormat.format(calendar.getTime());
                    xExoPlayerActivity.endTime = String.valueOf(((ProgramItemData) xExoPlayerActivity.currentChannel.epg.items.get(0)).endDate);
                    Date parse = dateFormat.parse(xExoPlayerActivity.startTime);
                    Date parse2 = dateFormat.parse(xExoPlayerActivity.nowTime);
                    Date parse3 = dateFormat.parse(xExoPlayerActivity.endTime);
                    int progress;
                    // This branch runs when the start string is PM and the current time is AM,
                    // meaning the program began before midnight and is still running after it.
                    if ((xExoPlayerActivity.startTime.contains("PM") || xExoPlayerActivity.startTime.contains("pm")) && (xExoPlayerActivity.nowTime.contains("AM") || xExoPlayerActivity.nowTime.contains("am"))) {
                        // The program started before midnight and it is now past midnight
                        long time2 = parse.getTime() - parse2.getTime();
                        // time2 is start minus now, broken into hours, minutes and seconds; any
                        // leftover milliseconds are dropped.
                        int i2 = (int) (time2 / 3600000L);
                        int i3 = (int) (time2 / 60000L) % 60;
                        long j = (int) (time2 / 1000L) % 60;
                        // Elapsed seconds are one day minus that gap. If both times parse onto the
                        // same day, a start at 11:00 PM and a current time of 1:00 AM give a gap
                        // of 22 h = 79200 s, so 86400 - 79200 = 7200 s, or two hours elapsed.
                        long seconds = 86400L - (TimeUnit.HOURS.toSeconds(i2) + TimeUnit.MINUTES.toSeconds(i3) + j);
                        // duration is multiplied by 1000 and treated as seconds, so both arguments
                        // to computeProgress are in milliseconds.
                        long j2 = ((ProgramItemData) xExoPlayerActivity.currentChannel.epg.items.get(0)).duration * 1000;
                        xExoPlayerActivity.timeHelper.getClass();
                        progress = ProgressCalculator.computeProgress(seconds * 1000L, j2);
                    } else {
                        // Elapsed time is now minus start, rebuilt from whole hours, minutes and
                        // seconds; for example, 1 h 30 min 15.4 s becomes 5415 s.
                        long time3 = parse2.getTime() - parse.getTime();
                        long seconds2 = TimeUnit.HOURS.toSeconds((int) (time3 / 3600000L)) + TimeUnit.MINUTES.toSeconds((int) (time3 / 60000L) % 60) + (int) (time3 / 1000L) % 60;
                        long time4 = parse3.getTime() - parse.getTime();
                        // The program length, end minus start, is converted the same way and then
                        // scaled back to milliseconds.
                        long seconds3 = (TimeUnit.HOURS.toSeconds((int) (time4 / 3600000L)) + TimeUnit.MINUTES.toSeconds((int) (time4 / 60000L) % 60) + (int) (time4 / 1000L) % 60) * 1000L;
                        long elapsed = seconds2 * 1000L;
                        // A negative length means the end time parsed earlier than the start,
                        // which happens when the program crosses midnight.
                        if (seconds3 >= 0L) {
                            xExoPlayerActivity.timeHelper.getClass();
                            progress = ProgressCalculator.computeProgress(elapsed, seconds3);
                        } else {
                            // The program ends after midnight
                            DateFormat dateFormat2 = xExoPlayerActivity.hourMinuteFormat;
                            Date midnightEnd = dateFormat2.parse("24:00");
                            Date midnightStart = dateFormat2.parse("00:00");
                            long time5 = midnightEnd.getTime() - parse.getTime();
                            // The length is rebuilt as (24:00 minus start) plus (end minus 00:00);
                            // a 23:00 to 01:00 program gives 1 h + 1 h = 2 h. Elapsed time is
                            // still now minus start.
                            long total = parse3.getTime() - midnightStart.getTime() + time5;
                            xExoPlayerActivity.timeHelper.getClass();
                            progress = ProgressCalculator.computeProgress(elapsed, total);
                        }
                    }
                    // Both progress bars are given the same percentage.
                    xExoPlayerActivity.progressBar.setProgress(progress);
                    xExoPlayerActivity.progressBar2.setProgress(progress);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Returns unless the loader's channel is still the one being played and the page had a
        // first item; in that case the method only writes a log line.
        if (loaderVar.channel != loaderVar.activity.currentChannel || str3 == null) {
            return;
        }
        Log.d("StalkerProtocol", "run: fetch short epg    ");
    }

    /**
     * Takes a StreamLoader payload. If the loaded channel is the row currently selected in the
     * list, the program info panel is refreshed from its EPG, or blanked and the short EPG cleared
     * when it has none. The visible list adapter is then notified so the row can redraw.
     */
    private void refreshAdapter() {
        Object obj = this.payload;
        try {
            // During a search the position is looked up in searchResults; otherwise it is looked
            // up in the current group page, because the list is showing different data in each
            // mode.
            if (((StreamLoader) obj).activity.searchActive) {
                // indexOf gives -1 for a channel that is not in the list, and that only equals the
                // selection when nothing is selected, since AdapterView reports no selection as
                // -1.
                if (((StreamLoader) obj).activity.searchResults.indexOf(((StreamLoader) obj).channel) == ((StreamLoader) obj).activity.channelListView.getSelectedItemPosition()) {
                    if (((StreamLoader) obj).channel.epg != null) {
                        ((StreamLoader) obj).activity.updateProgramInfo(((StreamLoader) obj).channel.epg);
                    } else {
                        ((StreamLoader) obj).activity.infoTitleView.setText("");
                        ((StreamLoader) obj).activity.infoTimeView.setText("");
                        ((StreamLoader) obj).activity.detailTitleView.setText("");
                        ((StreamLoader) obj).activity.infoPanel.setVisibility(View.GONE);
                        ((StreamLoader) obj).activity.shortEpgItems.clear();
                        ((StreamLoader) obj).activity.shortEpgAdapter.notifyDataSetChanged();
                    }
                }
                // In search mode fallbackAdapter is notified, and the method returns so that
                // channelGroupAdapter is not touched.
                if (((StreamLoader) obj).activity.fallbackAdapter == null) {
                    return;
                }
                ((StreamLoader) obj).activity.fallbackAdapter.notifyDataSetChanged();
                return;
            }
            if (((StreamLoader) obj).activity.channelGroupAdapter.getPage().channels.indexOf(((StreamLoader) obj).channel) == ((StreamLoader) obj).activity.channelListView.getSelectedItemPosition()) {
                if (((StreamLoader) obj).channel.epg != null) {
                    ((StreamLoader) obj).activity.updateProgramInfo(((StreamLoader) obj).channel.epg);
                } else {
                    ((StreamLoader) obj).activity.infoTitleView.setText("");
                    ((StreamLoader) obj).activity.infoTimeView.setText("");
                    ((StreamLoader) obj).activity.detailTitleView.setText("");
                    ((StreamLoader) obj).activity.infoPanel.setVisibility(View.GONE);
                    ((StreamLoader) obj).activity.shortEpgItems.clear();
                    ((StreamLoader) obj).activity.shortEpgAdapter.notifyDataSetChanged();
                }
            }
            // This null check covers only the notify call that follows it.
            if (((StreamLoader) obj).activity.channelGroupAdapter == null) {
                return;
            }
            ((StreamLoader) obj).activity.channelGroupAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a SearchTextWatcher payload whose activity is an XExoPlayerM3UActivity. The first call
     * made while isSearchDialogOpen is false only schedules kind 28, which sets the flag 300 ms
     * later, and returns without filtering. Later calls rebuild channelsInCategory from the search
     * text, reset the "(index / count)" label and move the list selection back to the top.
     */
    private void applySearchFilter() {
        Object obj = this.payload;
        try {
            // The flag works as a gate: filtering is deferred until the delayed kind-28 task has
            // set it.
            if (!((XExoPlayerM3UActivity) ((SearchTextWatcher) obj).activity).isSearchDialogOpen) {
                // Case 28 reads this task's payload as a SearchTextWatcher, so the payload here must
                // be one.
                new Handler().postDelayed(new TaskRunnable(28, this), 300L);
                return;
            }
            ((XExoPlayerM3UActivity) ((SearchTextWatcher) obj).activity).isSearchDialogOpen = true;
            ((XExoPlayerM3UActivity) ((SearchTextWatcher) obj).activity).searchQuery = ((XExoPlayerM3UActivity) ((SearchTextWatcher) obj).activity).searchEdit.getText().toString();
            // An empty query restores the full channel list of the current category rather than
            // matching every channel.
            if (((XExoPlayerM3UActivity) ((SearchTextWatcher) obj).activity).searchQuery.length() == 0) {
                ChannelGroup channelGroupVar = AppData.getGroup(((XExoPlayerM3UActivity) ((SearchTextWatcher) obj).activity).currentCategoryName);
                ((XExoPlayerM3UActivity) ((SearchTextWatcher) obj).activity).channelsInCategory.clear();
                ((XExoPlayerM3UActivity) ((SearchTextWatcher) obj).activity).channelsInCategory.addAll(channelGroupVar.channels);
            } else {
                ((XExoPlayerM3UActivity) ((SearchTextWatcher) obj).activity).channelsInCategory.clear();
                // A non-empty query scans all channels in AppData.channels, not just the current
                // category.
                for (Channel2 channelVar : (Vector<Channel2>) AppData.channels) {
                    String str = channelVar.category;
                    // A channel is kept when it has a category, that category is not rejected by
                    // isAdultCategory, and its name contains the query, with both sides
                    // lowercased; a channel with a null category is always skipped.
                    if (str != null && !((XExoPlayerM3UActivity) ((SearchTextWatcher) obj).activity).isAdultCategory(str) && channelVar.name.toLowerCase().contains(((XExoPlayerM3UActivity) ((SearchTextWatcher) obj).activity).searchQuery.toString().toLowerCase())) {
                        ((XExoPlayerM3UActivity) ((SearchTextWatcher) obj).activity).channelsInCategory.add(channelVar);
                    }
                }
            }
            // The counter is reset to the first position, so a query with 7 matches shows "(1 /
            // 7)"; a failure here is caught separately so the list still refreshes.
            try {
                ((XExoPlayerM3UActivity) ((SearchTextWatcher) obj).activity).currentChannelIndex = 1;
                ((XExoPlayerM3UActivity) ((SearchTextWatcher) obj).activity).channelCount = ((XExoPlayerM3UActivity) ((SearchTextWatcher) obj).activity).channelsInCategory.size();
                if (((XExoPlayerM3UActivity) ((SearchTextWatcher) obj).activity).channelsCountView != null) {
                    ((XExoPlayerM3UActivity) ((SearchTextWatcher) obj).activity).channelsCountView.setText("(" + ((XExoPlayerM3UActivity) ((SearchTextWatcher) obj).activity).currentChannelIndex + " / " + ((XExoPlayerM3UActivity) ((SearchTextWatcher) obj).activity).channelCount + ")");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((XExoPlayerM3UActivity) ((SearchTextWatcher) obj).activity).channelAdapter.notifyDataSetChanged();
            ((XExoPlayerM3UActivity) ((SearchTextWatcher) obj).activity).channelList.invalidate();
            ((XExoPlayerM3UActivity) ((SearchTextWatcher) obj).activity).channelList.setSelection(0);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Picks the job by kind; each case casts the payload to the type that case expects.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // fVar, read from d40.c, is passed to the logo requests in cases 0 and 6 and nowhere else.
        c40 fVar = d40.c;
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            // Loads the series logo with Glide only when the activity is visible and its current
            // series id still equals the target string, so a reply for a series the user has
            // already left is dropped.
            case 0:
                try {
                    if (((TvSeriesGridActivity) ((ResponseHandler3) obj).owner).isActivityVisible && ((TvSeriesGridActivity) ((ResponseHandler3) obj).owner).currentSeries.id.equals((String) ((ResponseHandler3) obj).target)) {
                        // The request is sized to 500 by 200, and a VisibilityController built
                        // with this task and code 16 is attached before the image is loaded into
                        // logoTopDetailView.
                        y12 request = com.bumptech.glide.a.h((TvSeriesGridActivity) ((ResponseHandler3) obj).owner).o(((TvSeriesGridActivity) ((ResponseHandler3) obj).owner).logoUrl).e(fVar).k(500, 200);
                        request.C(new VisibilityController(this, 16));
                        request.z(((TvSeriesGridActivity) ((ResponseHandler3) obj).owner).logoTopDetailView);
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            // Search-field refresh for the series grid; nothing happens unless the field is
            // enabled and focused.
            case 1:
                try {
                    if (((TvSeriesGridActivity) ((SearchTextWatcher) obj).activity).searchEdit.isEnabled() && ((TvSeriesGridActivity) ((SearchTextWatcher) obj).activity).searchEdit.hasFocus()) {
                        ((TvSeriesGridActivity) ((SearchTextWatcher) obj).activity).searchQuery = ((TvSeriesGridActivity) ((SearchTextWatcher) obj).activity).searchEdit.getText().toString();
                        // While searchSampleImage is visible, a refresh is already under way, so
                        // only the timestamp is moved forward.
                        if (((TvSeriesGridActivity) ((SearchTextWatcher) obj).activity).searchSampleImage.getVisibility() == View.VISIBLE) {
                            ((TvSeriesGridActivity) ((SearchTextWatcher) obj).activity).lastRefreshMillis = SystemClock.uptimeMillis();
                            return;
                        } else {
                            ((TvSeriesGridActivity) ((SearchTextWatcher) obj).activity).isLoadingInfo = false;
                            ((TvSeriesGridActivity) ((SearchTextWatcher) obj).activity).mainContentLayout.setVisibility(View.VISIBLE);
                            if (((TvSeriesGridActivity) ((SearchTextWatcher) obj).activity).noSearchFoundText.getVisibility() == View.VISIBLE) {
                                ((TvSeriesGridActivity) ((SearchTextWatcher) obj).activity).noSearchFoundText.setVisibility(View.GONE);
                            }
                            ((TvSeriesGridActivity) ((SearchTextWatcher) obj).activity).hideDescriptionAnimated();
                            new Handler().postDelayed(((TvSeriesGridActivity) ((SearchTextWatcher) obj).activity).fillRunnable, 100L);
                            ((TvSeriesGridActivity) ((SearchTextWatcher) obj).activity).lastRefreshMillis = SystemClock.uptimeMillis();
                            ((TvSeriesGridActivity) ((SearchTextWatcher) obj).activity).searchSampleImage.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            // Restores the grid to the episode named in StalkerTvSeriesDetailActivity.D0; a null
            // or empty value selects the first episode instead.
            case 2:
                String str = StalkerTvSeriesDetailActivity.D0;
                if (str != null && !str.isEmpty()) {
                    Log.d("TvSeriesGridAct", "lastEpisode: " + StalkerTvSeriesDetailActivity.D0);
                    // indexOf returns -1 when the name is not in seasonEpisodeNames, and that
                    // value is passed on to setSelection as it is.
                    int indexOf = ((GridHolder) obj).host.seasonEpisodeNames.indexOf(StalkerTvSeriesDetailActivity.D0);
                    StringUtil.logValue("lastEpisodeIndex: ", indexOf, "TvSeriesGridAct");
                    ((GridHolder) obj).host.episodesGridView.setSelection(indexOf);
                    ((GridHolder) obj).host.episodesGridView.requestFocus();
                } else {
                    ((GridHolder) obj).host.episodesGridView.setSelection(0);
                }
                return;
            case 3:
                try {
                    ((TvSeriesOldStalkerDetailActivity) obj).contentLayout.setVisibility(View.VISIBLE);
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            case 4:
                HomeActivity.setupWindow((TvSeriesOldStalkerDetailActivity) ((ActivityRef) obj).activity);
                return;
            // Kinds 5, 19 and 27 all clear the text of the SquarePinField held in the
            // MainController's target.
            case 5:
                ((SquarePinField) ((MainController) obj).target).getText().clear();
                return;
            // Same as kind 0 for TvSeriesOneActivity, but it matches on the series name and the
            // resumed flag, and uses listener code 18.
            case 6:
                try {
                    if (((TvSeriesOneActivity) ((ResponseHandler3) obj).owner).resumed && ((TvSeriesOneActivity) ((ResponseHandler3) obj).owner).currentSeries.name.equals((String) ((ResponseHandler3) obj).target)) {
                        y12 request = com.bumptech.glide.a.h((TvSeriesOneActivity) ((ResponseHandler3) obj).owner).o(((TvSeriesOneActivity) ((ResponseHandler3) obj).owner).pendingImageUrl).e(fVar).k(500, 200);
                        request.C(new VisibilityController(this, 18));
                        request.z(((TvSeriesOneActivity) ((ResponseHandler3) obj).owner).logoTopDetailImage);
                        return;
                    }
                    return;
                } catch (Exception e6) {
                    e6.printStackTrace();
                    return;
                }
            // Same debounce as kind 1 for TvSeriesOneActivity; it also blanks the name text and
            // posts refreshRunnable after 100 ms.
            case 7:
                try {
                    if (((TvSeriesOneActivity) ((SearchTextWatcher) obj).activity).searchEdit.isEnabled() && ((TvSeriesOneActivity) ((SearchTextWatcher) obj).activity).searchEdit.hasFocus()) {
                        ((TvSeriesOneActivity) ((SearchTextWatcher) obj).activity).lastQuery = ((TvSeriesOneActivity) ((SearchTextWatcher) obj).activity).searchEdit.getText().toString();
                        if (((TvSeriesOneActivity) ((SearchTextWatcher) obj).activity).searchSampleImage.getVisibility() == View.VISIBLE) {
                            ((TvSeriesOneActivity) ((SearchTextWatcher) obj).activity).lastTimeMs = SystemClock.uptimeMillis();
                            return;
                        } else {
                            ((TvSeriesOneActivity) ((SearchTextWatcher) obj).activity).seriesLoaded = false;
                            ((TvSeriesOneActivity) ((SearchTextWatcher) obj).activity).nameTopDetailText.setText("");
                            ((TvSeriesOneActivity) ((SearchTextWatcher) obj).activity).mainLayout.setVisibility(View.VISIBLE);
                            if (((TvSeriesOneActivity) ((SearchTextWatcher) obj).activity).noSearchFoundText.getVisibility() == View.VISIBLE) {
                                ((TvSeriesOneActivity) ((SearchTextWatcher) obj).activity).noSearchFoundText.setVisibility(View.GONE);
                            }
                            ((TvSeriesOneActivity) ((SearchTextWatcher) obj).activity).fadeOutDetails();
                            new Handler().postDelayed(((TvSeriesOneActivity) ((SearchTextWatcher) obj).activity).refreshRunnable, 100L);
                            ((TvSeriesOneActivity) ((SearchTextWatcher) obj).activity).lastTimeMs = SystemClock.uptimeMillis();
                            ((TvSeriesOneActivity) ((SearchTextWatcher) obj).activity).searchSampleImage.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    return;
                } catch (Exception e7) {
                    e7.printStackTrace();
                    return;
                }
            // Finds the resume episode by comparing episodeNum across the whole vector without
            // stopping at the first hit, so the last match wins. If episodes 2 and 5 both match,
            // index 5 is selected; with no match the index stays 0.
            case 8:
                String str2 = M3uTvSeriesDetailActivity.resumeEpisode;
                if (str2 != null && !str2.isEmpty()) {
                    Log.d("TvSeriesOneAct", "lastEpisode: " + M3uTvSeriesDetailActivity.resumeEpisode);
                    int i2 = 0;
                    for (int i3 = 0; i3 < ((TvSeriesResponseListener) obj).activity.episodesVector.size(); i3++) {
                        if (((EpisodeInfo2) ((TvSeriesResponseListener) obj).activity.episodesVector.get(i3)).episodeNum.equals(M3uTvSeriesDetailActivity.resumeEpisode)) {
                            i2 = i3;
                        }
                    }
                    StringUtil.logValue("lastEpisodeIndex: ", i2, "TvSeriesOneAct");
                    ((TvSeriesResponseListener) obj).activity.episodesGrid.setSelection(i2);
                    ((TvSeriesResponseListener) obj).activity.episodesGrid.requestFocus();
                } else {
                    ((TvSeriesResponseListener) obj).activity.episodesGrid.setSelection(0);
                }
                return;
            // Unpacks the activity, movie and URL from PlayerArgs and starts Vivaiop64New's player
            // with the movie's id, label, image and name.
            case 9:
                PlayerArgs objHolderVar = (PlayerArgs) obj;
                Vivaiop64New vivaiop64New = (Vivaiop64New) objHolderVar.activity;
                Channel3 channel3 = (Movie) objHolderVar.movie;
                String str3 = (String) objHolderVar.url;
                vivaiop64New.getClass();
                // Playback starts only when AppUtils.licenseStatus is 0, and otherwise the task does
                // nothing.
                if (AppUtils.licenseStatus == 0) {
                    // A null or empty URL falls back to the movie's own streamUrl.
                    if (str3 == null || str3.isEmpty()) {
                        str3 = channel3.streamUrl;
                    }
                    Log.d("Milo", "go to player...");
                    vivaiop64New.startPlayer(channel3.id, str3, channel3.label, channel3.image, channel3.name);
                    return;
                }
                return;
            // Kinds 10, 12 and 15 each hide the controls of their player activity; the defaultMode
            // read beside each call is not used afterwards.
            case 10:
                VlcM3uMoviesPlayerActivity vlcM3uMoviesPlayerActivity = (VlcM3uMoviesPlayerActivity) ((ActivityRef) obj).activity;
                int i4 = VlcM3uMoviesPlayerActivity.defaultMode;
                vlcM3uMoviesPlayerActivity.hideControls();
                return;
            // Loads the poster at 375 by 150 only when the owner reports hasPoster; the listener
            // is attached with w() and code 20, unlike the C() call used for the logos.
            case 11:
                try {
                    if (((PosterLoadTask) obj).owner.hasPoster) {
                        y12 request = com.bumptech.glide.a.h(((PosterLoadTask) obj).owner).o(((PosterLoadTask) obj).owner.posterUrl).k(375, 150);
                        request.w(new VisibilityController(this, 20));
                        request.z(((PosterLoadTask) obj).owner.posterView);
                        return;
                    }
                    return;
                } catch (Exception e8) {
                    e8.printStackTrace();
                    return;
                }
            case 12:
                VlcNewMoviesPlayerActivity vlcNewMoviesPlayerActivity = (VlcNewMoviesPlayerActivity) ((ActivityRef) obj).activity;
                int i5 = VlcNewMoviesPlayerActivity.defaultMode;
                vlcNewMoviesPlayerActivity.hideControls();
                return;
            // Same as kind 11 for the banner view, with listener code 21.
            case 13:
                try {
                    if (((BannerLoadTask) obj).owner.hasBanner) {
                        y12 request = com.bumptech.glide.a.h(((BannerLoadTask) obj).owner).o(((BannerLoadTask) obj).owner.bannerUrl).k(375, 150);
                        request.w(new VisibilityController(this, 21));
                        request.z(((BannerLoadTask) obj).owner.bannerView);
                        return;
                    }
                    return;
                } catch (Exception e9) {
                    e9.printStackTrace();
                    return;
                }
            // Like kind 9, but for VlcNewMoviesPlayerActivity, and it also passes the extra string
            // to playMovie; the same licence condition and URL fallback apply.
            case 14:
                PlayerArgs objHolderVar2 = (PlayerArgs) obj;
                VlcNewMoviesPlayerActivity vlcNewMoviesPlayerActivity2 = (VlcNewMoviesPlayerActivity) objHolderVar2.activity;
                Channel3 channel32 = (Movie) objHolderVar2.movie;
                String str4 = (String) objHolderVar2.url;
                String str5 = (String) objHolderVar2.extra;
                vlcNewMoviesPlayerActivity2.getClass();
                if (AppUtils.licenseStatus == 0) {
                    if (str4 == null || str4.isEmpty()) {
                        str4 = channel32.streamUrl;
                    }
                    vlcNewMoviesPlayerActivity2.playMovie(str4, channel32.label, channel32.image, channel32.name, str5);
                    return;
                }
                return;
            case 15:
                VlcTvSeriesPlayerActivity vlcTvSeriesPlayerActivity = (VlcTvSeriesPlayerActivity) ((ActivityRef) obj).activity;
                int i6 = VlcTvSeriesPlayerActivity.defaultMode;
                vlcTvSeriesPlayerActivity.hideControls();
                return;
            // Same as kind 11 for the thumbnail view, with listener code 23.
            case 16:
                try {
                    if (((ThumbLoadTask) obj).owner.hasThumb) {
                        y12 request = com.bumptech.glide.a.h(((ThumbLoadTask) obj).owner).o(((ThumbLoadTask) obj).owner.thumbUrl).k(375, 150);
                        request.w(new VisibilityController(this, 23));
                        request.z(((ThumbLoadTask) obj).owner.thumbView);
                        return;
                    }
                    return;
                } catch (Exception e10) {
                    e10.printStackTrace();
                    return;
                }
            // Clears isClickBlocked so the player accepts clicks again.
            case 17:
                ((XExoPlayerActivity) ((ItemLongClickListener) obj).target).isClickBlocked = false;
                return;
            case 18:
                HomeActivity.setupWindow((XExoPlayerActivity) ((ActivityRef) obj).activity);
                return;
            case 19:
                ((SquarePinField) ((MainController) obj).target).getText().clear();
                return;
            // Plays a resolved link: the response string is treated as the stream to prepare, and
            // the channel name is saved as the last program watched.
            case 20:
                LinkResolver linkResolverVar = (LinkResolver) obj;
                XExoPlayerActivity xExoPlayerActivity = (XExoPlayerActivity) linkResolverVar.host;
                Channel3 channel33 = (Channel3) linkResolverVar.loader;
                String str6 = (String) linkResolverVar.response;
                xExoPlayerActivity.getClass();
                try {
                    // Nothing is played, saved or loaded unless AppUtils.licenseStatus is 0.
                    if (AppUtils.licenseStatus == 0) {
                        xExoPlayerActivity.preparePlayback(str6);
                        xExoPlayerActivity.saveLastProgram(channel33.name);
                        try {
                            // If the controls are already shown, only their show timestamp is
                            // refreshed; otherwise controlsVisible is cleared,
                            // hideControlsRunnable is posted after 100 ms, and the layout is made
                            // visible.
                            if (xExoPlayerActivity.controlsLayout.getVisibility() == View.VISIBLE) {
                                xExoPlayerActivity.lastControlsShowTime = SystemClock.uptimeMillis();
                            } else {
                                xExoPlayerActivity.controlsVisible = false;
                                new Handler().postDelayed(xExoPlayerActivity.hideControlsRunnable, 100L);
                                xExoPlayerActivity.lastControlsShowTime = SystemClock.uptimeMillis();
                                xExoPlayerActivity.controlsLayout.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e11) {
                            e11.printStackTrace();
                        }
                        // Starts a ChannelLoadTask with code 3 on the channel's id and number; it
                        // has its own try block, so a failure in the controls step above does not
                        // stop it.
                        try {
                            new ChannelLoadTask(xExoPlayerActivity, 3).execute(new Integer[]{Integer.valueOf(channel33.id), Integer.valueOf(channel33.number)});
                        } catch (Exception e12) {
                            e12.printStackTrace();
                        }
                    }
                } catch (Exception e13) {
                    e13.printStackTrace();
                }
                return;
            // Pushes the loader's page into the program info panel; the current channel read
            // afterwards is not used.
            case 21:
                StreamLoader loaderVar = (StreamLoader) obj;
                loaderVar.activity.updateProgramInfo(loaderVar.page);
                Channel3 channel34 = loaderVar.activity.currentChannel;
                return;
            case 22:
                refreshShortEpg();
                return;
            // Only the category list adapter is refreshed here.
            case 23:
                ((StreamLoader) obj).activity.categoryAdapter.notifyDataSetChanged();
                return;
            case 24:
                refreshAdapter();
                return;
            // Switches the player activity held by the ChannelLoadTask to fullscreen.
            case 25:
                ChannelLoadTask channelLoadTaskVar = (ChannelLoadTask) obj;
                XExoPlayerActivity xExoPlayerActivity2 = channelLoadTaskVar.activity;
                int i7 = XExoPlayerActivity.defaultMode;
                xExoPlayerActivity2.getClass();
                channelLoadTaskVar.activity.enterFullscreen();
                return;
            // Ends the long-press state in the M3U player.
            case 26:
                ((XExoPlayerM3UActivity) ((ItemLongClickListener) obj).target).isLongPressing = false;
                return;
            case 27:
                ((SquarePinField) ((MainController) obj).target).getText().clear();
                return;
            // Sets isSearchDialogOpen on the activity reached through the wrapped TaskRunnable's
            // payload; this opens the gate that applySearchFilter checks, so the next filter pass
            // goes through.
            case 28:
                ((XExoPlayerM3UActivity) ((SearchTextWatcher) ((TaskRunnable) obj).payload).activity).isSearchDialogOpen = true;
                return;
            // Any kind without its own case, including the values used by SearchTextWatcher, runs
            // the search filter.
            default:
                applySearchFilter();
                return;
        }
    }
}
