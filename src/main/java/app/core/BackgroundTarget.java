/*
 * Paints one view's background inside one of a fixed set of screens, using callbacks from a Glide
 * image request. Each target is built with an index and an owner, and both are final. Every
 * callback switches on index, casts the owner to the screen type for that index and writes to one
 * view field of that screen. onLoadStarted and onLoadFailed write a resource color.
 * onResourceReady passes the loaded drawable to setViewBackground, and onLoadCleared does nothing.
 * Nothing checks the owner's type when the target is built, so a mismatch only shows up inside the
 * first callback that runs.
 */
package app.core;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

import com.torlarex.f2classic.AccountExpireNewActivity;
import com.torlarex.f2classic.CUPSMwax43;
import com.torlarex.f2classic.CatchUpTvActivity;
import com.torlarex.f2classic.EPGOfWeekMobileActivity;
import com.torlarex.f2classic.EpgListingsActivity;
import com.torlarex.f2classic.M3uNsMultiscreenActivity;
import com.torlarex.f2classic.Mobile.MoviesMobileActivity;
import com.torlarex.f2classic.Mobile.SeriesMobileActivity;
import com.torlarex.f2classic.Mobile.TvSeriesMobileDetailActivity;
import com.torlarex.f2classic.MoviesNewVivaDetailActivity;
import com.torlarex.f2classic.NsM3u.M3uClassicTvPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uNormalMoviesActivity;
import com.torlarex.f2classic.NsM3u.M3uNormalTvPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uNormalTvSeriesActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.RadioPlayerActivity;
import com.torlarex.f2classic.StalkerTvSeriesDetailActivity;
import com.torlarex.f2classic.TvGuideActivity;
import com.torlarex.f2classic.TvSeriesDetailActivity;
import com.torlarex.f2classic.TvSeriesOldStalkerDetailActivity;
import com.torlarex.f2classic.Vivaiop64New;
import com.torlarex.f2classic.XExoPlayerActivity;
import com.torlarex.f2classic.XExoPlayerM3UActivity;
import com.torlarex.f2classic.channels_list_for_multiscreen;
import com.torlarex.f2classic.m3u_multiscreen;

/**
 * Image target that paints the backgroundView of one of 25 screens. The owner is kept as a plain
 * Object, and each method casts it to the type that matches index. onLoadFailed,
 * onLoadStarted and setViewBackground must keep the same index-to-type mapping. If one switch is
 * changed and the others are not, the cast in that switch will not match the owner.
 */
public final class BackgroundTarget extends ImageTarget
{
    // Selects which screen's view receives the background.
    public final int index;
    /**
     * Screen instance whose view is painted. It is typed as Object, so the compiler cannot check
     * it against index. A null owner passes every cast and then throws NullPointerException when
     * the view field is read.
     */
    public final Object owner;

    /**
     * Accepts any int without checking it. Values from 0 to 23 select their own case, and every
     * other value falls to the default case in all three switches. For example, 24, 99 and -1 all
     * treat the owner as m3u_multiscreen.
     */
    public BackgroundTarget( final int index, final Object owner )
    {
        this.index = index;
        this.owner = owner;
    }

