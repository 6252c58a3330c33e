/*
 * Renders the mobile client's confirmation page for deleting a request. Each call first sends
 * requesters to an invalid-user page and, except on the login page, redirects users lacking the
 * "ViewRequests" permission to an auth-error page. It then writes a head with a device-specific
 * stylesheet, a header bar with home and logout links, and a breadcrumb chosen by the servlet's
 * file name. Last comes a Struts form posting to /WorkOrder.do with the work order id and
 * confirm/cancel buttons. The form tag handler is borrowed from a pool that _jspInit creates and
 * _jspDestroy releases, and the page context obtained at the start is always released in the
 * finally block.
 */
package org.apache.jsp.workorder;

import com.adventnet.facilities.utils.FDServiceDeskUtil;
import com.adventnet.servicedesk.server.utils.SDDataManager;
import com.adventnet.servicedesk.utils.SDAuthorizationUtil;
import com.adventnet.servicedesk.utils.SDResourceBundle;
import com.adventnet.servicedesk.utils.ServiceDeskUtil;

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

public final class MCDeleteReq_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Paths of the included fragments, filled once in the static block and shared by every instance;
   * getDependants hands out this same list.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    _jspx_dependants = new java.util.Vector(3);
    _jspx_dependants.add("/jsp/MCIncludes.jspf");
    _jspx_dependants.add("/jsp/MCHeader.jspf");
    _jspx_dependants.add("/jsp/MCLinks.jspf");
  }

  /**
   * Pool of Struts form tag handlers for forms that set action and method; each request borrows
   * one handler and hands it back with reuse.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction_005fmethod;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Replaces the five HTML-significant characters with entities so a value can go into element
   * text or a single- or double-quoted attribute, e.g. a<b & "c" becomes a&lt;b &amp;
   * &quot;c&quot;; null input returns null.
   */
  private static String escapeHtml(String s) {
    if (s == null) {
      return null;
    }
    // Capacity starts at the input length; the buffer grows as five-character or longer entities
    // replace single characters.
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Must run before any request, since _jspService takes handlers from this pool without a null
   * check.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction_005fmethod = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Returns all pooled handlers; no request may use the pool after this.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction_005fmethod.release();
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
      // Set before the page context is created so the writer it returns encodes UTF-8.
      response.setContentType("text/html; charset=UTF-8");
      // Arguments ask for a session, an 8192-character buffer and autoflush; the buffer keeps the
      // small head markup written below uncommitted, so the later sendRedirect calls can still
      // take effect.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n\n\n\n\n<head>\n");


	// May be null when the client sends no User-Agent header; the stylesheet choice below checks
	// for that.
	String agent	= request.getHeader("user-agent");
	String contextPath = request.getContextPath();

	// requesters are not allowed on the mobile client
	try {
		// A failure to read the user type is only printed, and the request goes on to the
		// permission check.
		String userType = FDServiceDeskUtil.getInstance().getUserType();
		if(userType != null && "Requester".equals(userType)){
			response.sendRedirect(contextPath+"/jsp/MCInvalidUser.jsp");
			// Returning stops all further output; the finally block still releases the page
			// context.
			return;
		}
	}catch(Exception e){
		e.printStackTrace();
	}
	SDAuthorizationUtil sdpAuthUtil=ServiceDeskUtil.getSDAuthorizationUtil();			
	try{				
		// The last path segment decides the exemptions, e.g. "/jsp/MCDeleteReq.jsp" gives
		// "MCDeleteReq.jsp"; with no slash, lastIndexOf gives -1 and the whole path is kept.
		String servletPath = request.getServletPath();
		String fileName = servletPath.substring(servletPath.lastIndexOf("/")+1);
		if(!"MCLogin.jsp".equals(fileName)){
			String fromMCIncludes = request.getParameter("fromMCIncludes");
			// The auth-error page is exempt only when fromMCIncludes is present, which the
			// redirect below always adds, so the error page cannot keep redirecting to itself.
			if(!sdpAuthUtil.isUserPermitted(request,"ViewRequests") && !("MCAuthError.jsp".equals(fileName) && fromMCIncludes != null)){
				response.sendRedirect(contextPath+"/jsp/MCAuthError.jsp?fromMCIncludes=true");
				return;
			} 
		}
	}catch(Exception e){
		e.printStackTrace();
		response.sendRedirect(contextPath+"/jsp/MCAuthError.jsp?fromMCIncludes=true");
		return;
	}

 // Supplies every localized label written below.
 SDResourceBundle bnd = new SDResourceBundle(request);

 // User agents containing "iphone" get a fixed 320-pixel viewport and the iPhone stylesheet; all
 // others, including a missing agent, get the style_bb sheet.
 if(agent!=null && agent.toLowerCase().indexOf("iphone")>0){ 
      out.write("\n\t<meta name=\"viewport\" content=\"width=320,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">\n\t<link href=\"");
      out.print(contextPath);
      out.write("/style/style_iphone.css\" rel=\"stylesheet\" type=\"text/css\" />\n");
 }else{ 
      out.write("\n\t<link href=\"");
      out.print(contextPath);
      out.write("/style/style_bb.css\" rel=\"stylesheet\" type=\"text/css\" />\n");
 } 
      out.write("\n<title>");
      out.print( SDDataManager.getInstance().getProductName(request));
      out.write("</title>\n</head>\n\t\n");
      out.write("\n<body>\n<table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t\t\t");
      out.write("<tr>\n\t\t<td class=\"topHeaderBG\" width=\"100%\">\n\t\t\t<table width=\"100%\" cellspacing=\"0\" cellpadding=\"0\" border=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td valign=\"bottom\" widtk=\"80%\" style=\"padding-bottom:2px;\"><img src=\"");
      out.print(contextPath);
      out.write("/images/me-header-logo.gif\" border=\"0\" width=\"109\" height=\"42\" /></td>\n\t\t\t\t\t<td width=\"30%\"></td>\n\t\t\t\t\t<td align=\"right\" widtk=\"20%\" valign=\"middle\">\n\t\t\t\t\t<div style=\"float:right; text-align:right;\">\n\t\t\t\t\t<table width=\"100\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  \t\t\t\t\t<tr>\n\t\t\t\t\t<td><a href=\"");
      out.print(contextPath);
      out.write("/jsp/MCDashboard.jsp\"><img src=\"");
      out.print(contextPath);
      out.write("/images/homeicon.gif\" width=\"18\" height=\"16\" border=\"0\" align=\"absbottom\" /></a></td>\n\t\t\t\t\t<td width=\"10\" align=\"center\" style=\"padding-top:2px;\" class=\"homeseparator\">|</td>\n\t\t\t\t\t<td align=\"left\" style=\"padding-top:2px;\"><a class=\"logout\" href=\"");
      out.print(contextPath);
      out.write("/jsp/MCLogOut.jsp\">");
      out.print(bnd.getString("sdp.header.logout") );
      out.write("</a></td>\n\t\t\t\t\t</tr></table>\n\t\t\t\t\t</div>\n\t\t\t\t\t</td>\n\t\t\t\t\t\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n</tr>\n");
      out.write("\n\t<tr>\n\t\t");

			// Set as a request attribute by whatever forwarded here; it becomes the hidden
			// workOrderID field of the form.
			String woID = (String)request.getAttribute("WORKORDERID");
		
      out.write("\n\t\t\t");
      out.write("<tr>\n\t");
	// The breadcrumb block recomputes the context path and file name on its own instead of reusing
	// the values from the permission check.
	String conPath 		= request.getContextPath();
	String servletPath	= request.getServletPath();
	String fileName		= servletPath.substring(servletPath.lastIndexOf("/")+1);
	// some pages pass the request id as a parameter instead of an attribute
	String requestId	= (String)request.getAttribute("WORKORDERID");
	if("MCWoMore.jsp".equals(fileName)){			
			requestId	= request.getParameter("woID");
	}else if("MCAddWorkLog.jsp".equals(fileName)){
		 requestId=request.getParameter("workOrderID");
	} 
    else if("MCCpViewWorkLog.jsp".equals(fileName) || "MCSearchCraftperson.jsp".equals(fileName)) {
		requestId=request.getParameter("woID");
	}
    else if("MCAddBillingCP.jsp".equals(fileName)) {
		requestId=request.getParameter("workOrderID");
	}
	// An empty id keeps the links below from containing the text "null".
	if(requestId==null){
		requestId="";
	}
      out.write("\n\t<td height=\"20\" valign=\"middle\" class=\"topNav\">\n\t\t<a class=\"lnkblue\" href=\"");
      out.print(conPath);
      out.write("/jsp/MCDashboard.jsp\">");
      out.print(bnd.getString("sdp.header.home") );
      out.write("</a>\n\t\t");
 // The breadcrumb is built from three independent tests on the file name: a Requests section link,
 // a link back to the request, and a page title. For MCDeleteReq.jsp all three apply, giving Home
 // > Requests > Req Id : n > delete title.
 if(fileName != null){ 
			if("MCDashBoardDetails.jsp".equals(fileName)){ 
			
      out.write("\n\t\t\t \t&nbsp;>&nbsp;");
      out.print( bnd.getString("sdp.common.dashboard") );
      out.write("\n\t\t\t");
}else if("MCWorkOrderListView.jsp".equals(fileName)){ 
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print( bnd.getString("sdp.header.requests") );
      out.write("\n\t\t\t");
} else if("MCWorkOrder.jsp".equals(fileName) || "MCAssignTech.jsp".equals(fileName) ||
						"MCViewWorkOrder.jsp".equals(fileName) || "MCWoDetails.jsp".equals(fileName) ||
						"MCWoMore.jsp".equals(fileName) || "MCDeleteReq.jsp".equals(fileName) || "MCCloseReq.jsp".equals(fileName) ||
						"MCViewResolution.jsp".equals(fileName) || "MCAddResolution.jsp".equals(fileName) ||
						"MCViewWorkLog.jsp".equals(fileName) || "MCAddWorkLog.jsp".equals(fileName) || 
						"MCCpViewWorkLog.jsp".equals(fileName) || "MCAddBillingCP.jsp".equals(fileName) ||
						"MCSearchUser.jsp".equals(fileName) ){ 
						
      // Pages that work on a request link back to the request list.
      out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href=\"");
      out.print(conPath);
      out.write("/WOListView.do\">");
      out.print( bnd.getString("sdp.header.requests") );
      out.write("</a>\n\t\t\t");
}
						if("MCWoDetails.jsp".equals(fileName) || "MCWoMore.jsp".equals(fileName) || "MCDeleteReq.jsp".equals(fileName) ||
                        "MCCloseReq.jsp".equals(fileName) || "MCViewResolution.jsp".equals(fileName) || "MCAddResolution.jsp".equals(fileName) ||
						"MCViewWorkLog.jsp".equals(fileName) || 
                        "MCCpViewWorkLog.jsp".equals(fileName) || "MCAddBillingCP.jsp".equals(fileName) ||
						"MCAddWorkLog.jsp".equals(fileName)){ 
						// With context "/app" and id "42" this is
						// "/app/WorkOrder.do?woID=42&mode=viewWO"; escaping turns & into &amp;,
						// which the browser decodes back inside the single-quoted attribute.
						String reqLink = conPath+"/WorkOrder.do?woID="+requestId+"&mode=viewWO";
						
      out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
      out.print(escapeHtml(reqLink));
      out.write("'>Req Id : ");
      out.print(escapeHtml(requestId));
      out.write("</a>\n\t\t\t");
}
            if("MCSearchCraftperson.jsp".equals(fileName)){ 
						// The craftsperson search page links back to the charges page of the same
						// work order instead of to the request view.
						String reqLink = conPath+"/CraftPersonCharges.do?workOrderID="+requestId;
						
      out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
      out.print(escapeHtml(reqLink));
      // Closes the single-quoted href attribute and the anchor's start tag.
      out.write('\'');
      out.write('>');
      out.print(bnd.getString("fd.craftperson.worklog") );
      out.write("</a>\n\t\t\t");
} 
			// At most one branch of this chain matches, supplying the final, unlinked breadcrumb
			// title.
			if("MCWorkOrder.jsp".equals(fileName)){ 
			
      out.write("\n\t\t\t \t&nbsp;>&nbsp;");
      out.print( bnd.getString("sdp.requests.viewrequest.addnew"));
      out.write("\n\t\t\t");
}else if("MCAssignTech.jsp".equals(fileName)){ 
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print( bnd.getString("sdp.requests.viewrequest.assigntitle") );
      out.write("\n\t\t\t");
}else if("MCViewWorkOrder.jsp".equals(fileName)){ 
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print( bnd.getString("sdp.requests.viewrequest.header2") );
      out.write("\n\t\t\t");
} else if("MCWoDetails.jsp".equals(fileName)){ 
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print( bnd.getString("sdp.requests.viewrequest.header2") );
      out.write("\n\t\t\t");
} else if("MCWoMore.jsp".equals(fileName)){
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print( bnd.getString("sdp.requests.viewrequest.header2") );
      out.write("\n\t\t\t");
} else if("MCDeleteReq.jsp".equals(fileName)){ 
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print( bnd.getString("sdp.requests.viewrequest.deletetitle"));
      out.write("\n\t\t\t");
} else if("MCCloseReq.jsp".equals(fileName)){ 
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print( bnd.getString("sdp.requests.viewrequest.closerequest") );
      out.write("\n\t\t\t");
}else if("MCViewResolution.jsp".equals(fileName)){ 
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print( bnd.getString("sdp.requests.viewresolution.title"));
      out.write("\n                        ");
}else if("MCAddBillingCP.jsp".equals(fileName)){ 
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print( bnd.getString("fd.addcraftperson.worklog"));
      out.write("\n                        ");
}else if("MCCpViewWorkLog.jsp".equals(fileName)){ 
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print( bnd.getString("fd.viewcraftperson.worklog"));
      out.write("   \n\t\t\t");
}else if("MCAddResolution.jsp".equals(fileName)){ 
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print( bnd.getString("sdp.requests.addresolution.title") );
      out.write("\n\t\t\t");
}else if("MCViewWorkLog.jsp".equals(fileName)){ 
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print( bnd.getString("sdp.requests.viewworklog.title") );
      out.write("\n\t\t\t");
}else if("MCAddWorkLog.jsp".equals(fileName)){ 
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print( bnd.getString("sdp.requests.addworklog.title"));
      out.write("\n                        ");
}else if("MCSearchCraftperson.jsp".equals(fileName)){ 
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print( bnd.getString("fd.search.craftperson"));
      out.write("\n\t\t\t");
}else if("MCSearchUser.jsp".equals(fileName)){ 
			
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print( bnd.getString("sdp.requests.searchrequester.title"));
      out.write("\n\t\t\t");
}} 
      // Closes the navigation cell and adds a 3-pixel spacer row before the page body.
      out.write("\n\t</td>\n</tr>\n<tr><td><img src=\"images/spacer.gif\" border=\"0\" width=\"1\" height=\"3\"/></td></tr>\n");
      out.write("\n\t</tr>\n\t<tr>\n\t\t<td>\n\t\t\t");
      //  html:form
      org.apache.struts.taglib.html.FormTag _jspx_th_html_form_0 = (org.apache.struts.taglib.html.FormTag) _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction_005fmethod.get(org.apache.struts.taglib.html.FormTag.class);
      _jspx_th_html_form_0.setPageContext(_jspx_page_context);
      _jspx_th_html_form_0.setParent(null);
      // The Struts form tag turns this action into the form's URL, and the confirm or cancel
      // choice is posted to it.
      _jspx_th_html_form_0.setAction("/WorkOrder.do");
      _jspx_th_html_form_0.setMethod("post");
      // On SKIP_BODY the hidden field and buttons are not written at all.
      int _jspx_eval_html_form_0 = _jspx_th_html_form_0.doStartTag();
      if (_jspx_eval_html_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          // Escaped because the value sits inside a single-quoted attribute.
          out.write("\n\t\t\t<input type=\"hidden\" name=\"workOrderID\" value='");
          out.print(escapeHtml(woID));
          out.write("'/>\n\t\t\t<table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td height=\"100\" style=\"line-height:100px;\" class=\"txtblack\" align=\"center\" valign=\"middle\">");
          out.print( bnd.getString("sdp.requests.viewrequest.deletejserror1") );
          // Both buttons submit the same form, but a browser only sends the name of the button
          // pressed, so the action can tell confirm (deleteReqYes) from cancel (deleteReqNo) by
          // which parameter is present.
          out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td align=\"center\">\n\t\t\t\t\t\t<input type=\"submit\" name=\"deleteReqYes\" class=\"btnsubmit\" value='");
          out.print( bnd.getString("sdp.home.ok") );
          out.write("'/>&nbsp;\n\t\t\t\t\t\t<input type=\"submit\" name=\"deleteReqNo\" class=\"btnsubmit\" value='");
          out.print( bnd.getString("sdp.common.cancel") );
          out.write("'/>&nbsp;\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t\t");
          // The body is written again only while the tag returns EVAL_BODY_AGAIN; any other value
          // ends the loop.
          int evalDoAfterBody = _jspx_th_html_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      // SKIP_PAGE ends the request here, before the handler is returned to the pool and before the
      // closing markup.
      if (_jspx_th_html_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // On a normal end the handler goes back to the pool for the next request.
      _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction_005fmethod.reuse(_jspx_th_html_form_0);
      out.write("\n\t\t</td>\n\t</tr>\n</table>\n</body>\n</html>\n\n");
    } catch (Throwable t) {
      // SkipPageException ends the page without error output; any other failure discards buffered
      // output, so no partial page is sent, and is handed to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after redirects, so each page context
      // obtained is released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
