/*
 * Click listener for a TvSeriesOldStalkerDetailActivity with two actions: action 0 closes the
 * activity, and any other value opens a dialog listing the activity's episodes for download. The
 * dialog's grid uses an EpisodeDownloadAdapter over activity.episodes and an
 * EpisodeItemClickListener that receives this handler, and through it the activity field.
 */
package app.core;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.GridView;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.TvSeriesOldStalkerDetailActivity;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final TvSeriesOldStalkerDetailActivity activity;

    public ClickHandler(TvSeriesOldStalkerDetailActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    public void onClick(View view) {
        int action = this.action;
        TvSeriesOldStalkerDetailActivity activity = this.activity;
        switch (action) {
            case 0: {
                try {
                    activity.finish();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } break;
            default: {
                // Nothing happens until both seriesData and seasonData are non-null.
                if (activity.seriesData == null){
                }else {
                    try {
                        if (activity.seasonData != null) {
                            Dialog dialog = new Dialog(activity);
                            View dialogView = activity.getLayoutInflater().inflate(R.layout.download_series_episode_listview, null);
                            GridView seGrid = dialogView.findViewById(R.id.series_ep_listview);
                            // The no-title feature is requested before setContentView, as Android
                            // requires window features to be set before content is added.
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(dialogView);
                            // Separate try blocks keep a failure to clear the window background
                            // from stopping the grid setup and dialog.show().
                            try {
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                seGrid.setAdapter(new EpisodeDownloadAdapter(activity, activity, activity.episodes));
                                seGrid.setOnItemClickListener(new EpisodeItemClickListener(0, this));
                                dialog.show();
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            } break;
        }
    }
}
