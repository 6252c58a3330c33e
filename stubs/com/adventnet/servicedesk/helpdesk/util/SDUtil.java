/*
 * Stand-in for the help desk platform's SDUtil: a time as date and time text. The platform would
 * use the user's own date format; this stand-in has one for all.
 */
package com.adventnet.servicedesk.helpdesk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SDUtil {

    public static String getTimeAsString(Long userId, Long time, String whenNone) {
        if (time == null || time <= 0) {
            return whenNone;
        }
        return new SimpleDateFormat("MMM d, yyyy hh:mm a", Locale.ENGLISH).format(new Date(time));
    }
}
