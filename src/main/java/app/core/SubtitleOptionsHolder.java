package app.core;

import android.view.View;

/** One subtitle style option row of the player options dialog; a click applies it (ActionClickListener3 action 22). */
public final class SubtitleOptionsHolder extends BaseViewHolder {
    public final OptionRowAdapter host;

    public SubtitleOptionsHolder(OptionRowAdapter host, View itemView) {
        super(itemView);
        this.host = host;
        itemView.setOnClickListener(new ActionClickListener3(22, this, host));
    }
}
