/*
 * Stand-in for the help desk platform's SDAuthorizationUtil: a permission is granted when the
 * signed-in user has the role of that name in stubs/tomcat-users.xml.
 */
package com.adventnet.servicedesk.utils;

import javax.servlet.http.HttpServletRequest;

public class SDAuthorizationUtil {

    public boolean isUserPermitted(HttpServletRequest request, String permission) {
        return request.isUserInRole(permission);
    }
}
