/*
 * Binds Channel3 entries from a Vector into list rows for an ArrayAdapter, reusing inflated views
 * through a ChannelProgressViewHolder kept in each view's tag. Mode 0 draws a numbered row with
 * logo, name, programme title and favourite icon. Every other mode, including 1, also shows a
 * progress bar fed from the channel's progress value. Logos are requested through Glide with the
 * placefinal2 drawable passed in both the empty-URL and the non-empty branch, and the favourite
 * icon follows the global AppData.favouriteIds set.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torlarex.f2classic.R;
import com.bumptech.glide.Glide;

import java.util.Vector;

import app.core.y12;

/** @noinspection rawtypes*/
public final class ChannelListAdapter2 extends ArrayAdapter {
    /**
     * Holds the same Vector object passed to the superclass, so later edits the caller makes to it
     * show up in getView.
     */
    public Vector items;
    public final Context context;
    /**
     * mode picks the row binding in getView; layoutRes is the row layout inflated for new views.
     */
    public final int mode, layoutRes;
    /**
     * When true, the logo request builder gets an extra call with 128 and 128 before loading.
     */
    public final boolean showThumbnails;
    public final ChannelDatabase iconCache;

    public ChannelListAdapter2(BaseActivity context, int resource, Vector objects, boolean thumbnails, int mode) {
        super(context, resource, objects);
        this.items = new Vector();
        this.mode = mode;
        // Both branches assign the same fields; the mode value itself only matters later in
        // getView.
        if (mode == 1) {
            layoutRes = resource;
            this.context = context;
            items = objects;
            showThumbnails = thumbnails;
            iconCache = new ChannelDatabase(context);
        }
        else {
            this.items = new Vector();
            layoutRes = resource;
            this.context = context;
            items = objects;
            showThumbnails = thumbnails;
            iconCache = new ChannelDatabase(context);
        }

    }

