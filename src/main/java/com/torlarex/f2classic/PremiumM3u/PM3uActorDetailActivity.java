package com.torlarex.f2classic.PremiumM3u;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.core.ActorBackgroundTarget;
import app.core.ActorLoadTask;
import app.core.ActorSelection;
import app.core.AppConfig;
import app.core.BaseActivity;
import app.core.CastMember;
import app.core.CategoriesRequest;
import app.core.MovieItem2;
import app.core.cd;
import app.core.np1;
import com.bumptech.glide.a;
import com.torlarex.f2classic.ExoM3uMoviesPlayerActivity;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Vector;

/**
 * The actor screen of the Xtream movie screens (opened from a movie's cast row): shows the actor
 * (name, photo from the actor service's images, the movie's picture behind) and the actor's movies
 * the portal has (its get_vod_streams list matched against the actor service's movies); a tap plays
 * one.
 */
public class PM3uActorDetailActivity extends BaseActivity {

    /** The actor's movies found in the portal, in the order shown. */
    public static Vector actorList = new Vector();
    public static Vector sharedMovieList = new Vector();
    public static Vector sharedMovies = new Vector();
    /** The name of the actor shown. */
    public String actors;
    public View backgroundView;
    public HashMap requestParams = new HashMap();
    public app.core.k22 requestQueue;
    public CastMember actor;
    /** The portal's movies (get_vod_streams). */
    public Vector portalMovies = new Vector();
    public TextView actorName;
    public ImageView actorPhoto;
    public ListView moviesList;
    public ArrayAdapter<String> moviesAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_m3u_actor_detail);
        HomeActivity.applyImmersiveMode(this);
        backgroundView = findViewById(R.id.actor_background);
        actorName = findViewById(R.id.actor_name);
        actorPhoto = findViewById(R.id.actor_photo);
        moviesList = findViewById(R.id.actor_movies);
        actorList.clear();
        moviesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        moviesList.setAdapter(moviesAdapter);
        moviesList.setOnItemClickListener((parent, view, position, id) -> play((MovieItem2) actorList.get(position)));
        actor = ActorSelection.current instanceof CastMember ? (CastMember) ActorSelection.current : null;
        actors = actor == null || actor.name == null ? "" : actor.name;
        actorName.setText(actors);
        try {
            String background = getIntent().getStringExtra("background");
            if (background != null && !background.isEmpty()) {
                a.c(this).d(this).o(background).A(new ActorBackgroundTarget(this, 0));
            }
            if (actor == null) {
                return;
            }
            // The portal's movie list first; the actor's movies are matched against it.
            requestParams.put("username", AppConfig.username);
            requestParams.put("password", AppConfig.password);
            requestParams.put("action", "get_vod_streams");
            requestQueue = np1.s(this);
            CategoriesRequest request = new CategoriesRequest(this, 1, AppConfig.serverUrl + AppConfig.apiPath, this::showPortalMovies, error -> error.printStackTrace(), 11);
            request.y = new cd(10000, 1);
            request.w = false;
            requestQueue.a(request);
            new ActorLoadTask(this, actor, 1).run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Keeps the portal's movies, then asks the actor service for the actor's movies, popular first. */
    public void showPortalMovies(String response) {
        try {
            JSONArray list = new JSONArray(response);
            for (int i = 0; i < list.length(); i++) {
                portalMovies.add(MovieItem2.parseMovie(list.getJSONObject(i)));
            }
            new ActorLoadTask(this, actor, 0).run();
            new ActorLoadTask(this, actor, 2).run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An actor service reply queued by ActorLoadTask (mode 1 movies, 3 popular movies, 10 images;
     * the even modes and 11 are their errors, with a null response).
     */
    public void showActorResponse(int mode, String response) {
        if (response == null || isDestroyed()) {
            return;
        }
        try {
            JSONObject reply = new JSONObject(response);
            if (mode == 10) {
                JSONArray profiles = reply.optJSONArray("profiles");
                if (profiles != null && profiles.length() > 0) {
                    a.c(this).d(this).o(AppConfig.imageBaseUrl + profiles.getJSONObject(0).optString("file_path")).z(actorPhoto);
                }
                return;
            }
            // The actor's movies the portal has, each once.
            JSONArray cast = reply.getJSONArray("cast");
            for (int i = 0; i < cast.length(); i++) {
                String title = cast.getJSONObject(i).optString("title").toLowerCase();
                for (Object item : portalMovies) {
                    MovieItem2 movie = (MovieItem2) item;
                    if (!title.isEmpty() && movie.name.toLowerCase().contains(title) && !actorList.contains(movie)) {
                        actorList.add(movie);
                        moviesAdapter.add(movie.name);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Plays a movie of the portal as the movie screens do. */
    public void play(MovieItem2 movie) {
        String url = AppConfig.serverUrl + "/movie/" + AppConfig.username + "/" + AppConfig.password + "/" + movie.streamId + "." + movie.extension;
        startActivity(new Intent(this, ExoM3uMoviesPlayerActivity.class).putExtra("url", url).putExtra("name", movie.name)
                .putExtra("orgName", movie.name).putExtra("logo", movie.logo).putExtra("vodOrSeries", "vod").putExtra("streamId", movie.streamId));
    }
}
