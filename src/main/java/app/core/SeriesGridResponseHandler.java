/*
 * Serves as both the error and the string callback for several requests of the series grid
 * activity, with type choosing the request. Errors are printed, and type 0 also fills the details
 * anyway. Every result goes to handleResponse, which parses the JSON for its type and writes it
 * into the activity's fields, views or timers. Null or malformed responses throw inside each
 * branch and are caught there.
 */
package app.core;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.TvSeriesGridActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SeriesGridResponseHandler implements ErrorListener, StringCallback {
    // Selects which request of the activity this callback belongs to.
    public final int type;
    public final TvSeriesGridActivity activity;

    public SeriesGridResponseHandler(TvSeriesGridActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onError(RequestError error) {
        switch (this.type) {
            case 0:
                error.printStackTrace();
                int i = TvSeriesGridActivity.INITIAL_INDEX;
                // The details are still filled when this request fails.
                this.activity.populateDetails();
                break;
            case 2:
                error.printStackTrace();
                break;
            case 4:
                error.printStackTrace();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onResult(String s) {
        switch (this.type) {
            case 1:
                handleResponse(s);
                break;
            case 3:
                handleResponse(s);
                break;
            case 5:
                handleResponse(s);
                break;
            default:
                // Every type shares this one parsing path, and handleResponse does the per-type
                // branching.
                handleResponse(s);
                break;
        }
    }

    public final void handleResponse(String response) {
        switch (this.type) {
            default:
                try {
                    TvSeriesGridActivity gridActivity = this.activity;
                    // Once the activity is destroyed, responses are ignored and no views are
                    // touched.
                    if (!gridActivity.isDestroyed && response != null) {
                        JSONObject json = new JSONObject(response);
                        // The key is a string resource; when present, its value is loaded as an
                        // image URL into back_iv_2 with a loading placeholder.
                        if (json.has(gridActivity.getResources().getString(R.string.plseriess))) {
                            ImageView imageView = (ImageView) gridActivity.findViewById(R.id.back_iv_2);
                            imageView.setVisibility(View.VISIBLE);
                            y12 request = ImageLoader.with(gridActivity).load(json.getString(gridActivity.getResources().getString(R.string.plseriess)));
                            request.placeholder(R.drawable.loading_14);
                            request.into(imageView);
                            break;
                        }
                    }
                } catch (Exception ignored) {
                    break;
                }
                break;
            case 1:
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.has("iso_code")) {
                        // The country code is stored only when the key exists; otherwise
                        // countryIso keeps its old value.
                        this.activity.countryIso = json.getString("iso_code");
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                break;
            case 3:
                try {
                    TvSeriesGridActivity gridActivity = this.activity;
                    // Skips responses that arrive while the activity is hidden, HTML pages, and
                    // the literal text "null".
                    if (!gridActivity.isActivityVisible || response.startsWith("<!doctype") || response.equals("null")) {
                        return;
                    }
                    JSONObject json = new JSONObject(response);
                    if (!json.has("images")) {
                        return;
                    }
                    JSONObject images = json.getJSONObject("images");
                    boolean has = images.has("backdrops");
                    ArrayList arrayList = gridActivity.categoryCache;
                    if (has) {
                        JSONArray backdrops = images.getJSONArray("backdrops");
                        if (backdrops != null && backdrops.length() > 0) {
                            for (int i = 0; i < backdrops.length(); i++) {
                                // At most five backdrops are taken; e.g. with eight backdrops only
                                // indexes 0 to 4 are added.
                                if (i == 5) {
                                    break;
                                } else {
                                    // Backdrop paths are appended to categoryCache, which is not
                                    // cleared here, so repeated responses add to it.
                                    arrayList.add(new BackdropItem(backdrops.getJSONObject(i).getString("file_path")));
                                }
                            }
                        }
                    }
                    // This runs even without backdrops, so an earlier non-empty cache also
                    // restarts the timer.
                    if (gridActivity.detailLayout.getVisibility() != View.GONE && !arrayList.isEmpty()) {
                        gridActivity.searchResultIndex = 0;
                        Handler handler = gridActivity.delayHandler;
                        Runnable runnable = gridActivity.hideRunnable;
                        handler.removeCallbacks(runnable);
                        // Removing the callback first leaves only one pending hideRunnable, which
                        // then runs four seconds after the latest response.
                        handler.postDelayed(runnable, 4000L);
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                break;
            case 5:
                try {
                    // The body passes through the activity's xorEncode before JSON parsing.
                    String xorEncode = this.activity.xorEncode(response);
                    JSONObject json = new JSONObject(xorEncode);
                    if (json.has("2wfslu4")) {
                        // isAwaitingResult changes only when the key exists, and a failure to
                        // parse leaves it as it was.
                        this.activity.isAwaitingResult = json.getBoolean("2wfslu4");
                        break;
                    }
                } catch (Exception ignored) {
                    break;
                }
                break;
        }
    }
}
