/*
 * Contract for a view that stores and returns the FilterTarget item it shows.
 */
package app.core;

public interface MenuItemView {

    void setItemData(FilterTarget item);

    FilterTarget getItemData();
}
