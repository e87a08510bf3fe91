package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

/**
 * Item click support for a RecyclerView list: one helper per list, attached on first use. It sets
 * click, long-click and focus listeners on every attached row and hands them to the listeners
 * stored in its fields. A listener is any object with a method taking (RecyclerView, int, View);
 * long clicks go to the one whose name says "Long", or to an OnItemLongClickListener's onRearrangeEnd.
 */
public class ListHelper {
    private static final WeakHashMap HELPERS = new WeakHashMap();

    public final RecyclerView recyclerView;
    public Object itemClickListener;
    public Object clickListener;
    public Object onItemClickListener;
    public Object listener;
    public Object itemLongClickListener;
    public Object longClickListener;
    public Object onItemLongClickListener;
    /** Receives row focus changes through FocusChangeListener kind 12. */
    public DispatchHolder focusListener;

    private ListHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(ListHelper.this::onClick);
                view.setOnLongClickListener(ListHelper.this::onLongClick);
                if (focusListener != null) {
                    view.setOnFocusChangeListener(new FocusChangeListener(12, ListHelper.this));
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /** The helper of this list, made and attached on the first call. */
    public static synchronized ListHelper attach(RecyclerView recyclerView) {
        ListHelper helper = (ListHelper) HELPERS.get(recyclerView);
        if (helper == null) {
            helper = new ListHelper(recyclerView);
            HELPERS.put(recyclerView, helper);
        }
        return helper;
    }

    public static ListHelper addTo(RecyclerView recyclerView) {
        return attach(recyclerView);
    }

    public static ListHelper from(RecyclerView recyclerView) {
        return attach(recyclerView);
    }

    private void onClick(View view) {
        Object target = itemClickListener != null ? itemClickListener : clickListener != null ? clickListener
                : onItemClickListener != null ? onItemClickListener : listener;
        dispatch(target, view, false);
    }

    private boolean onLongClick(View view) {
        Object target = itemLongClickListener != null ? itemLongClickListener : longClickListener != null
                ? longClickListener : onItemLongClickListener;
        if (target instanceof OnItemLongClickListener) {
            // The edit-groups pages' listeners take the long-pressed row's position.
            int position = recyclerView.getChildAdapterPosition(view);
            if (position != RecyclerView.NO_POSITION) ((OnItemLongClickListener) target).onRearrangeEnd(position);
            return true;
        }
        Object result = dispatch(target, view, true);
        return !(result instanceof Boolean) || (Boolean) result;
    }

    /** Calls the listener's (RecyclerView, int, View) method for the row of view. */
    private Object dispatch(Object target, View view, boolean longClick) {
        if (target == null) {
            return Boolean.FALSE;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        int position = holder != null ? holder.getAdapterPosition() : RecyclerView.NO_POSITION;
        if (position == RecyclerView.NO_POSITION) {
            return Boolean.FALSE;
        }
        Method chosen = null;
        for (Method method : target.getClass().getMethods()) {
            Class[] types = method.getParameterTypes();
            if (types.length == 3 && types[0].isAssignableFrom(RecyclerView.class) && types[1] == int.class
                    && types[2].isAssignableFrom(View.class)) {
                boolean isLong = method.getName().contains("Long");
                if (chosen == null || isLong == longClick) {
                    chosen = method;
                }
            }
        }
        if (chosen == null) {
            return Boolean.FALSE;
        }
        try {
            return chosen.invoke(target, recyclerView, position, view);
        } catch (Exception e) {
            e.printStackTrace();
            return Boolean.FALSE;
        }
    }
}
