package com.torlarex.f2classic;

import app.core.BaseActivity;

/**
 * The base of the leanback (TV grid) screens.
 */
public class LeanbackActivity extends BaseActivity {
}
