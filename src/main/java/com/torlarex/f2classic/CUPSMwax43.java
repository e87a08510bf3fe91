/*
 * Runs a channel browsing screen: a category list beside a seven-column channel grid, a search
 * field with an on-screen keyboard dialog, and a bottom settings menu. onCreate builds the views
 * and reads the request preferences. It then either starts a background task on stalker portals or
 * calls loadCategories. When no channel groups are held yet, loadCategories puts login fields and
 * an action into cStream, and fetchLiveCategories sends them, with ResponseListener objects
 * handling the reply. Otherwise it fills the category list, copies AppData.channelList into
 * sampleDataChannel and refreshes the grid adapter. Most steps catch and print their own
 * exceptions, so one failing view leaves the rest of setup running.
 */
package com.torlarex.f2classic;

import android.app.ActionBar;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Vector;

import app.core.ActionClickListener2;
import app.core.AppConfig;
import app.core.AppData;
import app.core.AppUtils;
import app.core.BackPressHandler;
import app.core.BackgroundTarget;
import app.core.BaseActivity;
import app.core.ChannelGroup;
import app.core.ChannelRequest;
import app.core.ContentSectionAdapter;
import app.core.ContextColors;
import app.core.HostHolder;
import app.core.DismissListener;
import app.core.TextEventCallback;
import app.core.EventChannel;
import app.core.FavoriteStore;
import app.core.FocusChangeListener;
import app.core.ImageLoader;
import app.core.y12;
import app.core.ItemClickListener2;
import app.core.ItemSelectedDispatcher;
import app.core.KeyHandler;
import app.core.LiveCategoryAdapter;
import app.core.MainMenuDismissListener;
import app.core.MenuCloseListener;
import app.core.RequestQueue;
import app.core.PlaybackController;
import app.core.ProgressCalculator;
import app.core.Volley;
import app.core.RealtimeClient;
import app.core.RealtimeOptions;
import app.core.ResetSelectionTask;
import app.core.ResponseListener;
import app.core.SearchTextWatcher;
import app.core.cd;

/**
 * Both menu callbacks end in hideMainMenu, so dismissing the main menu and closing it have the
 * same effect.
 */
public class CUPSMwax43 extends BaseActivity implements MainMenuDismissListener, MenuCloseListener{

    public boolean isTablet;
    public DisplayMetrics displayMetrics;
    public RelativeLayout mainMenuLayout;
    public HorizontalGridView bottomSettingsGrid;
    public PlaybackController bottomMenuController;
    public ImageView appforceLogo;

    /**
     * Store built with mode 0 in onCreate; refreshFavorites reads the active playlist's favorites
     * from it.
     */
    public FavoriteStore liveSearchListener;
    public VerticalGridView channelGrid;
    public RelativeLayout categoryListLayout;
    public ListView categoryList;
    public TextView categoryTitleText;
    public TextView countText;
    public EditText searchEdit;
    public TextView channelNameText;
    public ContentSectionAdapter channelAdapter;
    public Dialog keyboardDialog;
    public RelativeLayout mainLayout;
    public ImageView sampleImage;
    public boolean isSearching;
    public long lastUpdateTime;
    public boolean isKeyboardOpen;
    public RealtimeClient realtimeClient;
    /**
     * Set once in onCreate from the USE_GET preference, which defaults to false, so requests use
     * code 1 unless that preference is set.
     */
    public int requestMethod;
    public int selectedIndex;
    public boolean useUtf8Format;
    /**
     * Request parameters built in loadCategories; with code 0 they go through
     * AppUtils.encodeParams before the request is made. The field stays null until loadCategories
     * takes its fetch branch.
     */
    public HashMap cStream;
    /**
     * Starts empty; onCreate sets it to the name at index 2 of getCategoryNames.
     */
    public String selectedCategory = "";
    /**
     * Favorites of the active playlist, refilled by refreshFavorites.
     */
    public final Vector selectedDataChannel = new Vector();
    /**
     * Channels for the grid; loadCategories refills it from AppData.channelList, and updateCounter
     * uses its size as the total.
     */
    public final Vector sampleDataChannel = new Vector();
    public final HostHolder handlerTask = new HostHolder(this, 1);
    public String selectedQuery;
    /**
     * Cleared after the first showCategoryList, so the jump to index 2 happens once and later
     * openings keep the list's current selection.
     */
    public boolean isFirstCategorySelect = true;
    public String pendingQuery = "";
    public String pendingKeyword = "";
    public FavoriteStore categorySearchListener;

