package core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torlarex.f2classic.CMMRwqs87;

/**
 * Clicks of the movie search screen: 0 the search field opens the search keyboard, 1 its accept
 * button closes it, 2 the star adds the movie to or removes it from the favourites, 3 the trailer
 * button looks the trailer up on YouTube, 4 play starts the movie from the start and 5 resume
 * goes on where it was left.
 */
public final class ClickHandler implements View.OnClickListener {
    public final CMMRwqs87 activity;
    public final int action;

    public ClickHandler(CMMRwqs87 activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (action) {
                case 0:
                    activity.showSearchKeyboard();
                    return;
                case 1:
                    if (activity.keyboardDialog != null && activity.keyboardDialog.isShowing()) {
                        activity.keyboardDialog.dismiss();
                    }
                    return;
                case 2:
                    CMMRwqs87.toggleFavourite(activity);
                    activity.updateFavouriteIcon();
                    return;
                case 3:
                    if (activity.currentItem != null) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/results?search_query="
                                + Uri.encode(activity.currentItem.name + " trailer"))));
                    }
                    return;
                case 4:
                    CMMRwqs87.playMovie(activity, "play");
                    return;
                default:
                    CMMRwqs87.playMovie(activity, "resume");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
