/*
 * Checks that calculateTimeElapsed splits whole and partial minutes into hours and minutes.
 */
package com.adventnet.facilities.mobileclient.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MCUtilTest {

    private static final long MINUTE = 60000L;

    @Test
    public void timeElapsedIsHoursAndMinutes() {
        MCUtil util = MCUtil.getInstance();
        assertEquals("00:45", util.calculateTimeElapsed(45 * MINUTE));
        // 750 minutes is 12 h 30 m; the extra 59,999 ms is under a minute and is dropped, so the
        // result is still 12:30.
        assertEquals("12:30", util.calculateTimeElapsed(750 * MINUTE + 59999));
        assertEquals("03:00", util.calculateTimeElapsed(180 * MINUTE));
    }
}