    /**
     * The errorDrawable argument is ignored. On a failed load the view gets a solid color, not a
     * drawable. Every case here uses the same color as the matching case in onLoadStarted, so
     * editing one color without the other makes a retry look different from the first attempt.
     */
    @Override
    public final void onLoadFailed( final Drawable errorDrawable )
    {
        // Both fields are final, so these locals always hold the values the switch would read from
        // the fields directly.
        final int _index = this.index;
        final Object owner = this.owner;
        // The cast is chosen from index alone, and the owner's runtime type is not checked first.
        // For example, index 4 with a TvGuideActivity owner throws ClassCastException at the case
        // 4 cast, and no color is set.
        switch( _index )
        {
            // backgroundView gets colorSettingBackground here. That color is used by 20 of the 25
            // branches; only indexes 4, 11, 13, 21 and 22 differ.
            case 0:
                final AccountExpireNewActivity act_accountexpirenew_root = (AccountExpireNewActivity) owner;
                // ContextColors.getColor turns the resource id into the color int that
                // setBackgroundColor takes, using the owner itself as the context.
                act_accountexpirenew_root.backgroundView.setBackgroundColor( ContextColors.getColor( act_accountexpirenew_root, R.color.colorSettingBackground ) );
                break;
            // For CUPSMwax43 the painted view is mainLayout. setViewBackground fills the same
            // field for index 1, so the color and the later image land on one view.
            case 1:
                final CUPSMwax43 act_cupsmwax43_root = (CUPSMwax43) owner;
                act_cupsmwax43_root.mainLayout.setBackgroundColor( ContextColors.getColor( act_cupsmwax43_root, R.color.colorSettingBackground ) );
                break;
            // CatchUpTvActivity also paints mainLayout, which keeps it in step with case 2 of
            // setViewBackground.
            case 2:
                final CatchUpTvActivity act_catchuptv_root = (CatchUpTvActivity) owner;
                act_catchuptv_root.mainLayout.setBackgroundColor( ContextColors.getColor( act_catchuptv_root, R.color.colorSettingBackground ) );
                break;
            case 3:
                final EPGOfWeekMobileActivity act_epgofweek_root = (EPGOfWeekMobileActivity) owner;
                act_epgofweek_root.backgroundView.setBackgroundColor( ContextColors.getColor( act_epgofweek_root, R.color.colorSettingBackground ) );
                break;
            // Index 4 is the only case that reads R.color.black. Cases 11, 13, 21 and 22 read
            // R.color.colorBlack, which is a separate resource, so editing one leaves the other
            // unchanged.
            case 4:
                final EpgListingsActivity act_epglistings_root = (EpgListingsActivity) owner;
                act_epglistings_root.backgroundView.setBackgroundColor( ContextColors.getColor( act_epglistings_root, R.color.black ) );
                break;
            case 5:
                final M3uNsMultiscreenActivity act_m3unsmultiscreen_root = (M3uNsMultiscreenActivity) owner;
                act_m3unsmultiscreen_root.backgroundView.setBackgroundColor( ContextColors.getColor( act_m3unsmultiscreen_root, R.color.colorSettingBackground ) );
                break;
            // Cases 6, 7 and 8 paint topLayout instead of backgroundView, and they keep
            // colorSettingBackground.
            case 6:
                final MoviesMobileActivity act_moviesmobile_root = (MoviesMobileActivity) owner;
                act_moviesmobile_root.topLayout.setBackgroundColor( ContextColors.getColor( act_moviesmobile_root, R.color.colorSettingBackground ) );
                break;
            case 7:
                final SeriesMobileActivity act_seriesmobile_root = (SeriesMobileActivity) owner;
                act_seriesmobile_root.topLayout.setBackgroundColor( ContextColors.getColor( act_seriesmobile_root, R.color.colorSettingBackground ) );
                break;
            case 8:
                final TvSeriesMobileDetailActivity act_tvseriesmobiledetail_root = (TvSeriesMobileDetailActivity) owner;
                act_tvseriesmobiledetail_root.topLayout.setBackgroundColor( ContextColors.getColor( act_tvseriesmobiledetail_root, R.color.colorSettingBackground ) );
                break;
            // Index 9 is the only fragment owner. Its color lookup gets getHostActivity() as the
            // context, whereas every other case passes the owner itself.
            case 9:
                final ViewFragment frag_main_live_tv_cat_root = (ViewFragment) owner;
                frag_main_live_tv_cat_root.backgroundView.setBackgroundColor( ContextColors.getColor( frag_main_live_tv_cat_root.getHostActivity(), R.color.colorSettingBackground ) );
                break;
            case 10:
                final MoviesNewVivaDetailActivity act_moviesnewviva_detail_root = (MoviesNewVivaDetailActivity) owner;
                act_moviesnewviva_detail_root.backgroundView.setBackgroundColor( ContextColors.getColor( act_moviesnewviva_detail_root, R.color.colorSettingBackground ) );
                break;
            // Index 11 also paints topLayout, but with colorBlack. Unlike cases 6 to 8, this
            // screen shows black while it waits and after a failure.
            case 11:
                final M3uClassicTvPlayerActivity magnet_m3uclassictvplayer_root = (M3uClassicTvPlayerActivity) owner;
                magnet_m3uclassictvplayer_root.topLayout.setBackgroundColor( ContextColors.getColor( magnet_m3uclassictvplayer_root, R.color.colorBlack ) );
                break;
            case 12:
                final M3uNormalMoviesActivity magnet_m3unormalmovies_root = (M3uNormalMoviesActivity) owner;
                magnet_m3unormalmovies_root.backgroundView.setBackgroundColor( ContextColors.getColor( magnet_m3unormalmovies_root, R.color.colorSettingBackground ) );
                break;
            // Index 13 paints backgroundView with colorBlack, while its neighbours 12 and 14 use
            // colorSettingBackground.
            case 13:
                final M3uNormalTvPlayerActivity magnet_m3unormaltvplayer_root = (M3uNormalTvPlayerActivity) owner;
                magnet_m3unormaltvplayer_root.backgroundView.setBackgroundColor( ContextColors.getColor( magnet_m3unormaltvplayer_root, R.color.colorBlack ) );
                break;
            case 14:
                final M3uNormalTvSeriesActivity magnet_m3unormaltvseries_root = (M3uNormalTvSeriesActivity) owner;
                magnet_m3unormaltvseries_root.backgroundView.setBackgroundColor( ContextColors.getColor( magnet_m3unormaltvseries_root, R.color.colorSettingBackground ) );
                break;
            case 15:
                final RadioPlayerActivity magnet_radioplayer_root = (RadioPlayerActivity) owner;
                magnet_radioplayer_root.backgroundView.setBackgroundColor( ContextColors.getColor( magnet_radioplayer_root, R.color.colorSettingBackground ) );
                break;
            case 16:
                final StalkerTvSeriesDetailActivity act_stalkertvseriesdetail_root = (StalkerTvSeriesDetailActivity) owner;
                act_stalkertvseriesdetail_root.backgroundView.setBackgroundColor( ContextColors.getColor( act_stalkertvseriesdetail_root, R.color.colorSettingBackground ) );
                break;
            case 17:
                final TvGuideActivity act_tvguide_root = (TvGuideActivity) owner;
                act_tvguide_root.backgroundView.setBackgroundColor( ContextColors.getColor( act_tvguide_root, R.color.colorSettingBackground ) );
                break;
            case 18:
                final TvSeriesDetailActivity act_tvseriesdetail_root = (TvSeriesDetailActivity) owner;
                act_tvseriesdetail_root.backgroundView.setBackgroundColor( ContextColors.getColor( act_tvseriesdetail_root, R.color.colorSettingBackground ) );
                break;
            case 19:
                final TvSeriesOldStalkerDetailActivity act_tvseriesoldstalkerdetail_root = (TvSeriesOldStalkerDetailActivity) owner;
                act_tvseriesoldstalkerdetail_root.backgroundView.setBackgroundColor( ContextColors.getColor( act_tvseriesoldstalkerdetail_root, R.color.colorSettingBackground ) );
                break;
            case 20:
                final Vivaiop64New act_vivaiop64new_root = (Vivaiop64New) owner;
                act_vivaiop64new_root.backgroundView.setBackgroundColor( ContextColors.getColor( act_vivaiop64new_root, R.color.colorSettingBackground ) );
                break;
            // Cases 21 and 22 both use colorBlack. Case 21 writes to backgroundView and case 22 to
            // topRelativeLayout.
            case 21:
                final XExoPlayerActivity magnet_xexoplayer_root = (XExoPlayerActivity) owner;
                magnet_xexoplayer_root.backgroundView.setBackgroundColor( ContextColors.getColor( magnet_xexoplayer_root, R.color.colorBlack ) );
                break;
            case 22:
                final XExoPlayerM3UActivity magnet_xexoplayerm3u_root = (XExoPlayerM3UActivity) owner;
                // topRelativeLayout is the view painted for index 22, here and in the other two
                // switches.
                magnet_xexoplayerm3u_root.topRelativeLayout.setBackgroundColor( ContextColors.getColor( magnet_xexoplayerm3u_root, R.color.colorBlack ) );
                break;
            // Index 23 is the last explicit case. Index 24 and every value outside 0 to 23
            // continue to default.
            case 23:
                final channels_list_for_multiscreen act_channelslistmultiscreen_root = (channels_list_for_multiscreen) owner;
                act_channelslistmultiscreen_root.backgroundView.setBackgroundColor( ContextColors.getColor( act_channelslistmultiscreen_root, R.color.colorSettingBackground ) );
                break;
            // Default covers index 24 and also any negative or larger index. A wrong index is
            // therefore cast to m3u_multiscreen rather than skipped, and a different owner type
            // throws ClassCastException here.
            default:
                final m3u_multiscreen act_m3umultiscreen_root = (m3u_multiscreen) owner;
                // Like most cases, default paints backgroundView with colorSettingBackground.
                act_m3umultiscreen_root.backgroundView.setBackgroundColor( ContextColors.getColor( act_m3umultiscreen_root, R.color.colorSettingBackground ) );
        }
    }

