/*
 * Adapts a Vector of Movie entries for a RecyclerView. Each holder is a DetailHolder over a TV or
 * phone layout, chosen by AppConfig.isTv, and binding loads the entry's image and toggles a
 * highlight indicator. The image request is built from imageUrl only when it is non-null and
 * non-empty, and from the placeholderblue1 drawable otherwise. The indicator shows only when the
 * entry's id is in CategoryRegistry.highlightedIds. The four listeners are kept in final fields,
 * and each DetailHolder receives the adapter when it is created.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.R;

import java.util.Vector;

public final class ActorsAdapter extends BaseRecyclerAdapter {
    public final IntCallback clickListener;
    public final ActorLongClickListener longClickListener;
    public final DetailUpHolder focusListener;
    public final DetailDownHolder keyListener;
    public final Vector actors;
    public final Context context;

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        View view=null;
        if (AppConfig.isTv){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.actorslist_layout_in_moviesdetail_tv,parent,false);
        }else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.actorslist_layout_in_moviesdetail,parent,false);
        }
        return new DetailHolder(this, view);
    }

    // Bind Data
    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        // Each element of actors must be a Movie, or the casts below throw ClassCastException;
        // only the image part sits inside the try.
        final DetailHolder moviesHolder = (DetailHolder) viewHolder;
        Vector actors = this.actors;
        try {
            String temp = ((Movie) actors.get(position)).imageUrl;
            y12 request;

            if(temp!=null && !((Movie) actors.get(position)).imageUrl.isEmpty()){
                request = com.bumptech.glide.a.f(context).o(temp);
                request.S = g50.b(400);
                request = request.k(240, 320).e(CachePolicy.DEFAULT).l(R.drawable.placeholderblue1);

                request = request.f(R.drawable.placeholderblue1);
            }else {
                request = com.bumptech.glide.a.f(context).n(R.drawable.placeholderblue1);
            }
            request.z(moviesHolder.imageView);
        } catch (final Exception ex) {
            // A failed image request is only logged, and binding still goes on to set the
            // indicator.
            ex.printStackTrace();
        }
        // Visibility is set in both branches because holders are reused for other positions; a
        // null or empty highlightedIds always hides the indicator.
        if (CategoryRegistry.highlightedIds!=null && !CategoryRegistry.highlightedIds.isEmpty() && CategoryRegistry.highlightedIds.contains(((Movie) actors.get(position)).id)){
            moviesHolder.indicatorView.setVisibility(View.VISIBLE);
        }else{
            moviesHolder.indicatorView.setVisibility(View.GONE);
        }
    }

    // Return the size of the list
    @Override
    public final int getItemCount() {
        return this.actors.size();
    }


    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    public ActorsAdapter(Vector actors, Context context, IntCallback itemClickListener, ActorLongClickListener shortClickListener, DetailUpHolder focusListener, DetailDownHolder keyListener) {
        this.actors = actors;
        this.context = context;
        this.clickListener = itemClickListener;
        this.longClickListener = shortClickListener;
        this.focusListener = focusListener;
        this.keyListener = keyListener;
    }
}
