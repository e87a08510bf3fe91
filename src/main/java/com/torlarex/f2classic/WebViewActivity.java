package com.torlarex.f2classic;

import android.os.Bundle;
import app.core.BaseActivity;

/** A web page (the intent's "url") in a WebView, loaded by WebViewReloadTask. */
public class WebViewActivity extends BaseActivity {

    public String url;
    public android.webkit.WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        HomeActivity.applyImmersiveMode(this);
        url = getIntent().getStringExtra("url");
        webView = findViewById(R.id.web_view);
        webView.post(new app.core.WebViewReloadTask(this, 0));
    }
}
