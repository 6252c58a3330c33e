/*
 * Renders the mobile dashboard page: _jspService first gates access, then streams the HTML head, a
 * header bar, a breadcrumb row and a menu of dashboard, requests and logout links. A user whose
 * type is Requester is redirected to MCInvalidUser.jsp, and a user lacking the ViewRequests
 * permission is redirected to MCAuthError.jsp; both redirects return at once, before the body is
 * written. The breadcrumb depends on the last segment of the servlet path and, for request pages,
 * on a request id read from an attribute or a parameter. Labels come from an SDResourceBundle
 * built from the request, and escapeHtml guards the values placed in breadcrumb links.
 */
package org.apache.jsp.jsp;

import com.adventnet.facilities.utils.FDServiceDeskUtil;
import com.adventnet.servicedesk.server.utils.SDDataManager;
import com.adventnet.servicedesk.utils.SDAuthorizationUtil;
import com.adventnet.servicedesk.utils.SDResourceBundle;
import com.adventnet.servicedesk.utils.ServiceDeskUtil;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

public final class MCDashboard_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Paths of the three fragments whose markup this page contains; built once in the static block
   * and handed out by getDependants so the container can relate the page to them.
   */
  private static Vector _jspx_dependants;

  static {
    _jspx_dependants = new Vector(3);
    _jspx_dependants.add("/jsp/MCIncludes.jspf");
    _jspx_dependants.add("/jsp/MCHeader.jspf");
    _jspx_dependants.add("/jsp/MCLinks.jspf");
  }

  /**
   * Returns the shared static list itself rather than a copy, so callers see the same three
   * entries.
   */
  public List getDependants() {
    return _jspx_dependants;
  }

  // Escapes text for use in HTML content and quoted attributes.
  private static String escapeHtml(String s) {
    // A null argument is passed back unchanged rather than turned into an empty string.
    if (s == null) {
      return s;
    }
    // The ampersand must be replaced first so the entities added by the later replacements are not
    // escaped again: "<" becomes "&lt;", not "&amp;lt;".
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("\"", "&quot;").replace("'", "&#39;");
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type and UTF-8 charset are set before the page context and its writer are
      // obtained, so the writer encodes with that charset.
      response.setContentType("text/html; charset=UTF-8");
      // The arguments ask for no error page, a session, an 8192-character output buffer and
      // auto-flush, so early markup stays buffered and can still be discarded by the catch block
      // below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n<head>\n");

String agent = request.getHeader("user-agent");
String contextPath = request.getContextPath();
try{
	// Requesters are sent to the invalid-user page; if looking up the user type throws, the error
	// is only printed and rendering goes on to the permission check.
	String userType =  FDServiceDeskUtil.getInstance().getUserType();
	if( userType != null && "Requester".equals(userType)){
		response.sendRedirect(contextPath+"/jsp/MCInvalidUser.jsp");
		return;
	}
}catch(Exception e){
e.printStackTrace();
}
// Obtained outside the following try, so a failure here is handled by the outer catch and not by
// the redirect to the error page.
SDAuthorizationUtil sdpAuthUtil = ServiceDeskUtil.getSDAuthorizationUtil();
try{
	String servletPath1 = request.getServletPath();
	// Keeps the text after the last slash: "/jsp/MCDashboard.jsp" gives "MCDashboard.jsp", and a
	// path with no slash gives lastIndexOf -1, so substring(0) keeps the whole path.
	String fileName1 = servletPath1.substring(servletPath1.lastIndexOf("/") +1);
	// The login page is exempt from the permission check so that a user can still reach it.
	if(!("MCLogin.jsp".equals(fileName1)))
	{
		String fromMCIncludes = request.getParameter("fromMCIncludes");
		// Redirects unless the user has ViewRequests; the only other exemption is the
		// MCAuthError.jsp page reached with fromMCIncludes set, which keeps the error page from
		// redirecting to itself again and again.
		if(!sdpAuthUtil.isUserPermitted(request,"ViewRequests") && (fromMCIncludes == null || !"MCAuthError.jsp".equals(fileName1)))
		{
			response.sendRedirect(contextPath+"/jsp/MCAuthError.jsp?fromMCIncludes=true");
			return;
		}
	}
}catch(Exception e){
	// An exception here is logged, and the user is sent to the error page.
	e.printStackTrace();
	response.sendRedirect(contextPath+"/jsp/MCAuthError.jsp?fromMCIncludes=true");
	return;
}
// Every label below is looked up by key in this bundle.
SDResourceBundle bnd = new SDResourceBundle(request);
// iPhone user agents get a fixed 320-pixel viewport and the iPhone stylesheet; any other agent, or
// a missing header, gets the style_bb stylesheet.
if(agent != null && agent.toLowerCase().indexOf("iphone") > 0) {
out.write("\n\t");
out.write("<meta name=\"viewport\" content=\"width=320,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">\n\t<link href=\"");
out.print(contextPath);
out.write("/style/style_iphone.css\" rel=\"stylesheet\" type=\"text/css\" />\n");
}
else
{
out.write("\n\t<link href=\"");
out.print(contextPath);
out.write("/style/style_bb.css\" rel=\"stylesheet\" type=\"text/css\" />\n");
} 
out.write("\n<title>");
// The page title is the product name resolved for this request.
out.print(SDDataManager.getInstance().getProductName(request) );
out.write("</title>\n</head>\n\t\n");
out.write("\n<body>\n");
out.write("<table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t");
// Header bar: logo on the left, and on the right a home icon linking back to this dashboard and a
// localized logout link.
out.write("<tr>\n\t\t<td class=\"topHeaderBG\" width=\"100%\">\n\t\t\t<table width=\"100%\" cellspacing=\"0\" cellpadding=\"0\" border=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td valign=\"bottom\" widtk=\"80%\" style=\"padding-bottom:2px;\"><img src=\"");
out.print(contextPath);
out.write("/images/me-header-logo.gif\" border=\"0\" width=\"109\" height=\"42\" /></td>\n\t\t\t\t\t<td width=\"30%\"></td>\n\t\t\t\t\t<td align=\"right\" widtk=\"20%\" valign=\"middle\">\n\t\t\t\t\t<div style=\"float:right; text-align:right;\">\n\t\t\t\t\t<table width=\"100\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  \t\t\t\t\t<tr>\n\t\t\t\t\t<td><a href=\"");
out.print(contextPath);
out.write("/jsp/MCDashboard.jsp\"><img src=\"");
out.print(contextPath);
out.write("/images/homeicon.gif\" width=\"18\" height=\"16\" border=\"0\" align=\"absbottom\" /></a></td>\n\t\t\t\t\t<td width=\"10\" align=\"center\" style=\"padding-top:2px;\" class=\"homeseparator\">|</td>\n\t\t\t\t\t<td align=\"left\" style=\"padding-top:2px;\"><a class=\"logout\" href=\"");
out.print(contextPath);
out.write("/jsp/MCLogOut.jsp\">");
out.print(bnd.getString("sdp.header.logout"));
out.write("</a></td>\n\t\t\t\t\t</tr></table>\n\t\t\t\t\t</div>\n\t\t\t\t\t</td>\n\t\t\t\t\t\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n</tr>\n");
out.write("\n");
out.write("\t");
out.write("<tr>\n\t");

	// Recomputes the current file name the same way as the permission check did, because the
	// breadcrumb also chooses its content by page.
	String conPath = request.getContextPath();
	String servletPath = request.getServletPath();
	String fileName = servletPath.substring(servletPath.lastIndexOf("/") +1);

	// Starts from the WORKORDERID request attribute; the pages below carry the id as a query
	// parameter instead, under woID or workOrderID, and that value replaces the attribute.
	String requestId = (String)request.getAttribute("WORKORDERID");

	if("MCWoMore.jsp".equals(fileName)){
		requestId = request.getParameter("woID");
	}else if("MCAddWorkLog.jsp".equals(fileName)){
		requestId = request.getParameter("workOrderID");
	}else if("MCCpViewWorkLog.jsp".equals(fileName) || "MCSearchCraftperson.jsp".equals(fileName)){
		requestId = request.getParameter("woID");
	}else if("MCAddBillingCP.jsp".equals(fileName)){
		requestId = request.getParameter("workOrderID");
	}

	// An empty string stands in for a missing id so the links and text below never contain "null";
	// with no id the request crumb becomes "/WorkOrder.do?woID=&mode=viewWO".
	if (requestId == null){
		requestId = "";
	}
	
	
out.write("\n");
out.write("\t");
// The Home crumb is always written first; every later crumb starts with "&nbsp;>&nbsp;" so the
// crumbs read as Home > Requests > Req Id > page title.
out.write("<td height=\"20\" valign=\"middle\" class=\"topNav\">\n\t\t<a class=\"lnkblue\" href=\"");
out.print(conPath);
out.write("/jsp/MCDashboard.jsp\">");
out.print(bnd.getString("sdp.header.home"));
out.write("</a>\n\t\t");
 // First level of the breadcrumb: the dashboard details page gets a plain Dashboard label, the
 // list view a plain Requests label, and every page of a single request a Requests link back to
 // /WOListView.do.
 if(fileName != null) {
			if ("MCDashBoardDetails.jsp".equals(fileName)) {
out.write("\n\t\t\t");
out.write(" \t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.common.dashboard"));
out.write("\n\t\t\t");
		} else if ("MCWorkOrderListView.jsp".equals(fileName)) {
out.write("\n\t\t\t\t");
out.write("&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.header.requests"));
out.write("\n\t\t\t");
		} else if ("MCWorkOrder.jsp".equals(fileName) || "MCAssignTech.jsp".equals(fileName) || "MCViewWorkOrder.jsp".equals(fileName)  || "MCWoDetails.jsp".equals(fileName) || "MCWoMore.jsp".equals(fileName) || "MCDeleteReq.jsp".equals(fileName) || "MCCloseReq.jsp".equals(fileName) || "MCViewResolution.jsp".equals(fileName)|| "MCAddResolution.jsp".equals(fileName)|| "MCViewWorkLog.jsp".equals(fileName) || "MCAddWorkLog.jsp".equals(fileName) || "MCCpViewWorkLog.jsp".equals(fileName) || "MCAddBillingCP.jsp".equals(fileName) || "MCSearchUser.jsp".equals(fileName)) {
out.write("\n\t\t\t\t");
out.write("&nbsp;>&nbsp;<a class=\"lnkblue\" href=\"");
out.print(conPath);
out.write("/WOListView.do\">");
out.print(bnd.getString("sdp.header.requests"));
out.write("</a>\n\t\t\t");
		} 
		String reqLink = null;
		// For these pages, a crumb links back to the request they belong to. Both the link and the
		// id are escaped because the id can come straight from a query parameter and lands inside
		// a single-quoted attribute. For example, woID=5 gives "/WorkOrder.do?woID=5&mode=viewWO",
		// which is written with "&amp;mode".
		if("MCWoDetails.jsp".equals(fileName) || "MCWoMore.jsp".equals(fileName) || "MCDeleteReq.jsp".equals(fileName) || "MCCloseReq.jsp".equals(fileName) || "MCViewResolution.jsp".equals(fileName)|| "MCAddResolution.jsp".equals(fileName) || "MCViewWorkLog.jsp".equals(fileName) || "MCCpViewWorkLog.jsp".equals(fileName) || "MCAddBillingCP.jsp".equals(fileName) || "MCAddWorkLog.jsp".equals(fileName)) {
			reqLink = conPath + "/WorkOrder.do?woID="+ requestId + "&mode=viewWO";
out.write("\n\t\t\t\t");
out.write("&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
out.print(escapeHtml(reqLink));
out.write("'>Req Id : ");
out.print(escapeHtml(requestId));
out.write("</a>\n\t\t\t");
}
		// The craftperson search page links back to the charges of the current request; for
		// example requestId 7 gives "/CraftPersonCharges.do?workOrderID=7", escaped in the same
		// way as the request link.
		if("MCSearchCraftperson.jsp".equals(fileName)){
			reqLink = conPath + "/CraftPersonCharges.do?workOrderID="+ requestId;
out.write("\n\t\t\t\t");
out.write("&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
out.print(escapeHtml(reqLink));
out.write('\'');
out.write('>');
out.print(bnd.getString("fd.craftperson.worklog"));
out.write("</a>\n\t\t\t");
}
		// Last crumb: a plain, localized title for the current page; at most one branch matches,
		// and a page not listed here gets no final crumb.
		if ("MCWorkOrder.jsp".equals(fileName)) {
out.write("\n\t\t\t \t");
out.write("&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewrequest.addnew"));
out.write("\n\t\t\t");
} else if ("MCAssignTech.jsp".equals(fileName)) {
out.write("\n\t\t\t\t");
out.write("&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewrequest.assigntitle"));
out.write("\n\t\t\t");
} else if ("MCViewWorkOrder.jsp".equals(fileName)) {
out.write("\n\t\t\t\t");
out.write("&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewrequest.header2"));
out.write("\n\t\t\t");
} else if ("MCWoDetails.jsp".equals(fileName)) {
out.write("\n\t\t\t\t");
out.write("&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewrequest.header2"));
out.write("\n\t\t\t");
}else if ("MCWoMore.jsp".equals(fileName)) {
out.write("\n\t\t\t\t");
out.write("&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewrequest.header2"));
out.write("\n\t\t\t");
}else if ("MCDeleteReq.jsp".equals(fileName)) {
out.write("\n\t\t\t\t");
out.write("&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewrequest.deletetitle"));
out.write("\n\t\t\t");
}else if ("MCCloseReq.jsp".equals(fileName)) {
out.write("\n\t\t\t\t");
out.write("&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewrequest.closerequest"));
out.write("\n\t\t\t");
}else if ("MCViewResolution.jsp".equals(fileName)) { 
out.write("\n\t\t\t\t");
out.write("&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewresolution.title"));
out.write("\n                        ");
}else if ("MCAddBillingCP.jsp".equals(fileName)) {
out.write("\n\t\t\t\t");
out.write("&nbsp;>&nbsp;");
out.print(bnd.getString("fd.addcraftperson.worklog"));
out.write("\n                        ");
}else if ("MCCpViewWorkLog.jsp".equals(fileName)) {
out.write("\n\t\t\t\t");
out.write("&nbsp;>&nbsp;");
out.print(bnd.getString("fd.viewcraftperson.worklog"));
out.write("   \n\t\t\t");
}else if ("MCAddResolution.jsp".equals(fileName)) { 
out.write("\n\t\t\t\t");
out.write("&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.addresolution.title"));
out.write("\n\t\t\t");
}else if ("MCViewWorkLog.jsp".equals(fileName)) {
out.write("\n\t\t\t\t");
out.write("&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewworklog.title"));
out.write("\n\t\t\t");
}else if ("MCAddWorkLog.jsp".equals(fileName)) { 
out.write("\n\t\t\t\t");
out.write("&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.addworklog.title"));
out.write("\n                        ");
}else if ("MCSearchCraftperson.jsp".equals(fileName)) {
out.write("\n\t\t\t\t");
out.write("&nbsp;>&nbsp;");
out.print(bnd.getString("fd.search.craftperson"));
out.write("\n\t\t\t");
}
else if ("MCSearchUser.jsp".equals(fileName)) {
out.write("\n\t\t\t\t");
out.write("&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.searchrequester.title"));
out.write("\n\t\t\t");
}
} 
out.write("\n\t</td>\n");
out.write("</tr>\n<tr><td><img src=\"images/spacer.gif\" border=\"0\" width=\"1\" height=\"3\"/></td></tr>\n");
out.write("\n");
out.write("\t");
// Menu below the breadcrumb: each entry is an icon link and a text link to the same target,
// separated by rows using the bbtm class.
out.write("<tr>\n\t\t<td width=\"100%\">\n\t\t\t<table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t\t\t\t<tr height=\"50\" valign=\"middle\">\n\t\t\t\t\t<td width=\"60\" align=\"center\"><a href=\"");
out.print(contextPath);
out.write("/jsp/MCDashBoardDetails.jsp\" class=\"txt\"><img src=\"");
out.print(contextPath);
out.write("/images/dboard-dboardicon.gif\" width=\"34\" height=\"34\" border=\"0\" /></a></td>\n\t\t\t\t\t<td><a href=\"");
out.print(contextPath);
out.write("/jsp/MCDashBoardDetails.jsp\" class=\"txt\">");
out.print(bnd.getString("sdp.common.dashboard"));
out.write("</a></td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"bbtm\" colspan=\"2\"></td>\n\t\t\t\t</tr>\n\t\t\t\t<tr height=\"50\" valign=\"middle\">\n\t\t\t\t\t<td align=\"center\"><a href=\"");
out.print(contextPath);
out.write("/WOListView.do\" class=\"txt\"><img src=\"");
out.print(contextPath);
out.write("/images/dboard-reqicon.gif\" width=\"34\" height=\"34\" border=\"0\" /></a></td>\n\t\t\t\t\t<td class=\"txt\"><a href=\"");
out.print(contextPath);
out.write("/WOListView.do\" class=\"txt\">");
out.print(bnd.getString("sdp.header.requests"));
out.write("</a></td>\n\t\t\t\t</tr>\n\t\t\t\t<!--tr>\n\t\t\t\t\t<td class=\"bbtm\" colspan=\"2\"></td>\n\t\t\t\t</tr>\n\t\t\t\t<tr height=\"50\">\n\t\t\t\t\t<td align=\"center\"><a href=\"#\" class=\"txt\"><img src=\"");
out.print(contextPath);
out.write("/images/spacer.gif\" class=\"dboard-tasksicon\" border=\"0\" /></a></td>\n\t\t\t\t\t<td class=\"txt\"><a href=\"#\" class=\"txt\">My Tasks</a></td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"bbtm\" colspan=\"2\"></td>\n\t\t\t\t</tr>\n\t\t\t\t<tr height=\"44\">\n\t\t\t\t\t<td align=\"center\"><a href=\"#\" class=\"txt\"><img src=\"");
out.print(contextPath);
out.write("/images/spacer.gif\" class=\"dboard-approveicon\" border=\"0\" /></a></td>\n\t\t\t\t\t<td class=\"txt\"><a href=\"#\" class=\"txt\">My Approvals</a></td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"bbtm\" colspan=\"2\"></td>\n\t\t\t\t</tr>\n\t\t\t\t<tr height=\"44\">\n\t\t\t\t\t<td align=\"center\"><a href=\"#\" class=\"txt\"><img src=\"");
out.print(contextPath);
out.write("/images/spacer.gif\" class=\"dboard-annicon\" border=\"0\" /></a></td>\n\t\t\t\t\t<td class=\"txt\"><a href=\"#\" class=\"txt\">Announcements</a></td>\n\t\t\t\t</tr-->\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"bbtm\" colspan=\"2\"></td>\n\t\t\t\t</tr>\n\t\t\t\t<tr height=\"50\" valign=\"middle\">\n\t\t\t\t\t<td align=\"center\"><a href=\"");
out.print(contextPath);
out.write("/jsp/MCLogOut.jsp\" class=\"txt\"><img src=\"");
out.print(contextPath);
out.write("/images/dboard-logouticon.gif\" width=\"34\" height=\"34\" border=\"0\" /></a></td>\n\t\t\t\t\t<td class=\"txt\"><a href=\"");
out.print(contextPath);
out.write("/jsp/MCLogOut.jsp\" class=\"txt\">");
out.print(bnd.getString("sdp.header.logout"));
out.write("</a></td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\n</table>\n");
out.write("</body>\n</html>\n\n");
}catch(Throwable t){
	// SkipPageException ends the page quietly; for any other failure the buffered output is
	// cleared, if buffering is on, before handlePageException takes over, so partial markup is not
	// mixed with the error response.
	if(!(t instanceof SkipPageException)){
		out=_jspx_out;
		if(out!=null&&out.getBufferSize()!=0)
			out.clearBuffer();
		if(_jspx_page_context!=null)_jspx_page_context.handlePageException(t);
	}
  }finally{
	// Runs on every exit, including the early returns after a redirect, so the page context
	// obtained above is always released.
	if(_jspxFactory!=null)_jspxFactory.releasePageContext(_jspx_page_context);
  }
	}
}
