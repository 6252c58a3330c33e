/*
 * Stand-in for the help desk platform's sign-in session: creates the database when the app
 * starts, decodes each request's fields as UTF-8, the charset the pages are served in, and binds
 * the login name of the user Tomcat's BASIC sign-in let in to the request's thread, so that the
 * platform's no-argument user calls answer for that user.
 */
package com.adventnet.servicedesk.server.utils;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class UserBindingFilter implements Filter {

    private static final ThreadLocal<String> LOGIN_NAME = new ThreadLocal<String>();

    public static String getLoginName() {
        return LOGIN_NAME.get();
    }

    public void init(FilterConfig config) throws ServletException {
        try {
            DBUtil.create();
        } catch (SQLException e) {
            throw new ServletException(e);
        }
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        request.setCharacterEncoding("UTF-8");
        LOGIN_NAME.set(((HttpServletRequest) request).getRemoteUser());
        try {
            chain.doFilter(request, response);
        } finally {
            LOGIN_NAME.remove();
        }
    }

    public void destroy() {
    }
}
