/*
 * Binds list rows for three kinds of list, chosen by the constructor and kept in mode: mode 0
 * shows episode name strings for StalkerTvSeriesDetailActivity, mode 1 shows EpisodeInfo2 episodes
 * for M3uTvSeriesDetailActivity, and mode 2 shows EPG days for TvGuideActivity. The fields data,
 * extra, progressCalculator and state hold different types in each mode, so every cast in getView
 * must match the mode the constructor set. In the episode modes, getView reads a stored position
 * and total from a KeyValueCache under a key built from extra, the season and the episode. It
 * turns them into a percentage with ProgressCalculator.percent, clamps that to 0..100 and passes
 * it to applyProgressColor to colour the ring. The season and the last played episode come from
 * static fields of the two detail activities, so those must be set before the list is drawn.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.torlarex.f2classic.M3uTvSeriesDetailActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.StalkerTvSeriesDetailActivity;
import com.torlarex.f2classic.TvGuideActivity;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

/**
 * Extends the raw ArrayAdapter, so getItem returns Object and each mode casts the item itself.
 */
public final class ContentListAdapter extends ArrayAdapter {
    public final Context context;
    /**
     * In modes 0 and 1 this is the backing list: an ArrayList of episode name strings or a Vector
     * of EpisodeInfo2. In mode 2 it holds the yyyy-MM-dd parser for EPG day dates instead.
     */
    public final Object data;
    /**
     * Only the constructors set this, to 0, 1 or 2; getView treats any value other than 0 and 1 as
     * the EPG day list.
     */
    public final int mode;
    /**
     * Holds a ProgressCalculator in modes 0 and 1. In mode 2 it holds the days Vector also given
     * to super, and getView never reads it.
     */
    public final Object progressCalculator;
    /**
     * In modes 0 and 1 this is the key prefix string. In mode 2 it is the formatter that writes a
     * parsed day as weekday, day, month name and year.
     */
    public final Serializable extra;
    /**
     * Holds the KeyValueCache of positions and totals in modes 0 and 1. In mode 2 it holds the
     * Date last parsed in getView and is overwritten on every row bind.
     */
    public Object state = null;

    /**
     * Mode 1: data is a Vector of EpisodeInfo2 and extra is the name used as the prefix of progress
     * keys.
     */
    public ContentListAdapter(Activity activity, String name, Vector vector) {
        super(activity, R.layout.series_episode_listitems_new, vector);
        this.mode = 1;
        this.context = activity;
        this.data = vector;
        this.extra = name;
        this.state = new KeyValueCache(activity, 1);
        this.progressCalculator = new ProgressCalculator(8);
    }

    /**
     * Mode 0 constructor: data is a list of episode names and series becomes the key prefix. The
     * layout passed to super is only a default, because getView inflates its own TV or phone
     * layout.
     */
    public ContentListAdapter(HostActivity context, ArrayList<String> data, String series) {
        super(context, R.layout.series_episode_listitems_new, data);
        this.mode = 0;
        this.context = context;
        this.data = data;
        this.extra = series;
        this.state = new KeyValueCache(context, 1);
        this.progressCalculator = new ProgressCalculator(8);
    }

    /**
     * Mode 2 constructor: data and extra hold the input and output date formats. Locale.ENGLISH
     * keeps weekday and month names in English whatever the device locale is.
     */
    public ContentListAdapter(TvGuideActivity context, Vector<ChannelEntry> days) {
        super(context, R.layout.epg_days_row_item, days);
        this.mode = 2;
        this.data = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        this.extra = new SimpleDateFormat("EEEE, dd. MMMM yyyy", Locale.ENGLISH);
        this.progressCalculator = days;
        this.context = context;
        // Placeholder until the first row is bound; getView then replaces it with that row's
        // parsed date.
        this.state = new Date();
    }

