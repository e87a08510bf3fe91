package app.core;

import android.view.View;

/** One screen size row of the player options dialog; a click applies it (ActionClickListener3 action 19). */
public final class ScreenSizeHolder extends BaseViewHolder {
    public final OptionRowAdapter host;

    public ScreenSizeHolder(OptionRowAdapter host, View itemView) {
        super(itemView);
        this.host = host;
        itemView.setOnClickListener(new ActionClickListener3(19, this, host));
    }
}
