/*
 * Renders a mobile page that lists the people found by a search for a work order, and links each
 * one to a charges page for that order. Before any output beyond the page head, it sends
 * requesters to an invalid-user page and users without the ViewRequests permission to an
 * auth-error page. It then writes a head whose stylesheet depends on the user-agent, a header bar,
 * and a breadcrumb chosen from the servlet path's file name. After that come a Struts form posting
 * to /SearchCraftperson.do, one link row per row of the "model" request attribute, and a navigator
 * whose links carry startIndex and woID back to the search action. Tag handlers are borrowed per
 * request from two pools that _jspInit creates and _jspDestroy releases.
 */
package org.apache.jsp.jsp;

import com.adventnet.facilities.utils.FDServiceDeskUtil;
import com.adventnet.model.table.CVTableModel;
import com.adventnet.servicedesk.server.utils.SDDataManager;
import com.adventnet.servicedesk.utils.SDAuthorizationUtil;
import com.adventnet.servicedesk.utils.SDResourceBundle;
import com.adventnet.servicedesk.utils.ServiceDeskUtil;

import java.util.HashMap;
import java.util.Iterator;

public final class MCSearchCraftperson_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * The included fragments this page is built from; getDependants returns this same vector so the
   * JSP container can check whether the page is out of date.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    _jspx_dependants = new java.util.Vector(4);
    _jspx_dependants.add("/jsp/MCIncludes.jspf");
    _jspx_dependants.add("/jsp/MCHeader.jspf");
    _jspx_dependants.add("/jsp/MCLinks.jspf");
    _jspx_dependants.add("/jsp/MCListViewNavigator.jspf");
  }

  /**
   * Pool of text-input tag handlers with styleClass, style and property set and no body; only the
   * text-field helper method borrows from it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fstyle_005fproperty_005fnobody;
  /**
   * Pool of form tag handlers with an action attribute; _jspService borrows one per request and
   * returns it after the form ends.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Both pools must exist before _jspService runs, because the service method and the text-field
   * helper call get on them without a null check.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fstyle_005fproperty_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by both pools; after this neither pool may be used.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fstyle_005fproperty_005fnobody.release();
    _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction.release();
  }

  // Escapes the characters that are special in HTML text and attribute values.
  private static String escapeHtml(String text) {
    // Null passes through unchanged, so callers still see an absent parameter as null.
    if (text == null) {
      return null;
    }
    // & must be replaced first; otherwise the & inside the entities added by the later
    // replacements would be escaped again, e.g. "<" would end up as "&amp;lt;".
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
  }

  /**
   * Runs once per request, writing the whole page in order: access checks, head, header bar,
   * breadcrumb, search form with result rows, then the navigator. It returns early after any
   * redirect.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    javax.servlet.jsp.JspFactory _jspxFactory = null;
    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=UTF-8");
      // Arguments mean no error page, a session is required, an 8192-byte buffer and autoflush.
      // The short head written before the checks stays in this buffer, so the response is not yet
      // committed when the redirects below run.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

out.write("\n\n\n\n\n\n\n\n<head>\n");

	// To check if the User is Valid or not
	// **********************************************************

	// To get the User Agent(Browser) from the Request.
	String agent = request.getHeader("user-agent");
	// To get the ContextPath .
	String contextPath = request.getContextPath();
	try
	{
		// Only the exact string "Requester" is turned away. If looking up the user type throws,
		// the stack trace is printed and rendering continues.
		String userType = FDServiceDeskUtil.getInstance().getUserType();
		if(userType != null && "Requester".equals(userType))
		{
			response.sendRedirect(contextPath + "/jsp/MCInvalidUser.jsp");
			return;
		}
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}

	//To check permission of user

	SDAuthorizationUtil sdpAuthUtil = ServiceDeskUtil.getSDAuthorizationUtil();
	try
	{
		// Keeps only the last path segment, e.g. "/jsp/MCSearchCraftperson.jsp" gives
		// "MCSearchCraftperson.jsp". The permission check is skipped only for the login and
		// auth-error pages, so it always applies to this page.
		String currentServletPath = request.getServletPath();
		String fileName = currentServletPath.substring(currentServletPath.lastIndexOf("/")+1);
		if(!"MCLogin.jsp".equals(fileName) && !"MCAuthError.jsp".equals(fileName))
		{
			// Unlike the user-type check above, an exception here also redirects to the auth-error
			// page instead of letting the page continue.
			if(!sdpAuthUtil.isUserPermitted(request, "ViewRequests"))
			{
				response.sendRedirect(contextPath + "/jsp/MCAuthError.jsp?fromMCIncludes=true");
				return;
			}
		}

	}catch(Exception e){e.printStackTrace(); response.sendRedirect(contextPath + "/jsp/MCAuthError.jsp?fromMCIncludes=true"); return;}

	// Supplies every localized label on the page through getString with a key.
	SDResourceBundle bnd = new SDResourceBundle(request);
	// Matches and Selects the style according to the Browser i.e iPhone or BlackBerry.
if(agent!=null && agent.toLowerCase().indexOf("iphone")>0){
// User-agents containing "iphone" get a fixed 320-pixel viewport and the iPhone stylesheet; all
// other agents, including a missing header, get the other stylesheet.
out.write("\n\t<meta name=\"viewport\" content=\"width=320,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">\n\t<link href=\"");
out.print(contextPath);
out.write("/style/style_iphone.css\" rel=\"stylesheet\" type=\"text/css\" />\n");
}else{
out.write("\n\t<link href=\"");
out.print(contextPath);
out.write("/style/style_bb.css\" rel=\"stylesheet\" type=\"text/css\" />\n");
}
out.write("\n<title>");
out.print(SDDataManager.getInstance().getProductName(request));
out.write("</title>\n</head>\n\t\n\n<body>\n");

// Escaped once here. The result row links and the navigator params both reuse this value without
// escaping it again.
String woID = escapeHtml(request.getParameter("woID"));

out.write("\n<table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t");
// Header bar: logo, a home icon linking to the dashboard, and a localized logout link.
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
out.write('\n');
out.write('	');
out.write("<tr>\n\t");
// The breadcrumb below re-reads the context and servlet paths, and picks its entries by comparing
// the file name with fixed page names.
String conPath = request.getContextPath();

String path = request.getServletPath();
String fileName=path.substring(path.lastIndexOf("/")+1);
// Defaults to the WORKORDERID request attribute; the branches below replace it with a request
// parameter for the pages that pass the id that way. For this page it comes from the woID
// parameter.
String reqId=(String)request.getAttribute("WORKORDERID");
if ("MCWoMore.jsp".equals(fileName))
{
	reqId = request.getParameter("woID");
}
else if ("MCAddWorkLog.jsp".equals(fileName))
{
	reqId = request.getParameter("workOrderID");
}
else if ("MCCpViewWorkLog.jsp".equals(fileName) || "MCSearchCraftperson.jsp".equals(fileName))
{
	reqId = request.getParameter("woID");
}
else if ("MCAddBillingCP.jsp".equals(fileName))
{
	reqId = request.getParameter("workOrderID");
}
// An absent id becomes the empty string, so the breadcrumb links never contain "null". It is
// escaped before being printed or put into a link.
if(reqId == null)
{
	reqId = "";
}
reqId = escapeHtml(reqId);

out.write("\n\t<td height=\"20\" valign=\"middle\" class=\"topNav\">\n\t\t<a class=\"lnkblue\" href=\"");
out.print(conPath);
out.write("/jsp/MCDashboard.jsp\">");
out.print(bnd.getString("sdp.header.home"));
out.write("</a>\n\t\t");
// The breadcrumb always starts with Home. Then come an optional Requests entry, an optional link
// back to the request or the craftperson work log, and at most one title for the current page. For
// MCSearchCraftperson.jsp, the file is not in the Requests list, so the trail is Home >
// craftperson work log link > search craftperson title.
if(fileName!=null){if("MCDashBoardDetails.jsp".equals(fileName))
						{	
out.write("\n\t\t\t \t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.common.dashboard"));
out.write("\n\t\t\t");
}else if("MCWorkOrderListView.jsp".equals(fileName)){
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.header.requests"));
out.write("\n\t\t\t");
}else if("MCWorkOrder.jsp".equals(fileName) || "MCAssignTech.jsp".equals(fileName) || "MCViewWorkOrder.jsp".equals(fileName) || "MCWoDetails.jsp".equals(fileName) || "MCWoMore.jsp".equals(fileName) || "MCDeleteReq.jsp".equals(fileName) || "MCCloseReq.jsp".equals(fileName) || "MCViewResolution.jsp".equals(fileName) || "MCAddResolution.jsp".equals(fileName) || "MCViewWorkLog.jsp".equals(fileName) || "MCAddWorkLog.jsp".equals(fileName) || "MCCpViewWorkLog.jsp".equals(fileName) || "MCAddBillingCP.jsp".equals(fileName) || "MCSearchUser.jsp".equals(fileName))
							{
out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href=\"");
out.print(conPath);
out.write("/WOListView.do\">");
out.print(bnd.getString("sdp.header.requests"));
out.write("</a>\n\t\t\t");
}if("MCWoDetails.jsp".equals(fileName) || "MCWoMore.jsp".equals(fileName) || "MCDeleteReq.jsp".equals(fileName) || "MCCloseReq.jsp".equals(fileName) || "MCViewResolution.jsp".equals(fileName) || "MCAddResolution.jsp".equals(fileName) || "MCViewWorkLog.jsp".equals(fileName) || "MCCpViewWorkLog.jsp".equals(fileName) || "MCAddBillingCP.jsp".equals(fileName) || "MCAddWorkLog.jsp".equals(fileName))
							{
									// Example: reqId "42" gives conPath +
									// "/WorkOrder.do?woID=42&mode=viewWO", and the link text is
									// "Req Id : 42".
									String reqLink=conPath+"/WorkOrder.do?woID="+reqId+"&mode=viewWO";
out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
out.print(reqLink);
out.write("'>Req Id : ");
out.print(reqId);
out.write("</a>\n\t\t\t");
}if("MCSearchCraftperson.jsp".equals(fileName))
							{
									// Links back to the charges page of the same work order, keyed
									// by workOrderID.
									String reqLink=conPath+"/CraftPersonCharges.do?workOrderID="+reqId;
out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
out.print(reqLink);
out.write("'>");
out.print(bnd.getString("fd.craftperson.worklog"));
out.write("</a>\n\t\t\t");
}if("MCWorkOrder.jsp".equals(fileName))
							{
								
// This else-if chain appends at most one title, the one for the current file name; the ifs above
// it are independent, so several breadcrumb entries can appear together.
out.write("\n\t\t\t \t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewrequest.addnew"));
out.write("\n\t\t\t");
}else if("MCAssignTech.jsp".equals(fileName)){
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewrequest.assigntitle"));
out.write("\n\t\t\t");
}else if("MCViewWorkOrder.jsp".equals(fileName)){
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewrequest.header2"));
out.write("\n\t\t\t");
}
else if("MCWoDetails.jsp".equals(fileName))
							{
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewrequest.header2"));
out.write("\n\t\t\t");
}
else if("MCWoMore.jsp".equals(fileName))
							{
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewrequest.header2"));
out.write("\n\t\t\t");
}
else if("MCDeleteReq.jsp".equals(fileName))
							{
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewrequest.deletetitle"));
out.write("\n\t\t\t");
}
else if("MCCloseReq.jsp".equals(fileName))
							{
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewrequest.closerequest"));
out.write("\n\t\t\t");
}
else if("MCViewResolution.jsp".equals(fileName))
							{
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewresolution.title"));
out.write("\n                        ");
}
else if("MCAddBillingCP.jsp".equals(fileName))
							{
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(bnd.getString("fd.addcraftperson.worklog"));
out.write("\n                        ");
}
else if("MCCpViewWorkLog.jsp".equals(fileName))
							{
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(bnd.getString("fd.viewcraftperson.worklog"));
out.write("   \n\t\t\t");
}
else if("MCAddResolution.jsp".equals(fileName))
							{
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.addresolution.title"));
out.write("\n\t\t\t");
}
else if("MCViewWorkLog.jsp".equals(fileName))
							{
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewworklog.title"));
out.write("\n\t\t\t");
}
else if("MCAddWorkLog.jsp".equals(fileName))
							{
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.addworklog.title"));
out.write("\n                        ");
}
else if("MCSearchCraftperson.jsp".equals(fileName))
							{
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(bnd.getString("fd.search.craftperson"));
out.write("\n\t\t\t");
}
else if("MCSearchUser.jsp".equals(fileName))
							{
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.searchrequester.title"));
out.write("\n\t\t\t");
}
}out.write("\n\t</td>\n</tr>\n<tr><td><img src=\"images/spacer.gif\" border=\"0\" width=\"1\" height=\"3\"/></td></tr>\n");

// The search form and the result rows share one table inside the form body.
out.write("\n\t<tr>\n\t\t<td style=\"padding:0px 4px;\" width=\"100%\">\n\t\t\t");
// The handler is borrowed from the pool. It goes back to the pool only if doEndTag does not return
// SKIP_PAGE.
org.apache.struts.taglib.html.FormTag _jspx_th_html_005fform_005f0 = (org.apache.struts.taglib.html.FormTag) _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction.get(org.apache.struts.taglib.html.FormTag.class);
_jspx_th_html_005fform_005f0.setPageContext(_jspx_page_context);
_jspx_th_html_005fform_005f0.setParent(null);
_jspx_th_html_005fform_005f0.setAction("/SearchCraftperson.do");
int _jspx_eval_html_005fform_005f0 = _jspx_th_html_005fform_005f0.doStartTag();
// The body is written at least once unless doStartTag returns SKIP_BODY, and repeats only while
// doAfterBody returns EVAL_BODY_AGAIN.
if (_jspx_eval_html_005fform_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
do {
out.write("\n\t\t\t<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"gstrip\" valign=\"top\">\n\t\t\t\t\t\t<table width=\"100%\" cellpadding=\"2\" cellspacing=\"0\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td width=\"4%\" class=\"txtblack\" valign=\"middle\"><nobr>");
out.print(bnd.getString("sdp.leftpanel.search.title"));
out.write("</nobr></td>\n\t\t\t\t\t\t\t\t<td align=\"center\">\n\t\t\t\t\t\t\t\t\t");
// Writes the search text field. A true result means the page must stop, so the service method
// returns at once and the finally block still releases the page context.
if (_jspx_meth_html_005ftext_005f0(_jspx_th_html_005fform_005f0, _jspx_page_context))
        return;
// The Go button submits the form to the action set on the form tag.
out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td width=\"5%\"><input type=\"submit\" name=\"searchUser\" value='");
out.print(bnd.getString("sdp.leftpanel.search.go"));
out.write("' class=\"btnsubmit\" style=\"margin-right:1px;\"></td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t");
 // The "model" attribute is read here and again for the navigator below; it is expected to be
 // placed on the request before this page renders.
 CVTableModel modelAll = (CVTableModel) request.getAttribute("model"); 
				int totalRecordCnt = new Long(modelAll.getTotalRecordsCount()).intValue();

				// The number of rows on the current page only, which can be fewer than the total
				// record count.
				int rowCnt = modelAll.getRowCount();
				String styleClass = "evenRow";

				// woID was HTML-escaped above and is used as-is here and in the navigator
				// params.
				String url="CraftPersonCharges.do?workOrderID="+woID+"&rcMode=craftPSelected&userId=";
 				
					// Each row is a HashMap keyed by names such as "AaaUser.FIRST_NAME". Every
					// entry is scanned, and only the first-name and user-id values are kept. A
					// null value is replaced by the localized N.A. text first, so either field can
					// end up as that text. A row without one of these keys leaves that variable
					// null.
					for(int i =0; i<rowCnt; i++)
					{
						HashMap modelRows = (HashMap) modelAll.getRow(i);

						Iterator modelIterator = modelRows.keySet().iterator();
						String userId = null;
						String userName = null;
						while(modelIterator.hasNext())
						{
							Object key = modelIterator.next();
							Object value = modelRows.get(key);
							System.out.println("key = " + key + "\t value = " + value);
							if(value == null)
							{
								value = bnd.getString("sdp.common.N.A");
							}
							if("AaaUser.FIRST_NAME".equals(key.toString()))
							{
								userName = value.toString();
							}
							else if("AaaUser.USER_ID".equals(key.toString()))
							{
								userId = value.toString();
							}                  
						}
						// Rows alternate by index: i = 0 gets no class, i = 1 gets "evenRow", i =
						// 2 none again, and so on.
						if(i%2 ==0)
						{
							styleClass ="";
						}
						else
						{
							styleClass = "evenRow";
						}

			
out.write("\n\n\t\t\t\t\t\t<tr class=\"");
out.print(styleClass);
out.write("\" width=\"100%\">\n\t\t\t\t\t\t\t<td height=\"30\" valign=\"middle\" width=\"100%\"><a href=\"");
// Example: woID "42" and userId "7" give
// "CraftPersonCharges.do?workOrderID=42&rcMode=craftPSelected&userId=7". The link is relative to
// the current page's directory.
out.print(url+userId);
out.write("\" class=\"txtblack\">");
// The displayed name is escaped, so markup in a first name is shown as text.
out.print(escapeHtml(userName));
out.write("</a></td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t");
}
out.write("\n\t\t\t</table>\n\t\t\t");
int evalDoAfterBody = _jspx_th_html_005fform_005f0.doAfterBody();
if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
}
// On SKIP_PAGE the handler is not returned to the pool and the method returns. The finally block
// still releases the page context.
if (_jspx_th_html_005fform_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
_jspx_th_html_005fform_005f0 = null;
return;
}
// Normal path: the handler goes back to the pool for a later request.
_005fjspx_005ftagPool_005fhtml_005fform_0026_005faction.reuse(_jspx_th_html_005fform_005f0);
out.write("\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td width=\"100%\">\n\t\t\t");
	 // The same "model" attribute is read again here. If it is missing, the navigator table is
	 // left out entirely.
	 CVTableModel modelAll = (CVTableModel) request.getAttribute("model");
	 
				String url="SearchCraftperson.do";
				// Starts with "&" because it is appended after "?startIndex=N" in every navigator
				// link, so each page change carries the work order id back to the search action.
				String params = "&woID="+woID;
			
out.write("\n\t\t\t");
int totalRecordCnt = -1;
			// The previous and last links step by this fixed length of 5, while the next link
			// steps by the number of rows actually shown.
			int pageLength = 5;
			int rowCnt =0;
			int startIndex = 1;
			// startIndex is 1-based and defaults to 1 when the search action sets no such
			// attribute.
			Object start = request.getAttribute("startIndex");
			if(start != null)
			{
				startIndex = (Integer)request.getAttribute("startIndex");
			}
			int prevStrtIndex = 1;
			int nextStrtIndex = 0;
			int lastPageIndex = 0;
			boolean hideNxt = false;
			boolean hidePrev = false;
			if(modelAll != null)
			{
				totalRecordCnt = new Long(modelAll.getTotalRecordsCount()).intValue();

				rowCnt =  modelAll.getRowCount();
				// With no rows, the navigator is omitted, including the "showing" text.
				if(rowCnt != 0)
				{
	  
					// Example: startIndex 6 gives 1, so First and Previous are shown. startIndex 1
					// gives -4, so both are drawn as disabled images.
					prevStrtIndex = startIndex - pageLength;
					if(prevStrtIndex <= 0)
					{
						hidePrev = true;
					}

					// Example: startIndex 6 with 5 rows gives 11, within a total of 12, so Next is
					// shown. startIndex 11 with 2 rows gives 13, which exceeds 12 and hides Next
					// and Last.
					nextStrtIndex = startIndex + rowCnt;
					// Start index of the last page. With 12 records and a page length of 5:
					// 12/5*5+1 = 11, which is within 12, so the last page starts at 11. With 10
					// records: 10/5*5+1 = 11 is past the end, so the check below gives 10-5+1 = 6.
					lastPageIndex = (totalRecordCnt/pageLength)*pageLength+1;
					if(lastPageIndex > totalRecordCnt)
					{
						lastPageIndex = totalRecordCnt - pageLength+1; 
					}
					if(nextStrtIndex > totalRecordCnt)
					{
						hideNxt = true;
					}
			
// Shows the range on this page, e.g. startIndex 6 with 5 rows of 12 prints "6 - 10 of 12".
out.write("\n	<table width=\"100%\" cellpadding=\"3\" cellspacing=\"0\">\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td><span class=\"navtxt\">");
out.print(bnd.getString("sdp.common.navigation.showing"));
out.write(' ');
out.print( startIndex );
out.write(' ');
out.write('-');
out.write(' ');
out.print(  startIndex + rowCnt - 1  );
out.write(' ');
out.print(bnd.getString("sdp.common.navigation.of"));
out.write(' ');
out.print( totalRecordCnt );
out.write("</span></td>\n\t\t\t\t\t\t<td nowrap=\"nowrap\">\n\t\t\t\t\t\t\t");
// First always jumps to startIndex 1; Previous jumps to prevStrtIndex. When hidden, both are
// replaced by "off" images so the layout keeps its width.
if(!hidePrev){
out.write("\n\t\t\t\t\t\t\t<a href=\"");
out.print(request.getContextPath());
out.write('/');
out.print(url);
out.write("?startIndex=1");
out.print(params);
out.write("\"><img src=\"images/nav-first-btn.gif\" width=\"16\" height=\"15px\" border=\"0\" /></a><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t\t<a href=\"");
out.print(request.getContextPath());
out.write('/');
out.print(url);
out.write("?startIndex=");
out.print(prevStrtIndex+params);
out.write("\"><img src=\"images/nav-prev-btn.gif\" width=\"16\" height=\"15px\" border=\"0\" /></a><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t");
}else{	
out.write("\n\t\t\t\t\t\t\t\t<img src=\"images/nav-first-btn-off.gif\" width=\"16\" height=\"15px\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" /><img src=\"images/nav-prev-btn-off.gif\" width=\"16\" height=\"15px\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t");
}if(!hideNxt){
// Next jumps to nextStrtIndex and Last to lastPageIndex, each followed by the woID params.
out.write("\n\t\t\t\t\t\t\t\t<a href=\"");
out.print(request.getContextPath());
out.write('/');
out.print(url);
out.write("?startIndex=");
out.print(nextStrtIndex+params);
out.write("\"><img src=\"images/nav-next-btn.gif\" width=\"16\" height=\"15px\" border=\"0\" /></a><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" /><a href=\"");
out.print(request.getContextPath());
out.write('/');
out.print(url);
out.write("?startIndex=");
out.print(lastPageIndex+params);
out.write("\"><img src=\"images/nav-last-btn.gif\" width=\"16\" height=\"15px\" border=\"0\" /></a><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t");
}else{	
out.write("\n\t\t\t\t\t\t\t\t\t<img src=\"images/nav-next-btn-off.gif\" width=\"16\" height=\"15px\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" /><img src=\"images/nav-last-btn-off.gif\" width=\"16\" height=\"15px\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t");
}
out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n	");
}}
out.write('\n');
out.write("\n\t\t</td>\n\t</tr>\n\n</table>\n</body>\n</html>\n\n");
} catch (java.lang.Throwable t) {
// A SkipPageException ends the page silently. Any other throwable discards the buffered output and
// is passed to the page context's exception handling.
if (!(t instanceof javax.servlet.jsp.SkipPageException)){
out = _jspx_out;
if (out != null && out.getBufferSize() != 0)
out.clearBuffer();
if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
}
} finally {
// Runs on every path, including the early returns after redirects and SKIP_PAGE, so the page
// context is always handed back to the factory.
if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
}
}

/**
 * Renders the search text input bound to the form property woReqName, nested in the given form
 * tag. It returns true when its end tag asks to skip the rest of the page, and false otherwise.
 */
private boolean _jspx_meth_html_005ftext_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_html_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
//  html:text
org.apache.struts.taglib.html.TextTag _jspx_th_html_005ftext_005f0 = (org.apache.struts.taglib.html.TextTag) _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fstyle_005fproperty_005fnobody.get(org.apache.struts.taglib.html.TextTag.class);
_jspx_th_html_005ftext_005f0.setPageContext(_jspx_page_context);
// Setting the form as parent puts the input inside the enclosing form tag.
_jspx_th_html_005ftext_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_html_005fform_005f0);
_jspx_th_html_005ftext_005f0.setProperty("woReqName");
_jspx_th_html_005ftext_005f0.setStyleClass("tf");
_jspx_th_html_005ftext_005f0.setStyle("width:85%;");
int _jspx_eval_html_005ftext_005f0 = _jspx_th_html_005ftext_005f0.doStartTag();
// The tag has no body, so doEndTag follows doStartTag directly.
if (_jspx_th_html_005ftext_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return true;
}
// Returned to the pool only on the normal path, as with the form tag.
_005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fstyle_005fproperty_005fnobody.reuse(_jspx_th_html_005ftext_005f0);
return false;
}
}
