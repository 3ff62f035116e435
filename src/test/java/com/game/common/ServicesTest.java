/*
 * Robolectric tests for the non-ad services reached through UnityMainActivity: payment, pending
 * orders, game center, dialogs, exit, settings and UI helpers. Results are read from the "Unity"
 * log messages, shadow toasts and shadow dialogs. startGame is separate from the reset, so a test
 * can store values before the activity is created.
 */
package com.game.common;

import static com.game.common.AdsTest.idle;
import static com.game.common.AdsTest.unityMessages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.opos.mobaddemo.R;
import com.solbefen.McUIManager;
import com.solbefen.bjngbsj.RunUICallback;
import com.solbefen.urxj.opctValueDeal;
import com.solbefen.util.SPUtil;
import com.stub.billing.PayService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private UnityMainActivity game;

    @Before
    public void resetSdk() {
        // Clearing the singletons keeps a previous test's activity and settings out of this one.
        McUIManager.instance = null;
        opctValueDeal.instance = null;
    }

    private void startGame() {
        game = Robolectric.buildActivity(UnityMainActivity.class).setup().get();
    }

    @Test
    public void payAnswersFalseUnlessTheServiceReportsPaid() {
        startGame();
        // The service has not been told that 7 is paid, so payFalse(7) is expected; after
        // setPaid(8), order 8 gives paySuccess(8).
        UnityMainActivity.pay(7, 6f, "60 gems");
        idle();
        PayService.setPaid(8);
        UnityMainActivity.pay(8, 12f, "120 gems");
        idle();
        assertEquals(Arrays.asList("PayManager.payFalse(7)", "PayManager.paySuccess(8)"), unityMessages());
    }

    @Test
    public void paidPendingOrderIsReportedTwoSecondsAfterStart() {
        // The order and its paid state are stored before the game starts, so the start-up query
        // finds them.
        SPUtil.setValue(RuntimeEnvironment.getApplication(), "pending_order", "9");
        PayService.setPaid(9);
        startGame();
        // At 1900 ms nothing is reported; the next 100 ms reach 2000 ms and the order is reported
        // exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(Collections.emptyList(), unityMessages());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Arrays.asList("PayManager.orderSuccess(9)"), unityMessages());
    }

    @Test
    public void gameCenterOpensWhenInstalledElseToasts() throws Exception {
        startGame();
        // No game center package exists yet, so a toast appears and no activity starts.
        UnityMainActivity.enterVivoGameCenter();
        assertEquals("未安装游戏中心", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(game).getNextStartedActivity());

        ComponentName center = new ComponentName("com.nearme.gamecenter", "com.nearme.gamecenter.MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering a MAIN/LAUNCHER activity lets getLaunchIntentForPackage resolve the package.
        shadowOf(game.getPackageManager()).addActivityIfNotPresent(center);
        shadowOf(game.getPackageManager()).addIntentFilterForActivity(center, launcher);
        UnityMainActivity.enterVivoGameCenter();
        assertEquals(center, shadowOf(game).getNextStartedActivity().getComponent());
        // One message is expected, and only after the successful open.
        assertEquals(Arrays.asList("ADManager.enterVivoGameCenterSucccess()"), unityMessages());

        // more() must reach the same package.
        UnityMainActivity.more();
        assertEquals(center, shadowOf(game).getNextStartedActivity().getComponent());
    }

    @Test
    public void privacyAndAgeDialogsShowTheirTexts() {
        startGame();
        UnityMainActivity.yszc();
        assertEquals(game.getString(R.string.privacy_policy),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // The message is the age, "+", a newline and the text: 12 gives "12+\n本游戏…".
        UnityMainActivity.slts(12, "本游戏适合12周岁以上的用户");
        assertEquals("12+\n本游戏适合12周岁以上的用户",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void backKeyAsksTheGameAndExitDialogConfirms() {
        startGame();
        // After the back key and a cancel, exactly one message is expected; confirming then adds a
        // second.
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        UnityMainActivity.exitGame();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Arrays.asList("ADManager.exitGame()"), unityMessages());

        UnityMainActivity.exitGame();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList("ADManager.exitGame()", "ADManager.unityExitGame()"), unityMessages());
    }

    @Test
    public void settingsAndDeviceValues() {
        // Stored before start; after init the test expects getGGtype to return 2.
        SPUtil.setValue(RuntimeEnvironment.getApplication(), "realNum", "GD1GG2");
        startGame();
        opctValueDeal.getInstance().init(game);
        assertEquals(2, game.getGGtype());
        assertEquals("1.1.0", game.getGameVersion());
        assertEquals(1, game.getLanguageType());
        // Switching the qualifiers to zh must turn the language type from 1 to 0.
        RuntimeEnvironment.setQualifiers("zh");
        assertEquals(0, game.getLanguageType());

        // A duration argument of 1 is expected to map to LENGTH_LONG.
        game.toastShow("礼包已领取", 1);
        assertEquals("礼包已领取", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        UnityMainActivity.androidToast("网络不可用");
        assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void giftDialogShowsOnceUntilClosed() {
        startGame();
        McUIManager ui = McUIManager.getInstance();
        ui.showDialogView(new TextView(game));
        // The second call must not open another dialog while the first is shown.
        ui.showDialogView(new TextView(game));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(ui.dialogLibaoShow);

        // Closing must clear the flag and dismiss the dialog.
        ui.Closedialogview();
        assertFalse(ui.dialogLibaoShow);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void addsButtonsAndRunsOnTheUiThread() {
        startGame();
        View button = new TextView(game);
        McUIManager.getInstance().addViewButton(button);
        assertSame(game.findViewById(android.R.id.content), button.getParent());

        final boolean[] ran = new boolean[1];
        McUIManager.getInstance().runUiThead(new RunUICallback() {
            @Override
            public void uiCallBack() {
                // An array lets the anonymous class record whether it ran on the main looper.
                ran[0] = Looper.myLooper() == Looper.getMainLooper();
            }
        });
        // The main looper runs first, so a posted callback has had its turn.
        idle();
        assertTrue(ran[0]);
    }
}
