/*
 * Checks a request's resolution and its two work logs over HTTP. It covers viewing and editing a
 * resolution, the empty-resolution alert and the auth redirect. It also covers the five-per-page
 * listing of technician and craftperson entries. ENTRY gives each entry's person name in page
 * order. The edit test changes request 9's resolution and status for good.
 */
package mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class ResolutionWorkLogIT {

    /**
     * Group 1 is an entry's name cell, still HTML-escaped.
     */
    private static final String ENTRY = "class=\"txtblack\">([^<]+)</td>";

    @Test
    public void resolutionShowsItsTextAndResolver() throws Exception {
        Http page = Http.get("tech1", "/WorkOrder.do?mode=viewResolution&woID=6");
        assertTrue(page.body.contains(">Replaced the washer in the cold tap.</td>"));
        assertTrue(page.body.contains("Resolved by&nbsp;<span class=\"txtsmallblack\">Alex Turner</span>"));
    }

    @Test
    public void savingAnEmptyResolutionShowsTheAlert() throws Exception {
        Http add = Http.get("tech1", "/WorkOrder.do?mode=viewResolution&woID=3");
        // Request 3 has no resolution yet, so the page offers an empty text box.
        assertTrue(add.body.contains("<textarea name=\"resolution\" style=\"width:100%\" class=\"tf\" rows=\"5\"></textarea>"));
        // A resolution of a single space still gets the empty-resolution alert.
        Http page = Http.post("tech1", "/WorkOrder.do", "woID", "3", "workOrderID", "3", "resolution", " ",
                "woStatus", "-1", "addResolution", "Save");
        assertTrue(page.body.contains("<td>Enter a resolution.</td>"));
    }

    @Test
    public void editedResolutionIsSavedWithTheNewStatus() throws Exception {
        // Edit on request 9 opens the box with the stored text, and Closed, option 4, is
        // preselected.
        Http edit = Http.post("tech1", "/WorkOrder.do", "workOrderID", "9", "addResolution", "Edit");
        assertTrue(edit.body.contains(">Cleaned the carpets in the open office.</textarea>"));
        assertTrue(edit.body.contains("<option value=\"4\" selected>Closed</option>"));
        Http page = Http.post("tech1", "/WorkOrder.do", "woID", "9", "workOrderID", "9",
                "resolution", "Carpets & rugs cleaned twice – café", "woStatus", "3", "addResolution", "Save");
        assertTrue(page.body.contains(">Carpets &amp; rugs cleaned twice – café</td>"));
        assertTrue(page.body.contains("Resolved by&nbsp;<span class=\"txtsmallblack\">Alex Turner</span>"));
        // woStatus 3 shows as Resolved, read by tech2 on the request view.
        assertTrue(Http.get("tech2", "/WorkOrder.do?mode=viewWO&woID=9").body.matches("(?s).*>Status</td>.*?\\s+Resolved</td>.*"));
    }

    @Test
    public void fromMCIncludesLetsNoUserWithoutViewRequestsIn() throws Exception {
        // Request 3 has no resolution and request 6 has one; guest is redirected either way.
        for (String woID : new String[] {"3", "6"}) {
            assertTrue(Http.get("guest", "/WorkOrder.do?mode=viewResolution&fromMCIncludes=true&woID=" + woID)
                    .location.endsWith("/mc/jsp/MCAuthError.jsp?fromMCIncludes=true"));
        }
    }

    @Test
    public void technicianWorkLogListsItsEntriesFiveAPage() throws Exception {
        Http first = Http.get("tech1", "/WorkOrder.do?mode=viewWorkLog&woID=7");
        // Page one holds five of the six technician entries, alternating between two technicians.
        assertEquals(Arrays.asList("Brenda Cole", "Alex Turner", "Brenda Cole", "Alex Turner", "Brenda Cole"),
                first.all(ENTRY));
        assertTrue(first.body.contains("Time Taken: 00:45 hrs | Cost: $60.0"));
        // Each entry's time has the dd/MM/yy HH:mm shape.
        assertTrue(first.body.matches("(?s).*class=\"txtlnkblue\">\\d\\d/\\d\\d/\\d\\d \\d\\d:\\d\\d</td>.*"));
        assertTrue(first.body.contains("Showing 1 - 5 of 6"));
        // startIndex=6 shows only the sixth entry.
        Http second = Http.get("tech1", "/WorkOrder.do?startIndex=6&mode=viewWorkLog&woID=7");
        assertEquals(Arrays.asList("Brenda Cole"), second.all(ENTRY));
        assertTrue(second.body.contains("Time Taken: 01:30 hrs | Cost: $120.0"));
    }

    @Test
    public void craftpersonWorkLogListsItsEntriesFiveAPage() throws Exception {
        Http first = Http.get("tech1", "/WorkOrder.do?mode=viewCraftWorkLog&woID=7");
        // Names are escaped in the list, so an apostrophe appears as &#39;.
        assertEquals(Arrays.asList("Gina Glass", "Paula Painter", "Carl Mason", "Eli Sparks", "Pete O&#39;Plumb"),
                first.all(ENTRY));
        assertTrue(first.body.contains("Time Taken: 00:15 hrs | Cost: $15.0"));
        assertTrue(first.body.contains("Showing 1 - 5 of 6"));
        Http second = Http.get("tech1", "/WorkOrder.do?startIndex=6&mode=viewCraftWorkLog&woID=7");
        assertEquals(Arrays.asList("Cody Carpenter"), second.all(ENTRY));
        assertTrue(second.body.contains("Time Taken: 02:00 hrs | Cost: $90.0"));
    }

    @Test
    public void workLogsOfARequestWithoutEntriesSaySo() throws Exception {
        // Request 2 has no entries in either log, and both logs say so.
        assertTrue(Http.get("tech1", "/WorkOrder.do?mode=viewWorkLog&woID=2").body.contains("No worklog entries yet."));
        assertTrue(Http.get("tech1", "/WorkOrder.do?mode=viewCraftWorkLog&woID=2").body.contains("No worklog entries yet."));
    }
}
