package com.torlarex.f2classic;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ActivePortals;
import app.core.ActorInfoTask;
import app.core.ActorItem;
import app.core.AppUtils;
import app.core.BaseActivity;
import app.core.Channel3;
import app.core.DeferredAction2;
import app.core.ImageSource;
import app.core.ItemClickListener2;
import app.core.MediaLoadTask;
import app.core.PlayRequest;
import app.core.SelectedCastMember;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Vector;

/**
 * The actor screen of the Stalker movies grid (opened from a movie's cast row): looks the actor up
 * on the actor service (ActorInfoTask), searches the portal for the actor's movies (MediaLoadTask
 * mode 0) and lists the ones found; a tap plays one (DeferredAction2 mode 11).
 */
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
    public TextView actorName;
    /** The category the actor was opened from (extras catId, catName): the movie search's category. */
    public ImageSource category = new ImageSource();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actor_detail);
        HomeActivity.applyImmersiveMode(this);
        actorName = findViewById(R.id.actor_name);
        actorListView = findViewById(R.id.actor_list);
        RecyclerView results = findViewById(R.id.actor_movies);
        results.setLayoutManager(new LinearLayoutManager(this));
        resultsAdapter = new FoundMoviesAdapter(this);
        results.setAdapter(resultsAdapter);
        foundMovies.clear();
        category.id = getIntent().getStringExtra("catId");
        category.title = currentVariationSearch = getIntent().getStringExtra("catName");
        Vector names = new Vector();
        if (SelectedCastMember.current != null) {
            actors.add(SelectedCastMember.current);
            names.add(SelectedCastMember.current.name);
        }
        ((ListView) actorListView).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        ((ListView) actorListView).setOnItemClickListener(new ItemClickListener2(1, this));
        // The actor tapped on the movie screen is looked up at once.
        new ItemClickListener2(1, this).onItemClick((ListView) actorListView, null, 0, 0);
    }

    @Override
    protected void onDestroy() {
        searchCancelled = true;
        super.onDestroy();
    }

    /**
     * Starts the player with the movie's link, which the portal makes from its command (url)
     * through create_link off the main thread.
     */
    public void openPlayer(String p0, String p1, String p2, String p3, String p4) {
        new Thread(() -> {
            try {
                String link = AppUtils.requestData(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token, p0, "");
                if (link == null || link.isEmpty()) {
                    return;
                }
                runOnUiThread(() -> startActivity(new Intent(this, ExoNewMoviesPlayerActivity.class)
                        .putExtra("url", link).putExtra("name", p1).putExtra("orgName", p1).putExtra("logo", p3)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Shows the actor the service found (a person search reply: results[0] with name and the
     * titles it is known for) and searches the portal for those titles.
     */
    public void showActorInfo(String p0, String p1) {
        try {
            JSONObject person = new JSONObject(p1).getJSONArray("results").getJSONObject(0);
            actorInfo = new ActorItem();
            actorInfo.name = person.optString("name");
            JSONArray known = person.optJSONArray("known_for");
            for (int i = 0; known != null && i < known.length(); i++) {
                ActorItem title = new ActorItem();
                title.name = known.getJSONObject(i).optString("title");
                actorInfo.names.add(title);
            }
            actorName.setText(actorInfo.name);
            foundMovies.clear();
            resultsAdapter.notifyDataSetChanged();
            searchEnabled = true;
            new MediaLoadTask(this, this, category, 0, 14, 0).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The found movies, a title a row. The search adds to foundMovies off the main thread and
     * tells the adapter afterwards, so the rows shown count only the movies it was told of.
     */
    static final class FoundMoviesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final ActorDetailActivity activity;
        int shown;

        FoundMoviesAdapter(ActorDetailActivity activity) {
            this.activity = activity;
            registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    shown = foundMovies.size();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    shown = Math.min(shown + itemCount, foundMovies.size());
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setTextColor(Color.WHITE);
            row.setTextSize(20);
            row.setPadding(0, 12, 0, 12);
            row.setFocusable(true);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Channel3 movie = (Channel3) foundMovies.get(position);
            ((TextView) holder.itemView).setText(movie.title);
            holder.itemView.setOnClickListener(v -> new DeferredAction2(11, new PlayRequest(activity, movie, "")).run());
        }

        @Override
        public int getItemCount() {
            return shown;
        }
    }
}
