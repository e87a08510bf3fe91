/*
 * Builds the rows of Android list views from a Vector of items, using an integer mode fixed at
 * construction to pick one of many row designs. getView switches on that mode. Modes 0 to 17 build
 * their row inline, modes 18 to 24 hand off to private helper methods, and any other mode falls
 * back to ArrayAdapter's own row, inflated from the layout given to the constructor. Most modes
 * choose a TV or phone layout from the static AppConfig.isTv flag. Many keep a holder object in
 * the row's tag, so a recycled row skips the findViewById lookups. The element type differs by
 * mode (Strings, EPG entries, seasons, tracks), so callers must fill the Vector with the type that
 * mode casts to.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlarex.f2classic.R;

import java.util.Vector;

/**
 * Uses the raw ArrayAdapter type so one class can hold Vectors of Strings, EPG entries, seasons or
 * tracks. Every getItem result is cast per mode, so a wrong element type shows up as a
 * ClassCastException when the row is drawn, not when the adapter is built.
 */
public final class TabAdapter extends ArrayAdapter {
    // Selects which row layout getView builds.
    public final int layoutMode;
    /**
     * Stored as Object and cast back to Context in getView and the season helpers. It holds the
     * same Context handed to ArrayAdapter, which getContext also returns.
     */
    public final Object context;
    /**
     * Holds the same Vector reference given to super. Modes that index it directly through
     * cats.get(pos) and modes that call getItem(pos) therefore read the same elements.
     */
    public final Object items;

    
    /**
     * Vector-first constructor: the default row layout comes from mobileLayout(mode). For example,
     * mode 9 gives f2_vlc_audio_track_layout, and an unlisted mode such as 4 gives
     * aspect_ratio_layout. That layout is only used when getView reaches its default branch.
     */
    public TabAdapter(Vector list, Context context, int mode) {
        super(context, mobileLayout(mode), list);
        this.layoutMode = mode;
        this.context = context;
        this.items = list;
    }
    
    /**
     * Takes the same arguments as the first constructor in swapped order. The order alone routes
     * the default layout through catLayout instead of mobileLayout. So mode 21 here gives
     * subtitle_settings_layout, while mode 21 in the Vector-first form gives aspect_ratio_layout.
     */
    public TabAdapter(Context context, Vector list, int mode) {
        super(context, catLayout(mode), list);
        this.layoutMode = mode;
        this.context = context;
        this.items = list;
    }
    
    /**
     * The int fourth argument only picks this overload and is never read. The default layout is
     * fixed at short_epg_pro_layout whatever the mode, and getView still switches on mode.
     */
    public TabAdapter(Vector list, Context context, int mode, int tvDummy) {
        super(context, R.layout.short_epg_pro_layout, list);
        this.layoutMode = mode;
        this.context = context;
        this.items = list;
    }
    
    /**
     * Context-first form with an int fourth argument, fixed to f2_season_player_listview. As
     * above, the extra int is never read.
     */
    public TabAdapter(Context context, Vector list, int mode, int tvDummy) {
        super(context, R.layout.f2_season_player_listview, list);
        this.layoutMode = mode;
        this.context = context;
        this.items = list;
    }
    
    /**
     * A null fourth argument can only match the Object overloads, since the int ones take a
     * primitive. The Vector/Context order then decides between this one (text_item_radio) and the
     * next.
     */
    public TabAdapter(Vector list, Context context, int mode, Object tvDummy) {
        super(context, R.layout.text_item_radio, list);
        this.layoutMode = mode;
        this.context = context;
        this.items = list;
    }
    
    /**
     * Context-first Object form, fixed to season_listview. As with every constructor, layoutMode
     * still decides what getView draws.
     */
    public TabAdapter(Context context, Vector list, int mode, Object tvDummy) {
        super(context, R.layout.season_listview, list);
        this.layoutMode = mode;
        this.context = context;
        this.items = list;
    }
    
    // Default row layout for the (Context, Vector, int) constructor.
    private static int catLayout(int i) {
        // Any mode without its own case, for example 4, 5 or 8 to 13, lands on default, which
        // shares case 1 and yields text_catchup_item.
        switch(i) {
            default:
            case 1:
                return R.layout.text_catchup_item;
                
            case 2:
                return R.layout.text_item20;
                
            case 3:
                return R.layout.category_text_item_list;
                
            case 6:
                return R.layout.f2_text_item26;
                
            case 7:
                return R.layout.f2_normal_live_cat;
                
            case 14:
                return R.layout.live_tv_mobile_cats_layout;
                
            case 21:
                return R.layout.subtitle_settings_layout;
        }
    }
    
