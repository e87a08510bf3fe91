package app.core;

import android.view.View;

/** One jump interval row of the player options dialog; a click applies it (ActionClickListener3 action 17). */
public final class JumpHolder extends BaseViewHolder {
    public final OptionRowAdapter host;

    public JumpHolder(OptionRowAdapter host, View itemView) {
        super(itemView);
        this.host = host;
        itemView.setOnClickListener(new ActionClickListener3(17, this, host));
    }
}
