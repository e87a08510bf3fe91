// Stands in for the platform's adapter view base (android.widget.AdapterView internals, hidden), as the carousel copy uses it.
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/** A view group whose children come from an Adapter, with a selected and a pending (next) position. */
public abstract class AdapterBase extends ViewGroup {
    public int selectedPosition = -1;
    public long selectedRowId = Long.MIN_VALUE;
    public int nextSelectedPosition = -1;
    public long nextSelectedRowId = Long.MIN_VALUE;
    /** Position at the last checkSelectionChanged. */
    public int oldSelectedPosition = -1;
    public int itemCount;
    public boolean dataChanged;
    public boolean inLayout;
    public View emptyView;

    public AdapterBase(Context context) {
        super(context);
    }

    public abstract Adapter getAdapter();

    public abstract void setAdapter(Adapter adapter);

    public int getCount() {
        return itemCount;
    }

    public int getSelectedItemPosition() {
        return nextSelectedPosition;
    }

    public long getSelectedItemId() {
        return nextSelectedRowId;
    }

    /** The child showing the selected position, or null. */
    public View getSelectedView() {
        return selectedPosition >= 0 ? getChildAt(selectedPosition) : null;
    }

    /** The adapter's id of the item at position, or Long.MIN_VALUE when there is none. */
    public long itemIdAt(int position) {
        Adapter adapter = getAdapter();
        return adapter == null || position < 0 || position >= adapter.getCount() ? Long.MIN_VALUE : adapter.getItemId(position);
    }

    public void setSelectedPositionInt(int position) {
        selectedPosition = position;
        selectedRowId = itemIdAt(position);
    }

    public void setNextSelectedPositionInt(int position) {
        nextSelectedPosition = position;
        nextSelectedRowId = itemIdAt(position);
    }

    /** Records the selection; the selection is reported through the views' selected state. */
    public void checkSelectionChanged() {
        if (selectedPosition != oldSelectedPosition) {
            oldSelectedPosition = selectedPosition;
        }
    }

    /** Shows the empty view instead of this one while there is nothing to show. */
    public void updateEmptyStatus(boolean empty) {
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    /** Takes the adapter's count again and keeps the positions inside it. */
    public void handleDataChanged() {
        Adapter adapter = getAdapter();
        itemCount = adapter == null ? 0 : adapter.getCount();
        if (nextSelectedPosition >= itemCount) {
            setNextSelectedPositionInt(itemCount - 1);
        }
        if (selectedPosition >= itemCount) {
            setSelectedPositionInt(itemCount - 1);
        }
    }
}
