/*
 * Robolectric tests check MainActivity at launch. Each test starts from
 * AppTestSupport.freshProcess(). The login screen is found through the application's next started
 * intent. The tabs are found as fragments tagged "home", "talk" and "mine" in the support fragment
 * manager.
 */
package com.pelrelix.studyabroad.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.pelrelix.studyabroad.AppTestSupport;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.ui.home.HomeFragment;
import com.pelrelix.studyabroad.ui.mine.MineFragment;
import com.pelrelix.studyabroad.ui.talk.TalkFragment;
import com.pelrelix.studyabroad.ui.login.account.AccountActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start as Android makes it: MainActivity sends a logged-out user to the login screen and
 * shows a logged-in user the home, talk and mine tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Runs before each test, so a login made in one test does not carry into the next.
        AppTestSupport.freshProcess();
    }

    @Test
    public void loggedOutStartOpensTheLoginScreen() {
        // setup() runs the full lifecycle; with no login, MainActivity must finish itself during
        // it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(main.get().isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is built from that intent, and the test checks that it inflates the
        // account field.
        AccountActivity login = Robolectric.buildActivity(AccountActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.et_account_user));
    }

    @Test
    public void loggedInStartShowsTheThreeTabs() {
        // Login happens before MainActivity is built, so the activity sees a logged-in user on
        // creation.
        AppTestSupport.loginAs("13900000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(main.isFinishing());
        FragmentManager fragments = main.getSupportFragmentManager();
        assertTrue(fragments.findFragmentByTag("home") instanceof HomeFragment);
        assertTrue(fragments.findFragmentByTag("talk") instanceof TalkFragment);
        assertTrue(fragments.findFragmentByTag("mine") instanceof MineFragment);
        assertTrue(fragments.findFragmentByTag("home").isVisible());
        main.findViewById(R.id.tv_main_mine).performClick();
        // After the tab switch, home is hidden but its fragment is still found by tag.
        assertTrue(fragments.findFragmentByTag("mine").isVisible());
        assertTrue(fragments.findFragmentByTag("home").isHidden());
        // the home tab shows the school the API stand-in binds by default
        AppTestSupport.idleUntil(() -> "University of California, Los Angeles".contentEquals(((TextView) main.findViewById(R.id.tv_home_school_name)).getText()));
    }
}
