package app.core;

import android.view.View;

/** One playback speed row of the player options dialog; a click applies it (ActionClickListener3 action 18). */
public final class SpeedHolder extends BaseViewHolder {
    public final OptionRowAdapter host;

    public SpeedHolder(OptionRowAdapter host, View itemView) {
        super(itemView);
        this.host = host;
        itemView.setOnClickListener(new ActionClickListener3(18, this, host));
    }
}
