/*
 * Shows the detail screen for one movie: onCreate reads the movie and category from
 * CategoryRegistry and the list indices and optional panel name from the intent extras, then fills
 * the text views, poster, background, star rating, favourite icon and a watch-progress ring. The
 * progress comes from KeyValueCache, keyed by movie name, through ProgressCalculator. openPlayer
 * records the movie in history and starts ExoNewMoviesPlayerActivity with request code 78. On
 * return, onActivityResult redraws every field from CategoryRegistry.selectedMovie.
 * showFirstFiveMovies picks a list by panel name and hands its first ten entries to bindSlot0 to
 * bindSlot9 in order. The managers, cache, date helper and progress calculator are created in
 * onCreate, and the other methods rely on them already existing.
 */
package com.torlarex.f2classic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.HorizontalGridView;

import com.bumptech.glide.Glide;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import app.core.CategoryRegistry;
import app.core.Movie;
import app.core.MainMenuDismissListener;
import app.core.MenuCloseListener;
import app.core.FocusListener;
import app.core.DetailBackgroundTarget;
import app.core.ProgressCalculator;
import app.core.ActivityRunnable;
import app.core.ScrollHelper;
import app.core.ClickAction;
import app.core.AppConfig;
import app.core.DateUtils2;
import app.core.KeyValueCache;
import app.core.BaseActivity;
import app.core.FavouritesManager;
import app.core.VideoInfo;
import app.core.PlaybackController;
import app.core.ContextColors;
import app.core.TextFormatter;
import app.core.ImageSource;
import app.core.LongClickAction;
import app.core.Checks;

/**
 * Both menu callbacks, onMainMenuDismissed and onMenuClosed, lead to hideMainMenu, so closing the
 * menu either way takes the same path.
 */
public class XtreamMoviesDetailActivity extends BaseActivity implements View.OnClickListener, MainMenuDismissListener, MenuCloseListener {

    /**
     * menuLayout starts hidden in onCreate and is hidden again by hideMainMenu. backgroundView
     * gets the plain setting colour when the poster URL is empty or loading the background throws.
     */
    public RelativeLayout menuLayout,backgroundView;
    /**
     * Handed to PlaybackController in onCreate, which builds the bottom settings menu into it.
     */
    public HorizontalGridView settingsGrid;




    /**
     * favouriteIcon swaps between the red and plain drawables, and between the remove and add
     * descriptions, according to whether the current stream id is a favourite. The three action
     * icons get focus listeners 10, 11 and 12, and click actions 2 (play), 1 (download) and 0
     * (favourite).
     */
    public ImageView logoImage, posterImage,favouriteIcon,downloadIcon,playIcon;
    /**
     * Receives the movie rating divided by two, or 0 when the rating is missing, "null", empty or
     * "N/A".
     */
    public RatingBar ratingBar;
    /**
     * Filled from selectedMovie in onCreate and again in onActivityResult. ageText, yearText,
     * directorText and actorsText go through TextFormatter.appendAndSet with a label prefix, and
     * the rest are set directly.
     */
    public TextView yearText, actorsText, movieNameText, genreText, lengthText, directorText, descriptionText ,ageText,imgRatingText,pubDateText;

    /**
     * Copied from CategoryRegistry.selectedCategory in onCreate. Its items feed the slots when
     * panelCategory names none of the three special panels, and a censored value of 1 stops
     * openPlayer from writing history. Because openPlayer stores it in a VideoInfo variable, the
     * type must be assignable to VideoInfo.
     */
    public ImageSource currentCategory;
    /**
     * Both come from the intent extras mIndex and catIndex and are passed back to the player under
     * the same keys. movieIndex is replaced by CategoryRegistry.selectedIndex after playback
     * unless that value is -1.
     */
    public int categoryIndex,movieIndex;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Posted once, 20 seconds after onCreate sets the clock texts, through a new Handler on the
     * main thread.
     */
    public final ActivityRunnable clockUpdater = new ActivityRunnable(this, 1);

    public boolean menuVisible = false;
    /**
     * Keys are movie names. getDuration and getPosition return strings that are parsed as long
     * values, so a non-numeric entry throws NumberFormatException at the parse.
     */
    public KeyValueCache keyValueCache = null;
    public TextView radioTime,radioDay,radioDate;
    /**
     * Created in onCreate with mode 1. toShortDate turns addedDate into the form
     * formatRelativeDate parses, and daysBetween gives the day gap.
     */
    public DateUtils2 dateUtils;
    /**
     * Set from CategoryRegistry.selectedMovie in onCreate and again after playback. Many later
     * lines in onCreate read its fields outside any try, so it must be non-null when the activity
     * starts.
     */
    public Movie selectedMovie;
    /**
     * Favourites and history are two FavouritesManager instances (mode 0 and mode 1), both looked
     * up under AppConfig.activePlaylistName.
     */
    public FavouritesManager favourites;
    /**
     * Read newest-last by getHistory, which is why showFirstFiveMovies reverses it. openPlayer
     * adds to it only when the stream id is not already present.
     */
    public FavouritesManager historyManager;
    public TextView currentCategoryText;

    /**
     * Optional intent extra. It is compared with the my_all, my_collection and history string
     * resources to choose the list that showFirstFiveMovies walks, and when it is null that method
     * returns at once.
     */
    public String panelCategory;

    public ScrollHelper scrollHelperA;
    public ScrollHelper scrollHelperB;
    /**
     * Built with 8 in onCreate. calculate(duration, position) returns the int that is set on the
     * ring, shown as the percentage text and used to choose the ring colours.
     */
    public ProgressCalculator progressCalc;
    public CircularProgressIndicator progressIndicator;
    public TextView percentageText;

