/*
 * Runnable whose fixed action picks one of three jobs on an M3uPlaylistFragment. Action 0 marks it
 * ready, action 1 starts loading the playlist for the active server, and any other value makes
 * four of its views focusable. Loading reads the shared AppConfig fields and starts background
 * tasks on AsyncTask.THREAD_POOL_EXECUTOR, so run returns before any playlist arrives.
 */
package app.core;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.HashMap;

public final class PlaylistTask implements Runnable {
   public final int action;
   public final M3uPlaylistFragment owner;

   public PlaylistTask(M3uPlaylistFragment owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void run() {
      int action = this.action;
      M3uPlaylistFragment owner = this.owner;
      switch(action) {
      case 0:
         owner.ready = true;
         return;
      case 1:
         try {
            // Without credentials the playlist stored for the active server is loaded
            if((AppConfig.username == null || AppConfig.password == null) || AppConfig.username.equals("null") && AppConfig.password.equals("null")) {
               String[] urls = new String[1];
               // The playlist stored under AppConfig.serverUrl, or an empty string when none is
               // saved, is the only argument DetailsFetchTask receives.
               String playlist = urls[0] = owner.getHostActivity().getSharedPreferences("Server_Activated_Playlist_Pref", Context.MODE_PRIVATE).getString(AppConfig.serverUrl, "");
               (new DetailsFetchTask(owner)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urls);
               AppConfig.activePlaylistName = AppConfig.serverUrl + "_playlist";
               Log.d("M3uPlaylistFragment", "run in NS: " + AppConfig.serverUrl + " " + playlist);
            } else {
               Log.d("M3uPlaylistFragment", "run: come here..");
               // Each run puts a fresh map on the owner with the username and password before
               // PlaylistLoadTask1 is started with the server name.
               owner.credentials = new HashMap<>();
               owner.credentials.clear();
               owner.credentials.put("username", AppConfig.username);
               owner.credentials.put("password", AppConfig.password);
               (new PlaylistLoadTask1(owner, 0)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{AppConfig.serverUrl});
               AppConfig.activePlaylistName = AppConfig.serverUrl + "_playlist";
            }
         } catch (Exception e) {
            // Failures while starting either task are printed and swallowed, so run never passes
            // them to its caller.
            e.printStackTrace();
         }
         return;
      default:
         // All four views must be non-null by the time this branch runs.
         owner.firstFocusView.setFocusable(true);
         owner.secondFocusView.setFocusable(true);
         owner.thirdFocusView.setFocusable(true);
         owner.fourthFocusView.setFocusable(true);
         return;
      }
   }
}
