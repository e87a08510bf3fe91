/*
 * Reloads the activity's URL in its WebView for index 0 or 1; any other index finishes the
 * activity.
 */
package app.core;

import com.torlarex.f2classic.WebViewActivity;

public final class WebViewReloadTask implements Runnable {
    public final int index;
    public final WebViewActivity activity;

    public WebViewReloadTask(WebViewActivity activity, int position) {
        super();
        this.index = position;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                activity.webView.loadUrl(activity.url);
                break;
            case 1:
                activity.webView.loadUrl(activity.url);
                break;
            default:
                activity.finish();
                break;
        }
    }
}
