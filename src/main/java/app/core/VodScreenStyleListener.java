package app.core;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

/**
 * The style check boxes of VodScreenOptionsFragment: stores the chosen movie screen style under
 * "movie_styleis" in "Preferences" (type 0 movie_seriespremiumstyle, 1 movie_classicstyle, any
 * other movie_normalstyle, the values the fragment reads back) and unchecks the two other boxes.
 */
public final class VodScreenStyleListener implements View.OnClickListener {
    public final VodScreenOptionsFragment host;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final int type;

    public VodScreenStyleListener(VodScreenOptionsFragment host, CheckBox firstCheckBox, CheckBox secondCheckBox, int type) {
        this.host = host;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        String style = type == 0 ? "movie_seriespremiumstyle" : type == 1 ? "movie_classicstyle" : "movie_normalstyle";
        host.getHostActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit().putString("movie_styleis", style).commit();
        if (firstCheckBox.isChecked()) {
            firstCheckBox.setChecked(false);
        }
        if (secondCheckBox.isChecked()) {
            secondCheckBox.setChecked(false);
        }
    }
}