    /**
     * Colours a progress ring by band: 0 or less gets the neutral setting background for both
     * track and indicator, 1..30 red, 31..70 yellow, above 70 green. For example, 45 falls in the
     * yellow band. Both mode branches behave the same, and a null indicator is ignored.
     */
    public void applyProgressColor(CircularProgressIndicator progress, int progressPercent) {
        switch (this.mode) {
            case 0:
                if (progress != null) {
                    try {
                        if (progressPercent <= 0) {
                            progress.setTrackColor(ContextColors.resolve(this.context, R.color.colorSettingBackground));
                            progress.setIndicatorColor(ContextColors.resolve(this.context, R.color.colorSettingBackground));
                            return;
                        } else if (progressPercent > 0 && progressPercent <= 30) {
                            progress.setTrackColor(ContextColors.resolve(this.context, R.color.colorPercentageRed));
                            progress.setIndicatorColor(ContextColors.resolve(this.context, R.color.colorPercentageRedLight));
                            return;
                        } else if (progressPercent > 30 && progressPercent <= 70) {
                            progress.setTrackColor(ContextColors.resolve(this.context, R.color.colorPercentageYellow));
                            progress.setIndicatorColor(ContextColors.resolve(this.context, R.color.colorPercentageYellowLight));
                            return;
                        } else {
                            progress.setTrackColor(ContextColors.resolve(this.context, R.color.colorPercentageGreen));
                            progress.setIndicatorColor(ContextColors.resolve(this.context, R.color.colorPercentageGreenLight));
                            return;
                        }
                    } catch (Exception e) {
                        // If resolving or setting a colour fails, the error is logged and the ring
                        // keeps whatever colours it had before.
                        e.printStackTrace();
                        return;
                    }
                }
                break;
            default:
                if (progress != null) {
                    try {
                        if (progressPercent <= 0) {
                            progress.setTrackColor(ContextColors.resolve(this.context, R.color.colorSettingBackground));
                            progress.setIndicatorColor(ContextColors.resolve(this.context, R.color.colorSettingBackground));
                            return;
                        } else if (progressPercent > 0 && progressPercent <= 30) {
                            progress.setTrackColor(ContextColors.resolve(this.context, R.color.colorPercentageRed));
                            progress.setIndicatorColor(ContextColors.resolve(this.context, R.color.colorPercentageRedLight));
                            return;
                        } else if (progressPercent > 30 && progressPercent <= 70) {
                            progress.setTrackColor(ContextColors.resolve(this.context, R.color.colorPercentageYellow));
                            progress.setIndicatorColor(ContextColors.resolve(this.context, R.color.colorPercentageYellowLight));
                            return;
                        } else {
                            progress.setTrackColor(ContextColors.resolve(this.context, R.color.colorPercentageGreen));
                            progress.setIndicatorColor(ContextColors.resolve(this.context, R.color.colorPercentageGreenLight));
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
        }

    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public View getView(int position, View view, ViewGroup parent) {
        EpisodeRowHolder row;
        EpisodeRowHolder episodeRow;
        View rowView = view;
        // In each mode, when no recycled view is given, the TV or phone layout is inflated and its
        // child views are cached in a holder stored as the view tag, so recycled rows skip
        // findViewById.
        switch (this.mode) {
            case 0:
                try {
                    // A recycled row already carries in its tag the EpisodeRowHolder set by the
                    // inflate branch below.
                    if (rowView != null) {
                        row = (EpisodeRowHolder) rowView.getTag();
                    } else {
                        EpisodeRowHolder newHolder = new EpisodeRowHolder();
                        LayoutInflater inflater = LayoutInflater.from(getContext());
                        if (AppConfig.isTv) {
                            rowView = inflater.inflate(R.layout.series_episode_listitems_new_tv, parent, false);
                        } else {
                            rowView = inflater.inflate(R.layout.series_episode_listitems_new, parent, false);
                        }
                        newHolder.progressBar = rowView.findViewById(R.id.ch_progressBar);
                        newHolder.percentText = rowView.findViewById(R.id.current_prog_percentage);
                        newHolder.episodeText = rowView.findViewById(R.id.episode_tv);
                        newHolder.lastPlayedText = rowView.findViewById(R.id.last_played_episode_tv);
                        newHolder.lastPlayedPercentText = rowView.findViewById(R.id.last_played_episode_current_prog_percentage);
                        newHolder.normalLayout = rowView.findViewById(R.id.normal_episodes_layout);
                        newHolder.lastPlayedLayout = rowView.findViewById(R.id.last_played_episode_layout);
                        rowView.setTag(newHolder);
                        row = newHolder;
                    }
                    // Both layouts are hidden first so a recycled row never keeps both; each
                    // branch that follows then makes exactly one of them visible.
                    row.normalLayout.setVisibility(View.GONE);
                    row.lastPlayedLayout.setVisibility(View.GONE);
                    // The last-played layout is used only when the shown season equals the last
                    // played season and this row's episode name equals the last played episode;
                    // every other row uses the normal layout.
                    if (StalkerTvSeriesDetailActivity.currentSeason.equals(StalkerTvSeriesDetailActivity.lastPlayedSeason)) {
                        if (((String) ((ArrayList) this.data).get(position)).equals(StalkerTvSeriesDetailActivity.lastPlayedEpisode)) {
                            row.normalLayout.setVisibility(View.GONE);
                            row.lastPlayedLayout.setVisibility(View.VISIBLE);
                        } else {
                            row.normalLayout.setVisibility(View.VISIBLE);
                            row.lastPlayedLayout.setVisibility(View.GONE);
                        }
                    } else {
                        row.normalLayout.setVisibility(View.VISIBLE);
                        row.lastPlayedLayout.setVisibility(View.GONE);
                    }
                    // The progress key is prefix + season + episode name. For example, prefix
                    // "ShowA", season "2" and episode "5" give "ShowA25".
                    String key = ((String) extra) + StalkerTvSeriesDetailActivity.currentSeason + ((String) ((ArrayList) this.data).get(position));
                    // The cached values are strings. A value that is not a whole number makes
                    // parseLong throw; the catch below then logs it and returns the row with its
                    // percentages not updated.
                    long pos = Long.parseLong(((KeyValueCache) this.state).getPosition(key));
                    long total = Long.parseLong(((KeyValueCache) this.state).getTotal(key));
                    ProgressCalculator progressCalculator = (ProgressCalculator) this.progressCalculator;
                    // getClass throws NullPointerException when the field is null, so a missing
                    // calculator ends in the catch before percent is reached.
                    progressCalculator.getClass();
                    int currentProgPercent = ProgressCalculator.percent(pos, total);
                    // The result is clamped before display: 0 or less shows 0, 1..99 shows the
                    // value and 100 or more shows 100, so a result of 130 is shown as 100 and
                    // coloured green. Both percent texts get the value, so whichever layout is
                    // visible shows it.
                    if (currentProgPercent <= 0) {
                        row.progressBar.setProgress(0);
                        row.percentText.setText("0");
                        row.lastPlayedPercentText.setText("0");
                        applyProgressColor(row.progressBar, 0);
                    } else if (currentProgPercent > 0 && currentProgPercent < 100) {
                        row.progressBar.setProgress(currentProgPercent);
                        row.percentText.setText("" + currentProgPercent);
                        row.lastPlayedPercentText.setText("" + currentProgPercent);
                        applyProgressColor(row.progressBar, currentProgPercent);
                    } else if (currentProgPercent >= 100) {
                        row.progressBar.setProgress(100);
                        row.percentText.setText("100");
                        row.lastPlayedPercentText.setText("100");
                        applyProgressColor(row.progressBar, 100);
                    }
                    // Both titles are set, because the visible layout was already chosen above.
                    row.episodeText.setText((CharSequence) ((ArrayList) this.data).get(position));
                    row.lastPlayedText.setText((CharSequence) ((ArrayList) this.data).get(position));
                } catch (Exception e) {
                    // Any failure while binding is logged and the row is still returned, so a
                    // recycled row may keep some older contents.
                    e.printStackTrace();
                }
                return rowView;
            // Follows the same steps as mode 0, using the selected season, resume season and
            // resume episode from M3uTvSeriesDetailActivity and the episodeNum of each
            // EpisodeInfo2.
            case 1:
                try {
                    if (rowView != null) {
                        episodeRow = (EpisodeRowHolder) rowView.getTag();
                    } else {
                        EpisodeRowHolder newHolder = new EpisodeRowHolder();
                        LayoutInflater inflater = LayoutInflater.from(getContext());
                        if (AppConfig.isTv) {
                            rowView = inflater.inflate(R.layout.series_episode_listitems_new_tv, parent, false);
                        } else {
                            rowView = inflater.inflate(R.layout.series_episode_listitems_new, parent, false);
                        }
                        newHolder.progressBar = rowView.findViewById(R.id.ch_progressBar);
                        newHolder.percentText = rowView.findViewById(R.id.current_prog_percentage);
                        newHolder.episodeText = rowView.findViewById(R.id.episode_tv);
                        newHolder.lastPlayedText = rowView.findViewById(R.id.last_played_episode_tv);
                        newHolder.lastPlayedPercentText = rowView.findViewById(R.id.last_played_episode_current_prog_percentage);
                        newHolder.normalLayout = rowView.findViewById(R.id.normal_episodes_layout);
                        newHolder.lastPlayedLayout = rowView.findViewById(R.id.last_played_episode_layout);
                        rowView.setTag(newHolder);
                        episodeRow = newHolder;
                    }
                    episodeRow.normalLayout.setVisibility(View.GONE);
                    episodeRow.lastPlayedLayout.setVisibility(View.GONE);
                    // selectedSeason goes through String.valueOf because resumeSeason is
                    // compared as a string.
                    if (String.valueOf(M3uTvSeriesDetailActivity.selectedSeason).equals(M3uTvSeriesDetailActivity.resumeSeason)) {
                        if (((EpisodeInfo2) ((Vector) this.data).get(position)).episodeNum.equals(M3uTvSeriesDetailActivity.resumeEpisode)) {
                            episodeRow.normalLayout.setVisibility(View.GONE);
                            episodeRow.lastPlayedLayout.setVisibility(View.VISIBLE);
                        } else {
                            episodeRow.normalLayout.setVisibility(View.VISIBLE);
                            episodeRow.lastPlayedLayout.setVisibility(View.GONE);
                        }
                    } else {
                        episodeRow.normalLayout.setVisibility(View.VISIBLE);
                        episodeRow.lastPlayedLayout.setVisibility(View.GONE);
                    }
                    // String concatenation turns selectedSeason into text the same way
                    // String.valueOf does, so the key and the resume check above use the same
                    // season text.
                    String key = ((String) extra) + M3uTvSeriesDetailActivity.selectedSeason + ((EpisodeInfo2) ((Vector) this.data).get(position)).episodeNum;
                    long pos = Long.parseLong(((KeyValueCache) this.state).getPosition(key));
                    long total = Long.parseLong(((KeyValueCache) this.state).getTotal(key));
                    ProgressCalculator progressCalculator = (ProgressCalculator) this.progressCalculator;
                    progressCalculator.getClass();
                    int currentProgPercent = ProgressCalculator.percent(pos, total);
                    if (currentProgPercent <= 0) {
                        episodeRow.progressBar.setProgress(0);
                        episodeRow.percentText.setText("0");
                        episodeRow.lastPlayedPercentText.setText("0");
                        applyProgressColor(episodeRow.progressBar, 0);
                    } else if (currentProgPercent > 0 && currentProgPercent < 100) {
                        episodeRow.progressBar.setProgress(currentProgPercent);
                        episodeRow.percentText.setText("" + currentProgPercent);
                        episodeRow.lastPlayedPercentText.setText("" + currentProgPercent);
                        applyProgressColor(episodeRow.progressBar, currentProgPercent);
                    } else if (currentProgPercent >= 100) {
                        episodeRow.progressBar.setProgress(100);
                        episodeRow.percentText.setText("100");
                        episodeRow.lastPlayedPercentText.setText("100");
                        applyProgressColor(episodeRow.progressBar, 100);
                    }
                    episodeRow.episodeText.setText(((EpisodeInfo2) ((Vector) this.data).get(position)).episodeNum);
                    episodeRow.lastPlayedText.setText(((EpisodeInfo2) ((Vector) this.data).get(position)).episodeNum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return rowView;
            default:
                // The item comes through getItem, which reads the days Vector given to super,
                // because in this mode data holds a date format.
                ChannelEntry item = (ChannelEntry) getItem(position);
                EpgDayViewHolder holder = null;
                // This branch checks the view argument, which still equals rowView at this point.
                if (view == null) {
                    holder = new EpgDayViewHolder();
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    if (AppConfig.isTv) {
                        rowView = inflater.inflate(R.layout.epg_days_row_item_tv, parent, false);
                    } else {
                        rowView = inflater.inflate(R.layout.epg_days_row_item, parent, false);
                    }
                    holder.dateView = rowView.findViewById(R.id.day_sql_date);
                    rowView.setTag(holder);
                } else {
                    holder = (EpgDayViewHolder) rowView.getTag();
                }
                try {
                    // Each row parses its yyyy-MM-dd date and rewrites it as weekday, day, month
                    // name and year. If the date cannot be parsed, the error is logged and the
                    // text view keeps what it showed before, which on a recycled row is another
                    // day's label.
                    this.state = ((SimpleDateFormat) this.data).parse(item.date);
                    holder.dateView.setText(((SimpleDateFormat) this.extra).format(state));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return rowView;
        }

    }
}
