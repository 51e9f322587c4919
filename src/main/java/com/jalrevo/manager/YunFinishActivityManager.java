/*
 * Keeps a static stack of open activities shared by every instance, so any screen can finish the
 * others. Screens register through addActivity and leave through finishActivity. finishAllActivity
 * finishes every registered screen and empties the stack, and exitApp does the same before ending
 * the process.
 */
package com.jalrevo.manager;

import android.app.Activity;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity stack shared by every screen: each base activity adds itself on create and leaves on
 * destroy, so the app can close all screens at once.
 */
public class YunFinishActivityManager extends RxAppCompatActivity {

    /**
     * Static, so every subclass sees the same stack; entries are held until they are removed.
     */
    private static final Stack<Activity> activityStack = new Stack<>();

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Takes the activity off the stack and finishes it, unless it is already finishing or gone.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // The activity is removed even when it is already finishing, so the stack does not
            // keep it.
            activityStack.remove(activity);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes this screen.
     */
    public void finishActivity() {
        finishActivity(this);
    }

    public void finishAllActivity() {
        // A copy is iterated so that the stack can change while the loop runs.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    public void exitApp() {
        try {
            finishAllActivity();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
