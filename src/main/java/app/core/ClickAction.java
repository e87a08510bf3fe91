package app.core;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.XtreamMoviesDetailActivity;

/**
 * Clicks on the icons of XtreamMoviesDetailActivity: 0 adds the selected movie to the favourites
 * of AppConfig.activePlaylistName or removes it, 1 downloads it (asking for the storage permission,
 * request code 4232, first), 2 opens the player (a portal command's link asked of create_link first).
 */
public final class ClickAction implements View.OnClickListener {
    public final XtreamMoviesDetailActivity activity;
    public final int mode;

    public ClickAction(XtreamMoviesDetailActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /** The playable address of the movie: its stream URL, else its URL. */
    public static String urlOf(Movie movie) {
        return movie.streamUrl != null && !movie.streamUrl.isEmpty() ? movie.streamUrl : movie.url;
    }

    @Override
    public void onClick(View view) {
        XtreamMoviesDetailActivity activity = this.activity;
        Movie movie = activity.selectedMovie;
        if (movie == null) {
            return;
        }
        try {
            switch (mode) {
                case 0:
                    if (activity.favourites.contains(movie.streamId, AppConfig.activePlaylistName)) {
                        activity.favourites.removeId(movie.streamId, AppConfig.activePlaylistName);
                        activity.favouriteIcon.setContentDescription(activity.getResources().getString(R.string.add_fav));
                        activity.favouriteIcon.setImageResource(R.drawable.f2_fav_detail);
                    } else {
                        activity.favourites.add(movie, AppConfig.activePlaylistName);
                        activity.favouriteIcon.setContentDescription(activity.getResources().getString(R.string.remove_fav));
                        activity.favouriteIcon.setImageResource(R.drawable.f2_fav_detail_red);
                    }
                    break;
                case 1:
                    if (Build.VERSION.SDK_INT < 29 && activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 4232);
                        break;
                    }
                    String url = urlOf(movie);
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.setTitle(movie.name);
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Uri.parse(url).getLastPathSegment());
                    ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                    break;
                default:
                    if (!movie.needsResolve()) {
                        activity.openPlayer(activity.movieIndex, urlOf(movie), movie.description, movie.posterUrl, movie.name);
                        break;
                    }
                    // A portal command: its playable link comes from create_link, off the main thread.
                    new Thread(() -> {
                        String link = AppUtils.requestData(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token, movie.url, "");
                        if (link != null && !link.isEmpty()) {
                            activity.runOnUiThread(() -> activity.openPlayer(activity.movieIndex, link, movie.description, movie.posterUrl, movie.name));
                        }
                    }).start();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
