package app.core;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.R;

/**
 * A simple option list of the player options dialog: jump intervals (kind 0, int[] seconds),
 * speeds (kind 1, String[] labels), screen sizes (kind 2, the state's AspectRatioOption rows) or
 * subtitle style options (kind 3, String[] labels). A click goes to the row's
 * ActionClickListener3 case.
 */
public final class OptionRowAdapter extends BaseRecyclerAdapter {
    public final PlayerOptionsDialog state;
    /** int[] for kind 0, String[] for kinds 1 and 3; unused for kind 2. */
    public final Object values;
    public final int kind;

    public OptionRowAdapter(PlayerOptionsDialog state, Object values, int kind) {
        this.state = state;
        this.values = values;
        this.kind = kind;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        View view = LayoutInflater.from(state.context).inflate(AppConfig.isTv ? R.layout.edge_type_layout_tv : R.layout.edge_type_layout, parent, false);
        switch (kind) {
            case 0:
                return new JumpHolder(this, view);
            case 1:
                return new SpeedHolder(this, view);
            case 2:
                return new ScreenSizeHolder(this, view);
            default:
                return new SubtitleOptionsHolder(this, view);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        try {
            String label;
            int selected;
            switch (kind) {
                case 0:
                    label = ((int[]) values)[position] + "s";
                    selected = state.jumpIntervalIndex;
                    break;
                case 1:
                    label = ((String[]) values)[position] + "x";
                    selected = state.selectedSpeedIndex;
                    break;
                case 2:
                    String[] names = {"Fit To Screen", "Fixed Width", "Fixed Height", "Fill The Screen", "Zoom The Screen"};
                    int mode = ((AspectRatioOption) state.screenSizeItems.get(position)).value;
                    label = mode >= 0 && mode < names.length ? names[mode] : String.valueOf(mode);
                    selected = state.selectedScreenSize;
                    break;
                default:
                    label = ((String[]) values)[position];
                    selected = -1;
                    break;
            }
            ((android.widget.TextView) holder.itemView.findViewById(R.id.txtTitle)).setText(label);
            holder.itemView.findViewById(R.id.sel_track_iv).setVisibility(position == selected ? View.VISIBLE : View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        try {
            switch (kind) {
                case 0:
                    return ((int[]) values).length;
                case 2:
                    return state.screenSizeItems.size();
                default:
                    return ((String[]) values).length;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
