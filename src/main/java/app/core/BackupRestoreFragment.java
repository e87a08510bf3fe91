package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torlarex.f2classic.R;

/** BackupRestoreFragment screen: the fields and calls its helpers use. */
public class BackupRestoreFragment extends BaseFragment {

    public View backupButton;
    public View restoreButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_backup_restore_tv : R.layout.fragment_backup_restore, container, false);
    }
}
