package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.XExoPlayerActivity;
import com.torlarex.f2classic.XExoPlayerM3UActivity;

/**
 * The live player's action dialog (favourite, recall, reload, lists, timeshift, options; see
 * ActionClickListener3). Left/right keys close it (DialogKeyListener kind 0), and closing it tells
 * the callback.
 */
public final class ConfirmDialog extends Dialog {
    public final int kind;
    public final Activity activity;
    public final ActivityCallback callback;

    public ConfirmDialog(int kind, Activity activity, ActivityCallback callback) {
        super(activity);
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
        setOnKeyListener(new DialogKeyListener(kind, this));
        setOnDismissListener(callback);
        boolean stalker = activity instanceof XExoPlayerActivity;
        if (activity instanceof XExoPlayerM3UActivity || stalker) {
            // The entries of live_action_menu (stalker_action_menu on XExoPlayerActivity); a click
            // runs the entry on the player (M3uMenuHolder, MenuPresenterHolder).
            M3uMenuHolder.Menu menu = new M3uMenuHolder.Menu();
            menu.owner = stalker ? null : new M3uPlayerOwner((XExoPlayerM3UActivity) activity);
            MenuPresenterHolder.Menu stalkerMenu = new MenuPresenterHolder.Menu();
            stalkerMenu.owner = stalker ? new PlayerOwner((XExoPlayerActivity) activity) : null;
            M3uMenuHolder.Adapter entries = new M3uMenuHolder.Adapter(menu);
            MenuPresenterHolder.Adapter stalkerEntries = new MenuPresenterHolder.Adapter(stalkerMenu);
            String[] labels = activity.getResources().getStringArray(stalker ? R.array.stalker_action_menu : R.array.live_action_menu);
            menuList = new RecyclerView(activity);
            menuList.setLayoutManager(new LinearLayoutManager(activity));
            menuList.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {
                @Override
                public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    android.view.View row = LayoutInflater.from(activity).inflate(R.layout.setting_menu_item, parent, false);
                    return stalker ? new MenuPresenterHolder(stalkerEntries, row) : new M3uMenuHolder(entries, row);
                }

                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    ((TextView) holder.itemView).setText(labels[position]);
                }

                @Override
                public int getItemCount() {
                    return labels.length;
                }
            });
            setContentView(menuList);
        }
    }

    /** The action menu's entries. */
    public RecyclerView menuList;
}
