/*
 * Focus listener for one of two delete controls in a DeleteRowHolder: mode 0 drives the first text
 * and icon, and any other mode drives the second. On focus the text turns black and the icon
 * switches to the focused delete drawable; on focus loss both return to transparent60 and the
 * plain delete icon. Colors and drawables are looked up from the holder's context on every change,
 * not cached.
 */
package app.core;

import android.view.View;

import com.torlarex.f2classic.R;

public final class FocusColorChanger implements View.OnFocusChangeListener{
    public final DeleteRowHolder holder;
    public final int mode;

    public FocusColorChanger(DeleteRowHolder holder, int mode){
        this.mode = mode;
        this.holder = holder;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        int mode = this.mode;
        DeleteRowHolder holder = this.holder;
        switch (mode) {
            // Returning right after the focused styling means the unfocused styling below runs
            // only when hasFocus is false.
            case 0: {
                if (hasFocus) {
                    Object lock = PermissionUtils.LOCK;
                    holder.firstText.setTextColor(PermissionUtils.getColor(holder.context, R.color.black));
                    holder.firstIcon.setImageDrawable(DrawableUtils.getDrawable(holder.context, R.drawable.delete_light_mode_focus));
                    return;
                }
                Object lock = PermissionUtils.LOCK;
                holder.firstText.setTextColor(PermissionUtils.getColor(holder.context, R.color.transparent60));
                holder.firstIcon.setImageDrawable(DrawableUtils.getDrawable(holder.context, R.drawable.delete_icon));
                return;
            }
            default: {
                if (hasFocus) {
                    Object lock = PermissionUtils.LOCK;
                    holder.secondText.setTextColor(PermissionUtils.getColor(holder.context, R.color.black));
                    holder.secondIcon.setImageDrawable(DrawableUtils.getDrawable(holder.context, R.drawable.delete_light_mode_focus));
                    return;
                }
                Object lock = PermissionUtils.LOCK;
                holder.secondText.setTextColor(PermissionUtils.getColor(holder.context, R.color.transparent60));
                holder.secondIcon.setImageDrawable(DrawableUtils.getDrawable(holder.context, R.drawable.delete_icon));
            }
        }
    }
}
