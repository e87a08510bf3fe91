/*
 * Builds and shows the popup menu for one of four player screens when that screen's menu control
 * is clicked. The screen index given at construction picks a switch branch. If menus are disabled,
 * the branch hands the click to the activity's onMenuDisabled(). Otherwise it rebuilds the shared
 * label list from the activity's current fields, then sizes and positions a transparent dialog and
 * gives the labels to a MenuAdapter. Which labels appear depends on whether the other three
 * players are all null and on which screen the enlarged-screen strings name. The screen's own
 * player then adds a retry entry and swaps pause for play, and item clicks go to a
 * DialogItemClickListener that receives this listener and the dialog.
 */
package app.core;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.channels_list_for_multiscreen;

import java.util.ArrayList;

/**
 * Each click rebuilds the menu from the activity's current fields, so nothing computed on one
 * click is reused on the next apart from the label list object itself.
 */
public final class MultiscreenMenuClickListener2 implements View.OnClickListener {
    // Index of the screen whose popup menu this listener opens
    public final int option;
    /**
     * Read on every click: isMenuDisabled, the four screen players, firstEnlargedScreen,
     * secondEnlargedScreen, displayMetrics and string resources. It is also the context for the
     * dialog, the inflater and the adapter.
     */
    public final channels_list_for_multiscreen activity;
    /**
     * Caller-supplied list of menu strings that onClick clears and refills before every display
     * and then passes to MenuAdapter, so its order is the order of the menu entries.
     */
    public final ArrayList labels;


    /**
     * Only stores the three references; no view, dialog or label exists until the first click.
     */
    public MultiscreenMenuClickListener2(channels_list_for_multiscreen activity, ArrayList labels, int option) {
        this.option = option;
        this.activity = activity;
        this.labels = labels;
    }


