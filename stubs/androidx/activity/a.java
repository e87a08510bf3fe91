// Stand-in for androidx.activity's shrunk activity class and its back-press accessor B (the
// activity's own back handling), which app code calls; hands on to the served ComponentActivity.
package androidx.activity;

public class a extends ComponentActivity {
    /** Runs the activity's own back handling. */
    public static void B(a activity) {
        activity.handleBack();
    }

    void handleBack() {
        super.onBackPressed();
    }
}
