package app.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.torlarex.f2classic.CMMRwqs87;
import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.MoviesOneActivity;
import com.torlarex.f2classic.TvSeriesGridActivity;
import com.torlarex.f2classic.TvSeriesOneActivity;

/**
 * Watches the backdrop load of the movie and series screens: a loaded
 * backdrop fades in over 400 ms; a failed one leaves the request's error image (try_back).
 */
public final class BackdropLoadListener implements RequestListener<Drawable> {
    public final ImageView backImage;

    public BackdropLoadListener(CMMRwqs87 activity) {
        this.backImage = activity.backImage;
    }

    public BackdropLoadListener(CSMRlox23 activity) {
        this.backImage = activity.backImage;
    }

    public BackdropLoadListener(MoviesGridActivity activity) {
        this.backImage = activity.backImage;
    }

    public BackdropLoadListener(MoviesOneActivity activity) {
        this.backImage = activity.backImage;
    }

    public BackdropLoadListener(TvSeriesOneActivity activity) {
        this.backImage = activity.backgroundImage;
    }

    public BackdropLoadListener(TvSeriesGridActivity activity) {
        this.backImage = activity.backImageView;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        try {
            YoYo.with(Techniques.FadeIn).duration(400L).repeat(0).playOn(backImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
