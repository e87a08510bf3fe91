package com.torlarex.f2classic;

import android.os.Bundle;
import app.core.BaseActivity;

/** WebViewActivity screen: the fields and calls its helpers use. */
public class WebViewActivity extends BaseActivity {

    public String url;
    public android.webkit.WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        HomeActivity.applyImmersiveMode(this);
    }
}