    /**
     * Shown before the image arrives. The placeholderDrawable argument is ignored and a solid
     * color is set instead. The color table matches onLoadFailed case for case.
     */
    @Override
    public final void onLoadStarted( final Drawable placeholderDrawable )
    {
        final int _index = this.index;
        final Object owner = this.owner;
        // Same mapping and default rule as in onLoadFailed. A new screen needs a case
        // added in all three switches, at the same index.
        switch( _index )
        {
            // The color written here stays on the view until onResourceReady replaces it with the
            // image or onLoadFailed writes its color. For each index that is the same color, so a
            // failure leaves the waiting color in place.
            case 0:
                final AccountExpireNewActivity act_accountexpirenew_root = (AccountExpireNewActivity) owner;
                act_accountexpirenew_root.backgroundView.setBackgroundColor( ContextColors.getColor( act_accountexpirenew_root, R.color.colorSettingBackground ) );
                break;
            case 1:
                final CUPSMwax43 act_cupsmwax43_root = (CUPSMwax43) owner;
                act_cupsmwax43_root.mainLayout.setBackgroundColor( ContextColors.getColor( act_cupsmwax43_root, R.color.colorSettingBackground ) );
                break;
            case 2:
                final CatchUpTvActivity act_catchuptv_root = (CatchUpTvActivity) owner;
                act_catchuptv_root.mainLayout.setBackgroundColor( ContextColors.getColor( act_catchuptv_root, R.color.colorSettingBackground ) );
                break;
            case 3:
                final EPGOfWeekMobileActivity act_epgofweek_root = (EPGOfWeekMobileActivity) owner;
                act_epgofweek_root.backgroundView.setBackgroundColor( ContextColors.getColor( act_epgofweek_root, R.color.colorSettingBackground ) );
                break;
            // Index 4 uses R.color.black on backgroundView, the same as case 4 of onLoadFailed.
            case 4:
                final EpgListingsActivity act_epglistings_root = (EpgListingsActivity) owner;
                act_epglistings_root.backgroundView.setBackgroundColor( ContextColors.getColor( act_epglistings_root, R.color.black ) );
                break;
            case 5:
                final M3uNsMultiscreenActivity act_m3unsmultiscreen_root = (M3uNsMultiscreenActivity) owner;
                act_m3unsmultiscreen_root.backgroundView.setBackgroundColor( ContextColors.getColor( act_m3unsmultiscreen_root, R.color.colorSettingBackground ) );
                break;
            case 6:
                final MoviesMobileActivity act_moviesmobile_root = (MoviesMobileActivity) owner;
                act_moviesmobile_root.topLayout.setBackgroundColor( ContextColors.getColor( act_moviesmobile_root, R.color.colorSettingBackground ) );
                break;
            case 7:
                final SeriesMobileActivity act_seriesmobile_root = (SeriesMobileActivity) owner;
                act_seriesmobile_root.topLayout.setBackgroundColor( ContextColors.getColor( act_seriesmobile_root, R.color.colorSettingBackground ) );
                break;
            case 8:
                final TvSeriesMobileDetailActivity act_tvseriesmobiledetail_root = (TvSeriesMobileDetailActivity) owner;
                act_tvseriesmobiledetail_root.topLayout.setBackgroundColor( ContextColors.getColor( act_tvseriesmobiledetail_root, R.color.colorSettingBackground ) );
                break;
            // The fragment's host activity is the context for the color lookup, as in
            // onLoadFailed. The fragment itself is never passed to ContextColors.getColor.
            case 9:
                final ViewFragment frag_main_live_tv_cat_root = (ViewFragment) owner;
                frag_main_live_tv_cat_root.backgroundView.setBackgroundColor( ContextColors.getColor( frag_main_live_tv_cat_root.getHostActivity(), R.color.colorSettingBackground ) );
                break;
            case 10:
                final MoviesNewVivaDetailActivity act_moviesnewviva_detail_root = (MoviesNewVivaDetailActivity) owner;
                act_moviesnewviva_detail_root.backgroundView.setBackgroundColor( ContextColors.getColor( act_moviesnewviva_detail_root, R.color.colorSettingBackground ) );
                break;
            // Index 11 sets colorBlack on topLayout, which is also the view setViewBackground
            // later fills for this index.
            case 11:
                final M3uClassicTvPlayerActivity magnet_m3uclassictvplayer_root = (M3uClassicTvPlayerActivity) owner;
                magnet_m3uclassictvplayer_root.topLayout.setBackgroundColor( ContextColors.getColor( magnet_m3uclassictvplayer_root, R.color.colorBlack ) );
                break;
            case 12:
                final M3uNormalMoviesActivity magnet_m3unormalmovies_root = (M3uNormalMoviesActivity) owner;
                magnet_m3unormalmovies_root.backgroundView.setBackgroundColor( ContextColors.getColor( magnet_m3unormalmovies_root, R.color.colorSettingBackground ) );
                break;
            case 13:
                final M3uNormalTvPlayerActivity magnet_m3unormaltvplayer_root = (M3uNormalTvPlayerActivity) owner;
                magnet_m3unormaltvplayer_root.backgroundView.setBackgroundColor( ContextColors.getColor( magnet_m3unormaltvplayer_root, R.color.colorBlack ) );
                break;
            case 14:
                final M3uNormalTvSeriesActivity magnet_m3unormaltvseries_root = (M3uNormalTvSeriesActivity) owner;
                magnet_m3unormaltvseries_root.backgroundView.setBackgroundColor( ContextColors.getColor( magnet_m3unormaltvseries_root, R.color.colorSettingBackground ) );
                break;
            case 15:
                final RadioPlayerActivity magnet_radioplayer_root = (RadioPlayerActivity) owner;
                magnet_radioplayer_root.backgroundView.setBackgroundColor( ContextColors.getColor( magnet_radioplayer_root, R.color.colorSettingBackground ) );
                break;
            case 16:
                final StalkerTvSeriesDetailActivity act_stalkertvseriesdetail_root = (StalkerTvSeriesDetailActivity) owner;
                act_stalkertvseriesdetail_root.backgroundView.setBackgroundColor( ContextColors.getColor( act_stalkertvseriesdetail_root, R.color.colorSettingBackground ) );
                break;
            case 17:
                final TvGuideActivity act_tvguide_root = (TvGuideActivity) owner;
                act_tvguide_root.backgroundView.setBackgroundColor( ContextColors.getColor( act_tvguide_root, R.color.colorSettingBackground ) );
                break;
            case 18:
                final TvSeriesDetailActivity act_tvseriesdetail_root = (TvSeriesDetailActivity) owner;
                act_tvseriesdetail_root.backgroundView.setBackgroundColor( ContextColors.getColor( act_tvseriesdetail_root, R.color.colorSettingBackground ) );
                break;
            case 19:
                final TvSeriesOldStalkerDetailActivity act_tvseriesoldstalkerdetail_root = (TvSeriesOldStalkerDetailActivity) owner;
                act_tvseriesoldstalkerdetail_root.backgroundView.setBackgroundColor( ContextColors.getColor( act_tvseriesoldstalkerdetail_root, R.color.colorSettingBackground ) );
                break;
            case 20:
                final Vivaiop64New act_vivaiop64new_root = (Vivaiop64New) owner;
                act_vivaiop64new_root.backgroundView.setBackgroundColor( ContextColors.getColor( act_vivaiop64new_root, R.color.colorSettingBackground ) );
                break;
            case 21:
                final XExoPlayerActivity magnet_xexoplayer_root = (XExoPlayerActivity) owner;
                magnet_xexoplayer_root.backgroundView.setBackgroundColor( ContextColors.getColor( magnet_xexoplayer_root, R.color.colorBlack ) );
                break;
            // The view here must match the one used in setViewBackground for index 22. Otherwise
            // the placeholder color and the loaded image would end up on different views, and the
            // color would stay visible.
            case 22:
                final XExoPlayerM3UActivity magnet_xexoplayerm3u_root = (XExoPlayerM3UActivity) owner;
                magnet_xexoplayerm3u_root.topRelativeLayout.setBackgroundColor( ContextColors.getColor( magnet_xexoplayerm3u_root, R.color.colorBlack ) );
                break;
            case 23:
                final channels_list_for_multiscreen act_channelslistmultiscreen_root = (channels_list_for_multiscreen) owner;
                act_channelslistmultiscreen_root.backgroundView.setBackgroundColor( ContextColors.getColor( act_channelslistmultiscreen_root, R.color.colorSettingBackground ) );
                break;
            // Default uses colorSettingBackground, so any index past 23 shows that color while the
            // image loads.
            default:
                final m3u_multiscreen act_m3umultiscreen_root = (m3u_multiscreen) owner;
                act_m3umultiscreen_root.backgroundView.setBackgroundColor( ContextColors.getColor( act_m3umultiscreen_root, R.color.colorSettingBackground ) );
        }
    }

