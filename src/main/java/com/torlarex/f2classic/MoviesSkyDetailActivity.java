package com.torlarex.f2classic;

import app.core.BaseActivity;

public class MoviesSkyDetailActivity extends BaseActivity {
}
