/*
 * Shows catch-up channels in a category list and a grid, with the same bottom settings menu as
 * CUPSMwax43. onCreate sets up the menu, window mode and background. It then clears the shared
 * category registries and the item list, wires the list and grid listeners, and shows a loading
 * card. Stalker portals load through a CatchUpLoadTask with code 1. Other portals put the
 * credentials in requestParams and call loadCatchupPanel, whose reply goes to
 * CatchUpChannelsListener objects.
 */
package com.torlarex.f2classic;

import android.app.ActionBar;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.HorizontalGridView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Vector;

import app.core.AppConfig;
import app.core.BackgroundTarget;
import app.core.BaseActivity;
import app.core.CatchUpLoadTask;
import app.core.CategoriesRequest;
import app.core.CategoryRegistry;
import app.core.CatchUpChannelsListener;
import app.core.ContextColors;
import app.core.DeferredAction2;
import app.core.ItemClickListener2;
import app.core.ItemSelectedDispatcher;
import app.core.KeyListener2;
import app.core.LiveCategoryAdapter;
import app.core.MainMenuDismissListener;
import app.core.MenuCloseListener;
import app.core.RequestQueue;
import app.core.PlaybackController;
import app.core.ProgressCalculator;
import app.core.Volley;
import app.core.cd;

/**
 * Both menu callbacks only hide the menu layout and the logo, with no delayed follow-up step.
 */
public class CatchUpTvActivity extends BaseActivity implements MainMenuDismissListener, MenuCloseListener {

    /**
     * Cleared in onCreate before loading, so a recreated activity starts with an empty list.
     */
    public Vector catchupItems = new Vector();
    public ListView categoryList;
    public GridView channelGrid;
    public LiveCategoryAdapter categoryAdapter;
    public RelativeLayout mainMenuLayout;
    public HorizontalGridView bottomSettingsGrid;
    public PlaybackController bottomMenuController;
    public ImageView appforceLogo;

    public RelativeLayout mainLayout;
    public boolean isTablet;


    public ImageView sampleImage;
    public boolean isSampleVisible;
    public boolean isLoading;
    public long lastUpdateTime;
    public int selectedIndex;
    /**
     * Holds the username and password; it is set only on the non-stalker path, just before
     * loadCatchupPanel.
     */
    public HashMap requestParams;

    public final DeferredAction2 deferredAction = new DeferredAction2(25, this);


    /**
     * Sends request method code 1 to the panel_api.php path on AppConfig.serverUrl, with no GET
     * branch as CUPSMwax43 has. A separate CatchUpChannelsListener object is passed in each of the
     * two listener positions, so one class handles both outcomes.
     */
    public void loadCatchupPanel() {

        Log.d("CatchUpTvActivity", "getPlayerApiCatchupVolley: " + AppConfig.serverUrl + " " + "/panel_api.php");
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        CategoriesRequest categoriesRequest = new CategoriesRequest(this, 1, AppConfig.serverUrl + "/panel_api.php", new CatchUpChannelsListener(this), new CatchUpChannelsListener(this), 0);
        categoriesRequest.y = new cd(10000, 1);
        categoriesRequest.w = false;
        requestQueue.add(categoriesRequest);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProgressCalculator.init(this);
        setContentView(R.layout.activity_catch_up_tv);

        // Menu setup has its own try, so a missing view here does not stop the rest of onCreate.
        try {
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


        } catch (Exception e) {
            e.printStackTrace();
        }




        isTablet = getResources().getBoolean(R.bool.isTablet);
        if (isTablet) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(8);
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
            // Same window setup as CUPSMwax43: tablets go full screen with the action bar hidden,
            // and other devices get full screen with the screen kept on.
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
                    .d(this).n(R.drawable.back1133)
                    .A(new BackgroundTarget(2, this));


        } catch (Exception e) {
            mainLayout.setBackgroundColor(ContextColors.getColor(this, R.color.colorSettingBackground));
            e.printStackTrace();
        }



        // These registries are static and shared, so they are emptied before this screen loads its
        // own categories.
        CategoryRegistry.cachedCategories.clear();
        CategoryRegistry.cachedCategoryNames.clear();
        catchupItems.clear();
        categoryList = findViewById(R.id.cat_list);
        channelGrid = findViewById(R.id.chan_list);
        sampleImage = findViewById(R.id.sample_img);
        isSampleVisible = false;
        // Six columns on tablets, five otherwise.
        channelGrid.setNumColumns(isTablet ? 6 : 5);
        categoryList.setOnKeyListener(new KeyListener2(this, 0));
        channelGrid.setOnKeyListener(new KeyListener2(this, 1));
        categoryList.setOnItemSelectedListener(new ItemSelectedDispatcher(4, this));
        channelGrid.setOnItemClickListener(new ItemClickListener2(5, this));
        // Shown before either load path starts, so progress is visible while the categories and
        // channels arrive.
        findViewById(R.id.card_view_load).setVisibility(View.VISIBLE);













        // The stalker path does not use requestParams; only the other branch fills them.
        if (AppConfig.portalType.equals("stalker")) {
            CatchUpLoadTask stalkerTask = new CatchUpLoadTask(this, 1);
            stalkerTask.execute();
        } else {


            try {
                requestParams = new HashMap();
                requestParams.put("username", AppConfig.username);
                requestParams.put("password", AppConfig.password);
                loadCatchupPanel();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Back finishes at once, and the event is still passed to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Only request code 4123 is handled. An empty result or a first result that is not granted (0)
     * shows a toast, but only when the system reports that a rationale should be shown for the
     * storage permission.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(i, permissions, grantResults);
        if (i != 4123) {

        } else if (grantResults.length <= 0 || grantResults[0] != 0) {
            if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                Toast.makeText(this,"Oops you just denied the permission",Toast.LENGTH_SHORT).show();
            }
        }
    }



    /**
     * Hides the logo along with the menu, exactly as onMenuClosed does.
     */
    @Override
    public void onMainMenuDismissed() {
        try{
            appforceLogo.setVisibility(View.GONE);
            mainMenuLayout.setVisibility(View.GONE);
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public void onMenuClosed() {
        try{
            appforceLogo.setVisibility(View.GONE);
            mainMenuLayout.setVisibility(View.GONE);
        }catch (Exception e){e.printStackTrace();}
    }

}
