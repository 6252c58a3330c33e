/*
 * Drives the running app over HTTP to check how a charge is added to request 12 from the mobile
 * client. It covers the technician's new-charge form, the craftperson search and its paging,
 * picking a person, the validation alerts, the saved work log, and a craftperson charging his own
 * time. Saved charges are never removed by these tests, so the app's data grows with each run.
 */
package mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class ChargesSearchIT {

    private static final String FORM = "/CraftPersonCharges.do?from=mobileClient";
    /**
     * Group 1 is a linked person's name in a results row; with Http.all this gives the names in
     * page order.
     */
    private static final String LINKED_NAME = "class=\"txtblack\">([^<]+)</a>";

    /**
     * Every field is sent as text so that tests can post bad values. The description is always
     * "Mounted the board", which the bad-input test expects back in the refilled form.
     */
    private static Http save(String user, String craftPersonID, String hours, String minutes, String cost)
            throws Exception {
        return Http.post(user, FORM, "requestCostID", "-1", "workOrderID", "12", "rcMode", "new_cost",
                "craftPersonID", craftPersonID, "workHours", hours, "workMinutes", minutes, "cost", cost,
                "description", "Mounted the board", "Submit3", "Save");
    }

    @Test
    public void techniciansNewChargeFormHasTheSelectButtonAndAnEmptyDescription() throws Exception {
        // A technician opening the add-charge form gets an empty, disabled name box, so the Select
        // button is the only way the form offers to choose a craftperson.
        Http form = Http.post("tech1", "/WorkOrder.do", "workOrderID", "12", "addCPWorkLog", "Add");
        assertTrue(form.body.contains("<input type=\"hidden\" name=\"workOrderID\" value=\"12\">"));
        assertTrue(form.body.contains("<input type=\"text\" name=\"craftPName\" value=\"\" disabled=\"disabled\""));
        assertTrue(form.body.contains("<input type=\"submit\" name=\"searchCraftPerson\" value=\"Select\""));
        assertTrue(form.body.contains("class=\"tf\"></textarea>"));
    }

    @Test
    public void craftpersonSearchFindsByNameAndKeepsTheTextAndRequestWhilePaging() throws Exception {
        // Select with no craftperson and no search text lists all 7 craftpersons, five to a page.
        Http select = Http.post("tech1", FORM, "workOrderID", "12", "craftPersonID", "", "searchCraftPerson", "Select");
        assertTrue(select.body.contains("Showing 1 - 5 of 7"));
        // The session from Select is carried in the path as ;jsessionid=, as a browser without
        // cookies would send it, so the search and the later paging share that session.
        Http found = Http.post("tech1", "/SearchCraftperson.do;jsessionid=" + select.session,
                "woReqName", "A", "searchUser", "Go");
        // Searching "A" matches 6 of the 7; the first five come back in name order.
        assertEquals(Arrays.asList("Carl Mason", "Cody Carpenter", "Eli Sparks", "Gina Glass", "Hank Hammer"),
                found.all(LINKED_NAME));
        assertTrue(found.body.contains("Showing 1 - 5 of 6"));
        // startIndex counts from 1, so 6 opens the second page, which holds the sixth match;
        // woID=12 keeps the links aimed at request 12.
        Http next = Http.get("tech1", "/SearchCraftperson.do;jsessionid=" + found.session + "?startIndex=6&woID=12");
        assertEquals(Arrays.asList("Paula Painter"), next.all(LINKED_NAME));
        // Each result links back to the charge form with rcMode=craftPSelected and the person's
        // userId, which is the URL pickingACraftpersonFillsTheForm opens directly.
        assertTrue(next.body.contains("href=\"CraftPersonCharges.do?workOrderID=12&rcMode=craftPSelected&userId=9\""));
    }

    @Test
    public void pickingACraftpersonFillsTheForm() throws Exception {
        Http form = Http.get("tech1", "/CraftPersonCharges.do?workOrderID=12&rcMode=craftPSelected&userId=7");
        assertTrue(form.body.contains("<input type=\"hidden\" name=\"craftPersonID\" value=\"7\">"));
        // The name is HTML-escaped in the value attribute, so an apostrophe comes out as &#39;.
        assertTrue(form.body.contains("<input type=\"text\" name=\"craftPName\" value=\"Pete O&#39;Plumb\" disabled=\"disabled\""));
    }

    @Test
    public void fromMCIncludesLetsNoUserWithoutViewRequestsIn() throws Exception {
        // With fromMCIncludes=true, both the charge form and the requester search redirect guest,
        // the user without View Requests, to the auth error page and keep the flag in the URL.
        for (String path : new String[] {"/CraftPersonCharges.do?workOrderID=12&", "/SearchUser.do?"}) {
            assertTrue(Http.get("guest", path + "fromMCIncludes=true").location
                    .endsWith("/mc/jsp/MCAuthError.jsp?fromMCIncludes=true"));
        }
    }

    @Test
    public void validChargeIsShownInTheWorkLog() throws Exception {
        // Craftperson 9 is the person linked from the second search page. One hour and 30 minutes
        // shows as 01:30, and the cost shows as typed.
        Http workLog = save("tech1", "9", "1", "30", "45.5");
        assertTrue(workLog.body.contains("&nbsp;>&nbsp;Craftperson Worklog"));
        // (?s) lets .* cross lines, and .*? ties the time and cost to the first entry after that
        // name.
        assertTrue(workLog.body.matches("(?s).*>Paula Painter</td>.*?Time Taken: 01:30 hrs \\| Cost: \\$45.5.*"));
    }

    @Test
    public void eachBadInputShowsItsAlertWithTheFormAsFilled() throws Exception {
        // Each bad field gets its own alert: no craftperson, negative hours, 60 minutes (0 to 59
        // are allowed) and a cost that is not a number.
        assertTrue(save("tech1", "", "1", "0", "5").body.contains("<td>Select a craftperson.</td>"));
        assertTrue(save("tech1", "9", "-1", "0", "5").body.contains("<td>Enter the hours as a whole number.</td>"));
        assertTrue(save("tech1", "9", "1", "60", "5").body.contains("<td>Enter the minutes as a whole number from 0 to 59.</td>"));
        // On the last case, the form comes back with every entered value and the chosen person's
        // name still filled in.
        Http form = save("tech1", "9", "2", "15", "ten");
        assertTrue(form.body.contains("<td>Enter the cost as a number.</td>"));
        assertTrue(form.body.contains("name=\"craftPName\" value=\"Paula Painter\""));
        assertTrue(form.body.contains("name=\"workHours\" type=\"text\" class=\"tf\" style=\"width: 30px;\" value=\"2\""));
        assertTrue(form.body.contains("name=\"workMinutes\" type=\"text\" class=\"tf\" style=\"width:30px\" value=\"15\""));
        assertTrue(form.body.contains(">Mounted the board</textarea>"));
    }

    @Test
    public void craftpersonAddsChargesForHimself() throws Exception {
        // For craft1 the form is fixed to himself: his name is filled in and no Select button is
        // offered.
        Http form = Http.get("craft1", "/CraftPersonCharges.do?workOrderID=12");
        assertTrue(form.body.contains("<input type=\"text\" name=\"craftPName\" value=\"Carl Mason\" disabled=\"disabled\""));
        assertFalse(form.body.contains("searchCraftPerson"));
        // Id 3 is the craftperson the form showed for craft1. A cost of 80 comes back as 80.0, two
        // hours and 15 minutes as 02:15.
        Http workLog = save("craft1", "3", "2", "15", "80");
        assertTrue(workLog.body.matches("(?s).*>Carl Mason</td>.*?Time Taken: 02:15 hrs \\| Cost: \\$80.0.*"));
    }

    @Test
    public void requesterSearchListsNameEmailAndDepartmentFindsAndPages() throws Exception {
        // With no search text, the requester search lists 7 requesters five to a page, with each
        // name's email under it and the department in its own cell.
        Http first = Http.get("tech1", "/SearchUser.do");
        assertEquals(Arrays.asList("Rachel Lin", "Ravi Kumar", "Rita Moore", "Ron Hale", "Rosa Diaz"),
                first.all(LINKED_NAME));
        assertTrue(first.body.contains("class=\"txtblack\">Rachel Lin</a><br>rachel@example.com</td>"));
        assertTrue(first.body.contains("valign=\"middle\">Human Resources</td>"));
        assertTrue(first.body.contains("Showing 1 - 5 of 7"));
        // startIndex=6 gives the last two of the seven.
        assertEquals(Arrays.asList("Ruth Quinn", "Ryan Shaw"), Http.get("tech1", "/SearchUser.do?startIndex=6").all(LINKED_NAME));
        // The lowercase text "ravi" still finds one requester, so the search ignores case.
        assertEquals(Arrays.asList("Ravi Kumar"), Http.post("tech1", "/SearchUser.do", "woReqName", "ravi", "searchUser", "Go").all(LINKED_NAME));
    }
}
