/*
 * Mutable holder for one TextView reference, kept in a public field.
 */
package app.core;

import android.widget.TextView;

public final class TextViewHolder {

    public TextView textView;

}
