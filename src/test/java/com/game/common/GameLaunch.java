/*
 * Runs the app the way a device launcher would and prints what appears. The launcher activity
 * comes from the manifest's launch intent, then the main looper is advanced 1 second before the
 * splash screen is printed. After 3 more seconds, the activity the splash started is built and a
 * banner is requested. After 2 further seconds that screen and the logged Unity messages are
 * printed. Nothing is asserted: the output is the result.
 */
package com.game.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Starts the program in its host: the manifest's launcher activity through MyApplication,
 * then the game activity that the splash opens. Prints each screen and the Unity messages.
 * Run with: mvn -B -q test -Dtest=GameLaunch
 */
@RunWith(RobolectricTestRunner.class)
public class GameLaunch {

    @Test
    public void launch() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves the launch intent's class name to a class and checks it is an Activity subclass
        // before building it.
        Class<? extends Activity> launcher = Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, main).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        print(splash);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The intent the splash started within the 4 seconds advanced so far.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> game = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity gameActivity = Robolectric.buildActivity(game, next).setup().get();
        UnityMainActivity.showBanner();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        print(gameActivity);

        System.out.println("== Unity messages ==");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("  " + item.msg);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== Screen " + activity.getClass().getSimpleName() + " ==");
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first and prints the text of every TextView that is visible
     * together with all its ancestors.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
