package app.core;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.torlarex.f2classic.R;

/**
 * Buttons of the portal options dialog of M3uFiiDirectFragment. Action 0 edits the selected portal, action 1 asks
 * before removing it; on the confirmation, action 9 removes it and any other action only closes
 * the dialog.
 */
public final class EditDeleteClickListener implements View.OnClickListener {
    public final M3uFiiDirectFragment fragment;
    public final Dialog dialog;
    public final int action;

    public EditDeleteClickListener(M3uFiiDirectFragment fragment, Dialog dialog, int action) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        try {
            switch (action) {
                case 0:
                    fragment.openPortal(M3uPortal.fromPosition(fragment.selectedPosition), "exist");
                    return;
                case 1:
                    Dialog confirm = new Dialog(fragment.getHostActivity());
                    View layout = fragment.getInflater().inflate(AppConfig.isTv ? R.layout.remove_server_dialog_tv : R.layout.remove_server_dialog, null);
                    confirm.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    confirm.setContentView(layout);
                    confirm.setCancelable(false);
                    confirm.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    ((TextView) layout.findViewById(R.id.exit_head_tv)).setText(fragment.getHostResources().getString(R.string.remove_playlist_msg));
                    ((Button) layout.findViewById(R.id.exit_ok_button)).setOnClickListener(new EditDeleteClickListener(fragment, confirm, 9));
                    ((Button) layout.findViewById(R.id.exit_cancel_button)).setOnClickListener(new EditDeleteClickListener(fragment, confirm, -1));
                    confirm.getWindow().setLayout(fragment.getHostResources().getDisplayMetrics().widthPixels, fragment.getHostResources().getDisplayMetrics().heightPixels);
                    confirm.show();
                    return;
                case 9:
                    fragment.removePortal(fragment.selectedPosition);
                    return;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
