package app.core;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.XtreamMoviesDetailActivity;

/**
 * Focus look of the play (10), download (11) and favourite (12) icons of XtreamMoviesDetailActivity:
 * the focused icon zooms in, and the play icon also swaps to its focused image.
 */
public final class FocusListener implements View.OnFocusChangeListener {
    public final XtreamMoviesDetailActivity activity;
    public final int mode;

    public FocusListener(XtreamMoviesDetailActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        try {
            if (mode == 10) {
                activity.playIcon.setImageResource(hasFocus ? R.drawable.focus_play_classic : R.drawable.unfocus_play_classic);
            }
            view.startAnimation(AnimationUtils.loadAnimation(activity, hasFocus ? R.anim.zoom_in_classic_detail_buttons : R.anim.zoom_out_classic_detail_buttons));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
