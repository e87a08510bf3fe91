/*
 * Runs one of many small UI-thread jobs chosen by an integer kind, each casting the shared payload
 * to the owner object that kind expects. The jobs are posted from elsewhere, for example by
 * ArchiveUrlTask, which passes itself as the payload of kind 25. They include clearing PIN fields
 * and busy flags, reapplying immersive mode, ticking a radio player's position label, debounced
 * radio search, restarting SettingActivity or the whole app, focusing a series' last episode and
 * opening the catch-up player. Several kinds only read and write shared static state such as
 * AppConfig and AppUtils.lastStatus.
 */
package app.core;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.torlarex.f2classic.CatchupNewPlayerActivity;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.NsM3u.M3uNormalMoviesActivity;
import com.torlarex.f2classic.NsM3u.M3uNormalTvPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uNormalTvSeriesActivity;
import com.torlarex.f2classic.NsM3u.M3uPremiumTvPlayerActivity;
import com.torlarex.f2classic.PremiumM3u.PM3uActorDetailActivity;
import com.torlarex.f2classic.RadioMobilePlayerActivity;
import com.torlarex.f2classic.RadioPlayerActivity;
import com.torlarex.f2classic.SettingActivity;
import com.torlarex.f2classic.StalkerTvSeriesDetailActivity;
import com.torlarex.f2classic.TvGuideActivity;
import com.torlarex.f2classic.TvSeriesDetailActivity;
import com.poovam.pinedittextfield.SquarePinField;

public final class DeferredAction implements Runnable {
    /**
     * Its runtime type depends on kind: each case casts it to the owner it expects, so a
     * mismatched kind and payload throws ClassCastException.
     */
    public final Object payload;
    public final int kind;

    public DeferredAction(int action, Object _payload) {
        this.kind = action;
        this.payload = _payload;
    }