    /**
     * Public flag set to true at the start of onDestroy, before the super call, so objects holding
     * this activity can check it.
     */
    public boolean destroyed;

    /**
     * Must run after setContentView, since every lookup reads the inflated layout. It puts the
     * ring at 0 and the text at "0" so they have defined values even when the cache holds no entry
     * for the movie. A missing view id makes a later call throw, which onCreate catches.
     */
    private void initViews() {
        movieNameText = findViewById(R.id.movie_name_is);
        posterImage = findViewById(R.id.poster);
        ratingBar = findViewById(R.id.rating_bar);
        ageText = findViewById(R.id.age);
        genreText = findViewById(R.id.genre);
        yearText = findViewById(R.id.year);
        lengthText = findViewById(R.id.length);
        directorText = findViewById(R.id.director);
        actorsText = findViewById(R.id.actors);
        descriptionText = findViewById(R.id.description);
        imgRatingText = findViewById(R.id.img_rating);
        pubDateText = findViewById(R.id.img_pub_date);
        currentCategoryText=findViewById(R.id.current_category);
        progressIndicator=findViewById(R.id.movie_detail_progressBar);
        percentageText=findViewById(R.id.movie_detail_percentage);
        progressIndicator.setProgress(0);
        percentageText.setText("0");
    }

