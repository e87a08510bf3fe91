/*
 * Lets one object serve as any of several callback interfaces, with the int kind and the Object
 * target fixed at construction and never changed. Methods that switch on kind (invoke, get,
 * onItemClick) pick a cast for target and an action from it. The remaining methods ignore kind and
 * cast target straight to the one type they expect, so a holder handed to one of those interfaces
 * must have been built with a matching target, or the call throws ClassCastException. Most of the
 * code is onItemClick: settings lists write the clicked entry into SharedPreferences and refresh
 * their adapter, while the default kind routes home-menu clicks to screens.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.CUPSMwax43;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.NsM3u.M3uNormalMoviesActivity;
import com.torlarex.f2classic.NsM3u.M3uNormalTvSeriesActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.RadioMobilePlayerActivity;
import com.torlarex.f2classic.RadioPlayerActivity;
import com.torlarex.f2classic.SettingActivity;
import com.torlarex.f2classic.TvSeriesGridActivity;
import com.polyak.iconswitch.IconSwitch;

import java.util.List;
import java.util.Vector;

// One holder for several callbacks; the kind selects how the target is used.
public final class DispatchHolder implements Supplier, OnItemClickListener, ListenerEvent,
        ErrorCallback, TimestampConverter, ScoreProvider, SampleRegistry {

    /**
     * Each method reuses the same kind numbers with its own meaning. Kind 1 is a provider in get()
     * but a language list in onItemClick().
     */
    public final int kind;
    /**
     * Cast anew on every call, so a later change to fields of the object it points to is visible
     * to the next call. Its runtime type must suit both the kind and the method through which the
     * holder is used.
     */
    public final Object target;

    /**
     * Stores both values without checking that target fits kind; a mismatch shows up only as a
     * ClassCastException when a method is called.
     */
    public DispatchHolder(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 12 to 17 each pick one PlayerListener method. Every other kind, including 0 to 11 used
     * elsewhere, falls to the default and needs a VideoDimensions target. The listener is always
     * cast to PlayerListener, so any other listener type throws.
     */
    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 12: {
                ((PlayerListener) listener).onParameterStateChanged(((PlaybackParameters) this.target));
                break;
            }
            case 13: {
                ((PlayerListener) listener).onParameterStateChanged(((MediaPlayerWrapper) this.target).playbackParameters);
                break;
            }
            case 14: {
                ((PlayerListener) listener).onEventStream(((EventStream) this.target));
                break;
            }
            case 15: {
                ((PlayerListener) listener).onItemsChanged(((List) this.target));
                break;
            }
            case 16: {
                ((PlayerListener) listener).onDeviceStateChanged(((DeviceState) this.target));
                break;
            }
            case 17: {
                ((PlayerListener) listener).onAudioSettingsChanged(((AudioSettings) this.target));
                break;
            }
            default: {
                ((PlayerListener) listener).onVideoDimensionsChanged(((VideoDimensions) this.target));
                break;
            }
        }
    }

    /**
     * Turns a time in microseconds into a sample index for the ChunkTimingInfo target, then clamps
     * it to the valid index range.
     */
    @Override
    public long adjustTimestamp(long timeUs) {
        ChunkTimingInfo timing = (ChunkTimingInfo) this.target;
        // Multiplying before dividing keeps sub-second precision. Example: timeUs 2,500,000 at
        // sampleRate 44,100 gives 110,250,000,000 / 1,000,000 = 110,250, then bounded to 0 through
        // totalSamples - 1.
        return BuildInfo.constrain(timeUs * timing.sampleRate / 1000000L, 0L, timing.totalSamples - 1L);
    }

    /**
     * Ignores kind; the stored exception is passed unchanged to the receiver, which must be an
     * ErrorReceiver.
     */
    @Override
    public void consume(Object receiver) {
        Exception error = (Exception) this.target;
        ((ErrorReceiver) receiver).onError(error);
    }

    /**
     * Kinds 0 to 2 return target itself; the casts only check its type, and the wrong type throws
     * ClassCastException. Any other kind returns the instance field of a ComponentHolder, read at
     * call time.
     */
    @Override
    public Object get() {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 0: {
                return ((ItemHost) target);
            }
            case 1: {
                return ((LoadControl) target);
            }
            case 2: {
                return ((SelectorProvider) target);
            }
            default: {
                return ((ComponentHolder) target).instance;
            }
        }
    }

    /**
     * Kinds 1 to 10 handle rows of settings lists, and every other kind treats target as a
     * HomeActivity menu. Each branch catches Exception and only prints it, so an out-of-range
     * position, a missing view or a failed cast leaves the click without effect rather than
     * crashing the app.
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, int position, View view) {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
            // The steps run in order: save the language code, apply the locale, redraw the list,
            // schedule a delayed task, tell the SettingActivity, then call the fragment's
            // applyLanguage with the same code.
            case 1: {
                FavoriteStore fragment = (FavoriteStore) target;
                Vector dataList = fragment.items;
                // A null list skips the whole branch, exceptions included, since the try sits
                // inside this check.
                if (dataList != null) {
                    try {
                        // An empty list ignores clicks. A position past the end throws inside the
                        // try and is caught before anything is written.
                        if (!dataList.isEmpty()) {
                            fragment.setSelectedPosition(position);
                            SharedPreferences.Editor editor = fragment.getHostActivity()
                                    .getSharedPreferences("f2languagepref", Context.MODE_PRIVATE).edit();
                            // Stores the code of the clicked LanguageItem; the same element is
                            // read again for the locale and for applyLanguage.
                            editor.putString("f2languageis", ((LanguageItem) dataList.get(position)).code);
                            editor.apply();
                            // The Resources returned here are not kept; the call is made for the
                            // locale change it performs.
                            Checks.applyLocale(fragment.getHostActivity(), ((LanguageItem) dataList.get(position)).code)
                                    .getResources();
                            fragment.adapter.refresh();
                            // The no-argument Handler posts to the looper of the thread handling
                            // the click, so DelayedTask kind 15 runs about 1.1 seconds later on
                            // that thread.
                            new Handler().postDelayed(new DelayedTask(15, fragment), 1100L);

                            if ((SettingActivity) fragment.getHostActivity() != null) {
                                ((SettingActivity) fragment.getHostActivity()).onLanguageChanged(position);
                            }

                            fragment.applyLanguage(((LanguageItem) dataList.get(position)).code);
                        }
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 2: {
                // Same pattern as the language list, except the stored value is the clicked string
                // itself and no locale or activity is touched.
                ScreenSizeSettingsFragment fragment = (ScreenSizeSettingsFragment) target;
                Vector dataValues = fragment.items;
                if (dataValues != null) {
                    try {
                        if (!dataValues.isEmpty()) {
                            SharedPreferences.Editor editor = fragment.getHostActivity()
                                    .getSharedPreferences("ScreenSizesPref", Context.MODE_PRIVATE).edit();
                            editor.putString("selectedScreenSize", (String) dataValues.get(position));
                            editor.apply();
                            fragment.adapter.refresh();
                        }
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 3: {
                // Same pattern as the screen-size list, writing the clicked track language to its
                // own preferences file.
                AudioTrackSettingsFragment fragment = (AudioTrackSettingsFragment) target;
                Vector trackLanguages = fragment.items;
                if (trackLanguages != null) {
                    try {
                        if (!trackLanguages.isEmpty()) {
                            SharedPreferences.Editor editor = fragment.getHostActivity()
                                    .getSharedPreferences("AudioTrackPref", Context.MODE_PRIVATE).edit();
                            editor.putString("selectedTrackLanguage", (String) trackLanguages.get(position));
                            editor.apply();
                            fragment.adapter.refresh();
                        }
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 4: {
                // Saves the clicked label under one key and, when the label is known, its length
                // in milliseconds under a second key.
                BannerTimeFragment fragment = (BannerTimeFragment) target;
                Vector timeList = fragment.options;
                if (timeList != null) {
                    try {
                        if (!timeList.isEmpty()) {
                            Context context = fragment.getHostActivity();
                            SharedPreferences.Editor editor = context.getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit();
                            // The label is stored before matching, so it is saved even when no
                            // millisecond value is found.
                            String timeStr = (String)timeList.get(position);
                            editor.putString("Banner_Time_Pref_Name", timeStr);
                            String time1 = (String)timeList.get(position);
                            // Labels "1 Second" through "9 Second" map to 1000 through 9000, e.g.
                            // "4 Second" gives 4000. Any other label writes no millisecond value,
                            // so the earlier stored one stays in effect.
                            String time1_string = "1 Second";
                            if(time1.equals(time1_string)) {
                                editor.putLong("Banner_Time_Pref_IN_MSEC", 1000);
                            }
                            else {
                                time1 = (String)timeList.get(position);
                                time1_string = "2 Second";

                                if(time1.equals(time1_string)) {
                                    editor.putLong("Banner_Time_Pref_IN_MSEC", 2000);
                                }
                                else {
                                    time1 = (String)timeList.get(position);
                                    time1_string = "3 Second";

                                    if(time1.equals(time1_string)) {
                                        editor.putLong("Banner_Time_Pref_IN_MSEC", 3000);
                                    }
                                    else {
                                        time1 = (String)timeList.get(position);
                                        time1_string = "4 Second";

                                        if(time1.equals(time1_string)) {
                                            editor.putLong("Banner_Time_Pref_IN_MSEC", 4000);
                                        }
                                        else {
                                            time1 = (String)timeList.get(position);
                                            time1_string = "5 Second";

                                            if(time1.equals(time1_string)) {
                                                editor.putLong("Banner_Time_Pref_IN_MSEC", 5000);
                                            }
                                            else {
                                                time1 = (String)timeList.get(position);
                                                time1_string = "6 Second";

                                                if(time1.equals(time1_string)) {
                                                    editor.putLong("Banner_Time_Pref_IN_MSEC", 6000);
                                                }
                                                else {
                                                    time1 = (String)timeList.get(position);
                                                    time1_string = "7 Second";

                                                    if(time1.equals(time1_string)) {
                                                        editor.putLong("Banner_Time_Pref_IN_MSEC", 7000);
                                                    }
                                                    else {
                                                        time1 = (String)timeList.get(position);
                                                        time1_string = "8 Second";

                                                        if(time1.equals(time1_string)) {
                                                            editor.putLong("Banner_Time_Pref_IN_MSEC", 8000);
                                                        }
                                                        else {
                                                            time1 = (String)timeList.get(position);
                                                            time1_string = "9 Second";

                                                            if(time1.equals(time1_string)) {
                                                                editor.putLong("Banner_Time_Pref_IN_MSEC", 9000);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // apply() runs whether or not a label matched, so the name key is
                            // always saved.
                            editor.apply();
                            fragment.adapter.refresh();
                        }
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 5: {
                // Each row toggles one boolean flag. The switch in the clicked row is flipped, and
                // the new side decides the value stored: RIGHT means true, LEFT means false.
                GeneralUtilitiesFragment fragment = (GeneralUtilitiesFragment) target;
                try {
                    // Every position reads the switch from the clicked row view. A row without
                    // R.id.switch_button gives null, and the NullPointerException lands in the
                    // catch below.
                    if(position == 0) {
                        SharedPreferences.Editor editor = fragment.getHostActivity()
                                .getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit();
                        IconSwitch iconSwitch = (IconSwitch) view.findViewById(R.id.switch_button);

                        // Example: a switch on LEFT is moved to RIGHT and RUNTIME_MOVIES becomes
                        // true; a second click moves it back and stores false.
                        if(iconSwitch.getChecked() != SwitchSide.RIGHT) {
                            iconSwitch.setChecked(SwitchSide.RIGHT);
                            editor.putBoolean("RUNTIME_MOVIES", true);
                        }
                        else {
                            iconSwitch.setChecked(SwitchSide.LEFT);
                            editor.putBoolean("RUNTIME_MOVIES", false);
                        }

                        editor.apply();
                    }
                    else if(position == 1) {
                        SharedPreferences.Editor editor = fragment.getHostActivity()
                                .getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit();
                        IconSwitch iconSwitch = (IconSwitch) view.findViewById(R.id.switch_button);

                        if(iconSwitch.getChecked() != SwitchSide.RIGHT) {
                            iconSwitch.setChecked(SwitchSide.RIGHT);
                            editor.putBoolean("RUNTIME_SERIES", true);
                        }
                        else {
                            iconSwitch.setChecked(SwitchSide.LEFT);
                            editor.putBoolean("RUNTIME_SERIES", false);
                        }

                        editor.apply();
                    }
                    else if(position == 2) {
                        SharedPreferences.Editor editor = fragment.getHostActivity()
                                .getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit();
                        IconSwitch iconSwitch = (IconSwitch) view.findViewById(R.id.switch_button);

                        if(iconSwitch.getChecked() != SwitchSide.RIGHT) {
                            iconSwitch.setChecked(SwitchSide.RIGHT);
                            editor.putBoolean("AUDIO_PASS", true);
                        }
                        else {
                            iconSwitch.setChecked(SwitchSide.LEFT);
                            editor.putBoolean("AUDIO_PASS", false);
                        }

                        editor.apply();
                    }
                    else if(position == 3) {
                        SharedPreferences.Editor editor = fragment.getHostActivity()
                                .getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit();
                        IconSwitch iconSwitch = (IconSwitch) view.findViewById(R.id.switch_button);

                        if(iconSwitch.getChecked() != SwitchSide.RIGHT) {
                            iconSwitch.setChecked(SwitchSide.RIGHT);
                            editor.putBoolean("AUTO_SET_LIVE_TV", true);
                        }
                        else {
                            iconSwitch.setChecked(SwitchSide.LEFT);
                            editor.putBoolean("AUTO_SET_LIVE_TV", false);
                        }

                        editor.apply();
                    }
                    else if(position == 4) {
                        SharedPreferences.Editor editor = fragment.getHostActivity()
                                .getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit();
                        IconSwitch iconSwitch = (IconSwitch) view.findViewById(R.id.switch_button);

                        if(iconSwitch.getChecked() != SwitchSide.RIGHT) {
                            iconSwitch.setChecked(SwitchSide.RIGHT);
                            editor.putBoolean("HW_DECODER_PLAYER", true);
                        }
                        else {
                            iconSwitch.setChecked(SwitchSide.LEFT);
                            editor.putBoolean("HW_DECODER_PLAYER", false);
                        }

                        editor.apply();
                    }
                    else if(position == 5) {
                        SharedPreferences.Editor editor = fragment.getHostActivity()
                                .getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit();
                        IconSwitch iconSwitch = (IconSwitch) view.findViewById(R.id.switch_button);

                        if(iconSwitch.getChecked() != SwitchSide.RIGHT) {
                            iconSwitch.setChecked(SwitchSide.RIGHT);
                            editor.putBoolean("ADVANCE_PURE_STALKER_MODE", true);
                        }
                        else {
                            iconSwitch.setChecked(SwitchSide.LEFT);
                            editor.putBoolean("ADVANCE_PURE_STALKER_MODE", false);
                        }

                        editor.apply();
                    }

                    // Runs for every position, including ones outside 0 to 5 that write nothing,
                    // so the list always redraws after a click.
                    fragment.adapter.refresh();
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 6: {
                // Stores the offset value at the clicked position as an int. The element is
                // auto-unboxed, so a null entry throws and is caught before anything is saved.
                LiveEpgOffsetFragment fragment = (LiveEpgOffsetFragment) target;
                try {
                    Context context = fragment.getHostActivity();
                    SharedPreferences.Editor editor = context.getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit();
                    editor.putInt("EPG_Time_Pref_IN_MSEC", fragment.offsetValues.get(position));
                    editor.apply();
                    // This fragment refreshes through offsetAdapter rather than the adapter field
                    // used by the other lists.
                    fragment.offsetAdapter.refresh();
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 7: {
                // Rows map to seconds by position: 0 gives 9999, 1 gives 1, 2 gives 3, 3 gives
                // 360.
                RetryTimeSettingsFragment fragment = (RetryTimeSettingsFragment) target;
                try {
                    Context context = fragment.getHostActivity();
                    SharedPreferences.Editor editor = context.getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit();

                    if(position == 0) {
                        editor.putInt("Retry_Time_Pref_IN_SEC", 9999);
                    }
                    else if(position == 1) {
                        editor.putInt("Retry_Time_Pref_IN_SEC", 1);
                    }
                    else if(position == 2) {
                        editor.putInt("Retry_Time_Pref_IN_SEC", 3);
                    }
                    else if(position == 3) {
                        editor.putInt("Retry_Time_Pref_IN_SEC", 360);
                    }

                    // For a position above 3 nothing is put, so this applies an empty edit and the
                    // stored value is unchanged.
                    editor.apply();
                    fragment.adapter.refresh();
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 8: {
                // Same toggle pattern as the general utilities list, over fourteen rows, with all
                // flags in the same preferences file. Position 7 alone depends on a system
                // permission.
                SwitchPrefsFragment fragment = (SwitchPrefsFragment) target;
                try {
                    if(position == 0) {
                        SharedPreferences.Editor editor = fragment.getHostActivity()
                                .getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit();
                        IconSwitch iconSwitch = (IconSwitch) view.findViewById(R.id.switch_button);

                        if(iconSwitch.getChecked() != SwitchSide.RIGHT) {
                            iconSwitch.setChecked(SwitchSide.RIGHT);
                            editor.putBoolean("LIVE_VOD_PREF", true);
                        }
                        else {
                            iconSwitch.setChecked(SwitchSide.LEFT);
                            editor.putBoolean("LIVE_VOD_PREF", false);
                        }

                        editor.apply();
                    }
                    else if(position == 1) {
                        SharedPreferences.Editor editor = fragment.getHostActivity()
                                .getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit();
                        IconSwitch iconSwitch = (IconSwitch) view.findViewById(R.id.switch_button);

                        if(iconSwitch.getChecked() != SwitchSide.RIGHT) {
                            iconSwitch.setChecked(SwitchSide.RIGHT);
                            editor.putBoolean("LIVE_LOGO_PREF", true);
                        }
                        else {
                            iconSwitch.setChecked(SwitchSide.LEFT);
                            editor.putBoolean("LIVE_LOGO_PREF", false);
                        }

                        editor.apply();
                    }
                    else if(position == 2) {
                        SharedPreferences.Editor editor = fragment.getHostActivity()
                                .getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit();
                        IconSwitch iconSwitch = (IconSwitch) view.findViewById(R.id.switch_button);

                        if(iconSwitch.getChecked() != SwitchSide.RIGHT) {
                            iconSwitch.setChecked(SwitchSide.RIGHT);
                            editor.putBoolean("M3U8_FORMAT_PREF", true);
                        }
                        else {
                            iconSwitch.setChecked(SwitchSide.LEFT);
                            editor.putBoolean("M3U8_FORMAT_PREF", false);
                        }

                        editor.apply();
                    }
                    else if(position == 3) {
                        SharedPreferences.Editor editor = fragment.getHostActivity()
                                .getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit();
                        IconSwitch iconSwitch = (IconSwitch) view.findViewById(R.id.switch_button);

                        if(iconSwitch.getChecked() != SwitchSide.RIGHT) {
                            iconSwitch.setChecked(SwitchSide.RIGHT);
                            editor.putBoolean("EPISODE_END_PREF", true);
                        }
                        else {
                            iconSwitch.setChecked(SwitchSide.LEFT);
                            editor.putBoolean("EPISODE_END_PREF", false);
                        }

                        editor.apply();
                    }
                    else if(position == 4) {
                        SharedPreferences.Editor editor = fragment.getHostActivity()
                                .getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit();
                        IconSwitch iconSwitch = (IconSwitch) view.findViewById(R.id.switch_button);

                        if(iconSwitch.getChecked() != SwitchSide.RIGHT) {
                            iconSwitch.setChecked(SwitchSide.RIGHT);
                            editor.putBoolean("STREAM_URL_DRILL_PREF", true);
                        }
                        else {
                            iconSwitch.setChecked(SwitchSide.LEFT);
                            editor.putBoolean("STREAM_URL_DRILL_PREF", false);
                        }

                        editor.apply();
                    }
                    else if(position == 5) {
                        SharedPreferences.Editor editor = fragment.getHostActivity()
                                .getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit();
                        IconSwitch iconSwitch = (IconSwitch) view.findViewById(R.id.switch_button);

                        if(iconSwitch.getChecked() != SwitchSide.RIGHT) {
                            iconSwitch.setChecked(SwitchSide.RIGHT);
                            editor.putBoolean("EPG_ON_OFF_PREF", true);
                        }
                        else {
                            iconSwitch.setChecked(SwitchSide.LEFT);
                            editor.putBoolean("EPG_ON_OFF_PREF", false);
                        }

                        editor.apply();
                    }
                    else if(position == 6) {
                        SharedPreferences.Editor editor = fragment.getHostActivity()
                                .getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit();
                        IconSwitch iconSwitch = (IconSwitch) view.findViewById(R.id.switch_button);

                        if(iconSwitch.getChecked() != SwitchSide.RIGHT) {
                            iconSwitch.setChecked(SwitchSide.RIGHT);
                            editor.putBoolean("M3U_Live_STRATEGY_PREF", true);
                        }
                        else {
                            iconSwitch.setChecked(SwitchSide.LEFT);
                            editor.putBoolean("M3U_Live_STRATEGY_PREF", false);
                        }

                        editor.apply();
                    }
                    else if(position == 7) {
                        SharedPreferences.Editor editor = fragment.getHostActivity()
                                .getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit();
                        // Kept in the fragment field rather than a local, so the fragment can
                        // reach this switch after the click.
                        fragment.bootSwitch = (IconSwitch) view.findViewById(R.id.switch_button);

                        // Turning the boot option off needs no permission and is saved at once.
                        if(fragment.bootSwitch.getChecked() == SwitchSide.RIGHT) {
                            fragment.bootSwitch.setChecked(SwitchSide.LEFT);
                            editor.putBoolean("BOOT_SHARED_PREF_KEY", false);
                            editor.apply();
                        }
                        else if(!Settings.canDrawOverlays(fragment.getHostActivity())) {
                            // Ask for the overlay permission first; the setting is not saved yet
                            Log.d("TAG", "onCreateView: here 3..");
                            Intent overlayIntent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                                    Uri.parse("package:" + fragment.getHostActivity().getPackageName()));
                            // Request code 74 marks this request in the fragment's result
                            // callback. Neither the switch nor the preference changes on this
                            // path.
                            fragment.startForResult(overlayIntent, 74);
                        }
                        else {
                            // Permission is already held, so the switch moves to RIGHT and the
                            // flag is saved as true straight away.
                            Log.d("TAG", "onCreateView: here 4..");
                            fragment.bootSwitch.setChecked(SwitchSide.RIGHT);
                            editor.putBoolean("BOOT_SHARED_PREF_KEY", true);
                            editor.apply();
                        }
                    }
                    else if(position == 8) {
                        SharedPreferences.Editor editor = fragment.getHostActivity()
                                .getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit();
                        IconSwitch iconSwitch = (IconSwitch) view.findViewById(R.id.switch_button);

                        if(iconSwitch.getChecked() != SwitchSide.RIGHT) {
                            iconSwitch.setChecked(SwitchSide.RIGHT);
                            editor.putBoolean("LOADER_PREF_KEY", true);
                        }
                        else {
                            iconSwitch.setChecked(SwitchSide.LEFT);
                            editor.putBoolean("LOADER_PREF_KEY", false);
                        }

                        editor.apply();
                    }
                    else if(position == 9) {
                        SharedPreferences.Editor editor = fragment.getHostActivity()
                                .getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit();
                        IconSwitch iconSwitch = (IconSwitch) view.findViewById(R.id.switch_button);

                        if(iconSwitch.getChecked() != SwitchSide.RIGHT) {
                            iconSwitch.setChecked(SwitchSide.RIGHT);
                            editor.putBoolean("IS_REMOTE_NUMERIC_KEYPAD_ENABLED", true);
                        }
                        else {
                            iconSwitch.setChecked(SwitchSide.LEFT);
                            editor.putBoolean("IS_REMOTE_NUMERIC_KEYPAD_ENABLED", false);
                        }

                        editor.apply();
                    }
                    else if(position == 10) {
                        SharedPreferences.Editor editor = fragment.getHostActivity()
                                .getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit();
                        IconSwitch iconSwitch = (IconSwitch) view.findViewById(R.id.switch_button);

                        if(iconSwitch.getChecked() != SwitchSide.RIGHT) {
                            iconSwitch.setChecked(SwitchSide.RIGHT);
                            editor.putBoolean("IS_TEMP_LINK_ON_IN_MODERN", true);
                        }
                        else {
                            iconSwitch.setChecked(SwitchSide.LEFT);
                            editor.putBoolean("IS_TEMP_LINK_ON_IN_MODERN", false);
                        }

                        editor.apply();
                    }
                    else if(position == 11) {
                        SharedPreferences.Editor editor = fragment.getHostActivity()
                                .getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit();
                        IconSwitch iconSwitch = (IconSwitch) view.findViewById(R.id.switch_button);

                        if(iconSwitch.getChecked() != SwitchSide.RIGHT) {
                            iconSwitch.setChecked(SwitchSide.RIGHT);
                            editor.putBoolean("SHOW_ORIGINAL_CH_NUMBER_IN_MODERN", true);
                        }
                        else {
                            iconSwitch.setChecked(SwitchSide.LEFT);
                            editor.putBoolean("SHOW_ORIGINAL_CH_NUMBER_IN_MODERN", false);
                        }

                        editor.apply();
                    }
                    else if(position == 12) {
                        SharedPreferences.Editor editor = fragment.getHostActivity()
                                .getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit();
                        IconSwitch iconSwitch = (IconSwitch) view.findViewById(R.id.switch_button);

                        if(iconSwitch.getChecked() != SwitchSide.RIGHT) {
                            iconSwitch.setChecked(SwitchSide.RIGHT);
                            editor.putBoolean("USE_UTF_8_FORMAT", true);
                        }
                        else {
                            iconSwitch.setChecked(SwitchSide.LEFT);
                            editor.putBoolean("USE_UTF_8_FORMAT", false);
                        }

                        editor.apply();
                    }
                    else if(position == 13) {
                        SharedPreferences.Editor editor = fragment.getHostActivity()
                                .getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit();
                        IconSwitch iconSwitch = (IconSwitch) view.findViewById(R.id.switch_button);

                        if(iconSwitch.getChecked() != SwitchSide.RIGHT) {
                            iconSwitch.setChecked(SwitchSide.RIGHT);
                            editor.putBoolean("USE_GET", true);
                        }
                        else {
                            iconSwitch.setChecked(SwitchSide.LEFT);
                            editor.putBoolean("USE_GET", false);
                        }

                        editor.apply();
                    }

                    // Redraws the list even when the permission screen was opened, so rows reflect
                    // the stored values.
                    fragment.adapter.refresh();
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 9: {
                // Same as the EPG offset list, but the element is cast to Integer before unboxing
                // and the list refreshes through adapter.
                ThresholdSettingsFragment fragment = (ThresholdSettingsFragment) target;
                try {
                    Context context = fragment.getHostActivity();
                    SharedPreferences.Editor editor = context.getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit();
                    editor.putInt("Threshold_Pref_IN_MSEC", (Integer) fragment.items.get(position));
                    editor.apply();
                    fragment.adapter.refresh();
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 10: {
                // Same pattern as the audio track list, storing the clicked subtitle language in
                // its own preferences file.
                SubtitleLanguageFragment fragment = (SubtitleLanguageFragment) target;
                Vector langList = fragment.languages;
                if (langList != null) {
                    try {
                        if (!langList.isEmpty()) {
                            SharedPreferences.Editor editor = fragment.getHostActivity()
                                    .getSharedPreferences("SubtitleTrackPref", Context.MODE_PRIVATE).edit();
                            editor.putString("selectedSubTitleLanguage", (String) langList.get(position));
                            editor.apply();
                            fragment.languageAdapter.refresh();
                        }
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            default: {
                HomeActivity activity = (HomeActivity) target;
                // Recorded before any check, so the selection is kept even when the click only
                // shows a toast or fails.
                activity.selectedSection = position;
                // The home menu repeats every five entries
                int section = position % 5;

                try {
                    // Example: position 7 gives section 2 and opens series, and position 10 gives
                    // section 0 and opens live TV.
                    if(section == 0) {
                        // portalType must be non-null here, or the exception ends up in the catch
                        // below. Non-stalker services open live TV without checking
                        // isServiceActive.
                        if(!AppConstants.portalType.equals("stalker")) {
                            activity.openPlaylistLiveTv();
                            return;
                        }

                        if(HomeActivity.isServiceActive) {
                            activity.openStalkerLiveTv();
                            return;
                        }

                        Toast.makeText(activity, activity.getResources().getString(R.string.looks_service_inactive_or_expired), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if(section == 1) {
                        // Like section 0, this assumes portalType is non-null; a null value is
                        // caught below without opening anything.
                        if(AppConstants.portalType.equals("stalker")) {
                            if(HomeActivity.isServiceActive) {
                                // With no controller the click does nothing and shows no toast.
                                PlaybackController controller = activity.playbackController;
                                if(controller != null) {
                                    Context context = controller.context;
                                    // The intent is built from the controller's context and
                                    // started for a result with request code 0, so that context
                                    // must be an Activity or the cast fails.
                                    Intent stalkerIntent = new Intent(context, MoviesGridActivity.class);
                                    ((Activity) context).startActivityForResult(stalkerIntent, 0);
                                }
                                return;
                            }

                            Toast.makeText(activity, activity.getResources().getString(R.string.looks_service_inactive_or_expired), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // && binds before ||, so this reads as: either value null, or both equal to
                        // the text "null", or the account equals the marker string. Any of these
                        // opens the playlist movies screen.
                        if((AppConfig.username == null || AppConfig.password == null)
                                || AppConfig.username.equals("null") && AppConfig.password.equals("null")
                                || AppConfig.password.equals("zzzIsNotStalzzzPlaylistZzz")) {
                            Intent moviesIntent = new Intent(activity, M3uNormalMoviesActivity.class);
                            // Marks the launch with an extra whose value the movies screen can
                            // read.
                            moviesIntent.putExtra("fromhome", "noitsfromsettings");
                            activity.startActivity(moviesIntent);
                            return;
                        }

                        String serviceUrl = AppConstants.serviceUrl;
                        // With an account set, the service URL decides the path: a non-empty URL
                        // opens movies through the controller, passing whether the TV layout is in
                        // use, and an empty or null URL shows the no-service message.
                        if(serviceUrl != null && !serviceUrl.isEmpty()) {
                            if(HomeActivity.isServiceActive) {
                                PlaybackController controller = activity.playbackController;
                                if(controller != null) {
                                    controller.openMovies(activity.isTvLayout);
                                }
                                return;
                            }

                            Toast.makeText(activity, activity.getResources().getString(R.string.looks_service_inactive_or_expired), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        Toast.makeText(activity, activity.getResources().getString(R.string.looks_no_service_added), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if(section == 2) {
                        // Mirrors section 1, with the series grid, the series playlist screen and
                        // openSeries in place of the movie ones.
                        if(AppConstants.portalType.equals("stalker")) {
                            if(HomeActivity.isServiceActive) {
                                PlaybackController controller = activity.playbackController;
                                if(controller != null) {
                                    Context context = controller.context;
                                    Intent seriesIntent = new Intent(context, TvSeriesGridActivity.class);
                                    ((Activity) context).startActivityForResult(seriesIntent, 0);
                                }
                                return;
                            }

                            Toast.makeText(activity, activity.getResources().getString(R.string.looks_service_inactive_or_expired), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if((AppConfig.username == null || AppConfig.password == null)
                                || AppConfig.username.equals("null") && AppConfig.password.equals("null")
                                || AppConfig.password.equals("zzzIsNotStalzzzPlaylistZzz")) {
                            Intent seriesIntent = new Intent(activity, M3uNormalTvSeriesActivity.class);
                            seriesIntent.putExtra("fromhome", "noitsfromsettings");
                            activity.startActivity(seriesIntent);
                            return;
                        }

                        String serviceUrl = AppConstants.serviceUrl;
                        if(serviceUrl != null && !serviceUrl.isEmpty()) {
                            if(HomeActivity.isServiceActive) {
                                PlaybackController controller = activity.playbackController;
                                if(controller != null) {
                                    controller.openSeries(activity.isTvLayout);
                                }
                                return;
                            }

                            Toast.makeText(activity, activity.getResources().getString(R.string.looks_service_inactive_or_expired), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        Toast.makeText(activity, activity.getResources().getString(R.string.looks_no_service_added), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if(section == 3) {
                        // A TV device or a TV layout both open RadioPlayerActivity; only a non-TV
                        // device in the mobile layout gets the mobile radio player.
                        if(AppConstants.isTv) {
                            Intent radioIntent = new Intent(activity, RadioPlayerActivity.class);
                            activity.startActivity(radioIntent);
                            return;
                        }

                        if(activity.isTvLayout) {
                            Intent pureRadioIntent = new Intent(activity, RadioPlayerActivity.class);
                            activity.startActivity(pureRadioIntent);
                            return;
                        }

                        Intent mobileRadioIntent = new Intent(activity, RadioMobilePlayerActivity.class);
                        activity.startActivity(mobileRadioIntent);
                        return;
                    }

                    // For non-negative positions the remainder is 0 to 4, so this return is
                    // reached only by a negative position: -1 % 5 is -1 in Java.
                    if(section != 4) {
                        return;
                    }

                    // Section 4 opens CUPSMwax43 on a TV device or in the TV layout; otherwise
                    // only a "coming soon" toast is shown.
                    if(AppConstants.isTv) {
                        Intent sectionIntent = new Intent(activity, CUPSMwax43.class);
                        activity.startActivity(sectionIntent);
                        return;
                    }

                    if(!activity.isTvLayout) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.coming_soon_text), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Intent sectionIntent = new Intent(activity, CUPSMwax43.class);
                    activity.startActivity(sectionIntent);
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * Ignores kind. The source is cast to TrackSample and handled as a RetainableSample.
     */
    @Override
    public void register(ChunkSource source) {
        TrackRenderer renderer = (TrackRenderer) this.target;
        RetainableSample sample = (TrackSample) source;
        // retain() is called before the sample joins renderer.samples, so each entry in that list
        // has gone through retain once.
        sample.retain();
        renderer.samples.add(sample);
    }

    /**
     * Not part of any interface here; sets refreshPeriodNs and releaseOffsetNs on the
     * VideoFrameReleaseHelper target from the display's refresh rate.
     */
    public void updateRefreshRate(Display display) {
        VideoFrameReleaseHelper helper = (VideoFrameReleaseHelper) this.target;
        long releaseOffset;

        if(display != null) {
            // Example at 60 Hz: 1e9 / 60 is about 16,666,666.7, truncated to 16,666,666 ns. A
            // refresh rate of 0 gives infinity, which the long cast turns into Long.MAX_VALUE.
            helper.refreshPeriodNs = (long) (1E09 / display.getRefreshRate());
            // The offset is 80 percent of the period, using integer math: 16,666,666 * 80 / 100 =
            // 13,333,332 ns.
            releaseOffset = helper.refreshPeriodNs * 80L / 100L;
        } else {
            AppLog.warn("VideoFrameReleaseHelper",
                    "Unable to query display refresh rate");
            // With no display, both fields get the same fixed negative value instead of a measured
            // period.
            releaseOffset = -9223372036854775807L;
            helper.refreshPeriodNs = -9223372036854775807L;
        }
        // Assigned after both branches so one write covers the measured and the fallback case.
        helper.releaseOffsetNs = releaseOffset;
    }

    /**
     * Returns 1 only when the candidate's type matches the format's sampleType or its alternative
     * type and the candidate supports the format; otherwise 0.
     */
    @Override
    public int score(Object item) {
        LoadListener format = (LoadListener) this.target;
        SearchResultItem candidate = (SearchResultItem) item;
        String sampleType = format.sampleType;
        String type = candidate.type;
        // equals is called on candidate.type, so that field must be non-null; sampleType and the
        // alternative type may be null and simply fail to match.
        boolean typeMatches = type.equals(sampleType) || type.equals(SearchPatterns.alternativeType(format));
        // && short-circuits, so supports() is called only when the type already matches.
        return typeMatches && candidate.supports(format, false) ? 1 : 0;
    }
}
