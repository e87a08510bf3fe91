/*
 * Connects a menu (rh1) to the dialog that shows it. A click looks up the item in the presenter's
 * n21 list, which is built only once, and passes it to the menu. On dismissal the menu is handed
 * to the presenter's a(..., true). A tracked menu or back key press calls c(true) on the menu and
 * dismisses the dialog. alertDialog and menuPresenter are set from outside after construction.
 * They must be set before the dialog delivers events, because onClick, onDismiss and onKey use
 * them without null checks.
 */
package app.core;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import app.core.hi1;
import app.core.n21;
import app.core.n5;
import app.core.o21;
import app.core.rh1;

public final class MenuDialogListener implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, hi1 {
    public n5 alertDialog;
    public final rh1 menu;
    public o21 menuPresenter;

    public MenuDialogListener(rh1 menuBuilder) {
        this.menu = menuBuilder;
    }

    @Override
    public final void a(rh1 menuBuilder, boolean z) {
        // The dialog's b() runs when the flag is true or the callback names this listener's own
        // menu; any other menu with false is ignored.
        if (z || menuBuilder == this.menu) {
            n5 dialog = this.alertDialog;
            if (dialog != null) {
                dialog.b();
            }
        }
    }

    @Override
    public final boolean f(rh1 menuBuilder) {
        return false;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i2) {
        o21 presenter = this.menuPresenter;
        // The n21 is created on the first click and kept in presenter.t, so later clicks reuse it.
        presenter.t = presenter.t == null ? new n21(presenter) : presenter.t;
        // The clicked position i2 selects the item in that list, which is passed to the menu's q
        // with null and 0.
        this.menu.q(presenter.t.getItem(i2), null, 0);
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.menuPresenter.a(this.menu, true);
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i2, KeyEvent keyEvent) {
        Window window;
        View decorView;
        KeyEvent.DispatcherState dispatcherState;
        rh1 menuBuilder = this.menu;
        // The first down press of menu or back, with no repeats, starts tracking so the matching
        // up event can be recognised.
        if ((i2 == KeyEvent.KEYCODE_MENU || i2 == KeyEvent.KEYCODE_BACK) && keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
            Window window2 = this.alertDialog.getWindow();
            if (window2 != null) {
                View decorView2 = window2.getDecorView();
                if (decorView2 != null) {
                    KeyEvent.DispatcherState dispatcherState2 = decorView2.getKeyDispatcherState();
                    if (dispatcherState2 != null) {
                        dispatcherState2.startTracking(keyEvent, this);
                        // Returns true only when tracking started; a missing window, decor view or
                        // dispatcher state lets the key fall through to performShortcut.
                        return true;
                    }
                }
            }
        } else if ((i2 == KeyEvent.KEYCODE_MENU || i2 == KeyEvent.KEYCODE_BACK) && keyEvent.getAction() == 1 && !keyEvent.isCanceled() && (window = this.alertDialog.getWindow()) != null && (decorView = window.getDecorView()) != null && (dispatcherState = decorView.getKeyDispatcherState()) != null && dispatcherState.isTracking(keyEvent)) {
            menuBuilder.c(true);
            dialogInterface.dismiss();
            return true;
        }
        // All other keys, including menu or back events not consumed above, go to the menu's
        // shortcut handling with flags 0.
        return menuBuilder.performShortcut(i2, keyEvent, 0);
    }
}
