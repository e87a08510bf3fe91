// Stand-in for the card view's internals (shrunk androidx.cardview CardView members, not served
// under these names): the shadow bounds (r), the content padding (q) and the padding setter (a)
// that ResponseHandler3.setShadowPadding uses.
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public final Rect r = new Rect();
    public final Rect q = new Rect();

    public CardView(Context context) {
        super(context);
    }

    /** Sets the card's padding. */
    public static void a(CardView card, int left, int top, int right, int bottom) {
        card.setPadding(left, top, right, bottom);
    }
}
