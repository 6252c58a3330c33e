/*
 * Checks the mobile request view over HTTP. It covers the summary with its shortened description
 * and More link, the whole description, the details list, and the More menu leading to the
 * resolution and both work logs. It also covers the auth redirects, and deleting, closing and
 * cancelling. field() reads one labelled value off a page, so the assertions compare plain cell
 * text. Delete and close change shared data: request 1 is removed and request 4 closed.
 */
package mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RequestViewIT {

    /** The text after a label's cell on the view page, up to the end of its row. */
    private static String field(Http page, String label) {
        // (?s) lets the match span lines, and .*? stops at the first top-aligned cell after the
        // label; the \s* around group 1 trims its whitespace. get(0) throws
        // IndexOutOfBoundsException when the label is missing, which fails the test.
        return page.all("(?s)>" + label + "</td>.*?valign=\"top\">\\s*(.*?)\\s*</td>").get(0);
    }

    @Test
    public void viewShowsTheRequestWithItsDescriptionCutShort() throws Exception {
        Http page = Http.get("tech1", "/WorkOrder.do?woID=11&mode=viewWO");
        assertEquals("11", field(page, "Request ID"));
        assertEquals("Rita Moore", field(page, "Requester"));
        // Request 11 is overdue, so its status carries the overdue-response icon ahead of the
        // status name.
        assertTrue(field(page, "Status").matches("(?s)<img src=\"images/overdue_rspn_icon.gif\".*Open"));
        assertEquals("Alex Turner", field(page, "Technician"));
        // Due By ends with a month abbreviation, day, four-digit year and a 12-hour time with AM
        // or PM.
        assertTrue(field(page, "Due By").matches("(?s).*\\w{3} \\d{1,2}, \\d{4} \\d\\d:\\d\\d [AP]M"));
        assertTrue(page.body.contains("Broken window in the lobby"));
        assertTrue(page.body.contains("cracked from corner to corner"));
        // The description's last words are cut off on the summary; More... links to the same view
        // with more=description.
        assertFalse(page.body.contains("rain are coming."));
        assertTrue(page.body.contains("href='/mc/WorkOrder.do?woID=11&mode=viewWO&more=description'>More...</a>"));
    }

    @Test
    public void moreDescriptionShowsItWhole() throws Exception {
        Http page = Http.get("tech1", "/WorkOrder.do?woID=11&mode=viewWO&more=description");
        assertTrue(page.body.contains("more wind and rain are coming."));
        // With the whole description shown, no More link is left.
        assertFalse(page.body.contains("more=description"));
    }

    @Test
    public void detailsListTheFields() throws Exception {
        Http page = Http.get("tech1", "/WorkOrder.do?woID=8&mode=viewWO&more=details&isOverDue=false");
        // The details page lists six labels in this fixed order.
        assertEquals(Arrays.asList("Request ID", "Title", "Requester", "Status", "Technician", "Due By"),
                page.all("<td class=\"txtblack\">([^<]+)</td>"));
        // Only the first response is overdue: its own icon, not the overdue one.
        assertTrue(page.body.matches("(?s).*<img src=\"images/rspn_icon.gif\"[^>]*>\\s*On Hold.*"));
        assertTrue(page.body.contains("Three bulbs are out in the corridor by the lifts."));
    }

    @Test
    public void titleIsShownAsTextOnTheViewAndDetails() throws Exception {
        // The title's & is escaped as &amp; on both pages. On the details page, the title stands
        // alone between a tab and a newline.
        assertTrue(Http.get("tech1", "/WorkOrder.do?woID=10&mode=viewWO").body.contains(">Heating &amp; A/C noisy<br />"));
        assertTrue(Http.get("tech1", "/WorkOrder.do?woID=10&mode=viewWO&more=details").body.contains("\tHeating &amp; A/C noisy\n"));
    }

    @Test
    public void fromMCIncludesLetsNoUserWithoutViewRequestsIn() throws Exception {
        // Five WorkOrder.do actions are tried with fromMCIncludes=true; guest is redirected to the
        // auth error page for each.
        for (String path : new String[] {"mode=viewWO&woID=11", "mode=viewWO&more=details&woID=11",
                "closeRequest=Close&workOrderID=6", "deleteRequest=Delete&workOrderID=6", "more=More...&workOrderID=6"}) {
            assertTrue(Http.get("guest", "/WorkOrder.do?fromMCIncludes=true&" + path).location
                    .endsWith("/mc/jsp/MCAuthError.jsp?fromMCIncludes=true"));
        }
    }

    @Test
    public void moreLinksToTheResolutionAndBothWorklogsEachOpeningItsScreen() throws Exception {
        Http more = Http.post("tech1", "/WorkOrder.do", "workOrderID", "6", "more", "More...");
        // The header text "Req Id : 6" links back to request 6's view.
        assertEquals(Arrays.asList("Req Id : 6"), more.all("href='/mc/WorkOrder.do\\?woID=6&mode=viewWO'>([^<]+)</a>"));
        List<String> labels = more.all("class=\"txt\">([^<]+)</a>");
        assertEquals(Arrays.asList("Resolution", "Technician Worklog", "Craftperson Worklog"), labels);
        // Group 1 leaves out /mc, because Http prefixes BASE, which already ends in /mc.
        List<String> links = more.all("<a href=\"/mc(/WorkOrder.do\\?mode=\\w+&woID=6)\" class=\"txt\">");
        assertEquals(3, links.size());
        for (int i = 0; i < links.size(); i++) {
            Http screen = Http.get("tech1", links.get(i));
            // Each screen's breadcrumb after "Req Id : 6" must match the label of the More link
            // that opened it, for example Resolution.
            assertEquals(labels.get(i), screen.all("Req Id : 6</a>\\s*&nbsp;>&nbsp;(\\w[\\w ]*\\w)").get(0));
        }
        // A requester who asks for More is sent to the invalid-user page.
        assertTrue(Http.get("req1", "/WorkOrder.do?more=More...&workOrderID=6").location.endsWith("/mc/jsp/MCInvalidUser.jsp"));
    }

    @Test
    public void deleteAsksThenTheRequestIsGone() throws Exception {
        // Delete first asks for confirmation and keeps the id in a hidden field.
        Http ask = Http.post("tech1", "/WorkOrder.do", "workOrderID", "1", "deleteRequest", "Delete");
        assertTrue(ask.body.contains("Delete this request?"));
        assertTrue(ask.body.contains("<input type=\"hidden\" name=\"workOrderID\" value='1'/>"));
        // Confirms the delete; the answer to this post is not checked.
        Http.post("tech1", "/WorkOrder.do", "workOrderID", "1", "deleteReqYes", "OK");
        // startIndex=11 is the third page, where the lowest ids appear; request 1 must not be
        // among them.
        Http lastPage = Http.get("tech1", "/WOListView.do?startIndex=11&filter=AllRequests");
        // This regex catches any value='n' attribute on the page, not just the row checkboxes.
        assertFalse(lastPage.all("value='(\\d+)'").contains("1"));
    }

    @Test
    public void closeWithACommentClosesTheRequest() throws Exception {
        // closeAccepted=yes with a comment closes request 4, and the page returned is its view,
        // which now shows Closed.
        Http page = Http.post("tech1", "/WorkOrder.do?mode=closeAccepted", "woID", "4", "closeAccepted", "yes",
                "closeComment", "Oiled the hinges", "CloseAccept", "Close");
        assertEquals("Closed", field(page, "Status"));
    }

    @Test
    public void cancelKeepsTheRequestAsItWas() throws Exception {
        // Cancel on the delete prompt returns to request 2's view.
        Http afterDelete = Http.post("tech1", "/WorkOrder.do", "workOrderID", "2", "deleteReqNo", "Cancel");
        assertEquals("2", field(afterDelete, "Request ID"));
        // Cancel on the close page, with closeAccepted=no, leaves request 3 Open.
        Http afterClose = Http.post("tech1", "/WorkOrder.do?mode=closeAccepted", "woID", "3", "closeAccepted", "no",
                "closeComment", "", "CancelClose", "Cancel");
        assertEquals("Open", field(afterClose, "Status"));
    }
}
