package com.pelrelix.studyabroad.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stack of the app's open activities, so whole flows can be closed at once. BaseActivity adds
 * every activity in onCreate and never removes it, so the stack holds weak references and drops
 * entries that are collected or already finished whenever it is walked.
 */
public final class AppManager {
    /** Kept by finishExceptMainAllActivity; compared by name so this class needs no import of it. */
    private static final String MAIN_ACTIVITY = "com.pelrelix.studyabroad.ui.MainActivity";
    private static AppManager instance;
    private final List<WeakReference<Activity>> activityStack = new ArrayList<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        prune();
        activityStack.add(new WeakReference<>(activity));
    }

    /**
     * Finishes every open instance of the class, not only the newest one.
     */
    public synchronized void finishActivity(Class<?> cls) {
        for (Activity activity : live()) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
        prune();
    }

    public synchronized void finishAllActivity() {
        for (Activity activity : live()) {
            activity.finish();
        }
        activityStack.clear();
    }

    /**
     * Closes everything above the tab host, e.g. after leaving a group from its info screen.
     */
    public synchronized void finishExceptMainAllActivity() {
        for (Activity activity : live()) {
            if (!MAIN_ACTIVITY.equals(activity.getClass().getName())) {
                activity.finish();
            }
        }
        prune();
    }

    /**
     * The activities still open, oldest first, as a copy so callers may finish them while looping.
     */
    private List<Activity> live() {
        List<Activity> list = new ArrayList<>();
        for (WeakReference<Activity> ref : activityStack) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                list.add(activity);
            }
        }
        return list;
    }

    private void prune() {
        Iterator<WeakReference<Activity>> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next().get();
            if (activity == null || activity.isFinishing()) {
                it.remove();
            }
        }
    }
}
