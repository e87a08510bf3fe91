package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlarex.f2classic.R;

/**
 * One movie poster in CMMRwqs87's six-column grid (GridKeyState). Focus, keys and clicks go to
 * the shared listeners' CMMRwqs87 cases.
 */
public final class GridKeyHolder extends BaseViewHolder {
    /** The owning adapter; the listeners read it as adapter, host and state. */
    public final GridKeyState adapter, host, state;

    public final RelativeLayout posterFrame;
    public final ImageView overlay, detailsPanel;
    public final LinearLayout infoPanel;
    public final TextView titleText, yearText, durationText;

    public GridKeyHolder(GridKeyState adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.host = adapter;
        this.state = adapter;
        this.posterFrame = itemView.findViewById(R.id.main_RL);
        this.overlay = itemView.findViewById(R.id.selectorIV);
        this.detailsPanel = itemView.findViewById(R.id.info_icon);
        this.infoPanel = itemView.findViewById(R.id.bottomInfoLL);
        this.titleText = itemView.findViewById(R.id.posterName);
        this.yearText = itemView.findViewById(R.id.releaseDate);
        this.durationText = itemView.findViewById(R.id.season_ep_txt);
        itemView.setOnFocusChangeListener(new FocusChangeHandler3(19, this));
        itemView.setOnKeyListener(new DpadKeyListener(9, this));
        itemView.setOnClickListener(new ActionClickListener3(11, this, adapter));
        itemView.setOnLongClickListener(new LongClickListener(21, this));
    }
}
