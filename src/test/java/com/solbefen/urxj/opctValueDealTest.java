/*
 * Robolectric tests of opctValueDeal: each case writes realNum through SPUtil, runs init on a
 * fresh instance and expects getGDOpen and getGGType to give the digit after GD and GG, 0 when
 * missing or null, and getUmNumeLen to count leading digits.
 */
package com.solbefen.urxj;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.solbefen.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class opctValueDealTest {

    @Test
    public void readsTheDigitAfterGdAndGg() {
        assertValues(null, 0, 0);
        assertValues("GD1GG2", 1, 2);
        assertValues("GG3", 0, 3);
    }

    @Test
    public void umNumberLengthCountsLeadingDigits() {
        opctValueDeal deal = new opctValueDeal();
        assertEquals(3, deal.getUmNumeLen("123GD1"));
        assertEquals(4, deal.getUmNumeLen("4567"));
        assertEquals(0, deal.getUmNumeLen("GG2"));
    }

    private static void assertValues(String realNum, int gdOpen, int ggType) {
        Application app = RuntimeEnvironment.getApplication();
        SPUtil.setValue(app, "realNum", realNum);
        opctValueDeal deal = new opctValueDeal();
        // init comes after the write so it reads this case's realNum, e.g. "GG3" gives GD 0 and GG
        // 3.
        deal.init(app);
        assertEquals(gdOpen, deal.getGDOpen());
        assertEquals(ggType, deal.getGGType());
    }
}
