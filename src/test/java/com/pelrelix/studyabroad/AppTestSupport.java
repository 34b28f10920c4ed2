package com.pelrelix.studyabroad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.reflect.Field;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
     * Registers a user with the API stand-in as the registration screens do (code, then
     * register) and returns the reply's data as JSON.
     */
    public static JsonObject registerUser(String mobile, String password) {
        post("/api/login/register_mobile_code", "area_code=86&mobile=" + mobile);
        String code = SERVER.lastCode("+86 " + mobile);
        return post("/api/login/register", "area_code=86&mobile=" + mobile + "&code=" + code
                + "&password=" + password).getAsJsonObject("data");
    }

    /**
     * A returning user: registered with the stand-in and saved in the preferences as a login
     * saves it. Returns the user's openid.
     */
    public static String loginAs(String mobile) {
        return signIn(registerUser(mobile, "secret1"), mobile);
    }

    /** A registered user (registerUser's reply) saved in the preferences as a login saves it. */
    public static String signIn(JsonObject user, String mobile) {
        String openid = user.get("openid").getAsString();
        AppPreferencesHelper.getAppPreferencesHelper(RuntimeEnvironment.getApplication()).setUserInfo(openid,
                user.get("ry_token").getAsString(), user.get("nick_name").getAsString(), "", mobile, "86", "", "", "");
        return openid;
    }

    /** Posts a form to the API stand-in, as test set-up, and returns the reply. */
    public static JsonObject post(String path, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(SERVER.baseUrl() + path).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(in).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Clears what the app keeps in static fields, so each test starts like a fresh process:
     * the preferences helper (it would hold the previous test's preferences) and EventBus's
     * default bus and the chat kit's bus (they would still reach the previous test's screens),
     * and ButterKnife's click switch.
     * Call it in @Before.
     */
    public static void freshProcess() {
        AppPreferencesHelper.mAppPreferencesHelper = null;
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field rongSubscribers = io.rong.eventbus.EventBus.class.getDeclaredField("subscribers");
            rongSubscribers.setAccessible(true);
            ((java.util.List<?>) rongSubscribers.get(io.rong.eventbus.EventBus.getDefault())).clear();
            // ButterKnife re-enables clicks from a posted runnable, which a test that ends right
            // after a click never runs.
            Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
