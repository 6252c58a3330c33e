/*
 * Checks who may open the mobile dashboard. A technician gets the menu page. A requester and a
 * user without View Requests are each redirected with 302 to their own error page. A call with no
 * credentials is refused with 401.
 */
package mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DashboardIT {

    @Test
    public void technicianGetsTheMenu() throws Exception {
        Http page = Http.get("tech1", "/jsp/MCDashboard.jsp");
        assertEquals(200, page.status);
        assertTrue(page.body.contains("<title>Help Desk Mobile</title>"));
        assertTrue(page.body.contains("<a href=\"/mc/jsp/MCDashBoardDetails.jsp\" class=\"txt\">Dashboard</a>"));
        assertTrue(page.body.contains("<a href=\"/mc/WOListView.do\" class=\"txt\">Requests</a>"));
        assertTrue(page.body.contains("<a href=\"/mc/jsp/MCLogOut.jsp\" class=\"txt\">Logout</a>"));
    }

    @Test
    public void requesterIsSentToTheInvalidUserPage() throws Exception {
        Http page = Http.get("req1", "/jsp/MCDashboard.jsp");
        // The 302 and its Location can be seen only because Http does not follow redirects.
        assertEquals(302, page.status);
        assertTrue(page.location.endsWith("/mc/jsp/MCInvalidUser.jsp"));
    }

    @Test
    public void userWithoutViewRequestsIsSentToTheAuthErrorPage() throws Exception {
        Http page = Http.get("guest", "/jsp/MCDashboard.jsp");
        assertEquals(302, page.status);
        assertTrue(page.location.endsWith("/mc/jsp/MCAuthError.jsp?fromMCIncludes=true"));
    }

    @Test
    public void noCredentialsAreRefused() throws Exception {
        // A null user makes Http send no Authorization header.
        assertEquals(401, Http.get(null, "/jsp/MCDashboard.jsp").status);
    }
}
