package com.torlarex.f2classic.PremiumM3u;

import android.os.Bundle;
import android.view.View;
import app.core.BaseActivity;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;
import java.util.HashMap;
import java.util.Vector;

/** PM3uActorDetailActivity screen: the fields and calls its helpers use. */
public class PM3uActorDetailActivity extends BaseActivity {

    public static Vector actorList = new Vector();
    public static Vector sharedMovieList = new Vector();
    public static Vector sharedMovies = new Vector();
    public String actors;
    public View backgroundView;
    public HashMap requestParams = new HashMap();
    public app.core.k22 requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_m3u_actor_detail);
        HomeActivity.applyImmersiveMode(this);
    }

    /**
     * An actor service reply queued by ActorLoadTask (mode 1 movies, 3 popular movies, 10 images;
     * the even modes and 11 are their errors, with a null response).
     */
    public void showActorResponse(int mode, String response) {
    }
}
