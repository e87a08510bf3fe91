/*
 * Plain mutable holder for two TextView references, title and subtitle.
 */
package app.core;

import android.widget.TextView;

public final class TwoTextViewHolder {
  public TextView title;
  public TextView subtitle;
}
