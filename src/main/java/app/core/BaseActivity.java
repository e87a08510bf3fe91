package app.core;

/**
 * The base of the app's screens: an AppCompat activity that hosts fragments.
 */
public class BaseActivity extends HostActivity {
}
