package app.core;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Small view helpers shared by the list holders and the marker view. */
public final class UiUtils {

    private UiUtils() {
    }

    /** Sets the text colour of view from the colour resource colorRes. */
    public static void setTextColorRes(Context context, int colorRes, TextView view) {
        view.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /** Converts dp to whole pixels for the context's display density. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
