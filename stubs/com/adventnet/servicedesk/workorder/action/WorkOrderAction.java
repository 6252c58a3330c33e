/*
 * Stand-in for the help desk platform's WorkOrder action (WorkOrder.do): a request's view and
 * details, delete and close. The More... button opens a screen this code does not hold; the
 * request's view is shown again.
 */
package com.adventnet.servicedesk.workorder.action;

import com.adventnet.servicedesk.helpdesk.util.SDUtil;
import com.adventnet.servicedesk.server.utils.DBUtil;
import com.adventnet.servicedesk.utils.ServiceDeskUtil;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class WorkOrderAction extends Action {

    /** How much of a description the view shows before its More link. */
    private static final int DESCRIPTION_CUT = 100;

    private static final String REQUEST_SQL = "SELECT wo.WORKORDERID, wo.TITLE, wo.DESCRIPTION, wo.DUEBYTIME,"
            + " req.FIRST_NAME AS REQUESTER, std.STATUSNAME AS STATUS, own.FIRST_NAME AS OWNER,"
            + " pd.PRIORITYCOLOR, wos.ISOVERDUE, wos.IS_FR_OVERDUE"
            + " FROM WorkOrder wo JOIN WorkOrderStates wos ON wos.WORKORDERID = wo.WORKORDERID"
            + " JOIN StatusDefinition std ON std.STATUSID = wos.STATUSID"
            + " JOIN AaaUser req ON req.USER_ID = wo.REQUESTERID"
            + " LEFT JOIN AaaUser own ON own.USER_ID = wos.OWNERID"
            + " LEFT JOIN PriorityDefinition pd ON pd.PRIORITYID = wo.PRIORITYID WHERE wo.WORKORDERID = ?";

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) {
        String woID = request.getParameter("woID");
        if (woID == null) {
            woID = request.getParameter("workOrderID");
        }
        if (request.getParameter("deleteRequest") != null) {
            return page(request, "/workorder/MCDeleteReq.jsp", woID);
        }
        if (request.getParameter("deleteReqYes") != null) {
            DBUtil.update("DELETE FROM WorkOrder WHERE WORKORDERID = ?", Long.valueOf(woID));
            return new ActionForward("/WOListView.do");
        }
        if (request.getParameter("closeRequest") != null) {
            return page(request, "/workorder/MCCloseReq.jsp", woID);
        }
        if (request.getParameter("CloseAccept") != null) {
            DBUtil.update("UPDATE WorkOrderStates SET CLOSECOMMENTS = ?, CLOSEACCEPTED = ?,"
                    + " STATUSID = (SELECT STATUSID FROM StatusDefinition WHERE STATUSNAME = 'Closed')"
                    + " WHERE WORKORDERID = ?", request.getParameter("closeComment"),
                    "yes".equals(request.getParameter("closeAccepted")), Long.valueOf(woID));
        }
        return view(request, woID, request.getParameter("more"));
    }

    /** The request's view; with more=description its whole description, with more=details its details. */
    private static ActionForward view(HttpServletRequest request, String woID, String more) {
        HashMap<String, Object> wo = DBUtil.query(REQUEST_SQL, Long.valueOf(woID)).get(0);
        String description = (String) wo.get("DESCRIPTION");
        boolean whole = "description".equals(more) || "details".equals(more)
                || description.length() <= DESCRIPTION_CUT;
        HashMap<String, Object> details = new HashMap<String, Object>();
        details.put("WOID", wo.get("WORKORDERID"));
        details.put("USER", wo.get("REQUESTER"));
        details.put("STATUS", wo.get("STATUS"));
        details.put("OWNER", wo.get("OWNER"));
        details.put("DUEBYTIME", SDUtil.getTimeAsString(ServiceDeskUtil.getInstance().getUserId(),
                (Long) wo.get("DUEBYTIME"), "N/A"));
        details.put("PRIORITY", wo.get("PRIORITYCOLOR"));
        details.put("ISOVERDUE", wo.get("ISOVERDUE"));
        details.put("IS_FR_OVERDUE", wo.get("IS_FR_OVERDUE"));
        details.put("TITLE", wo.get("TITLE"));
        details.put("DESC", whole ? description : description.substring(0, DESCRIPTION_CUT));
        details.put("HIDEDESCMORE", whole);
        request.setAttribute("WOTRIMMEDDETAILS", details);
        if (!"details".equals(more)) {
            return page(request, "/workorder/MCViewWorkOrder.jsp", woID);
        }
        Hashtable<String, Object> fields = new Hashtable<String, Object>();
        for (Map.Entry<String, Object> field : wo.entrySet()) {
            if (field.getValue() != null) {
                fields.put(field.getKey(), field.getValue());
            }
        }
        request.setAttribute("WOProp", fields);
        request.setAttribute("ISOVERDUE", wo.get("ISOVERDUE"));
        request.setAttribute("IS_FR_OVERDUE", wo.get("IS_FR_OVERDUE"));
        return page(request, "/workorder/MCWoDetails.jsp", woID);
    }

    /** A page about the request: its id both as the WORKORDERID attribute and the woID parameter. */
    private static ActionForward page(HttpServletRequest request, String page, String woID) {
        request.setAttribute("WORKORDERID", woID);
        return new ActionForward(page + "?woID=" + woID);
    }
}
