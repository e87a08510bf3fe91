/*
 * Renders several kinds of list row from one ArrayAdapter, with getView switching on viewType:
 * subtitle edge-type choices, category lists with fixed leading rows and a lock icon, stream
 * format options, numbered track choices and episode details. Each constructor fixes viewType and
 * what host holds: SharedPreferences for type 0, a poster URL string for type 5, an activity or
 * ItemHost for the others. Category rows inflate a new view on every call and ignore convertView,
 * while types 0, 3, 4 and 5 reuse convertView through a holder kept in its tag. Any viewType
 * outside 0-8 falls through to createCategoryView.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlarex.f2classic.CMMRwqs87;
import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.HaiderLiveTimeShift.Stalker.LiveTimeshiftStalkerActivity;
import com.torlarex.f2classic.Mobile.TvSeriesMobileDetailActivity;
import com.torlarex.f2classic.MoviesOneActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.TvSeriesOneActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public final class GridAdapter extends ArrayAdapter {
    // Selects which kind of row getView renders
    public final int viewType;
    /**
     * Declared as Object because its class depends on viewType; each getView branch casts it to
     * the class it needs, and only some of those casts sit inside a try.
     */
    public final Object host;
    /**
     * Used for inflating layouts, loading images and reading string resources; in the main
     * constructor it can differ from the activity kept in host.
     */
    public final Context context;
    /**
     * The same list handed to ArrayAdapter. getView casts it to Vector for types 0, 1, 2, 6, 7, 8
     * and the fallback, and to ArrayList for types 3 and 4, so the list's class must match the
     * type.
     */
    public final List items;

    /**
     * The caller must pass a viewType whose host cast fits mcontext. Type 1 expects
     * CMMRwqs87, 2 CSMRlox23, 7 MoviesOneActivity, and any value outside 0-8
     * TvSeriesOneActivity. Types 6 and 8 never read host. A host of another class only fails
     * inside the lock lookup, which is caught, so rows still show with the lock hidden.
     */
    public GridAdapter(Activity mcontext, Context context, Vector items, int viewType) {
        // getView inflates its own layout in every branch, so this resource id is not used for the
        // rows it returns.
        super(context, R.layout.f2_cat_item_classic_movies, items);
        this.viewType = viewType;

        this.host = mcontext;
        this.context = context;
        this.items = items;
    }

    // Positions 0-2 are the fixed Newly Added, Collection and History rows
    private View createCategoryView(int i, ViewGroup viewGroup) {
        // Each row from position 3 on is read as a String that serves both as the label and as the
        // key for the lock lookup.
        Vector vector = (Vector)this.items;
        Context context = this.context;
        View view = null;
        try {
            // The 320 variant is chosen on TV; attachToRoot is false because the list attaches the
            // returned row itself.
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(AppConstants.isTv ? R.layout.f2_cat_item_classic_movies_320 : R.layout.f2_cat_item_classic_movies, viewGroup, false);
            TextView textView = (TextView) view.findViewById(R.id.cat_name);
            ImageView imageView = (ImageView) view.findViewById(R.id.all_icon);
            ImageView imageView2 = (ImageView) view.findViewById(R.id.fav_icon);
            ImageView imageView3 = (ImageView) view.findViewById(R.id.history_icon);
            ImageView imageView4 = (ImageView) view.findViewById(R.id.lock_icon);
            ImageView imageView5 = (ImageView) view.findViewById(R.id.bottom_line_iv);
            // All five icons start hidden so the branch below shows only the ones its row needs.
            imageView.setVisibility(View.GONE);
            imageView2.setVisibility(View.GONE);
            imageView3.setVisibility(View.GONE);
            imageView4.setVisibility(View.GONE);
            imageView5.setVisibility(View.GONE);
            if (i == 0) {
                imageView.setVisibility(View.VISIBLE);
                textView.setText(context.getResources().getString(R.string.Newly_Added_String));
            } else {
                if (i == 1) {
                    imageView2.setVisibility(View.VISIBLE);
                    textView.setText(context.getResources().getString(R.string.my_collection));
                } else if (i == 2) {
                    // The bottom line shows only under History, the last fixed row, which sets it
                    // apart from the category rows after it.
                    imageView5.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.VISIBLE);
                    textView.setText(context.getResources().getString(R.string.history));
                } else {
                    textView.setText((String) vector.get(i));
                    try {
                        String categoryId = (String) vector.get(i);
                        // If host is not a TvSeriesOneActivity, this cast throws and the catch
                        // below leaves the lock hidden while the name stays set.
                        TvSeriesOneActivity tvSeriesOne = (TvSeriesOneActivity) this.host;
                        imageView4.setVisibility(tvSeriesOne.isAdultContent(categoryId) ? View.VISIBLE : View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when inflation or a lookup before the inner try throws.
        return view;
    }

    /**
     * Dispatches on viewType; each case 0-8 returns from inside its own branch, so only other
     * values reach createCategoryView at the end.
     */
    @Override
    public final View getView(int i, View convertView, ViewGroup viewGroup) {
        View view = null;
        switch(this.viewType) {
            // Items are Integer edge-type codes 0-4, each mapped to a label string; a code outside
            // that range sets no title text.
            case 0: {
                EdgeTypeHolder holder;
                View edgeView;
                // A new row gets a holder stored in its tag; a recycled row gets its holder back
                // from the tag and has its fields overwritten below.
                if(convertView == null) {
                    holder = new EdgeTypeHolder();
                    LayoutInflater inflater = LayoutInflater.from(this.getContext());
                    edgeView = inflater.inflate(AppConstants.isTv ? R.layout.edge_type_layout_tv : R.layout.edge_type_layout, viewGroup, false);
                    holder.title = edgeView.findViewById(R.id.txtTitle);
                    holder.selectedIcon = edgeView.findViewById(R.id.sel_track_iv);
                    holder.activeIcon = edgeView.findViewById(R.id.active_icon);
                    edgeView.setTag(holder);
                }
                else {
                    edgeView = convertView;
                    holder = (EdgeTypeHolder)convertView.getTag();
                }
                // The cast needs the SharedPreferences host set by the Context and Vector
                // constructor; with no saved value edgeType is 0, so the None row is the one
                // marked.
                int selNum = ((SharedPreferences)this.host).getInt("edgeType", 0);
                if (((Integer) ((Vector)this.items).get(i)) == 0) {
                    holder.title.setText(this.context.getResources().getString(R.string.edge_type_none));
                }
                else if(((Integer) ((Vector)this.items).get(i)) == 1) {
                    holder.title.setText(this.context.getResources().getString(R.string.edge_type_outline));
                }
                else if(((Integer) ((Vector)this.items).get(i)) == 2) {
                    holder.title.setText(this.context.getResources().getString(R.string.edge_type_shadow));
                }
                else if(((Integer) ((Vector)this.items).get(i)) == 3) {
                    holder.title.setText(this.context.getResources().getString(R.string.edge_type_raised));
                }
                else if(((Integer) ((Vector)this.items).get(i)) == 4) {
                    holder.title.setText(this.context.getResources().getString(R.string.edge_type_depressed));
                }

                // Both branches set the tick and the circle, so a recycled row never keeps the
                // last row's state; INVISIBLE keeps the tick's space so titles stay aligned.
                if(selNum == ((Integer) ((Vector)this.items).get(i))) {
                    holder.selectedIcon.setVisibility(View.VISIBLE);
                    ImageLoader.with(this.context).loadResource(R.drawable.green_circle).into(holder.activeIcon);
                }
                else {
                    holder.selectedIcon.setVisibility(View.INVISIBLE);
                    ImageLoader.with(this.context).loadResource(R.drawable.grey_circle).into(holder.activeIcon);
                }

                return edgeView;
            }
            case 1:
                // This layout has only two fixed rows: position 0 is Collection and 1 is History,
                // so category names start at position 2. The lock state is asked of the host as a
                // CMMRwqs87.
                try {
                    // A new view is inflated on every call and convertView is ignored, so no state
                    // carries over from an earlier row.
                    LayoutInflater inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
                    if (AppConstants.isTv) {
                        view = inflater.inflate(R.layout.f2_cat_item_classic_movies_320, viewGroup, false);
                    }
                    else {
                        view = inflater.inflate(R.layout.f2_cat_item_classic_movies, viewGroup, false);
                    }

                    TextView catName = view.findViewById(R.id.cat_name);
                    ImageView allIcon = view.findViewById(R.id.all_icon);
                    ImageView favIcon = view.findViewById(R.id.fav_icon);
                    ImageView historyIcon = view.findViewById(R.id.history_icon);
                    ImageView lockIcon = view.findViewById(R.id.lock_icon);
                    ImageView bottomLine = view.findViewById(R.id.bottom_line_iv);
                    allIcon.setVisibility(View.GONE);
                    favIcon.setVisibility(View.GONE);
                    historyIcon.setVisibility(View.GONE);
                    lockIcon.setVisibility(View.GONE);
                    bottomLine.setVisibility(View.GONE);
                    if (i == 0) {
                        favIcon.setVisibility(View.VISIBLE);
                        catName.setText(this.context.getResources().getString(R.string.my_collection));
                    }
                    else if(i == 1) {
                        bottomLine.setVisibility(View.VISIBLE);
                        historyIcon.setVisibility(View.VISIBLE);
                        catName.setText(this.context.getResources().getString(R.string.history));
                    }
                    else {
                        catName.setText((CharSequence) ((Vector)this.items).get(i));
                        try {
                            if (((CMMRwqs87)this.host).isAdultContent((String) ((Vector)this.items).get(i))) {
                                lockIcon.setVisibility(View.VISIBLE);
                            }
                            else {
                                lockIcon.setVisibility(View.GONE);
                            }
                        }
                        catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                }

                // Null if the inflater or a view lookup threw before assignment.
                return view;
            case 2:
                // Same layout as type 1, but the lock state is asked of a CSMRlox23 host.
                try {
                    LayoutInflater inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
                    if (AppConstants.isTv) {
                        view = inflater.inflate(R.layout.f2_cat_item_classic_movies_320, viewGroup, false);
                    }
                    else {
                        view = inflater.inflate(R.layout.f2_cat_item_classic_movies, viewGroup, false);
                    }

                    TextView catName = view.findViewById(R.id.cat_name);
                    ImageView allIcon = view.findViewById(R.id.all_icon);
                    ImageView favIcon = view.findViewById(R.id.fav_icon);
                    ImageView historyIcon = view.findViewById(R.id.history_icon);
                    ImageView lockIcon = view.findViewById(R.id.lock_icon);
                    ImageView bottomLine = view.findViewById(R.id.bottom_line_iv);
                    allIcon.setVisibility(View.GONE);
                    favIcon.setVisibility(View.GONE);
                    historyIcon.setVisibility(View.GONE);
                    lockIcon.setVisibility(View.GONE);
                    bottomLine.setVisibility(View.GONE);
                    if (i == 0) {
                        favIcon.setVisibility(View.VISIBLE);
                        catName.setText(this.context.getResources().getString(R.string.my_collection));
                    }
                    else if(i == 1) {
                        bottomLine.setVisibility(View.VISIBLE);
                        historyIcon.setVisibility(View.VISIBLE);
                        catName.setText(this.context.getResources().getString(R.string.history));
                    }
                    else {
                        catName.setText((CharSequence) ((Vector)this.items).get(i));
                        try {
                            // A failed call or a host of another class lands in the catch, and the
                            // lock keeps the GONE set above.
                            if (((CSMRlox23)this.host).isAdultCategory((String) ((Vector)this.items).get(i))) {
                                lockIcon.setVisibility(View.VISIBLE);
                            }
                            else {
                                lockIcon.setVisibility(View.GONE);
                            }
                        }
                        catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                }

                return view;
            // Items are format strings in an ArrayList; the host must be a
            // LiveTimeshiftStalkerActivity, and this cast sits inside the try.
            case 3: {
                View view3 = convertView;
                ViewHolder holder = null;
                try {
                    if (convertView == null) {
                        holder = new ViewHolder();
                        LayoutInflater inflater = LayoutInflater.from(getContext());
                        if(AppConstants.isTv) {
                            view3 = inflater.inflate(R.layout.stream_url_format_custom_view_tv_1, viewGroup, false);
                        }
                        else {
                            view3 = inflater.inflate(R.layout.stream_url_format_custom_view, viewGroup, false);
                        }
                        RelativeLayout back = view3.findViewById(R.id.back);

                        holder.container = view3.findViewById(R.id.radio_timeshift_url);
                        holder.option = view3.findViewById(R.id.option);
                        holder.checkIcon = view3.findViewById(R.id.stream_format_item_iv);

                        view3.setTag(holder);
                    }
                    else {
                        holder = (ViewHolder)convertView.getTag();
                    }

                    // The item string is both the shown label and the value compared with the
                    // saved format below.
                    holder.option.setText((String)((ArrayList)this.items).get(i));
                    ((LiveTimeshiftStalkerActivity)this.host).formatPreferences = this.context.getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE);
                    String type;
                    // With no saved M3U8_FORMAT_PREF the default true picks .m3u8 and
                    // streamFormatType 0; a saved false picks .ts and 1. Every row render writes
                    // these host fields again.
                    if (((LiveTimeshiftStalkerActivity)this.host).formatPreferences.getBoolean("M3U8_FORMAT_PREF", true)) {
                        type = ".m3u8";
                        ((LiveTimeshiftStalkerActivity)this.host).streamFormatType = 0;
                    }
                    else {
                        type = ".ts";
                        ((LiveTimeshiftStalkerActivity)this.host).streamFormatType = 1;
                    }

                    // For items [".m3u8", ".ts"] and no saved preference, position 0 matches and
                    // gets the tick and green background, while position 1 falls through to grey.
                    if (type.equals((String)((ArrayList)this.items).get(i))) {
                        holder.checkIcon.setVisibility(View.VISIBLE);
                        holder.container.setBackground(DrawableUtils.getDrawable(this.context, R.drawable.language_radio_button_style_green));
                        // Returning here skips the grey styling below, which applies only to rows
                        // that do not match.
                        return view3;
                    }

                    holder.checkIcon.setVisibility(View.INVISIBLE);
                    holder.container.setBackground(DrawableUtils.getDrawable(this.context, R.drawable.language_radio_button_style_grey));
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
                // Null only when convertView was null and inflation threw.
                return view3;
            }
            case 4: {
                // Each item is a TrackItem whose label and selectedIndex drive the row; host is
                // not read by this type.
                TrackItem model2 = (TrackItem)((ArrayList)this.items).get(i);
                EdgeTypeHolder holder;
                View view3;
                if(convertView == null) {
                    holder = new EdgeTypeHolder();
                    LayoutInflater inflater2 = LayoutInflater.from(this.getContext());
                    // Only one layout exists for this type, so TV and other devices share it.
                    view3 = inflater2.inflate(R.layout.item_track_box, viewGroup, false);
                    holder.title = view3.findViewById(R.id.txtTitle);
                    holder.selectedIcon = view3.findViewById(R.id.sel_track_iv);
                    view3.setTag(holder);
                }
                else {
                    holder = (EdgeTypeHolder)convertView.getTag();
                    view3 = convertView;
                }

                Log.d("AvAdapter", "getView: " + i);
                // The prefix is the one-based position plus "- ", for example "1- " at position 0,
                // passed with the label to ChannelUtils.setAppendedText for the title view.
                ChannelUtils.setAppendedText(new StringBuilder().append(i + 1).append("- "), model2.label, holder.title);
                // The tick shows only when the item's own selectedIndex equals this row's
                // position, so the chosen item must carry its own index.
                if (model2.selectedIndex == i) {
                    holder.selectedIcon.setVisibility(View.VISIBLE);
                }
                else {
                    holder.selectedIcon.setVisibility(View.INVISIBLE);
                }
                return view3;
            }
            case 5: {
                // getItem reads from the list passed to ArrayAdapter, so every element must be an
                // EpisodeInfo2.
                EpisodeInfo2 item = (EpisodeInfo2) this.getItem(i);
                View view4;
                EpisodeViewHolder holder4;
                // Only title, length, plot and poster are kept in the holder and refilled on
                // reuse.
                if (convertView == null) {
                    holder4 = new EpisodeViewHolder();
                    view4 = LayoutInflater.from(this.getContext()).inflate(R.layout.season_mobile_episode_info_layout, viewGroup, false);
                    holder4.poster = view4.findViewById(R.id.episode_poster);
                    holder4.title = view4.findViewById(R.id.episode_title);
                    TextView airDate = view4.findViewById(R.id.episode_airdate);
                    RatingBar ratingBar = view4.findViewById(R.id.rating_bar);
                    holder4.length = view4.findViewById(R.id.length);
                    holder4.plot = view4.findViewById(R.id.episode_plot);
                    view4.setTag(holder4);
                }
                else {
                    holder4 = (EpisodeViewHolder)convertView.getTag();
                    view4 = convertView;
                }

                try {
                    holder4.title.setText(item.title);
                    // Length text shows the duration when present and is cleared otherwise.
                    if (item.duration != null) {
                        holder4.length.setText(item.duration);
                    }
                    else {
                        holder4.length.setText("");
                    }

                    try {
                        // host here is the poster URL from the TvSeriesMobileDetailActivity
                        // constructor, the same for every row; null or empty skips loading. The
                        // inner try keeps a failed load from skipping the plot.
                        if(host != null && !((String)host).isEmpty()) {
                            ImageLoader.with(this.context).loadUrl((String)host).into(holder4.poster);
                        }
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }
                    // Set after the poster attempt, so it still runs when image loading throws.
                    holder4.plot.setText(item.plot);
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
                return view4;
            }
            case 6:
                // Three fixed rows as in the fallback layout. The lock state comes from
                // CategoryRegistry.getCategory, where any nonzero censored shows the lock.
                try {
                    LayoutInflater inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
                    if (AppConstants.isTv) {
                        view = inflater.inflate(R.layout.f2_cat_item_classic_movies_320, viewGroup, false);
                    }
                    else {
                        view = inflater.inflate(R.layout.f2_cat_item_classic_movies, viewGroup, false);
                    }

                    TextView catName = view.findViewById(R.id.cat_name);
                    ImageView allIcon = view.findViewById(R.id.all_icon);
                    ImageView favIcon = view.findViewById(R.id.fav_icon);
                    ImageView historyIcon = view.findViewById(R.id.history_icon);
                    ImageView lockIcon = view.findViewById(R.id.lock_icon);
                    ImageView bottomLine = view.findViewById(R.id.bottom_line_iv);
                    allIcon.setVisibility(View.GONE);
                    favIcon.setVisibility(View.GONE);
                    historyIcon.setVisibility(View.GONE);
                    lockIcon.setVisibility(View.GONE);
                    bottomLine.setVisibility(View.GONE);
                    if (i == 0) {
                        allIcon.setVisibility(View.VISIBLE);
                        catName.setText(this.context.getResources().getString(R.string.Newly_Added_String));
                    }
                    else if(i == 1) {
                        favIcon.setVisibility(View.VISIBLE);
                        catName.setText(this.context.getResources().getString(R.string.my_collection));
                    }
                    else if(i == 2) {
                        bottomLine.setVisibility(View.VISIBLE);
                        historyIcon.setVisibility(View.VISIBLE);
                        catName.setText(this.context.getResources().getString(R.string.history));
                    }
                    else {
                        catName.setText((CharSequence) ((Vector)this.items).get(i));
                        try {
                            // A lookup that throws, or returns null so that reading censored
                            // throws, is caught and leaves the lock hidden.
                            if (CategoryRegistry.getCategory((String) ((Vector)this.items).get(i)).censored == 0) {
                                lockIcon.setVisibility(View.GONE);
                            }
                            else {
                                lockIcon.setVisibility(View.VISIBLE);
                            }
                        }
                        catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                }

                // Null if inflation threw before assignment.
                return view;
            case 7:
                // Same three fixed rows as type 6, but the lock state is asked of a
                // MoviesOneActivity host; another host class throws here and the catch leaves the
                // lock hidden.
                try {
                    LayoutInflater inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
                    if (AppConstants.isTv) {
                        view = inflater.inflate(R.layout.f2_cat_item_classic_movies_320, viewGroup, false);
                    }
                    else {
                        view = inflater.inflate(R.layout.f2_cat_item_classic_movies, viewGroup, false);
                    }

                    TextView catName = view.findViewById(R.id.cat_name);
                    ImageView allIcon = view.findViewById(R.id.all_icon);
                    ImageView favIcon = view.findViewById(R.id.fav_icon);
                    ImageView historyIcon = view.findViewById(R.id.history_icon);
                    ImageView lockIcon = view.findViewById(R.id.lock_icon);
                    ImageView bottomLine = view.findViewById(R.id.bottom_line_iv);
                    allIcon.setVisibility(View.GONE);
                    favIcon.setVisibility(View.GONE);
                    historyIcon.setVisibility(View.GONE);
                    lockIcon.setVisibility(View.GONE);
                    bottomLine.setVisibility(View.GONE);
                    if (i == 0) {
                        allIcon.setVisibility(View.VISIBLE);
                        catName.setText(this.context.getResources().getString(R.string.Newly_Added_String));
                    }
                    else if(i == 1) {
                        favIcon.setVisibility(View.VISIBLE);
                        catName.setText(this.context.getResources().getString(R.string.my_collection));
                    }
                    else if(i == 2) {
                        bottomLine.setVisibility(View.VISIBLE);
                        historyIcon.setVisibility(View.VISIBLE);
                        catName.setText(this.context.getResources().getString(R.string.history));
                    }
                    else {
                        catName.setText((CharSequence) ((Vector)this.items).get(i));
                        try {
                            if (((MoviesOneActivity)this.host).isAdultContent((String) ((Vector)this.items).get(i))) {
                                lockIcon.setVisibility(View.VISIBLE);
                            }
                            else {
                                lockIcon.setVisibility(View.GONE);
                            }
                        }
                        catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                }

                return view;
            case 8:
                // Same rows as type 6 but looked up with CategoryRegistry.findCategory; any
                // nonzero censored shows the lock, and a null result or a throwing lookup is
                // caught with the lock left hidden.
                try {
                    LayoutInflater inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
                    if (AppConstants.isTv) {
                        view = inflater.inflate(R.layout.f2_cat_item_classic_movies_320, viewGroup, false);
                    }
                    else {
                        view = inflater.inflate(R.layout.f2_cat_item_classic_movies, viewGroup, false);
                    }

                    TextView catName = view.findViewById(R.id.cat_name);
                    ImageView allIcon = view.findViewById(R.id.all_icon);
                    ImageView favIcon = view.findViewById(R.id.fav_icon);
                    ImageView historyIcon = view.findViewById(R.id.history_icon);
                    ImageView lockIcon = view.findViewById(R.id.lock_icon);
                    ImageView bottomLine = view.findViewById(R.id.bottom_line_iv);
                    allIcon.setVisibility(View.GONE);
                    favIcon.setVisibility(View.GONE);
                    historyIcon.setVisibility(View.GONE);
                    lockIcon.setVisibility(View.GONE);
                    bottomLine.setVisibility(View.GONE);
                    if (i == 0) {
                        allIcon.setVisibility(View.VISIBLE);
                        catName.setText(this.context.getResources().getString(R.string.Newly_Added_String));
                    }
                    else if(i == 1) {
                        favIcon.setVisibility(View.VISIBLE);
                        catName.setText(this.context.getResources().getString(R.string.my_collection));
                    }
                    else if(i == 2) {
                        bottomLine.setVisibility(View.VISIBLE);
                        historyIcon.setVisibility(View.VISIBLE);
                        catName.setText(this.context.getResources().getString(R.string.history));
                    }
                    else {
                        catName.setText((CharSequence) ((Vector)this.items).get(i));
                        try {
                            if (CategoryRegistry.findCategory((String) ((Vector)this.items).get(i)).censored == 0) {
                                lockIcon.setVisibility(View.GONE);
                            }
                            else {
                                lockIcon.setVisibility(View.VISIBLE);
                            }
                        }
                        catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                }

                return view;
        }

        // Reached only for viewType values outside 0-8, which use the three-fixed-row layout with
        // a TvSeriesOneActivity host.
        return this.createCategoryView(i, viewGroup);
    }

    /**
     * Builds the type 0 edge-type list; host becomes the SubtitleColors preferences that case 0
     * reads edgeType from.
     */
    public GridAdapter(Context context, Vector items) {
        super(context, R.layout.edge_type_layout, items);
        this.viewType = 0;
        this.context = context;
        this.items = items;
        this.host = context.getSharedPreferences("SubtitleColors", Context.MODE_PRIVATE);
    }

    /**
     * Builds the type 4 track list; host keeps the ItemHost, though getView for this type never
     * reads it.
     */
    public GridAdapter(Context context, ItemHost mcontext, ArrayList items) {
        super(context, R.layout.item_track_box, items);
        this.viewType = 4;
        this.items = items;
        this.host = mcontext;
        this.context = context;
    }

    /**
     * Builds the type 3 format list; the first activity is the host whose format fields getView
     * writes, and the second supplies the context for inflation and preferences.
     */
    public GridAdapter(LiveTimeshiftStalkerActivity context, LiveTimeshiftStalkerActivity context2, ArrayList items) {
        super(context2, R.layout.stream_url_format_custom_view, items);
        this.viewType = 3;
        this.host = context;
        this.items = items;
        this.context = context2;
    }

    /**
     * Builds the type 5 episode list; the string becomes host and is used as the poster URL for
     * every row.
     */
    public GridAdapter(TvSeriesMobileDetailActivity context, String mcontext, Vector items) {
        super(context, R.layout.season_mobile_episode_info_layout, items);
        this.viewType = 5;
        this.items = items;
        this.context = context;
        this.host = mcontext;
    }
}
