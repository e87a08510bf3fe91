package com.torlarex.f2classic;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Runs the main looper in steps of 100 ms while the stand-ins' answers arrive. */
public final class Wait {
    /** Until done holds or ms pass. */
    public static void until(int ms, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < ms / 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** For the given tenths of a second. */
    public static void tenths(int tenths) throws InterruptedException {
        until(tenths * 100, () -> false);
    }
}
