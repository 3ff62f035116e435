/*
 * Robolectric tests that drive each ad format through UnityMainActivity's static calls and check
 * the resulting views, toasts and "Unity" log messages. Each test resets the singletons,
 * initialises the SDK, then builds the activity. Ad work is posted to the main looper, so each
 * call is followed by idle() before asserting. Tests that blank a static id restore it in finally,
 * because the ids are shared by all tests in the run.
 */
package com.game.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.opos.mobaddemo.R;
import com.solbefen.urxj.ChggManager;
import com.solbefen.urxj.opctValueDeal;
import com.solbefen.util.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private UnityMainActivity game;

    @Before
    public void startGame() {
        // Clearing the singletons keeps context, icons and the debug flag from a previous test out
        // of this one.
        ChggManager.instance = null;
        opctValueDeal.instance = null;
        ChggManager.getInstance().initSdk();
        game = Robolectric.buildActivity(UnityMainActivity.class).setup().get();
    }

    @Test
    public void bannerShowsTheAdTitleAndHides() {
        UnityMainActivity.showBanner();
        idle();
        TextView title = game.findViewById(R.id.title_tv_banner);
        assertEquals("Ad " + ChggManager.oppo_ad_bannerPosId, title.getText().toString());
        // The default BannerAD_Y of 1 is expected to put the banner at the bottom.
        assertEquals(Gravity.BOTTOM, bannerLayout(title).gravity);

        UnityMainActivity.hideBanner();
        idle();
        assertNull(game.findViewById(R.id.title_tv_banner));

        // 0 is expected to move the banner to the top.
        ChggManager.getInstance().BannerAD_Y = 0;
        UnityMainActivity.showBanner();
        idle();
        assertEquals(Gravity.TOP, bannerLayout(game.findViewById(R.id.title_tv_banner)).gravity);

        // A negative value is expected to give a top margin of that percent of the screen height;
        // on a 1000-pixel-tall screen, -30 gives 300.
        ChggManager.getInstance().BannerAD_Y = -30;
        UnityMainActivity.showBanner();
        idle();
        assertEquals(game.getResources().getDisplayMetrics().heightPixels * 30 / 100,
                bannerLayout(game.findViewById(R.id.title_tv_banner)).topMargin);
    }

    @Test
    public void failedNativeBannerFallsBackToBannerAd() {
        String id = ChggManager.oppo_ad_bannerPosId;
        // An empty id makes the native banner fail, so the test expects no native title and the
        // fallback view inside the content area.
        ChggManager.oppo_ad_bannerPosId = "";
        try {
            UnityMainActivity.showBanner();
            idle();
            assertNull(game.findViewById(R.id.title_tv_banner));
            View adView = ChggManager.getInstance().adView;
            assertEquals("Ad " + ChggManager.oppo_ad_fallbackBannerPosId, ((TextView) adView).getText().toString());
            assertEquals(game.findViewById(android.R.id.content), adView.getParent());

            UnityMainActivity.hideBanner();
            idle();
            // After hiding, the kept fallback view must be detached.
            assertNull(adView.getParent());
        } finally {
            ChggManager.oppo_ad_bannerPosId = id;
        }
    }

    @Test
    public void nativeIconShowsAtItsPlaceAndHides() {
        // x and y are expected as percents of width and height; 10 on a 480-pixel-wide screen
        // gives a left margin of 48.
        UnityMainActivity.showNative(10, 20, 0);
        idle();
        TextView title = game.findViewById(R.id.title_tv1_icon);
        assertEquals("Ad " + ChggManager.oppo_ad_iconPosId, title.getText().toString());
        // The icon's layout parameters sit two levels above its title.
        View container = (View) title.getParent().getParent();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        assertEquals(game.getResources().getDisplayMetrics().widthPixels * 10 / 100, lp.leftMargin);
        assertEquals(game.getResources().getDisplayMetrics().heightPixels * 20 / 100, lp.topMargin);

        UnityMainActivity.hideNative();
        idle();
        assertNull(game.findViewById(R.id.title_tv1_icon));
    }

    @Test
    public void interstitialCloseButtonRemovesIt() {
        UnityMainActivity.showInsert();
        idle();
        TextView title = game.findViewById(R.id.title_tv1);
        assertEquals("Ad " + ChggManager.oppo_ad_nativePosId, title.getText().toString());

        game.findViewById(R.id.close_iv1).performClick();
        idle();
        assertNull(game.findViewById(R.id.title_tv1));
    }

    @Test
    public void failedInterstitialToastsOnlyInDebugMode() {
        String id = ChggManager.oppo_ad_nativePosId;
        ChggManager.oppo_ad_nativePosId = "";
        try {
            UnityMainActivity.showInsert();
            idle();
            // Without the debug setting, a failed load may log but must not toast.
            assertNull(ShadowToast.getLatestToast());

            // After init reads the stored value, the failure is expected as a toast, which
            // debugLog shows only when getGDOpen() returns 1.
            SPUtil.setValue(game, "realNum", "GD1");
            opctValueDeal.getInstance().init(game);
            UnityMainActivity.showInsert();
            idle();
            assertEquals("加载原生广告失败,错误码：2,empty position id", ShadowToast.getTextOfLatestToast());
        } finally {
            ChggManager.oppo_ad_nativePosId = id;
        }
    }

    @Test
    public void videoShowsThenCompletes() {
        UnityMainActivity.showVideo();
        idle();
        // Exactly these two messages in this order, with nothing for a failure.
        assertEquals(Arrays.asList("ADManager.onVideoShow()", "ADManager.onVideoComplete()"), unityMessages());
    }

    @Test
    public void videoWithEmptyIdFails() {
        String id = ChggManager.oppo_ad_videoPosId;
        ChggManager.oppo_ad_videoPosId = "";
        try {
            UnityMainActivity.showVideo();
            idle();
            // An empty video id must produce only the failure message.
            assertEquals(Arrays.asList("ADManager.onVideoFailed()"), unityMessages());
        } finally {
            ChggManager.oppo_ad_videoPosId = id;
        }
    }

    private static FrameLayout.LayoutParams bannerLayout(View title) {
        // The banner's positioned container is three levels above its title.
        return (FrameLayout.LayoutParams) ((View) title.getParent().getParent().getParent()).getLayoutParams();
    }

    static void idle() {
        // Runs every task queued on the main looper, which is where the ad work was posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        // Collects messages logged under the "Unity" tag, in logging order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