    // Default row layout for the (Vector, Context, int) constructor.
    private static int mobileLayout(int i) {
        int res;
        // Any mode not listed, such as 1 or 21, takes the default branch. That branch shares case
        // 0 and sets aspect_ratio_layout, so res is always assigned before the return.
        switch(i) {
            default:
            case 0:
                res = R.layout.aspect_ratio_layout;
                break;
                
            case 5:
                res = R.layout.viva_quality_adapter_layout;
                break;
                
            case 8:
                res = R.layout.f2_vlc_aspect_ratio_layout;
                break;
                
            case 9:
                res = R.layout.f2_vlc_audio_track_layout;
                break;
                
            case 10:
                res = R.layout.f2_vlc_subtitle_layout;
                break;
                
            case 11:
                res = R.layout.epg_days_row_item;
                break;
                
            case 13:
                res = R.layout.text_item_radio_mobile;
                break;
                
            case 23:
                res = R.layout.short_epg_mobile_layout;
                break;
                
            case 24:
                res = R.layout.season_mobile_info_layout;
                break;
        }
        return res;
    }
    
    /**
     * Mode 21 row: numbers each String in the Vector from one, so position 0 is shown with the
     * prefix "1- " and position 4 with "5- ". The prefix, the string and the title view are all
     * handed to TextFormatter.setPrefixedText.
     */
    private View getSubtitleView(int pos, View view, ViewGroup parent) {
        TextViewHolder2 holder;
        LayoutInflater infl;
        TextView tv;
        Object tmpObj = this.items;
        
        // A null view means there is no row to recycle. The method inflates the TV or phone
        // subtitle layout and caches the title view in the tag, so later calls with a recycled row
        // skip the lookup.
        if (view == null) {
            holder = new TextViewHolder2();
            infl = LayoutInflater.from(getContext());
            
            if (AppConfig.isTv) {
                view = infl.inflate(R.layout.subtitle_settings_layout_tv, parent, false);
            } else {
                view = infl.inflate(R.layout.subtitle_settings_layout, parent, false);
            }
            
            holder.textView = (TextView)view.findViewById(R.id.txtTitle);
            view.setTag(holder);
        } else {
            holder = (TextViewHolder2)view.getTag();
        }
        
        StringBuilder prefix = new StringBuilder().append(pos + 1).append("- ");
        tv = holder.textView;
        // The element is cast to String, so this mode needs a Vector of Strings. Any other element
        // type throws here, and no try block catches it.
        TextFormatter.setPrefixedText(prefix, (String)((Vector)tmpObj).get(pos), tv);
        
        return view;
    }
    
    /**
     * Mode 22 row for an EpgProgram: the time goes through TextFormatter with an empty prefix, and
     * the name is set directly on prog_name.
     */
    private View getEpgProView(int pos, View view, ViewGroup parent) {
        ProgramViewHolder holder;
        LayoutInflater infl;
        TextView tv;
        // The item is fetched and cast before any inflation, so a non-EpgProgram element fails
        // before a row is created.
        EpgProgram prog = (EpgProgram)getItem(pos);
        
        if (view == null) {
            holder = new ProgramViewHolder();
            infl = LayoutInflater.from(getContext());
            
            if (AppConfig.isTv) {
                view = infl.inflate(R.layout.short_epg_pro_layout_tv, parent, false);
            } else {
                view = infl.inflate(R.layout.short_epg_pro_layout, parent, false);
            }
            
            holder.timeView = (TextView)view.findViewById(R.id.prog_time);
            holder.nameView = (TextView)view.findViewById(R.id.prog_name);
            view.setTag(holder);
        } else {
            holder = (ProgramViewHolder)view.getTag();
        }
        
        StringBuilder emptyPrefix = new StringBuilder("");
        tv = holder.timeView;
        TextFormatter.setPrefixedText(emptyPrefix, prog.time, tv);
        holder.nameView.setText(prog.name);
        
        return view;
    }
    
    /**
     * Mode 23 row: binds exactly like mode 22, but through a two-text holder whose title field
     * points at prog_time and whose subtitle field points at prog_name.
     */
    private View getEpgMobileView(int pos, View view, ViewGroup parent) {
        TwoTextViewHolder holder;
        TextView tv;
        EpgProgram prog = (EpgProgram)getItem(pos);
        
        if (view == null) {
            holder = new TwoTextViewHolder();
            // This mode always uses the mobile layout, whatever AppConfig.isTv says.
            view = LayoutInflater.from(getContext())
                .inflate(R.layout.short_epg_mobile_layout, parent, false);
            holder.title = (TextView)view.findViewById(R.id.prog_time);
            holder.subtitle = (TextView)view.findViewById(R.id.prog_name);
            view.setTag(holder);
        } else {
            holder = (TwoTextViewHolder)view.getTag();
        }
        
        StringBuilder emptyPrefix = new StringBuilder("");
        tv = holder.title;
        TextFormatter.setPrefixedText(emptyPrefix, prog.time, tv);
        holder.subtitle.setText(prog.name);
        
        return view;
    }
    
