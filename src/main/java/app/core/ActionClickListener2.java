/*
 * Routes a click on a CUPSMwax43 control to its owner: the action code given at construction lets
 * one listener class serve two buttons, one calling showSearchKeyboard and the other dismissing
 * keyboardDialog.
 */
package app.core;

import android.view.View;

import com.torlarex.f2classic.CUPSMwax43;

public final class ActionClickListener2 implements View.OnClickListener {
   public final int action;
   public final CUPSMwax43 owner;

   public ActionClickListener2(CUPSMwax43 owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      CUPSMwax43 owner = this.owner;
      // 0 runs the owner's action, any other value closes its dialog
      switch(this.action) {
      case 0:
         owner.showSearchKeyboard();
         return;
      default:
         owner.keyboardDialog.dismiss();
      }
   }
}