    /**
     * Turns a date string in d/M/yyyy form into a label. A gap of 0 days gives "Today", 1 gives
     * "Yesterday" and 2 through 7 give "Last Week". Any other gap, including a negative one, gives
     * the full month name and year of the parsed date, such as a gap of 12 days showing that
     * date's month and year. A string that cannot be parsed gives the literal "month".
     */
    public String formatRelativeDate(String dateStr) {
        String todayString;
        Calendar cal = Calendar.getInstance();
        // Today's date is formatted with the same pattern as the input so that both strings handed
        // to daysBetween share one format.
        String pattern = "d/M/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        todayString = sdf.format(cal.getTime());
        long diffInDays = dateUtils.daysBetween(dateStr,todayString);

        if (diffInDays == 0){
            return "Today";
        }else if (diffInDays == 1){
            return "Yesterday";
        }
        else if (diffInDays== 2 ||diffInDays== 3|| diffInDays== 4 || diffInDays == 5 || diffInDays == 6 || diffInDays  == 7){
            return "Last Week";
        }
        else {
            SimpleDateFormat formatter;
            String usersDate;
            SimpleDateFormat df = new SimpleDateFormat(pattern);
            try {
                Date usersDateObject =df.parse(dateStr);
                // The pattern uses the default locale, so the month name appears in the device
                // language.
                formatter = new SimpleDateFormat("MMMM yyyy");
                Calendar cal2 = Calendar.getInstance();
                cal2.setTime(usersDateObject);
                usersDate = formatter.format(cal2.getTime());
                return  usersDate;
            }catch (ParseException e){
                e.printStackTrace();
            }
            // Reached only after a ParseException has been printed.
            return "month";
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        newBase=Checks.wrapContext(newBase);

        super.attachBaseContext(newBase);
    }

    /**
     * Hides the logo and the menu layout, then posts ActivityRunnable mode 0 to run 100 ms later
     * on the main thread. Any exception is printed and swallowed, so a missing view does not crash
     * the menu callbacks.
     */
    public void hideMainMenu(){
        try{
            Log.d("XtreamMoviesDetailActiv", "hideMainMenuPlease: called...");
            logoImage.setVisibility(View.GONE);
            menuLayout.setVisibility(View.GONE);
            new Handler().postDelayed(new ActivityRunnable(this, 0), 100);
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * First records selectedMovie in history, then builds the player intent. History failures are
     * printed and do not block playback. The request code 78 is the one onActivityResult checks
     * before redrawing the screen.
     */
    public void openPlayer(int chindex, String url, String epgUrl, String panelLogo, String chName) {
        try {
            VideoInfo category = currentCategory;
            // A null category counts as not censored, so history is still written. Only a category
            // whose censored value is exactly 1 skips it.
            if (category == null || category.censored != 1) {
                // The contains check on streamId under the active playlist keeps one history entry
                // per stream, so replaying a movie adds nothing new.
                if (historyManager != null&&selectedMovie!=null&&!historyManager.contains(selectedMovie.streamId,AppConfig.activePlaylistName)) {
                    historyManager.add(selectedMovie,AppConfig.activePlaylistName);
                }
            }
        } catch (Exception e) {
            try{
                e.printStackTrace();
            }catch (Exception e2){
                e2.printStackTrace();
            }
        }
        Intent intent = new Intent(this, ExoNewMoviesPlayerActivity.class);
        intent.putExtra("url", url);
        // epgUrl travels under the key "description" and panelLogo under "logo", so the player
        // reads them by those keys.
        intent.putExtra("description", epgUrl);
        intent.putExtra("logo", panelLogo);
        intent.putExtra("name", chName);
        intent.putExtra("orgName",chName);
        //set api type value
        intent.putExtra("vodOrSeries", "vod");
        // The current indices go back to the player, which lets it know where this movie sits in
        // its list.
        intent.putExtra("mIndex",movieIndex);
        intent.putExtra("catIndex",categoryIndex);
        intent.putExtra("sFocus","natural");
        try{
            // panelCategory is forwarded only when present, so the player sees the extra exactly
            // when this screen received one.
            if(panelCategory!=null) {
                intent.putExtra("panelCategory",panelCategory);
            }
        }catch (Exception e){e.printStackTrace();}
        startActivityForResult(intent, 78);
    }

    /**
     * Chooses ring colours by bucket: 0 or less uses the default track colour for both parts, 1 to
     * 30 uses red, 31 to 70 uses yellow, and above 70 uses green. For example, 45 gets the yellow
     * track with the light yellow indicator, and 71 gets green. A null indicator returns without
     * change.
     */
    public void updateProgressColors(CircularProgressIndicator circularProgressIndicator, int progress){
        if (circularProgressIndicator == null) {
            return;
        }
        try {

            if (progress <= 0) {
                circularProgressIndicator.setTrackColor(ContextColors.getColor(this, R.color.colorPercentageDefaultTrack));
                circularProgressIndicator.setIndicatorColor(ContextColors.getColor(this,R.color.colorPercentageDefaultTrack));
            } else if (progress > 0 && progress <= 30) {
                circularProgressIndicator.setTrackColor(ContextColors.getColor(this, R.color.colorPercentageRed));
                circularProgressIndicator.setIndicatorColor(ContextColors.getColor(this,R.color.colorPercentageRedLight));
            } else if (progress > 30 && progress <= 70) {
                circularProgressIndicator.setTrackColor(ContextColors.getColor(this, R.color.colorPercentageYellow));
                circularProgressIndicator.setIndicatorColor(ContextColors.getColor(this,R.color.colorPercentageYellowLight));
            }
            else {
                circularProgressIndicator.setTrackColor(ContextColors.getColor(this, R.color.colorPercentageGreen));
                circularProgressIndicator.setIndicatorColor(ContextColors.getColor(this,R.color.colorPercentageGreenLight));
            }

        }catch (Exception e){e.printStackTrace();}
    }





    /**
     * Handles the item at index 0 of the list chosen by showFirstFiveMovies and returns at once
     * for a null item. For the image step, an empty posterUrl selects the placeholderblue1
     * resource and any other value passes the URL. A null posterUrl throws inside the inner try,
     * so the cache step still runs. The cache step parses the stored duration and position and
     * passes them to progressCalc.calculate. A missing name or a non-numeric value ends in the
     * outer catch.
     */
    public void bindSlot0(Movie item) {
        if (item == null) {
            return;
        }
        try {
            // Always throws a NullPointerException, handled below.
            throw null;
        } catch (Exception e) {
            try {
                e.printStackTrace();

                try {
                    // This try is nested inside the outer one, so a failed image request is
                    // printed and the cache lookup below still runs.
                    if (item.posterUrl.isEmpty()) {
                        com.bumptech.glide.a.c(this)
                                .d(this)
                                .n(Integer.valueOf(R.drawable.placeholderblue1))
                                .l(R.drawable.placeholderblue1)
                                .z(null);
                    } else {
                        com.bumptech.glide.a.c(this)
                                .d(this)
                                .o(item.posterUrl)
                                .l(R.drawable.placeholderblue1)
                                .z(null);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                // A null cache skips the progress step entirely.
                if (keyValueCache != null) {
                    if (!keyValueCache.keys().contains(item.name)) {
                        throw null;
                    }
                    long dur = Long.parseLong(keyValueCache.getDuration(item.name));
                    long seen = Long.parseLong(keyValueCache.getPosition(item.name));
                    progressCalc.calculate(dur, seen);
                    throw null;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Same steps as bindSlot0, applied to the item at index 1.
     */
    public void bindSlot1(Movie item) {
        if (item == null) {
            return;
        }
        try {
            // Always throws a NullPointerException, handled below.
            throw null;
        } catch (Exception e) {
            try {
                e.printStackTrace();

                try {
                    if (item.posterUrl.isEmpty()) {
                        com.bumptech.glide.a.c(this)
                                .d(this)
                                .n(Integer.valueOf(R.drawable.placeholderblue1))
                                .l(R.drawable.placeholderblue1)
                                .z(null);
                    } else {
                        com.bumptech.glide.a.c(this)
                                .d(this)
                                .o(item.posterUrl)
                                .l(R.drawable.placeholderblue1)
                                .z(null);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                if (keyValueCache != null) {
                    if (!keyValueCache.keys().contains(item.name)) {
                        throw null;
                    }
                    long dur = Long.parseLong(keyValueCache.getDuration(item.name));
                    long seen = Long.parseLong(keyValueCache.getPosition(item.name));
                    progressCalc.calculate(dur, seen);
                    throw null;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Same steps as bindSlot0, applied to the item at index 2.
     */
    public void bindSlot2(Movie item) {
        if (item == null) {
            return;
        }
        try {
            // Always throws a NullPointerException, handled below.
            throw null;
        } catch (Exception e) {
            try {
                e.printStackTrace();

                try {
                    if (item.posterUrl.isEmpty()) {
                        com.bumptech.glide.a.c(this)
                                .d(this)
                                .n(Integer.valueOf(R.drawable.placeholderblue1))
                                .l(R.drawable.placeholderblue1)
                                .z(null);
                    } else {
                        com.bumptech.glide.a.c(this)
                                .d(this)
                                .o(item.posterUrl)
                                .l(R.drawable.placeholderblue1)
                                .z(null);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                if (keyValueCache != null) {
                    if (!keyValueCache.keys().contains(item.name)) {
                        throw null;
                    }
                    long dur = Long.parseLong(keyValueCache.getDuration(item.name));
                    long seen = Long.parseLong(keyValueCache.getPosition(item.name));
                    progressCalc.calculate(dur, seen);
                    throw null;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Same steps as bindSlot0, applied to the item at index 3.
     */
    public void bindSlot3(Movie item) {
        if (item == null) {
            return;
        }
        try {
            // Always throws a NullPointerException, handled below.
            throw null;
        } catch (Exception e) {
            try {
                e.printStackTrace();

                try {
                    if (item.posterUrl.isEmpty()) {
                        com.bumptech.glide.a.c(this)
                                .d(this)
                                .n(Integer.valueOf(R.drawable.placeholderblue1))
                                .l(R.drawable.placeholderblue1)
                                .z(null);
                    } else {
                        com.bumptech.glide.a.c(this)
                                .d(this)
                                .o(item.posterUrl)
                                .l(R.drawable.placeholderblue1)
                                .z(null);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                if (keyValueCache != null) {
                    if (!keyValueCache.keys().contains(item.name)) {
                        throw null;
                    }
                    long dur = Long.parseLong(keyValueCache.getDuration(item.name));
                    long seen = Long.parseLong(keyValueCache.getPosition(item.name));
                    progressCalc.calculate(dur, seen);
                    throw null;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Same steps as bindSlot0, applied to the item at index 4.
     */
    public void bindSlot4(Movie item) {
        if (item == null) {
            return;
        }
        try {
            // Always throws a NullPointerException, handled below.
            throw null;
        } catch (Exception e) {
            try {
                e.printStackTrace();

                try {
                    if (item.posterUrl.isEmpty()) {
                        com.bumptech.glide.a.c(this)
                                .d(this)
                                .n(Integer.valueOf(R.drawable.placeholderblue1))
                                .l(R.drawable.placeholderblue1)
                                .z(null);
                    } else {
                        com.bumptech.glide.a.c(this)
                                .d(this)
                                .o(item.posterUrl)
                                .l(R.drawable.placeholderblue1)
                                .z(null);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                if (keyValueCache != null) {
                    if (!keyValueCache.keys().contains(item.name)) {
                        throw null;
                    }
                    long dur = Long.parseLong(keyValueCache.getDuration(item.name));
                    long seen = Long.parseLong(keyValueCache.getPosition(item.name));
                    progressCalc.calculate(dur, seen);
                    throw null;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Same steps as bindSlot0, applied to the item at index 5.
     */
    public void bindSlot5(Movie item) {
        if (item == null) {
            return;
        }
        try {
            // Always throws a NullPointerException, handled below.
            throw null;
        } catch (Exception e) {
            try {
                e.printStackTrace();

                try {
                    if (item.posterUrl.isEmpty()) {
                        com.bumptech.glide.a.c(this)
                                .d(this)
                                .n(Integer.valueOf(R.drawable.placeholderblue1))
                                .l(R.drawable.placeholderblue1)
                                .z(null);
                    } else {
                        com.bumptech.glide.a.c(this)
                                .d(this)
                                .o(item.posterUrl)
                                .l(R.drawable.placeholderblue1)
                                .z(null);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                if (keyValueCache != null) {
                    if (!keyValueCache.keys().contains(item.name)) {
                        throw null;
                    }
                    long dur = Long.parseLong(keyValueCache.getDuration(item.name));
                    long seen = Long.parseLong(keyValueCache.getPosition(item.name));
                    progressCalc.calculate(dur, seen);
                    throw null;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Same steps as bindSlot0, applied to the item at index 6.
     */
    public void bindSlot6(Movie item) {
        if (item == null) {
            return;
        }
        try {
            // Always throws a NullPointerException, handled below.
            throw null;
        } catch (Exception e) {
            try {
                e.printStackTrace();

                try {
                    if (item.posterUrl.isEmpty()) {
                        com.bumptech.glide.a.c(this)
                                .d(this)
                                .n(Integer.valueOf(R.drawable.placeholderblue1))
                                .l(R.drawable.placeholderblue1)
                                .z(null);
                    } else {
                        com.bumptech.glide.a.c(this)
                                .d(this)
                                .o(item.posterUrl)
                                .l(R.drawable.placeholderblue1)
                                .z(null);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                if (keyValueCache != null) {
                    if (!keyValueCache.keys().contains(item.name)) {
                        throw null;
                    }
                    long dur = Long.parseLong(keyValueCache.getDuration(item.name));
                    long seen = Long.parseLong(keyValueCache.getPosition(item.name));
                    progressCalc.calculate(dur, seen);
                    throw null;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Same steps as bindSlot0, applied to the item at index 7.
     */
    public void bindSlot7(Movie item) {
        if (item == null) {
            return;
        }
        try {
            // Always throws a NullPointerException, handled below.
            throw null;
        } catch (Exception e) {
            try {
                e.printStackTrace();

                try {
                    if (item.posterUrl.isEmpty()) {
                        com.bumptech.glide.a.c(this)
                                .d(this)
                                .n(Integer.valueOf(R.drawable.placeholderblue1))
                                .l(R.drawable.placeholderblue1)
                                .z(null);
                    } else {
                        com.bumptech.glide.a.c(this)
                                .d(this)
                                .o(item.posterUrl)
                                .l(R.drawable.placeholderblue1)
                                .z(null);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                if (keyValueCache != null) {
                    if (!keyValueCache.keys().contains(item.name)) {
                        throw null;
                    }
                    long dur = Long.parseLong(keyValueCache.getDuration(item.name));
                    long seen = Long.parseLong(keyValueCache.getPosition(item.name));
                    progressCalc.calculate(dur, seen);
                    throw null;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Same steps as bindSlot0, applied to the item at index 8.
     */
    public void bindSlot8(Movie item) {
        if (item == null) {
            return;
        }
        try {
            // Always throws a NullPointerException, handled below.
            throw null;
        } catch (Exception e) {
            try {
                e.printStackTrace();

                try {
                    if (item.posterUrl.isEmpty()) {
                        com.bumptech.glide.a.c(this)
                                .d(this)
                                .n(Integer.valueOf(R.drawable.placeholderblue1))
                                .l(R.drawable.placeholderblue1)
                                .z(null);
                    } else {
                        com.bumptech.glide.a.c(this)
                                .d(this)
                                .o(item.posterUrl)
                                .l(R.drawable.placeholderblue1)
                                .z(null);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                if (keyValueCache != null) {
                    if (!keyValueCache.keys().contains(item.name)) {
                        throw null;
                    }
                    long dur = Long.parseLong(keyValueCache.getDuration(item.name));
                    long seen = Long.parseLong(keyValueCache.getPosition(item.name));
                    progressCalc.calculate(dur, seen);
                    throw null;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Same steps as bindSlot0, applied to the item at index 9, the last slot.
     */
    public void bindSlot9(Movie item) {
        if (item == null) {
            return;
        }
        try {
            // Always throws a NullPointerException, handled below.
            throw null;
        } catch (Exception e) {
            try {
                e.printStackTrace();

                try {
                    if (item.posterUrl.isEmpty()) {
                        com.bumptech.glide.a.c(this)
                                .d(this)
                                .n(Integer.valueOf(R.drawable.placeholderblue1))
                                .l(R.drawable.placeholderblue1)
                                .z(null);
                    } else {
                        com.bumptech.glide.a.c(this)
                                .d(this)
                                .o(item.posterUrl)
                                .l(R.drawable.placeholderblue1)
                                .z(null);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                if (keyValueCache != null) {
                    if (!keyValueCache.keys().contains(item.name)) {
                        throw null;
                    }
                    long dur = Long.parseLong(keyValueCache.getDuration(item.name));
                    long seen = Long.parseLong(keyValueCache.getPosition(item.name));
                    progressCalc.calculate(dur, seen);
                    throw null;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }



    /**
     * Passes up to the first ten entries (indices 0 through 9) of one list to the matching
     * bindSlot method. The list is CategoryRegistry.allMovies for my_all, the favourites for
     * my_collection, the reversed history for history, and currentCategory.items otherwise. A list
     * of 15 stops after index 9, and a list of 3 fills slots 0 to 2. A null or empty source
     * returns early. An entry that is not a Movie throws ClassCastException, which the outer catch
     * handles, leaving earlier slots as they were.
     */
    public void showFirstFiveMovies(){
        try {
            if(panelCategory==null){
                return;
            }
            // The panel names are compared with string resources, so they depend on the locale
            // resolved through the wrapped base context.
            if(panelCategory.equals(getResources().getString(R.string.my_all))) {
                if (CategoryRegistry.allMovies == null || CategoryRegistry.allMovies.isEmpty()) {
                    return;
                }
                for (int i = 0; i < CategoryRegistry.allMovies.size(); i++) {
                    Movie item = (Movie) CategoryRegistry.allMovies.get(i);
                    if (i == 0) {
                        bindSlot0(item);
                    } else if (i == 1) {
                        bindSlot1(item);
                    } else if (i == 2) {
                        bindSlot2(item);
                    } else if (i == 3) {
                        bindSlot3(item);
                    } else if (i == 4) {
                        bindSlot4(item);
                    } else if (i == 5) {
                        bindSlot5(item);
                    } else if (i == 6) {
                        bindSlot6(item);
                    } else if (i == 7) {
                        bindSlot7(item);
                    } else if (i == 8) {
                        bindSlot8(item);
                    } else if (i == 9) {
                        bindSlot9(item);
                    }
                    Log.d("XtreamMoviesDetailActiv", "showFirstFiveMoviesPlease: " + i);

                    // Returning after index 9 keeps entries beyond the tenth from being walked,
                    // since no slot exists for them.
                    if (i == 9) {
                        return;
                    }
                }
            }else if(panelCategory.equals(getResources().getString(R.string.my_collection))) {
                if (favourites == null) {
                    return;
                }
                // Favourites are read for the active playlist only, so switching
                // AppConfig.activePlaylistName changes which entries appear.
                Vector vector = favourites.getFavourites(AppConfig.activePlaylistName);
                if (vector.isEmpty()) {
                    return;
                }
                for (int i = 0; i < vector.size(); i++) {
                    Movie item = (Movie) vector.get(i);
                    if (i == 0) {
                        bindSlot0(item);
                    } else if (i == 1) {
                        bindSlot1(item);
                    } else if (i == 2) {
                        bindSlot2(item);
                    } else if (i == 3) {
                        bindSlot3(item);
                    } else if (i == 4) {
                        bindSlot4(item);
                    } else if (i == 5) {
                        bindSlot5(item);
                    } else if (i == 6) {
                        bindSlot6(item);
                    } else if (i == 7) {
                        bindSlot7(item);
                    } else if (i == 8) {
                        bindSlot8(item);
                    } else if(i==9) {
                        bindSlot9(item);
                    }
                    Log.d("XtreamMoviesDetailActiv", "showFirstFiveMoviesPlease: " + i);

                    if (i == 9) {
                        return;
                    }
                }
            }else if(panelCategory.equals(getResources().getString(R.string.history))){
                try {
                    if (historyManager == null) {
                        return;
                    }
                    Vector reversed = new Vector();
                    reversed.clear();
                    Vector vector = historyManager.getHistory(AppConfig.activePlaylistName);
                    // Walking from the end puts the last stored entry in slot 0. Stored entries A,
                    // B, C reach slots 0, 1 and 2 as C, B, A.
                    for (int i = vector.size() - 1; i >= 0; i--) {
                        reversed.add((Movie)vector.get(i));
                    }
                    if (reversed.isEmpty()) {
                        return;
                    }
                    for (int i = 0; i < reversed.size(); i++) {
                        Movie item = (Movie) reversed.get(i);
                        if (i == 0) {
                            bindSlot0(item);
                        } else if (i == 1) {
                            bindSlot1(item);
                        } else if (i == 2) {
                            bindSlot2(item);
                        } else if (i == 3) {
                            bindSlot3(item);
                        } else if (i == 4) {
                            bindSlot4(item);
                        } else if (i == 5) {
                            bindSlot5(item);
                        } else if (i == 6) {
                            bindSlot6(item);
                        } else if (i == 7) {
                            bindSlot7(item);
                        } else if (i == 8) {
                            bindSlot8(item);
                        } else if(i==9) {
                            bindSlot9(item);
                        }
                        Log.d("XtreamMoviesDetailActiv", "showFirstFiveMoviesPlease: " + i);

                        if (i == 9) {
                            return;
                        }
                    }


                }catch (Exception e){e.printStackTrace();}
            }else{
                // Fallback for any other panel name. It uses the category taken from
                // CategoryRegistry in onCreate.
                if (currentCategory == null || currentCategory.items.isEmpty()) {
                    return;
                }
                for (int i = 0; i < currentCategory.items.size(); i++) {
                    Movie item = (Movie) currentCategory.items.get(i);
                    if (i == 0) {
                        bindSlot0(item);
                    } else if (i == 1) {
                        bindSlot1(item);
                    } else if (i == 2) {
                        bindSlot2(item);
                    } else if (i == 3) {
                        bindSlot3(item);
                    } else if (i == 4) {
                        bindSlot4(item);
                    } else if (i == 5) {
                        bindSlot5(item);
                    } else if (i == 6) {
                        bindSlot6(item);
                    } else if (i == 7) {
                        bindSlot7(item);
                    } else if (i == 8) {
                        bindSlot8(item);
                    } else if(i==9) {
                        bindSlot9(item);
                    }
                    Log.d("XtreamMoviesDetailActiv", "showFirstFiveMoviesPlease: " + i);

                    if (i == 9) {
                        return;
                    }
                }
            }
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public void onMainMenuDismissed(){
        hideMainMenu();
    }

    @Override
    public void onMenuClosed() {
        hideMainMenu();
    }

    /**
     * Acts only on request code 78, from openPlayer, and only once favourites and favouriteIcon
     * exist. It then redraws the screen for whichever movie CategoryRegistry.selectedMovie holds
     * on return. If that movie is null, nothing is changed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode==78 && favourites!=null && favouriteIcon!=null){

            selectedMovie = CategoryRegistry.selectedMovie;
            if( selectedMovie==null){
                return;
            }
            try {
                int tmp=CategoryRegistry.selectedIndex;
                    // -1 means no new index, so the index received in the intent is kept.
                    if(tmp != -1){
                        movieIndex=tmp;
                    }
            }catch (Exception e ){e.printStackTrace();}

            try {
                // A null posterUrl skips both branches, leaving the existing background in place.
                // An empty one paints the plain colour. Background target mode 1 is used here,
                // while onCreate uses mode 0.
                if(selectedMovie.posterUrl !=null){
                    if(!selectedMovie.posterUrl.isEmpty()) {
                        com.bumptech.glide.a.c(this)
                                .d(this)
                                .o(selectedMovie.posterUrl)
                                .k(3, 5)
                                .b()
                                .A(new DetailBackgroundTarget(this,1));
                    }else{
                        backgroundView.setBackgroundColor(ContextColors.getColor(this, R.color.colorSettingBackground));
                    }
                }

            }catch (Exception e){
                backgroundView.setBackgroundColor(ContextColors.getColor(this, R.color.colorSettingBackground));
                e.printStackTrace();
            }

            if (favourites.contains(selectedMovie.streamId, AppConfig.activePlaylistName)){
                favouriteIcon.setContentDescription(getResources().getString(R.string.remove_fav));
                favouriteIcon.setImageResource(R.drawable.f2_fav_detail_red);
            }
            else {
                favouriteIcon.setContentDescription(getResources().getString(R.string.add_fav));
                favouriteIcon.setImageResource(R.drawable.f2_fav_detail);
            }
            try {
                com.bumptech.glide.a.c(this)
                        .d(this)
                        .o(selectedMovie.posterUrl)
                        .l(R.drawable.placeholderblue1)
                        .z(posterImage);

                imgRatingText.setText(selectedMovie.rating);
                // The literal text "null" from the server gives a fixed "January 1970" label, and
                // anything else goes through toShortDate and then formatRelativeDate. A Java null
                // here throws, and the catch leaves the rating text already set above.
                pubDateText.setText(selectedMovie.addedDate.equals("null") ? "January 1970" : formatRelativeDate(dateUtils.toShortDate(selectedMovie.addedDate)));
            }catch (Exception e){e.printStackTrace();}

            movieNameText.setText(selectedMovie.name);

            try {
                Log.d("XtreamMoviesDetailActiv", "onCreateView: " + selectedMovie.rating);
                // Guards against the string forms the rating can take when it carries no value. A
                // numeric rating is halved, so "7.4" becomes 3.7 on the bar. Text that fails to
                // parse throws, and the bar keeps its previous value.
                if ((selectedMovie.rating != null) && (!selectedMovie.rating.equals("null")) && (!selectedMovie.rating.isEmpty()) && (!selectedMovie.rating.equalsIgnoreCase("N/A"))) {


                    float number = Float.parseFloat(selectedMovie.rating);
                    number = number / 2;
                    Log.d("XtreamMoviesDetailActiv", "onCreateView: " + number);
                    ratingBar.setRating(number);

                } else {
                    ratingBar.setRating(0);
                }
            }catch (Exception e){e.printStackTrace();}




            try{
                if (keyValueCache != null) {
                    // The movie name is the cache key. Without an entry the ring is reset to 0, so
                    // the previous movie's progress is not carried over.
                    if (keyValueCache.keys().contains(selectedMovie.name)) {

                        long dur = Long.parseLong(keyValueCache.getDuration(selectedMovie.name));
                        long seen = Long.parseLong(keyValueCache.getPosition(selectedMovie.name));
                        int prg= progressCalc.calculate(dur,seen);
                        progressIndicator.setProgress(prg);
                        percentageText.setText(prg+"");
                        updateProgressColors(progressIndicator,prg);
                    }
                    else{
                        progressIndicator.setProgress(0);
                        percentageText.setText("0");
                        updateProgressColors(progressIndicator,0);
                    }
                }
            }catch (Exception e){ e.printStackTrace();}
            TextFormatter.appendAndSet(new StringBuilder(""), selectedMovie.age, ageText);
            genreText.setText(selectedMovie.genre);
            TextFormatter.appendAndSet(new StringBuilder().append(getResources().getString(R.string.release_date)), selectedMovie.releaseDate, yearText);
            // String concatenation turns a null duration into the text "null" followed by the
            // minute suffix.
            lengthText.setText(selectedMovie.duration + getResources().getString(R.string.space_minute));
            TextFormatter.appendAndSet(new StringBuilder().append(getResources().getString(R.string.director_colon)), selectedMovie.director, directorText);
            TextFormatter.appendAndSet(new StringBuilder().append(getResources().getString(R.string.cast_colon)), selectedMovie.cast, actorsText);
            descriptionText.setText(selectedMovie.description);
            // Called last so the slots use the indices and managers as they stand after the
            // redraw.
            showFirstFiveMovies();

        }
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Order matters here. progressCalc is attached before the layout is inflated, and favourites,
     * keyValueCache and dateUtils are created before any field is filled. historyManager is
     * created before showFirstFiveMovies, which runs last because it depends on all of them. Each
     * view-filling step has its own try, so one failure does not stop the rest. A null
     * selectedMovie, however, throws at lines outside those blocks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressCalc=new ProgressCalculator(8);
        ProgressCalculator.attach(this);
        setContentView(R.layout.activity_xtream_movies_detail);
        try {
            menuLayout = findViewById(R.id.new_main_menu);
            settingsGrid = findViewById(R.id.bottom_settings_horizontal_gridview);
            menuLayout.setVisibility(View.GONE);
            // The manager receives this activity twice, once as the context and once for the
            // listener roles the class implements. setupMenu must run after the grid has been
            // looked up.
            PlaybackController menuManager = new PlaybackController(this, settingsGrid, this, this);
            menuManager.setupMenu();

            TextView menu_mac_text1 = findViewById(R.id.menu_mac_text1);
            TextView menu_sn_text = findViewById(R.id.menu_sn_text);
            logoImage = findViewById(R.id.appforce2_img);
            logoImage.setVisibility(View.GONE);

            // Fills the two menu text views with device details, after they have been looked up
            // above.
            menuManager.bindDeviceInfo(menu_mac_text1, menu_sn_text);

        } catch (Exception e) {
            e.printStackTrace();
        }

        selectedMovie = CategoryRegistry.selectedMovie;
        currentCategory= CategoryRegistry.selectedCategory;
        menuVisible = false;
        // A missing mIndex or catIndex reads as 0. An intent with no extras makes getExtras()
        // return null, and this line throws outside any try.
        movieIndex = getIntent().getExtras().getInt("mIndex");
        categoryIndex=getIntent().getExtras().getInt("catIndex");
        try{
            if(getIntent().getExtras().containsKey("panelCategory")) {
                panelCategory =getIntent().getExtras().getString("panelCategory");
            }
        }catch (Exception e){e.printStackTrace();}
        dateUtils = new DateUtils2(1);
        // Mode 0 marks the favourites list. Mode 1 builds historyManager further down.
        favourites = new FavouritesManager(this, 0);

        // Built here so both the progress ring below and the slot methods can read watch
        // positions.
        if (keyValueCache == null) {
            keyValueCache = new KeyValueCache(this, 1);
        }

        try {
            backgroundView=findViewById(R.id.top_relative_layout);
            // backgroundView is looked up first so the catch branch can still paint it. A null
            // posterUrl leaves the layout's own background.
            if(selectedMovie.posterUrl !=null){
                if(!selectedMovie.posterUrl.isEmpty()) {
                    com.bumptech.glide.a.c(this)
                            .d(this)
                            .o(selectedMovie.posterUrl)
                            .k(3, 5)
                            .b()
                            .A(new DetailBackgroundTarget(this,0));
                }else{
                    backgroundView.setBackgroundColor(ContextColors.getColor(this, R.color.colorSettingBackground));
                }
            }

        }catch (Exception e){
            backgroundView.setBackgroundColor(ContextColors.getColor(this, R.color.colorSettingBackground));
            e.printStackTrace();
        }

        try {
        initViews();
        }catch (Exception e){e.printStackTrace();}

        try {
        radioDate = findViewById(R.id.radio_date);
        radioDay = findViewById(R.id.radio_day);
        radioTime = findViewById(R.id.radio_time);

        // Sets a once-off snapshot of the clock: full weekday name, day with full month name and
        // year, and 24-hour time. Later updates are left to clockUpdater.
        Calendar cal;String pattern;SimpleDateFormat sdf;

        cal = Calendar.getInstance();
        sdf = new SimpleDateFormat("EEEE");
        pattern = "dd.MMMM yyyy";
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

        radioDay.setText(sdf.format(cal.getTime()));
        radioDate.setText(dateFormat.format((cal.getTime())));
        radioTime.setText(timeFormat.format(cal.getTime()));

            new Handler().postDelayed(clockUpdater, 20000);

        }catch (Exception e){e.printStackTrace();}

        // Must exist before openPlayer and the history branch of showFirstFiveMovies, both of
        // which return or skip when it is null.
        historyManager = new FavouritesManager(this, 1);
        playIcon=findViewById(R.id.movie_play_icon);
        downloadIcon=findViewById(R.id.movie_download_icon);
        favouriteIcon=findViewById(R.id.movie_favourite_icon);
        try {
            playIcon.setOnFocusChangeListener(new FocusListener(this,10));
            downloadIcon.setOnFocusChangeListener(new FocusListener(this,11));
            favouriteIcon.setOnFocusChangeListener(new FocusListener(this,12));
        }catch (Exception e){e.printStackTrace();}
        // The icon reflects whether this stream id is already a favourite under AppConfig.activePlaylistName.
        if (favourites != null) {
            // The lookup uses selectedMovie.streamId, not the name, so two entries with one name
            // but different ids are tracked separately.
            if (favourites.contains(selectedMovie.streamId, AppConfig.activePlaylistName)){
                favouriteIcon.setContentDescription(getResources().getString(R.string.remove_fav));
                favouriteIcon.setImageResource(R.drawable.f2_fav_detail_red);
            }
            else {
                favouriteIcon.setContentDescription(getResources().getString(R.string.add_fav));
                favouriteIcon.setImageResource(R.drawable.f2_fav_detail);
            }
        }

        // The favourite and download click actions are attached after the icon state is set, so
        // the first tap sees the correct state.
        favouriteIcon.setOnClickListener(new ClickAction(this,0));
        downloadIcon.setOnClickListener(new ClickAction(this,1));

        try {
            com.bumptech.glide.a.c(this)
                    .d(this)
                    .o(selectedMovie.posterUrl)
                    .l(R.drawable.placeholderblue1)
                    .z(posterImage);

            imgRatingText.setText(selectedMovie.rating);
            // Same date rule as in onActivityResult: the text "null" shows "January 1970", and
            // anything else gets a relative label.
            pubDateText.setText(selectedMovie.addedDate.equals("null") ? "January 1970" : formatRelativeDate(dateUtils.toShortDate(selectedMovie.addedDate)));
        }catch (Exception e){e.printStackTrace();}

        movieNameText.setText(selectedMovie.name);

        try {
            Log.d("XtreamMoviesDetailActiv", "onCreateView: " + selectedMovie.rating);
            // A rating of "8" shows as 4 on the bar. "N/A" is matched without regard to case, so
            // "n/a" also gives 0.
            if ((selectedMovie.rating != null) && (!selectedMovie.rating.equals("null")) && (!selectedMovie.rating.isEmpty()) && (!selectedMovie.rating.equalsIgnoreCase("N/A"))) {


                float number = Float.parseFloat(selectedMovie.rating);
                number = number / 2;
                Log.d("XtreamMoviesDetailActiv", "onCreateView: " + number);
                ratingBar.setRating(number);

            } else {
                ratingBar.setRating(0);
            }
        }catch (Exception e){e.printStackTrace();}

        // The category label is set only here, from the movie's own categoryName, not from
        // currentCategory.
        currentCategoryText.setText(selectedMovie.categoryName);
        TextFormatter.appendAndSet(new StringBuilder(""), selectedMovie.age, ageText);
        genreText.setText(selectedMovie.genre);
        TextFormatter.appendAndSet(new StringBuilder().append(getResources().getString(R.string.release_date)), selectedMovie.releaseDate, yearText);
        lengthText.setText(selectedMovie.duration + getResources().getString(R.string.space_minute));
        TextFormatter.appendAndSet(new StringBuilder().append(getResources().getString(R.string.director_colon)), selectedMovie.director, directorText);
        TextFormatter.appendAndSet(new StringBuilder().append(getResources().getString(R.string.cast_colon)), selectedMovie.cast, actorsText);
        descriptionText.setText(selectedMovie.description);
        try{
        // The ring and text show the calculated progress and take their colours from
        // updateProgressColors. For example, a result of 25 gives the red pair, and a missing
        // entry gives 0 with the default colours.
        if (keyValueCache != null) {
            if (keyValueCache.keys().contains(selectedMovie.name)) {

                long dur = Long.parseLong(keyValueCache.getDuration(selectedMovie.name));
                long seen = Long.parseLong(keyValueCache.getPosition(selectedMovie.name));
                int prg= progressCalc.calculate(dur,seen);
                progressIndicator.setProgress(prg);
                percentageText.setText(prg+"");
                updateProgressColors(progressIndicator,prg);
            }
            else{
                progressIndicator.setProgress(0);
                percentageText.setText("0");
                updateProgressColors(progressIndicator,0);
            }
        }
        }catch (Exception e){ e.printStackTrace();}

        // A tap on play uses click action 2. A long press uses LongClickAction mode 1.
        playIcon.setOnClickListener(new ClickAction(this,2));
        playIcon.setOnLongClickListener(new LongClickAction(1,this));
        // Both blocks always throw a NullPointerException, handled in place.
        try {
            throw null;
        }catch (Exception e){e.printStackTrace();}
        try {
            throw null;
        }catch (Exception e){e.printStackTrace();}
        // Runs after every manager and the cache exist, since each branch it takes reads one of
        // them.
        showFirstFiveMovies();
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so the flag is already true while the teardown runs.
        destroyed=true;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity at once on key down. The event still goes on to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("XtreamMoviesDetailActiv", "onKeyDown: key code");
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 4232 is handled. An empty result array, as on a cancelled request, counts
        // as denied, and a first result other than 0 (PERMISSION_GRANTED) also counts as denied.
        if (requestCode ==4232) {
            boolean permission_granted;
            if (grantResults.length <= 0 || grantResults[0] != 0) {
                permission_granted = false;
            } else {
                permission_granted = true;
            }
            // The toast appears only when the permission was denied and Android still allows
            // asking again. When the user has chosen not to be asked, nothing is shown.
            if (!permission_granted && shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                Toast.makeText(this, getResources().getString(R.string.oops_you_just_deny_permission), Toast.LENGTH_SHORT).show();
            }
        }
    }



}
