package app.core;

/**
 * The base of the leanback (TV grid) screens.
 */
public class LeanbackActivity extends BaseActivity {
}
