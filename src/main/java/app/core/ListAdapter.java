/*
 * Builds the rows of a server list in which each row shows one saved portal. The row shows the
 * portal's display name, an expiry line read from shared preferences, and an online or offline
 * marker. The view type chosen at construction decides which portal class the items are cast to
 * and which preference files are read. Rows reuse the recycled view Android passes in. getView
 * resets the status views and the background image on every call, so a reused row never keeps
 * another portal's state. Whether a row is active comes from ActivePortals for most types and from
 * a stored name for playlists.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlarex.f2classic.R;

import java.util.Vector;

/**
 * Every row uses the same server_item layout, or server_item_tv on TV. The view types differ only
 * in how row data is found.
 */
public final class ListAdapter extends BaseAdapter {
  /**
   * Each element must be of the portal class that matches viewType. Any other class makes the cast
   * in getView throw ClassCastException.
   */
  public final Vector items;
  public final Context context;
  public final LayoutInflater inflater;
  /**
   * View type 0 is M3uPortal, 1 is XtreamPortal, 2 is PlaylistPortal, 3 is StalkerPortal, and any
   * other value is GenericPortal.
   */
  public final int viewType;

  /**
   * Every branch stores the same three values, so construction is the same for all view types.
   * Only getView treats them differently.
   */
  public ListAdapter(BaseActivity context, Vector items, int viewType) {
    this.viewType = viewType;
    switch (viewType) {
      case 0:
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        break;

      case 1:
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        break;

      case 2:
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        break;

      default:
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        break;
    }
  }

  @Override
  public final int getCount() {
    // The count is the vector's current size for every view type. The adapter keeps the caller's
    // vector by reference, so changes to it appear once the list is told the data changed.
    switch (viewType) {
      case 0:
        return items.size();

      case 1:
        return items.size();

      case 2:
        return items.size();

      default:
        return items.size();
    }
  }

  @Override
  public final Object getItem(int position) {
    switch (viewType) {
      case 0:
        return items.get(position);

      case 1:
        return items.get(position);

      case 2:
        return items.get(position);

      default:
        return items.get(position);
    }
  }

