// Stands in for the shrunk build's renamed copy of an appcompat menu popup (StandardMenuPopup): the
// view tree observer and the layout listener it registered there.
package app.core;

import android.view.ViewTreeObserver;

public class LayoutObserverHolder implements ListenerOwner {
    public ViewTreeObserver treeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
}
