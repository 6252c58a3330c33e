/*
 * Renders the mobile list of service requests as an HTML page, using a work-order table model and
 * a start index that were placed on the request before this page runs. It first stops
 * requester-type users and anyone lacking the view-requests permission, then writes the header, a
 * breadcrumb bar, the search box, the filter links, one pair of table rows per request, the
 * permitted action buttons and the paging links. The list section stores the model under the
 * "model" attribute, and the navigation section reads it back from there, so these two parts must
 * keep that order. All output goes through one buffered writer, which is cleared if a failure
 * happens before it flushes.
 */
package org.apache.jsp.workorder;

import com.adventnet.facilities.utils.FDServiceDeskUtil;
import com.adventnet.model.table.CVTableModel;
import com.adventnet.servicedesk.helpdesk.util.SDUtil;
import com.adventnet.servicedesk.server.utils.SDDataManager;
import com.adventnet.servicedesk.utils.SDAuthorizationUtil;
import com.adventnet.servicedesk.utils.SDResourceBundle;
import com.adventnet.servicedesk.utils.ServiceDeskUtil;

import java.util.HashMap;
import java.util.Iterator;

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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * Each request is served by one call to _jspService, and the Jasper runtime calls _jspInit and
 * _jspDestroy around all requests.
 */
public final class MCWorkOrderListView_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Paths of the included fragments, reported through getDependants so the container can tell when
   * any of them changes.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    _jspx_dependants = new java.util.Vector(4);
    _jspx_dependants.add("/jsp/MCIncludes.jspf");
    _jspx_dependants.add("/jsp/MCHeader.jspf");
    _jspx_dependants.add("/jsp/MCLinks.jspf");
    _jspx_dependants.add("/jsp/MCListViewNav.jspf");
  }

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Pool of Struts form tag handlers shared by every request to this page. It is created in
   * _jspInit and released in _jspDestroy, and each request borrows one handler from it and returns
   * that handler afterwards.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_html_form_style_action;

  public void _jspInit() {
    _jspx_tagPool_html_form_style_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Frees the pooled tag handlers once the container takes this page out of service. No request
    // may use the pool after this point.
    _jspx_tagPool_html_form_style_action.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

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
      response.setContentType("text/html; charset=UTF-8");
      // No error page URL is given, a session is requested, and the buffer is 8192 characters with
      // autoflush on. The buffer is what lets the catch block below discard partial output, as
      // long as nothing has been flushed yet.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n\n\n\n\n<head>\n");

	String agent = request.getHeader("user-agent");
	
	String contextPath = request.getContextPath();
	try{
		// Users whose type is exactly "Requester" are redirected away. If looking up the user type
		// throws, the trace is printed and the page carries on, so the permission check below is
		// still the one that applies.
		String userType = FDServiceDeskUtil.getInstance().getUserType();
 		if ((userType != null) && ("Requester".equals(userType))){
			response.sendRedirect(contextPath+"/jsp/MCInvalidUser.jsp");
			// The return after sendRedirect is needed, or the rest of the page would still be
			// written into a response that has already been committed.
			return;
 		}
 	}catch(Exception e){
 		e.printStackTrace();
 	}
	SDAuthorizationUtil sdpAuthUtil = ServiceDeskUtil.getSDAuthorizationUtil();
	try{
		String authServletPath=request.getServletPath();
	 	// Keeps only the text after the last slash, e.g. "/jsp/MCWorkOrderListView.jsp" becomes
	 	// "MCWorkOrderListView.jsp". With no slash, lastIndexOf gives -1, so the whole path is
	 	// kept.
	 	authServletPath=authServletPath.substring(authServletPath.lastIndexOf("/")+1);
	 	// The login and auth-error pages skip the ViewRequests check, so a user who is not
	 	// permitted is not sent back to those pages in a loop.
	 	if(!"MCLogin.jsp".equals(authServletPath) && !"MCAuthError.jsp".equals(authServletPath)){
	 	    if(!sdpAuthUtil.isUserPermitted(request,"ViewRequests")){
	 	    		response.sendRedirect(contextPath+"/jsp/MCAuthError.jsp?fromMCIncludes=true");
	 	    		return;
	 	    }
	 	}
	 }catch(Exception e){
		e.printStackTrace();
		response.sendRedirect(contextPath+"/jsp/MCAuthError.jsp?fromMCIncludes=true");
		return;
	}
	// Gives the localized labels used for every piece of visible text below.
	SDResourceBundle bnd = new SDResourceBundle(request);
 		
	// Agents whose lowercased user-agent contains "iphone" get a fixed 320-pixel viewport and the
	// iPhone stylesheet. Every other agent gets the other stylesheet.
	if ((agent != null) && (agent.toLowerCase().indexOf("iphone") > 0)) {

      out.write("\n\t<meta name=\"viewport\" content=\"width=320,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">\n\t<link href=\"");
      out.print(contextPath);
      out.write("/style/style_iphone.css\" rel=\"stylesheet\" type=\"text/css\" />\n");
 	} else { 

      out.write("\n\t<link href=\"");
      out.print(contextPath);
      out.write("/style/style_bb.css\" rel=\"stylesheet\" type=\"text/css\" />\n");
 	} 

      out.write("\n<title>");
      out.print(SDDataManager.getInstance().getProductName(request));
      out.write("</title>\n</head>\n\t\n");
      out.write("\n\n<body>\n<table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t");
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
 	
	// Breadcrumb section: fileName, taken the same way as above, decides which trail segments
	// appear and which label ends the trail.
	String conPath = request.getContextPath();
	String servletPath=request.getServletPath();
	String fileName=servletPath.substring(servletPath.lastIndexOf("/")+1);
	
	// Pages that pass the work order id as a parameter override the WORKORDERID attribute.
	// MCWoMore and the craftperson pages read woID, while the add-worklog and billing pages read
	// workOrderID.
	String requestId = (String)request.getAttribute("WORKORDERID");
	if ( "MCWoMore.jsp".equals(fileName) ) {
		requestId = request.getParameter("woID");
	} else if ( "MCAddWorkLog.jsp".equals(fileName) ) {
		requestId = request.getParameter("workOrderID");
	} else if ( "MCCpViewWorkLog.jsp".equals(fileName) || "MCSearchCraftperson.jsp".equals(fileName) ) {
		requestId = request.getParameter("woID");
	} else if ( "MCAddBillingCP.jsp".equals(fileName) ) {
		requestId = request.getParameter("workOrderID");
	}
	
	// An empty string keeps later string concatenation from printing "null" in the links when no
	// id could be found.
	if ( requestId == null ) {
	 	requestId = "";
	}

      out.write("\n\t<td height=\"20\" valign=\"middle\" class=\"topNav\">\n\t\t<a class=\"lnkblue\" href=\"");
      out.print(conPath);
      out.write("/jsp/MCDashboard.jsp\">");
      out.print(bnd.getString("sdp.header.home"));
      out.write("</a>\n\t\t");
 	if(fileName!=null){ 
		// For the list page itself the "Requests" segment is plain text. For the detail and action
		// pages it is a link back to /WOListView.do.
		if("MCDashBoardDetails.jsp".equals(fileName)){ 

      out.write("\n\t\t\t \t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.common.dashboard"));
      out.write("\n\t\t\t");
 	}else if ("MCWorkOrderListView.jsp".equals(fileName)){ 

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.header.requests"));
      out.write("\n\t\t\t");
 	}else if("MCWorkOrder.jsp".equals(fileName) || "MCAssignTech.jsp".equals(fileName) || 
		"MCViewWorkOrder.jsp".equals(fileName) || "MCWoDetails.jsp".equals(fileName) || "MCWoMore.jsp".equals(fileName) ||
			 "MCDeleteReq.jsp".equals(fileName) || "MCCloseReq.jsp".equals(fileName) ||
			 "MCViewResolution.jsp".equals(fileName) ||"MCAddResolution.jsp".equals(fileName) || "MCViewWorkLog.jsp".equals(fileName) || "MCAddWorkLog.jsp".equals(fileName) || "MCCpViewWorkLog.jsp".equals(fileName) || "MCAddBillingCP.jsp".equals(fileName) || "MCSearchUser.jsp".equals(fileName)) {

      out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href=\"");
      out.print(conPath);
      out.write("/WOListView.do\">");
      out.print(bnd.getString("sdp.header.requests"));
      out.write("</a>\n\t\t\t");
 	} 
				// Pages about one request also get a segment linking back to that request in
				// viewWO mode, labelled with its id.
				if( "MCWoDetails.jsp".equals(fileName) || "MCWoMore.jsp".equals(fileName) || 
					"MCDeleteReq.jsp".equals(fileName) || "MCCloseReq.jsp".equals(fileName) || 
					"MCViewResolution.jsp".equals(fileName) || "MCAddResolution.jsp".equals(fileName) || 
					"MCViewWorkLog.jsp".equals(fileName) || "MCCpViewWorkLog.jsp".equals(fileName) || "MCAddBillingCP.jsp".equals(fileName) ||
					"MCAddWorkLog.jsp".equals(fileName) ) {  
      String reqLink = conPath+"/WorkOrder.do?woID="+requestId+"&mode=viewWO";

      out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
      out.print(reqLink);
      out.write("'>Req Id : ");
      out.print(requestId);
      out.write("</a>\n\t\t\t");
							}
							// The craftperson search page links back to the craftperson charges of
							// the same work order instead of to the request itself.
							if(  "MCSearchCraftperson.jsp".equals(fileName) ) {  
      String reqLink = conPath+"/CraftPersonCharges.do?workOrderID="+requestId;

      out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
      out.print(reqLink);
      out.write('\'');
      out.write('>');
      out.print(bnd.getString("fd.craftperson.worklog"));
      out.write("</a>\n\t\t\t");
							}
							// Adds the final, unlinked segment naming the current page. Each file
							// name maps to one resource key, and names with no match add nothing.
							if("MCWorkOrder.jsp".equals(fileName)) {
			

      out.write("\n\t\t\t \t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.addnew"));
      out.write("\n\t\t\t");
 	} else if("MCAssignTech.jsp".equals(fileName)){ 

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.assigntitle"));
      out.write("\n\t\t\t");
 	} else if("MCViewWorkOrder.jsp".equals(fileName)) {

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.header2"));
      out.write("\n\t\t\t");
 	} else if("MCWoDetails.jsp".equals(fileName)){ 

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.header2"));
      out.write("\n\t\t\t");
 	} else if("MCWoMore.jsp".equals(fileName)){ 

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.header2"));
      out.write("\n\t\t\t");
 	} else if("MCDeleteReq.jsp".equals(fileName)){ 

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.deletetitle"));
      out.write("\n\t\t\t");
 	} else if("MCCloseReq.jsp".equals(fileName)){ 

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.closerequest"));
      out.write("\n\t\t\t");
 	} else if("MCViewResolution.jsp".equals(fileName)){ 

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewresolution.title"));
      out.write("\n                        ");
 }else if("MCAddBillingCP.jsp".equals(fileName)){ 

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("fd.addcraftperson.worklog"));
      out.write("\n                        ");
 } else if("MCCpViewWorkLog.jsp".equals(fileName)){ 

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("fd.viewcraftperson.worklog"));
      out.write("   \n\t\t\t");
 } else if("MCAddResolution.jsp".equals(fileName)){ 

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.addresolution.title"));
      out.write("\n\t\t\t");
 	} else if("MCViewWorkLog.jsp".equals(fileName)){ 

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewworklog.title"));
      out.write("\n\t\t\t");
 	} else if("MCAddWorkLog.jsp".equals(fileName)){ 

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.addworklog.title"));
      out.write("\n                        ");
 	} else if("MCSearchCraftperson.jsp".equals(fileName)){ 

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("fd.search.craftperson"));
      out.write("\n\t\t\t");
 	} else if("MCSearchUser.jsp".equals(fileName)){ 

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.searchrequester.title"));
      out.write("\n\t\t\t");
 	} 
	} 

      out.write("\n\t</td>\n</tr>\n<tr><td><img src=\"images/spacer.gif\" border=\"0\" width=\"1\" height=\"3\"/></td></tr>\n");
