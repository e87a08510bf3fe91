// Stands in for appcompat's menu wrapper base (shrunk BaseMenuWrapper): maps a framework menu item to the wrapped
// item its listeners see.
package app.core;

import android.view.MenuItem;

public interface MenuItemMapper {
    MenuItem wrap(MenuItem item);
}
