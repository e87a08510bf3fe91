// Stand-in for the two-sided switch widget com.polyak.iconswitch.IconSwitch (library not served).
package com.polyak.iconswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import app.core.SwitchSide;

/** A plain FrameLayout that remembers which side is checked (LEFT at first). */
public class IconSwitch extends FrameLayout {
    public SwitchSide checked = SwitchSide.LEFT;

    public IconSwitch(Context context) {
        this(context, null);
    }

    public IconSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchSide getChecked() {
        return checked;
    }

    public void setChecked(SwitchSide side) {
        this.checked = side;
        invalidate();
    }
}
