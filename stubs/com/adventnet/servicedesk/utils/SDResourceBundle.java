/*
 * Stand-in for the help desk platform's SDResourceBundle: the screens' strings, from
 * ApplicationResources.properties in the request's locale.
 */
package com.adventnet.servicedesk.utils;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

public class SDResourceBundle {

    private final ResourceBundle bundle;

    public SDResourceBundle(HttpServletRequest request) {
        bundle = ResourceBundle.getBundle("ApplicationResources", request.getLocale());
    }

    public String getString(String key) {
        return bundle.getString(key);
    }
}
