/*
 * Keeps the back icon and title views of a ModuleAdapter row, found once in the item view, and
 * installs a FocusChangeHandler3 with action 5 on the row so its focus changes are handled with
 * this holder.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlarex.f2classic.R;

public final class ModuleViewHolder extends BaseViewHolder {
   public final ImageView backIcon;
   public final ModuleAdapter parent;
   public final TextView titleView;

   public ModuleViewHolder(ModuleAdapter parent, View itemView) {
      super(itemView);
      this.parent = parent;
      this.backIcon = (ImageView)itemView.findViewById(R.id.back_iv);
      this.titleView = (TextView)itemView.findViewById(R.id.module_title);
      itemView.setOnFocusChangeListener(new FocusChangeHandler3(5, this));
   }
}
