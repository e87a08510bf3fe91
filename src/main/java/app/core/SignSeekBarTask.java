/*
 * Either requests a new layout of a SignSeekBar (action 0) or, for any other action code, sets its
 * j0 to false and then calls a().
 */
package app.core;

import com.zhouyou.view.seekbar.SignSeekBar;

public final class SignSeekBarTask implements Runnable {
    public final int action;
    public final SignSeekBar seekBar;
    public SignSeekBarTask(SignSeekBar signSeekBar, int action) {
        this.action = action;
        this.seekBar = signSeekBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        SignSeekBar signSeekBar = this.seekBar;
        switch (i) {
            case 0:
                signSeekBar.requestLayout();
                return;
            default:
                // j0 is assigned before a() runs, so a() sees the false value.
                signSeekBar.j0 = false;
                signSeekBar.a();
                return;
        }
    }
}