  /**
   * The id is just the position. It shifts when items are inserted or removed, so it cannot
   * identify a portal across edits.
   */
  @Override
  public final long getItemId(int position) {
    switch (viewType) {
      case 0:
        return position;

      case 1:
        return position;

      case 2:
        return position;

      default:
        return position;
    }
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    switch (viewType) {
      case 0:
        if (convertView == null) {

          // Inflating with a null parent means the layout root's own layout parameters are not
          // resolved against the list.
          convertView = inflater.inflate(AppConfig.isTv ? R.layout.server_item_tv : R.layout.server_item, null);

        }
        String expiryDate;
        // M3U portals are read from the vector for view type 0.
        M3uPortal data = (M3uPortal) items.get(position);
        TextView serverText = convertView.findViewById(R.id.server_text);
        TextView serverUserName = convertView.findViewById(R.id.server_expiry);
        ImageView bg = convertView.findViewById(R.id.portals_back);
        TextView serverPass = convertView.findViewById(R.id.server_password);
        // This row never shows a password field.
        serverPass.setVisibility(View.GONE);

        TextView serverOnlineStatus = convertView.findViewById(R.id.server_online_status);
        TextView serverOfflineStatus = convertView.findViewById(R.id.server_offline_status);
        String label = "";
        // The display name goes into a new empty builder, and TextFormatter writes the result into
        // the title view.
        TextFormatter.appendText(new StringBuilder(label), data.displayName, serverText);


        SharedPreferences preferences = context.getSharedPreferences("hideM3uPortalPref", Context.MODE_PRIVATE);

        String status = preferences.getString(data.name, "nom3uhide");

        boolean hide = status.equals("yesm3uhide");

        SharedPreferences sharedPrefs = context.getSharedPreferences("M3UPreferences", Context.MODE_PRIVATE);
        // The expiry is looked up by the portal's name, not its id, so two portals with the same
        // name share one expiry entry.
        expiryDate = sharedPrefs.getString(data.name, "");
        // A missing key returns the empty default and the row shows nothing. A stored value is
        // shown after the localized expiry prefix, and no separator is added here.
        if (expiryDate.isEmpty()) {
          expiryDate = "";
        } else {
          expiryDate = context.getResources().getString(R.string.expiry_date_text) + expiryDate;
        }

        serverUserName.setText(expiryDate);
        ImageLoader.with(context).load(R.drawable.onair2_offline).into(bg);
        serverOnlineStatus.setVisibility(View.GONE);
        serverOfflineStatus.setVisibility(View.GONE);

        M3uPortal portal = ActivePortals.activeM3uPortal;
        // A row is online only when an M3U portal is active and its id equals this row's id. With
        // no active portal, every row shows offline.
        if (portal != null && portal.id == data.id) {
          ImageLoader.with(context).load(R.drawable.onair2_online).into(bg);
          serverOnlineStatus.setVisibility(View.VISIBLE);
          serverOfflineStatus.setVisibility(View.GONE);
        } else {
          ImageLoader.with(context).load(R.drawable.onair2_offline).into(bg);
          serverOnlineStatus.setVisibility(View.GONE);
          serverOfflineStatus.setVisibility(View.VISIBLE);
        }


        break;

      case 1:
        if (convertView == null) {

          convertView = inflater.inflate(AppConfig.isTv ? R.layout.server_item_tv : R.layout.server_item, null);

        }
        String expiryDateV;
        // Xtream portals are read for view type 1.
        XtreamPortal datav = (XtreamPortal) items.get(position);
        TextView serverTextv = convertView.findViewById(R.id.server_text);
        TextView serverUserNamev = convertView.findViewById(R.id.server_expiry);
        ImageView bgv = convertView.findViewById(R.id.portals_back);
        TextView serverPassv = convertView.findViewById(R.id.server_password);
        serverPassv.setVisibility(View.GONE);

        TextView serverOnlineStatus2 = convertView.findViewById(R.id.server_online_status);
        TextView serverOfflineStatus2 = convertView.findViewById(R.id.server_offline_status);
        String label2 = "";
        // The title comes from the portal's display name.
        TextFormatter.appendText(new StringBuilder(label2), datav.displayName, serverTextv);


        SharedPreferences preferences2 = context.getSharedPreferences("hideM3uPortalPref", Context.MODE_PRIVATE);

        String status2 = preferences2.getString(datav.name, "nom3uhide");

        boolean hide2 = status2.equals("yesm3uhide");

        SharedPreferences sharedPrefs2 = context.getSharedPreferences("M3UPreferences", Context.MODE_PRIVATE);
        // Xtream expiry is read from the same M3UPreferences file as M3U expiry, keyed by portal
        // name.
        expiryDateV = sharedPrefs2.getString(datav.name, "");
        if (expiryDateV.isEmpty()) {
          expiryDateV = "";
        } else {
          expiryDateV = context.getResources().getString(R.string.expiry_date_text) + expiryDateV;
        }

        serverUserNamev.setText(expiryDateV);
        ImageLoader.with(context).load(R.drawable.onair2_offline).into(bgv);
        serverOnlineStatus2.setVisibility(View.GONE);
        serverOfflineStatus2.setVisibility(View.GONE);

        XtreamPortal portalv = ActivePortals.activeXtreamPortal;
        // The active Xtream portal is matched by id, the same way as in the M3U branch.
        if (portalv != null && portalv.id == datav.id) {
          ImageLoader.with(context).load(R.drawable.onair2_online).into(bgv);
          serverOnlineStatus2.setVisibility(View.VISIBLE);
          serverOfflineStatus2.setVisibility(View.GONE);
        } else {
          ImageLoader.with(context).load(R.drawable.onair2_offline).into(bgv);
          serverOnlineStatus2.setVisibility(View.GONE);
          serverOfflineStatus2.setVisibility(View.VISIBLE);
        }


        break;

      case 2:
        if (convertView == null) {

          convertView = inflater.inflate(AppConfig.isTv ? R.layout.server_item_tv : R.layout.server_item, null);

        }
        String expiryDate3;
        // Playlist portals are read for view type 2. Their title uses the plain name field, not a
        // display name.
        PlaylistPortal data3 = (PlaylistPortal) items.get(position);
        TextView serverText3 = convertView.findViewById(R.id.server_text);
        TextView serverUserName3 = convertView.findViewById(R.id.server_expiry);
        ImageView bg3 = convertView.findViewById(R.id.portals_back);
        TextView serverPass3 = convertView.findViewById(R.id.server_password);
        serverPass3.setVisibility(View.GONE);

        TextView serverOnlineStatus3 = convertView.findViewById(R.id.server_online_status);
        TextView serverOfflineStatus3 = convertView.findViewById(R.id.server_offline_status);
        String label3 = "";
        TextFormatter.appendText(new StringBuilder(label3), data3.name, serverText3);


        SharedPreferences preferences3 = context.getSharedPreferences("hideM3uPortalPref", Context.MODE_PRIVATE);

        String status3 = preferences3.getString(data3.name, "nom3uhide");

        boolean hide3 = status3.equals("yesm3uhide");

        // Playlist expiry entries live in their own preference file, keyed by playlist name.
        SharedPreferences sharedPrefs3 = context.getSharedPreferences("PlaylistPreferences", Context.MODE_PRIVATE);
        expiryDate3 = sharedPrefs3.getString(data3.name, "");
        // Same rule as the other branches, with the test inverted: a non-empty stored value gets
        // the expiry prefix, and an empty one stays empty.
        if (!expiryDate3.isEmpty()) {
          expiryDate3 = context.getResources().getString(R.string.expiry_date_text) + expiryDate3;
        } else {
          expiryDate3 = "";
        }

        serverUserName3.setText(expiryDate3);
        ImageLoader.with(context).load(R.drawable.onair2_offline).into(bg3);
        serverOnlineStatus3.setVisibility(View.GONE);
        serverOfflineStatus3.setVisibility(View.GONE);

        // The active playlist is tracked as a stored name in preferences, not through
        // ActivePortals.
        String selected_Server = context.getSharedPreferences("Server_Activated_Playlist_Pref", Context.MODE_PRIVATE).getString("Server_Activated_Playlist_Pref_Name", "");
        // If no playlist has been activated, or the stored name is empty, every playlist row shows
        // offline.
        if (selected_Server == null || selected_Server.isEmpty()) {
          ImageLoader.with(context).load(R.drawable.onair2_offline).into(bg3);
          serverOnlineStatus3.setVisibility(View.GONE);
          serverOfflineStatus3.setVisibility(View.VISIBLE);
        } else {
          // The match is an exact, case-sensitive name comparison. A row named "News" is online
          // only when the stored name is exactly "News".
          if (selected_Server.equals(data3.name)) {
            ImageLoader.with(context).load(R.drawable.onair2_online).into(bg3);
            serverOnlineStatus3.setVisibility(View.VISIBLE);
            serverOfflineStatus3.setVisibility(View.GONE);
          } else {
            ImageLoader.with(context).load(R.drawable.onair2_offline).into(bg3);
            serverOnlineStatus3.setVisibility(View.GONE);
            serverOfflineStatus3.setVisibility(View.VISIBLE);
          }
        }
        break;

      case 3:
        if (convertView == null) {

          convertView = inflater.inflate(AppConfig.isTv ? R.layout.server_item_tv : R.layout.server_item, null);

        }
        String expiryDate4;
        // Stalker portals are read for view type 3.
        StalkerPortal data4 = (StalkerPortal) items.get(position);
        TextView serverText4 = convertView.findViewById(R.id.server_text);
        TextView serverUserName4 = convertView.findViewById(R.id.server_expiry);
        ImageView bg4 = convertView.findViewById(R.id.portals_back);
        TextView serverPass4 = convertView.findViewById(R.id.server_password);
        serverPass4.setVisibility(View.GONE);

        TextView serverOnlineStatus4 = convertView.findViewById(R.id.server_online_status);
        TextView serverOfflineStatus4 = convertView.findViewById(R.id.server_offline_status);
        String label4 = "";
        TextFormatter.appendText(new StringBuilder(label4), data4.displayName, serverText4);


        SharedPreferences preferences4 = context.getSharedPreferences("hideM3uPortalPref", Context.MODE_PRIVATE);

        String status4 = preferences4.getString(data4.name, "nom3uhide");

        boolean hide4 = status4.equals("yesm3uhide");

        SharedPreferences sharedPrefs4 = context.getSharedPreferences("M3UPreferences", Context.MODE_PRIVATE);
        // Stalker expiry is also read from M3UPreferences, keyed by portal name.
        expiryDate4 = sharedPrefs4.getString(data4.name, "");
        if (expiryDate4.isEmpty()) {
          expiryDate4 = "";
        } else {
          expiryDate4 = context.getResources().getString(R.string.expiry_date_text) + expiryDate4;
        }

        serverUserName4.setText(expiryDate4);
        ImageLoader.with(context).load(R.drawable.onair2_offline).into(bg4);
        serverOnlineStatus4.setVisibility(View.GONE);
        serverOfflineStatus4.setVisibility(View.GONE);

        StalkerPortal portal4 = ActivePortals.activeStalkerPortal;
        // The row is online when the active Stalker portal has this row's id.
        if (portal4 != null && portal4.id == data4.id) {
          ImageLoader.with(context).load(R.drawable.onair2_online).into(bg4);
          serverOnlineStatus4.setVisibility(View.VISIBLE);
          serverOfflineStatus4.setVisibility(View.GONE);
        } else {
          ImageLoader.with(context).load(R.drawable.onair2_offline).into(bg4);
          serverOnlineStatus4.setVisibility(View.GONE);
          serverOfflineStatus4.setVisibility(View.VISIBLE);
        }


        break;

      default:
        if (convertView == null) {

          convertView = inflater.inflate(AppConfig.isTv ? R.layout.server_item_tv : R.layout.server_item, null);

        }
        String expiryDate5;
        // Any view type outside 0 to 3 treats every item as a GenericPortal.
        GenericPortal data5 = (GenericPortal) items.get(position);
        TextView serverText5 = convertView.findViewById(R.id.server_text);
        TextView serverPass5 = convertView.findViewById(R.id.server_password);
        TextView serverUserName5 = convertView.findViewById(R.id.server_expiry);
        ImageView bg5 = convertView.findViewById(R.id.portals_back);
        TextView serverOnlineStatus5 = convertView.findViewById(R.id.server_online_status);
        TextView serverOfflineStatus5 = convertView.findViewById(R.id.server_offline_status);
        // Both status markers are hidden first. The branch below then makes exactly one of them
        // visible.
        ImageLoader.with(context).load(R.drawable.onair2_offline).into(bg5);
        serverOnlineStatus5.setVisibility(View.GONE);
        serverOfflineStatus5.setVisibility(View.GONE);
        String label5 = "";
        TextFormatter.appendText(new StringBuilder(label5), data5.displayName, serverText5);


        SharedPreferences preferences5 = context.getSharedPreferences("hidePortalPreferences", Context.MODE_PRIVATE);

        String status5 = preferences5.getString(data5.name, "nohide");

        boolean hide5 = status5.equals("yeshide");

        SharedPreferences sharedPrefs5 = context.getSharedPreferences("ServerPreferences", Context.MODE_PRIVATE);
        // Generic portals keep their expiry in ServerPreferences, under the portal name.
        expiryDate5 = sharedPrefs5.getString(data5.name, "");
        if (expiryDate5.isEmpty()) {
          expiryDate5 = "";
        } else {
          // This branch uses a different prefix string, expiry_text, taken straight from the
          // context.
          expiryDate5 = context.getString(R.string.expiry_text) + expiryDate5;
        }

        serverUserName5.setText(expiryDate5);
        GenericPortal portal5 = ActivePortals.portal;
        // The generic portal is online when ActivePortals.portal is set and its id matches this
        // row's id.
        if (portal5 != null && portal5.id == data5.id) {
          ImageLoader.with(context).load(R.drawable.onair2_online).into(bg5);
          serverOnlineStatus5.setVisibility(View.VISIBLE);
          serverOfflineStatus5.setVisibility(View.GONE);
        } else {
          ImageLoader.with(context).load(R.drawable.onair2_offline).into(bg5);
          serverOnlineStatus5.setVisibility(View.GONE);
          serverOfflineStatus5.setVisibility(View.VISIBLE);
        }

        break;

    }
    return convertView;


  }
}
