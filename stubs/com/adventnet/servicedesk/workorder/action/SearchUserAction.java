/*
 * Stand-in for the help desk platform's user search, behind both SearchUser.do (requesters) and
 * SearchCraftperson.do (craftpersons): the mapping's parameter names the kind of user. The users
 * whose name holds the text, 5 a page. The form bean lives in the session, so the text, and the
 * request a craftperson is searched for, last while paging.
 */
package com.adventnet.servicedesk.workorder.action;

import com.adventnet.servicedesk.server.utils.DBUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

public class SearchUserAction extends Action {

    private static final String SEARCH_SQL = "SELECT u.USER_ID AS \"AaaUser.USER_ID\","
            + " u.FIRST_NAME AS \"AaaUser.FIRST_NAME\", c.EMAILID AS \"AaaContactInfo.EMAILID\","
            + " d.DEPTNAME AS \"DepartmentDefinition.DEPTNAME\" FROM AaaUser u"
            + " LEFT JOIN AaaContactInfo c ON c.USER_ID = u.USER_ID"
            + " LEFT JOIN DepartmentDefinition d ON d.DEPTID = u.DEPTID"
            + " WHERE u.USERTYPE = ? AND LOWER(u.FIRST_NAME) LIKE ? ORDER BY u.FIRST_NAME";

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) {
        DynaActionForm search = (DynaActionForm) form;
        int startIndex = WorkOrderListAction.startIndex(request);
        request.setAttribute("model", DBUtil.page(startIndex, SEARCH_SQL, mapping.getParameter(),
                "%" + ((String) search.get("woReqName")).toLowerCase() + "%"));
        request.setAttribute("startIndex", startIndex);
        Object woID = search.getMap().get("woID");
        return new ActionForward(mapping.findForward("success").getPath() + (woID == null ? "" : "?woID=" + woID));
    }
}
