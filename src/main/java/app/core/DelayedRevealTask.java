/*
 * Runnable that reveals the text area, tagline and description of a TvSeriesGridActivity and fades
 * in the description and top layout over 1500 ms each. Nothing happens when isActivityVisible is
 * false, so a late run on a hidden screen changes nothing. Any exception is printed and swallowed.
 * The top-layout fade carries an AnimationEndListener built with this task and kind 4.
 */
package app.core;

import android.view.View;

import com.torlarex.f2classic.TvSeriesGridActivity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public final class DelayedRevealTask implements Runnable{
    public final TvSeriesGridActivity activity;

    public DelayedRevealTask(TvSeriesGridActivity activity){
        this.activity = activity;
    }

    public void run() {
        TvSeriesGridActivity activity = this.activity;
        try {
            if (activity.isActivityVisible) {
                activity.textAreaLayout.setVisibility(View.VISIBLE);
                activity.taglineDetailText.setVisibility(View.VISIBLE);
                activity.descriptionDetailText.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.FadeIn).duration(1500).repeat(0).playOn(activity.descriptionDetailText);
                YoYo.with(Techniques.FadeIn).duration(1500).repeat(0).withListener(new PanelAnimationListener(activity, 4)).playOn(activity.f2TopLL);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
