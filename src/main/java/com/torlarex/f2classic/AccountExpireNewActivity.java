package com.torlarex.f2classic;

import android.os.Bundle;
import android.view.View;
import app.core.BaseActivity;

/** AccountExpireNewActivity screen: the fields and calls its helpers use. */
public class AccountExpireNewActivity extends BaseActivity {

    public View backgroundView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_expire_new);
        HomeActivity.applyImmersiveMode(this);
    }
}
