/*
 * Stand-in for the help desk platform's WorkOrderListAction (WOListView.do): the request list
 * views, search, and the list's Pick and Close buttons. New and Assign open screens this code
 * does not hold; the list is shown again.
 */
package com.adventnet.servicedesk.workorder.action;

import com.adventnet.model.table.CVTableModelImpl;
import com.adventnet.servicedesk.server.utils.DBUtil;
import com.adventnet.servicedesk.utils.ServiceDeskUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class WorkOrderListAction extends Action {

    private static final String LIST_SQL = "SELECT wo.WORKORDERID AS \"wo.WORKORDERID RequestID\","
            + " wo.TITLE AS \"wo.TITLE Title\", wos.OWNERID AS \"wos.OWNERID\","
            + " aau.FIRST_NAME AS \"aau.FIRST_NAME Requester\", std.STATUSNAME AS \"std.STATUSNAME Status\","
            + " wos.ISOVERDUE AS \"wos.ISOVERDUE\", wos.IS_FR_OVERDUE AS \"wos.IS_FR_OVERDUE\","
            + " wo.DUEBYTIME AS \"wo.DUEBYTIME DueBy\", pd.PRIORITYCOLOR AS \"pd.PRIORITYCOLOR PriorityColor\""
            + " FROM WorkOrder wo JOIN WorkOrderStates wos ON wos.WORKORDERID = wo.WORKORDERID"
            + " JOIN StatusDefinition std ON std.STATUSID = wos.STATUSID"
            + " JOIN AaaUser aau ON aau.USER_ID = wo.REQUESTERID"
            + " LEFT JOIN PriorityDefinition pd ON pd.PRIORITYID = wo.PRIORITYID WHERE ";

    private static final String ORDER = " ORDER BY wo.WORKORDERID DESC";

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) {
        String[] ticked = request.getParameterValues("checkbox");
        boolean close = request.getParameter("closeRequest") != null;
        boolean pick = request.getParameter("pickReq") != null;
        boolean noneTicked = ticked == null && (close || pick || request.getParameter("assignTech") != null);
        if (close && ticked != null) {
            request.setAttribute("WORKORDERID", ticked[0]);
            return new ActionForward("/workorder/MCCloseReq.jsp");
        }
        Long userId = ServiceDeskUtil.getInstance().getUserId();
        if (pick && ticked != null) {
            for (String woID : ticked) {
                DBUtil.update("UPDATE WorkOrderStates SET OWNERID = ? WHERE WORKORDERID = ?", userId, Long.valueOf(woID));
            }
        }
        String view = request.getParameter("viewName");
        if (view == null) {
            view = request.getParameter("filter") == null ? "MyPending" : request.getParameter("filter");
        }
        int startIndex = startIndex(request);
        CVTableModelImpl model;
        if (request.getParameter("searchReq") != null) {
            view = "AllRequests";
            model = DBUtil.page(startIndex, LIST_SQL + "LOWER(wo.TITLE) LIKE ?" + ORDER,
                    "%" + request.getParameter("searchText").toLowerCase() + "%");
        } else {
            model = getDisplayModel(view, userId, startIndex);
        }
        request.setAttribute("WoMCListViewModel", model);
        request.setAttribute("startIndex", startIndex);
        request.setAttribute("filter", view);
        return new ActionForward("/workorder/MCWorkOrderListView.jsp" + (noneTicked ? "?checkBoxSelected=true" : ""));
    }

    /**
     * The requests of a view: AllRequests, AllPending, or the user's pending ones (MyPending,
     * All_Pending_User), of those the overdue ones (Overdue_User) or those due today
     * (Due_Today_User). A null start index gives the first page.
     */
    public CVTableModelImpl getDisplayModel(String viewName, Long userId, Integer startIndex) {
        List<Object> args = new ArrayList<Object>();
        String where = "std.ISPENDING";
        if ("AllRequests".equals(viewName)) {
            where = "TRUE";
        } else if (!"AllPending".equals(viewName)) {
            where += " AND wos.OWNERID = ?";
            args.add(userId);
            if ("Overdue_User".equals(viewName)) {
                where += " AND wos.ISOVERDUE";
            } else if ("Due_Today_User".equals(viewName)) {
                Calendar today = Calendar.getInstance();
                today.set(Calendar.HOUR_OF_DAY, 0);
                today.set(Calendar.MINUTE, 0);
                today.set(Calendar.SECOND, 0);
                today.set(Calendar.MILLISECOND, 0);
                where += " AND wo.DUEBYTIME >= ? AND wo.DUEBYTIME < ?";
                args.add(today.getTimeInMillis());
                today.add(Calendar.DATE, 1);
                args.add(today.getTimeInMillis());
            }
        }
        return DBUtil.page(startIndex == null ? 1 : startIndex, LIST_SQL + where + ORDER, args.toArray());
    }

    /** The 1-based startIndex parameter; the first page when there is none. */
    static int startIndex(HttpServletRequest request) {
        String startIndex = request.getParameter("startIndex");
        return startIndex == null ? 1 : Integer.parseInt(startIndex);
    }
}
