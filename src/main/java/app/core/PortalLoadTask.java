/*
 * AsyncTask whose work depends on mode. Mode 0 parses a JSONObject config into HomeActivity on the
 * background thread and applies it in onPostExecute. Mode 1 and any other value fetch portal
 * favourites for the channel list of an XExoPlayerActivity or a channels_list_for_multiscreen.
 * After that, mode 1 rebuilds the channel adapter on the main thread, selects the channel whose
 * name equals the String payload and starts playing it; other non-zero modes do nothing after the
 * background step. doInBackground ignores its arguments and always returns an empty string, so
 * results travel through this task's fields and the activity's own fields.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.XExoPlayerActivity;
import com.torlarex.f2classic.channels_list_for_multiscreen;

import org.json.JSONObject;

public final class PortalLoadTask extends AsyncTask {

    /**
     * Mode 0 sets it from parsePortalConfig; other modes set it from the favourites-sync
     * preference read in the background.
     */
    public boolean portalEnabled;
	/**
	 * Cast to HomeActivity, XExoPlayerActivity or channels_list_for_multiscreen according to mode,
	 * so it must match the mode passed in.
	 */
	public final BaseActivity activity;
    public final int mode;
    /**
     * JSONObject config for mode 0, channel-name String for the others.
     */
    public final Object payload;
	/**
	 * Mode 1 applies its result only when this is true; it comes from the constructor flag, while
	 * mode 0 overwrites it with parseGeneralConfig's result.
	 */
	public boolean parsed;
	@Override
	public final Object doInBackground(Object[] objects) {

        switch(mode)
        {
            case 0:
            String[] urls = (String[]) objects;
            loadInBackground();
            return "";
            case 1:
                String[] urls2= (String[]) objects;
                loadInBackground();
                return "";
            default:
                String[] urls3= (String[]) objects;
                loadInBackground();
                return "";

        }

	}

	/**
	 * Background body shared by all modes, writing its results into this task's fields and
	 * straight into the target activity.
	 */
	public final void loadInBackground()
	{
        switch (mode)
        {
            case 0:

                    try {
                        // The parses run only while configLoadStopped is unset; an exception from
                        // any one skips the remaining ones and is printed by the outer catch.
                        if (!((HomeActivity) activity).configLoadStopped) {
                            parsed = HomeActivity.parseGeneralConfig((HomeActivity) activity, (JSONObject) payload);
                            portalEnabled = HomeActivity.parsePortalConfig((HomeActivity) activity, (JSONObject) payload);
                            HomeActivity.parseServerConfig((HomeActivity) activity, (JSONObject) payload);
                            HomeActivity.parseDisplayConfig((HomeActivity) activity, (JSONObject) payload);
                            HomeActivity.parseMenuConfig((HomeActivity) activity, (JSONObject) payload);
                            HomeActivity.parseNoticeConfig((HomeActivity) activity, (JSONObject) payload);
                            HomeActivity.parseAccountConfig((HomeActivity) activity, (JSONObject) payload);
                            HomeActivity home = (HomeActivity) activity;
                            JSONObject config = (JSONObject) payload;
                            // store the player's zapping mode from the "MODES" section
                            try {
                                if (config.has("MODES")) {
                                    JSONObject modes = config.getJSONObject("MODES");
                                    if (modes.has("zapping")) {
                                        home.getSharedPreferences("ZappingPreferences", Context.MODE_PRIVATE).edit()
                                                .putString("playerzapping", modes.getString("zapping")).apply();
                                    }
                                }
                            } catch (Exception ignored) {
                            }
							HomeActivity.parseExtraConfig((HomeActivity) activity, (JSONObject) payload);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                break;

            case 1:
                try {

                    // Favourites are fetched only when the sync preference is on and the channel
                    // list is non-empty.
                    SharedPreferences p = ((XExoPlayerActivity) activity).getSharedPreferences("OneStreamPortalPref", Context.MODE_PRIVATE);
                    portalEnabled = p.getBoolean(AppConstants.favouritesSyncKey, false);

                    // Logs the preference value at error level under the StalkerProtocol tag.
                    Log.e("StalkerProtocol", "getAllFavChannelsTask: " + portalEnabled);
                    if (portalEnabled && !((XExoPlayerActivity) activity).channelList.isEmpty()) {
                        ((XExoPlayerActivity) activity).favouriteMap = ApiClient.getFavouriteChannels(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token);
                        // Ids missing from the map get "" from getOrDefault and are left alone;
                        // e.g. a map {"42": "Sports"} sets favouriteName "Sports" on channel 42
                        // and clears its favouriteChecked.
                        if (((XExoPlayerActivity) activity).favouriteMap != null && ((XExoPlayerActivity) activity).favouriteMap.size() > 0) {
                            // map channel.channelId -> favouriteName
                            for (int i = 0; i < ((XExoPlayerActivity) activity).channelList.size(); i++) {
                                String favName = (String) ((XExoPlayerActivity) activity).favouriteMap.getOrDefault(((Channel3) ((XExoPlayerActivity) activity).channelList.get(i)).channelId, "");
                                if (favName != null && !favName.isEmpty()) {
                                    ((Channel3) ((XExoPlayerActivity) activity).channelList.get(i)).favouriteName = favName;
                                    ((Channel3) ((XExoPlayerActivity) activity).channelList.get(i)).favouriteChecked = false;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {

                    // Same favourites sync as mode 1, applied to the multiscreen activity's
                    // channel list.
                    SharedPreferences p = ((channels_list_for_multiscreen)activity).getSharedPreferences("OneStreamPortalPref", Context.MODE_PRIVATE);
                    portalEnabled = p.getBoolean(AppConstants.favouritesSyncKey, false);

                    Log.e("channels_list_for_multi", "getAllFavChannelsTask: " + portalEnabled);
                    if (portalEnabled && !((channels_list_for_multiscreen)activity).channelList.isEmpty()) {
                        ((channels_list_for_multiscreen)activity).favouriteMap = ApiClient.getFavouriteChannels(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token);
                        if (((channels_list_for_multiscreen)activity).favouriteMap != null && ((channels_list_for_multiscreen)activity).favouriteMap.size() > 0) {
                            // map channel.channelId -> favouriteName
                            for (int i = 0; i < ((channels_list_for_multiscreen)activity).channelList.size(); i++) {
                                String favName = (String) ((channels_list_for_multiscreen)activity).favouriteMap.getOrDefault(((Channel3) ((channels_list_for_multiscreen)activity).channelList.get(i)).channelId, "");
                                if (favName != null && !favName.isEmpty()) {
                                    ((Channel3) ((channels_list_for_multiscreen)activity).channelList.get(i)).favouriteName = favName;
                                    ((Channel3) ((channels_list_for_multiscreen)activity).channelList.get(i)).favouriteChecked = false;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }

        }

	/**
	 * Runs from onPostExecute on the main thread: mode 0 applies the parsed config unless loading
	 * was stopped meanwhile, mode 1 rebuilds the player list, and other modes do nothing.
	 */
	public final void applyResult()
	{
        switch (mode)
        {
            case 0:

                    try {
                        // configLoadStopped is checked again because it may be set between the
                        // background step and this call.
                        if (!((HomeActivity) activity).configLoadStopped) {
                            ((HomeActivity) activity).applyConfig();
                            HomeActivity.onConfigLoaded((HomeActivity) activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                break;

            case 1:

                if (parsed) {
                    try {
                        int instanceCount = XExoPlayerActivity.instanceCount;
                        ((XExoPlayerActivity) activity).setStatus("no");
                        // TV builds use the text_item_pro_tv row layout and others use
                        // f2_text_item_pro; both use adapter mode 0, so the rows have no progress
                        // bar.
                        if (AppConstants.isTv) {
                            ((XExoPlayerActivity) activity).channelAdapter = new ChannelListAdapter2((XExoPlayerActivity) activity, R.layout.text_item_pro_tv, ((XExoPlayerActivity) activity).channelList, ((XExoPlayerActivity) activity).smallLogos, 0);
                        } else {
                            ((XExoPlayerActivity) activity).channelAdapter = new ChannelListAdapter2((XExoPlayerActivity) activity, R.layout.f2_text_item_pro, ((XExoPlayerActivity) activity).channelList, ((XExoPlayerActivity) activity).smallLogos, 0);
                        }
                        ((XExoPlayerActivity) activity).channelAdapter.notifyDataSetChanged();
                        ((XExoPlayerActivity) activity).channelListView.setAdapter(((XExoPlayerActivity) activity).channelAdapter);

                        // Starts at 0 so an unmatched name falls back to the first channel; e.g.
                        // payload "BBC" found at index 3 selects row 3.
                        int pos = 0;
                        try {
                            if (((XExoPlayerActivity) activity).channelList != null) {
                                for (int index = 0; index < ((XExoPlayerActivity) activity).channelList.size(); index++) {
                                    String tag = ((Channel3) ((XExoPlayerActivity) activity).channelList.get(index)).name;
                                    if (tag.equals((String) payload)) {
                                        pos = index;
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The previous stream is stopped before the chosen channel plays; an empty
                        // list makes get throw, which the outer catch prints.
                        if (pos != -1) {
                            ((XExoPlayerActivity) activity).selectedIndex = pos;
                            ((XExoPlayerActivity) activity).channelListView.setSelection(((XExoPlayerActivity) activity).selectedIndex);
                            Channel3 channel = (Channel3) ((XExoPlayerActivity) activity).channelList.get(pos);
                            if (channel != null) {
                                ((XExoPlayerActivity) activity).stopPlayback();
                                ((XExoPlayerActivity) activity).playChannel(channel);
                            }
                        } else {
                            ((XExoPlayerActivity) activity).selectedIndex = 0;
                            ((XExoPlayerActivity) activity).channelListView.setSelection(((XExoPlayerActivity) activity).selectedIndex);
                            Channel3 channel = (Channel3) ((XExoPlayerActivity) activity).channelList.get(0);
                            if (channel != null) {
                                ((XExoPlayerActivity) activity).stopPlayback();
                                ((XExoPlayerActivity) activity).playChannel(channel);
                            }
                        }

                        try {
                            boolean fullScreen = ((XExoPlayerActivity) activity).fullScreen;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The counter shows the one-based position over the total: index 3 of 50
                        // channels reads "(4/50)".
                        if (((XExoPlayerActivity) activity).channelCountView != null && ((XExoPlayerActivity) activity).channelList != null) {
                            ((XExoPlayerActivity) activity).channelCount = ((XExoPlayerActivity) activity).channelList.size();
                            ((XExoPlayerActivity) activity).channelCountView.setText("(" + (pos + 1) + "/" + ((XExoPlayerActivity) activity).channelCount + ")");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;

        }
	}

	/**
	 * Every mode ignores the returned message and defers to applyResult.
	 */
	@Override
	public final void onPostExecute(Object message)
	{

        switch(mode)
        {
            case 0:
                String msg = (String)message;
                applyResult();
                break;
            case 1:
                String msg2 = (String)message;
                applyResult();
                break;
            default:
                String msg3 = (String)message;
                applyResult();
                break;
        }

	}

	/**
	 * Only calls through to AsyncTask's own onPreExecute in every mode.
	 */
	@Override
	public final void onPreExecute()
	{
        switch (mode)
        {
            case 0:
                super.onPreExecute();
                break;

            default:
                super.onPreExecute();
                break;
        }
		
	}

    /**
     * Constructor for the favourites modes: value seeds parsed, which gates mode 1's applyResult.
     */
    public PortalLoadTask(BaseActivity activity, boolean value, String string, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.parsed = value;
        this.payload = string;
    }

	/**
	 * Config constructor: fixes mode 0 and leaves parsed and portalEnabled false until the
	 * background parse sets them.
	 */
	public PortalLoadTask(HomeActivity activity, JSONObject jsonObject) {
        this.mode = 0;
		this.activity = activity;
        this.payload = jsonObject;
	}


}
