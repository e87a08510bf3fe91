package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.StalkerTvSeriesDetailActivity;
import com.torlarex.f2classic.TvSeriesGridActivity;
import com.torlarex.f2classic.TvSeriesOldStalkerDetailActivity;

import java.util.Vector;

/**
 * The long-press options of the series grid: 0 toggles the favourite, 1 toggles the info panel,
 * 2 saves the selected series into the history and shows the history, 4 opens the series' seasons
 * and episodes on their own screen (the old Stalker one when the advanced Stalker mode is off), and any other id clears the history.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final TvSeriesGridActivity activity;
    public final Dialog dialog;
    public final int actionId;

    public OptionClickListener(TvSeriesGridActivity activity, Dialog dialog, int actionId) {
        this.activity = activity;
        this.dialog = dialog;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View v) {
        TvSeriesGridActivity activity = this.activity;
        try {
            switch (actionId) {
                case 0:
                    TvSeriesGridActivity.toggleFavourite(activity);
                    break;
                case 1:
                    // 800 ms debounce, as on the movies grid
                    if (SystemClock.uptimeMillis() - activity.lastTouchTime >= 800) {
                        activity.lastTouchTime = SystemClock.uptimeMillis();
                        if (activity.detailLayout.getVisibility() == View.VISIBLE) {
                            activity.detailLayout.setVisibility(View.INVISIBLE);
                        }
                        activity.toggleInfoPanel();
                    }
                    break;
                case 2:
                    if (activity.historyStore != null && activity.currentSeries != null) {
                        int selection = activity.channelGridView.getSelectedPosition() != -1 ? activity.channelGridView.getSelectedPosition() : 0;
                        activity.historyStore.add(activity.currentSeries, AppConfig.activePlaylistName);
                        activity.favouriteSeries.clear();
                        Vector entries = activity.historyStore.getAll(AppConfig.activePlaylistName);
                        for (int i = entries.size() - 1; i >= 0; i--) {
                            activity.favouriteSeries.add(entries.get(i));
                        }
                        activity.channelAdapter = new PosterGridAdapter(activity, true, 1);
                        activity.channelGridView.setAdapter(activity.channelAdapter);
                        activity.channelGridView.invalidate();
                        if (!activity.favouriteSeries.isEmpty()) {
                            activity.channelGridView.setSelectedPosition(Math.max(0, selection - 1));
                        }
                    }
                    break;
                case 4:
                    // The advanced Stalker mode (General utilities, on unless set) opens the new screen, else the old one.
                    Intent intent = new Intent(activity, activity.getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).getBoolean("ADVANCE_PURE_STALKER_MODE", true)
                            ? StalkerTvSeriesDetailActivity.class : TvSeriesOldStalkerDetailActivity.class);
                    intent.putExtra("seriesId", activity.currentSeries.id);
                    intent.putExtra("name", activity.currentSeries.name);
                    intent.putExtra("description", activity.currentSeries.description);
                    intent.putExtra("logo", activity.currentSeries.logo);
                    activity.startActivity(intent);
                    break;
                default:
                    if (activity.historyStore != null) {
                        String table = activity.historyStore.getTableName(AppConfig.activePlaylistName);
                        activity.historyStore.resetTable(table);
                        SQLiteDatabase db = activity.historyStore.getWritableDatabase();
                        db.execSQL("delete from " + table);
                        activity.favouriteSeries.clear();
                        if (activity.channelAdapter != null) {
                            activity.channelAdapter.refresh();
                        }
                        activity.channelGridView.invalidate();
                        activity.countText.setText("0/0");
                        com.bumptech.glide.a.c(activity).d(activity).n(R.drawable.try_back).g().z(activity.backImageView);
                        activity.noHistoryLayout.setVisibility(View.VISIBLE);
                        activity.mainLayout.setVisibility(View.GONE);
                        activity.showCategoryList();
                        Toast.makeText(activity, activity.getResources().getString(R.string.history_cleared), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
