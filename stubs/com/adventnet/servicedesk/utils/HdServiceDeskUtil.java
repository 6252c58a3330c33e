/*
 * Stand-in for the help desk platform's HdServiceDeskUtil: the signed-in user's id and any user's
 * name, from the database.
 */
package com.adventnet.servicedesk.utils;

import com.adventnet.servicedesk.server.utils.DBUtil;

public class HdServiceDeskUtil extends ServiceDeskUtil {

    private static final HdServiceDeskUtil INSTANCE = new HdServiceDeskUtil();

    public static HdServiceDeskUtil getInstance() {
        return INSTANCE;
    }

    public String getUserName(Long userId) {
        return (String) DBUtil.value("SELECT FIRST_NAME FROM AaaUser WHERE USER_ID = ?", userId);
    }
}
