package com.torlarex.f2classic;

import android.view.View;
import android.os.Bundle;
import app.core.ActorInfoTask;
import app.core.BaseActivity;
import java.util.Vector;

/** ActorDetailActivity screen: the fields and calls its helpers use. */
public class ActorDetailActivity extends BaseActivity {

    public static Vector foundMovies = new Vector();
    public app.core.ActorItem actorInfo;
    public ActorInfoTask actorInfoTask;
    public View actorListView;
    public Vector actors = new Vector();
    public String currentVariationSearch;
    public Vector realnames = new Vector();
    public androidx.recyclerview.widget.RecyclerView.Adapter resultsAdapter;
    public boolean searchCancelled;
    public boolean searchEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actor_detail);
        HomeActivity.applyImmersiveMode(this);
    }

    public void openPlayer(String p0, String p1, String p2, String p3, String p4) {
    }

    public void showActorInfo(String p0, String p1) {
    }
}
