package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.R;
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
        if (activity instanceof XExoPlayerM3UActivity) {
            // The entries of live_action_menu; a click runs the entry on the player (M3uMenuHolder).
            M3uMenuHolder.Menu menu = new M3uMenuHolder.Menu();
            menu.owner = new M3uPlayerOwner((XExoPlayerM3UActivity) activity);
            M3uMenuHolder.Adapter entries = new M3uMenuHolder.Adapter(menu);
            String[] labels = activity.getResources().getStringArray(R.array.live_action_menu);
            menuList = new RecyclerView(activity);
            menuList.setLayoutManager(new LinearLayoutManager(activity));
            menuList.setAdapter(new RecyclerView.Adapter<M3uMenuHolder>() {
                @Override
                public M3uMenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new M3uMenuHolder(entries, LayoutInflater.from(activity).inflate(R.layout.setting_menu_item, parent, false));
                }

                @Override
                public void onBindViewHolder(M3uMenuHolder holder, int position) {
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
