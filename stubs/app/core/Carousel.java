// Stand-in for the carousel widget the themes page shows (a carousel library, not served): a
// horizontal list that lays its items out again on resetLayout.
package app.core;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class Carousel extends RecyclerView {
    public Carousel(Context context) {
        super(context);
    }

    public void resetLayout() {
        requestLayout();
    }
}
