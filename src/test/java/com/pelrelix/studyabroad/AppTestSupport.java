package com.pelrelix.studyabroad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import apistub.ApiServer;

/**
 * Shared by the job tests: one API stand-in per Robolectric sandbox (all tests share one) on a
 * free loopback port, with the app pointed at it through the "studyabroad.api" property before ApiEndPoint is first loaded;
 * and a wait that runs the main looper until the app has handled a reply.
 */
public final class AppTestSupport {

    public static final ApiServer SERVER;

    static {
        SERVER = ApiServer.start(0);
        System.setProperty("studyabroad.api", SERVER.baseUrl());
    }

    private AppTestSupport() {
    }

    /**
     * Idles the main looper until the condition holds, failing after ten seconds.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (true) {
            looper.idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
