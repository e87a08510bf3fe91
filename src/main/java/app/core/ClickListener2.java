/*
 * Routes every click to one behaviour chosen by the integer action given at construction, casting
 * the stored target to the type that action expects, so callers must pair each code with a
 * matching target or the cast throws. The actions cover toolbar and search-bar controls, settings
 * fragments that ask their SettingActivity to clear data, and a QR login reset that sends a
 * network request. They also cover player screens that toggle full screen or play and pause, track
 * selection, sort order, and text-field end icons. The target is final, while action stays a
 * public mutable field.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.leanback.widget.SearchBar;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.Mobile.TvSeriesMobileDetailActivity;
import com.torlarex.f2classic.NsM3u.M3uClassicTvPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uNormalTvPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uPremiumTvPlayerActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.SettingActivity;
import com.torlarex.f2classic.XExoPlayerActivity;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public final class ClickListener2 implements View.OnClickListener{
    public int action;
    public final Object target;
    /**
     * Track rows and their buttons use action 16, handled in the track-selection case.
     */
    public ClickListener2(TrackSelectionView trackSelectionView){
     this(16,trackSelectionView);
    }
    public ClickListener2(int action,Object obj){
        this.action=action;
        this.target=obj;
    }
    @Override
    public void onClick(View view) {
        // Action codes outside the listed cases, including negative ones, fall to default and are
        // handled as the password toggle.
        switch (action){
            case 0:
                // Collapses the toolbar's expanded action view, if one is expanded.
                ((Toolbar) target).collapseActionView();
                break;
            case 1:
                SearchBar searchBar=(SearchBar)target;
                // Tapping while recognition runs only stops it; the return skips startRecognition.
                if (searchBar.isRecognizing()) {
                    searchBar.stopRecognition();
                    return;
                }
                searchBar.startRecognition();
                break;
            case 2:
                try{
                    AboutFragment aboutFragment=(AboutFragment)target;
                    Context context=aboutFragment.getActivity();
                    Resources resources=aboutFragment.getResources();
                    int  id2=R.string.please_visit_website;
                    String string=resources.getString(id2);
                    // Zero is Toast.LENGTH_SHORT; any failure here, such as a detached fragment,
                    // is dropped without logging.
                    int  toastLength=0;
                    Toast.makeText(context,string,toastLength).show();
               }catch(Exception Ex){
               }
                break;
            case 3:
                try {
                    ClearHistoryFragment clearHistoryFragment = (ClearHistoryFragment) target;
                    // Cases 3, 4 and 5 differ only in the flags passed to performClear: (false,
                    // false) here, (true, false) for the cache fragment and (false, true) for
                    // reset. The null check skips the call when the fragment has no activity.
                    if (((SettingActivity) clearHistoryFragment.getActivity()) != null) {
                        ((SettingActivity) clearHistoryFragment.getActivity()).performClear(false, false);
                    }
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
                break;
            case 4:
                try {
                    DeleteCacheFragment cacheClearFragment = (DeleteCacheFragment) target;
                    if (((SettingActivity) cacheClearFragment.getActivity()) != null) {
                        ((SettingActivity) cacheClearFragment.getActivity()).performClear(true, false);
                    }
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
                break;
            case 5:
                try {
                    ResetSettingsFragment host = (ResetSettingsFragment) target;
                    if (((SettingActivity) host.getActivity()) != null) {
                        ((SettingActivity) host.getActivity()).performClear(false, true);
                    }
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
                break;
            case 6:
                try{
                    // One timestamp feeds both createKey and the request, so the key and the time
                    // sent with it come from the same instant.
                    long milliSeconds = Calendar.getInstance(Locale.ENGLISH).getTimeInMillis();
                    int resetCounter = QrCodeFragment.resetCounter;
                    String key = ((QrCodeFragment) target).createKey(milliSeconds);
                    Object fragment = ((QrCodeFragment) target).getActivity();
                    // onResetLogin runs only while the fragment is attached; after that the
                    // content is hidden and the loading image shown before the request is queued.
                    if (((SettingActivity) fragment) != null) {
                        fragment = ((QrCodeFragment) target).getActivity();
                        ((SettingActivity)fragment).onResetLogin();
                    }
                    ((QrCodeFragment) target).contentLayout.setVisibility(View.GONE);
                    ((QrCodeFragment) target).loadingImage.setVisibility(View.VISIBLE);
                    com.bumptech.glide.a.h(((QrCodeFragment) target).getActivity()).l().D(R.drawable.loading_gif).z(((QrCodeFragment) target).loadingImage);
                    RequestQueue newRequestQueue = Volley.newRequestQueue(((QrCodeFragment) target).getActivity());
                    String baseUrl = Encoder.encode("", "".getBytes());
                    String resetLoginUrl = baseUrl.concat("reset-login");
                    // One ResetResponseListener instance receives the response and another the
                    // error, and the request carries the timestamp and key computed above.
                    ConfigRequest stringRequest = new ConfigRequest(
                            this,
                            0,
                            resetLoginUrl,
                            new ResetResponseListener(this),
                            new ResetResponseListener(this),
                            milliSeconds,
                            key,
                            10
                    );
                    newRequestQueue.add(stringRequest);
                    // A TaskDispatcher2 with code 10 runs on the clicking thread's looper two
                    // seconds after the request is queued, whether or not the response has
                    // arrived.
                    new Handler().postDelayed(new TaskDispatcher2(10,this), 2000L);
                }catch(Exception Ex){
                    Ex.printStackTrace();
                }
                break;
            case 7:
                ((DialogHost)target).activity.dialog.dismiss();
                break;
            case 9:
                try{
                    ((TvSeriesMobileDetailActivity)target).finish();
                }catch(Exception Ex){
                    Ex.printStackTrace();
                }
                break;
            case 10:
                M3uClassicTvPlayerActivity classicTvPlayerActivity=(M3uClassicTvPlayerActivity)target;
                // In full screen, the tap exits only when exoPlayer is non-null, hiding the
                // channel info first; outside full screen it always enters full screen. Case 11
                // does the same for the normal player.
                if(classicTvPlayerActivity.inFullScreen){
                    if(classicTvPlayerActivity.exoPlayer !=null) {
                        classicTvPlayerActivity.channelInfoLayout.setVisibility(View.GONE);
                        classicTvPlayerActivity.exitFullScreen();
                    }
                }else{
                    classicTvPlayerActivity.enterFullScreen();
                }
                break;
            case 11:
                M3uNormalTvPlayerActivity normalTvPlayerActivity=(M3uNormalTvPlayerActivity)target;
                if(normalTvPlayerActivity.inFullScreen){
                    if(normalTvPlayerActivity.exoPlayer != null) {
                        normalTvPlayerActivity.channelInfoLayout.setVisibility(View.GONE);
                        normalTvPlayerActivity.exitFullScreen();
                    }
                }else{
                   normalTvPlayerActivity.enterFullScreen();
                }
                break;
            case 12:
                MediaPlayerWrapper premiumPlayer = ((M3uPremiumTvPlayerActivity) target).exoPlayer;
                break;
            case 13:
                RecyclerClickListener clickListener = (RecyclerClickListener) target;
                if (clickListener.listener != null) {
                    RecyclerView recyclerView = clickListener.recyclerView;
                    // The clicked view must be a direct child of the RecyclerView, because
                    // getChildViewHolder maps it to its holder to get the position passed to
                    // onItemClick.
                    BaseViewHolder holder = (BaseViewHolder) recyclerView.getChildViewHolder(view);
                    clickListener.listener.onItemClick(recyclerView, holder.getPosition(), view);
                }
                break;
            case 14:
                XExoPlayerActivity exoPlayerActivity=(XExoPlayerActivity)target;
                // A first tap while controls are hidden only shows them; play and pause act only
                // once controls are shown and a player exists.
                if (exoPlayerActivity.controlsShown) {
                    if(exoPlayerActivity.player != null) {
                        // With a zero or negative duration, or with playerReady false, the tap
                        // hides both overlays and retries playback instead of toggling it.
                        if (exoPlayerActivity.player.getDuration() <= 0L || !exoPlayerActivity.playerReady) {
                            exoPlayerActivity.overlayView.setVisibility(View.GONE);
                            exoPlayerActivity.pauseOverlay.setVisibility(View.GONE);
                            exoPlayerActivity.retryPlayback();
                        } else if (exoPlayerActivity.player.isPlaying()) {
                            // Pausing swaps the button to the play drawable, shows the pause
                            // overlay and indicator, and sets pausedByUser.
                            exoPlayerActivity.player.setPlaying(false);
                            exoPlayerActivity.overlayView.setVisibility(View.GONE);
                            exoPlayerActivity.playPauseButton.setBackgroundResource(R.drawable.play_color2);
                            exoPlayerActivity.pauseOverlay.setVisibility(View.VISIBLE);
                            exoPlayerActivity.pausedIndicator.setVisibility(View.VISIBLE);
                            exoPlayerActivity.pausedByUser = true;
                        } else {
                            // Resuming clears waitingForResume before onPlaybackResumed runs.
                            exoPlayerActivity.player.setPlaying(true);
                            exoPlayerActivity.playPauseButton.setBackgroundResource(R.drawable.stop1);
                            exoPlayerActivity.pausedIndicator.setVisibility(View.GONE);
                            exoPlayerActivity.waitingForResume = false;
                            exoPlayerActivity.onPlaybackResumed();
                        }
                    }
                }else {
                    exoPlayerActivity.showControls();
                }
                break;
            case 15:
                break;
            case 16:
                TrackSelectionView trackSelectionView =(TrackSelectionView) target;
                // When view is q or r, u is cleared and z is set to true or false respectively.
                // Any other view is handled as a track row whose tag must be a non-null
                // TrackRowTag.
                if (view == trackSelectionView.q) {
                    trackSelectionView.z = true;
                    trackSelectionView.u.clear();
                } else if (view == trackSelectionView.r) {
                    trackSelectionView.z = false;
                    trackSelectionView.u.clear();
                } else {
                    trackSelectionView.z = false;
                    Object tag = view.getTag();

                    Objects.requireNonNull(tag);
                    TrackRowTag indexedItem = (TrackRowTag) tag;
                    TrackGroup group = indexedItem.trackGroup.mediaGroup;
                    int trackIndex = indexedItem.trackIndex;

                    TrackOverride trackOverride = (TrackOverride) trackSelectionView.u.get(group);
                    ArrayList<Integer> trackIndices = new ArrayList<>();

                    // With no override for the group yet, the row becomes the group's only
                    // selected index. Unless w is set, u is first emptied, so afterwards it holds
                    // only this group.
                    if (trackOverride == null) {
                        if (!trackSelectionView.w && trackSelectionView.u.size() > 0) {
                            trackSelectionView.u.clear();
                        }
                        TrackOverride override = new TrackOverride(
                                group, java.util.Collections.singletonList(trackIndex)
                        );
                        trackSelectionView.u.put(group, override);
                    } else {
                        trackIndices = new ArrayList<>(trackOverride.indices);
                        boolean isCurrentlySelected = ((CheckedTextView) view).isChecked();
                        // isMultiSelection needs v plus adaptive support in the group;
                        // shouldBeMultiSelection also allows unchecking when w is set and t holds
                        // more than one entry.
                        boolean isMultiSelection = trackSelectionView.v && indexedItem.trackGroup.adaptiveSupported;
                        boolean shouldBeMultiSelection = isMultiSelection
                                || (trackSelectionView.w && trackSelectionView.t.size() > 1);

                        // Example: with indices [0, 2], unchecking the checked row 2 leaves [0],
                        // and unchecking row 0 next empties the list and removes the group's
                        // override. A checked row outside multi-selection changes nothing.
                        // Integer.valueOf selects remove(Object), so the index is removed as a
                        // value rather than as a list position.
                        if (isCurrentlySelected && shouldBeMultiSelection) {
                            // Multi-selection mode (checkbox style)
                            trackIndices.remove(Integer.valueOf(trackIndex));
                            if (trackIndices.isEmpty()) {
                                trackSelectionView.u.remove(group);
                            } else {
                                TrackOverride newOverride = new TrackOverride(group, trackIndices);
                                trackSelectionView.u.put(group, newOverride);
                            }
                        } else  if (!isCurrentlySelected) {
                            TrackOverride newOverride;
                            // An unchecked row is appended in multi-selection, e.g. [0] becomes
                            // [0, 3]; otherwise it replaces the selection with just itself.
                            if (isMultiSelection) {
                                trackIndices.add(trackIndex);
                                newOverride = new TrackOverride(group, trackIndices);
                            } else {
                                newOverride = new TrackOverride(group, java.util.Collections.singletonList(trackIndex));
                            }
                            trackSelectionView.u.put(group, newOverride);
                        }
                    }
                }
                trackSelectionView.a();
                break;
            case 17:
                Sortable sortable=(Sortable)target;
                // The order flips between 1 and 2; any other sortOrder value is left as it is.
                if (sortable.sortOrder == 2) {
                    sortable.applySortOrder(1);
                }else if (sortable.sortOrder == 1) {
                    sortable.applySortOrder(2);
                }
                break;
            case 18:
                // The target must be a ClearTextEndIcon, held here as its TextFieldEndIcon type.
                // The text is cleared in place and the end icon state refreshed to match the empty
                // field.
                TextFieldEndIcon endIconDelegate=(ClearTextEndIcon)target;
                Editable editable = endIconDelegate.inputLayout.getEditText().getText();
                if (editable != null) {
                    editable.clear();
                }

            TextInputLayout layout = endIconDelegate.inputLayout;
                layout.refreshEndIconDrawableState();

                break;
            case 19:
                EndIconHelper endDropdownHelper=(EndIconHelper)target;
                // The helper's edit text must be an AutoCompleteTextView, or the cast throws.
                EndIconHelper.toggleDropdown(endDropdownHelper, (AutoCompleteTextView)endDropdownHelper.inputLayout.getEditText());
                break;
            case 8:
                break;
            default:
                PasswordToggleHelper passwordToggleHelper=(PasswordToggleHelper)target;
                EditText editText = passwordToggleHelper.inputLayout.getEditText();
                if (editText != null) {
                    // The cursor position is saved before the transformation changes and restored
                    // afterwards, unless there was no selection, which gives a negative value.
                    int selection = editText.getSelectionEnd();
                    // When isPasswordVisible reports true, the transformation is removed and the
                    // text shows plainly; otherwise PasswordTransformationMethod masks it.
                    editText.setTransformationMethod(
                            (PasswordToggleHelper.isPasswordVisible(passwordToggleHelper))
                                    ? null
                                    : PasswordTransformationMethod.getInstance()
                    );

                    if (selection >= 0) {
                        editText.setSelection(selection);
                    }
                    TextInputLayout passwordLayout = passwordToggleHelper.inputLayout;
                    // Refreshing keeps the end icon's drawable state in step with the new
                    // visibility; when there is no edit text, nothing changes.
                    passwordLayout.refreshEndIconDrawableState();
                }
                break;
        }
    }
}
