package com.pelrelix.studyabroad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrelix.studyabroad.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command (not a test of its own: surefire runs it only when named with
 * -Dtest=RunApp). It starts MainActivity as Android would, against the API server given by
 * -Dstudyabroad.api, and prints what the screen shows. With -Drunapp.account and
 * -Drunapp.password it logs in on the login screen and prints the main screen after that.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void start() {
        Activity screen = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        String account = System.getProperty("runapp.account");
        if (account != null && screen.findViewById(R.id.et_account_user) != null) {
            ((EditText) screen.findViewById(R.id.et_account_user)).setText(account);
            ((EditText) screen.findViewById(R.id.et_account_password)).setText(System.getProperty("runapp.password", ""));
            screen.findViewById(R.id.tv_account_login).performClick();
            settle();
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                launch(next);
            }
        }
    }

    /** Starts the screen (and the one it hands over to at once), waits for replies and prints it. */
    private static Activity launch(Intent intent) {
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        settle();
        if (activity.isFinishing()) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                System.out.println("== " + activity.getClass().getSimpleName() + " hands over to "
                        + next.getComponent().getShortClassName());
                return launch(next);
            }
        }
        System.out.println("== screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets network replies arrive and the main looper handle them. */
    private static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Prints the text of every shown text view, indented by depth. */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "(" + text.getHint() + ")" : "";
            if (!shown.isEmpty()) {
                System.out.println(indent + (view instanceof EditText ? "[input] " : "") + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
