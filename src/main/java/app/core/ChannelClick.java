package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Watches a channel logo load: when it fails, the logo is hidden and the channel name shown in
 * its place.
 */
public class ChannelClick implements RequestListener<Drawable> {
    public final ChannelViewHolder holder;
    public final ChannelItem channel;

    public ChannelClick(ChannelViewHolder holder, ChannelItem channel) {
        this.holder = holder;
        this.channel = channel;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        try {
            holder.channelIcon.setVisibility(View.GONE);
            holder.noImageText.setVisibility(View.VISIBLE);
            if (channel.name != null) {
                holder.noImageText.setText(channel.name);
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
