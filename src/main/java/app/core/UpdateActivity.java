/*
 * Fragment screen that checks for an app update and installs a downloaded package. onCreateView
 * inflates the TV or phone layout, records the primary ABI and the current version name, and binds
 * the views. It then queues a CategoriesRequest to AppConfig.updateUrl, handled by
 * UpdateResponseListener, and wires the download, cancel and website controls to
 * ButtonClickListener and OptionKeyListener codes. installUpdate launches the installer for
 * downloadDirectory plus app.apk. On API 26 and later without install permission it first opens
 * the unknown-sources settings screen, and onActivityResult calls installUpdate again on return.
 */
package app.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;

import java.io.File;

public class UpdateActivity extends BaseFragment {
    public LinearLayout progressBarLayout;
    public LinearLayout downloadLayout;
    public Button cancelUpdateButton;
    public Button downloadButton;
    public ProgressBar checkingUpdateProgressBar;
    public TextView progressText;
    public TextView appSizeText;
    public TextView betaVersionText;
    public TextView updateDescriptionText;
    public TextView websiteUrlText;
    public ImageView logoImage;
    public TextView updateVersionNameText;
    public TextView updateNotAvailableText;
    public View rootView;
    public DetailsFetchTask requestHelper=null;
    public ImageView checkingUpdateImage;
    public LinearLayout newSettingMainLayout;
    public RelativeLayout checkingUpdateLayout;
    public final String tokenKey = "X7eA6dDIFl";
    public String updateInfo;
    /**
     * This is concatenated directly with app.apk, so a non-empty value needs a trailing separator:
     * /x/ gives /x/app.apk.
     */
    public String downloadDirectory="";
    public int retryCount=0;
    public final DelayedAction delayedTask = new DelayedAction(10, this);
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        rootView = layoutInflater.inflate(AppConfig.isTv ? R.layout.fragment_f2_update_tv : R.layout.fragment_f2_update, viewGroup, false);
        try {
            // Index 0 of the supported ABIs is taken; if the lookup throws, for example on an
            // empty array, primaryAbi keeps its field value.
            primaryAbi = AppUtils.getSupportedAbis(getActivity())[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            boolean startupFlag = HomeActivity.startupFlag;
        } catch (Exception e10) {
            e10.printStackTrace();
        }
        downloadButton = rootView.findViewById(R.id.download_bt);
        downloadLayout = rootView.findViewById(R.id.download_linear_layout);
        progressBarLayout = rootView.findViewById(R.id.progress_bar_layout);
        checkingUpdateImage = rootView.findViewById(R.id.checking_update_iv);
        updateNotAvailableText = rootView.findViewById(R.id.update_not_available_tv);
        newSettingMainLayout = rootView.findViewById(R.id.new_setting_main_layout);
        checkingUpdateLayout = rootView.findViewById(R.id.new_setting_checking_update_layout);
        logoImage = rootView.findViewById(R.id.f2_logo);
        updateVersionNameText = rootView.findViewById(R.id.update_version_name_tv);
        final TextView appName = rootView.findViewById(R.id.app_name_tv);
        appSizeText = rootView.findViewById(R.id.app_size_tv);
        betaVersionText = rootView.findViewById(R.id.beta_version_tv);
        updateDescriptionText = rootView.findViewById(R.id.update_description_tv);
        websiteUrlText = rootView.findViewById(R.id.website_url_tv);
        cancelUpdateButton = rootView.findViewById(R.id.cancel_update_bt);
        progressText = rootView.findViewById(R.id.progress_txt);
        checkingUpdateProgressBar = rootView.findViewById(R.id.checking_update_pb);
        try {
            // A null versionName leaves the previous AppConfig.appVersion in place, and the
            // request URL below then uses it.
            String versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            if (versionName != null) {
                AppConfig.appVersion = versionName;
            }
        } catch (PackageManager.NameNotFoundException e11) {
            e11.printStackTrace();
        }
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        // The version becomes a query parameter, e.g. version 2.1 gives updateUrl?app_version=2.1;
        // separate UpdateResponseListener instances receive the response and the error.
        ApiRequest cvRequest = new CategoriesRequest(this,0,AppConfig.updateUrl + "?app_version=" + AppConfig.appVersion,new UpdateResponseListener(this),new UpdateResponseListener(this),4);
        cvRequest.y = new cd(10000, 0);
        cvRequest.w = false;
        requestQueue.add(cvRequest);
        // Loading animation while the update check runs
        com.bumptech.glide.a.g(this).l().D(R.drawable.loading_gif).z(checkingUpdateImage);

        // Download, cancel and website clicks use ButtonClickListener codes 0, 1 and 2, and the
        // two buttons' key listeners reuse 0 and 1; each listener gets this fragment.
        downloadButton.setOnClickListener(new ButtonClickListener(this,0));
        websiteUrlText.setOnClickListener(new ButtonClickListener(this,2));
        downloadButton.setOnKeyListener(new OptionKeyListener(this,0));
        cancelUpdateButton.setOnClickListener(new ButtonClickListener(this,1));
        cancelUpdateButton.setOnKeyListener(new OptionKeyListener(this,1));
        return rootView;
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the unknown-sources settings screen; without the permission the user stays here
        if(requestCode==79 && getActivity().getPackageManager().canRequestPackageInstalls()){
            installUpdate();
        }
    }
    public String primaryAbi="";
    /**
     * Must run after the package has been written to downloadDirectory plus app.apk. Any failure,
     * such as getUriForFile rejecting a path outside the FileProvider's configured roots, is only
     * printed, and nothing is launched.
     */
    public final void installUpdate(){
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                Intent intent = new Intent(
                        android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES
                ).setData(Uri.parse(String.format("package:%s", getActivity().getPackageName())));
                boolean haveInstallPermission = getActivity().getPackageManager()
                        .canRequestPackageInstalls();
                if (!haveInstallPermission) {
                    // Returning here defers installation until onActivityResult sees the
                    // permission granted.
                    startActivityForResult(intent, 79);
                    return;
                }
            }
            Intent install=null;
            if (Build.VERSION.SDK_INT >= 26) {
                // The authority packageName.fileprovider must match the provider declared in the
                // manifest, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", new File(downloadDirectory + "app.apk"));
                install = new Intent(Intent.ACTION_VIEW,uri);
                install.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
                install.setDataAndType(uri, "application/vnd.android.package-archive");
                // setFlags replaces all flags, so the read grant has to be added afterwards rather
                // than before.
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                install = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", new File(downloadDirectory + "app.apk"));
                getActivity().grantUriPermission("com.torlarex.f2classic", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                getActivity().grantUriPermission("com.torlarex.f2classic", uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                install.setDataAndType(uri, "application/*");
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            startActivity(install);
        } catch (Exception e10) {
            e10.printStackTrace();
        }
    }
}
