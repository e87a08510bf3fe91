// Stands in for the carousel library's spinner-like base (a renamed copy of android.widget.AbsSpinner).
package app.core;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.widget.Adapter;

import java.util.ArrayList;

/** An adapter view that lays out all its items itself and keeps spare children in a RecycleBin. */
public abstract class AbstractCarousel extends AdapterBase {
    public Adapter baseAdapter;
    public final RecycleBin recycler = new RecycleBin();

    public AbstractCarousel(Context context) {
        super(context);
    }

    /** Places every item; called from onLayout. */
    public abstract void layoutItems();

    @Override
    public Adapter getAdapter() {
        return baseAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        baseAdapter = adapter;
        oldSelectedPosition = -1;
        recycler.clear();
        if (adapter != null) {
            itemCount = adapter.getCount();
            int position = itemCount > 0 ? 0 : -1;
            setSelectedPositionInt(position);
            setNextSelectedPositionInt(position);
            if (itemCount == 0) {
                checkSelectionChanged();
            }
        } else {
            resetList();
            checkSelectionChanged();
        }
        updateEmptyStatus(adapter == null || adapter.isEmpty());
        requestLayout();
    }

    /** Drops every child and the selection. */
    public void resetList() {
        dataChanged = false;
        removeAllViewsInLayout();
        oldSelectedPosition = -1;
        setSelectedPositionInt(-1);
        setNextSelectedPositionInt(-1);
        invalidate();
    }

    /** The CarouselItems whose drawn (scaled) bounds contain the point x, y. */
    public ArrayList itemsUnderPoint(int x, int y) {
        ArrayList hits = new ArrayList();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CarouselItem) {
                CarouselItem item = (CarouselItem) child;
                RectF bounds = new RectF(item.itemX, item.itemY,
                        item.itemX + item.getWidth() * item.itemScale, item.itemY + item.getHeight() * item.itemScale);
                if (bounds.contains(x, y)) {
                    hits.add(item);
                }
            }
        }
        return hits;
    }
}
