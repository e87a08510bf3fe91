/*
 * Runs one of four jobs on a ThemesCarouselFragment, chosen by the action code fixed at
 * construction, reading and writing only the host's fields. Action 0 sets scrollConfig.duration to
 * 200, 1 resets the carousel layout, 2 picks a scroll duration and carousel position from the
 * style name and classic variant, and any other code makes the primary and secondary buttons
 * focusable.
 */
package app.core;

public final class ClassicStyleTask implements Runnable {
   public final int action;
   public final ThemesCarouselFragment host;

   public ClassicStyleTask(ThemesCarouselFragment host, int action) {
      this.action = action;
      this.host = host;
   }

   @Override
   public final void run() {
      ThemesCarouselFragment host = this.host;
      switch(this.action) {
      case 0: {
         ScrollConfig config = host.scrollConfig;
         // Without a scrollConfig nothing changes.
         if(config != null) {
            config.duration = 200;
         }
         return;
      }
      case 1:
         try {
            host.carousel.resetLayout();
         } catch (Exception e) {
            e.printStackTrace();
         }
         return;
      case 2:
         try {
            // Both must exist, otherwise action 2 does nothing; a null styleName throws below and
            // is caught, so no scroll happens either.
            if(host.carousel != null && host.scrollConfig != null) {
               // position of the selected classic variant; 0 for other styles
               int position = 0;
               // Names are compared ignoring case; any other style leaves the scroll duration
               // untouched and scrolls to 0.
               if(host.styleName.equalsIgnoreCase("classicstyle") || host.styleName.equalsIgnoreCase("premiumstyle")
                     || host.styleName.equalsIgnoreCase("tv_modernstyle")) {
                  String variant = host.classicVariant;
                  // Example: "CLASSIC9" sets 300 and scrolls to 9; a null variant or one such as
                  // "classic11" reaches the final else, scrolling to 0 with the duration
                  // unchanged.
                  if(variant != null && variant.equalsIgnoreCase("classic0")) {
                     host.applyScrollDuration(200);
                     position = 0;
                  } else if(variant != null && variant.equalsIgnoreCase("classic1")) {
                     host.applyScrollDuration(300);
                     position = 1;
                  } else if(variant != null && variant.equalsIgnoreCase("classic2")) {
                     host.applyScrollDuration(500);
                     position = 2;
                  } else if(variant != null && variant.equalsIgnoreCase("classic3")) {
                     host.applyScrollDuration(500);
                     position = 3;
                  } else if(variant != null && variant.equalsIgnoreCase("classic4")) {
                     host.applyScrollDuration(500);
                     position = 4;
                  } else if(variant != null && variant.equalsIgnoreCase("classic5")) {
                     host.applyScrollDuration(500);
                     position = 5;
                  } else if(variant != null && variant.equalsIgnoreCase("classic6")) {
                     host.applyScrollDuration(500);
                     position = 6;
                  } else if(variant != null && variant.equalsIgnoreCase("classic7")) {
                     host.applyScrollDuration(500);
                     position = 7;
                  } else if(variant != null && variant.equalsIgnoreCase("classic8")) {
                     host.applyScrollDuration(500);
                     position = 8;
                  } else if(variant != null && variant.equalsIgnoreCase("classic9")) {
                     host.applyScrollDuration(300);
                     position = 9;
                  } else if(variant != null && variant.equalsIgnoreCase("classic10")) {
                     host.applyScrollDuration(200);
                     position = 10;
                  } else {
                     position = 0;
                  }
               }
               // Reached for every style once both fields are set, so the carousel is moved at
               // least to position 0.
               host.carousel.scrollToPosition(position);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         return;
      default:
         // Reached for any action other than 0, 1 and 2.
         host.primaryButton.setFocusable(true);
         host.secondaryButton.setFocusable(true);
      }
   }
}