    /**
     * Every branch runs the same steps in the same order: check isMenuDisabled, clear labels,
     * build the dialog, choose the label set and list height, append retry, swap pause for play,
     * attach the adapter and show. The branches differ only in which three other players they
     * test, which enlarge_screen_* string marks this screen as enlarged, which player drives retry
     * and play/pause, and the code passed to DialogItemClickListener.
     */
    @Override
    public final void onClick(View view) {
        switch (this.option) {
            // First screen, item code 21.
            case 0:
                // When menus are disabled nothing is built, the labels keep their old contents,
                // and control drops to onMenuDisabled() at the end of this case.
                if (!this.activity.isMenuDisabled) {
                    // The same list is reused on every click, so entries from the previous menu
                    // must be dropped before refilling.
                    this.labels.clear();
                    // A new Dialog is created on every click; after this method only the item
                    // listener holds a reference to it.
                    final Dialog dialog = new Dialog(this.activity);
                    // The back key dismisses the dialog without selecting an entry.
                    dialog.setCancelable(true);
                    // The TV flag picks the dialog layout; both layouts must contain a ListView
                    // with the id options_list, which is looked up below.
                    View menuView = LayoutInflater.from(this.activity).inflate(AppConfig.isTv ? R.layout.multiscreenpopupmenulayout_tv : R.layout.multiscreenpopupmenulayout, null);
                    dialog.setContentView(menuView);
                    // Color value 0 is fully transparent, so only the inflated layout draws,
                    // without the default dialog background.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // These six defaults survive only when none of the three branches below
                    // matches, that is, when at least one other player exists and neither
                    // enlarged-screen slot matches.
                    this.labels.add(this.activity.getResources().getString(R.string.add_screen_ms));
                    this.labels.add(this.activity.getResources().getString(R.string.full_screen_ms));
                    this.labels.add(this.activity.getResources().getString(R.string.pause_ms));
                    this.labels.add(this.activity.getResources().getString(R.string.enlarge_screen));
                    this.labels.add(this.activity.getResources().getString(R.string.change_channel));
                    this.labels.add(this.activity.getResources().getString(R.string.remove_screen));
                    // The cast requires options_list to be a ListView in both dialog layouts.
                    final ListView listView = (ListView) menuView.findViewById(R.id.options_list);
                    // Entries depend on whether other screens are open and which screen is enlarged
                    if (this.activity.secondPlayer == null && this.activity.thirdPlayer == null && this.activity.fourthPlayer == null) {
                        // Clearing again discards the six defaults just added; every matching
                        // branch builds its set from empty.
                        this.labels.clear();
                        this.labels.add(this.activity.getResources().getString(R.string.add_screen_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.full_screen_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.pause_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.change_channel));
                        this.labels.add(this.activity.getResources().getString(R.string.remove_screen));
                        this.activity.getWindow().getAttributes().x = 0;
                        // Keeps the list's existing params from the inflated layout and changes
                        // only the height; the cast requires the list's parent to be a
                        // RelativeLayout.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
                        if (!AppConfig.isTv) {
                            // Sizes are dp values scaled by density and truncated by the int cast.
                            // At density 2.0 the phone dialog is moved up by 140 px and the list
                            // is 600 px tall.
                            dialog.getWindow().getAttributes().y = (int) (this.activity.displayMetrics.density * -70.0f);
                            // Gravity value 1 is Gravity.CENTER_HORIZONTAL.
                            dialog.getWindow().getAttributes().gravity = 1;
                            layoutParams.height = (int) (this.activity.displayMetrics.density * 300.0f);
                            // Setting the params back applies the new height; changing the field
                            // alone does not request a new layout.
                            listView.setLayoutParams(layoutParams);
                        } else {
                            // TV uses smaller values. At density 1.5, y = (int) -97.5 = -97
                            // because the cast truncates toward zero, and the height is 337 from
                            // 337.5.
                            dialog.getWindow().getAttributes().y = (int) (this.activity.displayMetrics.density * -65.0f);
                            dialog.getWindow().getAttributes().gravity = 1;
                            layoutParams.height = (int) (this.activity.displayMetrics.density * 225.0f);
                            listView.setLayoutParams(layoutParams);
                        }
                    } else if ((this.activity.firstEnlargedScreen != null && this.activity.firstEnlargedScreen.equalsIgnoreCase(this.activity.getResources().getString(R.string.enlarge_screen_first))) || (this.activity.secondEnlargedScreen != null && this.activity.secondEnlargedScreen.equalsIgnoreCase(this.activity.getResources().getString(R.string.enlarge_screen_first)))) {
                        this.labels.clear();
                        // Enlarged set: three entries, with reduce_screen where enlarge_screen
                        // would be; add and remove are not offered.
                        this.labels.add(this.activity.getResources().getString(R.string.full_screen_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.pause_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.reduce_screen));
                        // PopupLayoutHelper.createLayoutParams receives the change_channel
                        // resource id, the labels and the list, and its result is cast to
                        // RelativeLayout params; only the height is set on it afterwards.
                        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) PopupLayoutHelper.createLayoutParams(this.activity.getResources(), R.string.change_channel, this.labels, listView);
                        if (!AppConfig.isTv) {
                            // At density 2.0 this is 500 px on a phone; the TV value of 188 dp
                            // gives 376 px.
                            layoutParams3.height = (int) (this.activity.displayMetrics.density * 250.0f);
                        } else {
                            layoutParams3.height = (int) (this.activity.displayMetrics.density * 188.0f);
                        }
                        listView.setLayoutParams(layoutParams3);
                    } else if ((this.activity.firstEnlargedScreen != null && ChannelUtils.matchesText(this.activity, R.string.enlarge_screen, this.activity.firstEnlargedScreen)) || (this.activity.secondEnlargedScreen != null && ChannelUtils.matchesText(this.activity, R.string.enlarge_screen, this.activity.secondEnlargedScreen))) {
                        this.labels.clear();
                        // Same three-entry shape as the set above, with enlarge_screen in place of
                        // reduce_screen.
                        this.labels.add(this.activity.getResources().getString(R.string.full_screen_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.pause_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.enlarge_screen));
                        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) PopupLayoutHelper.createLayoutParams(this.activity.getResources(), R.string.change_channel, this.labels, listView);
                        if (!AppConfig.isTv) {
                            // Same heights as the enlarged set: at density 1.75, 250 dp gives 437
                            // px and 188 dp gives 329 px.
                            layoutParams2.height = (int) (this.activity.displayMetrics.density * 250.0f);
                        } else {
                            layoutParams2.height = (int) (this.activity.displayMetrics.density * 188.0f);
                        }
                        listView.setLayoutParams(layoutParams2);
                    }
                    // firstPlayer is dereferenced without a null check, so it must exist
                    // here even though the sole-screen test above checks only the other three
                    // players. When V() is non-null and s() returns 1, a retry entry is appended
                    // after whichever set was chosen.
                    if (this.activity.firstPlayer.V() != null && this.activity.firstPlayer.s() == 1) {
                        this.labels.add(this.activity.getResources().getString(R.string.retry));
                    }
                    // Every set above contains pause_ms and never play_ms, so when n() is false
                    // the pause entry becomes play_ms; when n() is true the list keeps pause_ms.
                    if (this.activity.firstPlayer.n()) {
                        if (this.labels.contains(this.activity.getResources().getString(R.string.play_ms))) {
                            // Replacing at the found index keeps the entry in its place instead of
                            // moving it; indexOf and set touch only the first match.
                            this.labels.set(this.labels.indexOf(this.activity.getResources().getString(R.string.play_ms)), this.activity.getResources().getString(R.string.pause_ms));
                        }
                    } else if (this.labels.contains(this.activity.getResources().getString(R.string.pause_ms))) {
                        this.labels.set(this.labels.indexOf(this.activity.getResources().getString(R.string.pause_ms)), this.activity.getResources().getString(R.string.play_ms));
                    }
                    // The item layout follows the TV flag just as the dialog layout did, and the
                    // adapter receives the labels only after every edit is done.
                    listView.setAdapter(!AppConfig.isTv ? new MenuAdapter(this.activity, R.layout.multiscreen_popup_menu_layout, this.labels) : new MenuAdapter(this.activity, R.layout.multiscreen_popup_menu_layout_tv, this.labels));
                    // Each time the menu opens, the list starts at its first entry.
                    listView.setSelection(0);
                    // Code 21 marks the first screen's menu; the other branches pass 22, 23 and
                    // 24. The listener also receives this object, whose public fields expose the
                    // activity and labels, and the dialog.
                    listView.setOnItemClickListener(new DialogItemClickListener(21, this, dialog));
                    dialog.show();
                    // Returning here skips the onMenuDisabled() call that ends this case.
                    return;
                }
                // Disabled path: the activity handles the click, and no dialog is created.
                this.activity.onMenuDisabled();
                return;
            // Second screen, item code 22; the steps match the first screen's branch apart from
            // the players and enlarge string tested.
            case 1:
                if (!this.activity.isMenuDisabled) {
                    this.labels.clear();
                    final Dialog dialog2 = new Dialog(this.activity);
                    dialog2.setCancelable(true);
                    View menuView2 = LayoutInflater.from(this.activity).inflate(AppConfig.isTv ? R.layout.multiscreenpopupmenulayout_tv : R.layout.multiscreenpopupmenulayout, null);
                    dialog2.setContentView(menuView2);
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    this.labels.add(this.activity.getResources().getString(R.string.add_screen_ms));
                    this.labels.add(this.activity.getResources().getString(R.string.full_screen_ms));
                    this.labels.add(this.activity.getResources().getString(R.string.pause_ms));
                    this.labels.add(this.activity.getResources().getString(R.string.enlarge_screen));
                    this.labels.add(this.activity.getResources().getString(R.string.change_channel));
                    this.labels.add(this.activity.getResources().getString(R.string.remove_screen));
                    final ListView listView2 = (ListView) menuView2.findViewById(R.id.options_list);
                    // The sole-screen test skips secondPlayer and checks the first, third
                    // and fourth players instead.
                    if (this.activity.firstPlayer == null && this.activity.thirdPlayer == null && this.activity.fourthPlayer == null) {
                        this.labels.clear();
                        this.labels.add(this.activity.getResources().getString(R.string.add_screen_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.full_screen_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.pause_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.change_channel));
                        this.labels.add(this.activity.getResources().getString(R.string.remove_screen));
                        this.activity.getWindow().getAttributes().x = 0;
                        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) listView2.getLayoutParams();
                        if (!AppConfig.isTv) {
                            // At density 3.0 the phone dialog moves up 210 px with a 900 px list;
                            // TV gets -195 px and 675 px.
                            dialog2.getWindow().getAttributes().y = (int) (this.activity.displayMetrics.density * -70.0f);
                            dialog2.getWindow().getAttributes().gravity = 1;
                            layoutParams4.height = (int) (this.activity.displayMetrics.density * 300.0f);
                            listView2.setLayoutParams(layoutParams4);
                        } else {
                            dialog2.getWindow().getAttributes().y = (int) (this.activity.displayMetrics.density * -65.0f);
                            dialog2.getWindow().getAttributes().gravity = 1;
                            layoutParams4.height = (int) (this.activity.displayMetrics.density * 225.0f);
                            listView2.setLayoutParams(layoutParams4);
                        }
                    } else if ((this.activity.firstEnlargedScreen != null && this.activity.firstEnlargedScreen.equalsIgnoreCase(this.activity.getResources().getString(R.string.enlarge_screen_second))) || (this.activity.secondEnlargedScreen != null && this.activity.secondEnlargedScreen.equalsIgnoreCase(this.activity.getResources().getString(R.string.enlarge_screen_second)))) {
                        this.labels.clear();
                        this.labels.add(this.activity.getResources().getString(R.string.full_screen_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.pause_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.reduce_screen));
                        RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) PopupLayoutHelper.createLayoutParams(this.activity.getResources(), R.string.change_channel, this.labels, listView2);
                        if (!AppConfig.isTv) {
                            layoutParams6.height = (int) (this.activity.displayMetrics.density * 250.0f);
                        } else {
                            layoutParams6.height = (int) (this.activity.displayMetrics.density * 188.0f);
                        }
                        listView2.setLayoutParams(layoutParams6);
                    } else if ((this.activity.firstEnlargedScreen != null && ChannelUtils.matchesText(this.activity, R.string.enlarge_screen, this.activity.firstEnlargedScreen)) || (this.activity.secondEnlargedScreen != null && ChannelUtils.matchesText(this.activity, R.string.enlarge_screen, this.activity.secondEnlargedScreen))) {
                        this.labels.clear();
                        this.labels.add(this.activity.getResources().getString(R.string.full_screen_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.pause_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.enlarge_screen));
                        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) PopupLayoutHelper.createLayoutParams(this.activity.getResources(), R.string.change_channel, this.labels, listView2);
                        if (!AppConfig.isTv) {
                            layoutParams5.height = (int) (this.activity.displayMetrics.density * 250.0f);
                        } else {
                            layoutParams5.height = (int) (this.activity.displayMetrics.density * 188.0f);
                        }
                        listView2.setLayoutParams(layoutParams5);
                    }
                    // secondPlayer must be non-null here; it alone drives the retry and
                    // play/pause steps of this menu.
                    if (this.activity.secondPlayer.V() != null && this.activity.secondPlayer.s() == 1) {
                        this.labels.add(this.activity.getResources().getString(R.string.retry));
                    }
                    if (this.activity.secondPlayer.n()) {
                        if (this.labels.contains(this.activity.getResources().getString(R.string.play_ms))) {
                            this.labels.set(this.labels.indexOf(this.activity.getResources().getString(R.string.play_ms)), this.activity.getResources().getString(R.string.pause_ms));
                        }
                    } else if (this.labels.contains(this.activity.getResources().getString(R.string.pause_ms))) {
                        // With the six defaults and n() false, index 2 changes from pause_ms to
                        // play_ms, and a retry entry, if added, stays at index 6.
                        this.labels.set(this.labels.indexOf(this.activity.getResources().getString(R.string.pause_ms)), this.activity.getResources().getString(R.string.play_ms));
                    }
                    listView2.setAdapter(!AppConfig.isTv ? new MenuAdapter(this.activity, R.layout.multiscreen_popup_menu_layout, this.labels) : new MenuAdapter(this.activity, R.layout.multiscreen_popup_menu_layout_tv, this.labels));
                    listView2.setSelection(0);
                    // Code 22 identifies the second screen's menu to the item listener.
                    listView2.setOnItemClickListener(new DialogItemClickListener(22, this, dialog2));
                    dialog2.show();
                    return;
                }
                // Reached only when menus are disabled; labels keep whatever the last menu left in
                // them.
                this.activity.onMenuDisabled();
                return;
            // Third screen, item code 23.
            case 2:
                if (!this.activity.isMenuDisabled) {
                    this.labels.clear();
                    final Dialog dialog3 = new Dialog(this.activity);
                    dialog3.setCancelable(true);
                    View menuView3 = LayoutInflater.from(this.activity).inflate(AppConfig.isTv ? R.layout.multiscreenpopupmenulayout_tv : R.layout.multiscreenpopupmenulayout, null);
                    dialog3.setContentView(menuView3);
                    dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    this.labels.add(this.activity.getResources().getString(R.string.add_screen_ms));
                    this.labels.add(this.activity.getResources().getString(R.string.full_screen_ms));
                    this.labels.add(this.activity.getResources().getString(R.string.pause_ms));
                    this.labels.add(this.activity.getResources().getString(R.string.enlarge_screen));
                    this.labels.add(this.activity.getResources().getString(R.string.change_channel));
                    this.labels.add(this.activity.getResources().getString(R.string.remove_screen));
                    final ListView listView3 = (ListView) menuView3.findViewById(R.id.options_list);
                    // The sole-screen test here checks the first, second and fourth players.
                    if (this.activity.firstPlayer == null && this.activity.secondPlayer == null && this.activity.fourthPlayer == null) {
                        this.labels.clear();
                        this.labels.add(this.activity.getResources().getString(R.string.add_screen_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.full_screen_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.pause_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.change_channel));
                        this.labels.add(this.activity.getResources().getString(R.string.remove_screen));
                        this.activity.getWindow().getAttributes().x = 0;
                        RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) listView3.getLayoutParams();
                        if (!AppConfig.isTv) {
                            // At density 0.75 the phone values truncate to -52 px and 225 px, and
                            // the TV values to -48 px and 168 px.
                            dialog3.getWindow().getAttributes().y = (int) (this.activity.displayMetrics.density * -70.0f);
                            dialog3.getWindow().getAttributes().gravity = 1;
                            layoutParams7.height = (int) (this.activity.displayMetrics.density * 300.0f);
                            listView3.setLayoutParams(layoutParams7);
                        } else {
                            dialog3.getWindow().getAttributes().y = (int) (this.activity.displayMetrics.density * -65.0f);
                            dialog3.getWindow().getAttributes().gravity = 1;
                            layoutParams7.height = (int) (this.activity.displayMetrics.density * 225.0f);
                            listView3.setLayoutParams(layoutParams7);
                        }
                    } else if ((this.activity.firstEnlargedScreen != null && this.activity.firstEnlargedScreen.equalsIgnoreCase(this.activity.getResources().getString(R.string.enlarge_screen_third))) || (this.activity.secondEnlargedScreen != null && this.activity.secondEnlargedScreen.equalsIgnoreCase(this.activity.getResources().getString(R.string.enlarge_screen_third)))) {
                        this.labels.clear();
                        this.labels.add(this.activity.getResources().getString(R.string.full_screen_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.pause_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.reduce_screen));
                        RelativeLayout.LayoutParams layoutParams9 = (RelativeLayout.LayoutParams) PopupLayoutHelper.createLayoutParams(this.activity.getResources(), R.string.change_channel, this.labels, listView3);
                        if (!AppConfig.isTv) {
                            layoutParams9.height = (int) (this.activity.displayMetrics.density * 250.0f);
                        } else {
                            layoutParams9.height = (int) (this.activity.displayMetrics.density * 188.0f);
                        }
                        listView3.setLayoutParams(layoutParams9);
                    } else if ((this.activity.firstEnlargedScreen != null && ChannelUtils.matchesText(this.activity, R.string.enlarge_screen, this.activity.firstEnlargedScreen)) || (this.activity.secondEnlargedScreen != null && ChannelUtils.matchesText(this.activity, R.string.enlarge_screen, this.activity.secondEnlargedScreen))) {
                        this.labels.clear();
                        this.labels.add(this.activity.getResources().getString(R.string.full_screen_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.pause_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.enlarge_screen));
                        RelativeLayout.LayoutParams layoutParams8 = (RelativeLayout.LayoutParams) PopupLayoutHelper.createLayoutParams(this.activity.getResources(), R.string.change_channel, this.labels, listView3);
                        if (!AppConfig.isTv) {
                            layoutParams8.height = (int) (this.activity.displayMetrics.density * 250.0f);
                        } else {
                            layoutParams8.height = (int) (this.activity.displayMetrics.density * 188.0f);
                        }
                        listView3.setLayoutParams(layoutParams8);
                    }
                    // thirdPlayer must be non-null here; the retry entry, when added, always
                    // comes after the chosen set.
                    if (this.activity.thirdPlayer.V() != null && this.activity.thirdPlayer.s() == 1) {
                        this.labels.add(this.activity.getResources().getString(R.string.retry));
                    }
                    if (this.activity.thirdPlayer.n()) {
                        if (this.labels.contains(this.activity.getResources().getString(R.string.play_ms))) {
                            this.labels.set(this.labels.indexOf(this.activity.getResources().getString(R.string.play_ms)), this.activity.getResources().getString(R.string.pause_ms));
                        }
                    } else if (this.labels.contains(this.activity.getResources().getString(R.string.pause_ms))) {
                        this.labels.set(this.labels.indexOf(this.activity.getResources().getString(R.string.pause_ms)), this.activity.getResources().getString(R.string.play_ms));
                    }
                    listView3.setAdapter(!AppConfig.isTv ? new MenuAdapter(this.activity, R.layout.multiscreen_popup_menu_layout, this.labels) : new MenuAdapter(this.activity, R.layout.multiscreen_popup_menu_layout_tv, this.labels));
                    listView3.setSelection(0);
                    // Code 23 identifies the third screen's menu.
                    listView3.setOnItemClickListener(new DialogItemClickListener(23, this, dialog3));
                    dialog3.show();
                    return;
                }
                this.activity.onMenuDisabled();
                return;
            // Any option other than 0, 1 or 2 lands here and is handled as the fourth screen, with
            // item code 24.
            default:
                if (!this.activity.isMenuDisabled) {
                    this.labels.clear();
                    final Dialog dialog4 = new Dialog(this.activity);
                    dialog4.setCancelable(true);
                    View menuView4 = LayoutInflater.from(this.activity).inflate(AppConfig.isTv ? R.layout.multiscreenpopupmenulayout_tv : R.layout.multiscreenpopupmenulayout, null);
                    dialog4.setContentView(menuView4);
                    dialog4.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    this.labels.add(this.activity.getResources().getString(R.string.add_screen_ms));
                    this.labels.add(this.activity.getResources().getString(R.string.full_screen_ms));
                    this.labels.add(this.activity.getResources().getString(R.string.pause_ms));
                    this.labels.add(this.activity.getResources().getString(R.string.enlarge_screen));
                    this.labels.add(this.activity.getResources().getString(R.string.change_channel));
                    this.labels.add(this.activity.getResources().getString(R.string.remove_screen));
                    final ListView listView4 = (ListView) menuView4.findViewById(R.id.options_list);
                    // The sole-screen test here checks the first, second and third players.
                    if (this.activity.firstPlayer == null && this.activity.secondPlayer == null && this.activity.thirdPlayer == null) {
                        this.labels.clear();
                        this.labels.add(this.activity.getResources().getString(R.string.add_screen_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.full_screen_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.pause_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.change_channel));
                        this.labels.add(this.activity.getResources().getString(R.string.remove_screen));
                        this.activity.getWindow().getAttributes().x = 0;
                        RelativeLayout.LayoutParams layoutParams10 = (RelativeLayout.LayoutParams) listView4.getLayoutParams();
                        if (!AppConfig.isTv) {
                            dialog4.getWindow().getAttributes().y = (int) (this.activity.displayMetrics.density * -70.0f);
                            dialog4.getWindow().getAttributes().gravity = 1;
                            layoutParams10.height = (int) (this.activity.displayMetrics.density * 300.0f);
                            listView4.setLayoutParams(layoutParams10);
                        } else {
                            dialog4.getWindow().getAttributes().y = (int) (this.activity.displayMetrics.density * -65.0f);
                            dialog4.getWindow().getAttributes().gravity = 1;
                            layoutParams10.height = (int) (this.activity.displayMetrics.density * 225.0f);
                            listView4.setLayoutParams(layoutParams10);
                        }
                    } else if ((this.activity.firstEnlargedScreen != null && this.activity.firstEnlargedScreen.equalsIgnoreCase(this.activity.getResources().getString(R.string.enlarge_screen_fourth))) || (this.activity.secondEnlargedScreen != null && this.activity.secondEnlargedScreen.equalsIgnoreCase(this.activity.getResources().getString(R.string.enlarge_screen_fourth)))) {
                        this.labels.clear();
                        this.labels.add(this.activity.getResources().getString(R.string.full_screen_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.pause_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.reduce_screen));
                        RelativeLayout.LayoutParams layoutParams12 = (RelativeLayout.LayoutParams) PopupLayoutHelper.createLayoutParams(this.activity.getResources(), R.string.change_channel, this.labels, listView4);
                        if (!AppConfig.isTv) {
                            layoutParams12.height = (int) (this.activity.displayMetrics.density * 250.0f);
                        } else {
                            layoutParams12.height = (int) (this.activity.displayMetrics.density * 188.0f);
                        }
                        listView4.setLayoutParams(layoutParams12);
                    } else if ((this.activity.firstEnlargedScreen != null && ChannelUtils.matchesText(this.activity, R.string.enlarge_screen, this.activity.firstEnlargedScreen)) || (this.activity.secondEnlargedScreen != null && ChannelUtils.matchesText(this.activity, R.string.enlarge_screen, this.activity.secondEnlargedScreen))) {
                        this.labels.clear();
                        this.labels.add(this.activity.getResources().getString(R.string.full_screen_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.pause_ms));
                        this.labels.add(this.activity.getResources().getString(R.string.enlarge_screen));
                        RelativeLayout.LayoutParams layoutParams11 = (RelativeLayout.LayoutParams) PopupLayoutHelper.createLayoutParams(this.activity.getResources(), R.string.change_channel, this.labels, listView4);
                        if (!AppConfig.isTv) {
                            layoutParams11.height = (int) (this.activity.displayMetrics.density * 250.0f);
                        } else {
                            layoutParams11.height = (int) (this.activity.displayMetrics.density * 188.0f);
                        }
                        listView4.setLayoutParams(layoutParams11);
                    }
                    // fourthPlayer must be non-null here; its V(), s() and n() results shape
                    // the end of this menu.
                    if (this.activity.fourthPlayer.V() != null && this.activity.fourthPlayer.s() == 1) {
                        this.labels.add(this.activity.getResources().getString(R.string.retry));
                    }
                    if (this.activity.fourthPlayer.n()) {
                        if (this.labels.contains(this.activity.getResources().getString(R.string.play_ms))) {
                            this.labels.set(this.labels.indexOf(this.activity.getResources().getString(R.string.play_ms)), this.activity.getResources().getString(R.string.pause_ms));
                        }
                    } else if (this.labels.contains(this.activity.getResources().getString(R.string.pause_ms))) {
                        this.labels.set(this.labels.indexOf(this.activity.getResources().getString(R.string.pause_ms)), this.activity.getResources().getString(R.string.play_ms));
                    }
                    listView4.setAdapter(!AppConfig.isTv ? new MenuAdapter(this.activity, R.layout.multiscreen_popup_menu_layout, this.labels) : new MenuAdapter(this.activity, R.layout.multiscreen_popup_menu_layout_tv, this.labels));
                    listView4.setSelection(0);
                    // Code 24 identifies the fourth screen's menu.
                    listView4.setOnItemClickListener(new DialogItemClickListener(24, this, dialog4));
                    dialog4.show();
                    return;
                }
                // A disabled menu is reported through onMenuDisabled() for this screen as for the
                // others.
                this.activity.onMenuDisabled();
                return;
        }
    }
}
