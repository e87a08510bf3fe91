package com.torlarex.f2classic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.core.AppConfig;
import portal.LicenceServer;
import portal.PortalServer;

/**
 * The program's start in its host, Robolectric (not a test: run it with the README's start command).
 * It starts the licence panel stand-in (always refuses) and the portal stand-in on 127.0.0.1, points
 * the app's panel address at the licence stand-in, launches HomeActivity, runs its main looper a few
 * seconds so that its requests go out and come back, prints the visible texts and the latest toast,
 * and saves a PNG of the window to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
public class StartHome {

    @Test
    public void start() throws Exception {
        LicenceServer licence = LicenceServer.start(0);
        PortalServer portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        try {
            AppConfig.panelUrl = "http://127.0.0.1:" + licence.port();
            System.out.println("licence stand-in: " + AppConfig.panelUrl + ", portal stand-in: http://127.0.0.1:" + portal.port());
            ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
            for (int i = 0; i < 40; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            View window = controller.get().getWindow().getDecorView();
            System.out.println("== visible texts");
            printTexts(window);
            System.out.println("== latest toast: " + ShadowToast.getTextOfLatestToast());
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/home.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== window saved to target/home.png");
        } finally {
            portal.stop();
            licence.stop();
        }
    }

    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
