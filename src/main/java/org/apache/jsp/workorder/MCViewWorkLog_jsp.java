/*
 * Renders a mobile work-log page for one request. It first redirects requester-type users, and
 * anyone without the ViewRequests permission, away from the page. It then writes an HTML head
 * whose stylesheet depends on the user agent, and a breadcrumb trail chosen from the file name in
 * the servlet path. Last comes a Struts form that lists charge rows from the "model" request
 * attribute, followed by paging links. Page state comes only from the request attributes
 * WORKORDERID, model and startIndex and from request parameters. The form tag handler is borrowed
 * from a pool that _jspInit creates and _jspDestroy releases, and every redirect returns before
 * any further output.
 */
package org.apache.jsp.workorder;

import com.adventnet.facilities.mobileclient.utils.MCUtil;
import com.adventnet.facilities.utils.FDServiceDeskUtil;
import com.adventnet.model.table.CVTableModel;
import com.adventnet.servicedesk.server.utils.SDDataManager;
import com.adventnet.servicedesk.utils.SDAuthorizationUtil;
import com.adventnet.servicedesk.utils.SDResourceBundle;
import com.adventnet.servicedesk.utils.ServiceDeskUtil;

import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.taglib.html.FormTag;
import org.apache.struts.util.ResponseUtils;

