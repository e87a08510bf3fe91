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
      // Cases 0 and 2 both take an ActorPageRunnable but cast its target differently: a
      // HeaderHolder here, and an ActivityHolder whose owner is a CSMRlox23 in case 2.
      case 0:
        ActorPageRunnable headerRunnable = (ActorPageRunnable) runnable;
        ((HeaderHolder) headerRunnable.target).owner.headerLogoImage.setVisibility(0);
        ((HeaderHolder) headerRunnable.target).owner.headerNameText.setText("");
        ((HeaderHolder) headerRunnable.target).owner.headerNameText.setVisibility(8);
        return false;
      case 1:
        CmmInfoRunnable cmmRunnable = (CmmInfoRunnable) runnable;
        // Branches that reach an activity or panel field directly also set its shown flag;
        // branches that go through a holder set no flag.
        cmmRunnable.activity.infoShown = true;
        cmmRunnable.activity.infoLogoImage.setVisibility(0);
        cmmRunnable.activity.infoNameText.setText("");
        cmmRunnable.activity.infoNameText.setVisibility(8);
        return false;
      case 2:
        ActorPageRunnable csmTopRunnable = (ActorPageRunnable) runnable;
        ((CSMRlox23)((ActivityHolder) csmTopRunnable.target).owner).topLogoImage.setVisibility(0);
        ((CSMRlox23)((ActivityHolder) csmTopRunnable.target).owner).topNameText.setText("");
        ((CSMRlox23)((ActivityHolder) csmTopRunnable.target).owner).topNameText.setVisibility(8);
        return false;
      case 3:
        CsmInfoRunnable csmRunnable = (CsmInfoRunnable) runnable;
        csmRunnable.activity.infoShown = true;
        csmRunnable.activity.infoLogoImage.setVisibility(0);
        csmRunnable.activity.infoNameText.setText("");
        csmRunnable.activity.infoNameText.setVisibility(8);
        return false;
      // Cases 4 and 5 run the same steps on the panel of a PanelInfoRunnable.
      case 4:
        PanelInfoRunnable panelRunnable = (PanelInfoRunnable) runnable;
        InfoPanel panel = panelRunnable.panel;
        panel.infoShown = true;
        panel.logoImage.setVisibility(0);
        panelRunnable.panel.nameText.setText("");
        panelRunnable.panel.nameText.setVisibility(8);
        return false;
      case 5:
        PanelInfoRunnable panelRunnable2 = (PanelInfoRunnable) runnable;
        InfoPanel panel2 = panelRunnable2.panel;
        panel2.infoShown = true;
        panel2.logoImage.setVisibility(0);
        panelRunnable2.panel.nameText.setText("");
        panelRunnable2.panel.nameText.setVisibility(8);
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
        DetailLogoRunnable moviesGridRunnable = (DetailLogoRunnable) runnable;
        ((MoviesGridActivity)((ActivityHolder) moviesGridRunnable.target).owner).logoTopDetail.setVisibility(0);
        ((MoviesGridActivity)((ActivityHolder) moviesGridRunnable.target).owner).backgroundImage.setText("");
        ((MoviesGridActivity)((ActivityHolder) moviesGridRunnable.target).owner).backgroundImage.setVisibility(8);
        return false;
      case 12:
        MoviesGridInfoRunnable moviesGridInfo = (MoviesGridInfoRunnable) runnable;
        moviesGridInfo.activity.isDetailHidden = true;
        moviesGridInfo.activity.logoInfo.setVisibility(0);
        moviesGridInfo.activity.nameInfo.setText("");
        moviesGridInfo.activity.nameInfo.setVisibility(8);
        return false;
      case 13:
        DetailLogoRunnable detailRunnable = (DetailLogoRunnable) runnable;
        ((DetailHolder)detailRunnable.target).owner.detailLogoImage.setVisibility(0);
        ((DetailHolder)detailRunnable.target).owner.detailNameText.setText("");
        ((DetailHolder)detailRunnable.target).owner.detailNameText.setVisibility(8);
        return false;
      case 14:
        MoviesOneInfoRunnable moviesOneInfo = (MoviesOneInfoRunnable) runnable;
        moviesOneInfo.activity.infoShown = true;
        moviesOneInfo.activity.infoLogoImage.setVisibility(0);
        moviesOneInfo.activity.infoNameText.setText("");
        moviesOneInfo.activity.infoNameText.setVisibility(8);
        return false;
      case 15:
        DetailLogoRunnable captionRunnable = (DetailLogoRunnable) runnable;
        ((CaptionHolder)captionRunnable.target).owner.captionText.setText("");
        ((CaptionHolder)captionRunnable.target).owner.headerLogoImage.setVisibility(0);
        return false;
      case 16:
        SeriesLogoRunnable tvSeriesGridRunnable = (SeriesLogoRunnable) runnable;
        ((TvSeriesGridActivity)((ActivityHolder) tvSeriesGridRunnable.target).owner).logoTopDetailView.setVisibility(0);
        ((TvSeriesGridActivity)((ActivityHolder) tvSeriesGridRunnable.target).owner).nameTopDetailText.setText("");
        ((TvSeriesGridActivity)((ActivityHolder) tvSeriesGridRunnable.target).owner).nameTopDetailText.setVisibility(8);
        return false;
      case 17:
        TvSeriesGridInfoRunnable tvSeriesGridInfo = (TvSeriesGridInfoRunnable) runnable;
        tvSeriesGridInfo.activity.isInfoVisible = true;
        tvSeriesGridInfo.activity.logoInfoView.setVisibility(0);
        tvSeriesGridInfo.activity.nameInfoText.setText("");
        tvSeriesGridInfo.activity.nameInfoText.setVisibility(8);
        return false;
      case 18:
        SeriesLogoRunnable tvSeriesOneRunnable = (SeriesLogoRunnable) runnable;
        ((TvSeriesOneActivity)((ActivityHolder) tvSeriesOneRunnable.target).owner).topLogoDetailImage.setVisibility(0);
        ((TvSeriesOneActivity)((ActivityHolder) tvSeriesOneRunnable.target).owner).nameTopDetailText.setText("");
        ((TvSeriesOneActivity)((ActivityHolder) tvSeriesOneRunnable.target).owner).nameTopDetailText.setVisibility(8);
        return false;
      case 19:
        TvSeriesOneInfoRunnable tvSeriesOneInfo = (TvSeriesOneInfoRunnable) runnable;
        tvSeriesOneInfo.activity.overlayShown = true;
        tvSeriesOneInfo.activity.logoInfoImage.setVisibility(0);
        tvSeriesOneInfo.activity.nameInfoText.setText("");
        tvSeriesOneInfo.activity.nameInfoText.setVisibility(8);
        return false;
      case 20:
        SeriesLogoRunnable bannerRunnable = (SeriesLogoRunnable) runnable;
        ((BannerHolder)bannerRunnable.target).owner.hintText.setText("");
        ((BannerHolder)bannerRunnable.target).owner.bannerImage.setVisibility(0);
        return false;
      // Empties infoNameText and shows titleText; no image view is touched.
      case 21:
        SeriesLogoRunnable titleRunnable = (SeriesLogoRunnable) runnable;
        ((TitleHolder)titleRunnable.target).owner.infoNameText.setText("");
        ((TitleHolder)titleRunnable.target).owner.titleText.setVisibility(0);
        return false;
      case 22:
        VlcSeriesLogoRunnable vlcRunnable = (VlcSeriesLogoRunnable) runnable;
        vlcRunnable.activity.channelLogoImage.setVisibility(0);
        vlcRunnable.activity.titleText.setText("");
        vlcRunnable.activity.titleText.setVisibility(8);
        return false;
      // Any type outside 0 to 22, negatives included, lands here and needs a SeriesLogoRunnable
      // whose target is a PictureHolder.
      default:
        SeriesLogoRunnable pictureRunnable = (SeriesLogoRunnable) runnable;
        ((PictureHolder)pictureRunnable.target).owner.labelText.setText("");
        ((PictureHolder)pictureRunnable.target).owner.pictureImage.setVisibility(0);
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
