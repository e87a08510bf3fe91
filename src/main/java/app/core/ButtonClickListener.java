package app.core;

import android.os.AsyncTask;
import android.view.View;

import com.torlarex.f2classic.SettingActivity;

/**
 * Buttons of the update page. Mode 0 downloads the new version (DetailsFetchTask type 4 shows the
 * progress and starts the install when done); mode 1 stops a running download and shows the
 * buttons again, or, with nothing running, goes back; mode 2 opens the site shown (WebViewActivity).
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final UpdateActivity fragment;
    public final int mode;

    public ButtonClickListener(UpdateActivity fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (mode) {
                case 0:
                    if (fragment.updateInfo == null || fragment.updateInfo.isEmpty()) {
                        return;
                    }
                    fragment.downloadLayout.setVisibility(View.GONE);
                    fragment.progressBarLayout.setVisibility(View.VISIBLE);
                    fragment.progressText.setText("0%");
                    fragment.requestHelper = new DetailsFetchTask(4, fragment, null);
                    fragment.requestHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, fragment.updateInfo);
                    return;
                case 2:
                    fragment.startActivity(new android.content.Intent(fragment.getActivity(), com.torlarex.f2classic.WebViewActivity.class)
                            .putExtra("url", fragment.websiteUrlText.getText().toString()));
                    return;
                default:
                    if (fragment.requestHelper != null && fragment.requestHelper.getStatus() != AsyncTask.Status.FINISHED) {
                        fragment.requestHelper.cancel(true);
                        fragment.requestHelper = null;
                        fragment.progressBarLayout.setVisibility(View.GONE);
                        fragment.downloadLayout.setVisibility(View.VISIBLE);
                        fragment.downloadButton.requestFocus();
                        return;
                    }
                    if ((SettingActivity) fragment.getActivity() != null) {
                        ((SettingActivity) fragment.getActivity()).goBack();
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
