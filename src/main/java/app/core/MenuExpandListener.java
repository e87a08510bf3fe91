/*
 * Adapts a MenuItem expand listener. On each expand or collapse callback, the raw menu item is
 * passed through the mapper's wrap method and the wrapped item goes to the delegate listener. The
 * delegate's boolean result is returned unchanged, so the delegate still decides whether the
 * action goes ahead.
 */
package app.core;

import android.view.MenuItem;

public final class MenuExpandListener implements MenuItem.OnActionExpandListener {
	public final MenuItem.OnActionExpandListener listener;
	public final MenuItemMapper menu;

	public MenuExpandListener(MenuItemMapper menuItemMapper, MenuItem.OnActionExpandListener onActionExpandListener) {
		this.menu = menuItemMapper;
		this.listener = onActionExpandListener;
	}

	@Override
	public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
		MenuItem wrapped;
		wrapped = this.menu.wrap(menuItem);
		return this.listener.onMenuItemActionCollapse(wrapped);
	}

	@Override
	public final boolean onMenuItemActionExpand(MenuItem menuItem) {
		MenuItem wrapped;
		wrapped = this.menu.wrap(menuItem);
		return this.listener.onMenuItemActionExpand(wrapped);
	}
}
