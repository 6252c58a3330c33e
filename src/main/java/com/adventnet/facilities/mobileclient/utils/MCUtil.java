/*
 * Formats epoch milliseconds as short date-and-time text, and millisecond spans as zero-padded
 * hours and minutes, for the mobile pages; neither method keeps state, and both are reached
 * through one shared instance.
 */
package com.adventnet.facilities.mobileclient.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Time texts short enough for a phone's screen. */
public class MCUtil {

    private static final MCUtil INSTANCE = new MCUtil();

    public static MCUtil getInstance() {
        return INSTANCE;
    }

    /** A time as a short date and time, e.g. "15/12/26 14:05". */
    public String getTimeStrForMC(Long time) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. It
        // uses the JVM's default time zone, and a null time fails when it is unboxed.
        return new SimpleDateFormat("dd/MM/yy HH:mm").format(new Date(time));
    }

    /** A span of milliseconds as hours and minutes, "HH:MM", e.g. 90 minutes gives "01:30". */
    public String calculateTimeElapsed(Long millis) {
        // Integer division drops any part under a minute, so 5,459,999 ms is 90 minutes and gives
        // 01:30. An hour count above 99 prints wider than two digits.
        long minutes = millis / 60000;
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }
}
