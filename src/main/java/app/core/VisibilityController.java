/*
 * Reacts to a finished image load by revealing a logo or picture view on one of many screens and
 * blanking the text shown in its place. The type fixed at construction picks both the class that
 * runnable must have and the path from it to the screen. For every type, onImageReady casts the
 * loaded object to Drawable and calls applyVisibility, which casts runnable and walks through its
 * target, payload or activity to the views. Several branches set a flag on the screen, such as
 * hasBeenShown or bannerReady, before touching views. Nothing checks the pairing of type and
 * runnable until the first ready image arrives.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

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
   * Types 0 to 22 have their own branches; any other value takes the default branch in both
   * switches.
   */
  public final int type;
  /**
   * This class never runs it; it only serves as the route to the screen whose views change.
   */
  public final Runnable runnable;

  /**
   * Stores the pair unchecked; a runnable of the wrong class only shows up as a ClassCastException
   * once an image is ready.
   */
  public VisibilityController(final Runnable runnable, final int type) {
    super();
    this.type = type;
    this.runnable = runnable;
  }

  /**
   * Shows the logo view and empties the name text, in most branches also
   * hiding it. Always returns false.
   */
  public final boolean applyVisibility()
  {
    switch (type)
    {
      // Cases 0 and 2 both take a DeferredAction2 but cast its target differently: a
      // PosterLoadTask here, and a ResponseHandler3 whose owner is a CSMRlox23 in case 2.
      case 0:
        // A runnable of another class fails this cast before any view changes, so the screen is
        // left untouched.
        DeferredAction2 headerRunnable = (DeferredAction2) runnable;
        ((PosterLoadTask) headerRunnable.target).owner.headerLogoImage.setVisibility(View.VISIBLE);
        ((PosterLoadTask) headerRunnable.target).owner.headerNameText.setText("");
        ((PosterLoadTask) headerRunnable.target).owner.headerNameText.setVisibility(View.GONE);
        return false;
      case 1:
        ViewUpdateTask cmmRunnable = (ViewUpdateTask) runnable;
        // The flag is set before the views change, so it is already true if a later view call
        // throws.
        cmmRunnable.activity.hasBeenShown = true;
        cmmRunnable.activity.logoInfo.setVisibility(View.VISIBLE);
        cmmRunnable.activity.nameInfo.setText("");
        cmmRunnable.activity.nameInfo.setVisibility(View.GONE);
        return false;
      case 2:
        // Both casts must succeed: the target must be a ResponseHandler3 and its owner a
        // CSMRlox23, or no view changes.
        DeferredAction2 csmTopRunnable = (DeferredAction2) runnable;
        ((CSMRlox23)((ResponseHandler3) csmTopRunnable.target).owner).logoTopDetail.setVisibility(View.VISIBLE);
        ((CSMRlox23)((ResponseHandler3) csmTopRunnable.target).owner).nameTopDetail.setText("");
        ((CSMRlox23)((ResponseHandler3) csmTopRunnable.target).owner).nameTopDetail.setVisibility(View.GONE);
        return false;
      case 3:
        ScreenUpdateTask csmRunnable = (ScreenUpdateTask) runnable;
        // Sets bannerReady on the host first, following the same pattern as hasBeenShown in case
        // 1.
        csmRunnable.host.bannerReady = true;
        csmRunnable.host.logoInfo.setVisibility(View.VISIBLE);
        csmRunnable.host.nameInfo.setText("");
        csmRunnable.host.nameInfo.setVisibility(View.GONE);
        return false;
      // Cases 4 and 5 run the same steps on the panel of a PosterLoader.
      case 4:
        PosterLoader panelRunnable = (PosterLoader) runnable;
        // panel and panelRunnable.target are the same object, read once for the logo and again for
        // the name text.
        ImageHost panel = panelRunnable.target;
        panel.infoShown = true;
        panel.logoImage.setVisibility(View.VISIBLE);
        panelRunnable.target.nameText.setText("");
        panelRunnable.target.nameText.setVisibility(View.GONE);
        return false;
      case 5:
        // Kept identical to case 4; editing only one of them makes types 4 and 5 behave
        // differently.
        PosterLoader panelRunnable2 = (PosterLoader) runnable;
        ImageHost panel2 = panelRunnable2.target;
        panel2.infoShown = true;
        panel2.logoImage.setVisibility(View.VISIBLE);
        panelRunnable2.target.nameText.setText("");
        panelRunnable2.target.nameText.setVisibility(View.GONE);
        return false;
      case 6:
        PlayerLogoRunnable playerRunnable = (PlayerLogoRunnable) runnable;
        ((PlayerLogoHolder)playerRunnable.target).owner.loadingText.setText("");
        ((PlayerLogoHolder)playerRunnable.target).owner.posterImage.setVisibility(View.VISIBLE);
        return false;
      case 7:
        // Same runnable class as cases 6, 9 and 10; only the type decides which holder class
        // target must be.
        PlayerLogoRunnable playerRunnable2 = (PlayerLogoRunnable) runnable;
        ((PlayerStatusHolder)playerRunnable2.target).owner.statusText.setText("");
        ((PlayerStatusHolder)playerRunnable2.target).owner.coverImage.setVisibility(View.VISIBLE);
        return false;
      case 8:
        ExoSeriesLogoRunnable exoRunnable = (ExoSeriesLogoRunnable) runnable;
        // Reaches the views directly through the runnable's activity field, with no cast of a
        // target.
        exoRunnable.activity.channelLogoImage.setVisibility(View.VISIBLE);
        exoRunnable.activity.channelNameText.setText("");
        exoRunnable.activity.channelNameText.setVisibility(View.GONE);
        return false;
      case 9:
        PlayerLogoRunnable playerRunnable3 = (PlayerLogoRunnable) runnable;
        ((PlayerProgressHolder)playerRunnable3.target).owner.progressText.setText("");
        ((PlayerProgressHolder)playerRunnable3.target).owner.thumbImage.setVisibility(View.VISIBLE);
        return false;
      case 10:
        PlayerLogoRunnable playerRunnable4 = (PlayerLogoRunnable) runnable;
        ((PlayerArtworkHolder)playerRunnable4.target).owner.statusText.setText("");
        ((PlayerArtworkHolder)playerRunnable4.target).owner.artworkImage.setVisibility(View.VISIBLE);
        return false;
      case 11:
        DeferredAction3 moviesGridRunnable = (DeferredAction3) runnable;
        ((MoviesGridActivity)((ResponseHandler3) moviesGridRunnable.target).owner).detailLogo.setVisibility(View.VISIBLE);
        ((MoviesGridActivity)((ResponseHandler3) moviesGridRunnable.target).owner).detailName.setText("");
        ((MoviesGridActivity)((ResponseHandler3) moviesGridRunnable.target).owner).detailName.setVisibility(View.GONE);
        return false;
      case 12:
        MoviesGridRunnable moviesGridInfo = (MoviesGridRunnable) runnable;
        // isDetailHidden is set to true first, before the logo is shown and the name is blanked.
        moviesGridInfo.activity.isDetailHidden = true;
        moviesGridInfo.activity.infoLogo.setVisibility(View.VISIBLE);
        moviesGridInfo.activity.infoName.setText("");
        moviesGridInfo.activity.infoName.setVisibility(View.GONE);
        return false;
      case 13:
        DeferredAction3 detailRunnable = (DeferredAction3) runnable;
        ((GridRequest) detailRunnable.target).activity.detailLogo.setVisibility(View.VISIBLE);
        ((GridRequest) detailRunnable.target).activity.detailName.setText("");
        ((GridRequest) detailRunnable.target).activity.detailName.setVisibility(View.GONE);
        return false;
      case 14:
        MoviesOneUpdater moviesOneInfo = (MoviesOneUpdater) runnable;
        // Marks posterReady on the activity held by the updater before changing any views.
        moviesOneInfo.moviesOneActivity2.posterReady = true;
        moviesOneInfo.moviesOneActivity2.logoInfo.setVisibility(View.VISIBLE);
        moviesOneInfo.moviesOneActivity2.nameInfo.setText("");
        moviesOneInfo.moviesOneActivity2.nameInfo.setVisibility(View.GONE);
        return false;
      case 15:
        DeferredAction3 captionRunnable = (DeferredAction3) runnable;
        ((PosterHolder)captionRunnable.target).activity.nameTopDetail.setText("");
        ((PosterHolder)captionRunnable.target).activity.topLogo.setVisibility(View.VISIBLE);
        return false;
      case 16:
        TaskRunnable tvSeriesGridRunnable = (TaskRunnable) runnable;
        ((TvSeriesGridActivity)((ResponseHandler3) tvSeriesGridRunnable.payload).owner).logoTopDetailView.setVisibility(View.VISIBLE);
        ((TvSeriesGridActivity)((ResponseHandler3) tvSeriesGridRunnable.payload).owner).nameTopDetailText.setText("");
        ((TvSeriesGridActivity)((ResponseHandler3) tvSeriesGridRunnable.payload).owner).nameTopDetailText.setVisibility(View.GONE);
        return false;
      case 17:
        TvSeriesUpdateTask tvSeriesGridInfo = (TvSeriesUpdateTask) runnable;
        // isInfoVisible is set before the views change, like the flags in cases 1, 3 and 12.
        tvSeriesGridInfo.activity.isInfoVisible = true;
        tvSeriesGridInfo.activity.logoInfoView.setVisibility(View.VISIBLE);
        tvSeriesGridInfo.activity.nameInfoText.setText("");
        tvSeriesGridInfo.activity.nameInfoText.setVisibility(View.GONE);
        return false;
      case 18:
        TaskRunnable tvSeriesOneRunnable = (TaskRunnable) runnable;
        ((TvSeriesOneActivity)((ResponseHandler3) tvSeriesOneRunnable.payload).owner).logoTopDetailImage.setVisibility(View.VISIBLE);
        ((TvSeriesOneActivity)((ResponseHandler3) tvSeriesOneRunnable.payload).owner).nameTopDetailText.setText("");
        ((TvSeriesOneActivity)((ResponseHandler3) tvSeriesOneRunnable.payload).owner).nameTopDetailText.setVisibility(View.GONE);
        return false;
      case 19:
        TvSeriesRunnable tvSeriesOneInfo = (TvSeriesRunnable) runnable;
        // Sets infoShown before revealing logoInfoImage and hiding the emptied name text.
        tvSeriesOneInfo.activity.infoShown = true;
        tvSeriesOneInfo.activity.logoInfoImage.setVisibility(View.VISIBLE);
        tvSeriesOneInfo.activity.nameInfoText.setText("");
        tvSeriesOneInfo.activity.nameInfoText.setVisibility(View.GONE);
        return false;
      case 20:
        TaskRunnable bannerRunnable = (TaskRunnable) runnable;
        ((PosterLoadTask)bannerRunnable.payload).owner.hintText.setText("");
        ((PosterLoadTask)bannerRunnable.payload).owner.bannerImage.setVisibility(View.VISIBLE);
        return false;
      case 21:
        TaskRunnable titleRunnable = (TaskRunnable) runnable;
        ((BannerLoadTask)titleRunnable.payload).owner.infoNameText.setText("");
        ((BannerLoadTask)titleRunnable.payload).owner.titleText.setVisibility(View.VISIBLE);
        return false;
      case 22:
        VlcSeriesLogoRunnable vlcRunnable = (VlcSeriesLogoRunnable) runnable;
        // Same steps as case 8, applied to the activity of a VlcSeriesLogoRunnable.
        vlcRunnable.activity.channelLogoImage.setVisibility(View.VISIBLE);
        vlcRunnable.activity.titleText.setText("");
        vlcRunnable.activity.titleText.setVisibility(View.GONE);
        return false;
      // Any type outside 0 to 22, negatives included, lands here and needs a TaskRunnable
      // whose payload is a ThumbLoadTask.
      default:
        TaskRunnable pictureRunnable = (TaskRunnable) runnable;
        ((ThumbLoadTask)pictureRunnable.payload).owner.labelText.setText("");
        ((ThumbLoadTask)pictureRunnable.payload).owner.pictureImage.setVisibility(View.VISIBLE);
        return false;
    }
  }

  /**
   * Does nothing when a load fails, so the views keep whatever state they already had.
   */
  @Override
  public final void onImageFailed()	{
  }

  @Override
  public final void onImageReady(final Object preObject, final Object object, final DrawableTarget target, final DataOrigin adapterDataObserver, final boolean isFirst)
  {
    // Every branch does the same thing: the Drawable cast, then applyVisibility. Only preObject is
    // used; a null passes the cast, while a non-Drawable throws ClassCastException before any view
    // changes.
    switch (type)
    {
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
      // Each type repeats the same body; a new type needs a case in applyVisibility to pick its
      // views, and this switch's default already covers it.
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
        // This default pairs with the default of applyVisibility, so a type outside 0 to 22 still
        // takes the ThumbLoadTask path.
        final Drawable drawable34 = (Drawable) preObject;
        applyVisibility();
        return;
    }
  }
}
