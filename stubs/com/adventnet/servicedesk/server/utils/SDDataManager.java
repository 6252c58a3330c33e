/*
 * Stand-in for the help desk platform's SDDataManager: the product name, from the productName
 * setting in web.xml.
 */
package com.adventnet.servicedesk.server.utils;

import javax.servlet.http.HttpServletRequest;

public class SDDataManager {

    private static final SDDataManager INSTANCE = new SDDataManager();

    public static SDDataManager getInstance() {
        return INSTANCE;
    }

    public String getProductName(HttpServletRequest request) {
        return request.getSession().getServletContext().getInitParameter("productName");
    }
}
