/*
 * One focus-change listener type serves many screens: the int given to the constructor picks the
 * branch of onFocusChange that runs, and the Object is cast to the type that branch expects. A
 * mismatch throws ClassCastException, which only the try-wrapped branches catch and print. The
 * search-field branches (1, 2, 11, 14, 15) swap the search box's left icon and background between
 * focused and unfocused drawables, with separate TV drawables when AppConstants.isTv is set. The
 * player branches (3, 5 to 8, 16, 17) track seek-bar focus and show or hide the controls. The
 * others forward to a SearchView's own listener, hide popups, collapse panels, feed list-item
 * focus to an options state, or update icons.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import com.torlarex.f2classic.CatchupNewPlayerActivity;
import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.CUPSMwax43;
import com.torlarex.f2classic.EpgListingsActivity;
import com.torlarex.f2classic.ExoM3uMoviesPlayerActivity;
import com.torlarex.f2classic.ExoNewMoviesPlayerActivity;
import com.torlarex.f2classic.ExoVivaMoviesPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uExoMoviePlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uNormalMoviesActivity;
import com.torlarex.f2classic.NsM3u.M3uNormalTvSeriesActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.RadioPlayerActivity;
import com.torlarex.f2classic.TvGuideActivity;
import com.torlarex.f2classic.TvSeriesGridActivity;
import com.torlarex.f2classic.TvSeriesOneActivity;
import com.torlarex.f2classic.VlcM3uMoviesPlayerActivity;
import com.torlarex.f2classic.VlcNewMoviesPlayerActivity;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    /**
     * Selects the branch in onFocusChange; any value with no case of its own, such as a negative
     * number or anything above 18, runs the default end-icon branch.
     */
    public final int type;
    /**
     * The object the chosen branch acts on; its runtime type must match the branch, for example an
     * EpgListingsActivity for type 4, a ListHelper for type 12 and an EndIconHelper for the
     * default branch.
     */
    public final Object target;

    public FocusChangeListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Every branch ends in a return, on both its focused and unfocused paths, so no case falls
        // through into the next one.
        switch (this.type) {
            case 0:
                // Branch 0 passes the event on to the listener that the SearchView holds for
                // query-text focus, so that listener still hears about focus changes.
                SearchView searchView = (SearchView) this.target;
                // The library keeps this listener in a package-private field.
                View.OnFocusChangeListener onFocusChangeListener = null;
                // If the field cannot be found or read, the exception is printed and the listener
                // stays null, so the event is dropped without crashing.
                try {
                    java.lang.reflect.Field field = SearchView.class.getDeclaredField("mOnQueryTextFocusChangeListener");
                    field.setAccessible(true);
                    onFocusChangeListener = (View.OnFocusChangeListener) field.get(searchView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (onFocusChangeListener != null) {
                    // The SearchView itself, not the view whose focus changed, is passed as the
                    // source of the forwarded event.
                    onFocusChangeListener.onFocusChange(searchView, z);
                    return;
                }
                return;
            case 1:
                try {
                    if (z) {
                        // On focus gain the screen is marked as having the search box focused and
                        // the list not focused; focus loss leaves both flags untouched and only
                        // restyles the box.
                        CSMRlox23 CSMRlox23 = (CSMRlox23) this.target;
                        CSMRlox23.listFocused = false;
                        CSMRlox23.searchFocused = true;
                        // TV builds use the white search icon and the _tv focus background, while
                        // other builds use search_white and classicsearchfocus; in both cases
                        // showSearchKeyboard runs after the restyle.
                        if (AppConstants.isTv) {
                            CSMRlox23 CSMRlox232 = (CSMRlox23) this.target;
                            // Only the left compound drawable is supplied; the three nulls leave
                            // no drawable at the top, right or bottom of the field.
                            CSMRlox232.searchEdit.setCompoundDrawablesWithIntrinsicBounds(CSMRlox232.getResources().getDrawable(R.drawable.movies_edit_text_search_icon_white), (Drawable) null, (Drawable) null, (Drawable) null);
                            ((CSMRlox23) this.target).searchEdit.setBackground(((CSMRlox23) this.target).getResources().getDrawable(R.drawable.classicsearchfocus_tv));
                        } else {
                            CSMRlox23 CSMRlox233 = (CSMRlox23) this.target;
                            CSMRlox233.searchEdit.setCompoundDrawablesWithIntrinsicBounds(CSMRlox233.getResources().getDrawable(R.drawable.search_white), (Drawable) null, (Drawable) null, (Drawable) null);
                            ((CSMRlox23) this.target).searchEdit.setBackground(((CSMRlox23) this.target).getResources().getDrawable(R.drawable.classicsearchfocus));
                        }
                        ((CSMRlox23) this.target).showSearchKeyboard();
                        return;
                    } else if (AppConstants.isTv) {
                        // The unfocused look mirrors the focused one, using the non-white icon and
                        // the nonfocus backgrounds, again with a separate TV pair.
                        CSMRlox23 CSMRlox234 = (CSMRlox23) this.target;
                        CSMRlox234.searchEdit.setCompoundDrawablesWithIntrinsicBounds(CSMRlox234.getResources().getDrawable(R.drawable.movies_edit_text_search_icon), (Drawable) null, (Drawable) null, (Drawable) null);
                        ((CSMRlox23) this.target).searchEdit.setBackground(((CSMRlox23) this.target).getResources().getDrawable(R.drawable.classicsearchnonfocus_tv));
                        return;
                    } else {
                        CSMRlox23 CSMRlox235 = (CSMRlox23) this.target;
                        CSMRlox235.searchEdit.setCompoundDrawablesWithIntrinsicBounds(CSMRlox235.getResources().getDrawable(R.drawable.search_grey), (Drawable) null, (Drawable) null, (Drawable) null);
                        ((CSMRlox23) this.target).searchEdit.setBackground(((CSMRlox23) this.target).getResources().getDrawable(R.drawable.classicsearchnonfocus));
                        return;
                    }
                } catch (Exception e) {
                    // Any failure in this branch, including a target of the wrong type or a
                    // drawable that cannot be loaded, is printed and the event is otherwise
                    // ignored.
                    e.printStackTrace();
                    return;
                }
            case 2:
                try {
                    // Branch 2 restyles the search box like branch 1, but it has no TV variant and
                    // sets no focus flags before opening the keyboard.
                    if (z) {
                        CUPSMwax43 cupsActivity = (CUPSMwax43) this.target;
                        cupsActivity.searchEdit.setCompoundDrawablesWithIntrinsicBounds(cupsActivity.getResources().getDrawable(R.drawable.search_white), (Drawable) null, (Drawable) null, (Drawable) null);
                        ((CUPSMwax43) this.target).searchEdit.setBackground(((CUPSMwax43) this.target).getResources().getDrawable(R.drawable.classicsearchfocus));
                        ((CUPSMwax43) this.target).showSearchKeyboard();
                        return;
                    }
                    CUPSMwax43 cupsActivity2 = (CUPSMwax43) this.target;
                    cupsActivity2.searchEdit.setCompoundDrawablesWithIntrinsicBounds(cupsActivity2.getResources().getDrawable(R.drawable.search_grey), (Drawable) null, (Drawable) null, (Drawable) null);
                    ((CUPSMwax43) this.target).searchEdit.setBackground(((CUPSMwax43) this.target).getResources().getDrawable(R.drawable.classicsearchnonfocus));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 3:
                // Keeps seekBarFocused in step with the seek bar's focus: controls are shown while
                // it holds focus and hidden once it loses focus, so they do not stay up after
                // navigation moves elsewhere.
                if (z) {
                    Log.d("ExoNewMoviesPlayerAct", "onFocusChange seekbar: true");
                    CatchupNewPlayerActivity catchupNewPlayerActivity = (CatchupNewPlayerActivity) this.target;
                    catchupNewPlayerActivity.seekBarFocused = true;
                    catchupNewPlayerActivity.controlsView.show();
                    return;
                }
                Log.d("ExoNewMoviesPlayerAct", "onFocusChange seekbar: false");
                CatchupNewPlayerActivity catchupNewPlayerActivity2 = (CatchupNewPlayerActivity) this.target;
                catchupNewPlayerActivity2.seekBarFocused = false;
                catchupNewPlayerActivity2.controlsView.hide();
                return;
            case 4:
                // Only focus loss matters here: the view parameter is reused to hold the
                // activity's popupView, which is hidden if it exists; gaining focus, or a null
                // popup, does nothing.
                if (!z && (view = ((EpgListingsActivity) this.target).popupView) != null) {
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            case 5:
                // Branches 5 to 8 repeat branch 3's seek-bar logic for other player screens,
                // setting the same flag and showing or hiding controlsView, but without logging.
                ExoM3uMoviesPlayerActivity exoM3uMoviesPlayerActivity = (ExoM3uMoviesPlayerActivity) this.target;
                if (z) {
                    exoM3uMoviesPlayerActivity.seekBarFocused = true;
                    exoM3uMoviesPlayerActivity.controlsView.show();
                    return;
                }
                exoM3uMoviesPlayerActivity.seekBarFocused = false;
                exoM3uMoviesPlayerActivity.controlsView.hide();
                return;
            case 6:
                ExoNewMoviesPlayerActivity exoNewMoviesPlayerActivity = (ExoNewMoviesPlayerActivity) this.target;
                if (z) {
                    exoNewMoviesPlayerActivity.seekBarFocused = true;
                    exoNewMoviesPlayerActivity.controlsView.show();
                    return;
                }
                exoNewMoviesPlayerActivity.seekBarFocused = false;
                exoNewMoviesPlayerActivity.controlsView.hide();
                return;
            case 7:
                ExoVivaMoviesPlayerActivity exoVivaMoviesPlayerActivity = (ExoVivaMoviesPlayerActivity) this.target;
                if (z) {
                    exoVivaMoviesPlayerActivity.seekBarFocused = true;
                    exoVivaMoviesPlayerActivity.controlsView.show();
                    return;
                }
                exoVivaMoviesPlayerActivity.seekBarFocused = false;
                exoVivaMoviesPlayerActivity.controlsView.hide();
                return;
            case 8:
                M3uExoMoviePlayerActivity m3uExoMoviePlayerActivity = (M3uExoMoviePlayerActivity) this.target;
                if (z) {
                    m3uExoMoviePlayerActivity.seekBarFocused = true;
                    m3uExoMoviePlayerActivity.controlsView.show();
                    return;
                }
                m3uExoMoviePlayerActivity.seekBarFocused = false;
                m3uExoMoviePlayerActivity.controlsView.hide();
                return;
            case 9:
                if (z) {
                    // On focus gain the category scroll view is scrolled with fullScroll and the
                    // search, sort and info panels are all hidden; focus loss changes nothing.
                    M3uNormalMoviesActivity m3uNormalMoviesActivity = (M3uNormalMoviesActivity) this.target;
                    m3uNormalMoviesActivity.categoryScrollView.fullScroll(17);
                    m3uNormalMoviesActivity.searchPanel.setVisibility(View.GONE);
                    m3uNormalMoviesActivity.sortPanel.setVisibility(View.GONE);
                    m3uNormalMoviesActivity.infoPanel.setVisibility(View.GONE);
                    return;
                }
                return;
            case 10:
                if (z) {
                    // Branch 10 does the same as branch 9 for the TV series screen's category
                    // scroll view and panels.
                    M3uNormalTvSeriesActivity m3uNormalTvSeriesActivity = (M3uNormalTvSeriesActivity) this.target;
                    m3uNormalTvSeriesActivity.categoryScrollView.fullScroll(17);
                    m3uNormalTvSeriesActivity.searchPanel.setVisibility(View.GONE);
                    m3uNormalTvSeriesActivity.sortPanel.setVisibility(View.GONE);
                    m3uNormalTvSeriesActivity.infoPanel.setVisibility(View.GONE);
                    return;
                }
                return;
            case 11:
                try {
                    if (z) {
                        if (AppConstants.isTv) {
                            // Branch 11 restyles like branch 1 without setting any flags, and on
                            // focus calls onSearchFocused on the radio screen instead of
                            // showSearchKeyboard.
                            RadioPlayerActivity radioPlayerActivity = (RadioPlayerActivity) this.target;
                            radioPlayerActivity.searchEdit.setCompoundDrawablesWithIntrinsicBounds(radioPlayerActivity.getResources().getDrawable(R.drawable.movies_edit_text_search_icon_white), (Drawable) null, (Drawable) null, (Drawable) null);
                            ((RadioPlayerActivity) this.target).searchEdit.setBackground(((RadioPlayerActivity) this.target).getResources().getDrawable(R.drawable.classicsearchfocus_tv));
                        } else {
                            RadioPlayerActivity radioPlayerActivity2 = (RadioPlayerActivity) this.target;
                            radioPlayerActivity2.searchEdit.setCompoundDrawablesWithIntrinsicBounds(radioPlayerActivity2.getResources().getDrawable(R.drawable.search_white), (Drawable) null, (Drawable) null, (Drawable) null);
                            ((RadioPlayerActivity) this.target).searchEdit.setBackground(((RadioPlayerActivity) this.target).getResources().getDrawable(R.drawable.classicsearchfocus));
                        }
                        ((RadioPlayerActivity) this.target).onSearchFocused();
                        return;
                    } else if (AppConstants.isTv) {
                        RadioPlayerActivity radioPlayerActivity3 = (RadioPlayerActivity) this.target;
                        radioPlayerActivity3.searchEdit.setCompoundDrawablesWithIntrinsicBounds(radioPlayerActivity3.getResources().getDrawable(R.drawable.movies_edit_text_search_icon), (Drawable) null, (Drawable) null, (Drawable) null);
                        ((RadioPlayerActivity) this.target).searchEdit.setBackground(((RadioPlayerActivity) this.target).getResources().getDrawable(R.drawable.classicsearchnonfocus_tv));
                        return;
                    } else {
                        RadioPlayerActivity radioPlayerActivity4 = (RadioPlayerActivity) this.target;
                        radioPlayerActivity4.searchEdit.setCompoundDrawablesWithIntrinsicBounds(radioPlayerActivity4.getResources().getDrawable(R.drawable.search_grey), (Drawable) null, (Drawable) null, (Drawable) null);
                        ((RadioPlayerActivity) this.target).searchEdit.setBackground(((RadioPlayerActivity) this.target).getResources().getDrawable(R.drawable.classicsearchnonfocus));
                        return;
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 12:
                // Branch 12 only acts when the ListHelper has a focusListener; with none set the
                // event is ignored.
                ListHelper listHelper = (ListHelper) this.target;
                if (listHelper.focusListener != null) {
                    // The changed view is resolved through the helper's recyclerView, so it must
                    // be a direct child of that list for its holder to be found.
                    BaseViewHolder holder = (BaseViewHolder) listHelper.recyclerView.getChildViewHolder(view);
                    DispatchHolder dispatchHolder = listHelper.focusListener;
                    // The holder's adapter position is the index passed on; RecyclerView reports
                    // NO_POSITION (-1) for an item that has no current adapter position.
                    int d = holder.getAdapterPosition();
                    OptionsSelectionState optionsSelectionState = (OptionsSelectionState) dispatchHolder.target;
                    try {
                        Log.d("PlayerOptionsDialog", "setOnItemFocusChangeListener: callled..." + d + " " + z + " " + optionsSelectionState.initialized);
                        // the first focus event only arms the state
                        if (z && optionsSelectionState.initialized) {
                            optionsSelectionState.onItemFocused(d);
                        }
                        // initialized is set after the check on every event, gain or loss, so only
                        // the very first event is skipped; for events gain at 0 then gain at 3,
                        // only onItemFocused(3) runs.
                        optionsSelectionState.initialized = true;
                        return;
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 13:
                // Branch 13 hides TvGuideActivity's popup on focus loss, the same way branch 4
                // does for the listings screen.
                if (!z && (view = ((TvGuideActivity) this.target).popupView) != null) {
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            case 14:
                // Branch 14 is branch 1 for TvSeriesGridActivity: the same flags on focus gain,
                // the same TV and non-TV drawables, and the keyboard opened afterwards.
                try {
                    if (z) {
                        TvSeriesGridActivity tvSeriesGridActivity = (TvSeriesGridActivity) this.target;
                        tvSeriesGridActivity.listFocused = false;
                        tvSeriesGridActivity.searchFocused = true;
                        if (AppConstants.isTv) {
                            TvSeriesGridActivity tvSeriesGridActivity2 = (TvSeriesGridActivity) this.target;
                            tvSeriesGridActivity2.searchEdit.setCompoundDrawablesWithIntrinsicBounds(tvSeriesGridActivity2.getResources().getDrawable(R.drawable.movies_edit_text_search_icon_white), (Drawable) null, (Drawable) null, (Drawable) null);
                            ((TvSeriesGridActivity) this.target).searchEdit.setBackground(((TvSeriesGridActivity) this.target).getResources().getDrawable(R.drawable.classicsearchfocus_tv));
                        } else {
                            TvSeriesGridActivity tvSeriesGridActivity3 = (TvSeriesGridActivity) this.target;
                            tvSeriesGridActivity3.searchEdit.setCompoundDrawablesWithIntrinsicBounds(tvSeriesGridActivity3.getResources().getDrawable(R.drawable.search_white), (Drawable) null, (Drawable) null, (Drawable) null);
                            ((TvSeriesGridActivity) this.target).searchEdit.setBackground(((TvSeriesGridActivity) this.target).getResources().getDrawable(R.drawable.classicsearchfocus));
                        }
                        ((TvSeriesGridActivity) this.target).showSearchKeyboard();
                        return;
                    } else if (AppConstants.isTv) {
                        TvSeriesGridActivity tvSeriesGridActivity4 = (TvSeriesGridActivity) this.target;
                        tvSeriesGridActivity4.searchEdit.setCompoundDrawablesWithIntrinsicBounds(tvSeriesGridActivity4.getResources().getDrawable(R.drawable.movies_edit_text_search_icon), (Drawable) null, (Drawable) null, (Drawable) null);
                        ((TvSeriesGridActivity) this.target).searchEdit.setBackground(((TvSeriesGridActivity) this.target).getResources().getDrawable(R.drawable.classicsearchnonfocus_tv));
                        return;
                    } else {
                        TvSeriesGridActivity tvSeriesGridActivity5 = (TvSeriesGridActivity) this.target;
                        tvSeriesGridActivity5.searchEdit.setCompoundDrawablesWithIntrinsicBounds(tvSeriesGridActivity5.getResources().getDrawable(R.drawable.search_grey), (Drawable) null, (Drawable) null, (Drawable) null);
                        ((TvSeriesGridActivity) this.target).searchEdit.setBackground(((TvSeriesGridActivity) this.target).getResources().getDrawable(R.drawable.classicsearchnonfocus));
                        return;
                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }
            case 15:
                // Branch 15 applies the same flag and styling logic to TvSeriesOneActivity.
                try {
                    if (z) {
                        TvSeriesOneActivity tvSeriesOneActivity = (TvSeriesOneActivity) this.target;
                        tvSeriesOneActivity.listFocused = false;
                        tvSeriesOneActivity.searchFocused = true;
                        if (AppConstants.isTv) {
                            TvSeriesOneActivity tvSeriesOneActivity2 = (TvSeriesOneActivity) this.target;
                            tvSeriesOneActivity2.searchEdit.setCompoundDrawablesWithIntrinsicBounds(tvSeriesOneActivity2.getResources().getDrawable(R.drawable.movies_edit_text_search_icon_white), (Drawable) null, (Drawable) null, (Drawable) null);
                            ((TvSeriesOneActivity) this.target).searchEdit.setBackground(((TvSeriesOneActivity) this.target).getResources().getDrawable(R.drawable.classicsearchfocus_tv));
                        } else {
                            TvSeriesOneActivity tvSeriesOneActivity3 = (TvSeriesOneActivity) this.target;
                            tvSeriesOneActivity3.searchEdit.setCompoundDrawablesWithIntrinsicBounds(tvSeriesOneActivity3.getResources().getDrawable(R.drawable.search_white), (Drawable) null, (Drawable) null, (Drawable) null);
                            ((TvSeriesOneActivity) this.target).searchEdit.setBackground(((TvSeriesOneActivity) this.target).getResources().getDrawable(R.drawable.classicsearchfocus));
                        }
                        ((TvSeriesOneActivity) this.target).showSearchKeyboard();
                        return;
                    } else if (AppConstants.isTv) {
                        TvSeriesOneActivity tvSeriesOneActivity4 = (TvSeriesOneActivity) this.target;
                        tvSeriesOneActivity4.searchEdit.setCompoundDrawablesWithIntrinsicBounds(tvSeriesOneActivity4.getResources().getDrawable(R.drawable.movies_edit_text_search_icon), (Drawable) null, (Drawable) null, (Drawable) null);
                        ((TvSeriesOneActivity) this.target).searchEdit.setBackground(((TvSeriesOneActivity) this.target).getResources().getDrawable(R.drawable.classicsearchnonfocus_tv));
                        return;
                    } else {
                        TvSeriesOneActivity tvSeriesOneActivity5 = (TvSeriesOneActivity) this.target;
                        tvSeriesOneActivity5.searchEdit.setCompoundDrawablesWithIntrinsicBounds(tvSeriesOneActivity5.getResources().getDrawable(R.drawable.search_grey), (Drawable) null, (Drawable) null, (Drawable) null);
                        ((TvSeriesOneActivity) this.target).searchEdit.setBackground(((TvSeriesOneActivity) this.target).getResources().getDrawable(R.drawable.classicsearchnonfocus));
                        return;
                    }
                } catch (Exception e6) {
                    e6.printStackTrace();
                    return;
                }
            case 16:
                // Branches 16 and 17 apply branch 3's seek-bar logic to the two VLC player
                // screens.
                VlcM3uMoviesPlayerActivity vlcM3uMoviesPlayerActivity = (VlcM3uMoviesPlayerActivity) this.target;
                if (z) {
                    vlcM3uMoviesPlayerActivity.seekBarFocused = true;
                    vlcM3uMoviesPlayerActivity.controlsView.show();
                    return;
                }
                vlcM3uMoviesPlayerActivity.seekBarFocused = false;
                vlcM3uMoviesPlayerActivity.controlsView.hide();
                return;
            case 17:
                VlcNewMoviesPlayerActivity vlcNewMoviesPlayerActivity = (VlcNewMoviesPlayerActivity) this.target;
                if (z) {
                    vlcNewMoviesPlayerActivity.seekBarFocused = true;
                    vlcNewMoviesPlayerActivity.controlsView.show();
                    return;
                }
                vlcNewMoviesPlayerActivity.seekBarFocused = false;
                vlcNewMoviesPlayerActivity.controlsView.hide();
                return;
            case 18:
                // The clear icon is shown only when the EditText has focus and holds some text:
                // focus with "ab" gives true, while focus on an empty field or any focus loss
                // gives false.
                boolean z2 = true;
                if (TextUtils.isEmpty(((EditText) view).getText())) {
                    z2 = false;
                }
                SearchCallback searchCallback = (SearchCallback) this.target;
                if (!z2 || !z) {
                    z2 = false;
                }
                searchCallback.setIconVisible(z2);
                return;
            default:
                // Focus is copied to the end icon's activated state; losing focus also unchecks
                // the icon and clears popupDirty, while gaining focus leaves both as they were.
                EndIconHelper endIconHelper = (EndIconHelper) this.target;
                endIconHelper.textInputLayout.setEndIconActivated(z);
                if (!z) {
                    endIconHelper.setEndIconChecked(false);
                    endIconHelper.popupDirty = false;
                    return;
                }
                return;
        }
    }
}
