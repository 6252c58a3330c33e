/*
 * Renders the mobile-client form for adding or editing a craftperson's time and cost entry on a
 * work order, and posts it back to the craft-person charges action. A request first passes two
 * gates: requester-type users are redirected away, and users without the ViewRequests permission
 * go to an auth error page. The page then writes a header chosen by user agent, a breadcrumb built
 * from the servlet file name, an optional validation alert picked by the emptyStr parameter, and a
 * Struts form whose fields are filled from request attributes and parameters. Struts tag handlers
 * come from per-attribute-set pools that are created in _jspInit, borrowed and returned during
 * _jspService, and released in _jspDestroy.
 */
package org.apache.jsp.workorder;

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
import org.apache.jasper.runtime.TagHandlerPool;

public final class MCAddBillingCP_jsp extends HttpJspBase implements JspSourceDependent {
  /**
   * Paths of the fragment files this page depends on, handed to the container through
   * getDependants.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    _jspx_dependants = new java.util.Vector(3);
    _jspx_dependants.add("/jsp/MCIncludes.jspf");
    _jspx_dependants.add("/jsp/MCHeader.jspf");
    _jspx_dependants.add("/jsp/MCLinks.jspf");
  }

  /**
   * One pool per distinct set of attributes a tag uses, so a pooled handler is only ever reused
   * with the same setter calls.
   */
  private TagHandlerPool _jspx_tagPool_html_form_action;
  private TagHandlerPool _jspx_tagPool_html_text_value_styleClass_style_property_disabled;
  private TagHandlerPool _jspx_tagPool_html_text_styleClass_style_property_disabled;
  private TagHandlerPool _jspx_tagPool_html_submit_value_styleClass_property;

  /**
   * Returns the static list itself rather than a copy, so callers share the one instance filled in
   * the static block.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once before any request is served; every pool used by _jspService and
   * _jspx_meth_html_text_0 must exist by then, or their get calls fail with NullPointerException.
   */
  public void _jspInit() {
    _jspx_tagPool_html_form_action = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_html_text_value_styleClass_style_property_disabled = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_html_text_styleClass_style_property_disabled = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_html_submit_value_styleClass_property = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Frees the handlers held by each pool when the page is taken out of service; no request may run
   * after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_html_form_action.release();
    _jspx_tagPool_html_text_value_styleClass_style_property_disabled.release();
    _jspx_tagPool_html_text_styleClass_style_property_disabled.release();
    _jspx_tagPool_html_submit_value_styleClass_property.release();
  }

  // Escapes text for output inside HTML element content and quoted attribute values; null gives ""
  private static String escapeHtml(Object value) {
    String text = value == null ? "" : String.valueOf(value);
    // The ampersand must be replaced first: done later, it would turn the "&lt;" made for '<' into
    // "&amp;lt;". Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("\"", "&quot;").replace("'", "&#39;");
  }

