/*
 * Contract for a source that can be refreshed and reports its item class, item count and an item.
 */
package app.core;

public interface ViewHolderSource {

    void refresh();
    Class getItemClass();
    int getItemCount();
    Object getItem();
}