    public boolean isInitialized;
    public static final int DEFAULT_ZERO = 0;

    public boolean isSampleVisible;



    /**
     * Shows a one-based position against the list size, e.g. index 4 with 20 channels gives
     * "5/20". With no channels the text is cleared instead of reading "1/0", and a null countText
     * only prints a stack trace.
     */
    public static void updateCounter(CUPSMwax43 mwax, int index) {
        Vector channelList = mwax.sampleDataChannel;

        try {
            if (!channelList.isEmpty()) {
                mwax.countText.setText((index + 1) + "/" + channelList.size());
            } else {
                mwax.countText.setText("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }







    /**
     * Sends to the same endpoint as fetchLiveCategories, but with listener codes 3 and 0 and a
     * trailing flag of 0 instead of 1 and 2 with flag 1; what happens with the reply is decided by
     * those listeners.
     */
    public static void fetchLiveData(CUPSMwax43 mwax) {
        try {
            // request method 0 = GET, 1 = POST
            if (mwax.requestMethod == 0) AppUtils.encodeParams(mwax.cStream);
        } catch (Exception e) {e.printStackTrace();}


        // A new queue is built on each call rather than shared between requests.
        RequestQueue requestQueue = Volley.newRequestQueue(mwax);
        ChannelRequest channelRequest = new ChannelRequest(mwax, mwax.requestMethod,
                AppConfig.serverUrl + AppConfig.apiPath, new ResponseListener(mwax, 3)
                , new ResponseListener(mwax, 0), 0);
        channelRequest.y = new cd(10000, 1);
        channelRequest.w = false;
        requestQueue.add(channelRequest);
    }

    /**
     * Counterpart to loadCategories, which shows this indicator before it starts fetching.
     */
    public void hideConnectingIndicator(){

        try {
            findViewById(R.id.connecting_indicator_player).setVisibility(View.GONE);
        } catch (Exception e) {e.printStackTrace();}
    }


    /**
     * Builds the titles in display order: three fixed entries at indexes 0 to 2 (collection,
     * history, all), then one display name per key in AppData.categoryKeys. That puts the all
     * entry at index 2, which onCreate and showCategoryList depend on. If a group lookup throws,
     * the loop stops and the names gathered so far are returned.
     */
    public Vector getCategoryNames() {
        Vector titles = new Vector();
        try {

            titles.add(getResources().getString(R.string.my_collection));
            titles.add(getResources().getString(R.string.history));

            titles.add(getResources().getString(R.string.my_all));
            for (String type : (Vector<String>) AppData.categoryKeys) {
                titles.add(((ChannelGroup) ChannelGroup.groups.get(type)).displayName);
            }
        } catch (Exception e) { e.printStackTrace(); }
        return titles;
    }


    /**
     * Sends the parameters in cStream, so loadCategories fills cStream before calling this.
     * Listeners coded 1 and 2 handle the reply, and the trailing argument is 1 here and 0 in
     * fetchLiveData.
     */
    public void fetchLiveCategories(){
        try {
            // request method 0 = GET, 1 = POST
            if (requestMethod == 0) AppUtils.encodeParams(cStream);
        } catch (Exception e) {e.printStackTrace();}

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        ChannelRequest channelRequest = new ChannelRequest(this,requestMethod,
                AppConfig.serverUrl + AppConfig.apiPath
                , new ResponseListener(this, 1), new ResponseListener(this, 2), 1);
        channelRequest.y = new cd(10000, 1);
        channelRequest.w = false;
        requestQueue.add(channelRequest);
    }





    /**
     * Makes the panel visible before starting its fade and the list's slide animation, then gives
     * the list focus so D-pad input reaches it. If any of these steps throws, the method returns
     * before the first-time selection.
     */
    public void showCategoryList(){
        try {
            categoryListLayout.setVisibility(View.VISIBLE);
            Animation animCatShow = AnimationUtils.loadAnimation(
                    getApplicationContext(), R.anim.anim_show_cat);
            Animation animNewCatFadeIn = AnimationUtils.loadAnimation(
                    getApplicationContext(), R.anim.fade_in_new_cat);

            categoryListLayout.startAnimation(animNewCatFadeIn);
            categoryList.startAnimation(animCatShow);
            categoryList.setVisibility(View.VISIBLE);
            categoryList.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            // the first time the list is shown, select the third entry
            if(isFirstCategorySelect) categoryList.setSelection(2);
            isFirstCategorySelect = false;

        } catch (Exception e) { }





    }


    /**
     * Mirrors showCategoryList with the hide animations, then posts a ResetSelectionTask with code
     * 0 to the channel grid, so it runs after the current UI event finishes.
     */
    public void hideCategoryList(){
        try {
            categoryListLayout.setVisibility(View.GONE);
            Animation animCatHide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_hide_cat);
            Animation animCatFadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out_new_cat);

            categoryListLayout.startAnimation(animCatFadeOut);
            categoryList.startAnimation(animCatHide);
            categoryList.setVisibility(View.GONE);
            categoryList.requestFocus();

            channelGrid.post(new ResetSelectionTask(0, this));

        } catch (Exception e) { e.printStackTrace();}
    }



    /**
     * Disables the search field first so it cannot take focus while the menu closes, hides the
     * menu and logo, then runs a HostHolder task with code 0 after 400 ms on a Handler tied to the
     * calling thread's looper.
     */
    public void hideMainMenu() {
        try {
            if (searchEdit != null) {
                searchEdit.setFocusable(false);
                searchEdit.setEnabled(false);
            }
            Log.d("CUPSMwax43", "hideMainMenuPlease: called...");

            mainMenuLayout.setVisibility(View.GONE);
            appforceLogo.setVisibility(View.GONE);
            new Handler().postDelayed(new HostHolder(this, 0), 400);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Replaces rather than appends: the list is cleared before the favorites for
     * AppConfig.activePlaylistName are added, so repeated calls do not duplicate entries. If the
     * store throws, the list is left empty.
     */
    public void refreshFavorites(){
        try {
            selectedDataChannel.clear();
            selectedDataChannel.addAll(liveSearchListener.getFavorites(AppConfig.activePlaylistName));
        } catch (Exception e) { e.printStackTrace(); }
    }








    /**
     * The first call makes and connects a client; later calls reuse it. The channel name uses the
     * first device id with colons stripped, e.g. "AA:BB:CC" gives "update-text-on-device-AABBCC".
     * With no device ids the index throws and nothing is subscribed.
     */
    public void startLiveUpdates() {
        if (realtimeClient != null) return;
        try {
            String deviceId = AppUtils.getMacAddresses(this)[0].replace(":", "");
            RealtimeOptions options = new RealtimeOptions();
            options.configure();
            String appKey = AppConfig.appKey;
            realtimeClient = new RealtimeClient(options);
            realtimeClient.connect();
            EventChannel channel = realtimeClient.subscribe("update-text-on-device-" + deviceId);
            // Two handlers on one channel: callback code 0 for the text-updated event and code 1
            // for the update-ended event.
            channel.bind("App\\Events\\TextUpdatedEvent", new TextEventCallback(this, 0));
            channel.bind("App\\Events\\TextUpdateEndedEvent", new TextEventCallback(this, 1));
        }catch (Exception e){e.printStackTrace();}
    }


    /**
     * Builds a new dialog on every call, with the TV or touch layout chosen from AppConfig.isTv.
     * It wires back handling, the accept button and dismissal, then starts live updates before
     * showing it, so the first opening of the keyboard connects the realtime client.
     */
    public void showSearchKeyboard() {

        try{
            // The field is replaced on each call, so it always refers to the newest dialog.
            keyboardDialog = new Dialog(this);
            View venueCatLayout;
            if (AppConfig.isTv) venueCatLayout = getLayoutInflater().inflate(R.layout.f2_modern_live_search_keyboard_tv, null);
            else venueCatLayout = getLayoutInflater().inflate(R.layout.f2_modern_live_search_keyboard, null);
            searchEdit.onCreateInputConnection(new EditorInfo());
            keyboardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            keyboardDialog.setContentView(venueCatLayout);

            // setup runs before show, so this handling is in place when the dialog appears.
            BackPressHandler backPressHandler = new BackPressHandler(this, venueCatLayout, searchEdit, keyboardDialog,"CUPSMwax43");
            backPressHandler.setup();

            try{keyboardDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);}catch (Exception e){e.printStackTrace();}

            // size the keyboard dialog
            try {
                // The dialog spans 98% of the screen width and 41% of its height, anchored at the
                // bottom, e.g. 1920x1080 gives 1881x442 after the int casts truncate.
                int width = (int) (getResources().getDisplayMetrics().widthPixels * .98);
                int height = (int) (getResources().getDisplayMetrics().heightPixels * .41);
                keyboardDialog.getWindow().setLayout(width, height);
                keyboardDialog.getWindow().setGravity(Gravity.BOTTOM);
            }catch (Exception e){e.printStackTrace();}

            RelativeLayout acceptLayout = venueCatLayout.findViewById(R.id.accept_layout);
            acceptLayout.setOnClickListener(new ActionClickListener2(this, 1));
            keyboardDialog.setOnDismissListener(new DismissListener(2, this));

            startLiveUpdates();

            keyboardDialog.show();
        }catch (Exception e){e.printStackTrace();}

    }




    /**
     * With no cached groups, it shows the connecting indicator, fills cStream with the credentials
     * and the get_live_categories action, starts the fetch and returns without touching the grid.
     * With groups, it binds a category adapter, then refills sampleDataChannel from
     * AppData.channelList and refreshes the grid.
     */
    public void loadCategories() {

        try{
            if(ChannelGroup.groups.isEmpty()){

                try {
                    findViewById(R.id.connecting_indicator_player).setVisibility(View.VISIBLE);
                }catch (Exception e){e.printStackTrace();}


                // A fresh map per fetch, so parameters from an earlier request do not carry over.
                cStream = new HashMap();
                cStream.clear();
                cStream.put("username", AppConfig.username);
                cStream.put("password", AppConfig.password);
                cStream.put("action", "get_live_categories");
                fetchLiveCategories();
                // Returning here leaves the grid untouched until groups have been loaded.
                return;

            }
            else{
                LiveCategoryAdapter catAdapter;
                if (AppConfig.isTv) catAdapter = new LiveCategoryAdapter(this, R.layout.catch_cat_layout_tv, this.getCategoryNames(), 3);
                else catAdapter = new LiveCategoryAdapter(this, R.layout.catch_cat_layout, this.getCategoryNames(), 3);
                categoryList.setAdapter(catAdapter);
            }

        }catch (Exception e){
            e.printStackTrace();
            // Also skips the grid refill when the category adapter could not be set.
            return;
        }

        try {
            // Cleared before addAll, so repeated calls do not show channels twice.
            sampleDataChannel.clear();
            sampleDataChannel.addAll(AppData.channelList);
            channelAdapter.refresh();
            channelGrid.invalidate();

        } catch (Exception e) { e.printStackTrace(); }

    }























    @Override
    public void onMainMenuDismissed() {
        try {
            hideMainMenu();
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Order matters: the views and adapters are created before loadCategories runs at the end,
     * because it writes to categoryList and channelAdapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProgressCalculator.init(this);
        if (AppConfig.isTv)setContentView(R.layout.a_c_cups_tv);
        else setContentView(R.layout.a_c_cups);


        SharedPreferences preferences = getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE);
        // These preferences are read only here, so a change takes effect the next time the
        // activity is created.
        useUtf8Format = preferences.getBoolean("USE_UTF_8_FORMAT", false);
        boolean useGetMethod = preferences.getBoolean("USE_GET", false);
        // 0 = GET, 1 = POST
        requestMethod = useGetMethod ? 0 : 1;
        isSearching = false;
        isInitialized = false;
        isTablet = getResources().getBoolean(R.bool.isTablet);
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        // Tablets get full screen with the action bar hidden; other devices get full screen and
        // keep the screen on.
        if (isTablet) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(8);
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
            HomeActivity.enableFullscreen(this);



        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }



        // If starting the background image load throws, the layout falls back to a solid settings
        // color.
        try {
            mainLayout = findViewById(R.id.main_relative_layout);

            com.bumptech.glide.a.c(this)
                    .d(this).n(R.drawable.tv_back)
                    .A(new BackgroundTarget(1, this));

        } catch (Exception e) {
            mainLayout.setBackgroundColor(ContextColors.getColor(this, R.color.colorSettingBackground));
            e.printStackTrace();
        }




        try {
            ImageView appLogo = (ImageView) findViewById(R.id.app_logo_cup_iv);
            String logoUrl = AppConfig.logoUrl;
            y12 requestBuilder;


            // Without a configured logo URL the bundled logo is used directly; with one, the
            // bundled logo is shown as a placeholder for the remote image.
            if (logoUrl == null || logoUrl.isEmpty()) requestBuilder  = ImageLoader.with(this).loadResource(R.drawable.f2_logo_white_main);
            else {
                requestBuilder = ImageLoader.with(this).load(AppConfig.logoUrl);
                requestBuilder.placeholder(R.drawable.f2_logo_white_main);

            }
            requestBuilder.into(appLogo);


        } catch (Exception e) { e.printStackTrace();}





        countText = (TextView) findViewById(R.id.count);
        // Shows 0/0 until updateCounter writes a real position.
        countText.setText("0/0");
        searchEdit = findViewById(R.id.searchedit);
        try {
            searchEdit.setOnKeyListener(new KeyHandler(this, 0));
            searchEdit.setOnFocusChangeListener(new FocusChangeListener(2, this));
            searchEdit.setOnClickListener(new ActionClickListener2(this, 0));
            searchEdit.addTextChangedListener(new SearchTextWatcher(3, this));
        }catch (Exception e ){e.printStackTrace();}






        // Two stores, with modes 0 and 1; the first is the one refreshFavorites reads.
        liveSearchListener = new FavoriteStore(this, 0);
        categorySearchListener = new FavoriteStore(this, 1);









        categoryListLayout = (RelativeLayout) findViewById(R.id.cat_list_layout);
        categoryListLayout.setVisibility(View.GONE);
        categoryTitleText = (TextView) findViewById(R.id.catNameTop);
        channelNameText = (TextView) findViewById(R.id.chan_name_tv);
        categoryList = (ListView) findViewById(R.id.cat_list);
        channelGrid =(VerticalGridView) findViewById(R.id.chan_list);
        // Seven columns; onKeyDown treats grid positions 0 to 6 as the top row on this basis.
        channelGrid.setNumColumns(7);
        channelGrid.setWindowAlignment(VerticalGridView.WINDOW_ALIGN_LOW_EDGE);
        channelGrid.setWindowAlignmentOffsetPercent(0);
        channelGrid.setWindowAlignmentOffset(0);
        channelGrid.setItemAlignmentOffsetPercent(0);
        channelGrid.setItemAlignmentOffset(0);
        channelGrid.setItemAlignmentOffsetWithPadding(true);
        channelGrid.setPadding(70,18,0,0);
        channelGrid.setClipToPadding(false);
        // Overrides the earlier offset of 0, so the first row sits 18 px from the low edge,
        // matching the top padding. Clipping is off so items in the padded area stay drawn while
        // scrolling.
        channelGrid.setWindowAlignmentOffset(18);


        sampleImage = findViewById(R.id.sample_img);
        isSampleVisible = false;
        categoryList.setOnKeyListener(new KeyHandler(this, 1));
        categoryList.setOnItemSelectedListener(new ItemSelectedDispatcher(3, this));
        categoryList.setOnItemClickListener(new ItemClickListener2(4, this));

        // CHANNEL/MOVIE LIST ADAPTER
        try {
            channelAdapter = new ContentSectionAdapter(this, 0);
            channelGrid.setAdapter(channelAdapter);
            channelGrid.invalidate();


        } catch (Exception e) {
            e.printStackTrace();
        }




        try {
            // Index 2 of getCategoryNames is the all entry, so the screen opens on it. The search
            // field is shown but disabled until onKeyDown enables it from the top row.
            categoryTitleText.setText((CharSequence) getCategoryNames().get(2));
            categoryList.setSelection(2);
            searchEdit.setVisibility(View.VISIBLE);
            searchEdit.setEnabled(false);

            selectedCategory = (String) getCategoryNames().get(2);

        } catch (Exception e) {
            e.printStackTrace();
        }




        try{

            mainMenuLayout = (RelativeLayout) findViewById(R.id.new_main_menu);
            bottomSettingsGrid = findViewById(R.id.bottom_settings_horizontal_gridview);
            mainMenuLayout.setVisibility(View.GONE);
            bottomMenuController = new PlaybackController(this, bottomSettingsGrid, this, this);
            bottomMenuController.setup();

            TextView menuMacs = (TextView) findViewById(R.id.menu_mac_text1);
            TextView menuSn = (TextView) findViewById(R.id.menu_sn_text);
            appforceLogo = findViewById(R.id.appforce2_img);
            appforceLogo.setVisibility(View.GONE);

            // update here after mac and sn are obtained;
            bottomMenuController.bindLabels(menuMacs, menuSn);


        }catch (Exception e){e.printStackTrace();}




        bottomMenuController.setScreenMetrics(displayMetrics);



        // Stalker portals load on a separate thread through HostHolder code 2; other portals call
        // loadCategories directly on the UI thread.
        if(AppConfig.portalType.equals("stalker")){
            Thread t1 = new Thread(new HostHolder(this, 2));
            t1.start();

        }else{loadCategories();}




    }







    @Override
    public void onMenuClosed() {
        try{ hideMainMenu(); }catch (Exception e){e.printStackTrace();}

    }





    /**
     * Finishes only when both the category list and the channel grid have no child views. Because
     * super is not called, back does nothing otherwise.
     */
    @Override
    public void onBackPressed() {

        try {
            if(categoryList.getChildCount() == 0 && channelGrid.getChildCount() == 0) finish();

        }catch (Exception e) {e.printStackTrace();}

    }


    /**
     * When the category panel is hidden and the grid selection is in the first row, D-pad up
     * enables the search field, which starts out disabled, and moves focus to it. For example,
     * position 3 goes to search, while position 9 or no selection (-1) leaves the key to the grid.
     * The key always reaches super afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, final KeyEvent event) {
        try {

            if (keyCode == KeyEvent.KEYCODE_DPAD_UP && categoryListLayout.getVisibility() == View.GONE) {
                if(channelGrid != null){
                    if(channelGrid.getSelectedPosition() != -1){
                        if (channelGrid.getSelectedPosition() < 7){
                            searchEdit.setEnabled(true);
                            searchEdit.setFocusable(true);
                            searchEdit.requestFocus();
                        }
                    }

                }
            }

        } catch (Exception e) {e.printStackTrace();}



        return super.onKeyDown(keyCode, event);
    }


}
