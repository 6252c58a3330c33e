/*
 * Stand-in for the help desk platform's ServiceDeskUtil: the signed-in user, read from the
 * database by the login name that UserBindingFilter bound to the request's thread. The platform
 * knows two kinds of user: requesters, and technicians (craftpersons among them).
 */
package com.adventnet.servicedesk.utils;

import com.adventnet.servicedesk.server.utils.DBUtil;
import com.adventnet.servicedesk.server.utils.UserBindingFilter;

public class ServiceDeskUtil {

    private static final ServiceDeskUtil INSTANCE = new ServiceDeskUtil();
    private static final SDAuthorizationUtil AUTHORIZATION_UTIL = new SDAuthorizationUtil();

    public static ServiceDeskUtil getInstance() {
        return INSTANCE;
    }

    public static SDAuthorizationUtil getSDAuthorizationUtil() {
        return AUTHORIZATION_UTIL;
    }

    public Long getUserId() {
        return (Long) DBUtil.value("SELECT USER_ID FROM AaaUser WHERE LOGIN_NAME = ?",
                UserBindingFilter.getLoginName());
    }

    public String getUserType() {
        Object type = DBUtil.value("SELECT USERTYPE FROM AaaUser WHERE USER_ID = ?", getUserId());
        return "Requester".equals(type) ? "Requester" : "Technician";
    }
}
