/*
 * Checks the splash screen. It must show the app name at once and show a splash ad after 1 second
 * without starting the game. After 3 more seconds it must open UnityMainActivity and finish. With
 * an empty splash id the ad fails, and the game must still open within 1 second.
 */
package com.game.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.opos.mobaddemo.R;
import com.solbefen.urxj.ChggManager;
import com.solbefen.urxj.GameSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    @Test
    public void splashShowsAppNameAndAdThenOpensGame() {
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        assertEquals("欢乐消消乐", ((TextView) splash.findViewById(R.id.appnam)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ArrayList<View> ad = new ArrayList<>();
        // Exactly one view carries the splash ad's text.
        splash.getWindow().getDecorView().findViewsWithText(ad, "Ad " + ChggManager.oppo_ad_splashPoId, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, ad.size());
        // One second in, the game must not have started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertGameStarted(splash);
    }

    @Test
    public void emptySplashIdFailsTheAdAndStillOpensGame() {
        String id = ChggManager.oppo_ad_splashPoId;
        // Restored in finally because the id is static and read by other tests.
        ChggManager.oppo_ad_splashPoId = "";
        try {
            GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertGameStarted(splash);
        } finally {
            ChggManager.oppo_ad_splashPoId = id;
        }
    }

    private static void assertGameStarted(GameSplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UnityMainActivity.class.getName(), next.getComponent().getClassName());
        // The splash must finish itself once it starts the game.
        assertTrue(splash.isFinishing());
    }
}
