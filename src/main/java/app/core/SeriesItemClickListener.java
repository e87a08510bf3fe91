/*
 * Reacts to taps in two lists of the series screen, chosen by type. Type 0 takes the tapped
 * position as the new mode, clears the search field and refreshes the list. Any other type opens
 * the detail screen for the tapped series. Both paths catch exceptions and print a stack trace.
 */
package app.core;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torlarex.f2classic.Mobile.SeriesMobileActivity;
import com.torlarex.f2classic.Mobile.TvSeriesMobileDetailActivity;

public final class SeriesItemClickListener implements AdapterView.OnItemClickListener {

    public final int type;
    public final SeriesMobileActivity owner;


    public SeriesItemClickListener(SeriesMobileActivity seriesMobileActivity, int type) {
        this.type = type;
        this.owner = seriesMobileActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i2, long l2) {
        int type = this.type;
        SeriesMobileActivity seriesMobileActivity = this.owner;
        switch (type) {
            case 0:
                try {
                    // The position is stored directly as the mode, so the list's positions must
                    // line up with the mode values used by refreshList.
                    seriesMobileActivity.mode = i2;
                    seriesMobileActivity.searchField.getText().clear();
                    SeriesMobileActivity.refreshList(seriesMobileActivity);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            default:
                try {
                    // Clicks are ignored while a refresh is pending. Otherwise position i2 indexes
                    // displayedItems, which must match what the adapter shows.
                    if (!seriesMobileActivity.pendingRefresh) {
                        SeriesItem sp = (SeriesItem) seriesMobileActivity.displayedItems.get(i2);
                        String name = sp.name;
                        String series_logo = sp.image;
                        // The category and trailer extras are always sent as empty strings.
                        String series_category = "";
                        String series_rating = sp.rating;
                        String series_stream_id = sp.streamId;
                        String series_youtube = "";

                        Intent intent = new Intent(seriesMobileActivity, TvSeriesMobileDetailActivity.class);
                        intent.putExtra("seriesName", name);
                        intent.putExtra("seriesImage", series_logo);
                        intent.putExtra("releaseDate", series_category);
                        intent.putExtra("seriesRating", series_rating);
                        intent.putExtra("youtube", series_youtube);
                        intent.putExtra("series_stream_id", series_stream_id);

                        // The detail activity's result comes back to onActivityResult with request
                        // code 7274.
                        seriesMobileActivity.startActivityForResult(intent, 7274);

                        // Zero animation ids turn off the opening transition.
                        seriesMobileActivity.overridePendingTransition(0, 0);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
        }
    }


}
