package app.core;

import android.view.View;

import com.torlarex.f2classic.CMMRwqs87;
import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.TvSeriesGridActivity;
import com.torlarex.f2classic.TvSeriesOneActivity;

/**
 * Long presses on list rows; mode picks the holder type: 0 DetailHolder (hands the row to the
 * ActorsAdapter's long-click listener), 7 ChannelViewHolder (no long-press action, so the press is
 * not consumed), 14 OneItemHolder on TvSeriesOneActivity (adds or removes the series' favourite),
 * 9 CastViewHolder3 on MoviesGridActivity and 15 PosterViewHolder2 on
 * TvSeriesGridActivity, 20 LeanbackSeriesHolder on CSMRlox23, 21 GridKeyHolder on CMMRwqs87, 26
 * LeanbackMoviesGridHolder on MoviesGridActivity (open the screen's long-press options).
 */
public final class LongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final BaseViewHolder holder;

    public LongClickListener(int mode, BaseViewHolder holder) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        try {
            switch (mode) {
                case 0: {
                    DetailHolder detailHolder = (DetailHolder) holder;
                    if (detailHolder.d() != -1 && detailHolder.adapter.longClickListener != null) {
                        detailHolder.adapter.longClickListener.onItemLongClick(detailHolder.d());
                    }
                    return true;
                }
                case 9:
                    MoviesGridActivity.showLongPressOptions((MoviesGridActivity) ((CastViewHolder3) holder).adapter.activity);
                    return true;
                case 14:
                    TvSeriesOneActivity.toggleFavourite((TvSeriesOneActivity) ((OneItemHolder) holder).adapter.host);
                    return true;
                case 15:
                    TvSeriesGridActivity.showLongPressOptions((TvSeriesGridActivity) ((PosterViewHolder2) holder).listener.activity);
                    return true;
                case 20:
                    CSMRlox23.showLongPressOptions(((LeanbackSeriesHolder) holder).adapter.activity);
                    return true;
                case 21:
                    CMMRwqs87.showLongPressOptions(((GridKeyHolder) holder).adapter.activity);
                    return true;
                case 26:
                    MoviesGridActivity.showLongPressOptions((MoviesGridActivity) ((LeanbackMoviesGridHolder) holder).adapter.activity);
                    return true;
                default:
                    return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }
}
