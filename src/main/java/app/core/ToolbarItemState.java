package app.core;

/** The toolbar's expanded-item state: the item whose action view is open, or null. */
public class ToolbarItemState {
    public ExpandedMenuItem expandedItem;
}
