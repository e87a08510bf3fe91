/*
 * Handles clicks for several MoviesGridActivity controls, with the action code fixed at
 * construction picking the job and all work done on the activity's fields. Action 0 loads the
 * first video item's key into the player, 1 adds or removes the current movie from favourites, 2
 * and 3 call startPlayback with "play" or "resume", 4 calls showSearchKeyboard and any other code
 * dismisses keyboardDialog.
 */
package app.core;

import android.view.View;
import android.widget.Toast;

import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.R;

public final class MoviesGridClickListener implements View.OnClickListener {
   public final int action;
   public final MoviesGridActivity owner;

   public MoviesGridClickListener(MoviesGridActivity owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      MoviesGridActivity activity = this.owner;
      switch(this.action) {
      case 0:
         try {
            // Does nothing with an empty videoItems list or a null player.
            if(!activity.videoItems.isEmpty()) {
               VideoPlayer player = activity.player;
               if(player != null) {
                  player.load(((MovieItem)activity.videoItems.get(0)).key);
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         return;
      case 1:
         // toggles the current movie in the favourites
         try {
            MovieDetails details = activity.currentCategory;
            // Needs both currentCategory and currentMovie; if either is null the click is ignored.
            if(details != null) {
               Movie movie = activity.currentMovie;
               if(movie != null) {
                  try {
                     // An accessLevel of 1 only shows the not_allowed message and leaves
                     // favourites unchanged.
                     if(details.accessLevel == 1) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.not_allowed), Toast.LENGTH_SHORT).show();
                     } else {
                        FavouritesStore store = activity.favouriteStore;
                        if(store != null) {
                           // Membership is checked by streamId within the active playlist, while
                           // add and remove take the whole movie.
                           if(store.isFavourite(movie.streamId, AppConfig.activePlaylistName)) {
                              activity.favouriteStore.removeFavourite(activity.currentMovie, AppConfig.activePlaylistName);
                              activity.inFavourites = false;
                              Toast.makeText(activity, activity.getResources().getString(R.string.removed_from_favourites), Toast.LENGTH_LONG).show();
                              com.bumptech.glide.a.c(activity).d(activity).n(R.drawable.focus_my_collection).z(activity.starButton);
                              if(activity.favouritesMode && !activity.favouriteMovies.isEmpty()) {
                                 // Lowered only in favourites mode with a non-empty
                                 // favouriteMovies list; adding never raises it.
                                 activity.itemCount--;
                              }
                           } else {
                              activity.favouriteStore.addFavourite(activity.currentMovie, AppConfig.activePlaylistName);
                              activity.inFavourites = true;
                              Toast.makeText(activity, activity.getResources().getString(R.string.added_to_favourites), Toast.LENGTH_LONG).show();
                              com.bumptech.glide.a.c(activity).d(activity).n(R.drawable.focus_added_my_collection).z(activity.starButton);
                           }
                           // Runs after either branch, but not when the store is null or access is
                           // blocked.
                           activity.refreshFavourites();
                        }
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         return;
      case 2:
         MoviesGridActivity.startPlayback(activity, "play");
         return;
      case 3:
         MoviesGridActivity.startPlayback(activity, "resume");
         return;
      case 4:
         activity.showSearchKeyboard();
         return;
      default:
         activity.keyboardDialog.dismiss();
      }
   }
}
