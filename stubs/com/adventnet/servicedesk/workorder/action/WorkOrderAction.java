/*
 * Stand-in for the help desk platform's WorkOrder action (WorkOrder.do): a request's view and
 * details, delete and close, its More screen, its resolution and its two worklogs (Add on the
 * craftperson worklog opens the craftperson charge form). Add on the technician worklog opens a
 * screen this code does not hold; the request's view is shown again. Picking a requester on the
 * requester search (mode=userSelected) hands it to the new-request screen, which this code does
 * not hold either; the requester search is shown again.
 */
package com.adventnet.servicedesk.workorder.action;

import com.adventnet.servicedesk.helpdesk.util.SDUtil;
import com.adventnet.servicedesk.server.utils.DBUtil;
import com.adventnet.servicedesk.utils.ServiceDeskUtil;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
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

    private static final String RESOLUTION_SQL = "SELECT r.RESOLUTION, u.FIRST_NAME AS RESOLVERNAME"
            + " FROM WorkOrderResolution r JOIN AaaUser u ON u.USER_ID = r.RESOLVERID WHERE r.WORKORDERID = ?";

    private static final String WORKLOG_SQL = "SELECT rc.REQUESTCHARGEID AS \"RequestCharges.REQUESTCHARGEID Rcid\","
            + " rc.EXECUTEDTIME AS \"RequestCharges.EXECUTEDTIME ExecutedTime\","
            + " u.FIRST_NAME AS \"AaaUser.FIRST_NAME TechnicianName\", rc.AMOUNT AS \"RequestCharges.AMOUNT AMT\","
            + " rc.MM2COMPLETEREQUEST AS \"RequestCharges.MM2COMPLETEREQUEST HHMM\""
            + " FROM RequestCharges rc JOIN AaaUser u ON u.USER_ID = rc.TECHNICIANID"
            + " WHERE rc.WORKORDERID = ? ORDER BY rc.EXECUTEDTIME DESC";

    private static final String CRAFT_WORKLOG_SQL = "SELECT"
            + " cc.REQUESTCPCHARGEID AS \"RequestCraftPersonCharges.REQUESTCPCHARGEID Rcid\","
            + " u.FIRST_NAME AS \"AaaUser.FIRST_NAME CraftPersonName\","
            + " cc.AMOUNT AS \"RequestCraftPersonCharges.AMOUNT AMT\","
            + " cc.MM2COMPLETEREQUEST AS \"RequestCraftPersonCharges.MM2COMPLETEREQUEST HHMM\""
            + " FROM RequestCraftPersonCharges cc JOIN AaaUser u ON u.USER_ID = cc.CRAFTPERSONID"
            + " WHERE cc.WORKORDERID = ? ORDER BY cc.EXECUTEDTIME DESC";

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) {
        String woID = request.getParameter("woID");
        if (woID == null) {
            woID = request.getParameter("workOrderID");
        }
        if (request.getParameter("addCPWorkLog") != null) {
            return new ActionForward("/CraftPersonCharges.do");
        }
        String mode = request.getParameter("mode");
        if ("userSelected".equals(mode)) {
            return new ActionForward("/SearchUser.do");
        }
        String more = request.getParameter("more");
        if (more != null && !"description".equals(more) && !"details".equals(more)) {
            return page(request, "/workorder/MCWoMore.jsp", woID);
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
        if (request.getParameter("addResolution") != null) {
            String resolution = request.getParameter("resolution");
            if (resolution == null) {
                return resolution(request, woID, true);
            }
            if (resolution.trim().length() == 0) {
                return page(request, "/workorder/MCAddResolution.jsp?isEmpty=true", woID);
            }
            DBUtil.update("MERGE INTO WorkOrderResolution (WORKORDERID, RESOLUTION, RESOLVERID) KEY (WORKORDERID)"
                    + " VALUES (?, ?, ?)", Long.valueOf(woID), resolution, ServiceDeskUtil.getInstance().getUserId());
            String status = request.getParameter("woStatus");
            if (!"-1".equals(status)) {
                DBUtil.update("UPDATE WorkOrderStates SET STATUSID = ? WHERE WORKORDERID = ?",
                        Long.valueOf(status), Long.valueOf(woID));
            }
            return resolution(request, woID, false);
        }
        if ("viewResolution".equals(mode)) {
            return resolution(request, woID, false);
        }
        if ("viewWorkLog".equals(mode)) {
            return workLog(request, woID, WORKLOG_SQL, "/workorder/MCViewWorkLog.jsp");
        }
        if ("viewCraftWorkLog".equals(mode)) {
            return workLog(request, woID, CRAFT_WORKLOG_SQL, "/workorder/MCCpViewWorkLog.jsp");
        }
        if (request.getParameter("CloseAccept") != null) {
            DBUtil.update("UPDATE WorkOrderStates SET CLOSECOMMENTS = ?, CLOSEACCEPTED = ?,"
                    + " STATUSID = (SELECT STATUSID FROM StatusDefinition WHERE STATUSNAME = 'Closed')"
                    + " WHERE WORKORDERID = ?", request.getParameter("closeComment"),
                    "yes".equals(request.getParameter("closeAccepted")), Long.valueOf(woID));
        }
        return view(request, woID, more);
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

    /** The request's resolution; the add page to edit it, or when it has none yet. */
    private static ActionForward resolution(HttpServletRequest request, String woID, boolean edit) {
        List<HashMap<String, Object>> rows = DBUtil.query(RESOLUTION_SQL, Long.valueOf(woID));
        if (!rows.isEmpty()) {
            request.setAttribute("resolutionProps", new Hashtable<String, Object>(rows.get(0)));
        }
        return page(request, rows.isEmpty() || edit ? "/workorder/MCAddResolution.jsp"
                : "/workorder/MCViewResolution.jsp", woID);
    }

    private static ActionForward workLog(HttpServletRequest request, String woID, String sql, String page) {
        int startIndex = WorkOrderListAction.startIndex(request);
        request.setAttribute("model", DBUtil.page(startIndex, sql, Long.valueOf(woID)));
        request.setAttribute("startIndex", startIndex);
        return page(request, page, woID);
    }

    /** A page about the request: its id both as the WORKORDERID attribute and the woID parameter. */
    private static ActionForward page(HttpServletRequest request, String page, String woID) {
        request.setAttribute("WORKORDERID", woID);
        return new ActionForward(page + (page.contains("?") ? "&" : "?") + "woID=" + woID);
    }
}
