/*
 * Starts the app the way the launcher would and prints what its first screen shows. It looks up
 * the launch intent for the app's own package and drives that activity through create, start,
 * resume and visible. It then runs one queued main-looper task and walks the content view for
 * visible text. Last, it drains the tasks already due and reports the first activity the launcher
 * started, if any.
 */
package com.soldeto.dynamicIsland.lockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): starts the app under Robolectric as Android would, the
 * manifest's Application and then its launcher activity, and prints what the launcher screen
 * shows and where it goes on to. Not a test: its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // and the next line would then throw a NullPointerException.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).create().start().resume().visible().get();
        // Exactly one posted task runs here, so the printout shows the screen before the rest of
        // the queue runs further down.
        shadowOf(Looper.getMainLooper()).runOneTask();

        System.out.println("Application: " + application.getClass().getName());
        System.out.println("Launcher: " + launcher.getName());
        System.out.println("The launcher screen shows:");
        print(activity.findViewById(android.R.id.content));
        // idle runs only tasks that are already due, so a start delayed on a timer still shows as
        // "nothing yet".
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("It goes on to: " + (next == null ? "nothing yet" : next.getComponent().getClassName()));
    }

    /**
     * Walks the tree depth first and prints the non-empty text of each TextView, buttons and edit
     * fields included. A view that is not VISIBLE returns before its children, so its whole
     * subtree is left out.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
