package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlarex.f2classic.R;

/** One audio track row of the player options dialog; a click selects it (ActionClickListener3 action 16). */
public final class AudioTrackHolder extends BaseViewHolder {
    public final TrackAdapter host;
    public final TextView titleView;
    public final ImageView selectIcon;
    public final ImageView activeIcon;

    public AudioTrackHolder(TrackAdapter host, View itemView) {
        super(itemView);
        this.host = host;
        this.titleView = itemView.findViewById(R.id.txtTitle);
        this.selectIcon = itemView.findViewById(R.id.sel_track_iv);
        this.activeIcon = itemView.findViewById(R.id.active_icon);
        itemView.setOnClickListener(new ActionClickListener3(16, this, host));
    }
}
