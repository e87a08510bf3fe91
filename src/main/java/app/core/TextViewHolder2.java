/*
 * Mutable holder for a single TextView reference.
 */
package app.core;

import android.widget.TextView;

public final class TextViewHolder2 {
	public TextView textView;
}
