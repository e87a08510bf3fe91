package app.core;

import android.view.ContextMenu;

/** Context menu info of the carousel. */
public class MenuInfo implements ContextMenu.ContextMenuInfo {
}
