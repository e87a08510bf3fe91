/*
 * Builds and shows a popup action menu for one of four video screens in a multiscreen player
 * activity, choosing the screen by the action code given at construction. On a click, a
 * full-screen activity only leaves full screen. Otherwise the shared items list is cleared and
 * filled with labels that depend on whether the other three players are null and on the activity's
 * two enlarge-state strings. The pause label is swapped for play when the player will not resume
 * by itself. The list is then bound to a MenuAdapter and a DialogItemClickListener that gets a
 * per-screen code (7 to 10), this listener and the dialog.
 */
package app.core;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.torlarex.f2classic.M3uNsMultiscreenActivity;
import com.torlarex.f2classic.R;

import java.util.ArrayList;

/**
 * One instance serves one screen's menu button; the four cases of onClick differ only in which
 * players, enlarge-state strings, sizes and listener code they use.
 */
public final class MultiscreenMenuClickListener implements View.OnClickListener {

    /**
     * Values 0, 1 and 2 select the first, second and third screen; any other value, not only 3,
     * falls to the default case and is treated as the fourth screen.
     */
    public final int action;
    public final M3uNsMultiscreenActivity activity;
    /**
     * Raw list owned by the caller and mutated on every click: it is cleared, refilled and then
     * handed, not copied, to the MenuAdapter. Anything else holding this list sees the latest
     * menu's labels.
     */
    public final ArrayList items;

