package app.core;

/**
 * A list whose order a sort button toggles (ClickListener2 case 17): sortOrder 1 switches to 2
 * and 2 back to 1.
 */
public abstract class Sortable {
    public int sortOrder;

    /** Sorts the list in the given order and stores it in sortOrder. */
    public abstract void applySortOrder(int order);
}
