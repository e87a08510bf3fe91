/*
 * Supplies channel-list rows to an Android AdapterView for one of two host screens, chosen by
 * kind: 0 for XExoPlayerActivity and any other value for channels_list_for_multiscreen. The row
 * count is page.level. Row data comes from page.tags, or from the shared CategoryRegistry.channels
 * when page.id is "*" (compared ignoring case). A position below the count but past the loaded
 * items makes the host queue a download for index position / page.minAge, and the row shows only
 * its number until the data arrives. setPage must run before the adapter is used, because getCount
 * and getView read page directly.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.XExoPlayerActivity;
import com.torlarex.f2classic.channels_list_for_multiscreen;

public final class ChannelListAdapter extends BaseAdapter {
    /**
     * Current page. It is null until setPage and is read by every row method.
     */
    public VideoInfo page;
    /**
     * Host activity, cast to XExoPlayerActivity or channels_list_for_multiscreen according to
     * kind.
     */
    public final BaseActivity host;
    /**
     * 0 selects the player-screen layouts and host calls; the second constructor sets 1.
     */
    public final int kind;
    public final LayoutInflater inflater;

    public VideoInfo getPage() { switch (kind) {case 0: return page; default: return page; }}

    /**
     * For kind 0, the page is also stored as the player activity's currentPage; for other kinds,
     * only this adapter's field changes.
     */
    public void setPage(VideoInfo p) {
        BaseActivity act = host;
        switch (kind) {

            default:
                this.page = p;
                ((channels_list_for_multiscreen) act).getClass();

                return;
            case 0:
                this.page = p;
                ((XExoPlayerActivity) act).currentPage = p;
                return;
        }
    }

    @Override
    public Object getItem(int position) {
        BaseActivity act = this.host;
        int kind = this.kind;
        Object item = null;
        switch (kind) {
            default:

                if (position >= 0) {
                    // "*" switches the source from this page's tags to CategoryRegistry.channels.
                    if (!this.page.id.equalsIgnoreCase("*")) {
                        // Only positions from the number of loaded items up to, but not including,
                        // page.level reach the download branch.
                        if (position < this.page.tags.size() || position >= this.page.level) {
                            item = this.page.tags.get(position);
                        } else {
                            int pageIndex = position / this.page.minAge;
                            LogHelper.logWithNumber(new StringBuilder("getItem: another if "), pageIndex, "channel_list");

                            ((channels_list_for_multiscreen) act).queueDownload(this.page, pageIndex, (pageIndex + 1));

                        }
                    } else {
                        if (position < CategoryRegistry.channels.size() || position >= this.page.level) {
                            item = CategoryRegistry.channels.get(position);
                        } else {
                            int pageIndex = position / this.page.minAge;
                            LogHelper.logWithNumber(new StringBuilder("getItem: if "), pageIndex, "channel_list");

                            ((channels_list_for_multiscreen) act).queueDownload(this.page, pageIndex, (pageIndex + 1));

                        }

                    }
                }
                return item;
            // Mirrors the branch above, but calls the player activity and logs under its own tag.
            case 0:
                if (position >= 0) {
                    if (!this.page.id.equalsIgnoreCase("*")) {
                        if (position < this.page.tags.size() || position >= this.page.level) {
                            item = this.page.tags.get(position);
                        } else {
                            int pageIndex = position / this.page.minAge;
                            LogHelper.logWithNumber(new StringBuilder("getItem: another if "), pageIndex, "StalkerProtocol");

                            ((XExoPlayerActivity) act).queueDownload(this.page, pageIndex, (pageIndex + 1));

                        }
                    } else {
                        if (position < CategoryRegistry.channels.size() || position >= this.page.level) {
                            item = CategoryRegistry.channels.get(position);
                        } else {
                            int pageIndex = position / this.page.minAge;
                            LogHelper.logWithNumber(new StringBuilder("getItem: if "), pageIndex, "StalkerProtocol");

                            ((XExoPlayerActivity) act).queueDownload(this.page, pageIndex, (pageIndex + 1));

                        }

                    }
                }
                return item;
        }
    }

    @Override
    public long getItemId(int position) { if (kind != 0) return position; return position; }

    @Override
    public int getCount() { if (kind != 0) return page.level; return page.level; }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseActivity act = this.host;
        int kind = this.kind;
        LayoutInflater inflater = this.inflater;
        switch (kind) {
            // Multiscreen host: rows include a progress bar, and logos load through ImageLoader.
            default: {
                View view = convertView;
                if (view == null) {
                    // AppConfig.isTv picks the TV layout for new rows; recycled rows keep the
                    // layout they were inflated with.
                    view = inflater.inflate(AppConfig.isTv ? R.layout.f2_m3u_premium_live_chan_tv : R.layout.f2_m3u_premium_live_chan, parent, false);
                }

                ProgressBar progressBar = view.findViewById(R.id.normal_hor_progress_bar);

                TextView tagNameTV = view.findViewById(R.id.chan_name);
                TextView chanNumber = view.findViewById(R.id.chan_number);
                ImageView channelIconIV = view.findViewById(R.id.chan_logo);
                TextView channelEpgTV = view.findViewById(R.id.chan_epg);
                ImageView btnFavourite = view.findViewById(R.id.fav_icon);

                if (!this.page.id.equalsIgnoreCase("*")) {
                    // Unloaded row: queue its page and show only the 1-based number, with blank
                    // text and the progress bar hidden.
                    if (position >= this.page.tags.size() && position < this.page.level) {
                        // Uses the same index as getItem; for example, position 45 with minAge 20
                        // queues index 2 and shows "46.".
                        int pageIndex = position / this.page.minAge;
                        ((channels_list_for_multiscreen) act).queueDownload(this.page, pageIndex, (pageIndex + 1));
                        tagNameTV.setText("");
                        StringBuilder numberText = new StringBuilder();
                        numberText.append("");
                        numberText.append(position + 1);
                        numberText.append(".");
                        chanNumber.setText(numberText.toString());
                        channelEpgTV.setText("");
                        progressBar.setProgress(0);
                        progressBar.setVisibility(View.GONE);
                        return view;
                    }

                    // The cast expects each loaded tag to be a Channel3; any other type throws
                    // ClassCastException.
                    Channel3 channel = (Channel3) this.page.tags.get(position);
                    tagNameTV.setText(channel.name);

                    // The shown number is the 1-based list position; channel.number only decides
                    // whether the number is shown.
                    if (channel.number != null && !channel.number.isEmpty()) {
                        chanNumber.setVisibility(View.VISIBLE);
                        chanNumber.setText((position + 1) + ".");
                    } else {
                        chanNumber.setText("");
                    }

                    // An empty logoUrl shows the placeholder drawable. Any exception from loading
                    // is printed and ignored, so the row is still returned.
                    try {
                        if (channel.logoUrl.isEmpty()) {

                            ImageLoader.with((channels_list_for_multiscreen) act).load(R.drawable.placefinal2).into(channelIconIV);

                        } else {
                            y12 request = ImageLoader.with((channels_list_for_multiscreen) act).load(channel.logoUrl);
                            request.placeholder(R.drawable.placefinal2);

                            request.into(channelIconIV);


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A missing EPG title shows the no_information string.
                    if (channel.epgTitle != null && !channel.epgTitle.isEmpty()) {
                        channelEpgTV.setText("" + channel.epgTitle);
                    } else {
                        channelEpgTV.setText(((channels_list_for_multiscreen) act).getResources().getString(R.string.no_information));
                    }

                    // The bar appears only for a positive progress; zero or a negative value
                    // resets it to 0 and hides it.
                    int progress = channel.progress;
                    if (progress <= 0) {
                        progressBar.setProgress(0);
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setProgress(progress);
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    boolean isFavourite;

                    // The favourite icon shows only when the host has a favorites manager and the
                    // shared favorite id set is non-empty and holds this channel's id; otherwise
                    // it is hidden.
                    if (((channels_list_for_multiscreen) act).favoritesManager != null && CategoryRegistry.favoriteIds != null && !CategoryRegistry.favoriteIds.isEmpty()) {
                        isFavourite = CategoryRegistry.favoriteIds.contains(channel.id);
                        if (isFavourite) {
                            btnFavourite.setVisibility(View.VISIBLE);
                        } else {
                            btnFavourite.setVisibility(View.GONE);
                        }

                    } else {
                        btnFavourite.setVisibility(View.GONE);
                    }
                    return view;
                } else {
                    // Same placeholder as for tag rows, but this branch ends at the shared return
                    // instead of returning early.
                    if (position >= CategoryRegistry.channels.size() && position < this.page.level) {
                        int pageIndex = position / this.page.minAge;
                        ((channels_list_for_multiscreen) act).queueDownload(this.page, pageIndex, (pageIndex + 1));
                        tagNameTV.setText("");
                        StringBuilder numberText = new StringBuilder();
                        numberText.append("");
                        numberText.append(position + 1);
                        numberText.append(".");
                        chanNumber.setText(numberText.toString());
                        channelEpgTV.setText("");
                        progressBar.setProgress(0);
                        progressBar.setVisibility(View.GONE);
                    } else {
                        // Shared-list rows are filled like tag rows, except that a missing EPG
                        // title gives empty text.
                        Channel3 channelCp = (Channel3) CategoryRegistry.channels.get(position);

                        tagNameTV.setText(channelCp.name);
                        if (channelCp.number != null && !channelCp.number.isEmpty()) {
                            chanNumber.setVisibility(View.VISIBLE);
                            chanNumber.setText((position + 1) + ".");
                        } else {
                            chanNumber.setText("");
                        }

                        try {
                            if (channelCp.logoUrl.isEmpty()) {

                                ImageLoader.with((channels_list_for_multiscreen) act).load(R.drawable.placefinal2).into(channelIconIV);

                            } else {
                                y12 request = ImageLoader.with((channels_list_for_multiscreen) act).load(channelCp.logoUrl);
                                request.placeholder(R.drawable.placefinal2);

                                request.into(channelIconIV);


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (channelCp.epgTitle != null && !channelCp.epgTitle.isEmpty()) {
                            channelEpgTV.setText("" + channelCp.epgTitle);
                        } else {
                            channelEpgTV.setText("");
                        }

                        int progress = channelCp.progress;
                        if (progress <= 0) {
                            progressBar.setProgress(0);
                            progressBar.setVisibility(View.GONE);
                        } else {
                            progressBar.setProgress(progress);
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                }

                return view;
            }
            // Player host: row layouts without a progress bar, with logos loaded through Glide.
            // When the host's useSmallLogos is set, the request gets an extra call with 128 and
            // 128.
            case 0: {
                View view = convertView;
                if (view == null) {

                    view = inflater.inflate(AppConfig.isTv ? R.layout.text_item_pro_tv : R.layout.f2_text_item_pro, parent, false);

                }

                TextView tagNameTV = view.findViewById(R.id.chan_name);
                TextView chanNumber = view.findViewById(R.id.chan_number);
                ImageView channelIconIV = view.findViewById(R.id.chan_logo);
                TextView channelEpgTV = view.findViewById(R.id.chan_epg);
                ImageView btnFavourite = view.findViewById(R.id.fav_icon);

                if (!this.page.id.equalsIgnoreCase("*")) {
                    // Placeholder for an unloaded position, as in the other kind but with no
                    // progress bar to reset.
                    if (position >= this.page.tags.size() && position < this.page.level) {
                        int pageIndex = position / this.page.minAge;
                        ((XExoPlayerActivity) act).queueDownload(this.page, pageIndex, (pageIndex + 1));
                        tagNameTV.setText("");
                        StringBuilder numberText = new StringBuilder();
                        numberText.append("");
                        numberText.append(position + 1);
                        numberText.append(".");
                        chanNumber.setText(numberText.toString());
                        channelEpgTV.setText("");
                        return view;
                    }

                    Channel3 channel = (Channel3) this.page.tags.get(position);
                    tagNameTV.setText(channel.name);

                    if (channel.number != null && !channel.number.isEmpty()) {
                        chanNumber.setVisibility(View.VISIBLE);
                        chanNumber.setText((position + 1) + ".");
                    } else {
                        chanNumber.setText("");
                    }

                    try {
                        if (channel.logoUrl.isEmpty()) {

                            com.bumptech.glide.a.h((XExoPlayerActivity) act).n(R.drawable.f2_placeholder).z(channelIconIV);

                        } else {
                            y12 request;
                            if (((XExoPlayerActivity) act).useSmallLogos) {
                                request = com.bumptech.glide.a.h((XExoPlayerActivity) act).o(channel.logoUrl).k(128, 128);
                            } else {
                                request = com.bumptech.glide.a.h((XExoPlayerActivity) act).o(channel.logoUrl);
                            }
                            request.l(R.drawable.f2_placeholder).z(channelIconIV);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The EPG title is shown after a "  - " prefix, or the no_information_dash
                    // string is shown when it is missing.
                    if (channel.epgTitle != null && !channel.epgTitle.isEmpty()) {
                        channelEpgTV.setText("  - " + channel.epgTitle);
                    } else {
                        channelEpgTV.setText(((XExoPlayerActivity) act).getResources().getString(R.string.no_information_dash));
                    }

                    boolean isFavourite;

                    if (((XExoPlayerActivity) act).favoritesManager != null && CategoryRegistry.favoriteIds != null && !CategoryRegistry.favoriteIds.isEmpty()) {
                        isFavourite = CategoryRegistry.favoriteIds.contains(channel.id);
                        if (isFavourite) {
                            btnFavourite.setVisibility(View.VISIBLE);
                        } else {
                            btnFavourite.setVisibility(View.GONE);
                        }

                    } else {
                        btnFavourite.setVisibility(View.GONE);
                    }

                    return view;
                }

                // Shared-list placeholder. The log line records the position and page.minAge
                // before the page is queued.
                if (position >= CategoryRegistry.channels.size() && position < this.page.level) {
                    int pageIndex = position / this.page.minAge;
                    LogHelper.logWithNumber(new StringBuilder("getView: if ").append(position).append(" "), this.page.minAge, "StalkerProtocol");

                    ((XExoPlayerActivity) act).queueDownload(this.page, pageIndex, (pageIndex + 1));
                    tagNameTV.setText("");
                    StringBuilder numberText = new StringBuilder();
                    numberText.append("");
                    numberText.append(position + 1);
                    numberText.append(".");
                    chanNumber.setText(numberText.toString());
                    channelEpgTV.setText("");
                    return view;
                }

                Channel3 channelCp = (Channel3) CategoryRegistry.channels.get(position);
                tagNameTV.setText(channelCp.name);

                if (channelCp.number != null && !channelCp.number.isEmpty()) {
                    chanNumber.setVisibility(View.VISIBLE);
                    chanNumber.setText((position + 1) + ".");
                } else {
                    chanNumber.setText("");
                }

                try {
                    if (channelCp.logoUrl.isEmpty()) {

                        com.bumptech.glide.a.h((XExoPlayerActivity) act).n(R.drawable.f2_placeholder).z(channelIconIV);

                    } else {
                        y12 request;
                        if (((XExoPlayerActivity) act).useSmallLogos) {
                            request = com.bumptech.glide.a.h((XExoPlayerActivity) act).o(channelCp.logoUrl).k(128, 128);
                        } else {
                            request = com.bumptech.glide.a.h((XExoPlayerActivity) act).o(channelCp.logoUrl);
                        }
                        request.l(R.drawable.f2_placeholder).z(channelIconIV);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Shared-list rows show the EPG title without the prefix used for tag rows, and
                // leave it empty when missing.
                if (channelCp.epgTitle != null && !channelCp.epgTitle.isEmpty()) {
                    channelEpgTV.setText(channelCp.epgTitle);
                } else {
                    channelEpgTV.setText("");
                }

                return view;
            }
        }
    }


    /**
     * Player-screen constructor; page stays null until setPage. The inflater comes from the
     * context's "layout_inflater" system service.
     */
    public ChannelListAdapter(XExoPlayerActivity xExoPlayer, Context context) {
        kind = 0;
        host = xExoPlayer;

        inflater = (LayoutInflater) context.getSystemService("layout_inflater");


    }

    /**
     * Multiscreen constructor; the same activity serves as both host and the source of the
     * inflater.
     */
    public ChannelListAdapter(channels_list_for_multiscreen channels_list_for_multiscreen, channels_list_for_multiscreen context) {
        kind = 1;
        host = channels_list_for_multiscreen;

        inflater = (LayoutInflater) context.getSystemService("layout_inflater");

    }
}