    /**
     * Nothing is reset when the request is cleared, so the view keeps the last color or drawable
     * it was given.
     */
    @Override
    public final void onLoadCleared( final Drawable errorDrawable )
    {
    }

    /**
     * Every index takes the same path, so the switch does not change behaviour. The transition argument
     * is not used.
     */
    @Override
    public final void onResourceReady( final Object drawable, final Transition<? super Object> transition )
    {
        // The owner is never cast in this method; the cast happens only inside setViewBackground.
        // An index that does not match the owner therefore fails from that call, not here.
        switch( this.index )
        {
            case 0:
                // The cast requires the loaded resource to be a Drawable, and any other type
                // throws ClassCastException before setViewBackground runs. A null resource passes
                // the cast and clears the view's background.
                this.setViewBackground( (Drawable) drawable );
                break;
            case 1:
                this.setViewBackground( (Drawable) drawable );
                break;
            case 2:
                this.setViewBackground( (Drawable) drawable );
                break;
            case 3:
                this.setViewBackground( (Drawable) drawable );
                break;
            case 4:
                this.setViewBackground( (Drawable) drawable );
                break;
            case 5:
                this.setViewBackground( (Drawable) drawable );
                break;
            case 6:
                this.setViewBackground( (Drawable) drawable );
                break;
            case 7:
                this.setViewBackground( (Drawable) drawable );
                break;
            case 8:
                this.setViewBackground( (Drawable) drawable );
                break;
            case 9:
                this.setViewBackground( (Drawable) drawable );
                break;
            case 10:
                this.setViewBackground( (Drawable) drawable );
                break;
            case 11:
                this.setViewBackground( (Drawable) drawable );
                break;
            case 12:
                this.setViewBackground( (Drawable) drawable );
                break;
            case 13:
                this.setViewBackground( (Drawable) drawable );
                break;
            case 14:
                this.setViewBackground( (Drawable) drawable );
                break;
            case 15:
                this.setViewBackground( (Drawable) drawable );
                break;
            case 16:
                this.setViewBackground( (Drawable) drawable );
                break;
            case 17:
                this.setViewBackground( (Drawable) drawable );
                break;
            case 18:
                this.setViewBackground( (Drawable) drawable );
                break;
            case 19:
                this.setViewBackground( (Drawable) drawable );
                break;
            case 20:
                this.setViewBackground( (Drawable) drawable );
                break;
            case 21:
                this.setViewBackground( (Drawable) drawable );
                break;
            case 22:
                this.setViewBackground( (Drawable) drawable );
                break;
            case 23:
                this.setViewBackground( (Drawable) drawable );
                break;
            default:
                // Default forwards the drawable like the numbered cases, so an index past 23 still
                // reaches setViewBackground. That method's default case then casts the owner to
                // m3u_multiscreen.
                this.setViewBackground( (Drawable) drawable );
        }
    }

