/*
 * Shows a screen with one clear button and offers static helpers that delete stored files.
 * onCreateView picks the TV or standard layout. It then reads credentials, a cache label and the
 * selected source, each in its own try, so one failure still lets the view be built, and finally
 * wires the button's click and key listeners. clearCache handles three locations in separate try
 * blocks, so a failure in one does not skip the others.
 */
package app.core;

import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;

import java.io.File;

public class DeleteCacheFragment extends BaseFragment {
    public static final int ZERO = 0;
    public final String TAG = "FragmentDeleteCache";
    public String cacheLabel = "";
    public Button clearButton;

    public String sourceName;
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        int layoutResId = AppConstants.isTv ? R.layout.fragment_clear_cache_tv : R.layout.fragment_clear_cache;
        rootView = inflater.inflate(layoutResId, container, false);

        try {
            String[] credentials = AacConfigParser.getCredentials(getHostActivity());
            if (credentials.length > 1) {
                String username = credentials[0].replace(":", "%3A");
                ApiClient.prepare();
                String firstCredential = credentials[0];
            } else {
                String username = credentials[0].replace(":", "%3A");
                ApiClient.prepare();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Only the first label is kept. An empty array throws, the exception is caught, and
            // cacheLabel stays "".
            cacheLabel = ApiClient.getCacheLabels(getHostActivity())[0];
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            sourceName = HomeActivity.selectedSource;
        } catch (Exception e) {
            e.printStackTrace();
        }


        clearButton = rootView.findViewById(R.id.start_bt);
        clearButton.setOnClickListener(new ClickListener2(4, this));
        clearButton.setOnKeyListener(new OptionKeyListener2(9, this));

        return rootView;
    }

    // Removes downloaded .apk files, the app's internal files and its cache directory
    public static void clearCache(HostActivity context) {
        try {
            // A missing download folder is created and nothing is deleted. Otherwise only .apk
            // files at its top level are removed, and subfolders are not searched.
            String downloadsPath = Environment.getExternalStorageDirectory() + "/download/";
            File downloadsDir = new File(downloadsPath);
            if (!downloadsDir.exists()) {
                downloadsDir.mkdirs();
            } else {
                File[] files = downloadsDir.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].getName().endsWith(".apk")) {
                            files[i].delete();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }

        try {
            // Only direct entries are deleted. File.delete fails on a non-empty directory, so
            // subfolders with content remain.
            File internalDir = new File(context.getFilesDir().getAbsolutePath());
            if (internalDir.exists()) {
                File[] files = internalDir.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        files[i].delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            File cacheDir = context.getCacheDir();
            deleteRecursive(cacheDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes depth-first, removing children before their directory and finally the directory
     * itself. It stops with false at the first entry that cannot be deleted. A null or missing
     * file returns false, and so does a directory whose listing fails.
     */
    public static boolean deleteRecursive(File file) {
        try {
            if (file != null && file.isDirectory()) {
                String[] children = file.list();
                for (int i = 0; i < children.length; i++) {
                    if (!deleteRecursive(new File(file, children[i]))) {
                        return false;
                    }
                }
                return file.delete();
            } else if (file != null && file.isFile()) {
                return file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
