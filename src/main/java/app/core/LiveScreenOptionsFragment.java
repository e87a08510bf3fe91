/*
 * Inflates three style checkboxes and ticks the ones matching the stored "tvstyleis" preference.
 * Each box gets a StyleClickListener that also receives the other two boxes, and two of the boxes
 * get key listeners.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.torlarex.f2classic.R;

public class LiveScreenOptionsFragment extends BaseFragment {
	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (this.arguments != null) {
			this.arguments.getString("param1");
			this.arguments.getString("param2");
		}
	}

	@Override
	public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
		final View inflate = layoutInflater.inflate(R.layout.fragment_live_screen_options, viewGroup, false);
		// Any failure while wiring the boxes is printed, and the inflated layout is still
		// returned, possibly without listeners.
		try {
			final CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.classic_checkbox);
			final CheckBox checkBox2 = (CheckBox) inflate.findViewById(R.id.normal_checkbox);
			final CheckBox checkBox3 = (CheckBox) inflate.findViewById(R.id.premium_checkbox);
			checkBox3.setOnKeyListener(new OptionKeyListener(this, 0));
			checkBox2.setOnKeyListener(new OptionKeyListener(this, 1));
			// A value other than the three known styles leaves every box unchecked.
			final String string = this.getHostActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString("tvstyleis", "");
			if (string.equals("classicstyle")) {
				checkBox.setChecked(true);
			}
			if (string.equals("normalstyle")) {
				checkBox2.setChecked(true);
			}
			if (string.equals("premiumstyle")) {
				checkBox3.setChecked(true);
			}
			// Each listener gets the other two boxes plus a distinct mode from 0 to 2, in the
			// order classic, normal, premium.
			checkBox.setOnClickListener(new StyleClickListener(this, checkBox2, checkBox3, 0));
			checkBox2.setOnClickListener(new StyleClickListener(this, checkBox, checkBox3, 1));
			checkBox3.setOnClickListener(new StyleClickListener(this, checkBox, checkBox2, 2));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return inflate;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}
}
