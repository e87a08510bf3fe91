package app.core;

import android.graphics.drawable.Drawable;

import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.TvSeriesGridActivity;
import com.torlarex.f2classic.TvSeriesOneActivity;

/**
 * Once an image is ready, shows the logo view of the screen held by the runnable and clears its name text.
 */
public final class VisibilityController implements ImageLoadListener
{
  /**
   * Selects the branch in applyVisibility; runnable must be the class that branch casts to, or a
   * ClassCastException is thrown.
   */
  public final int type;
  public final Runnable runnable;

  public VisibilityController(final Runnable runnable, final int type) {
    super();
    this.type = type;
    this.runnable = runnable;
  }

  /**
   * Shows the logo view (0 is View.VISIBLE) and empties the name text, in most branches also
   * hiding it (8 is View.GONE). Always returns false.
   */
  public final boolean applyVisibility()
  {
    switch (type)
    {
      // Cases 0 and 2 both take a DeferredAction2 but cast its target differently: a
      // PosterLoadTask here, and a ResponseHandler3 whose owner is a CSMRlox23 in case 2.
      case 0:
        DeferredAction2 headerRunnable = (DeferredAction2) runnable;
        ((PosterLoadTask) headerRunnable.target).owner.headerLogoImage.setVisibility(0);
        ((PosterLoadTask) headerRunnable.target).owner.headerNameText.setText("");
        ((PosterLoadTask) headerRunnable.target).owner.headerNameText.setVisibility(8);
        return false;
      case 1:
        ViewUpdateTask cmmRunnable = (ViewUpdateTask) runnable;
        // Branches that reach an activity or panel field directly also set its shown flag;
        // branches that go through a holder set no flag.
        cmmRunnable.activity.hasBeenShown = true;
        cmmRunnable.activity.logoInfo.setVisibility(0);
        cmmRunnable.activity.nameInfo.setText("");
        cmmRunnable.activity.nameInfo.setVisibility(8);
        return false;
      case 2:
        DeferredAction2 csmTopRunnable = (DeferredAction2) runnable;
        ((CSMRlox23)((ResponseHandler3) csmTopRunnable.target).owner).logoTopDetail.setVisibility(0);
        ((CSMRlox23)((ResponseHandler3) csmTopRunnable.target).owner).nameTopDetail.setText("");
        ((CSMRlox23)((ResponseHandler3) csmTopRunnable.target).owner).nameTopDetail.setVisibility(8);
        return false;
      case 3:
        ScreenUpdateTask csmRunnable = (ScreenUpdateTask) runnable;
        csmRunnable.host.bannerReady = true;
        csmRunnable.host.logoInfo.setVisibility(0);
        csmRunnable.host.nameInfo.setText("");
        csmRunnable.host.nameInfo.setVisibility(8);
        return false;
      // Cases 4 and 5 run the same steps on the panel of a PosterLoader.
      case 4:
        PosterLoader panelRunnable = (PosterLoader) runnable;
        ImageHost panel = panelRunnable.target;
        panel.infoShown = true;
        panel.logoImage.setVisibility(0);
        panelRunnable.target.nameText.setText("");
        panelRunnable.target.nameText.setVisibility(8);
        return false;
      case 5:
        PosterLoader panelRunnable2 = (PosterLoader) runnable;
        ImageHost panel2 = panelRunnable2.target;
        panel2.infoShown = true;
        panel2.logoImage.setVisibility(0);
        panelRunnable2.target.nameText.setText("");
        panelRunnable2.target.nameText.setVisibility(8);
        return false;
      // In cases 6, 7, 9, 10, 15, 20 and the default, the text is emptied but stays visible, and
      // only the image is shown.
      case 6:
        PlayerLogoRunnable playerRunnable = (PlayerLogoRunnable) runnable;
        ((PlayerLogoHolder)playerRunnable.target).owner.loadingText.setText("");
        ((PlayerLogoHolder)playerRunnable.target).owner.posterImage.setVisibility(0);
        return false;
      case 7:
        PlayerLogoRunnable playerRunnable2 = (PlayerLogoRunnable) runnable;
        ((PlayerStatusHolder)playerRunnable2.target).owner.statusText.setText("");
        ((PlayerStatusHolder)playerRunnable2.target).owner.coverImage.setVisibility(0);
        return false;
      case 8:
        ExoSeriesLogoRunnable exoRunnable = (ExoSeriesLogoRunnable) runnable;
        exoRunnable.activity.channelLogoImage.setVisibility(0);
        exoRunnable.activity.channelNameText.setText("");
        exoRunnable.activity.channelNameText.setVisibility(8);
        return false;
      case 9:
        PlayerLogoRunnable playerRunnable3 = (PlayerLogoRunnable) runnable;
        ((PlayerProgressHolder)playerRunnable3.target).owner.progressText.setText("");
        ((PlayerProgressHolder)playerRunnable3.target).owner.thumbImage.setVisibility(0);
        return false;
      case 10:
        PlayerLogoRunnable playerRunnable4 = (PlayerLogoRunnable) runnable;
        ((PlayerArtworkHolder)playerRunnable4.target).owner.statusText.setText("");
        ((PlayerArtworkHolder)playerRunnable4.target).owner.artworkImage.setVisibility(0);
        return false;
      case 11:
        DeferredAction3 moviesGridRunnable = (DeferredAction3) runnable;
        ((MoviesGridActivity)((ResponseHandler3) moviesGridRunnable.target).owner).detailLogo.setVisibility(0);
        ((MoviesGridActivity)((ResponseHandler3) moviesGridRunnable.target).owner).detailName.setText("");
        ((MoviesGridActivity)((ResponseHandler3) moviesGridRunnable.target).owner).detailName.setVisibility(8);
        return false;
      case 12:
        MoviesGridRunnable moviesGridInfo = (MoviesGridRunnable) runnable;
        moviesGridInfo.activity.isDetailHidden = true;
        moviesGridInfo.activity.infoLogo.setVisibility(0);
        moviesGridInfo.activity.infoName.setText("");
        moviesGridInfo.activity.infoName.setVisibility(8);
        return false;
      case 13:
        DeferredAction3 detailRunnable = (DeferredAction3) runnable;
        ((GridRequest) detailRunnable.target).activity.detailLogo.setVisibility(0);
        ((GridRequest) detailRunnable.target).activity.detailName.setText("");
        ((GridRequest) detailRunnable.target).activity.detailName.setVisibility(8);
        return false;
      case 14:
        MoviesOneUpdater moviesOneInfo = (MoviesOneUpdater) runnable;
        moviesOneInfo.moviesOneActivity2.posterReady = true;
        moviesOneInfo.moviesOneActivity2.logoInfo.setVisibility(0);
        moviesOneInfo.moviesOneActivity2.nameInfo.setText("");
        moviesOneInfo.moviesOneActivity2.nameInfo.setVisibility(8);
        return false;
      case 15:
        DeferredAction3 captionRunnable = (DeferredAction3) runnable;
        ((PosterHolder)captionRunnable.target).activity.nameTopDetail.setText("");
        ((PosterHolder)captionRunnable.target).activity.topLogo.setVisibility(0);
        return false;
      case 16:
        TaskRunnable tvSeriesGridRunnable = (TaskRunnable) runnable;
        ((TvSeriesGridActivity)((ResponseHandler3) tvSeriesGridRunnable.payload).owner).logoTopDetailView.setVisibility(0);
        ((TvSeriesGridActivity)((ResponseHandler3) tvSeriesGridRunnable.payload).owner).nameTopDetailText.setText("");
        ((TvSeriesGridActivity)((ResponseHandler3) tvSeriesGridRunnable.payload).owner).nameTopDetailText.setVisibility(8);
        return false;
      case 17:
        TvSeriesUpdateTask tvSeriesGridInfo = (TvSeriesUpdateTask) runnable;
        tvSeriesGridInfo.activity.isInfoVisible = true;
        tvSeriesGridInfo.activity.logoInfoView.setVisibility(0);
        tvSeriesGridInfo.activity.nameInfoText.setText("");
        tvSeriesGridInfo.activity.nameInfoText.setVisibility(8);
        return false;
      case 18:
        TaskRunnable tvSeriesOneRunnable = (TaskRunnable) runnable;
        ((TvSeriesOneActivity)((ResponseHandler3) tvSeriesOneRunnable.payload).owner).logoTopDetailImage.setVisibility(0);
        ((TvSeriesOneActivity)((ResponseHandler3) tvSeriesOneRunnable.payload).owner).nameTopDetailText.setText("");
        ((TvSeriesOneActivity)((ResponseHandler3) tvSeriesOneRunnable.payload).owner).nameTopDetailText.setVisibility(8);
        return false;
      case 19:
        TvSeriesRunnable tvSeriesOneInfo = (TvSeriesRunnable) runnable;
        tvSeriesOneInfo.activity.infoShown = true;
        tvSeriesOneInfo.activity.logoInfoImage.setVisibility(0);
        tvSeriesOneInfo.activity.nameInfoText.setText("");
        tvSeriesOneInfo.activity.nameInfoText.setVisibility(8);
        return false;
      case 20:
        TaskRunnable bannerRunnable = (TaskRunnable) runnable;
        ((PosterLoadTask)bannerRunnable.payload).owner.hintText.setText("");
        ((PosterLoadTask)bannerRunnable.payload).owner.bannerImage.setVisibility(0);
        return false;
      // Empties infoNameText and shows titleText; no image view is touched.
      case 21:
        TaskRunnable titleRunnable = (TaskRunnable) runnable;
        ((BannerLoadTask)titleRunnable.payload).owner.infoNameText.setText("");
        ((BannerLoadTask)titleRunnable.payload).owner.titleText.setVisibility(0);
        return false;
      case 22:
        VlcSeriesLogoRunnable vlcRunnable = (VlcSeriesLogoRunnable) runnable;
        vlcRunnable.activity.channelLogoImage.setVisibility(0);
        vlcRunnable.activity.titleText.setText("");
        vlcRunnable.activity.titleText.setVisibility(8);
        return false;
      // Any type outside 0 to 22, negatives included, lands here and needs a TaskRunnable
      // whose payload is a ThumbLoadTask.
      default:
        TaskRunnable pictureRunnable = (TaskRunnable) runnable;
        ((ThumbLoadTask)pictureRunnable.payload).owner.labelText.setText("");
        ((ThumbLoadTask)pictureRunnable.payload).owner.pictureImage.setVisibility(0);
        return false;
    }
  }

