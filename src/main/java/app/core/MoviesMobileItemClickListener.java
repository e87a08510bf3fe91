/*
 * Handles taps on the lists of the mobile movies screen, with mode choosing the list. Mode 0
 * treats the tap as a category choice: it clears the movie items and the search text and loads
 * that category. Any other mode treats it as a movie tap and sends a get_vod_info request for the
 * tapped position, using the stored credentials.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

import com.torlarex.f2classic.Mobile.MoviesMobileActivity;

import java.util.HashMap;

public final class MoviesMobileItemClickListener implements AdapterView.OnItemClickListener {
    public final MoviesMobileActivity activity;
    public final int mode;

    public MoviesMobileItemClickListener(MoviesMobileActivity moviesMobileActivity, int i) {
        mode = i;
        activity = moviesMobileActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        switch (mode) {
            default:
                try {
                    // Movie taps do nothing while loadedFlag is true; a category tap resets it to
                    // false.
                    if (!activity.loadedFlag) {
                        MovieItem2 item = (MovieItem2) activity.items.get(i);
                        // A new map is built on every tap, so no parameter from an earlier request
                        // carries over.
                        activity.requestParams = new HashMap();
                        activity.requestParams.clear();
                        activity.requestParams.put("username", AppConfig.username);
                        activity.requestParams.put("password", AppConfig.password);
                        activity.requestParams.put("action", "get_vod_info");
                        activity.requestParams.put("vod_id", item.vodId);
                        // The tapped position goes along with the request so that the reply can be
                        // matched to its item.
                        MoviesMobileActivity.sendIndexedRequest(activity, i);
                    }
                    return;
                }
                catch(Exception exception) {
                    exception.printStackTrace();
                    return;
                }

            case 0:
                try {
                    activity.items.clear();
                    // The tapped position becomes the selected category index that
                    // loadSelectedCategory reads.
                    activity.selectedCategory = i;
                    activity.loadedFlag = false;
                    activity.searchEditText.getText().clear();
                    MoviesMobileActivity.loadSelectedCategory(activity);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
        }
    }
}
