package app.core;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.torlarex.f2classic.Mobile.SeriesMobileActivity;
import com.torlarex.f2classic.R;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Vector;

/**
 * Grid adapter for series posters. It shows the title, poster, a rating scaled to the bar, a
 * favourite mark and a "new" badge.
 */
public final class SeriesPosterAdapter extends ArrayAdapter {
    public final Context context;
    public final MainController favourites;
    public final KeyValueCache cacheStore;
    public final ProgressCalculator timeCache;
    public final DateUtils2 dateUtils;
    public final SimpleDateFormat dateFormat;
    public Vector<SeriesItem> items;
    public final int layoutId;
    public final PlaybackState titleKeys;

    public SeriesPosterAdapter(SeriesMobileActivity context, Vector<SeriesItem> items, DateUtils2 dateUtils, SimpleDateFormat simpleDateFormat) {
        super(context, R.layout.mobile_series_poster_layout, items);
        // This empty vector is replaced right away by the caller's vector, which also backs the
        // ArrayAdapter.
        this.items = new Vector<>();
        this.layoutId = R.layout.mobile_series_poster_layout;
        this.context = context;
        this.items = items;
        this.favourites = new MainController(context);
        this.cacheStore = new KeyValueCache(context, 1);
        this.timeCache = new ProgressCalculator(8);
        this.titleKeys = new PlaybackState(context, 4);
        this.dateUtils = dateUtils;
        this.dateFormat = simpleDateFormat;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PosterViewHolder holder;
        SimpleDateFormat simpleDateFormat = this.dateFormat;
        PlaybackState titleKeys = this.titleKeys;
        Context context = this.context;
        // A row view is inflated only once. Reused views carry their holder in the tag.
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().inflate(this.layoutId, parent, false);
            holder = new PosterViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.label);
            holder.posterView = (ImageView) convertView.findViewById(R.id.movie_logo);
            holder.favouriteIcon = (ImageView) convertView.findViewById(R.id.fav_icon);
            holder.newBadgeView = (TextView) convertView.findViewById(R.id.new_icon_tv);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rating_bar);
            convertView.setTag(holder);
        } else {
            holder = (PosterViewHolder) convertView.getTag();
        }
        Vector<String> categoryCache;
        SeriesItem item = this.items.get(position);
        holder.titleView.setText(item.title);
        try {
            if (!(item.rating == null || "null".equals(item.rating) || item.rating.isEmpty() || item.rating.equalsIgnoreCase("N/A"))) {
                // Ratings are halved onto the bar, so "7.4" shows 3.7 stars. Null, "null", empty
                // and "N/A" all show 0.
                holder.ratingBar.setRating(Float.parseFloat(item.rating) / 2.0f);
            } else {
                holder.ratingBar.setRating(0.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (item.posterUrl == null || item.posterUrl.isEmpty()) {
                com.bumptech.glide.a.f(context).n(R.drawable.placeholderblue1)
                        .z(holder.posterView);
            } else {
                com.bumptech.glide.a.f(context).o(item.posterUrl)
                        .l(R.drawable.placeholderblue1).f(R.drawable.placeholderblue1)
                        .z(holder.posterView);
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        // The heart is shown only when the global favourite ids contain this series.
        if (this.favourites == null || (categoryCache = AppData.favouriteIds) == null || categoryCache.isEmpty() || !categoryCache.contains(item.seriesId)) {
            holder.favouriteIcon.setVisibility(View.GONE);
        } else {
            holder.favouriteIcon.setVisibility(View.VISIBLE);
        }
        try {
            String keyPrefix = titleKeys.firstKeyPart(item.title);
            String keySuffix = titleKeys.secondKeyPart(item.title);
            if (keyPrefix != null && !keyPrefix.isEmpty() && keySuffix != null && !keySuffix.isEmpty()) {
                // The progress key is the title followed by both key parts. It is looked up only
                // when both parts are non-empty.
                String str = item.title + keyPrefix + keySuffix;
                KeyValueCache cache = this.cacheStore;
                if (cache != null && cache.keys().contains(str)) {
                    long position1 = Long.parseLong(cache.getPosition(str));
                    long duration = Long.parseLong(cache.getDuration(str));
                    this.timeCache.getClass();
                    ProgressCalculator.progress(position1, duration);
                }
            }
        } catch (Exception ignored) {
        }
        try {
            holder.newBadgeView.setVisibility(View.GONE);
            // addedTimestamp is in seconds, so it is multiplied by 1000. An item added less than 6
            // days before now shows the "new" badge.
            if (item.addedTimestamp != null) {
                Calendar instance = Calendar.getInstance(Locale.ENGLISH);
                String format = simpleDateFormat.format(instance.getTime());
                instance.setTimeInMillis(Long.parseLong(item.addedTimestamp) * 1000);
                String charSequence = DateFormat.format("yyyy-MM-dd HH:mm:ss", instance).toString();
                this.dateUtils.getClass();
                if (DateUtils2.daysBetween(charSequence, format, simpleDateFormat) < 6) {
                    holder.newBadgeView.setVisibility(View.VISIBLE);
                    return convertView;
                }
            }
            holder.newBadgeView.setVisibility(View.GONE);
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        return convertView;
    }
}
