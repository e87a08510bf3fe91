/*
 * Builds the about screen: it picks a TV or phone layout, shows either the bundled logo or no
 * logo, fills in the version name, version code and the device build fingerprint from the package
 * manager, and wires the EULA button to key and click listeners that receive this fragment. Each
 * stage sits in its own try block, so a failure in the logo stage still lets the version text and
 * the button be set up. Reading the version also stores versionName into the shared
 * AppConfig.versionName.
 */
package app.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlarex.f2classic.R;

public class AboutFragment extends BaseFragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle arguments = this.arguments;
        if (arguments != null) {
            arguments.getString("param1");
            this.arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(AppConfig.isTv
                ? R.layout.fragment_about_us_tv
                : R.layout.fragment_about_us, container, false);
        try {
            ImageView logoImg = root.findViewById(R.id.app_logo_about_iv);
            // When a remote logo URL is configured, this image view is hidden entirely; the
            // bundled drawable is loaded into it only when the URL is null or empty.
            if (AppConfig.logoUrl != null && !AppConfig.logoUrl.isEmpty()) {
                logoImg.setVisibility(View.GONE);
            } else {
                ImageLoader.with(getHostActivity()).loadResource(R.drawable.fclassic_about_logo).into(logoImg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            TextView verNameText = root.findViewById(R.id.version_name);
            TextView verCodeText = root.findViewById(R.id.version_code);
            TextView sysVerText = root.findViewById(R.id.system_version);
            try {
                PackageManager pm = getHostActivity().getPackageManager();
                String pkgName = getHostActivity().getPackageName();
                // If the package lookup fails, the exception is swallowed and the three text views
                // keep their layout text, but the EULA button below is still wired.
                PackageInfo pkgInfo = pm.getPackageInfo(pkgName, 0);
                AppConfig.versionName = pkgInfo.versionName;
                // Concatenating with an empty string turns a null versionName into the text "null"
                // instead of throwing.
                verNameText.setText(AppConfig.versionName + "");
                // The fixed suffix is appended verbatim, so version code 42 is shown as "42-600".
                verCodeText.setText(pkgInfo.versionCode + "-600");
                sysVerText.setText(Build.FINGERPRINT);
            } catch (PackageManager.NameNotFoundException ignored) {
            }

            Button eulaBtn = root.findViewById(R.id.read_eula_bt);
            eulaBtn.setOnKeyListener(new OptionKeyListener2(1, this));
            eulaBtn.setOnClickListener(new ClickListener2(2, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
