/*
 * Reads the signed-in user's type from AaaUser, keyed by the user id the platform reports for the
 * current user, through one shared instance.
 */
package com.adventnet.facilities.utils;

import com.adventnet.servicedesk.server.utils.DBUtil;
import com.adventnet.servicedesk.utils.ServiceDeskUtil;

/**
 * The facilities help desk's view of the signed-in user. Unlike the platform's, its user type
 * tells craftpersons from technicians.
 */
public class FDServiceDeskUtil {

    private static final FDServiceDeskUtil INSTANCE = new FDServiceDeskUtil();

    public static FDServiceDeskUtil getInstance() {
        return INSTANCE;
    }

    /** The signed-in user's type as stored: Requester, Technician or Craftperson. */
    public String getUserType() {
        // The cast assumes a text column. With no matching user, the lookup can give null, and the
        // method returns that null as it is.
        return (String) DBUtil.value("SELECT USERTYPE FROM AaaUser WHERE USER_ID = ?",
                ServiceDeskUtil.getInstance().getUserId());
    }
}
