package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.LayoutInflater;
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

    public Activity getHostActivity() {
        return this;
    }

    public LayoutInflater getInflater() {
        return getLayoutInflater();
    }

    public Resources getHostResources() {
        return getResources();
    }

    public void refresh(boolean p0) {
    }

    public void selectPosition(int p0) {
    }

    public void removePortal(int p0) {
    }
}