  /**
   * A failed load changes nothing, so the name text stays and the logo keeps its earlier
   * visibility.
   */
  @Override
  public final void onImageFailed()	{
  }

  /**
   * Each branch first casts preObject to Drawable, so a non-Drawable throws ClassCastException
   * before any view changes; null passes the cast.
   */
  @Override
  public final void onImageReady(final Object preObject, final Object object, final DrawableTarget target, final DataOrigin adapterDataObserver, final boolean isFirst)
  {
    switch (type)
    {
      // Every branch does the same work; type only matters inside applyVisibility.
      case 0:
        final Drawable drawable = (Drawable) preObject;
        applyVisibility();
        return;
      case 1:
        final Drawable drawable2 = (Drawable) preObject;
        applyVisibility();
        return;
      case 2:
        final Drawable drawable3 = (Drawable) preObject;
        applyVisibility();
        return;
      case 3:
        final Drawable drawable4 = (Drawable) preObject;
        applyVisibility();
        return;
      case 4:
	    final Drawable drawable5 = (Drawable) preObject;
        applyVisibility();
        return;
	  case 5:
        final Drawable drawable30 = (Drawable) preObject;
        applyVisibility();
        return;
      case 6:
	    final Drawable drawable31 = (Drawable) preObject;
        applyVisibility();
        return;
      case 7:
        final Drawable drawable7 = (Drawable) preObject;
        applyVisibility();
        return;
      case 8:
	    final Drawable drawable32 = (Drawable) preObject;
        applyVisibility();
        return;
      case 9:
        final Drawable drawable9 = (Drawable) preObject;
        applyVisibility();
        return;
      case 10:
	    final Drawable drawable10 = (Drawable) preObject;
        applyVisibility();
        return;
	  case 11:
        final Drawable drawable11 = (Drawable) preObject;
        applyVisibility();
        return;
      case 12:
        final Drawable drawable33 = (Drawable) preObject;
        applyVisibility();
        return;
      case 13:
        final Drawable drawable13 = (Drawable) preObject;
        applyVisibility();
        return;
      case 14:
	    final Drawable drawable14 = (Drawable) preObject;
        applyVisibility();
        return;
      case 15:
	    final Drawable drawable15 = (Drawable) preObject;
        applyVisibility();
        return;
      case 16:
	    final Drawable drawable16 = (Drawable) preObject;
        applyVisibility();
        return;
	  case 17:
        final Drawable drawable17 = (Drawable) preObject;
        applyVisibility();
        return;
      case 18:
	    final Drawable drawable18 = (Drawable) preObject;
        applyVisibility();
        return;
      case 19:
        final Drawable drawable19 = (Drawable) preObject;
        applyVisibility();
        return;
      case 20:
	    final Drawable drawable20 = (Drawable) preObject;
        applyVisibility();
        return;
      case 21:
	    final Drawable drawable21 = (Drawable) preObject;
        applyVisibility();
        return;
      case 22:
	    final Drawable drawable22 = (Drawable) preObject;
        applyVisibility();
        return;
	  default:
        final Drawable drawable34 = (Drawable) preObject;
        applyVisibility();
        return;
    }
  }
}
