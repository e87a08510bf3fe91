package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.CMMRwqs87;
import com.torlarex.f2classic.R;

/**
 * The movie poster grid of CMMRwqs87: one GridKeyHolder per entry of the screen's visibleItems,
 * showing its poster, its name and the favourite badge when its stream id is a favourite.
 */
public final class GridKeyState extends BaseRecyclerAdapter {
    public final CMMRwqs87 activity;

    public GridKeyState(CMMRwqs87 activity) {
        this.activity = activity;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        int layout = AppConfig.useAlternateLayout ? R.layout.poster_design_classic_section_320 : R.layout.poster_design_classic_section;
        return new GridKeyHolder(this, LayoutInflater.from(activity).inflate(layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        try {
            MovieItem2 item = activity.visibleItems.get(position);
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.posterName)).setText(item.name);
            view.findViewById(R.id.fav_icon).setVisibility(activity.favouriteIds.contains(item.streamId) ? View.VISIBLE : View.GONE);
            ImageView poster = view.findViewById(R.id.movie_logo);
            com.bumptech.glide.a.c(activity).b(activity).o(item.logo).placeholder(R.drawable.gradient_noimage).into(poster);
            // The focused poster, rebound once its details have arrived (refreshItem), shows them.
            if (view.hasFocus()) {
                view.getOnFocusChangeListener().onFocusChange(view, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        return activity.visibleItems.size();
    }
}
