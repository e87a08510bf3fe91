/*
 * Builds and shows the options dialog for one multiscreen player. If a click arrives while a
 * screen fills the display, it leaves full screen instead. Each click picks a branch by menuAction
 * and refills the shared add_menu_ms_items list with localized option labels. The labels depend on
 * which other players exist and on the two enlarge labels the activity holds, and the pause/play
 * entry then follows the player's current state. The list goes to a MenuAdapter on the inflated
 * ListView, and a DialogItemClickListener with a per-screen code from 25 to 28 receives the taps.
 * TV builds use their own layouts, offsets and list heights.
 */
package app.core;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.m3u_multiscreen;

import java.util.ArrayList;

/**
 * Opens the options popup for one of the four multiscreen players; menuAction selects the screen
 * (0 to 2 for the first three, anything else for the fourth).
 */
public final class MultiscreenMenuListener implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick. The values 0, 1 and 2 each have a case, and every
     * other value, negative ones included, falls to default, which works on fourthPlayer.
     */
    public final int menuAction;
    /**
     * Activity that holds the four players, the full-screen flag, the two enlarge labels and the
     * display metrics used for sizing. It is also the Context passed to the Dialog, the
     * LayoutInflater and the MenuAdapter.
     */
    public final m3u_multiscreen Context;
    /**
     * List supplied by the caller and rebuilt on every click. After show() it stays the adapter's
     * backing data, so the next click clears and refills the same instance the previous dialog
     * displayed.
     */
    public final ArrayList<String> add_menu_ms_items;

    /**
     * Stores the three arguments as given, with no checks. A null activity or list only shows up
     * later, when onClick first uses it.
     */
    public MultiscreenMenuListener(m3u_multiscreen Context, ArrayList<String> add_menu_ms_items, int action) {
        this.menuAction = action;
        this.Context = Context;
        this.add_menu_ms_items = add_menu_ms_items;
    }

    /**
     * Runs once per click and does one of two things: it leaves full screen, or it builds and
     * shows a new Dialog. Nothing carries over between clicks except the caller's item list.
     */
    @Override
    public void onClick(View v) {
        // The four cases repeat the same steps. They differ only in which player belongs to this
        // screen, which three other players are tested for null, which enlarge_screen_* string
        // marks this screen as enlarged, the click code passed on, and some TV heights in default.
        switch (menuAction) {
            case 0: {
                // While the activity is in full screen, the click only calls exitFullScreen and
                // leaves through break without opening any menu; every case begins with this same
                // check.
                if (Context.isFullScreen) {
                    Context.exitFullScreen();
                } else {
                    // Cleared first because the list still holds the items of the previous dialog,
                    // which shares this instance.
                    add_menu_ms_items.clear();

                    // A new Dialog is created on every click, so menus are never reused.
                    // setCancelable(true) lets the back key dismiss it without picking an item.
                    final Dialog dialog = new Dialog(Context);
                    dialog.setCancelable(true);
                    View dialogView;
                    // AppConstants.isTv picks the TV layout here and is checked again for the row
                    // layout, offsets and heights further down. Both inflated layouts therefore
                    // need a ListView with id options_list.
                    if (AppConstants.isTv) {
                        dialogView = LayoutInflater.from(Context).inflate(R.layout.multiscreenpopupmenulayout_tv,
                                null);
                    } else {
                        dialogView = LayoutInflater.from(Context).inflate(R.layout.multiscreenpopupmenulayout,
                                null);
                    }
                    dialog.setContentView(dialogView);
                    // A transparent window background leaves only the inflated layout visible in
                    // place of the default dialog backdrop.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                    // Default six-item menu: add screen, full screen, pause, enlarge, change
                    // channel and remove screen. It survives only when none of the three branches
                    // below matches, because each of them clears the list and fills it again.
                    add_menu_ms_items.add(Context.getResources().getString(R.string.add_screen_ms));
                    add_menu_ms_items.add(Context.getResources().getString(R.string.full_screen_ms));
                    add_menu_ms_items.add(Context.getResources().getString(R.string.pause_ms));
                    add_menu_ms_items.add(Context.getResources().getString(R.string.enlarge_screen));
                    add_menu_ms_items.add(Context.getResources()
                            .getString(R.string.change_channel));
                    add_menu_ms_items.add(Context.getResources().getString(R.string.remove_screen));

                    // The cast ListView later gets its adapter, initial selection and click
                    // listener, and in the matched branches a new height as well.
                    ListView list = (ListView) dialogView.findViewById(R.id.options_list);

                    RelativeLayout.LayoutParams listParams;

                    // Every other player is null, so this screen is the only one. The enlarge
                    // entry is left out, giving five items: add screen, full screen, pause, change
                    // channel and remove screen.
                    if (Context.secondPlayer == null && Context.thirdPlayer == null
                            && Context.fourthPlayer == null) {
                        add_menu_ms_items.clear();
                        add_menu_ms_items.add(Context.getResources().getString(
                                R.string.add_screen_ms));
                        add_menu_ms_items.add(Context.getResources().getString(
                                R.string.full_screen_ms));
                        add_menu_ms_items.add(Context.getResources().getString(R.string.pause_ms));

                        add_menu_ms_items.add(Context.getResources().getString(
                                R.string.change_channel));
                        add_menu_ms_items.add(Context.getResources().getString(
                                R.string.remove_screen));


                        // Writes x on the activity's own window attributes, not on the dialog's.
                        // The dialog's position is set only through its y and gravity below.
                        Context.getWindow().getAttributes().x = 0;

                        // In this branch the params inflated with the list are edited in place,
                        // whereas the enlarge branches get theirs from PopupLayoutHelper.
                        listParams = (RelativeLayout.LayoutParams) list.getLayoutParams();
                        if (AppConstants.isTv)

                        {
                            // Offsets are given in dp, multiplied by density and truncated by the
                            // int cast. At density 2.0 the TV offset is -130 px, and at 1.5 the
                            // phone offset is -105 px. They are written before dialog.show(), so
                            // the window opens with them.
                            dialog.getWindow().getAttributes().y = (int) (-65.0f * Context.displayMetrics.density);
                            dialog.getWindow().getAttributes().gravity = Gravity.CENTER_HORIZONTAL;
                            // List height for the lone-screen menu is 225 dp on TV and 300 dp on
                            // phones, for example 450 px at density 2.0 on TV and 450 px at
                            // density 1.5 on a phone.
                            listParams.height = (int) (225.0f * Context.displayMetrics.density);
                        } else {
                            dialog.getWindow().getAttributes().y = (int) (-70.0f * Context.displayMetrics.density);
                            dialog.getWindow().getAttributes().gravity = Gravity.CENTER_HORIZONTAL;
                            listParams.height = (int) (300.0f * Context.displayMetrics.density);
                        }
                        // Handing the edited params back through setLayoutParams makes the
                        // ListView lay itself out again with the new height.
                        list.setLayoutParams(listParams);

                    } else if (Context.primaryEnlargeLabel != null
                            && Context.primaryEnlargeLabel.equalsIgnoreCase(Context.getResources().getString(
                            R.string.enlarge_screen_first))

                            || Context.secondaryEnlargeLabel != null
                            && Context.secondaryEnlargeLabel.equalsIgnoreCase(Context.getResources().getString(
                            R.string.enlarge_screen_first))) {

                        // Reached when either enlarge label equals enlarge_screen_first, ignoring
                        // case, meaning this screen is the enlarged one. Because && binds tighter
                        // than ||, each label is null-checked just before its own comparison. The
                        // menu becomes full screen, pause and reduce screen.
                        add_menu_ms_items.clear();
                        add_menu_ms_items.add(Context.getResources().getString(
                                R.string.full_screen_ms));
                        add_menu_ms_items.add(Context.getResources().getString(R.string.pause_ms));
                        add_menu_ms_items.add(Context.getResources().getString(R.string.reduce_screen));

                        // PopupLayoutHelper.layoutFor receives the resources, the change_channel
                        // string id, the item list and the ListView. Its result is cast to
                        // RelativeLayout.LayoutParams, so params of any other type would throw
                        // ClassCastException here.
                        listParams = (RelativeLayout.LayoutParams) PopupLayoutHelper.layoutFor(Context.getResources(), R.string.change_channel, add_menu_ms_items, list);

                        // The enlarged-screen menu height is 188 dp on TV and 250 dp on phones,
                        // set after the helper call so it overrides the returned height. The cast
                        // truncates: at density 1.5 TV gives 282 px, and at 1.33 the phone value
                        // of 332.5 becomes 332.
                        if (AppConstants.isTv)
                            listParams.height = (int) (188.0f * Context.displayMetrics.density);
                        else
                            listParams.height = (int) (250.0f * Context.displayMetrics.density);

                        // Applies the helper's params carrying the height chosen just above.
                        list.setLayoutParams(listParams);
                    } else if (Context.primaryEnlargeLabel != null
                            && Context.primaryEnlargeLabel.contains(Context.getResources().getString(
                            R.string.enlarge_screen))

                            || Context.secondaryEnlargeLabel != null
                            && Context.secondaryEnlargeLabel.contains(Context.getResources().getString(
                            R.string.enlarge_screen))) {

                        // Tested only after the exact match above, so a label equal to
                        // enlarge_screen_first takes the reduce branch even if it also contains
                        // the enlarge_screen text. Here a label merely contains that text, and
                        // this screen gets full screen, pause and enlarge.
                        add_menu_ms_items.clear();
                        add_menu_ms_items.add(Context.getResources().getString(
                                R.string.full_screen_ms));
                        add_menu_ms_items.add(Context.getResources().getString(R.string.pause_ms));
                        add_menu_ms_items.add(Context.getResources().getString(R.string.enlarge_screen));

                        listParams = (RelativeLayout.LayoutParams) PopupLayoutHelper.layoutFor(Context.getResources(), R.string.change_channel, add_menu_ms_items, list);

                        if (AppConstants.isTv)
                            listParams.height = (int) (188.0f * Context.displayMetrics.density);
                        else
                            listParams.height = (int) (250.0f * Context.displayMetrics.density);

                        list.setLayoutParams(listParams);
                    }

                    // When none of the three branches matched, the six default items and the
                    // inflated list height are still in place. Retry is appended at the end only
                    // when firstPlayer reports an error and getState() returns 1. firstPlayer is
                    // dereferenced here, so it has to exist whenever this menu opens.
                    if (Context.firstPlayer.getError() != null
                            && Context.firstPlayer.getState() == 1) {
                        add_menu_ms_items.add(Context.getResources().getString(R.string.retry));
                    }

                    // Brings the toggle label in line with actual playback by replacing the first
                    // matching entry in place, which keeps its position in the menu.
                    if (Context.firstPlayer.isPlaying()) {
                        // The contains guard matters because indexOf returns -1 for a missing
                        // label, and set(-1, ...) throws IndexOutOfBoundsException.
                        if (add_menu_ms_items.contains(Context.getResources().getString(R.string.play_ms))) {
                            add_menu_ms_items.set(add_menu_ms_items.indexOf(Context.getResources().getString(R.string.play_ms)), Context.getResources().getString(R.string.pause_ms));
                        }
                    } else {
                        // Every list built above adds pause_ms, so a player that is not playing
                        // has that entry turned into play_ms at the same index.
                        if (add_menu_ms_items.contains(Context.getResources().getString(R.string.pause_ms))) {
                            add_menu_ms_items.set(add_menu_ms_items.indexOf(Context.getResources().getString(R.string.pause_ms)), Context.getResources().getString(R.string.play_ms));
                        }
                    }

                    // The adapter wraps this same add_menu_ms_items instance and uses a TV or
                    // phone row layout to match the dialog layout chosen at the start.
                    if (AppConstants.isTv)
                        list.setAdapter(new MenuAdapter(Context, R.layout.multiscreen_popup_menu_layout_tv,
                                add_menu_ms_items));
                    else
                        list.setAdapter(new MenuAdapter(Context, R.layout.multiscreen_popup_menu_layout,
                                add_menu_ms_items));
                    // Makes the first row the selected one when the dialog opens.
                    list.setSelection(0);
                    // Code 25 tags taps as coming from the first screen's menu. The listener also
                    // receives this object, which gives it menuAction and add_menu_ms_items, along
                    // with the dialog it belongs to.
                    list.setOnItemClickListener(new DialogItemClickListener(25, this, dialog));
                    // show() comes last, so the dialog opens with its items, size and placement
                    // already set.
                    dialog.show();
                }
            }
            // Each case ends in break; without it, the next screen's menu would be built as well.
            break;
            // Second screen: the same flow as case 0, driven by secondPlayer, with firstPlayer,
            // thirdPlayer and fourthPlayer tested for the lone-screen case.
            case 1: {
                if (Context.isFullScreen) {
                    Context.exitFullScreen();
                } else {

                    add_menu_ms_items.clear();

                    final Dialog dialog = new Dialog(Context);
                    dialog.setCancelable(true);
                    View dialogView;
                    if (AppConstants.isTv) {
                        dialogView = LayoutInflater.from(Context).inflate(R.layout.multiscreenpopupmenulayout_tv,
                                null);
                    } else {
                        dialogView = LayoutInflater.from(Context).inflate(R.layout.multiscreenpopupmenulayout,
                                null);
                    }
                    dialog.setContentView(dialogView);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                    add_menu_ms_items.add(Context.getResources().getString(R.string.add_screen_ms));
                    add_menu_ms_items.add(Context.getResources().getString(R.string.full_screen_ms));
                    add_menu_ms_items.add(Context.getResources().getString(R.string.pause_ms));
                    add_menu_ms_items.add(Context.getResources().getString(R.string.enlarge_screen));
                    add_menu_ms_items.add(Context.getResources()
                            .getString(R.string.change_channel));
                    add_menu_ms_items.add(Context.getResources().getString(R.string.remove_screen));

                    ListView list = (ListView) dialogView.findViewById(R.id.options_list);

                    RelativeLayout.LayoutParams listParams;

                    // Only secondPlayer remains, so the five-item menu without enlarge is used.
                    if (Context.firstPlayer == null
                            && Context.thirdPlayer == null
                            && Context.fourthPlayer == null) {

                        add_menu_ms_items.clear();
                        add_menu_ms_items.add(Context.getResources().getString(
                                R.string.add_screen_ms));
                        add_menu_ms_items.add(Context.getResources().getString(
                                R.string.full_screen_ms));
                        add_menu_ms_items.add(Context.getResources().getString(R.string.pause_ms));

                        add_menu_ms_items.add(Context.getResources().getString(
                                R.string.change_channel));
                        add_menu_ms_items.add(Context.getResources().getString(
                                R.string.remove_screen));

                        // The same activity-window x reset and dp sizing as case 0 follow: -65 dp
                        // or -70 dp for y, and a 225 dp or 300 dp list.
                        Context.getWindow().getAttributes().x = 0;

                        listParams = (RelativeLayout.LayoutParams) list.getLayoutParams();
                        if (AppConstants.isTv)

                        {
                            dialog.getWindow().getAttributes().y = (int) (-65.0f * Context.displayMetrics.density);
                            dialog.getWindow().getAttributes().gravity = Gravity.CENTER_HORIZONTAL;
                            listParams.height = (int) (225.0f * Context.displayMetrics.density);
                        } else {
                            dialog.getWindow().getAttributes().y = (int) (-70.0f * Context.displayMetrics.density);
                            dialog.getWindow().getAttributes().gravity = Gravity.CENTER_HORIZONTAL;
                            listParams.height = (int) (300.0f * Context.displayMetrics.density);
                        }
                        list.setLayoutParams(listParams);

                    } else if (Context.primaryEnlargeLabel != null
                            && Context.primaryEnlargeLabel.equalsIgnoreCase(Context.getResources().getString(
                            R.string.enlarge_screen_second))

                            || Context.secondaryEnlargeLabel != null
                            && Context.secondaryEnlargeLabel.equalsIgnoreCase(Context.getResources().getString(
                            R.string.enlarge_screen_second))) {

                        // enlarge_screen_second matched, so the second screen is the enlarged one
                        // and shows reduce screen in place of enlarge.
                        add_menu_ms_items.clear();
                        add_menu_ms_items.add(Context.getResources().getString(
                                R.string.full_screen_ms));
                        add_menu_ms_items.add(Context.getResources().getString(R.string.pause_ms));
                        add_menu_ms_items.add(Context.getResources().getString(R.string.reduce_screen));

                        // Same helper call and cast as case 0, and its height is again overwritten
                        // just below.
                        listParams = (RelativeLayout.LayoutParams) PopupLayoutHelper.layoutFor(Context.getResources(), R.string.change_channel, add_menu_ms_items, list);


                        if (AppConstants.isTv)
                            listParams.height = (int) (188.0f * Context.displayMetrics.density);
                        else
                            listParams.height = (int) (250.0f * Context.displayMetrics.density);

                        list.setLayoutParams(listParams);
                    } else if (Context.primaryEnlargeLabel != null
                            && Context.primaryEnlargeLabel.contains(Context.getResources().getString(
                            R.string.enlarge_screen))

                            || Context.secondaryEnlargeLabel != null
                            && Context.secondaryEnlargeLabel.contains(Context.getResources().getString(
                            R.string.enlarge_screen))) {

                        // Only a contains match on enlarge_screen remains here, so this screen
                        // keeps the enlarge entry after full screen and pause.
                        add_menu_ms_items.clear();
                        add_menu_ms_items.add(Context.getResources().getString(
                                R.string.full_screen_ms));
                        add_menu_ms_items.add(Context.getResources().getString(R.string.pause_ms));
                        add_menu_ms_items.add(Context.getResources().getString(R.string.enlarge_screen));

                        listParams = (RelativeLayout.LayoutParams) PopupLayoutHelper.layoutFor(Context.getResources(), R.string.change_channel, add_menu_ms_items, list);


                        if (AppConstants.isTv)
                            listParams.height = (int) (188.0f * Context.displayMetrics.density);
                        else
                            listParams.height = (int) (250.0f * Context.displayMetrics.density);

                        list.setLayoutParams(listParams);
                    }

                    // secondPlayer is dereferenced for the retry check, so this path needs it to
                    // be non-null. Retry joins the end of whichever list was built.
                    if (Context.secondPlayer.getError() != null
                            && Context.secondPlayer.getState() == 1) {
                        add_menu_ms_items.add(Context.getResources().getString(R.string.retry));
                    }

                    // Same in-place play/pause swap as case 0, now based on
                    // secondPlayer.isPlaying().
                    if (Context.secondPlayer.isPlaying()) {
                        if (add_menu_ms_items.contains(Context.getResources().getString(R.string.play_ms))) {
                            add_menu_ms_items.set(add_menu_ms_items.indexOf(Context.getResources().getString(R.string.play_ms)), Context.getResources().getString(R.string.pause_ms));
                        }
                    } else {
                        if (add_menu_ms_items.contains(Context.getResources().getString(R.string.pause_ms))) {
                            add_menu_ms_items.set(add_menu_ms_items.indexOf(Context.getResources().getString(R.string.pause_ms)), Context.getResources().getString(R.string.play_ms));
                        }
                    }

                    if (AppConstants.isTv)
                        list.setAdapter(new MenuAdapter(Context, R.layout.multiscreen_popup_menu_layout_tv,
                                add_menu_ms_items));
                    else
                        list.setAdapter(new MenuAdapter(Context, R.layout.multiscreen_popup_menu_layout,
                                add_menu_ms_items));
                    list.setSelection(0);
                    // Code 26 tells the item-click listener that the taps belong to the second
                    // screen's menu.
                    list.setOnItemClickListener(new DialogItemClickListener(26, this, dialog));
                    dialog.show();
                }
            }
            break;
            // Third screen: the same steps for thirdPlayer, with firstPlayer, secondPlayer and
            // fourthPlayer tested for the lone-screen case.
            case 2: {
                if (Context.isFullScreen) {
                    Context.exitFullScreen();
                } else {
                    add_menu_ms_items.clear();

                    final Dialog dialog = new Dialog(Context);
                    dialog.setCancelable(true);
                    View dialogView;
                    if (AppConstants.isTv) {
                        dialogView = LayoutInflater.from(Context).inflate(R.layout.multiscreenpopupmenulayout_tv,
                                null);
                    } else {
                        dialogView = LayoutInflater.from(Context).inflate(R.layout.multiscreenpopupmenulayout,
                                null);
                    }
                    dialog.setContentView(dialogView);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    add_menu_ms_items.add(Context.getResources().getString(R.string.add_screen_ms));
                    add_menu_ms_items.add(Context.getResources().getString(R.string.full_screen_ms));
                    add_menu_ms_items.add(Context.getResources().getString(R.string.pause_ms));
                    add_menu_ms_items.add(Context.getResources().getString(R.string.enlarge_screen));
                    add_menu_ms_items.add(Context.getResources()
                            .getString(R.string.change_channel));
                    add_menu_ms_items.add(Context.getResources().getString(R.string.remove_screen));

                    ListView list = (ListView) dialogView.findViewById(R.id.options_list);

                    RelativeLayout.LayoutParams listParams;

                    // thirdPlayer is the only player left, so the menu drops enlarge and keeps
                    // five entries.
                    if (Context.firstPlayer == null
                            && Context.secondPlayer == null
                            && Context.fourthPlayer == null) {
                        add_menu_ms_items.clear();
                        add_menu_ms_items.add(Context.getResources().getString(
                                R.string.add_screen_ms));
                        add_menu_ms_items.add(Context.getResources().getString(
                                R.string.full_screen_ms));
                        add_menu_ms_items.add(Context.getResources().getString(R.string.pause_ms));

                        add_menu_ms_items.add(Context.getResources().getString(
                                R.string.change_channel));
                        add_menu_ms_items.add(Context.getResources().getString(
                                R.string.remove_screen));

                        // Same x reset on the activity window, followed by the 225 dp TV or 300 dp
                        // phone list height.
                        Context.getWindow().getAttributes().x = 0;

                        listParams = (RelativeLayout.LayoutParams) list.getLayoutParams();
                        if (AppConstants.isTv)

                        {
                            dialog.getWindow().getAttributes().y = (int) (-65.0f * Context.displayMetrics.density);
                            dialog.getWindow().getAttributes().gravity = Gravity.CENTER_HORIZONTAL;
                            listParams.height = (int) (225.0f * Context.displayMetrics.density);
                        } else {
                            dialog.getWindow().getAttributes().y = (int) (-70.0f * Context.displayMetrics.density);
                            dialog.getWindow().getAttributes().gravity = Gravity.CENTER_HORIZONTAL;
                            listParams.height = (int) (300.0f * Context.displayMetrics.density);
                        }
                        list.setLayoutParams(listParams);

                    } else if (Context.primaryEnlargeLabel != null
                            && Context.primaryEnlargeLabel.equalsIgnoreCase(Context.getResources().getString(
                            R.string.enlarge_screen_third))

                            || Context.secondaryEnlargeLabel != null
                            && Context.secondaryEnlargeLabel.equalsIgnoreCase(Context.getResources().getString(
                            R.string.enlarge_screen_third))) {

                        // enlarge_screen_third matched on either label, so the third screen is
                        // enlarged and gets full screen, pause and reduce screen.
                        add_menu_ms_items.clear();
                        add_menu_ms_items.add(Context.getResources().getString(
                                R.string.full_screen_ms));
                        add_menu_ms_items.add(Context.getResources().getString(R.string.pause_ms));
                        add_menu_ms_items.add(Context.getResources().getString(R.string.reduce_screen));

                        // The helper supplies the params, and the following if sets 188 dp on TV
                        // or 250 dp on phones.
                        listParams = (RelativeLayout.LayoutParams) PopupLayoutHelper.layoutFor(Context.getResources(), R.string.change_channel, add_menu_ms_items, list);


                        if (AppConstants.isTv)
                            listParams.height = (int) (188.0f * Context.displayMetrics.density);
                        else
                            listParams.height = (int) (250.0f * Context.displayMetrics.density);

                        list.setLayoutParams(listParams);
                    } else if (Context.primaryEnlargeLabel != null
                            && Context.primaryEnlargeLabel.contains(Context.getResources().getString(
                            R.string.enlarge_screen))

                            || Context.secondaryEnlargeLabel != null
                            && Context.secondaryEnlargeLabel.contains(Context.getResources().getString(
                            R.string.enlarge_screen))) {

                        // A label only contains the enlarge_screen text, so the third screen keeps
                        // enlarge after full screen and pause.
                        add_menu_ms_items.clear();
                        add_menu_ms_items.add(Context.getResources().getString(
                                R.string.full_screen_ms));
                        add_menu_ms_items.add(Context.getResources().getString(R.string.pause_ms));
                        add_menu_ms_items.add(Context.getResources().getString(R.string.enlarge_screen));

                        listParams = (RelativeLayout.LayoutParams) PopupLayoutHelper.layoutFor(Context.getResources(), R.string.change_channel, add_menu_ms_items, list);


                        if (AppConstants.isTv)
                            listParams.height = (int) (188.0f * Context.displayMetrics.density);
                        else
                            listParams.height = (int) (250.0f * Context.displayMetrics.density);

                        list.setLayoutParams(listParams);
                    }

                    // thirdPlayer must exist here because its error and state are read to decide
                    // whether retry is appended.
                    if (Context.thirdPlayer.getError() != null
                            && Context.thirdPlayer.getState() == 1) {
                        add_menu_ms_items.add(Context.getResources().getString(R.string.retry));
                    }

                    // The pause/play label follows thirdPlayer.isPlaying(), using the same
                    // contains-guarded swap.
                    if (Context.thirdPlayer.isPlaying()) {
                        if (add_menu_ms_items.contains(Context.getResources().getString(R.string.play_ms))) {
                            add_menu_ms_items.set(add_menu_ms_items.indexOf(Context.getResources().getString(R.string.play_ms)), Context.getResources().getString(R.string.pause_ms));
                        }
                    } else {
                        if (add_menu_ms_items.contains(Context.getResources().getString(R.string.pause_ms))) {
                            add_menu_ms_items.set(add_menu_ms_items.indexOf(Context.getResources().getString(R.string.pause_ms)), Context.getResources().getString(R.string.play_ms));
                        }
                    }

                    if (AppConstants.isTv)
                        list.setAdapter(new MenuAdapter(Context, R.layout.multiscreen_popup_menu_layout_tv,
                                add_menu_ms_items));
                    else
                        list.setAdapter(new MenuAdapter(Context, R.layout.multiscreen_popup_menu_layout,
                                add_menu_ms_items));
                    list.setSelection(0);
                    // Code 27 marks the taps as belonging to the third screen's menu.
                    list.setOnItemClickListener(new DialogItemClickListener(27, this, dialog));
                    dialog.show();
                }
            }
            break;
            // Handles menuAction 3 and every other value outside 0 to 2, always for fourthPlayer.
            default: {
                if (Context.isFullScreen) {
                    Context.exitFullScreen();
                } else {
                    add_menu_ms_items.clear();

                    final Dialog dialog = new Dialog(Context);
                    dialog.setCancelable(true);
                    View dialogView;
                    if (AppConstants.isTv) {
                        dialogView = LayoutInflater.from(Context).inflate(R.layout.multiscreenpopupmenulayout_tv,
                                null);
                    } else {
                        dialogView = LayoutInflater.from(Context).inflate(R.layout.multiscreenpopupmenulayout,
                                null);
                    }
                    dialog.setContentView(dialogView);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    add_menu_ms_items.add(Context.getResources().getString(R.string.add_screen_ms));
                    add_menu_ms_items.add(Context.getResources().getString(R.string.full_screen_ms));
                    add_menu_ms_items.add(Context.getResources().getString(R.string.pause_ms));
                    add_menu_ms_items.add(Context.getResources().getString(R.string.enlarge_screen));
                    add_menu_ms_items.add(Context.getResources()
                            .getString(R.string.change_channel));
                    add_menu_ms_items.add(Context.getResources().getString(R.string.remove_screen));

                    ListView list = (ListView) dialogView.findViewById(R.id.options_list);

                    RelativeLayout.LayoutParams listParams;

                    // firstPlayer, secondPlayer and thirdPlayer are all null, so the fourth screen
                    // stands alone and gets the five-item menu.
                    if (Context.firstPlayer == null
                            && Context.secondPlayer == null
                            && Context.thirdPlayer == null) {
                        add_menu_ms_items.clear();
                        add_menu_ms_items.add(Context.getResources().getString(
                                R.string.add_screen_ms));
                        add_menu_ms_items.add(Context.getResources().getString(
                                R.string.full_screen_ms));
                        add_menu_ms_items.add(Context.getResources().getString(R.string.pause_ms));

                        add_menu_ms_items.add(Context.getResources().getString(
                                R.string.change_channel));
                        add_menu_ms_items.add(Context.getResources().getString(
                                R.string.remove_screen));

                        Context.getWindow().getAttributes().x = 0;

                        listParams = (RelativeLayout.LayoutParams) list.getLayoutParams();
                        if (AppConstants.isTv)

                        {
                            dialog.getWindow().getAttributes().y = (int) (-65.0f * Context.displayMetrics.density);
                            dialog.getWindow().getAttributes().gravity = Gravity.CENTER_HORIZONTAL;
                            // The TV list height here is 255 dp, against 225 dp in the other three
                            // cases; at density 2.0 that gives 510 px.
                            listParams.height = (int) (255.0f * Context.displayMetrics.density);
                        } else {
                            dialog.getWindow().getAttributes().y = (int) (-70.0f * Context.displayMetrics.density);
                            dialog.getWindow().getAttributes().gravity = Gravity.CENTER_HORIZONTAL;
                            listParams.height = (int) (300.0f * Context.displayMetrics.density);
                        }
                        list.setLayoutParams(listParams);

                    } else if (Context.primaryEnlargeLabel != null
                            && Context.primaryEnlargeLabel.equalsIgnoreCase(Context.getResources().getString(
                            R.string.enlarge_screen_fourth))

                            || Context.secondaryEnlargeLabel != null
                            && Context.secondaryEnlargeLabel.equalsIgnoreCase(Context.getResources().getString(
                            R.string.enlarge_screen_fourth))) {

                        // enlarge_screen_fourth matched, so the fourth screen is the enlarged one
                        // and shows reduce screen.
                        add_menu_ms_items.clear();
                        add_menu_ms_items.add(Context.getResources().getString(
                                R.string.full_screen_ms));
                        add_menu_ms_items.add(Context.getResources().getString(R.string.pause_ms));
                        add_menu_ms_items.add(Context.getResources().getString(R.string.reduce_screen));

                        listParams = (RelativeLayout.LayoutParams) PopupLayoutHelper.layoutFor(Context.getResources(), R.string.change_channel, add_menu_ms_items, list);


                        // The TV height is 200 dp here instead of the 188 dp used in cases 0 to 2.
                        // The phone value stays at 250 dp, for example 500 px at density 2.0.
                        if (AppConstants.isTv)
                            listParams.height = (int) (200.0f * Context.displayMetrics.density);
                        else
                            listParams.height = (int) (250.0f * Context.displayMetrics.density);

                        list.setLayoutParams(listParams);
                    } else if (Context.primaryEnlargeLabel != null
                            && Context.primaryEnlargeLabel.contains(Context.getResources().getString(
                            R.string.enlarge_screen))

                            || Context.secondaryEnlargeLabel != null
                            && Context.secondaryEnlargeLabel.contains(Context.getResources().getString(
                            R.string.enlarge_screen))) {

                        // Contains match on enlarge_screen only, so the fourth screen keeps the
                        // enlarge entry.
                        add_menu_ms_items.clear();
                        add_menu_ms_items.add(Context.getResources().getString(
                                R.string.full_screen_ms));
                        add_menu_ms_items.add(Context.getResources().getString(R.string.pause_ms));
                        add_menu_ms_items.add(Context.getResources().getString(R.string.enlarge_screen));

                        listParams = (RelativeLayout.LayoutParams) PopupLayoutHelper.layoutFor(Context.getResources(), R.string.change_channel, add_menu_ms_items, list);


                        // Same 200 dp TV and 250 dp phone heights as the reduce branch of this
                        // case.
                        if (AppConstants.isTv)
                            listParams.height = (int) (200.0f * Context.displayMetrics.density);
                        else
                            listParams.height = (int) (250.0f * Context.displayMetrics.density);

                        list.setLayoutParams(listParams);
                    }
                    // fourthPlayer is dereferenced here, so this path needs it to be non-null.
                    // Retry is added only for an error together with state 1.
                    if (Context.fourthPlayer.getError() != null
                            && Context.fourthPlayer.getState() == 1) {
                        add_menu_ms_items.add(Context.getResources().getString(R.string.retry));
                    }

                    // The pause/play entry is synced to fourthPlayer's playback with the same
                    // guarded in-place swap.
                    if (Context.fourthPlayer.isPlaying()) {
                        if (add_menu_ms_items.contains(Context.getResources().getString(R.string.play_ms))) {
                            add_menu_ms_items.set(add_menu_ms_items.indexOf(Context.getResources().getString(R.string.play_ms)), Context.getResources().getString(R.string.pause_ms));
                        }
                    } else {
                        if (add_menu_ms_items.contains(Context.getResources().getString(R.string.pause_ms))) {
                            add_menu_ms_items.set(add_menu_ms_items.indexOf(Context.getResources().getString(R.string.pause_ms)), Context.getResources().getString(R.string.play_ms));
                        }
                    }


                    if (AppConstants.isTv)
                        list.setAdapter(new MenuAdapter(Context, R.layout.multiscreen_popup_menu_layout_tv,
                                add_menu_ms_items));
                    else
                        list.setAdapter(new MenuAdapter(Context, R.layout.multiscreen_popup_menu_layout,
                                add_menu_ms_items));
                    list.setSelection(0);
                    // Code 28 identifies the fourth screen's menu to the shared item-click
                    // listener.
                    list.setOnItemClickListener(new DialogItemClickListener(28, this, dialog));
                    dialog.show();
                }
            }
            // Ends the default case. menuAction is final and set once in the constructor, so each
            // instance always takes the same branch.
            break;

        }

    }
}