    /**
     * Returns the row for position, inflating and tagging a new view only when no recycled one is
     * passed, then rebinding name, number, logo, programme text and favourite icon.
     */
    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        Context context = this.context;
        int layoutRes = this.layoutRes;
        Vector items = this.items;
        boolean showThumbnails = this.showThumbnails;
        ChannelDatabase iconCache = this.iconCache;
        ChannelProgressViewHolder holder = null;
        switch (this.mode) {
            case 0:
                // A null view means a fresh inflate; otherwise the holder stored in the tag is
                // reused, so recycled views must come from rows this adapter built.
                if (view == null) {
                    view = ((Activity) context).getLayoutInflater().inflate(layoutRes, viewGroup, false);
                    holder = new ChannelProgressViewHolder();

                    holder.logoView = view.findViewById(R.id.chan_logo);
                    holder.nameView = view.findViewById(R.id.chan_name);
                    holder.numberView = view.findViewById(R.id.chan_number);
                    holder.epgView = view.findViewById(R.id.chan_epg);
                    holder.favIcon = view.findViewById(R.id.fav_icon);


                    view.setTag(holder);
                } else {
                    holder = (ChannelProgressViewHolder) view.getTag();
                }

                // Numbering is one-based: position 0 shows "1.".
                int pos = position + 1;

                Channel3 channel = (Channel3) items.get(position);
                holder.nameView.setText(channel.name);
                holder.numberView.setText(pos + ".");

                // Any exception while building or starting the logo request, such as a null
                // logoUrl, is printed and the rest of the row is still filled.
                try {
                    y12 requestBuilder;
                    if (channel.logoUrl.isEmpty()) {
                        requestBuilder = com.bumptech.glide.a.e(context).n(R.drawable.placefinal2);
                    } else {
                        // With thumbnails on, the builder also gets 128 and 128 before placefinal2
                        // is attached through l.
                        requestBuilder = (!showThumbnails ? com.bumptech.glide.a.e(context).o(channel.logoUrl) : com.bumptech.glide.a.e(context).o(channel.logoUrl).k(128, 128));
                        requestBuilder = requestBuilder.l(R.drawable.placefinal2);
                    }
                    requestBuilder.z(holder.logoView);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A title "News" becomes "  - News"; a null or empty title shows the
                // no_information_dash string instead.
                if (channel.epgTitle != null && !channel.epgTitle.isEmpty()) {
                    TextView t2 = holder.epgView;
                    String msg = "  - " + channel.epgTitle;
                    t2.setText(msg);
                } else {
                    TextView t2 = holder.epgView;
                    String msg = this.context.getResources().getString(R.string.no_information_dash);
                    t2.setText(msg);
                }

                // Visibility is set on both paths so a recycled row does not keep another
                // channel's icon; a null or empty favourites set hides it.
                if (iconCache != null && AppData.favouriteIds != null && !AppData.favouriteIds.isEmpty() && AppData.favouriteIds.contains(channel.channelId)) {
                    holder.favIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.favIcon.setVisibility(View.GONE);
                }

                return view;
            // Any mode other than 0 also looks up the progress bar.
            default:
                ChannelProgressViewHolder progressHolder;
                if (view == null) {
                    view = ((Activity) context).getLayoutInflater().inflate(layoutRes, viewGroup, false);
                    progressHolder = new ChannelProgressViewHolder();

                    progressHolder.logoView = view.findViewById(R.id.chan_logo);
                    progressHolder.nameView = view.findViewById(R.id.chan_name);
                    progressHolder.numberView = view.findViewById(R.id.chan_number);
                    progressHolder.epgView = view.findViewById(R.id.chan_epg);
                    progressHolder.progressBar = view.findViewById(R.id.normal_hor_progress_bar);
                    progressHolder.favIcon = view.findViewById(R.id.fav_icon);

                    view.setTag(progressHolder);
                } else {
                    progressHolder = (ChannelProgressViewHolder) view.getTag();
                }
                int pos1 = position + 1;

                Channel3 channel1 = (Channel3) items.get(position);
                progressHolder.nameView.setText(channel1.name);
                progressHolder.numberView.setText(pos1 + ".");

                try {
                    y12 requestBuilder;
                    if (channel1.logoUrl.isEmpty()) {
                        requestBuilder = com.bumptech.glide.a.e(context).n(R.drawable.placefinal2);
                    } else {
                        requestBuilder = (!showThumbnails ? com.bumptech.glide.a.e(context).o(channel1.logoUrl) : com.bumptech.glide.a.e(context).o(channel1.logoUrl).k(128, 128));
                        requestBuilder = requestBuilder.l(R.drawable.placefinal2);
                    }
                    requestBuilder.z(progressHolder.logoView);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Made visible first because a recycled row may have had it hidden when its
                // earlier channel had no title.
                progressHolder.progressBar.setVisibility(View.VISIBLE);
                int progress = channel1.progress;
                // Negative progress is clamped: -5 is shown as 0, while 40 passes through
                // unchanged.
                if (progress <= 0) {
                    progressHolder.progressBar.setProgress(0);
                } else {
                    progressHolder.progressBar.setProgress(progress);
                }

                // The title goes to ChannelUtils.appendAndSetText with an empty builder and the
                // epg view; with no title the no_information string shows and the bar is hidden.
                if (channel1.epgTitle != null && !channel1.epgTitle.isEmpty()) {
                    TextView t2 = progressHolder.epgView;
                    ChannelUtils.appendAndSetText(new StringBuilder(""), channel1.epgTitle, t2);
                } else {
                    progressHolder.epgView.setText(this.context.getResources().getString(R.string.no_information));
                    progressHolder.progressBar.setVisibility(View.GONE);
                }

                // Same favourite rule as mode 0.
                if (iconCache != null && AppData.favouriteIds != null && !AppData.favouriteIds.isEmpty() && AppData.favouriteIds.contains(channel1.channelId)) {
                    progressHolder.favIcon.setVisibility(View.VISIBLE);
                } else {
                    progressHolder.favIcon.setVisibility(View.GONE);
                }

                return view;
        }

    }
}
