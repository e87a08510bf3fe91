package app.core;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;

/** IntentReceiverActivity screen: the fields and calls its helpers use. */
public class IntentReceiverActivity extends BaseActivity {

    public Object currentPortal;
    public String filePath;
    public boolean initialLoad;
    public Spinner optionSpinner;
    public boolean portalChanged;
    public boolean refreshPending;
    public int selectedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intent_receiver);
        HomeActivity.applyImmersiveMode(this);
    }

    public void handleIntent(Intent p0) {
    }

    public Dialog getHostActivity() {
        return null;
    }

    public View getInflater() {
        return null;
    }

    public int getHostResources() {
        return 0;
    }

    public void refresh(boolean p0) {
    }

    public void selectPosition(int p0) {
    }

    public void removePortal(int p0) {
    }
}
