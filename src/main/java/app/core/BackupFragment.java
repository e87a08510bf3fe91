package app.core;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;
import com.torlarex.f2classic.R;

/** BackupFragment screen: the fields and calls its helpers use. */
public class BackupFragment extends BaseFragment {

    public Dialog loadingDialog;
    public VideoView playerView;
    public VideoView previewView;
    public Dialog progressDialog;
    public boolean restoring;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_backup_tv : R.layout.fragment_backup, container, false);
    }
}
