// Stands in for the missing text view whose typeface FontLoadCallback2 sets when a font request ends.
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontTextView extends TextView {
    /** The font request in flight; a newer one cancels it. */
    public FontLoadCallback2 fontCallback;
    public Typeface typeface;

    public FontTextView(Context context) {
        super(context);
    }

    /** Shows the current typeface and lays the text out again. */
    public void refreshTypeface() {
        setTypeface(this.typeface);
        requestLayout();
    }
}
