// Stand-in for the toolbar's title text view (shrunk appcompat class, not served under this name).
package app.core;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

public class ToolbarTextView extends AppCompatTextView {
    public ToolbarTextView(Context context) {
        super(context);
    }
}
