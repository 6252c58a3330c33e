/*
 * Renders the search-user page: it first checks who is calling and may redirect away, then writes
 * a header with a stylesheet chosen from the user agent, a breadcrumb trail chosen from the
 * servlet path, a Struts form whose text field submits to /SearchUser.do, a striped table of
 * matching users read from the "model" request attribute, and a five-per-page navigator with
 * first, previous, next and last links. All of it runs inside _jspService, which writes through
 * one buffered JspWriter obtained from a PageContext and releases that context in a finally block
 * on every exit, including the early returns after a redirect. The two tag handler pools are
 * created in _jspInit, lent out per request and released in _jspDestroy, so they must exist before
 * any request is served.
 */
package org.apache.jsp.jsp;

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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * Extends the Jasper base class, which drives _jspInit, _jspService and _jspDestroy; implementing
 * JspSourceDependent is what makes getDependants part of the contract.
 */
public final class MCSearchUser_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Names the included fragments whose content is part of this page; getDependants hands this list
   * to the Jasper runtime, which uses it to track those files. It is filled once in the static
   * block and not changed afterwards.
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
   * Each pool lends out and takes back one kind of Struts tag handler, the form tag here and the
   * text tag below, so handlers are reused across requests; both are null until _jspInit runs.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_html_form_action;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_html_text_styleClass_style_property;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Called by the container before the first request; both pools read the servlet config, so this
   * cannot run before servlet initialisation.
   */
  public void _jspInit() {
    _jspx_tagPool_html_form_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_html_text_styleClass_style_property = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Frees both pools' handlers when the container takes the page out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_html_form_action.release();
    _jspx_tagPool_html_text_styleClass_style_property.release();
  }

  /**
   * Produces the whole response in one pass; every branch that sends a redirect returns at once,
   * and the finally block still releases the page context in that case.
   */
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
      // The content type and UTF-8 charset are set before getPageContext obtains the writer,
      // otherwise the charset would not apply to the output.
      response.setContentType("text/html; charset=UTF-8");
      // Arguments are: no error page URL, a session is needed, an 8192-character buffer, and
      // auto-flush on; the buffer is what lets the catch block at the end discard output not yet
      // sent.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n\n\n\n\n<head>\n");

		/* Redirect requester users away from these pages */
		String agent = request.getHeader("user-agent");
		// Captured once and reused for stylesheet, image and redirect URLs below, so links work
		// whatever path the application is deployed under.
		String contextPath = request.getContextPath();
		try{
			// Users of type "Requester" are sent to MCInvalidUser.jsp; if looking up the type
			// throws, the trace is printed and rendering goes on as if the user were allowed.
			String userType = com.adventnet.facilities.utils.FDServiceDeskUtil.getInstance().getUserType();
			if(userType != null && "Requester".equals(userType) ) {
				response.sendRedirect(contextPath + "/jsp/MCInvalidUser.jsp");
				// Returning right after sendRedirect stops anything more being written to a
				// response that is already a redirect.
				return;
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		com.adventnet.servicedesk.utils.SDAuthorizationUtil sdpAuthUtil = com.adventnet.servicedesk.utils.ServiceDeskUtil.getSDAuthorizationUtil();
		try
		{
			String servletPath1 = request.getServletPath();
			// Takes the last path segment, e.g. "/jsp/MCSearchUser.jsp" gives "MCSearchUser.jsp";
			// lastIndexOf returns -1 when there is no slash, so the +1 then keeps the whole path.
			String fileName1 = servletPath1.substring(servletPath1.lastIndexOf("/") + 1);
			
			// The login page is exempt from the permission check.
			if(!"MCLogin.jsp".equals(fileName1))
			{
				String fromMCIncludes = request.getParameter("fromMCIncludes");
				// Without the "ViewRequests" permission the user goes to MCAuthError.jsp with
				// fromMCIncludes=true; the second condition lets that error page itself render
				// when it carries the flag, which stops it redirecting to itself forever.
				if(!sdpAuthUtil.isUserPermitted(request, "ViewRequests") && !("MCAuthError.jsp".equals(fileName1) && fromMCIncludes != null))
				{
					response.sendRedirect(contextPath + "/jsp/MCAuthError.jsp?fromMCIncludes=true");
					return;
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// Any failure during the check is treated as a denial, unlike the user-type check
			// above, which lets the page continue.
			response.sendRedirect(contextPath + "/jsp/MCAuthError.jsp?fromMCIncludes=true");
			return;
		}
		
		
		// Every visible label below is looked up in this bundle by key, and the bundle is built
		// from the current request.
		com.adventnet.servicedesk.utils.SDResourceBundle bnd = new com.adventnet.servicedesk.utils.SDResourceBundle(request);
		
		/* Pick the stylesheet by user agent */
		if( (agent != null) && (agent.toLowerCase().indexOf("iphone")>0)){
            // The viewport meta tag and style_iphone.css are chosen only when indexOf finds
            // "iphone" past position 0 in the lower-cased agent; every other agent, including a
            // missing header, gets style_bb.css.
            out.write("\n\t<meta name=\"viewport\" content=\"width=320,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">\n\t<link href=\"");
            out.print(contextPath);
            out.write("/style/style_iphone.css\" rel=\"stylesheet\" type=\"text/css\" />\n");
        } else{
            out.write("\n\t<link href=\"");
            out.print(contextPath);
            out.write("/style/style_bb.css\" rel=\"stylesheet\" type=\"text/css\" />\n");
         }
		
	
      out.write("\n<title>");
      // The page title is the product name looked up for this request.
      out.print(com.adventnet.servicedesk.server.utils.SDDataManager.getInstance().getProductName(request));
      out.write("</title>\n</head>\n\t\n");
 // NO I18N 
      out.write("\n<body>\n<table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t");
      //<!-- For the CSS Menu Start -->
      out.write("<tr>\n\t\t<td class=\"topHeaderBG\" width=\"100%\">\n\t\t\t<table width=\"100%\" cellspacing=\"0\" cellpadding=\"0\" border=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td valign=\"bottom\" widtk=\"80%\" style=\"padding-bottom:2px;\"><img src=\"");
      out.print(contextPath);
      out.write("/images/me-header-logo.gif\" border=\"0\" width=\"109\" height=\"42\" /></td>");
 //NO I18N 
      out.write("\n\t\t\t\t\t<td width=\"30%\"></td>\n\t\t\t\t\t<td align=\"right\" widtk=\"20%\" valign=\"middle\">\n\t\t\t\t\t<div style=\"float:right; text-align:right;\">\n\t\t\t\t\t<table width=\"100\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  \t\t\t\t\t<tr>\n\t\t\t\t\t<td><a href=\"");
      out.print(contextPath);
      out.write("/jsp/MCDashboard.jsp\"><img src=\"");
      out.print(contextPath);
      out.write("/images/homeicon.gif\" width=\"18\" height=\"16\" border=\"0\" align=\"absbottom\" /></a></td>\n\t\t\t\t\t<td width=\"10\" align=\"center\" style=\"padding-top:2px;\" class=\"homeseparator\">|</td>\n\t\t\t\t\t<td align=\"left\" style=\"padding-top:2px;\"><a class=\"logout\" href=\"");
      out.print(contextPath);
      out.write("/jsp/MCLogOut.jsp\">");
      out.print(bnd.getString("sdp.header.logout"));
      out.write("</a></td>\n\t\t\t\t\t</tr></table>\n\t\t\t\t\t</div>\n\t\t\t\t\t</td>\n\t\t\t\t\t\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n</tr>\n");
      //<!-- For the CSS Menu End -->
      out.write("\n\t");
      //<!-- Links for the Header -->
      out.write("<tr>\n\t");
 String conPath =request.getContextPath();
		
		String servletPath  = request.getServletPath();
		// Same segment computation as above, recomputed for the breadcrumb; it decides every link
		// and label in the trail.
		String fileName = servletPath.substring(servletPath.lastIndexOf("/") + 1);
		// The request id shown in the trail starts from the WORKORDERID request attribute; the
		// branches below replace it with the woID or workOrderID parameter for the pages that
		// carry one.
		String requestId = (String)request.getAttribute("WORKORDERID");
		
		if("MCWoMore.jsp".equals(fileName)) //NO I18N 
		{
			requestId = request.getParameter("woID"); //NO I18N 
		}
		else if("MCAddWorkLog.jsp".equals(fileName)) //NO I18N 
		{
			requestId = request.getParameter("workOrderID"); //NO I18N 
		}
		else if("MCCpViewWorkLog.jsp".equals(fileName) || "MCSearchCraftperson.jsp".equals(fileName)) //NO I18N 
		{
			requestId = request.getParameter("woID"); //NO I18N 
		}
		else if("MCAddBillingCP.jsp".equals(fileName))
		{
			requestId = request.getParameter("workOrderID"); //NO I18N
		}
		// Defaulting to an empty string keeps the id concatenation and filtered output below from
		// printing "null".
		if(requestId == null)
		{
			requestId = "";
		}
	

      out.write("\n\t<td height=\"20\" valign=\"middle\" class=\"topNav\">\n\t\t<a class=\"lnkblue\" href=\"");
      out.print(conPath);
      out.write("/jsp/MCDashboard.jsp\">");
      out.print(bnd.getString("sdp.header.home"));
      out.write("</a>\n\t\t");
      // The trail always starts with Home; each known page name then adds a Requests crumb (plain
      // text on the list view, a link to /WOListView.do on request-related pages such as this
      // one), an optional request-id crumb and finally the page's own title.
      if (fileName !=null){ //No I18N 
      if("MCDashBoardDetails.jsp".equals(fileName)){ //No I18N 
      out.write("\n\t\t\t \t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.common.dashboard"));
      out.write("\n\t\t\t");
 }
     	else if("MCWorkOrderListView.jsp".equals(fileName)){ //No I18N 
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.header.requests"));
      out.write("\n\t\t\t");
 }else if("MCWorkOrder.jsp".equals(fileName) || "MCAssignTech.jsp".equals(fileName) || "MCViewWorkOrder.jsp".equals(fileName) || "MCWoDetails.jsp".equals(fileName) || "MCWoMore.jsp".equals(fileName) || "MCDeleteReq.jsp".equals(fileName) || "MCCloseReq.jsp".equals(fileName) || "MCViewResolution.jsp".equals(fileName) || "MCAddResolution.jsp".equals(fileName) || "MCViewWorkLog.jsp".equals(fileName) || "MCAddWorkLog.jsp".equals(fileName) || "MCCpViewWorkLog.jsp".equals(fileName) || "MCAddBillingCP.jsp".equals(fileName) || "MCSearchUser.jsp".equals(fileName) ){ //No I18N 
     	
      out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href=\"");
      out.print(conPath);
      out.write("/WOListView.do\">");
      out.print(bnd.getString("sdp.header.requests"));
      out.write("</a>\n\t\t\t");
  }
     	
	     	// Pages that work on one request add a "Req Id" crumb linking back to WorkOrder.do in
	     	// viewWO mode; e.g. id 42 gives conPath + "/WorkOrder.do?woID=42&mode=viewWO".
	     	if("MCWoDetails.jsp".equals(fileName) || "MCWoMore.jsp".equals(fileName) || "MCDeleteReq.jsp".equals(fileName) || "MCCloseReq.jsp".equals(fileName) || "MCViewResolution.jsp".equals(fileName) || "MCAddResolution.jsp".equals(fileName) || "MCViewWorkLog.jsp".equals(fileName) || "MCCpViewWorkLog.jsp".equals(fileName) || "MCAddBillingCP.jsp".equals(fileName) || "MCAddWorkLog.jsp".equals(fileName)){ //No I18N
	     		String reqLink = conPath + "/WorkOrder.do?woID=" + requestId + "&mode=viewWO"; //No I18N 
	 		
      out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
      // ResponseUtils.filter escapes HTML-special characters, so an id taken from a request
      // parameter is written as text in both the link and its label.
      out.print(org.apache.struts.util.ResponseUtils.filter(reqLink));
      out.write("'>Req Id : ");
      out.print(org.apache.struts.util.ResponseUtils.filter(requestId));
      out.write("</a>\n\t\t\t");
 }
	     	
	     	// The craftsperson search instead links to CraftPersonCharges.do for the same work
	     	// order.
	     	if("MCSearchCraftperson.jsp".equals(fileName)){ //No I18N
	     		String reqLink = conPath + "/CraftPersonCharges.do?workOrderID=" + requestId; //No I18N 
	 		
      out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
      out.print(org.apache.struts.util.ResponseUtils.filter(reqLink));
      out.write("'>");
      out.print(bnd.getString("fd.craftperson.worklog"));
      out.write("</a>\n\t\t\t");
 }
	     	
	// At most one page-specific title is appended; for this page it is the searchrequester title
	// key.
	if("MCWorkOrder.jsp".equals(fileName)){ //No I18N 
	      out.write("\n\t\t\t \t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.addnew"));
      out.write("\n\t\t\t");
 }
	else if("MCAssignTech.jsp".equals(fileName)){ //No I18N 
	      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.assigntitle"));
      out.write("\n\t\t\t");
 }
	else if("MCViewWorkOrder.jsp".equals(fileName)){ //No I18N 
	      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.header2"));
      out.write("\n\t\t\t");
 }
	else if("MCWoDetails.jsp".equals(fileName)){ //No I18N 
	      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.header2"));
      out.write("\n\t\t\t");
 }
	else if("MCWoMore.jsp".equals(fileName)){ //No I18N 
	      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.header2"));
      out.write("\n\t\t\t");
 }
	else if("MCDeleteReq.jsp".equals(fileName)){ //No I18N 
	      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.deletetitle"));
      out.write("\n\t\t\t");
 }
	else if("MCCloseReq.jsp".equals(fileName)){ //No I18N 
	      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.closerequest"));
      out.write("\n\t\t\t");
 }
	else if("MCViewResolution.jsp".equals(fileName)){ //No I18N 
	      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewresolution.title"));
      out.write("\n                        ");
 }
        else if("MCAddBillingCP.jsp".equals(fileName)){ //No I18N
	      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("fd.addcraftperson.worklog"));
      out.write("\n                        ");
 }
	else if("MCCpViewWorkLog.jsp".equals(fileName)){ //No I18N 
	      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("fd.viewcraftperson.worklog"));
      out.write("   \n\t\t\t");
 }
	else if("MCAddResolution.jsp".equals(fileName)){ //No I18N 
	      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.addresolution.title"));
      out.write("\n\t\t\t");
 }
	else if("MCViewWorkLog.jsp".equals(fileName)){ //No I18N 
	      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewworklog.title"));
      out.write("\n\t\t\t");
 }
	else if("MCAddWorkLog.jsp".equals(fileName)){ //No I18N 
	      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.addworklog.title"));
      out.write("\n                        ");
 }
	else if("MCSearchCraftperson.jsp".equals(fileName)){ //No I18N 
	      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("fd.search.craftperson"));
      out.write("\n\t\t\t");
 }
	else if("MCSearchUser.jsp".equals(fileName)){ //No I18N 
	      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.searchrequester.title"));
      out.write("\n\t\t\t");
 }}
      out.write("\n\t</td>\n</tr>\n<tr><td><img src=\"images/spacer.gif\" border=\"0\" width=\"1\" height=\"3\"/></td></tr>\n");
 //Links end for the Header Footer
      out.write("\n\t<tr>\n\t\t<td style=\"padding:0px 4px;\" width=\"100%\">\n\t\t\t");
    //  html:form
    org.apache.struts.taglib.html.FormTag _jspx_th_html_form_0 = (org.apache.struts.taglib.html.FormTag) _jspx_tagPool_html_form_action.get(org.apache.struts.taglib.html.FormTag.class);
    // The form tag is taken from the pool, bound to this request's page context and given no
    // parent because it is the outermost tag; the action makes the form submit to /SearchUser.do.
    _jspx_th_html_form_0.setPageContext(_jspx_page_context);
    _jspx_th_html_form_0.setParent(null);
    _jspx_th_html_form_0.setAction("/SearchUser.do");
    // The body, meaning the search box, button and result rows, is written only when doStartTag
    // does not return SKIP_BODY, and is repeated for as long as doAfterBody returns
    // EVAL_BODY_AGAIN.
    int _jspx_eval_html_form_0 = _jspx_th_html_form_0.doStartTag();
    if (_jspx_eval_html_form_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td colspan=\"2\" class=\"gstrip\" valign=\"top\">\n\t\t\t\t\t\t<table width=\"100%\" cellpadding=\"2\" cellspacing=\"0\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td width=\"4%\" class=\"txtblack\" valign=\"middle\"><nobr>");
        out.print(bnd.getString("sdp.leftpanel.search.title"));
        out.write("</nobr></td>\n\t\t\t\t\t\t\t\t<td align=\"center\">\n\t\t\t\t\t\t\t\t\t");
        // A true result means the text tag ended the page, so the service method returns at once.
        if (_jspx_meth_html_text_0(_jspx_th_html_form_0, _jspx_page_context))
          return;
        out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td width=\"5%\"><input type=\"submit\" name=\"searchUser\" value='");
        out.print(bnd.getString("sdp.leftpanel.search.go"));
        out.write("' class=\"btnsubmit\" style=\"margin-right:1px;\"></td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t");
	// The result rows come from the CVTableModel stored in the "model" request attribute; the
	// navigator further down reads the same attribute.
	com.adventnet.model.table.CVTableModel model =  (com.adventnet.model.table.CVTableModel)request.getAttribute("model");
	
	int totalRecordCnt = new Long(model.getTotalRecordsCount()).intValue();
	int rowCount1 = model.getRowCount();
	String styleClass = "evenRow"; //No I18N 
	String url = "WorkOrder.do?mode=userSelected&userId=";			//No I18N
	// Each row is a map from "Table.COLUMN" keys to values; walking all keys and matching the four
	// wanted ones means the map's order does not matter and extra columns are ignored.
	for(int i=0; i<rowCount1; i++){
		java.util.HashMap hm = (java.util.HashMap) model.getRow(i);
		java.util.Set ent = hm.keySet();
		java.util.Iterator it = ent.iterator();
		String userId = null;
		String userName = null;
		String emailId = null;
		String deptName = null;
		while(it.hasNext()){
			Object key = it.next();
			Object value = hm.get(key);
			System.out.println("key = "+key+"\t value = "+value);
			// A null column value becomes the localized N.A text before matching, so a present but
			// empty column still shows something, while a column absent from the map leaves its
			// variable null.
			if( value == null){
				value = bnd.getString("sdp.common.N.A");
			}
			if("AaaUser.FIRST_NAME".equals(key.toString())){ //No I18N 
				userName = value.toString();
			}else if("AaaContactInfo.EMAILID".equals(key.toString())){ //No I18N 
				emailId = value.toString();
				// Addresses longer than 20 characters are cut to their first 19 and given "..",
				// e.g. a 25-character address is shown as 21 characters; an empty address shows
				// the N.A text instead.
				if( (emailId != null) && (emailId.length() > 20) ){
					emailId = emailId.substring(0,19)+"..";
				}
				if( ( emailId != null) && ( "".equals(emailId) ) ){
					emailId = bnd.getString("sdp.common.N.A");
				}
			}else if("DepartmentDefinition.DEPTNAME".equals(key.toString())){ //No I18N 
				deptName = value.toString();
			}else if("AaaUser.USER_ID".equals(key.toString())){												//No I18N
				userId = value.toString();
			}
		}
		// Rows alternate: even indexes get no class and odd ones get "evenRow", so the first row
		// (i = 0) is plain; the initial "evenRow" value above is always overwritten.
		if( (i%2) == 0)
		{
			styleClass = "";
		}else{
			styleClass="evenRow";
		}
				
	
      out.write("\n\n\t\t\t\t\t\t<tr class=\"");
      out.print(styleClass);
      out.write("\">\n\t\t\t\t\t\t\t<td valign=\"top\" class=\"txtsmallblack\"><a href=\"");
      // The name links to WorkOrder.do in userSelected mode with this row's user id appended, e.g.
      // id 7 gives "WorkOrder.do?mode=userSelected&userId=7", a path relative to the current page.
      out.print(url + userId);
      out.write("\" class=\"txtblack\">");
      out.print(org.apache.struts.util.ResponseUtils.filter(userName));
      out.write("</a><br>");
      out.print(org.apache.struts.util.ResponseUtils.filter(emailId));
      out.write("</td>\n\t\t\t\t\t\t\t<td valign=\"top\" align=\"right\" class=\"txtblack\" valign=\"middle\">");
      out.print(org.apache.struts.util.ResponseUtils.filter(deptName));
      out.write("</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t");
 } 
      out.write("\n\t\t\t</table>\n\t\t\t");
      // doAfterBody decides whether the form body is written again; any other result leaves the
      // loop.
      int evalDoAfterBody = _jspx_th_html_form_0.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
  }
    // If doEndTag returns SKIP_PAGE the rest of the page is not written, and the handler is then
    // not returned to the pool.
    if (_jspx_th_html_form_0.doEndTag() == Tag.SKIP_PAGE)
      return;
    // Returning the handler to the pool lets later requests reuse it.
    _jspx_tagPool_html_form_action.reuse(_jspx_th_html_form_0);
      out.write("\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td width=\"100%\">\n\t\t\t");
      //<!-- below page include is same as MCListViewNavigator.jspf -->
 String url= "SearchUser.do"; 
 // Navigation links point at SearchUser.do; params is empty, so each link carries only startIndex.
 String params = ""; 
      out.write("\n\t\t\t");
 // A page always spans five records; startIndex is 1-based and stays 1 when no "startIndex"
 // attribute was set.
 int totalRecordCnt = -1; 
 int pageLength = 5;
 int rowCount = 0;
 int startIndex = 1;
 // The attribute must hold an Integer, since it is cast directly.
 Object obj = request.getAttribute("startIndex");
 if(obj !=null){
  startIndex =  ((Integer) request.getAttribute("startIndex")).intValue();
 
 }
 int prevStrtIndex =1;
 int nextStrtIndex = 0;
 int lastPageIndex = 0;
 boolean hideNxt = false;
 boolean hidePrev = false;
 
 com.adventnet.model.table.CVTableModel model =  (com.adventnet.model.table.CVTableModel)request.getAttribute("model");
 // Without a model, or with zero rows, nothing is written for the navigator.
 if(model != null){
       totalRecordCnt = new Long(model.getTotalRecordsCount()).intValue();
       	rowCount = model.getRowCount();
	  	if(rowCount != 0) // No I18N 
	  	{
	   
	  		// The previous page starts five records earlier; e.g. startIndex 6 gives 1 and the
	  		// links show, while startIndex 1 gives -4 and the first and previous buttons are shown
	  		// disabled.
	  		prevStrtIndex = startIndex - pageLength ; 
	     	if (prevStrtIndex <=0) {
	     		hidePrev = true;
	     	}
	     	// The next page starts right after the rows shown; e.g. startIndex 6 with 5 rows gives
	     	// 11, so next and last are disabled when the total is 10 and offered when it is 12.
	     	nextStrtIndex = startIndex + rowCount ;
	     	
	     	// The last page start is the first index of the final block of five; total 12 gives
	     	// (12/5)*5+1 = 11, while total 10 also gives 11, which exceeds 10 and so becomes
	     	// 10-5+1 = 6.
	     	lastPageIndex = ((totalRecordCnt/pageLength)*pageLength)+1 ;
	     	if(lastPageIndex > totalRecordCnt) lastPageIndex = totalRecordCnt - pageLength+1 ;
	     	
	     	if (nextStrtIndex > totalRecordCnt){
	     		hideNxt = true;
	     	}

      out.write("\n\t<table width=\"100%\" cellpadding=\"3\" cellspacing=\"0\">\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td><span class=\"navtxt\">");
      out.print(bnd.getString("sdp.common.navigation.showing"));
      out.write(' ');
      out.print(startIndex);
      out.write(' ');
      out.write('-');
      out.write(' ');
      // Shows the range actually on screen, e.g. startIndex 6 with 5 rows reads "6 - 10" followed
      // by the "of" text and the total.
      out.print(((startIndex + rowCount) -1 ));
      out.write(' ');
      out.print(bnd.getString("sdp.common.navigation.of"));
      out.write(' ');
      out.print(totalRecordCnt);
      out.write("</span></td>\n\t\t\t\t\t\t<td nowrap=\"nowrap\">\n\t\t\t\t\t\t\t");
 // Disabled buttons are plain images with no link; enabled ones are anchors back to the same
 // action carrying the computed startIndex.
 if(hidePrev){ 
      out.write("\n\t\t\t\t\t\t\t\t<img src=\"images/nav-first-btn-off.gif\" width=\"16\" height=\"15px\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" /><img src=\"images/nav-prev-btn-off.gif\" width=\"16\" height=\"15px\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t");
  } else{ 
      out.write("\n\t\t\t\t\t\t\t<a href=\"");
      out.print(request.getContextPath());
      out.write('/');
      out.print( url );
      out.write("?startIndex=1");
      out.print( params );
      out.write("\"><img src=\"images/nav-first-btn.gif\" width=\"16\" height=\"15px\" border=\"0\" /></a><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t\t<a href=\"");
      out.print(request.getContextPath());
      out.write('/');
      out.print( url );
      out.write("?startIndex=");
      out.print( prevStrtIndex + params);
      out.write("\"><img src=\"images/nav-prev-btn.gif\" width=\"16\" height=\"15px\" border=\"0\" /></a><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t");
  } 
   if(hideNxt){ 
      out.write("\n\t\t\t\t\t\t\t\t\t<img src=\"images/nav-next-btn-off.gif\" width=\"16\" height=\"15px\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" /><img src=\"images/nav-last-btn-off.gif\" width=\"16\" height=\"15px\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t");
 	}else { 
      out.write("\n\t\t\t\t\t\t\t\t<a href=\"");
      out.print(request.getContextPath());
      out.write('/');
      out.print( url );
      out.write("?startIndex=");
      out.print(nextStrtIndex+ params );
      out.write("\"><img src=\"images/nav-next-btn.gif\" width=\"16\" height=\"15px\" border=\"0\" /></a><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" /><a href=\"");
      out.print(request.getContextPath());
      out.write('/');
      out.print( url );
      out.write("?startIndex=");
      out.print( lastPageIndex + params);
      out.write("\"><img src=\"images/nav-last-btn.gif\" width=\"16\" height=\"15px\" border=\"0\" /></a><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t");
}
      out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t");
 		} 
  } 
 
	
      out.write('\n');
      out.write("\n\t\t</td>\n\t</tr>\n\n</table>\n</body>\n</html>\n\n");
    } catch (Throwable t) {
      // SkipPageException is the normal way for a tag to stop the page, so it is swallowed; any
      // other throwable discards the buffered output and is passed to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after redirects, so the page context
      // always goes back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the html:text tag inside the form and returns true only when the tag says to skip the
   * rest of the page.
   */
  private boolean _jspx_meth_html_text_0(JspTag _jspx_th_html_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  html:text
    org.apache.struts.taglib.html.TextTag _jspx_th_html_text_0 = (org.apache.struts.taglib.html.TextTag) _jspx_tagPool_html_text_styleClass_style_property.get(org.apache.struts.taglib.html.TextTag.class);
    _jspx_th_html_text_0.setPageContext(_jspx_page_context);
    _jspx_th_html_text_0.setParent((Tag) _jspx_th_html_form_0);
    // The field is bound to the woReqName property of the form's bean and styled with class tf at
    // 85% width.
    _jspx_th_html_text_0.setProperty("woReqName");
    _jspx_th_html_text_0.setStyleClass("tf");
    _jspx_th_html_text_0.setStyle("width:85%;");
    // The text tag has no body, so the doStartTag result is not used and doEndTag follows
    // directly.
    int _jspx_eval_html_text_0 = _jspx_th_html_text_0.doStartTag();
    if (_jspx_th_html_text_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    // The handler goes back to the pool only on the normal path, as with the form tag.
    _jspx_tagPool_html_text_styleClass_style_property.reuse(_jspx_th_html_text_0);
    return false;
  }
}