out.write('\n');
out.write('\t');
 
	int totalRecordCnt = -1;
	int rowCount = 0;
	// The startIndex attribute must be present here: unboxing a missing value throws
	// NullPointerException, which the outer catch passes to the page's error handling.
	int startIndex = (Integer) request.getAttribute("startIndex");
	String filter = (String)request.getAttribute("filter");
	// With no filter attribute the page defaults to "MyPending". That value is used both to
	// highlight a filter link and to build the paging links.
	if(filter==null){
		filter="MyPending";		
	}
	int prevStrtIndex = 1;
	int nextStrtIndex = 0;
	int lastPageIndex = 0;
	boolean hideNxt = false;
	boolean hidePrev = false;

      out.write("\n\t<tr>\n\t\t<td width=\"100%\">\n\t\t\t");
      //  html:form
      org.apache.struts.taglib.html.FormTag _jspx_th_html_form_0 = (org.apache.struts.taglib.html.FormTag) _jspx_tagPool_html_form_style_action.get(org.apache.struts.taglib.html.FormTag.class);
      _jspx_th_html_form_0.setPageContext(_jspx_page_context);
      _jspx_th_html_form_0.setParent(null);
      _jspx_th_html_form_0.setAction("/WOListView.do");
      _jspx_th_html_form_0.setStyle("margin-bottom:0px");
      int _jspx_eval_html_form_0 = _jspx_th_html_form_0.doStartTag();
      // Struts form tag body: the content is written once and repeated only if doAfterBody returns
      // EVAL_BODY_AGAIN.
      if (_jspx_eval_html_form_0 != Tag.SKIP_BODY) {
        do {
          out.write("\n\t\t\t");
  
			// A checkBoxSelected parameter being present, whatever its value, shows a prompt
			// asking the user to select a checkbox above the search bar.
			String checkBoxSelected = request.getParameter("checkBoxSelected");
			if ( checkBoxSelected != null ) { 

          out.write("\n\t\t\t\t\t<table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td width=\"8%\" align=\"middle\" class=\"reqalertbox\">&nbsp;");
          out.print(bnd.getString("sdp.mobileclient.common.selectcheckbox"));
          out.write("</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t");
 	} 

          out.write("\n\t\t\t<table width=\"100%\" cellpadding=\"2\" cellspacing=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=\"5%\" class=\"txtblack\" valign=\"middle\" style=\"padding-left:5px\">");
          out.print(bnd.getString("sdp.leftpanel.search.title"));
          out.write("</td>\n\t\t\t\t\t<td align=\"center\" width=\"85%\"><input type=\"text\" class=\"tf\" name=\"searchText\" style=\"width:100%\" /></td>\n\t\t\t\t\t<td width=\"5%\"><input type=\"submit\" name=\"searchReq\" class=\"btnsubmit\" style=\"margin-right:5px;\" value='");
          out.print(bnd.getString("sdp.leftpanel.search.go"));
          out.write("'/></td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t\t<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\" align=\"center\">\n\t\t\t\t<tr nowrap=\"nowrap\">\n\t\t\t\t\t<td align=\"center\" height=\"18\" class=\"txtsmall\" bgcolor=\"#EFEFEF\">\n\t\t\t\t\t\t");
 // Each of the three filter links gets the "lnkblueactive" class only when it matches the current
 // filter. All of them reload /WOListView.do with that filter and no startIndex.
 if("MyPending".equals(filter)){ 

          out.write("\n\t\t\t\t\t\t<a class=\"lnkblueactive\" href=\"");
          out.print(contextPath);
          out.write("/WOListView.do?filter=MyPending\">");
          out.print(bnd.getString("sdp.requests.common.mypending"));
          out.write("</a>\n\t\t\t\t\t\t");
 }else{ 

          out.write("\n\t\t\t\t\t\t<a class=\"lnkblue\" href=\"");
          out.print(contextPath);
          out.write("/WOListView.do?filter=MyPending\">");
          out.print(bnd.getString("sdp.requests.common.mypending"));
          out.write("</a>\n\t\t\t\t\t        ");
 }	 

          out.write("\t| \n\t\t\t\t\t\t");
 if("AllPending".equals(filter)){ 

          out.write("\n\t\t\t\t\t\t<a class=\"lnkblueactive\" href=\"");
          out.print(contextPath);
          out.write("/WOListView.do?filter=AllPending\">");
          out.print(bnd.getString("sdp.requests.common.allpending"));
          out.write("</a>\n\t\t\t\t\t        ");
 }else{ 

          out.write("\t \n\t\t\t\t\t\t<a class=\"lnkblue\" href=\"");
          out.print(contextPath);
          out.write("/WOListView.do?filter=AllPending\">");
          out.print(bnd.getString("sdp.requests.common.allpending"));
          out.write("</a>\n\t\t\t\t\t\t");
 }	 

          out.write("|\n\t\t\t\t\t\t");
 if("AllRequests".equals(filter)){ 

          out.write("\n\t\t\t\t\t\t<a class=\"lnkblueactive\" href=\"");
          out.print(contextPath);
          out.write("/WOListView.do?filter=AllRequests\">");
          out.print(bnd.getString("sdp.requests.common.allrequests"));
          out.write("</a>\n\t\t\t\t\t\t");
 }else{ 

          out.write("\n\t\t\t\t\t\t<a class=\"lnkblue\" href=\"");
          out.print(contextPath);
          out.write("/WOListView.do?filter=AllRequests\">");
          out.print(bnd.getString("sdp.requests.common.allrequests"));
          out.write("</a>\n\t\t\t\t\t\t");
 }	 

          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=\"100%\">\n\t\t\t\t\t\t<table cellpadding=\"2\" cellspacing=\"0\" border=\"0\" width=\"100%\">\n\t\t\t\t\t\t");
 
													
							// The current user's id is used both to spot requests assigned to that
							// user and to format due times for that user.
							Long userId =  ServiceDeskUtil.getInstance().getUserId();
							
							if(request.getAttribute("WoMCListViewModel")!= null){						  
							CVTableModel woModel = (CVTableModel)request.getAttribute("WoMCListViewModel");
							// Stored again under "model" because the navigation section after the
							// form reads the table from that attribute, not from
							// WoMCListViewModel.
							request.setAttribute("model",woModel);
							// The long total count is cut down to an int for the "of N" text and
							// the paging arithmetic.
							totalRecordCnt = new Long(woModel.getTotalRecordsCount()).intValue();
							rowCount = woModel.getRowCount();
							
							// Next page logic
							prevStrtIndex = startIndex - 5 ;
							if(prevStrtIndex <= 0){
								hidePrev = true;
							}
							nextStrtIndex = startIndex + rowCount;
							lastPageIndex = ((totalRecordCnt/5)*5) + 1;
							if(lastPageIndex > totalRecordCnt){
								lastPageIndex = (totalRecordCnt - 5) + 1;
							}
							if(nextStrtIndex > totalRecordCnt){
								hideNxt = true;
							}
	
							for(int i=0; i < rowCount; i++){
								System.out.println("i = "+i);
								String title = null, requester = null, status = null;
								String dueDate = null, woId = null;
								boolean isOverDue = false;
								boolean isFrOverDue = false;
								String priorityColor = "";
								String styleClass = "";
								// Odd indexes get the "evenRow" class, so the second, fourth and
								// later displayed requests are shaded, which matches one-based
								// counting.
								if ( (i%2) == 1 ) {
									styleClass = "evenRow";
								}
								// Each row is a map from query column labels to values. The loop
								// scans every entry and picks out the known labels, so the order
								// of the entries does not matter.
								HashMap hm = (HashMap)woModel.getRow(i);
								Iterator it = hm.keySet().iterator();								
								String techAssignClass = "images/req-assign-icon.gif";
								while(it.hasNext()){
									Object key = it.next();
									Object value = hm.get(key);
									if("wo.WORKORDERID RequestID".equals(key.toString())){
										woId =  value.toString();
									} else if("wo.TITLE Title".equals(key.toString())){
										title =  value.toString();
										// Long titles are cut to 19 characters plus "..": a
										// 25-character title prints as its first 19 characters
										// followed by "..". Titles of 20 characters or fewer are
										// left as they are.
										if(title != null && title.length() > 20){
											title=title.substring(0, 19)+"..";
										}
									} else if("wos.OWNERID".equals(key.toString())){
										// A null owner shows the unassigned icon, an owner equal
										// to the current user shows the self-assigned icon, and
										// any other owner keeps the default assigned icon. The
										// "Not Assigned" value set here is only local and is never
										// printed.
										if(value==null){ 
										 	techAssignClass = "images/req-unassign-icon.gif";
											value="Not Assigned";
										} else if( userId.toString().equals(value.toString()) ) {
											techAssignClass = "images/req-selfassign-icon.gif";
										}
									} else if("aau.FIRST_NAME Requester".equals(key.toString())){
										requester = value.toString();
										// Requester names over 16 characters are cut to 15
										// characters plus "..", and status names over 10
										// characters are cut to 9 characters plus "..".
										if(requester != null && requester.length() > 16){
											requester=requester.substring(0, 15)+"..";
										}
									} else if("std.STATUSNAME Status".equals(key.toString())){
										status =  value.toString();
										if(status != null && status.length() > 10){
											status=status.substring(0, 9)+"..";
										}
									} else if("wos.ISOVERDUE".equals(key.toString())){
										// new Boolean(String) is true only for the text "true",
										// ignoring case, so any other value leaves the flag false.
										isOverDue =  new Boolean(value.toString());
									} else if("wos.IS_FR_OVERDUE".equals(key.toString())){
										isFrOverDue =  new Boolean(value.toString());
									} else if("wo.DUEBYTIME DueBy".equals(key.toString())){
										if(value != null){
											// The due time is read as epoch milliseconds and
											// formatted for this user, with "N/A" given to SDUtil
											// as the fallback text.
											dueDate = SDUtil.getTimeAsString(userId, new Long(value.toString()), "N/A");
										}
									}else if("pd.PRIORITYCOLOR PriorityColor".equals(key.toString())  && value != null){
										// The priority colour becomes an inline CSS background on
										// the priority image, so an empty colour leaves that image
										// with no background.
										priorityColor = value.toString();
									}
								}

      out.write("\n\t\t\t\t\t\t\t<tr class='");
      out.print(styleClass);
      out.write("'>\n\t\t\t\t\t\t\t\t<td width=\"10\" valign=\"top\"><input type=\"checkbox\" name=\"checkbox\" class=\"cbsmall\" value='");
      out.print(woId);
      out.write("'/></td>\n\t\t\t\t\t\t\t\t<td valign=\"top\"><a href=\"");
      out.print(request.getContextPath());
      out.write("/WorkOrder.do?woID=");
      out.print(woId);
      out.write("&mode=viewWO\" class=\"txtblack\">");
      // ResponseUtils.filter escapes HTML special characters in the title before it is written
      // into the link text.
      out.print(org.apache.struts.util.ResponseUtils.filter(title));
      out.write("</a></td>\n\t\t\t\t\t\t\t\t<td valign=\"top\" align=\"right\" class=\"txtlnkblue\">\n\t\t\t\t\t\t\t\t");
 // When both flags are set, one combined icon replaces the two single icons. The non-short-circuit
 // & gives the same result as && here because both operands are plain booleans.
 if( isFrOverDue & isOverDue ) { 
      out.write("\n\t\t\t\t\t\t\t\t\t<img src=\"images/spacer.gif\" class=\"overdue_rspn_icon\" border=\"0\" align=\"absmiddle\" />\n\t\t\t\t\t\t\t\t");
 } else if ( isFrOverDue ) { 
      out.write("\n\t\t\t\t\t\t\t\t\t<img src=\"images/spacer.gif\" class=\"rspn_icon\" border=\"0\" align=\"absmiddle\" />\n\t\t\t\t\t\t\t\t\t");
 } else if ( isOverDue ) {
								 		
      out.write("\n\t\t\t\t\t\t\t\t\t<img src=\"images/spacer.gif\" class=\"overdue_icon\" border=\"0\" align=\"absmiddle\" />\n\t\t\t\t\t\t\t\t");
								} 
      out.write("\n\t\t\t\t\t\t\t\t");
      out.print(status);
      out.write("\n\t\t\t\t\t\t\t\t<img hspace=\"4\" src=\"");
      out.print(techAssignClass);
      out.write("\" align=\"absmiddle\" border=\"0\" /></td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t<tr class='");
      out.print(styleClass);
      out.write("'>\n\t\t\t\t\t\t\t\t<td></td>\n\t\t\t\t\t\t\t\t<td valign=\"top\" class=\"txtsmallblack\">");
      out.print(org.apache.struts.util.ResponseUtils.filter(requester));
      out.write("</td>\n\t\t\t\t\t\t\t\t<td valign=\"top\" align=\"right\" class=\"txtsmallblack\"><img src=\"images/prioritybg.gif\" style=\"background:");
      out.print(priorityColor);
      out.write("\" />&nbsp;");
      out.print(dueDate);
      out.write("</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t");
}
							 }
							// The no-requests message also appears when no model attribute was set
							// at all, because rowCount then stays at 0.
							if(rowCount == 0){ 
							
      out.write("\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td align=\"center\" class=\"txtnormal\" style=\"padding:12px 5px\">");
      out.print(bnd.getString("sdp.requests.listview.norequestmessage"));
      out.write("</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t");
 } 

      out.write("\n\t\t\t\t\n\t\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=\"100%\">\n\t\t\t\t\t\t<table width=\"100%\" cellspacing=\"1\" cellpadding=\"0\" class=\"formbtnsblock\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td align=\"center\" valign=\"middle\">\n\t\t\t\t\t\t\t\t\t");
 // The New button needs CreateRequests, and Pick, Assign and Close all need ModifyRequests. Each
 // is a named submit button, so the action behind /WOListView.do can tell which one was pressed.
 if(sdpAuthUtil.isUserPermitted(request, "CreateRequests")){ 	

      out.write("\n\t\t\t\t\t\t\t\t\t<input type=\"submit\" name=\"newReq\" class=\"btnsubmit\" value='");
      out.print(bnd.getString("sdp.requests.common.new"));
      out.write("'/>&nbsp;\n\t\t\t\t\t\t\t\t\t");
 } if(sdpAuthUtil.isUserPermitted(request, "ModifyRequests")){ 

      out.write("\n\t\t\t\t\t\t\t\t\t<input type=\"submit\" name=\"pickReq\" class=\"btnsubmit\" value='");
      out.print(bnd.getString("sdp.requests.common.pick"));
      out.write("'/>&nbsp;\n\t\t\t\t\t\t\t\t\t<input type=\"submit\" name=\"assignTech\" class=\"btnsubmit\" value='");
      out.print(bnd.getString("sdp.requests.common.assign"));
      out.write("'/>&nbsp;\n\t\t\t\t\t\t\t\t\t");
      out.write("\n\t\t\t\t\t\t\t\t\t<input type=\"submit\" name=\"closeRequest\" class=\"btnsubmit\" value='");
      out.print(bnd.getString("sdp.common.close"));
      out.write("'/>&nbsp;\n\t\t\t\t\t\t\t\t\t");
 }
							
	
	

      out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t  ");
          int evalDoAfterBody = _jspx_th_html_form_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      // When the tag asks to skip the rest of the page, the method returns before the handler goes
      // back to the pool and before the closing markup is written.
      if (_jspx_th_html_form_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_html_form_style_action.reuse(_jspx_th_html_form_0);
      out.write("\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td width=\"100%\">\n\t\t\t");
 
	// Base URL and extra query text shared by all four paging links, so paging keeps the current
	// filter.
	String url = "WOListView.do";
	String params = "&filter="+filter;

      out.write("\n\t\t\t");

	// Navigation section: every paging value is reset and worked out again from the "model"
	// attribute, with a page length of 5.
	totalRecordCnt = -1;
	int pageLength = 5;
	rowCount = 0;
	startIndex = 1;
	// Here a missing startIndex attribute is allowed and leaves the start at 1.
	Object obj = request.getAttribute("startIndex");
	if( obj != null){
		startIndex = (Integer) request.getAttribute("startIndex");
	}
	prevStrtIndex = 1;
	nextStrtIndex = 0;
	lastPageIndex = 0;
	hideNxt = false;
	hidePrev = false;
	CVTableModel model = (CVTableModel)request.getAttribute("model");
	if(model!= null){
		totalRecordCnt = new Long(model.getTotalRecordsCount()).intValue();
			rowCount = model.getRowCount();
			
			// Next page logic
			prevStrtIndex = startIndex - pageLength ;
			if(prevStrtIndex <= 0){
				nextStrtIndex = startIndex + rowCount;
			hidePrev = true;
				}
			else{
				nextStrtIndex = startIndex + rowCount;
			}
			// Start of the last page: a total of 12 gives (12/5)*5+1 = 11. A total of 10 gives 11,
			// which is past the end, so it becomes 10-5+1 = 6.
			lastPageIndex = ((totalRecordCnt/pageLength)*pageLength) + 1;
			if(lastPageIndex > totalRecordCnt){
				lastPageIndex = (totalRecordCnt - pageLength) + 1;
			}
			// Example: startIndex 6 with 5 rows gives next 11, which is still within a total of
			// 12, so Next and Last are shown. A total of 10 hides them.
			if(nextStrtIndex > totalRecordCnt){
				hideNxt = true;
				}
							
			
			
	// The range text and the paging links appear only when the current page has rows.
	if(rowCount!=0){
		
			// Last shown position: startIndex 6 with 5 rows prints "6 - 10" followed by the
			// localized "of" and the total.
			int nextValue = startIndex + rowCount - 1;
			if(rowCount==0){
				startIndex=0;
				nextValue=0;
			}

      out.write("\n\t<table width=\"100%\" cellpadding=\"3\" cellspacing=\"0\">\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td><span class=\"navtxt\">");
      out.print(bnd.getString("sdp.common.navigation.showing"));
      out.write(" ");
      out.print(startIndex);
      out.write(" ");
      out.write('-');
      out.write(' ');
      out.print(nextValue);
      out.write(' ');
      out.print(bnd.getString("sdp.common.navigation.of"));
      out.write(' ');
      out.print(totalRecordCnt);
      out.write("</span></td>\n\t\t\t\t\t\t<td nowrap=\"nowrap\">\n\t\t\t\t\t\t\t");
 // When the back links are hidden, greyed-out images without links take their place, so the bar
 // keeps the same layout.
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
      // The int and the String are joined by string concatenation, so prev 1 with the default
      // filter becomes "1&filter=MyPending".
      out.print(prevStrtIndex+params);
      out.write("\"><img src=\"images/nav-prev-btn.gif\" width=\"16\" height=\"15px\" border=\"0\" /></a><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t");
 } else { 

      out.write("\n\t\t\t\t\t\t\t\t<img src=\"images/nav-first-btn-off.gif\" width=\"16\" height=\"15px\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t\t<img src=\"images/nav-prev-btn-off.gif\" width=\"16\" height=\"15px\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t");

		}	
	 	if (!hideNxt) { 

      out.write("\n\t\t\t\t\t\t\t\t<a href=\"");
      out.print(request.getContextPath());
      out.write('/');
      out.print(url);
      out.write("?startIndex=");
      // Next and Last use the same pattern, e.g. "11&filter=MyPending" for both when the total is
      // 12 and the current page starts at 6.
      out.print(nextStrtIndex+params);
      out.write("\"><img src=\"images/nav-next-btn.gif\" width=\"16\" height=\"15px\" border=\"0\" /></a><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t\t<a href=\"");
      out.print(request.getContextPath());
      out.write('/');
      out.print(url);
      out.write("?startIndex=");
      out.print(lastPageIndex+params);
      out.write("\"><img src=\"images/nav-last-btn.gif\" width=\"16\" height=\"15px\" border=\"0\" /></a><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t");
} else { 

      out.write("\n\t\t\t\t\t\t\t\t\t<img src=\"images/nav-next-btn-off.gif\" width=\"16\" height=\"15px\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t\t\t<img src=\"images/nav-last-btn-off.gif\" width=\"16\" height=\"15px\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t");

			} 

      out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\n\t");

		}
	}

      out.write('\n');
      out.write("\n\t\t</td>\n\t</tr>\n\t\n\t\t\t</table>\n\t\t</td>\n\t</table>\n</body>\n</html>\n\n\n");
    } catch (Throwable t) {
      // A SkipPageException ends the page without error handling. Any other failure discards
      // whatever buffered output has not been flushed and hands the exception to the page context.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context always goes back to the factory, even after a redirect, an early return
      // or an exception.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
