/*
 * Click handler for CSMRlox23: action 0 opens the host's search keyboard, and any other action
 * value dismisses the host's search dialog.
 */
package app.core;

import android.view.View;

import com.torlarex.f2classic.CSMRlox23;

public final class ClickListener implements View.OnClickListener {
	public final int			action;
	public final CSMRlox23 host;

	public ClickListener(CSMRlox23 multiTvActivity, int i) {
		this.action = i;
		this.host = multiTvActivity;
	}

	@Override
	public void onClick(View v) {
		switch (this.action) {
			case 0: {
				this.host.showSearchKeyboard();
				break;
				
			}
			default: {
				this.host.searchDialog.dismiss();
				break;

			}
		}
	}
}
