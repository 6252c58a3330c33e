/*
 * Looks up a request's status id in WorkOrderStates by its numeric id and returns it as text for
 * the mobile screens.
 */
package com.adventnet.facilities.mobileclient.workorder.util;

import com.adventnet.servicedesk.server.utils.DBUtil;

/** Request lookups for the mobile client's screens. */
public class WorkOrderMCUtil {

    private static final WorkOrderMCUtil INSTANCE = new WorkOrderMCUtil();

    public static WorkOrderMCUtil getInstance() {
        return INSTANCE;
    }

    /** The request's status id, as text. */
    public String getWorkOrderStatus(String woID) {
        // Long.valueOf throws on a non-numeric id. If the lookup gives null, String.valueOf
        // returns the text "null".
        return String.valueOf(DBUtil.value("SELECT STATUSID FROM WorkOrderStates WHERE WORKORDERID = ?",
                Long.valueOf(woID)));
    }
}