    @Override
    public final void run() {
        StalkerTvSeriesDetailActivity stalk;
        int last;
        switch (kind) {
            case 0: {
                ((M3uNormalMoviesActivity)((ItemLongClickListener) payload).target).getClass();
                break;
            } case 1: {
                ((M3uNormalTvPlayerActivity)((ItemLongClickListener) payload).target).actionPending = false;
                break;
            } case 2: {
                ((SquarePinField)((MainController) payload).target).getText().clear();
                break;
            } case 3: {
                // nothing
                break;
            } case 4: {
                ((M3uNormalTvSeriesActivity)((ItemLongClickListener)payload).target).getClass();
                break;
            } case 5: {
                ((M3uPremiumTvPlayerActivity)((ItemLongClickListener)payload).target).actionPending = false;
                break;
            } case 6: {
                ((SquarePinField)((MainController)payload).target).getText().clear();
                break;
            } case 7: {
                try {
                    ((PM3uActorDetailActivity) payload).getClass();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            } case 8: {
                RadioMobilePlayerActivity r8 = (RadioMobilePlayerActivity)((ActivityCallback)payload).activity;

                // Immersive mode is reapplied only on tablets; on other devices this kind does
                // nothing.
                if (r8.isTablet) {
                    HomeActivity.applyImmersiveMode(r8);
                    break;
                }
                break;
            } case 9: {
                try {
                    // Writes the player's current position, in milliseconds, through
                    // ProgressCalculator.formatTime into durationView; this is skipped while no
                    // player exists.
                    if (((RadioMobilePlayerActivity) payload).player != null) {
                        long current = ((RadioMobilePlayerActivity) payload).player.getCurrentPosition();
                        ((RadioMobilePlayerActivity) payload).retryPolicy.getClass();
                        ((RadioMobilePlayerActivity) payload).durationView.setText(ProgressCalculator.formatTime(current));
                    }
                    // Reposts this same runnable after 1000 ms, giving a one-second ticker that
                    // stops once the activity is flagged destroyed. An exception thrown before
                    // this line ends the ticker, because the repost is never reached.
                    if (!((RadioMobilePlayerActivity) payload).isDestroyed) {
                        ((RadioMobilePlayerActivity) payload).handler.postDelayed(this, 1000L);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            } case 10: {
                ((RadioPlayerActivity)((SearchTextWatcher) ((DeferredAction) payload).payload).activity).searchEnabled = true;
                break;
            } case 11: {
                try {
                    // While search is disabled, no query runs now; a kind-10 action wrapping this
                    // one is posted 300 ms later and only sets searchEnabled, without rerunning
                    // the query.
                    if (!((RadioPlayerActivity)((SearchTextWatcher) payload).activity).searchEnabled) {
                        new Handler().postDelayed(new DeferredAction(10, this), 300);
                    } else {
                        ((RadioPlayerActivity)((SearchTextWatcher) payload).activity).searchEnabled = true;
                        // A non-empty query searches the source chosen by AppConfig.portalType:
                        // stalker channels for "stalker" and M3U channels for any other non-null
                        // value. A null portalType skips the search.
                        if (((RadioPlayerActivity)((SearchTextWatcher) payload).activity).searchInput.getText().toString().length() != 0) {
                            RadioPlayerActivity activity = (RadioPlayerActivity)((SearchTextWatcher) payload).activity;
                            String query = ((RadioPlayerActivity)((SearchTextWatcher) payload).activity).searchInput.getText().toString();
                            activity.getClass();
                            try {
                                if (query.length() == 0) {
                                    break;
                                } else {

                                    String mode = AppConfig.portalType;

                                    if (mode != null) {
                                        if (mode.equals("stalker")) {
                                            activity.searchStalkerChannels(query);
                                            break;
                                        } else {
                                            activity.searchM3uChannels(query);
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // An empty query restores the unfiltered lists. Categories are reset
                            // from CategoryRegistry.radioCategories or AppData.items, channels are
                            // reloaded for AppConfig.selectedCategory, and each adapter is
                            // notified so its list redraws.
                            try {
                                String mode2 = AppConfig.portalType;

                                if (mode2 != null) {
                                    if (mode2.equals("stalker")) {
                                        ((RadioPlayerActivity) ((SearchTextWatcher) payload).activity).stalkerCategories.clear();
                                        ((RadioPlayerActivity) ((SearchTextWatcher) payload).activity).stalkerCategories.addAll(CategoryRegistry.radioCategories);
                                        ((RadioPlayerActivity) ((SearchTextWatcher) payload).activity).stalkerCategoryAdapter.notifyDataSetChanged();
                                        ((RadioPlayerActivity) ((SearchTextWatcher) payload).activity).stalkerChannels.clear();
                                        ((RadioPlayerActivity) ((SearchTextWatcher) payload).activity).stalkerChannels.addAll(((RadioPlayerActivity) ((SearchTextWatcher) payload).activity).stalkerChannelSource.channelsForCategory(AppConfig.selectedCategory));
                                        ((RadioPlayerActivity) ((SearchTextWatcher) payload).activity).stalkerChannelAdapter.notifyDataSetChanged();
                                    } else {
                                        ((RadioPlayerActivity) ((SearchTextWatcher) payload).activity).m3uCategories.clear();
                                        ((RadioPlayerActivity) ((SearchTextWatcher) payload).activity).m3uCategories.addAll(AppData.items);
                                        ((RadioPlayerActivity) ((SearchTextWatcher) payload).activity).m3uCategoryAdapter.notifyDataSetChanged();
                                        ((RadioPlayerActivity) ((SearchTextWatcher) payload).activity).m3uChannels.clear();
                                        ((RadioPlayerActivity) ((SearchTextWatcher) payload).activity).m3uChannels.addAll(((RadioPlayerActivity) ((SearchTextWatcher) payload).activity).m3uChannelSource.channelsForCategory(AppConfig.selectedCategory));
                                        ((RadioPlayerActivity) ((SearchTextWatcher) payload).activity).m3uChannelAdapter.notifyDataSetChanged();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            } case 12: {
                ((ResetCallback)payload).target.busy = false;
                break;
            } case 13: {
                ((ResetCallback)payload).target.busy = false;
                break;
            } case 14: {
                RadioPlayerActivity a5 = (RadioPlayerActivity)((ActivityCallback)payload).activity;

                // Immersive mode is reapplied only when the activity has it enabled.
                if (a5.immersiveEnabled) {
                    HomeActivity.applyImmersiveMode(a5);
                }
                break;
            } case 15: {
                // The resolved response is played only when the last portal request left
                // AppUtils.lastStatus at 0; any other status drops it.
                if (AppUtils.lastStatus != 0) {
                    ((RadioPlayerActivity)((LinkResolver)payload).owner).getClass();
                    break;
                } else {
                    ((RadioPlayerActivity)((LinkResolver)payload).owner).playStation((String)((LinkResolver)payload).response);
                    break;
                }
            } case 16: {
                LanguageSelection info = (LanguageSelection)payload;
                // Restarts SettingActivity with the chosen language position as an extra. The
                // current instance is finished, and 0, 0 is passed so the swap has no transition
                // animation.
                Intent intent = new Intent((SettingActivity)info.activity, SettingActivity.class);
                intent.putExtra("langListPosition", info.position);
                Object target = info.activity;
                ((SettingActivity)target).startActivity(intent);
                ((SettingActivity)target).finish();
                ((SettingActivity)target).overridePendingTransition(0, 0);
                break;
            } case 17: {
                try {
                    // Relaunches the app: makeRestartActivityTask builds an intent that starts the
                    // launcher activity in a cleared task, then the process exits with status 0.
                    // If the package has no launch intent, getComponent throws on the null intent,
                    // the exception is printed and nothing restarts.
                    Context context = ((RestartCallback)payload).context.getApplicationContext();
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    ComponentName comp = intent.getComponent();
                    intent = Intent.makeRestartActivityTask(comp);
                    context.startActivity(intent);
                    Runtime.getRuntime().exit(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            } case 18: {
                try {
                    // Identical to kind 17.
                    Context context = ((RestartCallback)payload).context.getApplicationContext();
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    ComponentName comp = intent.getComponent();
                    intent = Intent.makeRestartActivityTask(comp);
                    context.startActivity(intent);
                    Runtime.getRuntime().exit(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            } case 19: {
                ((SettingsCallback)payload).activity.showProgress(false);
                break;
            } case 20: {
                // Dismisses the dialog kept in the MainController's holder; a null holder is
                // skipped.
                Dialog dialog = (Dialog) ((MainController) payload).holder;

                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            } case 21: {
                // Kinds 21 and 22 both clear the shared AppConfig.requestPending flag.
                AppConfig.requestPending = false;
                break;
            } case 22: {
                AppConfig.requestPending = false;
                break;
            } case 23: {
                HomeActivity.applyImmersiveMode((StalkerTvSeriesDetailActivity) ((ActivityCallback) payload).activity);
                break;
            } case 24: {
                // With a recorded last episode, the list selects that episode's position in the
                // activity's episodes list and takes focus. With none recorded, it selects the
                // first row and does not request focus.
                if (StalkerTvSeriesDetailActivity.lastEpisode != null && !StalkerTvSeriesDetailActivity.lastEpisode.isEmpty()) {
                    Log.d("MoviesVivaDramaDetailAc", "lastEpisode: " + StalkerTvSeriesDetailActivity.lastEpisode);
                    last = ((StalkerTvSeriesDetailActivity) ((EpisodeSelection) payload).activity).episodes.indexOf(StalkerTvSeriesDetailActivity.lastEpisode);
                    LogHelper.debug("lastEpisodeIndex: ", last, "MoviesVivaDramaDetailAc");
                    stalk = (StalkerTvSeriesDetailActivity) ((EpisodeSelection) payload).activity;
                    stalk.episodeListView.setSelection(last);
                    stalk.episodeListView.requestFocus();
                    break;
                } else {
                    stalk = (StalkerTvSeriesDetailActivity) ((EpisodeSelection) payload).activity;
                    stalk.episodeListView.setSelection(0);
                    break;
                }
            } case 25: {
                TvGuideActivity tvgActivity = (TvGuideActivity)((ArchiveUrlTask) payload).activity;
                String archiveUrl = ((ArchiveUrlTask) payload).archiveUrl;
                tvgActivity.getClass();
                String name = ((ArchiveUrlTask) payload)._name;
                // The title joins the program name, date and time with no separator; for example,
                // a name "News", a date string D and a time string T give "NewsDT".
                StringBuilder sb = new StringBuilder();
                sb.append(name);
                sb.append(tvgActivity.selectedProgramDate);
                sb.append(tvgActivity.selectedProgramTime);
                String title = sb.toString();
                StringBuilder sb2 = new StringBuilder();
                sb2.append("openPlayer: ");
                sb2.append(title);
                Log.d("TvGuideActivity", sb2.toString());
                // Opens the catch-up player with the link resolved by ArchiveUrlTask, so the url
                // extra is an empty string when authentication failed there. The bare name also
                // goes as orgName, together with the guide's selected time and duration.
                Intent intent = new Intent(tvgActivity, CatchupNewPlayerActivity.class);
                intent.putExtra("url", archiveUrl);
                intent.putExtra("description", ((ArchiveUrlTask) payload).chDescription);
                intent.putExtra("logo", ((ArchiveUrlTask) payload).logoURL);
                intent.putExtra("name", title);
                intent.putExtra("orgName", name);
                intent.putExtra("vodOrSeries", "vod");
                intent.putExtra("chNumberIs", tvgActivity.channelNumber);
                intent.putExtra("chNameIs", tvgActivity.channelName);
                intent.putExtra("chCategory", tvgActivity.channelCategory);
                intent.putExtra("selProgramTime", tvgActivity.selectedProgramTime);
                intent.putExtra("selProgramDuration", tvgActivity.selectedProgramDuration);
                tvgActivity.startActivity(intent);
                break;
            } case 26 : {
            ((TvGuideActivity)((DetailsFetchTask) payload).target).ready = true;
            break;
        } case 27: {
            try {
                ((TvSeriesDetailActivity) payload).contentLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        } case 28: {
            HomeActivity.applyImmersiveMode((TvSeriesDetailActivity)((ActivityCallback) payload).activity);
            break;
        } default: {
            ((SquarePinField)((MainController)payload).target).getText().clear();
            break;
        }
        }
    }
}
