/*
 * Click handler for the live-screen style options: type picks the string saved under tvstyleis in
 * the Preferences file, with 0 for classicstyle, 1 for normalstyle and any other value for
 * premiumstyle. After the write, every branch unchecks whichever of the two stored check boxes are
 * checked.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public final class StyleClickListener implements View.OnClickListener {
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final LiveScreenOptionsFragment host;
    public final int type;

    public StyleClickListener(LiveScreenOptionsFragment liveScreenOptionsFragment, CheckBox checkBox, CheckBox checkBox2, int n) {
        this.type = n;
        this.host = liveScreenOptionsFragment;
        this.firstCheckBox = checkBox;
        this.secondCheckBox = checkBox2;
    }

    @Override
    public final void onClick(View view) {
        int n = this.type;
        CompoundButton compoundButton = this.secondCheckBox;
        CompoundButton compoundButton2 = this.firstCheckBox;
        BaseFragment baseFragment = this.host;
        switch (n) {
            default: {
                // commit writes synchronously, so the new style is stored before either box
                // changes.
                SharedPreferences.Editor editor = baseFragment.getHostActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
                editor.putString("tvstyleis", "premiumstyle");
                editor.commit();
                boolean bl = compoundButton2.isChecked();
                if (bl) {
                    compoundButton2.setChecked(false);
                }
                bl = compoundButton.isChecked();
                // If the second box is already unchecked there is nothing left to clear, so the
                // method returns; otherwise break goes on to the shared uncheck after the switch.
                if (!bl) return;
                break;
            }
            case 1: {
                SharedPreferences.Editor editor = baseFragment.getHostActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
                editor.putString("tvstyleis", "normalstyle");
                editor.commit();
                boolean bl = compoundButton2.isChecked();
                if (bl) {
                    compoundButton2.setChecked(false);
                }
                bl = compoundButton.isChecked();
                if (!bl) return;
                break;
            }
            case 0: {
                SharedPreferences.Editor editor = baseFragment.getHostActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
                editor.putString("tvstyleis", "classicstyle");
                editor.commit();
                boolean bl = compoundButton2.isChecked();
                if (bl) {
                    compoundButton2.setChecked(false);
                }
                bl = compoundButton.isChecked();
                // Case 0 ends without a break and reaches the same shared uncheck after the
                // switch.
                if (!bl) return;
            }
        }
        // For example, type 1 with both boxes checked saves normalstyle, unchecks the first box
        // inside the branch, and then unchecks the second box here.
        compoundButton.setChecked(false);
    }
}
