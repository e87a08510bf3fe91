/*
 * Declares two callbacks taking an rh1: onCloseMenu with a close-all flag, and onOpenSubMenu
 * returning a boolean.
 */
package app.core;

import app.core.rh1;

public interface MenuPresenterCallback
{
    void onCloseMenu(final rh1 menu, final boolean closeAllMenus);
    
    boolean onOpenSubMenu(final rh1 menu);
}
