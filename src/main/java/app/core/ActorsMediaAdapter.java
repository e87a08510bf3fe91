/*
 * Binds a Vector of ActorMediaItem entries to RecyclerView rows, one image per row.
 * onCreateViewHolder inflates a TV or phone row layout and wraps it in a MenuHolder
 * that keeps this adapter. onBindViewHolder reads the item's url and builds an image request into
 * the holder's imageView, using cast_place_holder alone when the url is null or empty.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.R;

import java.util.Vector;

import app.core.d40;
import app.core.g50;
import app.core.y12;

public final class ActorsMediaAdapter extends BaseRecyclerAdapter {
    public final Context context;
    public final ActorClickListener clickListener;
    public final MenuItemUpHolder longClickListener;
    public final MenuItemDownHolder selectionListener;
    public final Vector items;
    /**
     * The Vector reference is stored without copying, so the item count follows later changes made
     * to it.
     */
    public ActorsMediaAdapter(Vector channelItems, Context context, ActorClickListener clickListener, MenuItemUpHolder longClickListener, MenuItemDownHolder selectionListener) {
        this.items = channelItems;
        this.context = context;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        this.selectionListener = selectionListener;
    }



    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        View itemView;
        if (AppConfig.isTv) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.actors_media_layout_tv, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.actors_media_layout, parent, false);
        }
        return new MenuHolder(this, itemView);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int postition) {
        MenuHolder actorsMediaViewHolder = (MenuHolder)holder;

        String img;
        try
        {
            // A bad index or an element that is not an ActorMediaItem is printed, and binding for
            // this row stops before any image request.
            img = ((ActorMediaItem) items.get(postition)).url;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return;
        }

        try
        {
            y12 request;
            // A null or empty url takes the else branch, which loads only the placeholder
            // drawable.
            if(img != null && !((ActorMediaItem) items.get(postition)).url.isEmpty()) {

                y12 urlRequest = com.bumptech.glide.a.f(context)
                        .o(((ActorMediaItem) items.get(postition)).url);
                urlRequest.S = g50.b(400);
                // The k arguments evaluate in integer math to 240 and 320; cast_place_holder is
                // passed to both l and f.
                request = urlRequest
                        .k(180 * 4 / 3, 240 * 4 / 3)
                        .e(d40.c)
                        .l(R.drawable.cast_place_holder)
                        .f(R.drawable.cast_place_holder);

            } else{
                request = com.bumptech.glide.a.f(context)
                        .n(R.drawable.cast_place_holder);
            }
            // Any exception while building or starting the request is printed, and the row is left
            // as it was.
            request.z(actorsMediaViewHolder.imageView);

        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }



    }

    @Override
    public final int getItemViewType(int position) {
        // Every position reports its own view type.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items before it are added or removed.
        return position;
    }


    @Override
    public final int getItemCount() {
        return items.size();
    }
}
