package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.R;

import java.util.Vector;

/**
 * The subtitle edge type (mode 0) or font size (mode 1) grid of the player options dialog. Each
 * option is an int code 0 to 4; the saved one is marked, and a click applies it
 * (ActionClickListener3 action 20 or 21).
 */
public final class IntOptionAdapter extends BaseRecyclerAdapter {
    public final PlayerOptionsDialog state;
    public final Vector options;
    public final int mode;

    public IntOptionAdapter(PlayerOptionsDialog state, Vector options, int mode) {
        this.state = state;
        this.options = options;
        this.mode = mode;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        View view = LayoutInflater.from(state.context).inflate(AppConfig.isTv ? R.layout.edge_type_layout_tv : R.layout.edge_type_layout, parent, false);
        return new FontSizeHolder(this, view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        try {
            FontSizeHolder row = (FontSizeHolder) holder;
            int value = (Integer) options.get(position);
            if (mode == 0) {
                int[] names = {R.string.edge_type_none, R.string.edge_type_outline, R.string.edge_type_shadow, R.string.edge_type_raised, R.string.edge_type_depressed};
                if (value >= 0 && value < names.length) {
                    row.title.setText(state.context.getString(names[value]));
                }
            } else {
                row.title.setText(String.valueOf(value + 1));
            }
            int saved = state.context.getSharedPreferences("SubtitleColors", Context.MODE_PRIVATE).getInt(mode == 0 ? "edgeType" : "fontSize", 0);
            row.selectedIcon.setVisibility(saved == value ? View.VISIBLE : View.INVISIBLE);
            row.activeIcon.setImageResource(saved == value ? R.drawable.green_circle : R.drawable.grey_circle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }
}
