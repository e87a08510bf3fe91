package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torlarex.f2classic.R;

/** M3uPlaylistUploadFragment screen: the fields and calls its helpers use. */
public class M3uPlaylistUploadFragment extends IntentReceiverActivity {

    public View browseButton;
    public View cancelButton;
    public Object selectedIndex;
    public View uploadButton;
    public View urlInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_m3u_playlist_upload_tv : R.layout.fragment_m3u_playlist_upload, container, false);
    }

    public void setControlsFocusable(boolean p0) {
    }

    public void handleUploadResponse(String p0) {
    }
}
