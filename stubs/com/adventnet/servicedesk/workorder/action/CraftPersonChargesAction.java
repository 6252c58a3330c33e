/*
 * Stand-in for the help desk platform's CraftPersonCharges action (CraftPersonCharges.do): the
 * form for a new craftperson charge on a request, the craftperson search it opens, and saving the
 * charge. A Craftperson adds charges for himself.
 */
package com.adventnet.servicedesk.workorder.action;

import com.adventnet.facilities.utils.FDServiceDeskUtil;
import com.adventnet.servicedesk.server.utils.DBUtil;
import com.adventnet.servicedesk.utils.HdServiceDeskUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

public class CraftPersonChargesAction extends Action {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) {
        String woID = request.getParameter("workOrderID");
        if (request.getParameter("searchCraftPerson") != null) {
            return new ActionForward("/SearchCraftperson.do?woReqName=&woID=" + woID);
        }
        if (request.getParameter("cancelCPWorkLog") != null) {
            return craftWorkLog(woID);
        }
        HdServiceDeskUtil util = HdServiceDeskUtil.getInstance();
        Long userId = util.getUserId();
        String craftPersonID = request.getParameter("craftPersonID");
        if ("Craftperson".equals(FDServiceDeskUtil.getInstance().getUserType())) {
            craftPersonID = userId.toString();
        } else if ("craftPSelected".equals(request.getParameter("rcMode"))) {
            craftPersonID = request.getParameter("userId");
        }
        if (craftPersonID == null) {
            craftPersonID = "";
        }
        String hours = request.getParameter("workHours");
        String minutes = request.getParameter("workMinutes");
        String error = null;
        if (request.getParameter("Submit3") != null) {
            String cost = request.getParameter("cost");
            error = invalidField(craftPersonID, hours, minutes, cost);
            if (error == null) {
                long millis = (Long.parseLong(hours) * 60 + Long.parseLong(minutes)) * 60000;
                DBUtil.update("INSERT INTO RequestCraftPersonCharges (WORKORDERID, CRAFTPERSONID, TECHNICIANID,"
                        + " EXECUTEDTIME, MM2COMPLETEREQUEST, AMOUNT, DESCRIPTION) VALUES (?, ?, ?, ?, ?, ?, ?)",
                        Long.valueOf(woID), Long.valueOf(craftPersonID), userId, System.currentTimeMillis(),
                        millis, Double.valueOf(cost), request.getParameter("description"));
                return craftWorkLog(woID);
            }
        }
        ((DynaActionForm) form).set("craftPName",
                craftPersonID.length() == 0 ? "" : util.getUserName(Long.valueOf(craftPersonID)));
        request.setAttribute("workOrderID", woID);
        request.setAttribute("craftPersonID", craftPersonID);
        request.setAttribute("technicianID", userId);
        request.setAttribute("requestCostID", "-1");
        request.setAttribute("workHours", hours == null ? "" : hours);
        request.setAttribute("workMinutes", minutes == null ? "" : minutes);
        return new ActionForward("/workorder/MCAddBillingCP.jsp?userId=" + craftPersonID
                + (error == null ? "" : "&emptyStr=" + error));
    }

    /**
     * The first field of the charge form that is not valid (cperson, hours, minutes or cost), or
     * null when all are: a craftperson must be chosen, hours are a whole number of zero or more,
     * minutes a whole number from 0 to 59, and the cost a number.
     */
    private static String invalidField(String craftPersonID, String hours, String minutes, String cost) {
        if (craftPersonID.length() == 0) {
            return "cperson";
        }
        if (!hours.matches("\\d{1,9}")) {
            return "hours";
        }
        if (!minutes.matches("\\d{1,2}") || Integer.parseInt(minutes) > 59) {
            return "minutes";
        }
        return cost.matches("\\d+(\\.\\d+)?") ? null : "cost";
    }

    private static ActionForward craftWorkLog(String woID) {
        return new ActionForward("/WorkOrder.do?mode=viewCraftWorkLog&woID=" + woID);
    }
}
