package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torlarex.f2classic.R;

/**
 * Watches the poster load of one grid cell (mode names the adapter: 1 PosterAdapter, 2 and 5
 * PosterGridAdapter, 3 and 6 MediaGridAdapter, 4 and 7 ContentSectionAdapter). When no poster
 * can be had, the cell's name is shown over the placeholder instead.
 */
public final class ClickListenerFactory implements RequestListener<Drawable> {
    public final int mode;
    public final Object adapter;
    public final BaseViewHolder holder;

    public ClickListenerFactory(int mode, Object adapter, BaseViewHolder holder) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        try {
            View name = holder.itemView.findViewById(R.id.posterName);
            if (name != null) {
                name.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