public final class MCViewWorkLog_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Holds the paths of the included page fragments; getDependants hands this list to the JSP
   * container so it can track this page's dependence on them.
   */
  private static java.util.Vector dependants;
  static {
    dependants = new java.util.Vector(4);
    dependants.add("/jsp/MCIncludes.jspf");
    dependants.add("/jsp/MCHeader.jspf");
    dependants.add("/jsp/MCLinks.jspf");
    dependants.add("/jsp/MCListViewNav.jspf");
  }

  /**
   * Created in _jspInit and released in _jspDestroy; each request borrows a FormTag handler from
   * it and returns the handler only after doEndTag finishes normally.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_html_form_action;

  public java.util.List getDependants() {
    return dependants;
  }

  public void _jspInit() {
    _jspx_tagPool_html_form_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_html_form_action.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    javax.servlet.jsp.JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    javax.servlet.jsp.JspWriter out = null;
    Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
      // The content type is set before the page context is created so the writer it supplies emits
      // UTF-8.
      response.setContentType("text/html; charset=UTF-8");
      // Asks for no error page, a session, an 8192-character buffer and autoflush; the buffer is
      // what lets the catch block at the end discard partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n\n\n\n\n<head>\n");
	// Can be null when the client sends no user-agent header, which is why the stylesheet choice
	// below tests it first.
	String agent = request.getHeader("user-agent");
	String contextPath = request.getContextPath();
	try{
	// Only the user type "Requester" is sent to the invalid-user page; if the lookup throws, the
	// trace is printed and the page goes on to the permission check.
	String userType = FDServiceDeskUtil.getInstance().getUserType();
			if(userType != null && "Requester".equals(userType)){
			response.sendRedirect(contextPath+"/jsp/MCInvalidUser.jsp");
			return;
		}
	}catch(Exception e){e.printStackTrace();}
	// Kept for the whole request, because the same object later decides whether the Add button
	// appears.
	SDAuthorizationUtil sdpAuthUtil = ServiceDeskUtil.getSDAuthorizationUtil();
	try
	{
		
		String servletPath1 = request.getServletPath();
		// Takes the text after the last slash, e.g. "/jsp/MCViewWorkLog.jsp" gives
		// "MCViewWorkLog.jsp"; with no slash, lastIndexOf is -1 and the whole path is kept.
		String fileName1 = servletPath1.substring( servletPath1.lastIndexOf("/") + 1 );
		if(!"MCLogin.jsp".equals(fileName1))
		{
			String fromMCIncludes = request.getParameter("fromMCIncludes");
			// Redirects unless the user has ViewRequests, except on MCAuthError.jsp when
			// fromMCIncludes is present, so the error page is not sent back to itself; any
			// exception here also ends on the error page.
			if( !(sdpAuthUtil.isUserPermitted( request, "ViewRequests")) && !("MCAuthError.jsp".equals(fileName1) && fromMCIncludes != null))
				{
					response.sendRedirect(contextPath+"/jsp/MCAuthError.jsp?fromMCIncludes=true");
					return;
				}
		}
				
		
	}catch(Exception e){e.printStackTrace(); response.sendRedirect(contextPath+"/jsp/MCAuthError.jsp?fromMCIncludes=true"); return;}

        // Supplies every localized label written below, looked up by key per request.
        SDResourceBundle bnd = new SDResourceBundle(request);
				if (agent != null && agent.toLowerCase().indexOf("iphone") > 0) {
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
	out.print(SDDataManager.getInstance().getProductName(request));
	out.write("</title>\n</head>\n\t\n");
	out.write("\n<body>\n<table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t");
		// The work order id for the hidden form field; it is read only from the request attribute,
		// never from a parameter.
		String woID = (String) request.getAttribute("WORKORDERID");
	out.write('\n');
	out.write('\t');
	// Top header row holding the logo, a home link to the dashboard and a localized logout link.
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
	out.write('\t');
	out.write("<tr>\n\t");
	String conPath = request.getContextPath();
	String servletPath = request.getServletPath();
	String fileName = servletPath.substring( servletPath.lastIndexOf("/") + 1 );
	// Defaults the breadcrumb's request id to the WORKORDERID attribute; the branches below
	// replace it with a parameter for specific pages.
	String requestId = (String) request.getAttribute("WORKORDERID");
	if("MCWoMore.jsp".equals(fileName))
	{
		requestId = request.getParameter("woID");
	}
	else if("MCAddWorkLog.jsp".equals(fileName))
	{
		requestId = request.getParameter("workOrderID");
	}
	else if(!"MCCpViewWorkLog.jsp".equals(fileName) && !"MCSearchCraftperson.jsp".equals(fileName))
	{
		if("MCAddBillingCP.jsp".equals(fileName))
		{
			requestId = request.getParameter("workOrderID");
		}
	}
	else
	{
		requestId = request.getParameter("woID");
	}
	// An empty id keeps the links below free of the text "null", e.g. "woID=&mode=viewWO".
	if(requestId == null)
	{
		requestId = "";
	}
	out.write("\n\t<td height=\"20\" valign=\"middle\" class=\"topNav\">\n\t\t<a class=\"lnkblue\" href=\"");
	out.print(conPath);
	out.write("/jsp/MCDashboard.jsp\">");
	out.print(bnd.getString("sdp.header.home"));
	out.write("</a>\n\t\t");
	// Builds the trail in up to three independent steps: a Requests link for one group of pages, a
	// request-id link for a second group, then one final plain title from the else-if chain.
	if(fileName != null)
	{
		if("MCDashBoardDetails.jsp".equals(fileName))
		{
			out.write("\n\t\t\t \t&nbsp;>&nbsp;");
			out.print(bnd.getString("sdp.common.dashboard"));
			out.write("\n\t\t\t");
		}
		else if("MCWorkOrderListView.jsp".equals(fileName))
		{
			out.write("\n\t\t\t\t&nbsp;>&nbsp;");
			out.print(bnd.getString("sdp.header.requests"));
			out.write("\n\t\t\t");
		}
		else if("MCWorkOrder.jsp".equals(fileName) || "MCAssignTech.jsp".equals(fileName)
				|| "MCViewWorkOrder.jsp".equals(fileName) || "MCWoDetails.jsp".equals(fileName)
				|| "MCWoMore.jsp".equals(fileName) || "MCDeleteReq.jsp".equals(fileName)
				|| "MCCloseReq.jsp".equals(fileName) || "MCViewResolution.jsp".equals(fileName)
				|| "MCAddResolution.jsp".equals(fileName) || "MCViewWorkLog.jsp".equals(fileName)
				|| "MCAddWorkLog.jsp".equals(fileName) || "MCCpViewWorkLog.jsp".equals(fileName)
				|| "MCAddBillingCP.jsp".equals(fileName) || "MCSearchUser.jsp".equals(fileName))
		{
			// Every page in this group gets a link back to the request list view.
			out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href=\"");
			out.print(conPath);
			out.write("/WOListView.do\">");
			out.print(bnd.getString("sdp.header.requests"));
			out.write("</a>\n\t\t\t");
		}
		// For example, MCViewWorkLog.jsp with request id 7 shows Home > Requests > "Req Id : 7",
		// with the id linking to the request view, and then the view-worklog title.
		if("MCWoDetails.jsp".equals(fileName) || "MCWoMore.jsp".equals(fileName)
				|| "MCDeleteReq.jsp".equals(fileName) || "MCCloseReq.jsp".equals(fileName)
				|| "MCViewResolution.jsp".equals(fileName) || "MCAddResolution.jsp".equals(fileName)
				|| "MCViewWorkLog.jsp".equals(fileName) || "MCCpViewWorkLog.jsp".equals(fileName)
				|| "MCAddBillingCP.jsp".equals(fileName) || "MCAddWorkLog.jsp".equals(fileName))
		{
			// The whole URL, id included, is HTML-filtered before it is written into the
			// single-quoted href.
			String reqLink = conPath + "/WorkOrder.do?woID=" + requestId + "&mode=viewWO";
			out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
			out.print(ResponseUtils.filter(reqLink));
			out.write("'>Req Id : ");
			out.print(ResponseUtils.filter(requestId));
			out.write("</a>\n\t\t\t");
		}
		if("MCSearchCraftperson.jsp".equals(fileName))
		{
			// Points back to the craftperson charges page for the same work order instead of the
			// request view.
			String reqLink = conPath + "/CraftPersonCharges.do?workOrderID=" + requestId;
			out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
			out.print(ResponseUtils.filter(reqLink));
			out.write('\'');
			out.write('>');
			out.print(bnd.getString("fd.craftperson.worklog"));
			out.write("</a>\n\t\t\t");
		}
		// Exactly one title is appended, taken from the first file name that matches; unlisted
		// names get no final crumb.
		if("MCWorkOrder.jsp".equals(fileName))
		{
			out.write("\n\t\t\t \t&nbsp;>&nbsp;");
			out.print(bnd.getString("sdp.requests.viewrequest.addnew"));
			out.write("\n\t\t\t");
		}
		else if("MCAssignTech.jsp".equals(fileName))
		{
			out.write("\n\t\t\t\t&nbsp;>&nbsp;");
			out.print(bnd.getString("sdp.requests.viewrequest.assigntitle"));
			out.write("\n\t\t\t");
		}
		else if("MCViewWorkOrder.jsp".equals(fileName))
		{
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
	}
	// Closes the breadcrumb row and adds a 3-pixel spacer row before the form.
	out.write("\n\t</td>\n</tr>\n<tr><td><img src=\"images/spacer.gif\" border=\"0\" width=\"1\" height=\"3\"/></td></tr>\n");
	out.write("\n\t<tr>\n\t\t<td width=\"100%\">\n\t\t\t");
			// The handler comes from the pool and must get its page context and a null parent
			// before doStartTag, because it is a top-level tag.
			FormTag formTag = (FormTag) _jspx_tagPool_html_form_action.get(FormTag.class);
			formTag.setPageContext(_jspx_page_context);
			formTag.setParent(null);
			formTag.setAction("/WorkOrder.do");
			int _jspx_eval_html_form_0 = formTag.doStartTag();
			// The body is written only when the tag does not skip it, and it repeats for as long
			// as doAfterBody asks for EVAL_BODY_AGAIN.
			if (_jspx_eval_html_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				do {
					out.write("\n\t\t\t<input type=\"hidden\" name=\"workOrderID\" value='");
					// The id is HTML-filtered because it is placed inside a single-quoted
					// attribute value.
					out.print(ResponseUtils.filter(woID));
					out.write("'/>\n\t\t\t<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\">\n\t\t\t\t\t\t\t\t\t\t");
 
						// -1 and 0 are the values left in place when there is no model attribute;
						// rowCount then stays 0 and the no-entries row is shown.
						int totalRecordCnt = -1;
						int rowCount = 0;
						int startIndex = 1;
						int prevStrtIndex = 1;
						int nextStrtIndex = 0;
						int lastPageIndex = 0;
						boolean hideNxt = false;
	 					boolean hidePrev = false;
						if( request.getAttribute( "model" ) != null )
						{
							CVTableModel model = (CVTableModel) request.getAttribute( "model" );
							// The model's total count is narrowed to int for the paging
							// arithmetic.
							totalRecordCnt = new Long( model.getTotalRecordsCount( ) ).intValue( );
							rowCount = model.getRowCount( );
							prevStrtIndex = startIndex - 5;
							if( prevStrtIndex <= 0 )
								hidePrev = true;
							nextStrtIndex = startIndex + rowCount;
							lastPageIndex = ( ((totalRecordCnt/5) ) *5) + 1;
							if( lastPageIndex > totalRecordCnt )
								lastPageIndex = totalRecordCnt - 5 + 1;
							if( nextStrtIndex > totalRecordCnt )
								hideNxt = true;
						// Each row is a HashMap keyed by "Table.COLUMN Alias" strings; the loop
						// takes the five columns it knows and ignores any other key.
						for(int i=0;i<rowCount;i++)
						{
							String tech = null;
							String date = null;
							String woId = null;
							Double cost = null;
							// If a row lacks the charge id column, -1 becomes the checkbox value;
							// the other fields stay null and are printed as the text "null".
							Long rcId = -1l;
							String timeTaken = null;
							HashMap hm = (HashMap) model.getRow(i);
							Iterator it = hm.keySet().iterator();
							while(it.hasNext())
							{
							Object key = it.next();
							Object value = hm.get(key);
							System.out.println("key = "+key+"\t value = "+value);
							if(key !=null && "RequestCharges.REQUESTCHARGEID Rcid".equals(key.toString()))
								{
									rcId = (Long)value;
								}
							else if(key !=null && "RequestCharges.EXECUTEDTIME ExecutedTime".equals(key.toString()))
								{
									// The executed time is a Long that MCUtil formats for display;
									// the time-taken value below is also a Long, formatted by
									// MCUtil and shown before the hours label.
									date = MCUtil.getInstance().getTimeStrForMC((Long)value);
								}
							else if(key !=null && "AaaUser.FIRST_NAME TechnicianName".equals(key.toString()))
								{
									tech = (String)value;
								}
							else if(key !=null && "RequestCharges.AMOUNT AMT".equals(key.toString()))
								{
									cost = (Double)value;
								}
							else if(key !=null && "RequestCharges.MM2COMPLETEREQUEST HHMM".equals(key.toString()))
								{
									timeTaken = MCUtil.getInstance().calculateTimeElapsed((Long)value);
								}
							}//End of While
					
					// Each charge takes two table rows: checkbox, technician and date, then time
					// taken and cost with a "$" prefix. Only the technician name is HTML-filtered.
					out.write("\n\t\t\t\t<tr>\n\t\t\t\t\t<td style=\"padding:12px 5px\" width=\"100%\">\n\t\t\t\t\t\t<table border=\"0\" width=\"100%\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td width=\"10\" valign=\"top\"><input type=\"checkbox\" class=\"cbsmall\" value='");
					out.print(rcId);
					out.write("'/></td>\n\t\t\t\t\t\t\t\t<td valign=\"top\" class=\"txtblack\">");
					out.print(ResponseUtils.filter(tech));
					out.write("</td>\n\t\t\t\t\t\t\t\t<td align=\"right\" class=\"txtlnkblue\">");
					out.print(date);
					out.write("</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td></td>\n\t\t\t\t\t\t\t\t<td colspan=\"2\" class=\"txtsmall\">");
					out.print(bnd.getString("sdp.requests.timetaken.title"));
					out.write(':');
					out.write(' ');
					out.print(timeTaken);
					out.write(' ');
					out.print(bnd.getString("sdp.common.hrs"));
					out.write(' ');
					out.write('|');
					out.write(' ');
					out.print(bnd.getString("sdp.inventory.detailAsset.Cost"));
					out.write(':');
					out.write(' ');
					out.write('$');
					out.print(cost);
					out.write("</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"gbtm\"></td>\n\t\t\t\t</tr>\n\t\t\t\t");

							
						}//End of ForLoop
							
						}
					
						// Reached both for an empty model and when there is no model at all, so
						// either case shows the "no entries" message.
						if(rowCount == 0){
							out.write("\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td align=\"center\" class=\"txtnormal\" style=\"padding:12px 5px\">");
							out.print(bnd.getString("sdp.requests.requestcost.errorNoEntries"));
							out.write("</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t");

						}
					
					out.write("\n\t\t\t\t\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td width=\"100%\">\n\t\t\t<table width=\"100%\" cellspacing=\"1\" class=\"formbtnsblock\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td height=\"28\" align=\"center\">\n\t\t\t\t\t\t");
	// The Add button depends on ModifyRequests, while Cancel is always offered; both submit the
	// surrounding form to /WorkOrder.do.
	if( sdpAuthUtil.isUserPermitted( request, "ModifyRequests"))
	{
						out.write("\n\t\t\t\t\t\t<input type=\"submit\" name=\"addWorkLog\" class=\"btnsubmit\" value='");
						out.print(bnd.getString("sdp.common.add"));
						out.write("'/>&nbsp;\n\t\t\t\t\t\t");
	}
						out.write("\n\t\t\t\t\t\t<input type=\"submit\" name=\"cancelResolution\" class=\"btnsubmit\" value='");
						out.print(bnd.getString("sdp.common.cancel"));
						out.write("'/>&nbsp;\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td width=\"100%\">\n\t\t\t\t");
  			String url = "WorkOrder.do";
			// Appended after each startIndex value, so every paging link keeps the view mode and
			// the work order; the id is HTML-filtered.
			String params = "&mode=viewWorkLog&woID=" + ResponseUtils.filter(woID);
	out.write("\n\t\t\t\t");

   totalRecordCnt = -1;
   int pageLength = 5;
   rowCount = 0;
   startIndex = 1;
   Object obj = request.getAttribute( "startIndex" );
   if( obj != null )
   {
        // The attribute has to be an Integer; any other type throws, and the outer catch hands the
        // error to handlePageException.
        startIndex = (Integer)request.getAttribute( "startIndex" );
   }
   
   prevStrtIndex = 1;
   nextStrtIndex = 0;
   lastPageIndex = 0;
   hideNxt = false;
   hidePrev = false;
   // The paging values are worked out again here from the real startIndex with a page size of 5.
   CVTableModel model = (CVTableModel)request.getAttribute( "model" );
   if( model != null )
   {
       totalRecordCnt = new Long( model.getTotalRecordsCount( ) ).intValue( );
       rowCount = model.getRowCount( );
       // For example, startIndex 6 with 5 rows out of 12 gives prev 1 and next 11. Both links are
       // shown, since 1 > 0 and 11 <= 12.
       prevStrtIndex = startIndex - pageLength;
       if( prevStrtIndex <= 0 )
           hidePrev = true;
       nextStrtIndex = startIndex + rowCount;
       // Aims at the start of the last page. For 12 records, 12/5*5+1 = 11, which is kept. For 10
       // records the result 11 is past the end, so 10-5+1 = 6 is used instead.
       lastPageIndex = ( ((totalRecordCnt/pageLength) ) *pageLength) + 1;
       if( lastPageIndex > totalRecordCnt )
           lastPageIndex = totalRecordCnt - pageLength + 1;
       if( nextStrtIndex > totalRecordCnt )
           hideNxt = true;
       // The "Showing" line and the navigation links are written only when this page holds at
       // least one row.
       if(rowCount != 0)
       {
           // The index of the last row shown: startIndex 6 with 5 rows gives 10, so the line reads
           // "6 - 10 of 12".
           int nextValue = startIndex + rowCount - 1;
           if( rowCount == 0 )
           {
               startIndex = 0;
               nextValue = 0;
           }
		
	out.write("\n\t<table width=\"100%\" cellpadding=\"3\" cellspacing=\"0\">\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td><span class=\"navtxt\">");
	out.print(bnd.getString("sdp.common.navigation.showing"));
	out.write(' ');
	out.print(startIndex);
	out.write(' ');
	out.write('-');
	out.write(' ');
	out.print(nextValue);
	out.write(' ');
	out.print(bnd.getString("sdp.common.navigation.of"));
	out.write(' ');
	out.print(totalRecordCnt);
	out.write("</span></td>\n\t\t\t\t\t\t<td nowrap=\"nowrap\">\n\t\t\t\t\t\t\t");
// On the first page, first and previous are drawn as disabled images with no links.
if(!hidePrev){ 
	
	out.write("\n\t\t\t\t\t\t\t<a href=\"");
	out.print(request.getContextPath());
	out.write('/');
	out.print(url);
	// The first-page link always restarts at index 1.
	out.write("?startIndex=1");
	out.print(params);
	out.write("\"><img src=\"images/nav-first-btn.gif\" width=\"16\" height=\"15px\" border=\"0\" /></a><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t\t<a href=\"");
	out.print(request.getContextPath());
	out.write('/');
	out.print(url);
	out.write("?startIndex=");
	// Adding an int to the params string concatenates them, e.g. "1&mode=viewWorkLog&woID=7".
	out.print(prevStrtIndex + params);
	out.write("\"><img src=\"images/nav-prev-btn.gif\" width=\"16\" height=\"15px\" border=\"0\" /></a><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t");
} else{ 
	
	out.write("\n\t\t\t\t\t\t\t\t<img src=\"images/nav-first-btn-off.gif\" width=\"16\" height=\"15px\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t\t<img src=\"images/nav-prev-btn-off.gif\" width=\"16\" height=\"15px\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t");
}
// Next and last are disabled once the next start index would pass the total count.
if(!hideNxt)
{ 
	
	out.write("\n\t\t\t\t\t\t\t\t<a href=\"");
	out.print(request.getContextPath());
	out.write('/');
	out.print(url);
	out.write("?startIndex=");
	out.print(nextStrtIndex + params);
	out.write("\"><img src=\"images/nav-next-btn.gif\" width=\"16\" height=\"15px\" border=\"0\" /></a><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t\t<a href=\"");
	out.print(request.getContextPath());
	out.write('/');
	out.print(url);
	out.write("?startIndex=");
	out.print(lastPageIndex + params);
	out.write("\"><img src=\"images/nav-last-btn.gif\" width=\"16\" height=\"15px\" border=\"0\" /></a><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t");
}else { 
	out.write("\n\t\t\t\t\t\t\t\t\t<img src=\"images/nav-next-btn-off.gif\" width=\"16\" height=\"15px\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t\t\t<img src=\"images/nav-last-btn-off.gif\" width=\"16\" height=\"15px\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t");
} 
	out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\n\t");

       }
   }
					out.write('\n');
					out.write("\n\t\t\t");
					// Ending the loop on any value other than EVAL_BODY_AGAIN writes the body
					// exactly once in the usual case.
					int evalDoAfterBody = formTag.doAfterBody();
					if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
			}
			// On SKIP_PAGE the method returns before the handler is returned to the pool and
			// before the closing markup; the finally block still releases the page context.
			if (formTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return;
			}
			_jspx_tagPool_html_form_action.reuse(formTag);
			out.write("\n\t\t</td>\n\t</tr>\n</table>\n</body>\n</html>\n\n");
		} catch (Throwable t) {
			// SkipPageException means page processing was stopped on purpose, so it is left
			// unreported.
			if (!(t instanceof javax.servlet.jsp.SkipPageException)) {
				out = _jspx_out;
				// Discards buffered output that has not been flushed yet, so the error handling
				// starts without half a page in front of it.
				if (out != null && out.getBufferSize() != 0)
					out.clearBuffer();
				if (_jspx_page_context != null)
					_jspx_page_context.handlePageException(t);
			}
		} finally {
			// Runs on every path, redirects and early returns included, so each request gives its
			// page context back to the factory.
			if (_jspxFactory != null)
				_jspxFactory.releasePageContext(_jspx_page_context);
		}
	}
}
