// Stands in for the missing holder FontLoadCallback2 reads its text view from.
package app.core;

public class FontTarget {
    public final Object view;

    public FontTarget(Object view) {
        this.view = view;
    }
}