    /**
     * Replaces the whole background of the selected view with the drawable, including any color
     * set by onLoadStarted. A null drawable removes the background, as View.setBackground
     * defines.
     */
    public final void setViewBackground( final Drawable drawable )
    {
        // The method is public, so code outside the load callbacks can set or clear the background
        // too. It reads the same index and owner as the callbacks, so the same index rules apply.
        final int _index = this.index;
        final Object owner = this.owner;
        // The view chosen for each index is the view the color callbacks paint. That is mainLayout
        // for 1 and 2, topLayout for 6, 7, 8 and 11, topRelativeLayout for 22, and backgroundView
        // for every other index, including default.
        switch( _index )
        {
            case 0:
                final AccountExpireNewActivity act_accountexpirenew_root = (AccountExpireNewActivity) owner;
                // setBackground swaps in the drawable in place of the placeholder color; the color
                // is not kept underneath it.
                act_accountexpirenew_root.backgroundView.setBackground( drawable );
                break;
            case 1:
                final CUPSMwax43 act_cupsmwax43_root = (CUPSMwax43) owner;
                act_cupsmwax43_root.mainLayout.setBackground( drawable );
                break;
            case 2:
                final CatchUpTvActivity act_catchuptv_root = (CatchUpTvActivity) owner;
                act_catchuptv_root.mainLayout.setBackground( drawable );
                break;
            case 3:
                final EPGOfWeekMobileActivity act_epgofweek_root = (EPGOfWeekMobileActivity) owner;
                act_epgofweek_root.backgroundView.setBackground( drawable );
                break;
            case 4:
                final EpgListingsActivity act_epglistings_root = (EpgListingsActivity) owner;
                act_epglistings_root.backgroundView.setBackground( drawable );
                break;
            case 5:
                final M3uNsMultiscreenActivity act_m3unsmultiscreen_root = (M3uNsMultiscreenActivity) owner;
                act_m3unsmultiscreen_root.backgroundView.setBackground( drawable );
                break;
            case 6:
                final MoviesMobileActivity act_moviesmobile_root = (MoviesMobileActivity) owner;
                // Index 6 writes to topLayout, matching the color callbacks, so the image covers
                // the color shown while it was loading.
                act_moviesmobile_root.topLayout.setBackground( drawable );
                break;
            case 7:
                final SeriesMobileActivity act_seriesmobile_root = (SeriesMobileActivity) owner;
                act_seriesmobile_root.topLayout.setBackground( drawable );
                break;
            case 8:
                final TvSeriesMobileDetailActivity act_tvseriesmobiledetail_root = (TvSeriesMobileDetailActivity) owner;
                act_tvseriesmobiledetail_root.topLayout.setBackground( drawable );
                break;
            // Setting a drawable needs no context, so unlike the color callbacks this branch does
            // not call getHostActivity().
            case 9:
                final ViewFragment frag_main_live_tv_cat_root = (ViewFragment) owner;
                frag_main_live_tv_cat_root.backgroundView.setBackground( drawable );
                break;
            case 10:
                final MoviesNewVivaDetailActivity act_moviesnewviva_detail_root = (MoviesNewVivaDetailActivity) owner;
                act_moviesnewviva_detail_root.backgroundView.setBackground( drawable );
                break;
            case 11:
                final M3uClassicTvPlayerActivity magnet_m3uclassictvplayer_root = (M3uClassicTvPlayerActivity) owner;
                // Index 11 fills topLayout, the same view that showed colorBlack before the image
                // arrived.
                magnet_m3uclassictvplayer_root.topLayout.setBackground( drawable );
                break;
            case 12:
                final M3uNormalMoviesActivity magnet_m3unormalmovies_root = (M3uNormalMoviesActivity) owner;
                magnet_m3unormalmovies_root.backgroundView.setBackground( drawable );
                break;
            case 13:
                final M3uNormalTvPlayerActivity magnet_m3unormaltvplayer_root = (M3uNormalTvPlayerActivity) owner;
                magnet_m3unormaltvplayer_root.backgroundView.setBackground( drawable );
                break;
            case 14:
                final M3uNormalTvSeriesActivity magnet_m3unormaltvseries_root = (M3uNormalTvSeriesActivity) owner;
                magnet_m3unormaltvseries_root.backgroundView.setBackground( drawable );
                break;
            case 15:
                final RadioPlayerActivity magnet_radioplayer_root = (RadioPlayerActivity) owner;
                magnet_radioplayer_root.backgroundView.setBackground( drawable );
                break;
            case 16:
                final StalkerTvSeriesDetailActivity act_stalkertvseriesdetail_root = (StalkerTvSeriesDetailActivity) owner;
                act_stalkertvseriesdetail_root.backgroundView.setBackground( drawable );
                break;
            case 17:
                final TvGuideActivity act_tvguide_root = (TvGuideActivity) owner;
                act_tvguide_root.backgroundView.setBackground( drawable );
                break;
            case 18:
                final TvSeriesDetailActivity act_tvseriesdetail_root = (TvSeriesDetailActivity) owner;
                act_tvseriesdetail_root.backgroundView.setBackground( drawable );
                break;
            case 19:
                final TvSeriesOldStalkerDetailActivity act_tvseriesoldstalkerdetail_root = (TvSeriesOldStalkerDetailActivity) owner;
                act_tvseriesoldstalkerdetail_root.backgroundView.setBackground( drawable );
                break;
            case 20:
                final Vivaiop64New act_vivaiop64new_root = (Vivaiop64New) owner;
                act_vivaiop64new_root.backgroundView.setBackground( drawable );
                break;
            case 21:
                final XExoPlayerActivity magnet_xexoplayer_root = (XExoPlayerActivity) owner;
                magnet_xexoplayer_root.backgroundView.setBackground( drawable );
                break;
            // Index 22 writes to topRelativeLayout, the same field the two color callbacks paint.
            case 22:
                final XExoPlayerM3UActivity magnet_xexoplayerm3u_root = (XExoPlayerM3UActivity) owner;
                magnet_xexoplayerm3u_root.topRelativeLayout.setBackground( drawable );
                break;
            case 23:
                final channels_list_for_multiscreen act_channelslistmultiscreen_root = (channels_list_for_multiscreen) owner;
                act_channelslistmultiscreen_root.backgroundView.setBackground( drawable );
                break;
            // Reached for index 24 and for any index outside 0 to 23. An owner of another type
            // throws ClassCastException at this cast, and the view keeps its previous background.
            default:
                final m3u_multiscreen act_m3umultiscreen_root = (m3u_multiscreen) owner;
                act_m3umultiscreen_root.backgroundView.setBackground( drawable );
        }
    }
}
