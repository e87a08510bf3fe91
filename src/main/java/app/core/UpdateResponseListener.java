package app.core;

import android.os.Handler;
import android.view.View;

import org.json.JSONObject;

/**
 * Receives the update check of the update page. A newer version fills in its name, size, notes
 * and site, keeps its download address in updateInfo and shows the download buttons; the same
 * version shows "no update". A failed check is tried again up to three times through the page's
 * delayed task, then also shows "no update".
 */
public final class UpdateResponseListener implements StringCallback, ErrorListener {
    public final UpdateActivity fragment;

    public UpdateResponseListener(UpdateActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            fragment.checkingUpdateLayout.setVisibility(View.GONE);
            fragment.newSettingMainLayout.setVisibility(View.VISIBLE);
            String version = obj.optString("version_name", "");
            String url = obj.optString("url", "");
            if (version.isEmpty() || url.isEmpty() || version.equals(AppConfig.appVersion)) {
                fragment.downloadLayout.setVisibility(View.GONE);
                fragment.updateNotAvailableText.setVisibility(View.VISIBLE);
                return;
            }
            fragment.updateInfo = url;
            fragment.updateVersionNameText.setText(version);
            fragment.appSizeText.setText(obj.optString("size", ""));
            fragment.updateDescriptionText.setText(obj.optString("description", ""));
            fragment.websiteUrlText.setText(obj.optString("website", ""));
            fragment.betaVersionText.setVisibility(obj.optBoolean("beta") ? View.VISIBLE : View.GONE);
            fragment.updateNotAvailableText.setVisibility(View.GONE);
            fragment.downloadLayout.setVisibility(View.VISIBLE);
            fragment.downloadButton.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
            onError(null);
        }
    }

    @Override
    public final void onError(RequestError error) {
        try {
            if (fragment.retryCount < 3) {
                fragment.retryCount++;
                new Handler().postDelayed(fragment.delayedTask, 2000L);
                return;
            }
            fragment.checkingUpdateLayout.setVisibility(View.GONE);
            fragment.newSettingMainLayout.setVisibility(View.VISIBLE);
            fragment.downloadLayout.setVisibility(View.GONE);
            fragment.updateNotAvailableText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
