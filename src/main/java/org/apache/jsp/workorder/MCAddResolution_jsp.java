/*
 * Renders the mobile form for adding a resolution to a work order and choosing its new status. A
 * single request passes through four stages. First, a gate redirects requesters and users without
 * the ViewRequests permission. Then a header and breadcrumb trail are built from the servlet
 * path's file name, and an optional alert row is shown. Last, a Struts form posting to
 * WorkOrder.do is filled with the escaped work order id, any resolution text already supplied in
 * the "resolutionProps" request attribute, and a status list with the current status preselected.
 */
package org.apache.jsp.workorder;

import com.adventnet.facilities.mobileclient.workorder.util.WorkOrderMCUtil;
import com.adventnet.facilities.utils.FDServiceDeskUtil;
import com.adventnet.servicedesk.query.util.HdSelectQueryUtil;
import com.adventnet.servicedesk.server.utils.SDDataManager;
import com.adventnet.servicedesk.utils.SDAuthorizationUtil;
import com.adventnet.servicedesk.utils.SDResourceBundle;
import com.adventnet.servicedesk.utils.ServiceDeskUtil;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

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

public final class MCAddResolution_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  

  
  /**
   * Paths of the fragments this page depends on, returned as-is by getDependants; filled once in
   * the static block and never changed afterwards.
   */
  private static java.util.Vector _jspx_includes;

  static {
    _jspx_includes = new java.util.Vector(3);

    _jspx_includes.add("/jsp/MCIncludes.jspf");
    _jspx_includes.add("/jsp/MCHeader.jspf");
    _jspx_includes.add("/jsp/MCLinks.jspf");
  }

  public java.util.List getDependants() {
    return _jspx_includes;
  }

   
  /**
   * Pool of Struts form tag handlers. _jspInit creates it before any request is served,
   * _jspService borrows one handler per request and hands it back, and _jspDestroy releases the
   * pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction_005fmethod;

  public void _jspInit() {
    _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction_005fmethod = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction_005fmethod.release();
  }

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
      // Arguments are: no error page, a session is required, an 8192-character buffer, and
      // autoflush on. Because output is buffered, the later sendRedirect calls still work after
      // the head markup has been written, and the catch block can clear partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Written before the access checks, so a redirect below depends on this text still sitting
      // in the buffer rather than having been sent.
      out.write("\n\n\n\n\n\n\n\n<head>\n");

	//Condition added for valiadting the user is valid or not
	String agent= request.getHeader("user-agent");
	String contextPath = request.getContextPath();
	try{
		// A user whose type is "Requester" is sent to the invalid-user page. An exception here is
		// only printed, and processing continues to the permission check.
		String usertype = FDServiceDeskUtil.getInstance().getUserType();
		if(usertype!=null){
			if("Requester".equals(usertype)){
				response.sendRedirect(contextPath+"/jsp/MCInvalidUser.jsp");
				// The return still runs the finally block, so the page context is released even on
				// this early exit.
				return;
			}
		}
	}catch (Exception e) {
		e.printStackTrace();
	}
		
	SDAuthorizationUtil sdpAuthUtil = ServiceDeskUtil.getSDAuthorizationUtil();
	try {
		String servletpath1 =request.getServletPath();
		// For example, the servlet path "/jsp/MCAddResolution.jsp" has its last '/' at index 4, so
		// substring(5) gives "MCAddResolution.jsp".
		String filename1 = servletpath1.substring(servletpath1.lastIndexOf("/") + 1);
		if (!"MCLogin.jsp".equals(filename1)) {
	    	String fromMCIncludes = request.getParameter("fromMCIncludes");
			// A user without ViewRequests is redirected unless this is already the auth-error page
			// reached with fromMCIncludes set. That exception stops the error page from
			// redirecting to itself in a loop.
			if (!sdpAuthUtil.isUserPermitted(request, "ViewRequests") && !("MCAuthError.jsp".equals(filename1) && fromMCIncludes != null)) {
				response.sendRedirect(contextPath + "/jsp/MCAuthError.jsp?fromMCIncludes=true");
				return;
			}
		}
	} catch (Exception e) {
		// Any failure during the permission check is treated as a denial and sends the user to the
		// same auth-error page.
		e.printStackTrace();
		response.sendRedirect(contextPath + "/jsp/MCAuthError.jsp?fromMCIncludes=true");
		return;
	}

	// Per-request bundle that supplies every label below, localised from the request.
	SDResourceBundle bnd = new SDResourceBundle(request);

	// iPhone user agents get a fixed-width viewport meta tag and the iPhone stylesheet. Every
	// other agent, including a missing header, gets the other stylesheet.
	if (agent != null && agent.toLowerCase().indexOf("iphone") > 0) {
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

      out.write("\n<body>\n<table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t");

	// These parameters are read here and used later: woID fills the hidden fields and the status
	// lookup, while isEmpty and isStatusChanged choose the alert row.
	String woID = request.getParameter("woID");
	String isEmptyStr = request.getParameter("isEmpty");
	String isStatusChangedStr = request.getParameter("isStatusChanged");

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

	String conPath = request.getContextPath();
	String servletPath = request.getServletPath();
	// Same file-name derivation as above. It drives both the request id lookup and the breadcrumb
	// text.
	String fileName = servletPath.substring(servletPath.lastIndexOf("/") + 1);
	// The request attribute is the default id. Only the listed other pages override it from a
	// parameter, so on this page the id comes from the WORKORDERID attribute, or becomes "" when
	// that is absent.
	String requestId = (String)request.getAttribute("WORKORDERID");
	if("MCWoMore.jsp".equals(fileName)){
		requestId = request.getParameter("woID");
	} else if("MCAddWorkLog.jsp".equals(fileName)){
		requestId = request.getParameter("workOrderID");
	} else if("MCCpViewWorkLog.jsp".equals(fileName) || "MCSearchCraftperson.jsp".equals(fileName)){
		requestId = request.getParameter("woID");
	}else if("MCAddBillingCP.jsp".equals(fileName)){
        requestId = request.getParameter("workOrderID");
    }
	// Normalised to "" so that building the breadcrumb link never prints the word "null".
	if(requestId == null){
		requestId="";
	}

      out.write("\n\t<td height=\"20\" valign=\"middle\" class=\"topNav\">\n\t\t<a class=\"lnkblue\" href=\"");
      out.print(conPath);
      out.write("/jsp/MCDashboard.jsp\">");
      out.print(bnd.getString("sdp.header.home"));
      out.write("</a>\n\t\t");
// The breadcrumb always starts with Home. Dashboard and list pages add a plain label, and the
// other pages may add up to three parts: a Requests link, a link back to the request or the
// craftperson log, and a final label for the page.
if(fileName != null){
			if("MCDashBoardDetails.jsp".equals(fileName)){
				
      out.write("\n\t\t\t \t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.common.dashboard"));
      out.write("\n\t\t\t");

			}else if("MCWorkOrderListView.jsp".equals(fileName)){
				
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.header.requests"));
      out.write("\n\t\t\t");

			}else{
				// On request-related pages the Requests crumb is a link back to the list view
				// instead of plain text.
				if("MCWorkOrder.jsp".equals(fileName) || "MCAssignTech.jsp".equals(fileName) || "MCViewWorkOrder.jsp".equals(fileName) || "MCWoDetails.jsp".equals(fileName) || "MCWoMore.jsp".equals(fileName) || "MCDeleteReq.jsp".equals(fileName) || "MCCloseReq.jsp".equals(fileName) || "MCViewResolution.jsp".equals(fileName) || "MCAddResolution.jsp".equals(fileName) || "MCViewWorkLog.jsp".equals(fileName) || "MCAddWorkLog.jsp".equals(fileName) || "MCCpViewWorkLog.jsp".equals(fileName) || "MCAddBillingCP.jsp".equals(fileName) || "MCSearchUser.jsp".equals(fileName)){ 
				
      out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href=\"");
      out.print(conPath);
      out.write("/WOListView.do\">");
      out.print(bnd.getString("sdp.header.requests"));
      out.write("</a>\n\t\t\t");

				}
				// For this page the trail becomes Home > Requests > "Req Id : <id>" linking to the
				// view mode of that work order > the add-resolution title.
				if("MCWoDetails.jsp".equals(fileName) || "MCWoMore.jsp".equals(fileName) || "MCDeleteReq.jsp".equals(fileName) || "MCCloseReq.jsp".equals(fileName) || "MCViewResolution.jsp".equals(fileName) || "MCAddResolution.jsp".equals(fileName) || "MCViewWorkLog.jsp".equals(fileName) || "MCCpViewWorkLog.jsp".equals(fileName) || "MCAddBillingCP.jsp".equals(fileName) || "MCAddWorkLog.jsp".equals(fileName)){
					String reqLink = conPath+"/WorkOrder.do?woID="+requestId+"&mode=viewWO";
				
      out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
      out.print(reqLink);
      out.write("'>Req Id : ");
      out.print(requestId);
      out.write("</a>\n\t\t\t");

				}
				// The craftperson search page links back to the craftperson charges for the same
				// work order instead of to the request.
				if("MCSearchCraftperson.jsp".equals(fileName)){
					String reqLink = conPath+"/CraftPersonCharges.do?workOrderID="+requestId;
				
      out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
      out.print(reqLink);
      out.write('\'');
      out.write('>');
      out.print(bnd.getString("fd.craftperson.worklog"));
      out.write("</a>\n\t\t\t");

				}
			

				// Exactly one final label is chosen per page name. A name matched by none of these
				// branches ends the trail without a page label.
				if("MCWorkOrder.jsp".equals(fileName)){
				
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

				}else if("MCWoDetails.jsp".equals(fileName)){
				
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.header2"));
      out.write("\n\t\t\t");

				}else if("MCWoMore.jsp".equals(fileName)){
				
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.header2"));
      out.write("\n\t\t\t");

				}else if("MCDeleteReq.jsp".equals(fileName)){
				
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.deletetitle"));
      out.write("\n\t\t\t");

				}else if("MCCloseReq.jsp".equals(fileName)){
				
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.closerequest"));
      out.write("\n\t\t\t");

				} else if ("MCViewResolution.jsp".equals(fileName)){
                    
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewresolution.title"));
      out.write("\n                        ");

                } else if("MCAddBillingCP.jsp".equals(fileName)){
                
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

				}else if("MCViewWorkLog.jsp".equals(fileName)){
				
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewworklog.title"));
      out.write("\n\t\t\t");

				}else if("MCAddWorkLog.jsp".equals(fileName)){ 
				
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.addworklog.title"));
      out.write("\n                        ");

                }else if("MCSearchCraftperson.jsp".equals(fileName)){
				
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("fd.search.craftperson"));
      out.write("\n\t\t\t");

				}else if("MCSearchUser.jsp".equals(fileName)){
				
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.searchrequester.title"));
      out.write("\n\t\t\t");

				}
			}
		}

      out.write("\n\t</td>\n</tr>\n<tr><td><img src=\"images/spacer.gif\" border=\"0\" width=\"1\" height=\"3\"/></td></tr>\n");
      out.write('\n');
      out.write('	');
// The empty-resolution alert takes precedence. The status-change message is shown only when
// isEmpty is not "true" and isStatusChanged is exactly "false". Any other values show no alert.
if(isEmptyStr != null && "true".equals(isEmptyStr)){
      out.write("\n\t<tr>\n\t\t<td height=\"30\" align=\"center\" valign=\"bottom\">\n\t\t\t<table class=\"alertmsg\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td><img src=\"images/alerticon.gif\" border=\"0\" /></td>\n\t\t\t\t\t<td>");
      out.print(bnd.getString("sdp.requests.resolution.emptyResolution"));
      out.write("</td>\n\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t");
}else if(isStatusChangedStr != null && "false".equals(isStatusChangedStr)){
      out.write("\n\t<tr>\n\t\t<td height=\"30\" align=\"center\" valign=\"bottom\">\n\t\t\t<table class=\"alertmsg\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td><img src=\"images/alerticon.gif\" border=\"0\" /></td>\n\t\t\t\t\t<td>");
      out.print(session.getAttribute("message") );
      out.write("</td>\n\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t");
}
      out.write("\n\t<tr>\n\t\t<td width=\"100%\">\n\t\t\t");
      // The handler is taken from the pool and set up with no parent tag, so this form is top
      // level and posts to WorkOrder.do.
      org.apache.struts.taglib.html.FormTag _jspx_th_html_005fform_005f0 = (org.apache.struts.taglib.html.FormTag) _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction_005fmethod.get(org.apache.struts.taglib.html.FormTag.class);
      _jspx_th_html_005fform_005f0.setPageContext(_jspx_page_context);
      _jspx_th_html_005fform_005f0.setParent(null);
      _jspx_th_html_005fform_005f0.setAction("WorkOrder.do");
      _jspx_th_html_005fform_005f0.setMethod("post");
      int _jspx_eval_html_005fform_005f0 = _jspx_th_html_005fform_005f0.doStartTag();
      // The body is written once, and again only while doAfterBody asks for EVAL_BODY_AGAIN.
      if (_jspx_eval_html_005fform_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("\n\t\t\t");

				// Prefills the text area when a resolution is supplied under the RESOLUTION key. A
				// missing table or key leaves the field empty.
				Hashtable ht = (Hashtable)request.getAttribute("resolutionProps");
				System.out.println("ht = "+ ht);
				String resolution ="";
				if (ht!=null){
					Object obj=ht.get("RESOLUTION");
					if(obj!=null)
						resolution=obj.toString();
				}
			
          // The same escaped id is sent under both woID and workOrderID, so the receiving action
          // can read it under either name.
          out.write("\n\t\t\t<input type=\"hidden\" name=\"woID\" value='");
          out.print(escapeHtml(woID));
          out.write("'/>\n\t\t\t<input type=\"hidden\" name=\"workOrderID\" value='");
          out.print(escapeHtml(woID));
          out.write("'/>\n\t\t\t<table width=\"100%\" cellpadding=\"0\" cellspacing=\"0\" >\n\t\t\t\t<tr>\n\t\t\t\t\t<td height=\"26\" valign=\"bottom\" style=\"line-height:26px;padding:0px 4px;\" class=\"txtblack\">");
          out.print(bnd.getString("sdp.inventory.wsDetailView.hw.monitorResolution"));
          out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td style=\"padding:0px 4px;\"><textarea name=\"resolution\" style=\"width:100%\" class=\"tf\" rows=\"5\">");
          out.print(escapeHtml(resolution));
          out.write("</textarea></td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td height=\"26\" style=\"line-height:26px;padding:0px 4px;\" class=\"txtblack\">");
          out.print(bnd.getString("sdp.admin.rule.ruleaction.status"));
          // The "-1" option is the placeholder entry, placed before the real statuses.
          out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td style=\"padding:0px 4px 7px 4px\">\n\t\t\t\t\t\t<select class=\"tf\" name=\"woStatus\">\n\t\t\t\t\t\t\t<option value=\"-1\">");
          out.print(bnd.getString("sdp.requests.selectstatus.title"));
          out.write("</option>\n\t\t\t\t\t\t\t");

									// Every status from the map becomes an option whose value is
									// the map key and whose text is the map value. Options appear
									// in the map's iteration order, not in a sorted order.
									HashMap statusMap = HdSelectQueryUtil.getStatusByType(null);
									String statusId = 	WorkOrderMCUtil.getInstance().getWorkOrderStatus(woID);
									Set kset = statusMap.keySet();
									Iterator it = kset.iterator();
									String selectedStr = "";
									while(it.hasNext()){
										Object key = it.next();
										// The key is compared as a string. For example, if
										// statusId is "2" and the keys are 1, 2 and 3, only option
										// 2 is written with "selected", so the form opens showing
										// the work order's current status.
										if(statusId.equals(key.toString())){
											selectedStr = "selected";
										}else{
											selectedStr = "";
										}
								
          out.write("\n\t\t\t\t\t\t\t\t<option value=\"");
          out.print(key);
          out.write("\" ");
          out.print(selectedStr);
          out.write('>');
          out.print(statusMap.get(key));
          out.write("</option>\n\t\t\t\t\t\t\t");

									}
								
          // Both buttons submit the same form. Only the pressed button's name, addResolution or
          // cancelResolution, is sent with the fields, which is how the action tells save from
          // cancel.
          out.write("\n\t\t\t\t\t</select>\n\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=\"100%\">\n\t\t\t\t\t\t<table width=\"100%\" cellspacing=\"0\" class=\"formbtnsblock\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td height=\"28\" align=\"center\">\n\t\t\t\t\t\t\t\t\t<input type=\"submit\" name=\"addResolution\" class=\"btnsubmit\" value='");
          out.print(bnd.getString("sdp.common.save"));
          out.write("'>&nbsp;\n\t\t\t\t\t\t\t\t\t<input type=\"submit\" name=\"cancelResolution\" class=\"btnsubmit\" value='");
          out.print(bnd.getString("sdp.common.cancel"));
          out.write("'>&nbsp;\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t\t");
          int evalDoAfterBody = _jspx_th_html_005fform_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      // If the tag asks to skip the rest of the page, the method returns before the handler is
      // reused; the finally block still releases the page context.
      if (_jspx_th_html_005fform_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // The handler goes back to the pool only after doEndTag has finished with it.
      _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction_005fmethod.reuse(_jspx_th_html_005fform_005f0);
      out.write("\n\t\t</td>\n\t</tr>\n\n</table>\n</body>\n</html>\n\n");
    } catch (Throwable t) {
      // A SkipPageException ends the page silently. Any other error discards buffered partial
      // output and is passed to the page context's exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early redirects, so each page context obtained is
      // released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  // Escapes a value for use inside HTML text or a quoted attribute; null passes through unchanged.
  private static String escapeHtml(String value) {
    // A null value returns null, so callers print "null" instead of an empty value.
    if (value == null) return null;
    // Sized to the input length. Escaped output only grows, and the builder expands as needed.
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // Quotes are escaped as well as angle brackets, because values are placed inside
      // single-quoted attributes. For example, "a'<b" becomes "a&#39;&lt;b".
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        // All other characters, including non-ASCII text, are copied unchanged.
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
