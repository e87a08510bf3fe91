package com.torlarex.f2classic;

import android.app.Activity;

public class CatchUpExoPlayerActivity extends Activity {
    /** A hidden value, blank in this build. */
    public static String encodedToken = "";


    /**
     * Static, so one value is shared across the app and outlives any activity instance.
     */
    public static String sharedValue = "gRnZiHXpOHXE7ooRrKBWyWsV5oFmTt0ud63k45qaOts=";

}
