/*
 * Checks the mobile request list over HTTP: the dashboard counts and their links, the view
 * filters, paging, title search, and the Pick and Close actions. rowIds reads which requests a
 * page lists, in page order, so the expected lists give ids in the order the app shows them,
 * highest first.
 */
package mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RequestListIT {

    private static List<String> rowIds(Http list) {
        // Matches each listed row's checkbox; group 1 is the request id, as text.
        return list.all("name=\"checkbox\" class=\"cbsmall\" value='(\\d+)'");
    }

    @Test
    public void dashboardCountsTech1sRequestsWithLinks() throws Exception {
        Http page = Http.get("tech1", "/jsp/MCDashBoardDetails.jsp");
        // tech1 has one overdue request, one due today and three pending, and each nonzero count
        // links to its own list.
        assertTrue(page.body.contains("<a href=/mc/WOListView.do?viewName=Overdue_User class=\"reqCount\">1</a>"));
        assertTrue(page.body.contains("<a href=/mc/WOListView.do?viewName=Due_Today_User class=\"reqCount\">1</a>"));
        assertTrue(page.body.contains("<a href=/mc/WOListView.do?filter=MyPending class=\"reqCount\">3</a>"));
    }

    @Test
    public void dashboardCountOfNoneIsNoLink() throws Exception {
        Http page = Http.get("tech2", "/jsp/MCDashBoardDetails.jsp");
        // A zero count is drawn as an anchor with no href, hence the two spaces; tech2 has two
        // such counts.
        assertEquals(2, page.all("<a  class=\"reqCount\">(0)</a>").size());
    }

    @Test
    public void dashboardLinksOpenTheirViews() throws Exception {
        // These two single-row lists are the requests behind tech1's dashboard counts of 1.
        assertEquals(Arrays.asList("11"), rowIds(Http.get("tech1", "/WOListView.do?viewName=Overdue_User")));
        assertEquals(Arrays.asList("10"), rowIds(Http.get("tech1", "/WOListView.do?viewName=Due_Today_User")));
    }

    @Test
    public void myPendingShowsOnlyTheUsersPendingRequests() throws Exception {
        Http list = Http.get("tech1", "/WOListView.do?filter=MyPending");
        // Ids 11, 10 and 8 come back highest first. The title's & is escaped as &amp;.
        assertEquals(Arrays.asList("11", "10", "8"), rowIds(list));
        assertTrue(list.body.contains(">Heating &amp; A/C noisy</a>"));
        assertTrue(list.body.contains("Showing 1 - 3 of 3"));
    }

    @Test
    public void allRequestsSecondPage() throws Exception {
        // startIndex=6 shows rows 6 to 10. The total is not checked; it drops once RequestViewIT's
        // delete test has removed request 1.
        Http list = Http.get("tech1", "/WOListView.do?startIndex=6&filter=AllRequests");
        assertEquals(Arrays.asList("7", "6", "5", "4", "3"), rowIds(list));
        assertTrue(list.body.contains("Showing 6 - 10 of "));
        // The previous-page link goes back to startIndex=1 and keeps the filter.
        assertTrue(list.body.contains("href=\"/mc/WOListView.do?startIndex=1&filter=AllRequests\"><img src=\"images/nav-prev-btn.gif\""));
    }

    @Test
    public void searchFindsByTitle() throws Exception {
        // Uppercase DOOR still finds request 4, so title matching ignores case.
        Http list = Http.post("tech1", "/WOListView.do", "searchText", "DOOR", "searchReq", "Go");
        assertEquals(Arrays.asList("4"), rowIds(list));
    }

    @Test
    public void pickMakesTheRequestTheUsers() throws Exception {
        Http list = Http.post("craft1", "/WOListView.do", "searchText", "", "pickReq", "Pick", "checkbox", "5");
        // The list shown after Pick is the user's My Pending.
        assertTrue(list.all("(?s)value='5'/>(.*?)</tr>").get(0).contains("req-selfassign-icon.gif"));
    }

    @Test
    public void closeWithATickedRequestOpensTheClosePage() throws Exception {
        // Close with request 4 ticked opens the close page. That page posts woID 4 to
        // closeAccepted, which is the form RequestViewIT's close test submits.
        Http page = Http.post("tech1", "/WOListView.do", "searchText", "", "closeRequest", "Close", "checkbox", "4");
        assertTrue(page.body.contains("action=\"WorkOrder.do?mode=closeAccepted\""));
        assertTrue(page.body.contains("<input type=\"hidden\" name=\"woID\" value=\"4\">"));
    }

    @Test
    public void nothingTickedShowsTheAlert() throws Exception {
        // No checkbox field is sent at all, as a browser does when nothing is ticked.
        Http list = Http.post("tech1", "/WOListView.do", "searchText", "", "closeRequest", "Close");
        assertTrue(list.body.contains("class=\"reqalertbox\">&nbsp;Select at least one request."));
    }
}