    /**
     * The constructor only stores its arguments; nothing is built or checked until a click
     * arrives.
     */
    public MultiscreenMenuClickListener(M3uNsMultiscreenActivity activity, ArrayList items, int i) {
        this.action = i;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(View v) {
        View menuView;
        Dialog menuDialog;
        ListView lvOptions;
        DisplayMetrics metrics;
        RelativeLayout.LayoutParams layoutParams;
        switch (action) {
            case 0:
                // The full-screen check comes before any list or dialog work, so while full screen
                // a tap only calls exitFullScreen and no menu appears.
                if (activity.isFullScreen) {
                    activity.exitFullScreen();
                    return;
                }
                // Clearing first matters because the same list is reused on every click; without
                // it the labels of earlier menus would pile up in front of the new ones.
                items.clear();
                menuDialog = new Dialog(activity);
                menuDialog.setCancelable(true);
                // The same TV flag also picks the row layout and the pixel sizes further down, so
                // the TV and phone layouts stay paired with their own dimensions.
                menuView = LayoutInflater.from(activity).inflate(AppConfig.isTv ? R.layout.multiscreenpopupmenulayout_tv : R.layout.multiscreenpopupmenulayout, null);
                menuDialog.setContentView(menuView);
                // ColorDrawable(0) is a fully transparent colour, so the dialog window draws no
                // frame of its own behind the inflated layout.
                menuDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // These six labels stay as the menu when none of the three branches below matches,
                // for example when other players exist but neither enlarge-state string matches
                // the tests; the list view then keeps the height from its layout.
                items.add(activity.getResources().getString(R.string.add_screen_ms));
                items.add(activity.getResources().getString(R.string.full_screen_ms));
                items.add(activity.getResources().getString(R.string.pause_ms));
                items.add(activity.getResources().getString(R.string.enlarge_screen));
                items.add(activity.getResources().getString(R.string.change_channel));
                items.add(activity.getResources().getString(R.string.remove_screen));
                // Both inflated layouts must hold a ListView with the id options_list, or the cast
                // or later calls fail.
                lvOptions = (ListView) menuView.findViewById(R.id.options_list);
                metrics = activity.displayMetrics;
                // When the other three players are all null this screen is the only one, so the
                // list is rebuilt as five labels with the enlarge option left out.
                if (activity.secondPlayer == null && activity.thirdPlayer == null && activity.fourthPlayer == null) {
                    // Only this screen is playing, so it cannot be enlarged
                    items.clear();
                    items.add(activity.getResources().getString(R.string.add_screen_ms));
                    items.add(activity.getResources().getString(R.string.full_screen_ms));
                    items.add(activity.getResources().getString(R.string.pause_ms));
                    items.add(activity.getResources().getString(R.string.change_channel));
                    items.add(activity.getResources().getString(R.string.remove_screen));
                    activity.getWindow().getAttributes().x = 0;
                    layoutParams = (RelativeLayout.LayoutParams) lvOptions.getLayoutParams();
                    if (AppConfig.isTv) {
                        // Offsets scale with screen density and are truncated by the int cast: at
                        // density 1.5, -65 times 1.5 is -97.5, which becomes -97 pixels. Gravity 1
                        // is Gravity.CENTER_HORIZONTAL.
                        menuDialog.getWindow().getAttributes().y = (int) (metrics.density * -65.0f);
                        menuDialog.getWindow().getAttributes().gravity = 1;
                        // The height is a dp value turned into pixels: at density 2.0 the TV list
                        // is 450 pixels tall and the phone list below is 600.
                        layoutParams.height = (int) (metrics.density * 225.0f);
                    } else {
                        menuDialog.getWindow().getAttributes().y = (int) (metrics.density * -70.0f);
                        menuDialog.getWindow().getAttributes().gravity = 1;
                        layoutParams.height = (int) (metrics.density * 300.0f);
                    }
                    lvOptions.setLayoutParams(layoutParams);
                } else if ((activity.primaryEnlargeState != null && activity.primaryEnlargeState.equalsIgnoreCase(activity.getResources().getString(R.string.enlarge_screen_first))) || (activity.secondaryEnlargeState != null && activity.secondaryEnlargeState.equalsIgnoreCase(activity.getResources().getString(R.string.enlarge_screen_first)))) {
                    // This screen is enlarged
                    items.clear();
                    // The exact, case-insensitive match against this screen's enlarge string runs
                    // before the looser contains test, so a state value that would pass both still
                    // gets the reduce option.
                    items.add(activity.getResources().getString(R.string.full_screen_ms));
                    items.add(activity.getResources().getString(R.string.pause_ms));
                    items.add(activity.getResources().getString(R.string.reduce_screen));
                    // The helper gets the change_channel string id, the list and the list view,
                    // and what it returns is cast to RelativeLayout.LayoutParams, whose height is
                    // then overwritten below.
                    layoutParams = (RelativeLayout.LayoutParams) PopupLayoutHelper.addItemAndGetLayoutParams(activity.getResources(), R.string.change_channel, items, lvOptions);
                    if (AppConfig.isTv) {
                        // At density 2.0 this gives 376 pixels on TV and 500 on a phone.
                        layoutParams.height = (int) (metrics.density * 188.0f);
                    } else {
                        layoutParams.height = (int) (metrics.density * 250.0f);
                    }
                    lvOptions.setLayoutParams(layoutParams);
                } else if ((activity.primaryEnlargeState != null && activity.primaryEnlargeState.contains(activity.getResources().getString(R.string.enlarge_screen))) || (activity.secondaryEnlargeState != null && activity.secondaryEnlargeState.contains(activity.getResources().getString(R.string.enlarge_screen)))) {
                    // Some screen is enlarged
                    items.clear();
                    // Another screen is enlarged, so this menu offers enlarge instead of reduce
                    // and leaves out the add and remove options.
                    items.add(activity.getResources().getString(R.string.full_screen_ms));
                    items.add(activity.getResources().getString(R.string.pause_ms));
                    items.add(activity.getResources().getString(R.string.enlarge_screen));
                    layoutParams = (RelativeLayout.LayoutParams) PopupLayoutHelper.addItemAndGetLayoutParams(activity.getResources(), R.string.change_channel, items, lvOptions);
                    if (AppConfig.isTv) {
                        layoutParams.height = (int) (metrics.density * 188.0f);
                    } else {
                        layoutParams.height = (int) (metrics.density * 250.0f);
                    }
                    lvOptions.setLayoutParams(layoutParams);
                }
                // Requires firstPlayer to be non-null; a null here throws NullPointerException.
                // Retry is appended last, after every other label, only when the player reports an
                // error and its playback state equals 1.
                if (activity.firstPlayer.getPlayerError() != null && activity.firstPlayer.getPlaybackState() == 1) {
                    items.add(activity.getResources().getString(R.string.retry));
                }
                // The swap keeps the label's position in the list. Example: a phone with two
                // screens, no enlarge state and the first player paused gives add, full screen,
                // play, enlarge, change channel, remove.
                if (activity.firstPlayer.getPlayWhenReady()) {
                    // The list is always built with the pause label, so this branch changes
                    // something only if the list somehow already holds the play label.
                    if (items.contains(activity.getResources().getString(R.string.play_ms))) {
                        items.set(items.indexOf(activity.getResources().getString(R.string.play_ms)), activity.getResources().getString(R.string.pause_ms));
                    }
                } else if (items.contains(activity.getResources().getString(R.string.pause_ms))) {
                    items.set(items.indexOf(activity.getResources().getString(R.string.pause_ms)), activity.getResources().getString(R.string.play_ms));
                }
                if (AppConfig.isTv) {
                    // The adapter is given the same list object just built, together with a row
                    // layout matching the TV or phone menu layout chosen above.
                    lvOptions.setAdapter(new MenuAdapter(activity, R.layout.multiscreen_popup_menu_layout_tv, items));
                } else {
                    lvOptions.setAdapter(new MenuAdapter(activity, R.layout.multiscreen_popup_menu_layout, items));
                }
                // Selecting row 0 makes the list start at its first entry each time the menu
                // opens.
                lvOptions.setSelection(0);
                // Code 7 marks this as the first screen's menu; the dialog is passed so the item
                // handler can act on it.
                lvOptions.setOnItemClickListener(new DialogItemClickListener(7, this, menuDialog));
                // The dialog is shown only after the list, sizes and click handler are all in
                // place.
                menuDialog.show();
                return;
            // Second screen: the same flow as case 0, but the only-screen test checks the first,
            // third and fourth players, the exact match uses enlarge_screen_second, the play state
            // comes from secondPlayer and the listener code is 8.
            case 1:
                if (activity.isFullScreen) {
                    activity.exitFullScreen();
                    return;
                }
                items.clear();
                menuDialog = new Dialog(activity);
                menuDialog.setCancelable(true);
                menuView = LayoutInflater.from(activity).inflate(AppConfig.isTv ? R.layout.multiscreenpopupmenulayout_tv : R.layout.multiscreenpopupmenulayout, null);
                menuDialog.setContentView(menuView);
                menuDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                items.add(activity.getResources().getString(R.string.add_screen_ms));
                items.add(activity.getResources().getString(R.string.full_screen_ms));
                items.add(activity.getResources().getString(R.string.pause_ms));
                items.add(activity.getResources().getString(R.string.enlarge_screen));
                items.add(activity.getResources().getString(R.string.change_channel));
                items.add(activity.getResources().getString(R.string.remove_screen));
                lvOptions = (ListView) menuView.findViewById(R.id.options_list);
                metrics = activity.displayMetrics;
                if (activity.firstPlayer == null && activity.thirdPlayer == null && activity.fourthPlayer == null) {
                    // Only this screen is playing, so it cannot be enlarged
                    items.clear();
                    items.add(activity.getResources().getString(R.string.add_screen_ms));
                    items.add(activity.getResources().getString(R.string.full_screen_ms));
                    items.add(activity.getResources().getString(R.string.pause_ms));
                    items.add(activity.getResources().getString(R.string.change_channel));
                    items.add(activity.getResources().getString(R.string.remove_screen));
                    activity.getWindow().getAttributes().x = 0;
                    // These y and gravity values are overwritten in both branches just below, so
                    // the values that take effect are the ones set there.
                    menuDialog.getWindow().getAttributes().y = (int) (metrics.density * -70.0f);
                    menuDialog.getWindow().getAttributes().gravity = 1;
                    layoutParams = (RelativeLayout.LayoutParams) lvOptions.getLayoutParams();
                    if (AppConfig.isTv) {
                        menuDialog.getWindow().getAttributes().y = (int) (metrics.density * -65.0f);
                        menuDialog.getWindow().getAttributes().gravity = 1;
                        layoutParams.height = (int) (metrics.density * 225.0f);
                    } else {
                        menuDialog.getWindow().getAttributes().y = (int) (metrics.density * -70.0f);
                        menuDialog.getWindow().getAttributes().gravity = 1;
                        layoutParams.height = (int) (metrics.density * 300.0f);
                    }
                    lvOptions.setLayoutParams(layoutParams);
                } else if ((activity.primaryEnlargeState != null && activity.primaryEnlargeState.equalsIgnoreCase(activity.getResources().getString(R.string.enlarge_screen_second))) || (activity.secondaryEnlargeState != null && activity.secondaryEnlargeState.equalsIgnoreCase(activity.getResources().getString(R.string.enlarge_screen_second)))) {
                    // This screen is enlarged
                    items.clear();
                    // This screen is enlarged: full screen, pause, reduce and then change channel,
                    // with no add or remove.
                    items.add(activity.getResources().getString(R.string.full_screen_ms));
                    items.add(activity.getResources().getString(R.string.pause_ms));
                    items.add(activity.getResources().getString(R.string.reduce_screen));
                    layoutParams = (RelativeLayout.LayoutParams) PopupLayoutHelper.addItemAndGetLayoutParams(activity.getResources(), R.string.change_channel, items, lvOptions);
                    if (AppConfig.isTv) {
                        layoutParams.height = (int) (metrics.density * 188.0f);
                    } else {
                        layoutParams.height = (int) (metrics.density * 250.0f);
                    }
                    lvOptions.setLayoutParams(layoutParams);
                } else if ((activity.primaryEnlargeState != null && activity.primaryEnlargeState.contains(activity.getResources().getString(R.string.enlarge_screen))) || (activity.secondaryEnlargeState != null && activity.secondaryEnlargeState.contains(activity.getResources().getString(R.string.enlarge_screen)))) {
                    // Some screen is enlarged
                    items.clear();
                    // Another screen is enlarged, so enlarge is offered here in place of reduce.
                    items.add(activity.getResources().getString(R.string.full_screen_ms));
                    items.add(activity.getResources().getString(R.string.pause_ms));
                    items.add(activity.getResources().getString(R.string.enlarge_screen));
                    layoutParams = (RelativeLayout.LayoutParams) PopupLayoutHelper.addItemAndGetLayoutParams(activity.getResources(), R.string.change_channel, items, lvOptions);
                    if (AppConfig.isTv) {
                        layoutParams.height = (int) (metrics.density * 188.0f);
                    } else {
                        layoutParams.height = (int) (metrics.density * 250.0f);
                    }
                    lvOptions.setLayoutParams(layoutParams);
                }
                // Requires secondPlayer to be non-null; retry again depends on an error together
                // with playback state 1.
                if (activity.secondPlayer.getPlayerError() != null && activity.secondPlayer.getPlaybackState() == 1) {
                    items.add(activity.getResources().getString(R.string.retry));
                }
                // Same label swap as for the first screen, driven by secondPlayer's
                // play-when-ready flag.
                if (activity.secondPlayer.getPlayWhenReady()) {
                    if (items.contains(activity.getResources().getString(R.string.play_ms))) {
                        items.set(items.indexOf(activity.getResources().getString(R.string.play_ms)), activity.getResources().getString(R.string.pause_ms));
                    }
                } else if (items.contains(activity.getResources().getString(R.string.pause_ms))) {
                    items.set(items.indexOf(activity.getResources().getString(R.string.pause_ms)), activity.getResources().getString(R.string.play_ms));
                }
                if (AppConfig.isTv) {
                    lvOptions.setAdapter(new MenuAdapter(activity, R.layout.multiscreen_popup_menu_layout_tv, items));
                } else {
                    lvOptions.setAdapter(new MenuAdapter(activity, R.layout.multiscreen_popup_menu_layout, items));
                }
                lvOptions.setSelection(0);
                // Code 8 tells the shared item handler that this is the second screen's menu.
                lvOptions.setOnItemClickListener(new DialogItemClickListener(8, this, menuDialog));
                menuDialog.show();
                return;
            // Third screen: the only-screen test checks the first, second and fourth players, the
            // exact match uses enlarge_screen_third, the state comes from thirdPlayer and the
            // listener code is 9.
            case 2:
                if (activity.isFullScreen) {
                    activity.exitFullScreen();
                    return;
                }
                items.clear();
                menuDialog = new Dialog(activity);
                menuDialog.setCancelable(true);
                menuView = LayoutInflater.from(activity).inflate(AppConfig.isTv ? R.layout.multiscreenpopupmenulayout_tv : R.layout.multiscreenpopupmenulayout, null);
                menuDialog.setContentView(menuView);
                menuDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                items.add(activity.getResources().getString(R.string.add_screen_ms));
                items.add(activity.getResources().getString(R.string.full_screen_ms));
                items.add(activity.getResources().getString(R.string.pause_ms));
                items.add(activity.getResources().getString(R.string.enlarge_screen));
                items.add(activity.getResources().getString(R.string.change_channel));
                items.add(activity.getResources().getString(R.string.remove_screen));
                lvOptions = (ListView) menuView.findViewById(R.id.options_list);
                metrics = activity.displayMetrics;
                if (activity.firstPlayer == null && activity.secondPlayer == null && activity.fourthPlayer == null) {
                    // Only this screen is playing, so it cannot be enlarged
                    items.clear();
                    items.add(activity.getResources().getString(R.string.add_screen_ms));
                    items.add(activity.getResources().getString(R.string.full_screen_ms));
                    items.add(activity.getResources().getString(R.string.pause_ms));
                    items.add(activity.getResources().getString(R.string.change_channel));
                    items.add(activity.getResources().getString(R.string.remove_screen));
                    activity.getWindow().getAttributes().x = 0;
                    // Overwritten by the TV and phone branches below, as in case 1.
                    menuDialog.getWindow().getAttributes().y = (int) (metrics.density * -70.0f);
                    menuDialog.getWindow().getAttributes().gravity = 1;
                    layoutParams = (RelativeLayout.LayoutParams) lvOptions.getLayoutParams();
                    if (AppConfig.isTv) {
                        menuDialog.getWindow().getAttributes().y = (int) (metrics.density * -65.0f);
                        menuDialog.getWindow().getAttributes().gravity = 1;
                        layoutParams.height = (int) (metrics.density * 225.0f);
                    } else {
                        menuDialog.getWindow().getAttributes().y = (int) (metrics.density * -70.0f);
                        menuDialog.getWindow().getAttributes().gravity = 1;
                        layoutParams.height = (int) (metrics.density * 300.0f);
                    }
                    lvOptions.setLayoutParams(layoutParams);
                } else if ((activity.primaryEnlargeState != null && activity.primaryEnlargeState.equalsIgnoreCase(activity.getResources().getString(R.string.enlarge_screen_third))) || (activity.secondaryEnlargeState != null && activity.secondaryEnlargeState.equalsIgnoreCase(activity.getResources().getString(R.string.enlarge_screen_third)))) {
                    // This screen is enlarged
                    items.clear();
                    // Reduce appears only when a state string exactly names the third screen.
                    items.add(activity.getResources().getString(R.string.full_screen_ms));
                    items.add(activity.getResources().getString(R.string.pause_ms));
                    items.add(activity.getResources().getString(R.string.reduce_screen));
                    layoutParams = (RelativeLayout.LayoutParams) PopupLayoutHelper.addItemAndGetLayoutParams(activity.getResources(), R.string.change_channel, items, lvOptions);
                    if (AppConfig.isTv) {
                        layoutParams.height = (int) (metrics.density * 188.0f);
                    } else {
                        layoutParams.height = (int) (metrics.density * 250.0f);
                    }
                    lvOptions.setLayoutParams(layoutParams);
                } else if ((activity.primaryEnlargeState != null && activity.primaryEnlargeState.contains(activity.getResources().getString(R.string.enlarge_screen))) || (activity.secondaryEnlargeState != null && activity.secondaryEnlargeState.contains(activity.getResources().getString(R.string.enlarge_screen)))) {
                    // Some screen is enlarged
                    items.clear();
                    // With another screen enlarged, the menu offers enlarge and change channel but
                    // not add or remove.
                    items.add(activity.getResources().getString(R.string.full_screen_ms));
                    items.add(activity.getResources().getString(R.string.pause_ms));
                    items.add(activity.getResources().getString(R.string.enlarge_screen));
                    layoutParams = (RelativeLayout.LayoutParams) PopupLayoutHelper.addItemAndGetLayoutParams(activity.getResources(), R.string.change_channel, items, lvOptions);
                    if (AppConfig.isTv) {
                        layoutParams.height = (int) (metrics.density * 188.0f);
                    } else {
                        layoutParams.height = (int) (metrics.density * 250.0f);
                    }
                    lvOptions.setLayoutParams(layoutParams);
                }
                // Requires thirdPlayer to be non-null.
                if (activity.thirdPlayer.getPlayerError() != null && activity.thirdPlayer.getPlaybackState() == 1) {
                    items.add(activity.getResources().getString(R.string.retry));
                }
                // Paused means the label at the pause position becomes play, so the item handler
                // sees the opposite action.
                if (activity.thirdPlayer.getPlayWhenReady()) {
                    if (items.contains(activity.getResources().getString(R.string.play_ms))) {
                        items.set(items.indexOf(activity.getResources().getString(R.string.play_ms)), activity.getResources().getString(R.string.pause_ms));
                    }
                } else if (items.contains(activity.getResources().getString(R.string.pause_ms))) {
                    items.set(items.indexOf(activity.getResources().getString(R.string.pause_ms)), activity.getResources().getString(R.string.play_ms));
                }
                if (AppConfig.isTv) {
                    lvOptions.setAdapter(new MenuAdapter(activity, R.layout.multiscreen_popup_menu_layout_tv, items));
                } else {
                    lvOptions.setAdapter(new MenuAdapter(activity, R.layout.multiscreen_popup_menu_layout, items));
                }
                lvOptions.setSelection(0);
                // Code 9 marks the third screen's menu.
                lvOptions.setOnItemClickListener(new DialogItemClickListener(9, this, menuDialog));
                menuDialog.show();
                return;
            // Fourth screen, reached by action 3 or any other value outside 0 to 2: the
            // only-screen test checks the first three players, the exact match uses
            // enlarge_screen_fourth, the state comes from fourthPlayer and the listener code is
            // 10.
            default:
                if (activity.isFullScreen) {
                    activity.exitFullScreen();
                    return;
                }
                items.clear();
                menuDialog = new Dialog(activity);
                menuDialog.setCancelable(true);
                menuView = LayoutInflater.from(activity).inflate(AppConfig.isTv ? R.layout.multiscreenpopupmenulayout_tv : R.layout.multiscreenpopupmenulayout, null);
                menuDialog.setContentView(menuView);
                menuDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                items.add(activity.getResources().getString(R.string.add_screen_ms));
                items.add(activity.getResources().getString(R.string.full_screen_ms));
                items.add(activity.getResources().getString(R.string.pause_ms));
                items.add(activity.getResources().getString(R.string.enlarge_screen));
                items.add(activity.getResources().getString(R.string.change_channel));
                items.add(activity.getResources().getString(R.string.remove_screen));
                lvOptions = (ListView) menuView.findViewById(R.id.options_list);
                metrics = activity.displayMetrics;
                if (activity.firstPlayer == null && activity.secondPlayer == null && activity.thirdPlayer == null) {
                    // Only this screen is playing, so it cannot be enlarged
                    items.clear();
                    items.add(activity.getResources().getString(R.string.add_screen_ms));
                    items.add(activity.getResources().getString(R.string.full_screen_ms));
                    items.add(activity.getResources().getString(R.string.pause_ms));
                    items.add(activity.getResources().getString(R.string.change_channel));
                    items.add(activity.getResources().getString(R.string.remove_screen));
                    activity.getWindow().getAttributes().x = 0;
                    // Overwritten by the branches just below, so only the TV or phone values take
                    // effect.
                    menuDialog.getWindow().getAttributes().y = (int) (metrics.density * -70.0f);
                    menuDialog.getWindow().getAttributes().gravity = 1;
                    layoutParams = (RelativeLayout.LayoutParams) lvOptions.getLayoutParams();
                    if (AppConfig.isTv) {
                        menuDialog.getWindow().getAttributes().y = (int) (metrics.density * -65.0f);
                        menuDialog.getWindow().getAttributes().gravity = 1;
                        // The TV height here is 255 dp rather than the 225 used by the other three
                        // screens: at density 2.0 that is 510 pixels instead of 450.
                        layoutParams.height = (int) (metrics.density * 255.0f);
                    } else {
                        menuDialog.getWindow().getAttributes().y = (int) (metrics.density * -70.0f);
                        menuDialog.getWindow().getAttributes().gravity = 1;
                        layoutParams.height = (int) (metrics.density * 300.0f);
                    }
                    lvOptions.setLayoutParams(layoutParams);
                } else if ((activity.primaryEnlargeState != null && activity.primaryEnlargeState.equalsIgnoreCase(activity.getResources().getString(R.string.enlarge_screen_fourth))) || (activity.secondaryEnlargeState != null && activity.secondaryEnlargeState.equalsIgnoreCase(activity.getResources().getString(R.string.enlarge_screen_fourth)))) {
                    // This screen is enlarged
                    items.clear();
                    items.add(activity.getResources().getString(R.string.full_screen_ms));
                    items.add(activity.getResources().getString(R.string.pause_ms));
                    items.add(activity.getResources().getString(R.string.reduce_screen));
                    // This screen is enlarged, so reduce is offered; the helper call matches the
                    // other cases.
                    layoutParams = (RelativeLayout.LayoutParams) PopupLayoutHelper.addItemAndGetLayoutParams(activity.getResources(), R.string.change_channel, items, lvOptions);
                    if (AppConfig.isTv) {
                        // TV heights in this case are 200 dp rather than 188: at density 1.5 that
                        // is 300 pixels instead of 282.
                        layoutParams.height = (int) (metrics.density * 200.0f);
                    } else {
                        layoutParams.height = (int) (metrics.density * 250.0f);
                    }
                    lvOptions.setLayoutParams(layoutParams);
                } else if ((activity.primaryEnlargeState != null && activity.primaryEnlargeState.contains(activity.getResources().getString(R.string.enlarge_screen))) || (activity.secondaryEnlargeState != null && activity.secondaryEnlargeState.contains(activity.getResources().getString(R.string.enlarge_screen)))) {
                    // Some screen is enlarged
                    items.clear();
                    // Another screen is enlarged; the list holds full screen, pause and enlarge,
                    // then change channel from the helper.
                    items.add(activity.getResources().getString(R.string.full_screen_ms));
                    items.add(activity.getResources().getString(R.string.pause_ms));
                    items.add(activity.getResources().getString(R.string.enlarge_screen));
                    layoutParams = (RelativeLayout.LayoutParams) PopupLayoutHelper.addItemAndGetLayoutParams(activity.getResources(), R.string.change_channel, items, lvOptions);
                    if (AppConfig.isTv) {
                        layoutParams.height = (int) (metrics.density * 200.0f);
                    } else {
                        layoutParams.height = (int) (metrics.density * 250.0f);
                    }
                    lvOptions.setLayoutParams(layoutParams);
                }
                // Requires fourthPlayer to be non-null; a default-case click with no fourth player
                // throws here.
                if (activity.fourthPlayer.getPlayerError() != null && activity.fourthPlayer.getPlaybackState() == 1) {
                    items.add(activity.getResources().getString(R.string.retry));
                }
                // The label swap keeps the list length unchanged, so row positions still match the
                // order built above.
                if (activity.fourthPlayer.getPlayWhenReady()) {
                    if (items.contains(activity.getResources().getString(R.string.play_ms))) {
                        items.set(items.indexOf(activity.getResources().getString(R.string.play_ms)), activity.getResources().getString(R.string.pause_ms));
                    }
                } else if (items.contains(activity.getResources().getString(R.string.pause_ms))) {
                    items.set(items.indexOf(activity.getResources().getString(R.string.pause_ms)), activity.getResources().getString(R.string.play_ms));
                }
                if (AppConfig.isTv) {
                    lvOptions.setAdapter(new MenuAdapter(activity, R.layout.multiscreen_popup_menu_layout_tv, items));
                } else {
                    lvOptions.setAdapter(new MenuAdapter(activity, R.layout.multiscreen_popup_menu_layout, items));
                }
                lvOptions.setSelection(0);
                // Code 10 marks the fourth screen's menu for the shared item handler.
                lvOptions.setOnItemClickListener(new DialogItemClickListener(10, this, menuDialog));
                menuDialog.show();
                return;
        }
    }
}
