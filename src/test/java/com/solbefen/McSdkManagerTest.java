/*
 * Tests the pending-order lifecycle in McSdkManager directly. A query with nothing stored must
 * answer nothing. mcpay must store the id before the service answers, clear it afterwards and
 * report an unpaid result as false. A query for an unpaid stored order must leave it stored and
 * stay silent.
 */
package com.solbefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.solbefen.bjngbsj.PayListener;
import com.solbefen.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class McSdkManagerTest {
    /**
     * Each listener event is recorded as "success N", "false N" or "cancel N".
     */
    private final List<String> answers = new ArrayList<>();
    private final PayListener listener = new PayListener() {
        @Override
        public void onSuccess(int code) {
            answers.add("success " + code);
        }

        @Override
        public void onFalse(int code) {
            answers.add("false " + code);
        }

        @Override
        public void onCancel(int code) {
            answers.add("cancel " + code);
        }
    };

    @Test
    public void orderStaysPendingOnlyUntilTheServiceAnswers() {
        Application app = RuntimeEnvironment.getApplication();
        McSdkManager sdk = McSdkManager.getInstance();
        sdk.doQuery(listener);
        idle();
        assertEquals(0, answers.size());

        sdk.mcpay(21, 6f, "60 gems", listener);
        // The id must be stored synchronously, before the main looper runs the service's answer.
        assertEquals("21", SPUtil.getValue(app, McSdkManager.PENDING_ORDER, null));
        idle();
        assertNull(SPUtil.getValue(app, McSdkManager.PENDING_ORDER, null));
        assertEquals("[false 21]", answers.toString());

        SPUtil.setValue(app, McSdkManager.PENDING_ORDER, "22");
        sdk.doQuery(listener);
        idle();
        // An unpaid answer keeps "22" stored and adds no answer.
        assertEquals("22", SPUtil.getValue(app, McSdkManager.PENDING_ORDER, null));
        assertEquals("[false 21]", answers.toString());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
