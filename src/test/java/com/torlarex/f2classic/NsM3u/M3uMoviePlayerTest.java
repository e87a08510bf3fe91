package com.torlarex.f2classic.NsM3u;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.torlarex.f2classic.Wait;

import app.core.RecentDatabase;

@RunWith(RobolectricTestRunner.class)
public class M3uMoviePlayerTest {

    /** Waits until the work that the screens started has ended, so that no late result reaches the next test. */
    @After
    public void settle() throws InterruptedException {
        Wait.settled();
    }
    @Test
    public void leavingTheMoviePlayerKeepsWhereTheMovieWasLeft() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), M3uExoMoviePlayerActivity.class)
                .putExtra("url", "http://127.0.0.1:8080/movie/demo/demo/501.mp4").putExtra("name", "Fast Road");
        ActivityController<M3uExoMoviePlayerActivity> player = Robolectric.buildActivity(M3uExoMoviePlayerActivity.class, open).setup();
        // Left 30 minutes into the 100 minutes of the movie.
        player.get().player.duration = 6000000;
        player.get().player.position = 1800000;
        player.pause().stop();
        assertEquals("1800000", new RecentDatabase(RuntimeEnvironment.getApplication()).getPosition("Fast Road"));
    }
}
