/*
 * Renders a mobile dashboard page for the logged-in user. The page has a header with logo, home
 * and logout links, a breadcrumb row chosen by the requested page name, and three rows counting
 * overdue, due-today and pending requests. Before any body is written, _jspService redirects
 * requesters to an invalid-user page and users without the ViewRequests permission to an
 * authorization error page. The three counts come from one WorkOrderListAction, each from a named
 * view for the current user id, and a row links to its list only for technicians with a nonzero
 * count. Request-derived breadcrumb values pass through escapeHtml before output.
 */
package org.apache.jsp.jsp;

import com.adventnet.facilities.utils.FDServiceDeskUtil;
import com.adventnet.model.table.CVTableModelImpl;
import com.adventnet.servicedesk.server.utils.SDDataManager;
import com.adventnet.servicedesk.utils.SDAuthorizationUtil;
import com.adventnet.servicedesk.utils.SDResourceBundle;
import com.adventnet.servicedesk.utils.ServiceDeskUtil;
import com.adventnet.servicedesk.workorder.action.WorkOrderListAction;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public final class MCDashBoardDetails_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * Paths of the page fragments whose content is inlined into this page; the container reads
     * them through getDependants.
     */
    private static java.util.Vector _jspx_dependants;

    static {
        // Sized for exactly the three fragment paths added below.
        _jspx_dependants = new java.util.Vector(3);
        _jspx_dependants.add("/jsp/MCIncludes.jspf");
        _jspx_dependants.add("/jsp/MCHeader.jspf");
        _jspx_dependants.add("/jsp/MCLinks.jspf");
    }

    /**
     * Returns the shared static list itself, so callers see the same three entries for every
     * instance.
     */
    public java.util.List getDependants() {
        return _jspx_dependants;
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

        javax.servlet.jsp.JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        javax.servlet.http.HttpSession session = null;
        javax.servlet.ServletContext application = null;
        javax.servlet.ServletConfig config = null;
        javax.servlet.jsp.JspWriter out = null;
        Object page = this;
        javax.servlet.jsp.JspWriter _jspx_out = null;
        javax.servlet.jsp.PageContext _jspx_page_context = null;

        try {
            _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
            response.setContentType("text/html; charset=UTF-8");
            // Requests a session and an 8192-character buffer with auto-flush; output stays
            // buffered, so the redirects below can still replace the page if they run before the
            // buffer fills.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("\n\n\n\n\n\n\n\n");
 
    // May be null when the client sends no user-agent header; the stylesheet choice below checks
    // for that.
    String agent = request.getHeader("user-agent");

    String contextPath = request.getContextPath();
    out.write("<head>\n");
    try {
        // A failure to read the user type is only logged, and the page goes on to the permission
        // check.
        String usertype = FDServiceDeskUtil.getInstance().getUserType();
        // Only the exact type "Requester" is turned away; null or any other type continues.
        if ((usertype != null) && ("Requester".equals(usertype))) {
            response.sendRedirect(contextPath + "/jsp/MCInvalidUser.jsp");
            // Returning here still runs the outer finally, so the page context is released after
            // the redirect.
            return;
        }
    } catch (Exception e) {
        e.printStackTrace();
    }

    // The same authorization helper is reused for the ViewRequests checks on each dashboard row.
    SDAuthorizationUtil sdpAuthUtil = ServiceDeskUtil.getSDAuthorizationUtil();
    // check for authorization.
    try{
    String path = request.getServletPath();
    // Keeps the text after the last slash, e.g. "/jsp/MCDashBoardDetails.jsp" gives
    // "MCDashBoardDetails.jsp"; a path with no slash is kept whole because lastIndexOf gives -1
    // and the start becomes 0.
    String filename = path.substring(path.lastIndexOf("/")+1);
    
    // The login page is exempt from the permission check.
    if(!"MCLogin.jsp".equals(filename))
    {
        String fromMCInc = request.getParameter("fromMCIncludes");
        // True only on MCAuthError.jsp when reached with fromMCIncludes, the parameter the
        // redirect below adds, so the error page itself is not redirected again.
        boolean onAuthErrorPage = fromMCInc != null && "MCAuthError.jsp".equals(filename);
        if (!sdpAuthUtil.isUserPermitted(request, "ViewRequests") && !onAuthErrorPage) {
            response.sendRedirect(contextPath + "/jsp/MCAuthError.jsp?fromMCIncludes=true");
            return;
        }
    } 
    }catch(Exception e){
        // A failure in the check is logged, and the user is sent to the error page.
        e.printStackTrace();
        response.sendRedirect(contextPath + "/jsp/MCAuthError.jsp?fromMCIncludes=true");
        return;
    }

    // Supplies the localized strings for header links and breadcrumb labels.
    SDResourceBundle bnd = new SDResourceBundle(request);

    // The iPhone viewport and stylesheet are used only when the lowercased agent contains "iphone"
    // at an index above zero; a null agent or any other value gets style_bb.css.
    if(agent != null && agent.toLowerCase().indexOf("iphone") > 0 ) {
                
        out.write("\n\t<meta name=\"viewport\" content=\"width=320,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">\n\t<link href=\"");
        out.print(contextPath);
        out.write("/style/style_iphone.css\" rel=\"stylesheet\" type=\"text/css\" />\n");

    }
    else {

        out.write("\n\t<link href=\"");
        out.print(contextPath);
        out.write("/style/style_bb.css\" rel=\"stylesheet\" type=\"text/css\" />\n");

    }

    out.write("\n<title>");
    // The title text comes from the product name looked up for this request.
    out.print(SDDataManager.getInstance().getProductName(request));
    out.write("</title>\n</head>\n\t\n");

    out.write("\n<body>\n<table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t");

        out.write("<tr>\n\t\t<td class=\"topHeaderBG\" width=\"100%\">\n\t\t\t<table width=\"100%\" cellspacing=\"0\" cellpadding=\"0\" border=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td valign=\"bottom\" widtk=\"80%\" style=\"padding-bottom:2px;\"><img src=\"");
        out.print(contextPath);
        out.write("/images/me-header-logo.gif\" border=\"0\" width=\"109\" height=\"42\" /></td>\n\t\t\t\t\t<td width=\"30%\"></td>\n\t\t\t\t\t<td align=\"right\" widtk=\"20%\" valign=\"middle\">\n\t\t\t\t\t<div style=\"float:right; text-align:right;\">\n\t\t\t\t\t<table width=\"100\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  \t\t\t\t\t<tr>\n\t\t\t\t\t<td><a href=\"");
        out.print(contextPath);
        out.write("/jsp/MCDashboard.jsp\"><img src=\"");
        out.print(contextPath);
        out.write("/images/homeicon.gif\" width=\"18\" height=\"16\" border=\"0\" align=\"absbottom\" /></a></td>\n\t\t\t\t\t<td width=\"10\" align=\"center\" style=\"padding-top:2px;\" class=\"homeseparator\">|</td>\n\t\t\t\t\t<td align=\"left\" style=\"padding-top:2px;\"><a class=\"logout\" href=\"");
        out.print(contextPath);
        out.write("/jsp/MCLogOut.jsp\">");
        // The logout link label is localized; the logout target is the fixed MCLogOut.jsp path.
        out.print(bnd.getString("sdp.header.logout"));
        out.write("</a></td>\n\t\t\t\t\t</tr></table>\n\t\t\t\t\t</div>\n\t\t\t\t\t</td>\n\t\t\t\t\t\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n</tr>\n");
        out.write('\n');
        out.write('\t');
        out.write("<tr>\n\t");
  

    String conPath = request.getContextPath();

    String servletPath = request.getServletPath();
    // Same last-segment rule as the authorization check, recomputed from a fresh read of the
    // servlet path.
    String fileName = servletPath.substring(servletPath.lastIndexOf("/")+1);
    // The default work order id is a request attribute; the pages named below instead take it from
    // their own request parameter.
    String requestId = (String)request.getAttribute("WORKORDERID");
    if ("MCWoMore.jsp".equals(fileName))
    {
        requestId = request.getParameter("woID");
    }
    else if("MCAddWorkLog.jsp".equals(fileName))
    {
         requestId = request.getParameter("workOrderID");
    }
    else if("MCCpViewWorkLog.jsp".equals(fileName) || "MCSearchCraftperson.jsp".equals(fileName))
    {
         requestId = request.getParameter("woID");
    }
    else if("MCAddBillingCP.jsp".equals(fileName))
    {
         requestId = request.getParameter("workOrderID");
    }
    // Normalized to an empty string so the breadcrumb link and label below never print "null".
    if(requestId==null) 
        requestId = "";
   
    out.write("\n\t<td height=\"20\" valign=\"middle\" class=\"topNav\">\n\t\t<a class=\"lnkblue\" href=\"");
    out.print(conPath);
    out.write("/jsp/MCDashboard.jsp\">");
    out.print(bnd.getString("sdp.header.home"));
    out.write("</a>\n\t\t");
  
                                // The first chain adds at most one middle crumb: plain Dashboard
                                // or Requests text, or a Requests link for the work-order pages
                                // listed.
                                if(fileName != null){
            								                       if("MCDashBoardDetails.jsp".equals(fileName)) { 
                            
		out.write("\n\t\t\t \t&nbsp;>&nbsp;");
		out.print(bnd.getString("sdp.common.dashboard"));
		out.write("\n\t\t\t");
	
								}

								else if("MCWorkOrderListView.jsp".equals(fileName)) { 

		out.write("\n\t\t\t\t&nbsp;>&nbsp;");
		out.print(bnd.getString("sdp.header.requests"));
		out.write("\n\t\t\t");
	
								}
								
								else if("MCWorkOrder.jsp".equals(fileName)||"MCAssignTech.jsp".equals(fileName)||"MCViewWorkOrder.jsp".equals(fileName)||"MCWoDetails.jsp".equals(fileName)||"MCWoMore.jsp".equals(fileName)||
								"MCDeleteReq.jsp".equals(fileName)||"MCCloseReq.jsp".equals(fileName)||"MCViewResolution.jsp".equals(fileName)||"MCAddResolution.jsp".equals(fileName)||"MCViewWorkLog.jsp".equals(fileName)||
								"MCAddWorkLog.jsp".equals(fileName)||"MCCpViewWorkLog.jsp".equals(fileName)||"MCAddBillingCP.jsp".equals(fileName)||"MCSearchUser.jsp".equals(fileName)) { 
								
		out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href=\"");
		out.print(conPath);
		out.write("/WOListView.do\">");
		out.print(bnd.getString("sdp.header.requests"));
		out.write("</a>\n\t\t\t");
	
								}		
								
								// For pages that act on one request, adds a crumb linking back to
								// that request's view; e.g. requestId "42" and context "/sd" give
								// /sd/WorkOrder.do?woID=42&mode=viewWO.
								if("MCWoDetails.jsp".equals(fileName)||"MCWoMore.jsp".equals(fileName)||
								"MCDeleteReq.jsp".equals(fileName)||"MCCloseReq.jsp".equals(fileName)||"MCViewResolution.jsp".equals(fileName)||"MCAddResolution.jsp".equals(fileName)||
								"MCViewWorkLog.jsp".equals(fileName)||"MCCpViewWorkLog.jsp".equals(fileName)||"MCAddBillingCP.jsp".equals(fileName)||"MCAddWorkLog.jsp".equals(fileName)) { 
		
		    // Built from an unchecked request value, so both the href and the visible id are
		    // passed through escapeHtml.
		    String link = conPath + "/WorkOrder.do?woID=" + requestId + "&mode=viewWO";
		
		out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
		out.print(escapeHtml(link));
		out.write("'>Req Id : ");
		out.print(escapeHtml(requestId));
		out.write("</a>\n\t\t\t");
	
								} 
								
								// The craftsperson search page gets a crumb to the charges list
								// for the same work order instead of the request view crumb.
								if("MCSearchCraftperson.jsp".equals(fileName)) { 
		
		    String link = conPath + "/CraftPersonCharges.do?workOrderID=" + requestId;
		
		out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
		out.print(escapeHtml(link));
		out.write('\'');
		out.write('>');
		out.print(bnd.getString("fd.craftperson.worklog"));
		out.write("</a>\n\t\t\t");
	
								} 
								
								// Final crumb is plain text naming the current action; a page
								// matching none of these names ends the breadcrumb at the earlier
								// crumbs.
								if("MCWorkOrder.jsp".equals(fileName)){
		
	out.write("\n\t\t\t \t&nbsp;>&nbsp;");
	out.print(bnd.getString("sdp.requests.viewrequest.addnew"));
	out.write("\n\t\t\t");
 }      else if("MCAssignTech.jsp".equals(fileName)){
	out.write("\n\t\t\t\t&nbsp;>&nbsp;");
	out.print(bnd.getString("sdp.requests.viewrequest.assigntitle"));
	out.write("\n\t\t\t");
 }      else if("MCViewWorkOrder.jsp".equals(fileName)){
	out.write("\n\t\t\t\t&nbsp;>&nbsp;");
	out.print(bnd.getString("sdp.requests.viewrequest.header2"));
	out.write("\n\t\t\t");
 }      else if("MCWoDetails.jsp".equals(fileName)){
	out.write("\n\t\t\t\t&nbsp;>&nbsp;");
	out.print(bnd.getString("sdp.requests.viewrequest.header2"));
	out.write("\n\t\t\t");
 }      else if("MCWoMore.jsp".equals(fileName)){
	out.write("\n\t\t\t\t&nbsp;>&nbsp;");
	out.print(bnd.getString("sdp.requests.viewrequest.header2"));
	out.write("\n\t\t\t");
 } 
 else if("MCDeleteReq.jsp".equals(fileName)){
	out.write("\n\t\t\t\t&nbsp;>&nbsp;");
	out.print(bnd.getString("sdp.requests.viewrequest.deletetitle"));
	out.write("\n\t\t\t");
} 
else if("MCCloseReq.jsp".equals(fileName)){
	out.write("\n\t\t\t\t&nbsp;>&nbsp;");
	out.print(bnd.getString("sdp.requests.viewrequest.closerequest"));
	out.write("\n\t\t\t");
 }
else if("MCViewResolution.jsp".equals(fileName)){
	out.write("\n\t\t\t\t&nbsp;>&nbsp;");
	out.print(bnd.getString("sdp.requests.viewresolution.title"));
	out.write("\n                        ");
 } 
else if("MCAddBillingCP.jsp".equals(fileName)){
	out.write("\n\t\t\t\t&nbsp;>&nbsp;");
	out.print(bnd.getString("fd.addcraftperson.worklog"));
	out.write("\n                        ");
 } 
else if("MCCpViewWorkLog.jsp".equals(fileName)){
	out.write("\n\t\t\t\t&nbsp;>&nbsp;");
	out.print(bnd.getString("fd.viewcraftperson.worklog"));
	out.write("   \n\t\t\t");
 } 
else if("MCAddResolution.jsp".equals(fileName)){
	out.write("\n\t\t\t\t&nbsp;>&nbsp;");
	out.print(bnd.getString("sdp.requests.addresolution.title"));
	out.write("\n\t\t\t");
 } 
else if("MCViewWorkLog.jsp".equals(fileName)){
	out.write("\n\t\t\t\t&nbsp;>&nbsp;");
	out.print(bnd.getString("sdp.requests.viewworklog.title"));
	out.write("\n\t\t\t");
 } 
 else if("MCAddWorkLog.jsp".equals(fileName)){
	out.write("\n\t\t\t\t&nbsp;>&nbsp;");
	out.print(bnd.getString("sdp.requests.addworklog.title"));
	out.write("\n                        ");
 } 
 else if("MCSearchCraftperson.jsp".equals(fileName)){
	out.write("\n\t\t\t\t&nbsp;>&nbsp;");
	out.print(bnd.getString("fd.search.craftperson"));
	out.write("\n\t\t\t");
 } 
 else if("MCSearchUser.jsp".equals(fileName)){
	out.write("\n\t\t\t\t&nbsp;>&nbsp;");
	out.print(bnd.getString("sdp.requests.searchrequester.title"));
	out.write("\n\t\t\t");
 }
 } 
 
		out.write("\n\t</td>\n</tr>\n<tr><td><img src=\"images/spacer.gif\" border=\"0\" width=\"1\" height=\"3\"/></td></tr>\n");
  /// main content

		out.write("\n\t<tr>\n\t\t<td width=\"100%\">\n\t\t\t<table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t\t\t\t");
  
                                		// The user type here is read through ServiceDeskUtil,
                                		// while the requester check at the top used
                                		// FDServiceDeskUtil.
                                		String sdUserType = ServiceDeskUtil.getInstance().getUserType();
		 						// One action instance serves all three counts below, each through
		 						// getDisplayModel with a different view name.
		 						WorkOrderListAction wol = new WorkOrderListAction();
		 						Long userID = ServiceDeskUtil.getInstance().getUserId();
		 						// The model's total record count is printed as the row's number
		 						// regardless of user type or permission.
		 						CVTableModelImpl cvt = wol.getDisplayModel("Overdue_User", userID,null);
                                
             // An empty value leaves each anchor below without an href, so the row shows as text
             // rather than a link.
             String overDue_link = "";
		     // A link is built only for a technician who may view requests and has at least one
		     // overdue request; e.g. with count 3 and context "/sd" it becomes
		     // href=/sd/WOListView.do?viewName=Overdue_User.
		     if(sdUserType != null && sdUserType.equals("Technician") && sdpAuthUtil.isUserPermitted(request, "ViewRequests") && cvt.getTotalRecordsCount() > 0) {
		 		overDue_link = "href=" +  contextPath + "/WOListView.do?viewName=Overdue_User";
		     }
                                
		out.write("\n\t\t\t\t\t\t<tr height=\"70\"  valign=\"middle\">\n\t\t\t\t\t\t\t<td style=\"padding: 10px 0px 15px 10px;\">\n\t\t\t\t\t\t\t\t<a ");
		// The same attribute text goes into all three anchors of the row, so title, subtitle and
		// count link to one place.
		out.print(overDue_link);
		out.write(" class=\"txt\">Requests Overdue</a>\n\t\t\t\t\t\t\t\t<a ");
		out.print(overDue_link);
		out.write(" class=\"txtsmall\">Overdue Requests</a>\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t<td align=\"right\" style=\"padding-right:15px;\">\n\t\t\t\t\t\t\t\t<a ");
		out.print(overDue_link);
		out.write(" class=\"reqCount\">");
		out.print(cvt.getTotalRecordsCount());
		out.write("</a>\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td class=\"bbtm\" colspan=\"2\"></td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t");
  
		 						
		 						// Reassigning cvt replaces the overdue model; the count printed
		 						// after this comes from the due-today view.
		 						cvt = wol.getDisplayModel("Due_Today_User", userID,null);
		 					
                                 String dueToday_link = "";
                                // Same three conditions as the overdue row, evaluated again
                                // against the due-today count.
                                if(sdUserType != null && sdUserType.equals("Technician") && sdpAuthUtil.isUserPermitted(request, "ViewRequests") && cvt.getTotalRecordsCount() > 0) {
		 		dueToday_link = "href=" +  contextPath + "/WOListView.do?viewName=Due_Today_User";
		 	}
		                                		     
		out.write("\n\t\t\t\t\t\n\t\t\t\t\t\t<tr height=\"70\"  valign=\"middle\">\n\t\t\t\t\t\t\t<td style=\"padding: 10px 0px 15px 10px;\">\n\t\t\t\t\t\t\t\t<a ");
		out.print(dueToday_link);
		out.write(" class=\"txt\">Requests Due Today</a>\n\t\t\t\t\t\t\t\t<a ");
		out.print(dueToday_link);
		out.write(" class=\"txtsmall\">Requests due to be completed today</a>\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t<td align=\"right\" style=\"padding-right:15px;\">\n\t\t\t\t\t\t\t\t<a ");
		out.print(dueToday_link);
		out.write(" class=\"reqCount\">");
		out.print(cvt.getTotalRecordsCount());
		out.write("</a>\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td class=\"bbtm\" colspan=\"2\"></td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t");
		 						                                
		// The pending row uses view All_Pending_User for its count but links with filter=MyPending
		// rather than a viewName.
		cvt = wol.getDisplayModel("All_Pending_User", userID,null);
 		String pending_link = "";
 		if(sdUserType != null && sdUserType.equals("Technician") && sdpAuthUtil.isUserPermitted(request, "ViewRequests") && cvt.getTotalRecordsCount() > 0) {
		 	pending_link = "href=" +  contextPath + "/WOListView.do?filter=MyPending";
		}
		                                
		   out.write("\n\t\t\t\t\t\t<tr height=\"70\" valign=\"middle\">\n\t\t\t\t\t\t\t<td style=\"padding: 10px 0px 15px 10px;\">\n\t\t\t\t\t\t\t\t<a ");
		   out.print(pending_link);
		   out.write(" class=\"txt\">Pending Requests</a>\n\t\t\t\t\t\t\t\t<a ");
		   out.print(pending_link);
		   out.write(" class=\"txtsmall\">Pending requests</a>\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t<td align=\"right\" style=\"padding-right:15px;\">\n\t\t\t\t\t\t\t\t<a ");
		   out.print(pending_link);
		   out.write(" class=\"reqCount\">");
		   out.print(cvt.getTotalRecordsCount());
		   out.write("</a>\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td class=\"bbtm\" colspan=\"2\"></td>\n\t\t\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\n</table>\n</body>\n</html>\n\n");
    } catch (Throwable t) {
        // SkipPageException passes through silently; any other failure discards buffered output
        // and is handed to the page context's error handling.
        if (!(t instanceof javax.servlet.jsp.SkipPageException)){
            out = _jspx_out;
            // The buffer is cleared only when the writer exists and buffering is enabled, so
            // partial page output is not sent ahead of the error handling.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        }
    } finally {
        // Runs on every exit, including the early redirect returns, so the page context obtained
        // at the start is always released.
        if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
}

    // Escapes request-derived text before it is written into HTML markup or attributes.
    private static String escapeHtml(String value) {
        // Null gives an empty string. Only & < > " and ' are replaced, e.g. "a<b" gives "a&lt;b".
        if (value == null) return "";
        // The input length is only the starting capacity; each replaced character grows the
        // result, e.g. "a<b" of length 3 becomes "a&lt;b" of length 6.
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                // The single quote must be escaped because the breadcrumb links wrap their href
                // values in single quotes.
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
