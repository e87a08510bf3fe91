/*
 * Parses a channel-list JSON response and shows the channels that have a catch-up archive in the
 * activity's category list and channel grid. onResult reads every entry under "available_channels"
 * and skips any whose "tv_archive" is "0". For each kept channel it records a new category name in
 * CategoryRegistry and appends a CatchUpProgram to the activity's catchupItems. It then copies
 * those items into the shared CategoryRegistry.allCategories under its lock, hides the loading
 * card and binds both adapters. onError shows the request error as a toast and logs it.
 */
package app.core;

import android.view.View;
import android.widget.Toast;

import com.torlarex.f2classic.CatchUpTvActivity;
import com.torlarex.f2classic.R;

import java.util.Iterator;

import org.json.JSONObject;

public final class CatchUpChannelsListener implements StringCallback, ErrorListener {
    public final CatchUpTvActivity activity;

    public CatchUpChannelsListener(CatchUpTvActivity catchUpTvActivity) {
        this.activity = catchUpTvActivity;
    }

    @Override
    public final void onResult(String response) {
        try {
            String key;
            JSONObject channels = new JSONObject(response).getJSONObject("available_channels");
            Iterator<String> keys = channels.keys();
            while (keys.hasNext()) {
                // Each channel is parsed in its own try, so one malformed entry is skipped and the
                // remaining keys are still read.
                try {
                    key = keys.next();
                    JSONObject channel = channels.getJSONObject(key);
                    // Only channels that have a catch-up archive are listed
                    if (!channel.getString("tv_archive").equals("0")) {
                        String categoryName = channel.getString("category_name");
                        // The contains check keeps categoryNames free of duplicates, so a category
                        // shared by many channels is listed once.
                        if (categoryName != null && !CategoryRegistry.categoryNames.contains(categoryName)) {
                            CategoryRegistry.categoryNames.add(categoryName);
                        }
                        this.activity.catchupItems.add(CatchUpProgram.fromJson(channel));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (this.activity.catchupItems != null) {
                Object obj = CategoryRegistry.categoryLock;
                // allCategories is shared through CategoryRegistry, so writes are made while
                // holding categoryLock.
                synchronized (obj) {
                    CategoryRegistry.allCategories.addAll(this.activity.catchupItems);
                }
            }
            try {
                this.activity.findViewById(R.id.card_view_load).setVisibility(View.GONE);
                this.activity.categoryList.setAdapter(new TabAdapter(this.activity, CategoryRegistry.getCategories(), 1));
                this.activity.categoryAdapter = new LiveCategoryAdapter(this.activity, R.layout.text_catchup_channel_item, this.activity.catchupItems, 2);
                this.activity.channelGrid.setAdapter(this.activity.categoryAdapter);
            } catch (Exception e) {
                // The loading card is hidden on this path too, so an adapter failure does not
                // leave the loading indicator showing.
                this.activity.findViewById(R.id.card_view_load).setVisibility(View.GONE);
                e.printStackTrace();
            }
        } catch (Exception e) {
            this.activity.findViewById(R.id.card_view_load).setVisibility(View.GONE);
            Toast.makeText(this.activity, "" + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(RequestError volleyError) {
        // Concatenating with "" turns a null message into the text "null" rather than passing null
        // to the toast.
        Toast.makeText(this.activity, "" + volleyError.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        DebugLog.appendAndLog(volleyError, new StringBuilder("Volley error : "), "mylog");
    }
}