    /**
     * Mode 24 row for a SeasonEntry: shows the season number and the count followed by "
     * Episodes". For example, number 3 with 10 episodes reads "3" and "10 Episodes".
     */
    private View getSeasonMobileView(int pos, View view, ViewGroup parent) {
        SeasonMobileViewHolder holder;
        SeasonEntry season = (SeasonEntry)getItem(pos);
        
        if (view == null) {
            holder = new SeasonMobileViewHolder();
            // This mode always uses the mobile layout, whatever AppConfig.isTv says.
            view = LayoutInflater.from(getContext())
                .inflate(R.layout.season_mobile_info_layout, parent, false);
            holder.seasonNumberView = (TextView)view.findViewById(R.id.season_number);
            holder.episodeCountView = (TextView)view.findViewById(R.id.season_episode_count);
            view.setTag(holder);
        } else {
            holder = (SeasonMobileViewHolder)view.getTag();
        }
        
        // Only the text binding is inside the try. An exception is printed, and the already
        // inflated row is still returned.
        try {
            // Concatenating with an empty string makes the argument a String, so the CharSequence
            // form of setText is used. This avoids setText(int), which Android treats as a string
            // resource id.
            holder.seasonNumberView.setText("" + season.number);
            String epSuffix = " Episodes";
            String epText = season.episodeCount + epSuffix;
            holder.episodeCountView.setText(epText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return view;
    }
    
    /**
     * Mode 18 row for a SeasonGroup: shows the title, then the size of its episodes list, a space
     * and the localized R.string.episodes text. For example, a group holding 8 episodes gets "8 "
     * followed by that string.
     */
    private View getSeasonGroupView(int pos, View view, ViewGroup parent) {
        SeasonEpisodesViewHolder holder;
        Object tmpObj = this.items;
        
        // Inflation and binding share one try block. On an exception the stack trace is printed
        // and view is returned in whatever state it had reached.
        try {
            if (view == null) {
                holder = new SeasonEpisodesViewHolder();
                LayoutInflater infl = LayoutInflater.from(getContext());
                
                if (AppConfig.isTv) {
                    view = infl.inflate(R.layout.season_listview_tv, parent, false);
                } else {
                    view = infl.inflate(R.layout.season_listview, parent, false);
                }
                
                holder.seasonView = (TextView)view.findViewById(R.id.season_tv);
                holder.episodeView = (TextView)view.findViewById(R.id.episode_tv);
                view.setTag(holder);
            } else {
                holder = (SeasonEpisodesViewHolder)view.getTag();
            }
            
            holder.seasonView.setText(((SeasonGroup)((Vector)tmpObj).get(pos)).title);
            // The count comes from the episodes collection's size, not from a stored field, so it
            // follows whatever the list holds at bind time.
            String epText = ((SeasonGroup)((Vector)tmpObj).get(pos)).episodes.size() + " "
                + ((Context)this.context).getResources().getString(R.string.episodes);
            holder.episodeView.setText(epText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return view;
    }
    
    /**
     * Mode 19 row for a SeasonEntry, reusing the season_listview layouts of mode 18. Number 2 with
     * 12 episodes reads "Season 2" and "12 Episode"; these English words are written in the code,
     * not taken from resources.
     */
    private View getSeasonEntryView(int pos, View view, ViewGroup parent) {
        SeasonEpisodesViewHolder roootView;
        TextView header;
        TextView info;
        Object tmpObj = this.items;
        
        try {
            if (view == null) {
                roootView = new SeasonEpisodesViewHolder();
                LayoutInflater infl = LayoutInflater.from(getContext());
                
                if (AppConfig.isTv) {
                    view = infl.inflate(R.layout.season_listview_tv, parent, false);
                } else {
                    view = infl.inflate(R.layout.season_listview, parent, false);
                }
                
                roootView.seasonView = (TextView)view.findViewById(R.id.season_tv);
                roootView.episodeView = (TextView)view.findViewById(R.id.episode_tv);
                view.setTag(roootView);
            } else {
                roootView = (SeasonEpisodesViewHolder)view.getTag();
            }
            
            String seasonPrefix = "Season ";
            String seasonNum = seasonPrefix + ((SeasonEntry)((Vector)tmpObj).get(pos)).number;
            header = roootView.seasonView;
            header.setText(seasonNum);
            
            // The count is turned into text by concatenating it onto an empty string. " Episode"
            // is then appended with no plural handling, so a count of 1 and a count of 12 both
            // read "Episode".
            String epCountStr = "" + ((SeasonEntry)((Vector)tmpObj).get(pos)).episodeCount;
            String epText = epCountStr + " Episode";
            info = roootView.episodeView;
            info.setText(epText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return view;
    }
    
    /**
     * Mode 20 row for a RadioChannel: puts the name in chan_name and shows fav_icon. Mode 12 in
     * getView binds the same layout the same way for ChannelRadioItem elements.
     */
    private View getRadioChannelView(int pos, View view, ViewGroup parent) {
        ViewHolder holder;
        TextView tv;
        
        try {
            RadioChannel channelItem = (RadioChannel)getItem(pos);
            
            if (view == null) {
                holder = new ViewHolder();
                LayoutInflater infl = LayoutInflater.from(getContext());
                
                if (AppConfig.isTv) {
                    view = infl.inflate(R.layout.text_item_radio_tv, parent, false);
                } else {
                    view = infl.inflate(R.layout.text_item_radio, parent, false);
                }
                
                holder.titleView = (TextView)view.findViewById(R.id.chan_name);
                holder.iconView = (ImageView)view.findViewById(R.id.fav_icon);
                view.setTag(holder);
            } else {
                holder = (ViewHolder)view.getTag();
            }
            
            // String concatenation turns a null name into the text "null" instead of throwing.
            String text = "" + channelItem.name;
            tv = holder.titleView;
            tv.setText(text);
            // Visibility is set on every bind, so a recycled row that arrives with a hidden icon
            // shows it again.
            holder.iconView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return view;
    }

    /**
     * Dispatches on layoutMode, which is final, so every row of one adapter uses a single holder
     * class. The tag cast on a recycled view therefore matches the holder stored when that view
     * was inflated. Modes 1, 2, 3, 6, 7 and 14 ignore the recycled view and inflate a new row on
     * every call.
     */
    @Override
public final View getView(int pos, View view, ViewGroup parent) {
    // The Vector and the Context are cast once up front. The modes that show plain Strings index
    // cats directly instead of going through getItem.
    int mode = this.layoutMode;
    Vector cats = (Vector) this.items;
    Context ctx = (Context) this.context;

    switch (mode) {
        default:
            // Unlisted modes use ArrayAdapter's own row, built from the layout the chosen
            // constructor passed to super.
            view = super.getView(pos, view, parent);
            ((Context) this.context).getClass();
            break;
        case 0:
            // Mode 0: aspect-ratio choices, where each item's value field picks the label and its
            // selectedIndex marks the active row.
            AspectRatioOption ratioOption = (AspectRatioOption) this.getItem(pos);
            AspectRatioViewHolder holder;
            if (view == null) {
                holder = new AspectRatioViewHolder();
                LayoutInflater inflater = LayoutInflater.from(this.getContext());
                if (AppConfig.isTv)
                    view = inflater.inflate(R.layout.aspect_ratio_layout_tv, parent, false);
                else
                    view = inflater.inflate(R.layout.aspect_ratio_layout, parent, false);
                holder.titleView = view.findViewById(R.id.txtTitle);
                holder.selectIcon = view.findViewById(R.id.sel_track_iv);
                holder.activeIcon = view.findViewById(R.id.active_icon);
                view.setTag(holder);
            } else {
                holder = (AspectRatioViewHolder) view.getTag();
            }

            // Values 0 to 4 map to fit to screen, fixed width, fixed height, fill the screen and
            // zoom. For any other value this block leaves titleView as it was.
            int value = ratioOption.value;
            if (value == 0)
                holder.titleView.setText(ctx.getResources().getString(R.string.ss_fit_to_screen));
            else if (value == 1)
                holder.titleView.setText(ctx.getResources().getString(R.string.ss_fixed_width));
            else if (value == 2)
                holder.titleView.setText(ctx.getResources().getString(R.string.ss_fixed_height));
            else if (value == 3)
                holder.titleView.setText(ctx.getResources().getString(R.string.ss_fill_the_screen));
            else if (value == 4)
                holder.titleView.setText(ctx.getResources().getString(R.string.ss_zoom_the_screen));

            // Each item carries a selected index that is compared with this row's position. With
            // selectedIndex 2, only row 2 shows the select icon and passes green_circle to
            // ImageLoader for activeIcon; the other rows get an invisible icon and grey_circle.
            // Both branches set visibility, so recycled rows are reset either way.
            if (ratioOption.selectedIndex == pos) {
                holder.selectIcon.setVisibility(View.VISIBLE);
                ImageLoader.with(ctx).placeholder(R.drawable.green_circle).into(holder.activeIcon);
            } else {
                holder.selectIcon.setVisibility(View.INVISIBLE);
                ImageLoader.with(ctx).placeholder(R.drawable.grey_circle).into(holder.activeIcon);
            }
            break;
        case 1:
            // Mode 1: no holder and no reuse. A fresh text_catchup_item is inflated through the
            // system LayoutInflater on each call and given the String at pos.
            LayoutInflater infl2 = (LayoutInflater) ctx.getSystemService("layout_inflater");
            view = infl2.inflate(R.layout.text_catchup_item, parent, false);
            TextView txtCat = view.findViewById(R.id.cat_name);
            txtCat.setText((CharSequence) cats.get(pos));
            break;
        case 2:
            // Mode 2: category Strings. The entry equal to the localized my_collection string
            // shows cat_logo, and every other entry hides it.
            LayoutInflater inte = (LayoutInflater) ctx.getSystemService("layout_inflater");
            if (AppConfig.isTv)
                view = inte.inflate(R.layout.text_item20_tv, parent, false);
            else
                view = inte.inflate(R.layout.text_item20, parent, false);
            TextView txtCat2 = view.findViewById(R.id.cat_name);
            ImageView catLog = view.findViewById(R.id.cat_logo);
            // Uses equals against the string for the current locale, so the Vector must hold that
            // exact localized text for the logo row to appear.
            if (((String) cats.get(pos)).equals(ctx.getResources().getString(R.string.my_collection))) {
                txtCat2.setText(ctx.getResources().getString(R.string.my_collection));
                catLog.setVisibility(View.VISIBLE);
            } else {
                txtCat2.setText((CharSequence) cats.get(pos));
                catLog.setVisibility(View.GONE);
            }
            break;
        case 3:
            // Mode 3: works like mode 2, but the collection entry is relabeled with f2_fav_or and
            // shows fav_logo, and a separate marker may appear for adult categories.
            LayoutInflater inflater2 = (LayoutInflater) ctx.getSystemService("layout_inflater");
            if (AppConfig.isTv)
                view = inflater2.inflate(R.layout.category_text_item_list_tv, parent, false);
            else
                view = inflater2.inflate(R.layout.category_text_item_list, parent, false);
            TextView tView2 = view.findViewById(R.id.label);
            ImageView imgMyFav = view.findViewById(R.id.fav_logo);
            ImageView imgMyAdult = view.findViewById(R.id.movie_lock);
            if (((String) cats.get(pos)).equals(ctx.getResources().getString(R.string.my_collection))) {
                tView2.setText(ctx.getResources().getString(R.string.f2_fav_or));
                imgMyFav.setVisibility(View.VISIBLE);
            } else {
                tView2.setText((CharSequence) cats.get(pos));
                imgMyFav.setVisibility(View.GONE);
            }
            // contains is case-sensitive. A name holding "adult" or "ADULT" anywhere shows
            // movie_lock, while a mixed-case name such as "Adult Movies" matches none of the
            // checks and hides it.
            if (((String) cats.get(pos)).contains("adult") || ((String) cats.get(pos)).contains("ADULT")
                    || ((String) cats.get(pos)).contains("ADULTS") || ((String) cats.get(pos)).contains("adults")) {
                imgMyAdult.setVisibility(View.VISIBLE);
            } else {
                imgMyAdult.setVisibility(View.GONE);
            }
            break;
        case 4:
            // Mode 4: binds like getEpgProView, but inline and for EpgItem elements.
            EpgItem epgItem = (EpgItem) this.getItem(pos);
            ProgramViewHolder holder2;
            if (view == null) {
                holder2 = new ProgramViewHolder();
                LayoutInflater inflater4 = LayoutInflater.from(this.getContext());
                if (AppConfig.isTv)
                    view = inflater4.inflate(R.layout.short_epg_pro_layout_tv, parent, false);
                else
                    view = inflater4.inflate(R.layout.short_epg_pro_layout, parent, false);
                holder2.timeView = view.findViewById(R.id.prog_time);
                holder2.nameView = view.findViewById(R.id.prog_name);
                view.setTag(holder2);
            } else {
                holder2 = (ProgramViewHolder) view.getTag();
            }
            TextView timeTv = holder2.timeView;
            TextFormatter.setPrefixedText(new StringBuilder(""), epgItem.time, timeTv);
            holder2.nameView.setText(epgItem.name);
            break;
        case 5:
            // Mode 5: shows each QualityItem's label in the episode_tv view of the quality layout.
            QualityItem qItem = (QualityItem) this.getItem(pos);
            TextViewHolder holder3;
            if (view == null) {
                holder3 = new TextViewHolder();
                LayoutInflater inflater5 = LayoutInflater.from(this.getContext());
                if (AppConfig.isTv)
                    view = inflater5.inflate(R.layout.viva_quality_adapter_layout_tv, parent, false);
                else
                    view = inflater5.inflate(R.layout.viva_quality_adapter_layout, parent, false);
                holder3.textView = view.findViewById(R.id.episode_tv);
                view.setTag(holder3);
            } else {
                holder3 = (TextViewHolder) view.getTag();
            }
            holder3.textView.setText(qItem.label);
            break;
        case 6:
            // Mode 6: same my_collection logic as mode 2. On phones it uses f2_text_item26, while
            // on TV it shares text_item20_tv with mode 2.
            LayoutInflater inte2 = (LayoutInflater) ctx.getSystemService("layout_inflater");
            if (AppConfig.isTv)
                view = inte2.inflate(R.layout.text_item20_tv, parent, false);
            else
                view = inte2.inflate(R.layout.f2_text_item26, parent, false);
            TextView txtCat3 = view.findViewById(R.id.cat_name);
            ImageView catLog2 = view.findViewById(R.id.cat_logo);
            if (((String) cats.get(pos)).equals(ctx.getResources().getString(R.string.my_collection))) {
                txtCat3.setText(ctx.getResources().getString(R.string.my_collection));
                catLog2.setVisibility(View.VISIBLE);
            } else {
                txtCat3.setText((CharSequence) cats.get(pos));
                catLog2.setVisibility(View.GONE);
            }
            break;
        case 7:
            // Mode 7: same logic as modes 2 and 6, but with the f2_normal_live_cat layouts.
            LayoutInflater inte3 = (LayoutInflater) ctx.getSystemService("layout_inflater");
            if (AppConfig.isTv)
                view = inte3.inflate(R.layout.f2_normal_live_cat_tv, parent, false);
            else
                view = inte3.inflate(R.layout.f2_normal_live_cat, parent, false);
            TextView txtCat4 = view.findViewById(R.id.cat_name);
            ImageView catLog3 = view.findViewById(R.id.cat_logo);
            if (((String) cats.get(pos)).equals(ctx.getResources().getString(R.string.my_collection))) {
                txtCat4.setText(ctx.getResources().getString(R.string.my_collection));
                catLog3.setVisibility(View.VISIBLE);
            } else {
                txtCat4.setText((CharSequence) cats.get(pos));
                catLog3.setVisibility(View.GONE);
            }
            break;
        case 8:
            // Mode 8: like mode 0, except that the label is chosen by the row position rather than
            // by an item field. Position 0 reads fit to screen and position 4 reads zoom;
            // positions past 4 get no title from this block.
            VlcAspectRatioItem vAspectRatio = (VlcAspectRatioItem) this.getItem(pos);
            AspectRatioViewHolder holder4;
            if (view == null) {
                holder4 = new AspectRatioViewHolder();
                LayoutInflater inflater3 = LayoutInflater.from(this.getContext());
                if (AppConfig.isTv)
                    view = inflater3.inflate(R.layout.f2_vlc_aspect_ratio_layout_tv, parent, false);
                else
                    view = inflater3.inflate(R.layout.f2_vlc_aspect_ratio_layout, parent, false);
                holder4.selectIcon = view.findViewById(R.id.sel_track_iv);
                holder4.titleView = view.findViewById(R.id.txtTitle);
                holder4.activeIcon = view.findViewById(R.id.active_icon);
                view.setTag(holder4);
            } else {
                holder4 = (AspectRatioViewHolder) view.getTag();
            }

            if (pos == 0)
                holder4.titleView.setText(ctx.getResources().getString(R.string.ss_fit_to_screen));
            else if (pos == 1)
                holder4.titleView.setText(ctx.getResources().getString(R.string.ss_fixed_width));
            else if (pos == 2)
                holder4.titleView.setText(ctx.getResources().getString(R.string.ss_fixed_height));
            else if (pos == 3)
                holder4.titleView.setText(ctx.getResources().getString(R.string.ss_fill_the_screen));
            else if (pos == 4)
                holder4.titleView.setText(ctx.getResources().getString(R.string.ss_zoom_the_screen));

            // As in mode 0, the selectedIndex stored on the item is matched against pos to pick
            // the visible icon and the green or grey circle.
            if (vAspectRatio.selectedIndex == pos) {
                holder4.selectIcon.setVisibility(View.VISIBLE);
                ImageLoader.with(ctx).placeholder(R.drawable.green_circle).into(holder4.activeIcon);
            } else {
                holder4.selectIcon.setVisibility(View.INVISIBLE);
                ImageLoader.with(ctx).placeholder(R.drawable.grey_circle).into(holder4.activeIcon);
            }
            break;
        case 9:
            // Mode 9: audio tracks numbered from one. For example, pos 2 passes the prefix "3- "
            // with the track name to TextFormatter.
            AudioTrackItem audioTrackItem = (AudioTrackItem) this.getItem(pos);
            AudioTrackViewHolder holder5;
            if (view == null) {
                holder5 = new AudioTrackViewHolder();
                LayoutInflater inflater6 = LayoutInflater.from(this.getContext());
                if (AppConfig.isTv)
                    view = inflater6.inflate(R.layout.f2_vlc_audio_track_layout_tv, parent, false);
                else
                    view = inflater6.inflate(R.layout.f2_vlc_audio_track_layout, parent, false);
                holder5.idView = view.findViewById(R.id.audio_id);
                holder5.selectIcon = view.findViewById(R.id.vlc_sel_track_iv);
                holder5.activeIcon = view.findViewById(R.id.vlc_active_icon);
                view.setTag(holder5);
            } else {
                holder5 = (AudioTrackViewHolder) view.getTag();
            }
            TextView idTv = holder5.idView;
            TextFormatter.setPrefixedText(new StringBuilder().append(pos + 1).append("- "), audioTrackItem.name, idTv);

            // Only the row whose position equals the item's selectedIndex shows the select icon.
            // Both branches write visibility, so recycled rows are cleared.
            if (audioTrackItem.selectedIndex == pos) {
                holder5.selectIcon.setVisibility(View.VISIBLE);
                ImageLoader.with(ctx).placeholder(R.drawable.green_circle).into(holder5.activeIcon);
            } else {
                holder5.selectIcon.setVisibility(View.INVISIBLE);
                ImageLoader.with(ctx).placeholder(R.drawable.grey_circle).into(holder5.activeIcon);
            }
            break;
        case 10:
            // Mode 10: subtitle tracks, bound exactly like mode 9. It reuses AudioTrackViewHolder,
            // filled from the subtitle layout's own ids.
            SubtitleTrackItem subTrackItem = (SubtitleTrackItem) this.getItem(pos);
            AudioTrackViewHolder holder6;
            if (view == null) {
                holder6 = new AudioTrackViewHolder();
                LayoutInflater inflater7 = LayoutInflater.from(this.getContext());
                if (AppConfig.isTv)
                    view = inflater7.inflate(R.layout.f2_vlc_subtitle_layout_tv, parent, false);
                else
                    view = inflater7.inflate(R.layout.f2_vlc_subtitle_layout, parent, false);
                holder6.idView = view.findViewById(R.id.sub_id);
                holder6.selectIcon = view.findViewById(R.id.subtitle_sel_track_iv);
                holder6.activeIcon = view.findViewById(R.id.subtitle_active_icon);
                view.setTag(holder6);
            } else {
                holder6 = (AudioTrackViewHolder) view.getTag();
            }
            TextView subIdTv = holder6.idView;
            TextFormatter.setPrefixedText(new StringBuilder().append(pos + 1).append("- "), subTrackItem.name, subIdTv);

            if (subTrackItem.selectedIndex == pos) {
                holder6.selectIcon.setVisibility(View.VISIBLE);
                ImageLoader.with(ctx).placeholder(R.drawable.green_circle).into(holder6.activeIcon);
            } else {
                holder6.selectIcon.setVisibility(View.INVISIBLE);
                ImageLoader.with(ctx).placeholder(R.drawable.grey_circle).into(holder6.activeIcon);
            }
            break;
        case 11:
            // Mode 11: EPG day rows. The cast checks that the element is a String, while the shown
            // text is read from cats at the same position.
            String dateItem = (String) this.getItem(pos);
            EpgDayViewHolder holder7;
            if (view == null) {
                holder7 = new EpgDayViewHolder();
                LayoutInflater inflater8 = LayoutInflater.from(this.getContext());
                if (AppConfig.isTv)
                    view = inflater8.inflate(R.layout.epg_days_row_item_tv, parent, false);
                else
                    view = inflater8.inflate(R.layout.epg_days_row_item, parent, false);
                holder7.dateView = view.findViewById(R.id.day_sql_date);
                view.setTag(holder7);
            } else {
                holder7 = (EpgDayViewHolder) view.getTag();
            }
            try {
                holder7.dateView.setText((CharSequence) cats.get(pos));
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case 12:
            try {
                // Mode 12: the getItem cast is inside the try, so a wrong element type is printed
                // instead of thrown.
                ChannelRadioItem chanRadItem = (ChannelRadioItem) this.getItem(pos);
                ViewHolder holder8;
                if (view == null) {
                    holder8 = new ViewHolder();
                    LayoutInflater inflater9 = LayoutInflater.from(this.getContext());
                    if (AppConfig.isTv)
                        view = inflater9.inflate(R.layout.text_item_radio_tv, parent, false);
                    else
                        view = inflater9.inflate(R.layout.text_item_radio, parent, false);
                    holder8.titleView = view.findViewById(R.id.chan_name);
                    holder8.iconView = view.findViewById(R.id.fav_icon);
                    view.setTag(holder8);
                } else {
                    holder8 = (ViewHolder) view.getTag();
                }
                holder8.titleView.setText("" + chanRadItem.name);
                holder8.iconView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case 13:
            // Mode 13: the radio name goes through TextFormatter with an empty prefix, using the
            // phone layout only.
            RadioMobileItem radItem = (RadioMobileItem) this.getItem(pos);
            TextViewHolder holder9;
            if (view == null) {
                holder9 = new TextViewHolder();
                LayoutInflater inflater10 = LayoutInflater.from(this.getContext());
                // This mode always uses the mobile layout, whatever AppConfig.isTv says.
                view = inflater10.inflate(R.layout.text_item_radio_mobile, parent, false);
                holder9.textView = view.findViewById(R.id.chan_name);
                view.setTag(holder9);
            } else {
                holder9 = (TextViewHolder) view.getTag();
            }
            TextView radTv = holder9.textView;
            TextFormatter.setPrefixedText(new StringBuilder(""), radItem.name, radTv);
            break;
        case 14:
            // Mode 14: numbered category rows, inflated fresh on every call with no holder.
            LayoutInflater inte4 = (LayoutInflater) ctx.getSystemService("layout_inflater");
            view = inte4.inflate(R.layout.live_tv_mobile_cats_layout, parent, false);
            try {
                TextView txtCat5 = view.findViewById(R.id.cat_name);
                TextView catNum = view.findViewById(R.id.cat_number_tv);
                ImageView lockCat = view.findViewById(R.id.cat_lock_iv);
                ImageView catIcon = view.findViewById(R.id.cat_icon);
                // The lock icon is hidden on every row of this mode.
                lockCat.setVisibility(View.GONE);
                String number = "";
                // Pads the one-based number to two digits: pos 0 shows "01", pos 8 shows "09", pos
                // 9 shows "10", and pos 99 shows "100" with no further padding.
                if ((pos + 1) < 10)
                    number = "0" + (pos + 1);
                else
                    number = "" + (pos + 1);
                catNum.setText(number);
                txtCat5.setText((CharSequence) cats.get(pos));
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case 15:
            // Mode 15: SeasonEntry rows. Each label is written twice, into season_tv/episode_tv
            // and again into nf_season_tv/nf_episode_tv, for example "Season 1" and "10 Episode".
            try {
                SeasonPlayerViewHolder holder10;
                if (view == null) {
                    holder10 = new SeasonPlayerViewHolder();
                    LayoutInflater inflater11 = LayoutInflater.from(this.getContext());
                    if (AppConfig.isTv)
                        view = inflater11.inflate(R.layout.f2_season_player_listview_tv, parent, false);
                    else
                        view = inflater11.inflate(R.layout.f2_season_player_listview, parent, false);
                    holder10.seasonView = view.findViewById(R.id.season_tv);
                    holder10.episodeView = view.findViewById(R.id.episode_tv);
                    holder10.nfSeasonView = view.findViewById(R.id.nf_season_tv);
                    holder10.nfEpisodeView = view.findViewById(R.id.nf_episode_tv);
                    holder10.selectIcon = view.findViewById(R.id.select_season_icon_iv);
                    view.setTag(holder10);
                } else {
                    holder10 = (SeasonPlayerViewHolder) view.getTag();
                }
                holder10.seasonView.setText("Season " + ((SeasonEntry) cats.get(pos)).number);
                holder10.episodeView.setText(((SeasonEntry) cats.get(pos)).episodeCount + " Episode");
                holder10.nfSeasonView.setText("Season " + ((SeasonEntry) cats.get(pos)).number);
                holder10.nfEpisodeView.setText(((SeasonEntry) cats.get(pos)).episodeCount + " Episode");
                holder10.selectIcon.setVisibility(View.INVISIBLE);
                // AppConfig.seriesPosition is static, so every adapter in modes 15 and 16
                // highlights the same position.
                if (AppConfig.seriesPosition == pos)
                    holder10.selectIcon.setVisibility(View.VISIBLE);
                else
                    holder10.selectIcon.setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case 16:
            // Mode 16: the SeasonGroup version of mode 15, using the group's title and the size of
            // its episodes list for both pairs of views.
            try {
                SeasonPlayerRowHolder holder11;
                if (view == null) {
                    holder11 = new SeasonPlayerRowHolder();
                    LayoutInflater inflater12 = LayoutInflater.from(this.getContext());
                    if (AppConfig.isTv)
                        view = inflater12.inflate(R.layout.f2_season_player_listview_tv, parent, false);
                    else
                        view = inflater12.inflate(R.layout.f2_season_player_listview, parent, false);
                    holder11.seasonView = view.findViewById(R.id.season_tv);
                    holder11.episodeView = view.findViewById(R.id.episode_tv);
                    holder11.nfSeasonView = view.findViewById(R.id.nf_season_tv);
                    holder11.nfEpisodeView = view.findViewById(R.id.nf_episode_tv);
                    holder11.selectIcon = view.findViewById(R.id.select_season_icon_iv);
                    view.setTag(holder11);
                } else {
                    holder11 = (SeasonPlayerRowHolder) view.getTag();
                }
                holder11.seasonView.setText(((SeasonGroup) cats.get(pos)).title);
                holder11.episodeView.setText(((SeasonGroup) cats.get(pos)).episodes.size() + " Episode");
                holder11.nfSeasonView.setText(((SeasonGroup) cats.get(pos)).title);
                holder11.nfEpisodeView.setText(((SeasonGroup) cats.get(pos)).episodes.size() + " Episode");
                holder11.selectIcon.setVisibility(View.INVISIBLE);
                if (AppConfig.seriesPosition == pos)
                    holder11.selectIcon.setVisibility(View.VISIBLE);
                else
                    holder11.selectIcon.setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case 17:
            // Mode 17: SeasonGroup rows where the count is read from the episodeCount field.
            try {
                SeasonEpisodesViewHolder holder12;
                if (view == null) {
                    holder12 = new SeasonEpisodesViewHolder();
                    LayoutInflater inflater13 = LayoutInflater.from(this.getContext());
                    // This mode inflates season_listview whether or not AppConfig.isTv is set.
                    view = inflater13.inflate(R.layout.season_listview, parent, false);
                    holder12.seasonView = view.findViewById(R.id.season_tv);
                    holder12.episodeView = view.findViewById(R.id.episode_tv);
                    view.setTag(holder12);
                } else {
                    holder12 = (SeasonEpisodesViewHolder) view.getTag();
                }
                holder12.seasonView.setText(((SeasonGroup) cats.get(pos)).title);
                // When episodeCount is null, episodeView is not written in this bind.
                if (((SeasonGroup) cats.get(pos)).episodeCount != null) {
                    holder12.episodeView.setText(((SeasonGroup) cats.get(pos)).episodeCount + " Episode");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        // Modes 18 to 24 delegate to the private helpers above; each one handles inflation, holder
        // reuse and binding itself.
        case 18:
            view = getSeasonGroupView(pos, view, parent);
            break;
        case 19:
            view = getSeasonEntryView(pos, view, parent);
            break;
        case 20:
            view = this.getRadioChannelView(pos, view, parent);
            break;
        case 21:
            view = this.getSubtitleView(pos, view, parent);
            break;
        case 22:
            view = this.getEpgProView(pos, view, parent);
            break;
        case 23:
            view = this.getEpgMobileView(pos, view, parent);
            break;
        case 24:
            view = this.getSeasonMobileView(pos, view, parent);
            break;
    }
    // Returns the row built by the branch that ran. Branches that catch an exception return it as
    // far as it got.
    return view;
}

}