  /**
   * Handles every request in a fixed order of access checks, then header, breadcrumb, alert row
   * and form, with all output going through one buffered writer that is reset on error and
   * released in the finally block.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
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
      // Asks for a session, an 8192-byte buffer and autoflush; buffering is what lets the
      // redirects below still run after a few bytes have been written.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n\n\n\n\n");
      out.write("<head>\n");
      // May be null when the client sends no User-Agent header; the stylesheet choice below checks
      // for that.
      java.lang.String agent = request.getHeader("user-agent");      
      java.lang.String contextPath = request.getContextPath();
      try {
      // Redirect if the requester tries to access the mobile client page
          java.lang.String userType = com.adventnet.facilities.utils.FDServiceDeskUtil.getInstance().getUserType();
  	  if ( (userType !=null) && ("Requester".equals(userType)) ) 
  	  {
  		  	// The return skips the rest of the page; the finally block still releases the page
  		  	// context.
  		  	response.sendRedirect(contextPath+"/jsp/MCInvalidUser.jsp");	  	    
  		  	return;
  	  }  				
        }
      catch(Exception e) 
      {
         e.printStackTrace();
      }          
      // Permission lookups for the current request go through this helper in the check below.
      com.adventnet.servicedesk.utils.SDAuthorizationUtil sdpAuthUtil = 
      com.adventnet.servicedesk.utils.ServiceDeskUtil.getSDAuthorizationUtil();						
      try
  		{
  			java.lang.String servletPath1 = request.getServletPath(); 													
  			// Keeps the text after the last slash, for example "/jsp/MCAddBillingCP.jsp" gives
  			// "MCAddBillingCP.jsp"; with no slash, lastIndexOf is -1 and the whole path is kept.
  			java.lang.String fileName1 = servletPath1.substring((servletPath1.lastIndexOf("/") + 1));		
  			if(!"MCLogin.jsp".equals(fileName1))
  			{
  				java.lang.String fromMCIncludes = request.getParameter( "fromMCIncludes");			
  				// Redirects unless the user holds ViewRequests; the only exemption is the auth
  				// error page itself when reached with fromMCIncludes set, which stops it from
  				// redirecting to itself forever. For this page the file name never matches that
  				// exemption.
  				if(!sdpAuthUtil.isUserPermitted(request,"ViewRequests") && !("MCAuthError.jsp".equals(fileName1) && fromMCIncludes!=null))
  				{
  					response.sendRedirect(contextPath+"/jsp/MCAuthError.jsp?fromMCIncludes=true");					
  					return;
  					
  				}
  			}
  		}
  		catch(Exception e) 
  		{
  			  // A failed permission check is treated like a denial: the user is sent to the auth
  			  // error page instead of being shown the form.
  			  e.printStackTrace();
  			  response.sendRedirect(contextPath+"/jsp/MCAuthError.jsp?fromMCIncludes=true");
  			  return;
  		}      
  		// Supplies every localized label printed on the page.
  		com.adventnet.servicedesk.utils.SDResourceBundle bnd = new com.adventnet.servicedesk.utils.SDResourceBundle(request);
  			
  		// Include iPhone css if the requesting browser is iPhone
      if (agent != null  && agent.toLowerCase().indexOf("iphone") > 0) {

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
      // The title comes from the product name lookup for this request and is printed without
      // escaping.
      out.print(com.adventnet.servicedesk.server.utils.SDDataManager.getInstance().getProductName(request));
      out.write("</title>\n</head>\n\t\n");

      out.write("\n<body>\n<table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t");
// Read but not used further down; the work order id shown in the page comes from the workOrderID
// parameter instead.
java.lang.String woID = (java.lang.String) request.getAttribute("workOrderID");
	// The user id is turned into a string and back into a Long only to look up the display name
	// shown in the craftperson field.
	java.lang.String userID=com.adventnet.servicedesk.utils.HdServiceDeskUtil.getInstance().getUserId().toString();
        java.lang.String userName =com.adventnet.servicedesk.utils.HdServiceDeskUtil.getInstance().getUserName(new Long(userID));
        // Read again here because the earlier variable of the same name lives only inside the try
        // block above; this copy picks which craftperson field is rendered.
        java.lang.String userType = com.adventnet.facilities.utils.FDServiceDeskUtil.getInstance().getUserType();
        java.util.Date dt = new java.util.Date();
        dt.getDate();
        dt.getMonth();        
        java.lang.String select_craftperson = "";        
        java.lang.String rcMode = "edit_cost"  ;        
        // The craftPersonID, technicianID and requestCostID attributes must be set before this
        // page runs; any one missing throws NullPointerException, which the outer catch passes to
        // handlePageException.
        java.lang.String craftPrsns = request.getAttribute("craftPersonID").toString();
        java.lang.String technician= request.getAttribute("technicianID").toString();
        java.lang.String error=(java.lang.String)request.getAttribute("operationFaild");
          java.lang.String description = null;
        // A null error message is normalized to an empty string so later code can use it without a
        // null check.
        error = error == null ? "" : error;        
                
	java.lang.String requestCostID = request.getAttribute("requestCostID").toString();		
    	// An id of "-1" marks a cost entry that does not exist yet, so the hidden rcMode field
    	// tells the action to create one ("new_cost") rather than update ("edit_cost").
    	if( ("-1").equals(requestCostID) )
 	{
		rcMode =  "new_cost";
	}
    java.lang.String cpName = request.getParameter("title");
    // This parameter, not the craftPersonID attribute, is what the hidden craftPersonID field
    // sends back.
    java.lang.String CPuserId = request.getParameter("userId");
	description = request.getParameter("description");

      out.write('	');
      out.write('\n');
      out.write('	');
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

	java.lang.String conPath = request.getContextPath();
	java.lang.String servletPath = request.getServletPath(); 													
	// Same last-slash split as the permission check; the file name alone decides which breadcrumb
	// items are written.
	java.lang.String fileName = servletPath.substring((servletPath.lastIndexOf("/") + 1));
	java.lang.String requestId = (java.lang.String) request.getAttribute("WORKORDERID");				
	// Each page name reads the work order id from a different source; for this page it comes from
	// the workOrderID parameter, and any other name keeps the WORKORDERID attribute.
	if( ("MCWoMore.jsp").equals(fileName) ) 
	{
		requestId = request.getParameter( "woID" );									
	}
	else if( ("MCAddWorkLog.jsp").equals(fileName) )
	{
		requestId = request.getParameter( "workOrderID" );					
	}
	else if( ("MCCpViewWorkLog.jsp").equals(fileName) || ("MCSearchCraftperson.jsp").equals(fileName) )
	{
		requestId = request.getParameter( "woID" );					
	}
	else if( ("MCAddBillingCP.jsp").equals(fileName) )
	{
		requestId = request.getParameter( "workOrderID" );					
	}
	// An absent id becomes "" so the breadcrumb link and label below print an empty id instead of
	// "null".
	requestId = requestId == null ? "" : requestId;
        
      out.write("\n\t<td height=\"20\" valign=\"middle\" class=\"topNav\">\n\t\t<a class=\"lnkblue\" href=\"");
      out.print(conPath);
      out.write("/jsp/MCDashboard.jsp\">");
      out.print(bnd.getString("sdp.header.home"));
      out.write("</a>\n\t\t");
 // For this page, with file name MCAddBillingCP.jsp, the path through the checks below writes
 // Home, then a Requests link, then a Req Id link, and last the add-craftperson-worklog title.
 if( fileName != null )  { 
			if ( ("MCDashBoardDetails.jsp").equals(fileName) ) { 
      out.write("\n\t\t\t \t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.common.dashboard"));
      out.write("\n\t\t\t");
 }
			else if ( ("MCWorkOrderListView.jsp").equals(fileName)   ) {  
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.header.requests"));
      out.write("\n\t\t\t");
  }

			// These independent ifs add to the trail one after another; the later else-if chain
			// adds at most one final title.
			if ( ("MCWorkOrder.jsp").equals(fileName) || ("MCAssignTech.jsp").equals(fileName) || ("MCViewWorkOrder.jsp").equals(fileName) || ("MCWoDetails.jsp").equals(fileName) || ("MCWoMore.jsp").equals(fileName) || ("MCDeleteReq.jsp").equals(fileName) || ("MCCloseReq.jsp").equals(fileName)  || ("MCViewResolution.jsp").equals(fileName) || ("MCAddResolution.jsp").equals(fileName) || ("MCViewWorkLog.jsp").equals(fileName) || ("MCAddWorkLog.jsp").equals(fileName) || ("MCCpViewWorkLog.jsp").equals(fileName) || ("MCAddBillingCP.jsp").equals(fileName) || ("MCSearchUser.jsp").equals(fileName) ) { 
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href=\"");
      out.print(conPath);
      out.write("/WOListView.do\">");
      out.print(bnd.getString("sdp.header.requests"));
      out.write("</a>\n\t\t\t");
 } 
			if ( ("MCWoDetails.jsp").equals(fileName) || ("MCWoMore.jsp").equals(fileName) || ("MCDeleteReq.jsp").equals(fileName) || ("MCCloseReq.jsp").equals(fileName) || ("MCViewResolution.jsp").equals(fileName) || ("MCAddResolution.jsp").equals(fileName) || ("MCViewWorkLog.jsp").equals(fileName) || ("MCCpViewWorkLog.jsp").equals(fileName) || ("MCAddBillingCP.jsp").equals(fileName) || ("MCAddWorkLog.jsp").equals(fileName)) {
						// The id is joined into the query string without URL encoding, so escaping
						// the whole link is what keeps quotes and angle brackets out of the
						// single-quoted href.
						java.lang.String reqLink = conPath+"/WorkOrder.do?woID="+requestId+"&mode=viewWO";
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
      // Escaped because both the link and the id come from request input and are written inside a
      // single-quoted attribute.
      out.print(escapeHtml(reqLink));
      out.write("'>Req Id : ");
      out.print(escapeHtml(requestId));
      out.write("</a>\n\t\t\t");
 } 
			if ( ("MCSearchCraftperson.jsp").equals(fileName) ) { 				
								// Same pattern for the craftperson search page, linking back to
								// the charges action for this work order.
								java.lang.String reqLink = conPath+"/CraftPersonCharges.do?workOrderID="+requestId;
            out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
            out.print( escapeHtml(reqLink) );
            out.write("'>");
            out.print(bnd.getString("fd.craftperson.worklog"));
            out.write("</a>\n\t\t\t");
 }
			// Only the first matching page name in this chain adds its title, so each page gets
			// exactly one closing breadcrumb item.
			if ( ("MCWorkOrder.jsp").equals(fileName) ) { 
	      out.write("\n\t\t\t \t&nbsp;>&nbsp;");
			  out.print(bnd.getString("sdp.requests.viewrequest.addnew")); 
      out.write("\n\t\t\t");
 } 			
			else if ( ("MCAssignTech.jsp").equals(fileName) ) { 				
			 out.write("\n\t\t\t\t&nbsp;>&nbsp;");
			 out.print(bnd.getString("sdp.requests.viewrequest.assigntitle")); 
			 out.write("\n\t\t\t");
 }
			else if ( ("MCViewWorkOrder.jsp").equals(fileName) ) { 	
			out.write("\n\t\t\t\t&nbsp;>&nbsp;");
			out.print(bnd.getString("sdp.requests.viewrequest.header2")); 
      out.write("\n\t\t\t");
 } 			
			else if ( ("MCWoDetails.jsp").equals(fileName) ) { 	
			  out.write("\n\t\t\t\t&nbsp;>&nbsp;");
			  out.print(bnd.getString("sdp.requests.viewrequest.header2")); 
			    out.write("\n\t\t\t");
			     }
			else if ( ("MCWoMore.jsp").equals(fileName) ) { 	
			out.write("\n\t\t\t\t&nbsp;>&nbsp;");
			out.print(bnd.getString("sdp.requests.viewrequest.header2")); 
      out.write("\n\t\t\t");
 } 
			else if ( ("MCDeleteReq.jsp").equals(fileName) ) { 				
			out.write("\n\t\t\t\t&nbsp;>&nbsp;");
			out.print(bnd.getString("sdp.requests.viewrequest.deletetitle")); 
			out.write("\n\t\t\t");
 } 

			else if( ("MCCloseReq.jsp").equals(fileName) ) {
				out.write("\n\t\t\t\t&nbsp;>&nbsp;");
				out.print(bnd.getString("sdp.requests.viewrequest.closerequest")); 
				out.write("\n\t\t\t");
 		}
			else if( ("MCViewResolution.jsp").equals(fileName) ) { 
			out.write("\n\t\t\t\t&nbsp;>&nbsp;");
			out.print(bnd.getString("sdp.requests.viewresolution.title")); 
      out.write("\n                        ");
 } 
                         else if( ("MCAddBillingCP.jsp").equals(fileName) ) { 
                        // This is the branch taken when this page renders itself.
                        out.write("\n\t\t\t\t&nbsp;>&nbsp;");
			out.print(bnd.getString("fd.addcraftperson.worklog")); 
      out.write("\n                        ");
 }                         
		 	else if( ("MCCpViewWorkLog.jsp").equals(fileName) ) { 			                           
			out.write("\n\t\t\t\t&nbsp;>&nbsp;");
			out.print(bnd.getString("fd.viewcraftperson.worklog"));
      out.write("   \n\t\t\t");
 }
			else if( ("MCAddResolution.jsp").equals(fileName) ) { 	
			out.write("\n\t\t\t\t&nbsp;>&nbsp;");
			out.print(bnd.getString("sdp.requests.addresolution.title")); 
      out.write("\n\t\t\t");
 } 
			else if( ("MCViewWorkLog.jsp").equals(fileName) ) { 	 
		 	out.write("\n\t\t\t\t&nbsp;>&nbsp;");
		 	out.print(bnd.getString("sdp.requests.viewworklog.title")); 
      out.write("\n\t\t\t");
 } 
		 	else if( ("MCAddWorkLog.jsp").equals(fileName) ) {  
                        out.write("\n\t\t\t\t&nbsp;>&nbsp;");
		 	out.print(bnd.getString("sdp.requests.addworklog.title"));
      out.write("\n                        ");
 } 
                        	else if( ("MCSearchCraftperson.jsp").equals(fileName) ) {    
			out.write("\n\t\t\t\t&nbsp;>&nbsp;");
			out.print(bnd.getString("fd.search.craftperson")); 
      out.write("\n\t\t\t");
 } 
             	
			else if( ("MCSearchUser.jsp").equals(fileName) ) {
				out.write("\n\t\t\t\t&nbsp;>&nbsp;");
				out.print(bnd.getString("sdp.requests.searchrequester.title")); 
				out.write("\n\t\t\t");
 		}
			
	}

      out.write("\n\t</td>\n</tr>\n<tr><td><img src=\"images/spacer.gif\" border=\"0\" width=\"1\" height=\"3\"/></td></tr>\n");
      out.write('\n');
      out.write('	');
 	// The action sets emptyStr to name the field that failed validation; each known value shows
 	// one localized alert row, and null or any other value shows none.
 	java.lang.String emptyStr = request.getParameter("emptyStr");	 
		java.lang.String const_str = "";
	  	if( (emptyStr != null) && ("cperson").equals(emptyStr))
		{
		const_str = bnd.getString("sdp.leftpanel.quickcreate.askreqname");
      out.write("\n\t\t\t\t<tr>\n\t\t\t\t\t<td height=\"30\" align=\"center\" valign=\"bottom\">\n\t\t\t\t\t\t<table class=\"alertmsg\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td><img src=\"");
      out.print(contextPath);
      out.write("/images/alerticon.gif\" border=\"0\" /></td>\n\t\t\t\t\t\t\t\t<td>");
      out.print(const_str);
      out.write("</td>\n\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t");
}
	        else if ((emptyStr != null) &&
                        ("hours").equals(emptyStr) ) {    
		         	const_str = bnd.getString("sdp.requests.requestcost.errorHH"); 
      out.write("\n\t                          <tr>\n\t\t                       <td height=\"30\" align=\"center\" valign=\"middle\">\n\t\t\t               <table class=\"alertmsg\">\n\t\t\t\t       <tr>\n\t\t\t\t\t  <td><img src=\"");
      out.print(contextPath);
      out.write("/images/alerticon.gif\" border=\"0\" /></td>\n\t\t\t\t\t  <td>");
      out.print(const_str);
      out.write("</td>\n\t\t\t\t       </tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t");
} 
       else if ((emptyStr != null) && ("minutes").equals(emptyStr)  ){  
		      	const_str = bnd.getString("sdp.requests.requestcost.errorMM"); 
        out.write("\n\t<tr>\n\t\t<td height=\"30\" align=\"center\" valign=\"middle\">\n\t\t\t<table class=\"alertmsg\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td><img src=\"");
      out.print(contextPath);
      out.write("/images/alerticon.gif\" border=\"0\" /></td>\n\t\t\t\t\t<td>");
      out.print(const_str);
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t");
} 
        else if ((emptyStr != null) && ("cost").equals(emptyStr) )            
                {
		      	const_str = bnd.getString("sdp.inventory.detailAsset.invalidCostMsg"); 
        out.write("\n\t<tr>\n\t\t<td height=\"30\" align=\"center\" valign=\"middle\">\n\t\t\t<table class=\"alertmsg\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td><img src=\"");
      out.print(contextPath);
      out.write("/images/alerticon.gif\" border=\"0\" /></td>\n\t\t\t\t\t<td>");
      out.print(const_str);
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t");
}
                        
 	
      out.write("\n        <tr>\n\t     <td width=\"100%\"><table width=\"100%\" border=\"0\" cellspacing=\"0\">\n                ");
      //  html:form
      org.apache.struts.taglib.html.FormTag _jspx_th_html_form_0 = (org.apache.struts.taglib.html.FormTag) _jspx_tagPool_html_form_action.get(org.apache.struts.taglib.html.FormTag.class);
      // The form handler is taken from its pool and has its page context and action set before
      // doStartTag; the from=mobileClient query tells the action which client posted.
      _jspx_th_html_form_0.setPageContext(_jspx_page_context);
      _jspx_th_html_form_0.setParent(null);
      _jspx_th_html_form_0.setAction("/CraftPersonCharges.do?from=mobileClient");
      // Unless the tag returns SKIP_BODY, the body below is written at least once and then again
      // as long as doAfterBody returns EVAL_BODY_AGAIN.
      int _jspx_eval_html_form_0 = _jspx_th_html_form_0.doStartTag();
      if (_jspx_eval_html_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("\n\t\t<input type=\"hidden\" name=\"requestCostID\" value=\"");
          // Hidden fields carry the ids and mode back to the action; the values taken from request
          // data are escaped because they land inside double-quoted attributes.
          out.print( escapeHtml(request.getAttribute("requestCostID")) );
          out.write("\">\n\t\t<input type=\"hidden\" name=\"workOrderID\" value=\"");
          out.print( escapeHtml(request.getParameter("workOrderID")) );
          out.write("\">\n\t\t<input type=\"hidden\" name=\"rcMode\" value=\"");
          // Printed without escaping because it can only be "edit_cost" or "new_cost".
          out.print( rcMode );
          out.write("\">\n\t\t<input type=\"hidden\" name=\"craftPersonID\" value=\"");
          out.print( escapeHtml(CPuserId));
          out.write("\">\n\t\t\n\t         <tr>\n\t\t\t<td height=\"26\" class=\"txtblack\" style=\"padding-left: 4px;\" nowrap=\"nowrap\" colspan=\"2\">Craft Person Name");
          out.write("<span class=\"mandatory\">");
          out.write("*");
          out.write("</span></td>\n\t\t\t<tr>\n\t\t\t<tr>\n\t\t\t");
 // A craftperson sees their own name, already filled in; any other user type gets an empty name
 // field plus a select button to search for a craftperson.
 if(userType !=null && "Craftperson".equals(userType)){  
          out.write("\n                                \n\t\t\t       <td nowrap=\"nowrap\" colspan=\"2\">");
          //  html:text
          org.apache.struts.taglib.html.TextTag _jspx_th_html_text_0 = (org.apache.struts.taglib.html.TextTag) _jspx_tagPool_html_text_value_styleClass_style_property_disabled.get(org.apache.struts.taglib.html.TextTag.class);
          _jspx_th_html_text_0.setPageContext(_jspx_page_context);
          _jspx_th_html_text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_html_form_0);
          _jspx_th_html_text_0.setProperty("craftPName");
          // The value is the logged-in user's name from the lookup at the top of the method.
          _jspx_th_html_text_0.setValue(userName);
          // Browsers do not submit disabled inputs, so craftPName is display only and the
          // craftperson is identified by the hidden craftPersonID field.
          _jspx_th_html_text_0.setDisabled(true);
          _jspx_th_html_text_0.setStyleClass("tf");
          _jspx_th_html_text_0.setStyle("width:80%");
          int _jspx_eval_html_text_0 = _jspx_th_html_text_0.doStartTag();
          // SKIP_PAGE ends the whole response at once; the handler is then not returned to its
          // pool.
          if (_jspx_th_html_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          // Returning the handler only after doEndTag lets the next tag with the same attributes
          // reuse it.
          _jspx_tagPool_html_text_value_styleClass_style_property_disabled.reuse(_jspx_th_html_text_0);
          out.write("</td>\n\t\t\t");
} else{
          out.write("\n\t\t\t<td nowrap=\"nowrap\" colspan=\"2\">");
          // The helper returns true when its tag asked to skip the rest of the page, and the
          // service method stops at once in that case.
          if (_jspx_meth_html_text_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_html_form_0, _jspx_page_context))
            return;
          out.write(" &nbsp;");
          //  html:submit
          org.apache.struts.taglib.html.SubmitTag _jspx_th_html_submit_0 = (org.apache.struts.taglib.html.SubmitTag) _jspx_tagPool_html_submit_value_styleClass_property.get(org.apache.struts.taglib.html.SubmitTag.class);
          _jspx_th_html_submit_0.setPageContext(_jspx_page_context);
          _jspx_th_html_submit_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_html_form_0);
          // Submitting through this button posts the form with a searchCraftPerson parameter,
          // which the action can tell apart from a save or cancel.
          _jspx_th_html_submit_0.setProperty("searchCraftPerson");
          _jspx_th_html_submit_0.setStyleClass("btnsubmit");
          _jspx_th_html_submit_0.setValue( bnd.getString("sdp.common.select"));
          int _jspx_eval_html_submit_0 = _jspx_th_html_submit_0.doStartTag();
          if (_jspx_th_html_submit_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_html_submit_value_styleClass_property.reuse(_jspx_th_html_submit_0);
          out.write("</td>\n\t\t\t");
} 
          out.write("\n\t\t</tr>\n\t\t<tr><td>&nbsp;</td></tr>\n\t\t \n\t\t  <tr>\t\n                    <tr class=\"rowodd\"> \n                      <td class=\"txtblack\" style=\"padding-left: 4px;\" nowrap=\"nowrap\">");
          out.print(bnd.getString("sdp.requests.requestcost.addnewtime"));
          out.write("</td>\n                      <td width=\"100%\"> <table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                          <tr colspan=\"2\"> \n                            <td class=\"txtblack\"><input name=\"workHours\" type=\"text\" class=\"tf\" style=\"width: 30px;\" value=\"");
          // Hours and minutes are refilled from request attributes so a redisplay after a failed
          // save keeps what the user typed; a null attribute prints as "".
          out.print(escapeHtml(request.getAttribute("workHours")));
          out.write("\"> ");
          out.print(bnd.getString("sdp.requests.requestcost.addnewhour"));
          out.write("&nbsp;&nbsp;\n\t\t\t    \t\t\t<input name=\"workMinutes\" type=\"text\" class=\"tf\" style=\"width:30px\" value=\"");
          out.print(escapeHtml(request.getAttribute("workMinutes")));
          out.write("\"> ");
          out.print(bnd.getString("sdp.requests.requestcost.addnewmin"));
          out.write("&nbsp;</td>\n                          </tr>\n                        </table></td>\n                    </tr>\n                    \n\t\t<tr align=\"left\" valign=\"middle\" class=\"rowodd\"> \n                      <td class=\"txtblack\" style=\"padding-left: 4px;\" nowrap=\"nowrap\">");
          out.print(bnd.getString("sdp.requests.requestcost.addnewtechcost"));
          // Unlike hours and minutes, the cost field always starts empty, even when the page is
          // shown again.
          out.write(": </td>\n\n                      <td align=\"left\"> \n                        <input name=\"cost\" type=\"text\" class=\"tf\" style=\"width:200px\" value=\"\" ></td>\n                    </tr>\n                    <tr align=\"left\" class=\"rowodd\"> \n                      <td colspan=\"2\" align=\"left\" valign=\"top\" class=\"txtsmall\" style=\"font-size: 12px; padding-left: 4px;\">(");
          out.print(bnd.getString("sdp.requests.requestcost.addnewcraftpcostnotes"));
          out.write(")\n                      </td>\n                    </tr>\n                    <tr> \n                      <td class=\"txtblack\" style=\"padding-left: 4px;\" nowrap=\"nowrap\" colspan=\"2\">");
          out.print(bnd.getString("sdp.common.desc"));
          out.write("</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n                      <td class=\"txtblack\" style=\"padding-left: 4px; padding-right: 4px;\" colspan=\"2\"> <textarea name=\"description\" rows=\"5\" class=\"tf\">");
          // The description is taken from the request parameter and escaped because it sits inside
          // the textarea body.
          out.print(escapeHtml(description));
          out.write("</textarea></td>\n                    </tr>\n                    <tr> \n                      <td style=\"padding-top: 5px;\" colspan=\"2\" width=\"100%\">\n\t\t\t\t\t  <table class=\"formbtnsblock\" cellspacing=\"0\" width=\"100%\">\n\t\t\t\t\t  <tr>\n\t\t\t\t\t   <td height=\"28\" align=\"center\">\n\t\t\t<input type=\"submit\" name=\"Submit3\" value=\"");
          out.print(bnd.getString("sdp.common.save"));
          out.write("\" class=\"btnsubmit\" title=\"");
          out.print(bnd.getString("sdp.common.save"));
          // Save and cancel are both plain submit buttons; the action tells them apart by the name
          // of the button that was pressed.
          out.write("\"> \n                        &nbsp;&nbsp; <input type=\"submit\" name=\"cancelCPWorkLog\" value='");
          out.print(bnd.getString("sdp.common.cancel"));
          out.write("' class=\"btnsubmit\">&nbsp;&nbsp;</td>\n\t\t\t\t\t  </tr>\n\t\t\t\t\t  </table>\n\t\t\t\t\t  </td>\n                     \n                    </tr>\n\t");
          // Any value other than EVAL_BODY_AGAIN ends the loop after one pass over the form body.
          int evalDoAfterBody = _jspx_th_html_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      // The closing form markup is written here; SKIP_PAGE stops the page without returning the
      // handler to its pool.
      if (_jspx_th_html_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_html_form_action.reuse(_jspx_th_html_form_0);
      out.write("\n              \n</table>\n\t\t</td></tr>\n              \n</table>\n</body>\n</html>\t\n");
    } catch (Throwable t) {
      // SkipPageException is a normal early stop, so it is silently dropped; any other error
      // discards buffered output before the page context handles it.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Clearing is only possible while nothing has been flushed; a zero-size buffer would mean
        // output went straight to the client.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // Null here means the failure happened before the page context existed, and the error is
        // then dropped.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after redirects, so the page context and
      // its writer go back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the empty, disabled craftPName field for users who are not craftpersons, using the
   * form tag as parent.
   */
  private boolean _jspx_meth_html_text_0(javax.servlet.jsp.tagext.JspTag _jspx_th_html_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  html:text
    org.apache.struts.taglib.html.TextTag _jspx_th_html_text_1 = (org.apache.struts.taglib.html.TextTag) _jspx_tagPool_html_text_styleClass_style_property_disabled.get(org.apache.struts.taglib.html.TextTag.class);
    _jspx_th_html_text_1.setPageContext(_jspx_page_context);
    _jspx_th_html_text_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_html_form_0);
    _jspx_th_html_text_1.setProperty("craftPName");
    _jspx_th_html_text_1.setDisabled(true);
    _jspx_th_html_text_1.setStyleClass("tf");
    _jspx_th_html_text_1.setStyle("width:80%");
    int _jspx_eval_html_text_1 = _jspx_th_html_text_1.doStartTag();
    // true tells the caller to stop rendering; the handler is not returned to its pool in that
    // case.
    if (_jspx_th_html_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_html_text_styleClass_style_property_disabled.reuse(_jspx_th_html_text_1);
    // false means rendering goes on and the handler is back in its pool for reuse.
    return false;
  }
}
