/*
 * Handles buttons in the playlist fragment's dialogs: a listener reopens the selected playlist,
 * shows a confirmation before removing it, or just closes its own dialog. The confirmation's
 * cancel button reuses this class with action 2, which falls to the closing branch.
 */
package app.core;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.torlarex.f2classic.R;

public final class DialogActionListener implements View.OnClickListener
{
    public final M3uPlaylistFragment fragment;
    public final Dialog dialog;
    public final int action;


    public DialogActionListener(M3uPlaylistFragment fragment, Dialog dialog, int action) {
        this.action =action;
        this.fragment= fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // action 0 reopens the selected playlist, 1 asks before removing it, any other value closes the dialog
        switch (action){
            // default is placed first, but Java still matches cases 0 and 1 by value, so only
            // other actions reach it.
            default:
                if (dialog.isShowing()) {
                    this.dialog.dismiss();
                }
                break;
            case 1:
                this.dialog.dismiss();
                // The position is read before the confirmation is built, so the removal listener
                // gets the row that was selected when this button was pressed.
                int position = fragment.selectedPosition;
                try {
                   Dialog dialog = new Dialog(fragment.d());
                   View getLayout;
                   // TV devices use their own layout; both layouts must contain the heading, OK
                   // and cancel views looked up below.
                   if(AppConstants.isTv) {
                      getLayout = fragment.g().inflate(R.layout.remove_server_dialog_tv, null);
                   } else {
                      getLayout = fragment.g().inflate(R.layout.remove_server_dialog, null);
                   }

                    TextView exittext = (TextView) getLayout.findViewById(R.id.exit_head_tv);
                    Button okbutton = (Button) getLayout.findViewById(R.id.exit_ok_button);
                     Button cancelbutton = (Button) getLayout.findViewById(R.id.exit_cancel_button);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(getLayout);
                     // A non-cancelable dialog cannot be closed by back or an outside tap, so only
                     // its two buttons close it.
                     dialog.setCancelable(false);

                    try {
                        dialog.getWindow()
                              .setBackgroundDrawableResource(android.R.color.transparent);
                } catch (Exception e) {
                    e.printStackTrace();
                     }
                    exittext.setText(fragment.k().getString(R.string.remove_playlist_msg));

                    okbutton.setOnClickListener(new RemovePlaylistClickListener(fragment, position, dialog));

                   cancelbutton.setOnClickListener(new DialogActionListener(fragment, dialog, 2));

                  try {
                                // The window is sized to the full display width and height in
                                // pixels.
                                int width =
                                        (fragment.k().getDisplayMetrics().widthPixels * 1);
                                int height =
                                        (fragment.k().getDisplayMetrics().heightPixels * 1);
                                dialog.getWindow().
                                        setLayout(width, height);
                    } catch (Exception e) {
                        e.printStackTrace();
                      }
                    dialog.show();

            }catch (Exception e) {
                e.printStackTrace();
          }
                break;
            case 0 :
                // Reopens the playlist at the selected position through openPortal with the mode
                // string exist. An invalid position throws and is only logged, and by then the
                // dialog is already closed.
                this.dialog.dismiss();
                try {
                    String str = AppConstants.xMasterName;
                    PlaylistPortal portal = PlaylistPortal.fromPosition(fragment.selectedPosition);
                    Log.d("M3uPlaylistFragment", "update server name: " + portal.name);
                    final PlaylistPortal finalPortal = portal;
                    fragment.openPortal(finalPortal, "exist");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

        }


    }
}
