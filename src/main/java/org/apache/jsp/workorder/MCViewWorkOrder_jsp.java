/*
 * Renders a compact mobile page showing the summary of one work order, with its ID, requester,
 * status, technician, due time, title and description. Each request runs the same sequence. It
 * redirects users of type "Requester" and users without "ViewRequests" permission before any body
 * markup is written. It then picks a stylesheet from the user-agent header and writes a header bar
 * and a breadcrumb chosen by the servlet path's last segment. Next it reads the "WOTRIMMEDDETAILS"
 * map from the request and writes its fields. It ends with a Struts form posting to /WorkOrder.do
 * whose buttons depend on the user's delete and modify permissions. The form tag handler comes
 * from a pool that lives as long as the servlet instance.
 */
package org.apache.jsp.workorder;

import com.adventnet.facilities.utils.FDServiceDeskUtil;
import com.adventnet.servicedesk.server.utils.SDDataManager;
import com.adventnet.servicedesk.utils.SDAuthorizationUtil;
import com.adventnet.servicedesk.utils.SDResourceBundle;
import com.adventnet.servicedesk.utils.ServiceDeskUtil;

import java.io.IOException;
import java.util.HashMap;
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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts.taglib.html.FormTag;

/**
 * One servlet instance serves all requests, so the only per-instance state is the tag handler
 * pool. Everything else is local to each _jspService call.
 */
public final class MCViewWorkOrder_jsp extends HttpJspBase implements JspSourceDependent {


    /**
     * Paths of the included fragments, returned through getDependants so the JSP container can
     * tell which other sources this page was built from.
     */
    private static Vector dependants;

    static {
        dependants = new Vector(3);
        dependants.add("/jsp/MCIncludes.jspf");
        dependants.add("/jsp/MCHeader.jspf");
        dependants.add("/jsp/MCLinks.jspf");
    }

    /**
     * Created once in _jspInit and released in _jspDestroy. Each request borrows a FormTag from it
     * and hands the handler back with reuse after the tag finishes.
     */
    private TagHandlerPool formTagPool;

    public List getDependants() {
        return dependants;
    }

    /**
     * Replaces the five HTML-significant characters with entity references, so a value can go into
     * element text or into a single- or double-quoted attribute. For example, a<b & 'c' becomes
     * a&lt;b &amp; &#39;c&#39;. A null input returns null rather than an empty string.
     */
    private static String escapeHtml(String value) {
        if (value == null) {
            return null;
        }
        // Sized to the input length as a starting capacity. Each replaced character adds between
        // three and five characters, so the builder may still grow.
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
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

    public void _jspInit() {
        // Must run before any request, because _jspService calls formTagPool.get without a null
        // check.
        this.formTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    public void _jspDestroy() {
        this.formTagPool.release();
    }

    /**
     * Output is written directly to the JspWriter in page order. Every early return still reaches
     * the finally block, which releases the page context.
     */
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
            response.setContentType("text/html; charset=UTF-8");
            // The arguments give no error page URL, a session, an 8192-character buffer and
            // auto-flush. The buffer matters: the header text written before the redirects below
            // stays far below 8192 characters. The response is therefore not yet committed and
            // sendRedirect can still succeed.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                    null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("\n\n\n\n\n\n\n\n<head>\n");

/**
 * This JSP file is to view all details of a WorkOrder.
 */
	String agent = request.getHeader("user-agent");

	String contextPath = request.getContextPath();
	//redirect requesters to the invalid user page
	try {
		// A failure in this lookup is only printed and the page carries on. The permission check
		// below is what blocks access in that case.
		String userType = FDServiceDeskUtil.getInstance().getUserType();
		if (userType != null && "Requester".equals(userType)) {
			response.sendRedirect(contextPath+"/jsp/MCInvalidUser.jsp");
			return;
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

	SDAuthorizationUtil sdpAuthUtil = ServiceDeskUtil.getSDAuthorizationUtil();
	//Page Permission Check
    try {
	String tempServletPath = request.getServletPath();
	// Keeps the text after the last slash. For example, "/jsp/MCViewWorkOrder.jsp" yields
	// "MCViewWorkOrder.jsp", and a path with no slash is kept whole because lastIndexOf returns
	// -1.
	String fileName = tempServletPath.substring(tempServletPath.lastIndexOf("/") + 1);
        if (!"MCLogin.jsp".equals(fileName)) {
            String fromMCIncludes = request.getParameter("fromMCIncludes");
            // Redirects when the user lacks "ViewRequests". The one exemption is the auth-error
            // page itself when it was reached with the fromMCIncludes parameter, which stops that
            // page from redirecting to itself forever.
            if (!(sdpAuthUtil.isUserPermitted(request, "ViewRequests")) && !("MCAuthError.jsp".equals(fileName) && fromMCIncludes != null)) {
                response.sendRedirect(contextPath+"/jsp/MCAuthError.jsp?fromMCIncludes=true");
                return;
            }
        }
    } catch (Exception e) {
        e.printStackTrace();
        // Any exception while checking permission, such as a null servlet path, is treated as
        // denial and sends the user to the auth-error page.
        response.sendRedirect(contextPath+"/jsp/MCAuthError.jsp?fromMCIncludes=true");
        return;
    }

	//get values from Bundle
	SDResourceBundle bnd = new SDResourceBundle(request);

//if iphone/ipod touch is the browser -- set device specific stylesheets
if (agent != null && (agent.toLowerCase().indexOf("iphone") > 0)) {
	// The viewport is fixed at 320 pixels wide with zoom disabled. Only agents whose header
	// contains "iphone" in lowercase form get this stylesheet.
	out.write("\n\t<meta name=\"viewport\" content=\"width=320,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">\n\t<link href=\"");
        out.print(contextPath);
        out.write("/style/style_iphone.css\" rel=\"stylesheet\" type=\"text/css\" />\n");
	}
 else{
	// Every other user agent, including a request with no user-agent header, gets the default
	// stylesheet.
	out.write("\n\t<link href=\"");
        out.print(contextPath);
        out.write("/style/style_bb.css\" rel=\"stylesheet\" type=\"text/css\" />\n");
}
	//product name as the page title
	out.write("\n<title>");
        // The page title comes from the product name looked up for this request, not from the
        // resource bundle.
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
        // Labels are looked up in the request's resource bundle, so the header text follows the
        // request's locale.
        out.print(bnd.getString("sdp.header.logout"));
        out.write("</a></td>\n\t\t\t\t\t</tr></table>\n\t\t\t\t\t</div>\n\t\t\t\t\t</td>\n\t\t\t\t\t\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n</tr>\n");
        out.write('\n');
        out.write('\t');
        out.write("<tr>\n\t");

	String conPath = request.getContextPath();
	String servletPath = request.getServletPath();
	// Recomputed here because the earlier fileName was declared inside the permission-check try
	// block and is out of scope at this point.
	String fileName = servletPath.substring(servletPath.lastIndexOf("/") + 1);

	// Defaults to the request attribute, and a few pages override it with their own parameter
	// name, woID or workOrderID. For this page, MCViewWorkOrder.jsp, no branch matches and the
	// attribute value stays. A missing ID becomes an empty string so the breadcrumb links below
	// never contain the text null.
	String requestId = (String)request.getAttribute("WORKORDERID");
	if ("MCWoMore.jsp".equals(fileName)){
		requestId = request.getParameter("woID");
	}else if ("MCAddWorkLog.jsp".equals(fileName)){
		requestId = request.getParameter("workOrderID");
	}else if ("MCCpViewWorkLog.jsp".equals(fileName) || "MCSearchCraftperson.jsp".equals(fileName)){
		requestId = request.getParameter("woID");
	}else if ("MCAddBillingCP.jsp".equals(fileName)){
		requestId = request.getParameter("workOrderID");
	}
	if(requestId == null){
		requestId = "";
	}

	out.write("\n\t<td height=\"20\" valign=\"middle\" class=\"topNav\">\n\t\t<a class=\"lnkblue\" href=\"");
        out.print(conPath);
        out.write("/jsp/MCDashboard.jsp\">");
        out.print(bnd.getString("sdp.header.home"));
        out.write("</a>\n\t\t");

		// Three independent steps build the breadcrumb after "Home": an optional section link, an
		// optional link back to the request, and a final plain-text label for the current page.
		// For MCViewWorkOrder.jsp the result is Home > Requests (linked to /WOListView.do) > the
		// "viewrequest.header2" label.
		if(fileName != null){
			if("MCDashBoardDetails.jsp".equals(fileName)){
				out.write("\n\t\t\t \t&nbsp;>&nbsp;");
				out.print(bnd.getString("sdp.common.dashboard"));
				out.write("\n\t\t\t");
			}else if ("MCWorkOrderListView.jsp".equals(fileName)){
				out.write("\n\t\t\t\t&nbsp;>&nbsp;");
				out.print(bnd.getString("sdp.header.requests"));
				out.write("\n\t\t\t");
			}else if("MCWorkOrder.jsp".equals(fileName)||
				"MCAssignTech.jsp".equals(fileName)||
				"MCViewWorkOrder.jsp".equals(fileName)||
				"MCWoDetails.jsp".equals(fileName)||
				"MCWoMore.jsp".equals(fileName)||
					"MCDeleteReq.jsp".equals(fileName)||
				"MCCloseReq.jsp".equals(fileName)||
				"MCViewResolution.jsp".equals(fileName)||
				"MCAddResolution.jsp".equals(fileName)||
				"MCViewWorkLog.jsp".equals(fileName)||
                                "MCAddWorkLog.jsp".equals(fileName)||
				"MCCpViewWorkLog.jsp".equals(fileName)||
				"MCAddBillingCP.jsp".equals(fileName)||
				"MCSearchUser.jsp".equals(fileName)){
				out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href=\"");
        out.print(conPath);
        out.write("/WOListView.do\">");
        out.print(bnd.getString("sdp.header.requests"));
        out.write("</a>\n\t\t\t");
			}

			// Only pages nested under a single request get the "Req Id" link. The request-listing
			// and add pages are left out, since they show no single request.
			if("MCWoDetails.jsp".equals(fileName)||
				"MCWoMore.jsp".equals(fileName)||
					"MCDeleteReq.jsp".equals(fileName)||
				"MCCloseReq.jsp".equals(fileName)||
				"MCViewResolution.jsp".equals(fileName)||
				"MCAddResolution.jsp".equals(fileName)||
				"MCViewWorkLog.jsp".equals(fileName) ||
				"MCCpViewWorkLog.jsp".equals(fileName) ||
				"MCAddBillingCP.jsp".equals(fileName) ||
                                "MCAddWorkLog.jsp".equals(fileName)){
				// The ID comes unencoded from a request parameter or attribute, so the whole link
				// is HTML-escaped before going into the single-quoted href. For example, context
				// "/sd" and ID 42 give /sd/WorkOrder.do?woID=42&mode=viewWO. That is written as
				// ...woID=42&amp;mode=viewWO, which the browser decodes back to the plain URL.
				String reqLink = conPath+"/WorkOrder.do?woID="+requestId+"&mode=viewWO";
				out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
        out.print(escapeHtml(reqLink));
        out.write("'>Req Id : ");
        out.print(escapeHtml(requestId));
        out.write("</a>\n\t\t\t");
			}
			if("MCSearchCraftperson.jsp".equals(fileName)){
				// Points back to the charges list for the same work order, which uses the
				// workOrderID parameter rather than woID.
				String reqLink = conPath+"/CraftPersonCharges.do?workOrderID="+requestId;
				out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
        out.print(escapeHtml(reqLink));
        out.write("'>");
        out.print(bnd.getString("fd.craftperson.worklog"));
        out.write("</a>\n\t\t\t");
			}

			// Exactly one label is written, matched on the page name. Pages not listed here end
			// the breadcrumb after the links above.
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
			}
                        else if("MCViewResolution.jsp".equals(fileName)){
				out.write("\n\t\t\t\t&nbsp;>&nbsp;");
                                out.print(bnd.getString("sdp.requests.viewresolution.title"));
                                out.write("\n                        ");
			}else if("MCAddBillingCP.jsp".equals(fileName)){
				out.write("\n\t\t\t\t&nbsp;>&nbsp;");
                                out.print(bnd.getString("fd.addcraftperson.worklog"));
                                out.write("\n                        ");
			}else if("MCCpViewWorkLog.jsp".equals(fileName)){
				out.write("\n\t\t\t\t&nbsp;>&nbsp;");
                                out.print(bnd.getString("fd.viewcraftperson.worklog"));
                                out.write("   \n\t\t\t");
			}
                        else if("MCAddResolution.jsp".equals(fileName)){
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
	
        // The spacer image path is relative, so it resolves against the current page's URL, not
        // the context path.
        out.write("\n\t</td>\n</tr>\n<tr><td><img src=\"images/spacer.gif\" border=\"0\" width=\"1\" height=\"3\"/></td></tr>\n");
        out.write('\n');
        out.write('\t');
        out.write("<tr>\n\t\t<td style=\"padding:0px 4px\" width=\"100%\">\n\t\t\t");

			// The page needs this map, set by whatever forwarded here. If it is absent, the get on
			// the next use throws, and the outer catch hands the error to handlePageException.
			HashMap detailsMap = (HashMap) request.getAttribute("WOTRIMMEDDETAILS");
			System.out.println("detailsMap xxxx= " + detailsMap);

			Object woID = detailsMap.get("WOID");
			// Shown as "-" when the work order has no OWNER entry.
			String ownerName = "-";
			Object ownerNameTemp = detailsMap.get("OWNER");
			if(ownerNameTemp != null)
				ownerName = ownerNameTemp.toString();
			// Both flags default to false when their keys are absent. When present, the values
			// must be Boolean, or the casts below throw ClassCastException.
			boolean overDueStatus = false, frOverDueStatus = false;
			Object temp = detailsMap.get("ISOVERDUE");
      Object priority = detailsMap.get("PRIORITY");
			if(temp != null)
				overDueStatus = ((Boolean)temp).booleanValue();

			Object tempFrOD = detailsMap.get("IS_FR_OVERDUE");
			if(tempFrOD != null)
				frOverDueStatus = ((Boolean)tempFrOD).booleanValue();
		
        out.write("\n\t\t\t<table class=\"viewTable\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t\t\t\t<tr height=\"25\">\n\t\t\t\t\t<td class=\"txtblack\" nowrap=\"nowrap\">");
        out.print(bnd.getString("sdp.requests.common.requestid"));
        out.write("</td>\n\t\t\t\t\t<td class=\"txtsmallblack colon\" width=\"8\">:</td>\n\t\t\t\t\t<td class=\"txtsmallblack\" width=\"70%\" valign=\"top\">");
        // Printed without escaping, and a missing WOID prints as the text null.
        out.print(woID);
        out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"gbtm\" colspan=\"3\"></td>\n\t\t\t\t</tr>\n\t\t\t\t<tr height=\"25\">\n\t\t\t\t\t<td class=\"txtblack\" nowrap=\"nowrap\">");
        out.print(bnd.getString("sdp.requests.viewrequest.requester"));
        out.write("</td>\n\t\t\t\t\t<td class=\"txtsmallblack colon\" width=\"8\">:</td>\n\t\t\t\t\t<td class=\"txtsmallblack\" valign=\"top\">");
        // If USER is absent, escapeHtml returns null, and JspWriter prints the text null.
        out.print(escapeHtml((String) detailsMap.get("USER")));
        out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"gbtm\" colspan=\"3\"></td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"txtsmallblack\" height=\"25\">\n\t\t\t\t\t<td class=\"txtblack\" nowrap=\"nowrap\">");
        out.print(bnd.getString("sdp.itil.common.status"));
        out.write("</td>\n\t\t\t\t\t<td class=\"txtsmallblack colon\">:</td>\n\t\t\t\t\t<td class=\"txtsmallblack\" valign=\"top\">\n\t\t\t\t\t\t");
 // One icon at most is shown, in this order. Both flags set gives the combined icon. ISOVERDUE
 // alone gives overdue-icon2.gif, and IS_FR_OVERDUE alone gives rspn_icon.gif.
 if(overDueStatus && frOverDueStatus){
        out.write("\n\t\t\t\t\t\t\t<img src=\"images/overdue_rspn_icon.gif\" border=\"0\" align=\"absmiddle\" />\n\t\t\t\t\t\t");
 }else if(overDueStatus){
        out.write("\n\t\t\t\t\t\t\t<img src=\"images/overdue-icon2.gif\" border=\"0\" align=\"absmiddle\" />\n\t\t\t\t\t\t");
 }else if(frOverDueStatus){
        out.write("\n\t\t\t\t\t\t\t<img src=\"images/rspn_icon.gif\" border=\"0\" align=\"absmiddle\" />\n\t\t\t\t\t\t");
 }
        out.write("\n\t\t\t\t\t\t");
        out.print(detailsMap.get("STATUS"));
        out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"gbtm\" colspan=\"3\"></td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"txtsmallblack\" height=\"25\">\n\t\t\t\t\t<td class=\"txtblack\" nowrap=\"nowrap\">");
        out.print(bnd.getString("sdp.requests.common.technician"));
        out.write("</td>\n\t\t\t\t\t<td class=\"txtsmallblack colon\">:</td>\n\t\t\t\t\t<td class=\"txtsmallblack\" valign=\"top\">");
        out.print(escapeHtml(ownerName));
        out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"gbtm\" colspan=\"3\"></td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"txtsmallblack\" height=\"25\">\n\t\t\t\t\t<td class=\"txtblack\" nowrap=\"nowrap\">");
        out.print(bnd.getString("sdp.requests.common.duebytime"));
        out.write("</td>\n\t\t\t\t\t<td class=\"txtsmallblack colon\">:</td>\n\t\t\t\t\t<td class=\"txtsmallblack\" valign=\"top\">\n\t\t\t\t\t\t");

            // The PRIORITY value is written as-is as a CSS background value, such as a colour name
            // or hex code, behind a fixed image. Without a priority, only the due time is shown.
            if (priority!=null) {
                    out.write("\n\t\t\t\t\t\t<img src=\"images/prioritybg.gif\" style='background:");
        out.print(detailsMap.get("PRIORITY"));
        out.write(";'/>\n\t\t\t\t\t\t");

            }
        
        out.write("\n\t\t\t\t\t\t");
        out.print(detailsMap.get("DUEBYTIME"));
        out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"txtsmallblack\" height=\"25\">\n\t\t\t\t\t<td class=\"txtblack\" nowrap=\"nowrap\"></td>\n\t\t\t\t\t<td class=\"txtsmallblack\"></td>\n\t\t\t\t\t<td class=\"txtsmallblack\" align=\"right\">\n\t\t\t\t\t\t<span style=\"float:right;\">\n\t\t\t\t\t\t\t<a class=\"txtlnkblue\" href='");
        // Uses contextPath from the header section. It holds the same value as conPath, since both
        // come from request.getContextPath.
        out.print(contextPath);
        out.write("/WorkOrder.do?woID=");
        out.print(woID);
        // The raw ISOVERDUE value is passed through. With woID 42 and ISOVERDUE true, the link
        // ends in woID=42&mode=viewWO&more=details&isOverDue=true. If the key is absent, the text
        // null is sent.
        out.write("&mode=viewWO&more=details&isOverDue=");
        out.print(detailsMap.get("ISOVERDUE"));
        out.write("'>");
        out.print(bnd.getString("sdp.requests.common.moredetails"));
        out.write("</a>\n\t\t\t\t\t\t</span>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"bbtm\" colspan=\"3\"></td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t\t<table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t\t\t\t<tr height=\"25\">\n\t\t\t\t\t<td style=\"padding-top:10px\"><span class=\"txtblack\">");
        out.print(bnd.getString("sdp.requests.common.title"));
        out.write(":</span><br /><span class=\"txtsmallblack\">");
        out.print(escapeHtml((String) detailsMap.get("TITLE")));
        out.write("<br /></span></td>\n\t\t\t\t</tr>\n\t\t\t\t<tr height=\"25\">\n\t\t\t\t\t<td style=\"padding-top:10px\">\n\t\t\t\t\t\t<span class=\"txtblack\">");
        out.print(bnd.getString("sdp.requests.common.desc"));
        out.write(":</span><br /><span class=\"txtsmallblack\">");
        out.print(detailsMap.get("DESC"));
        out.write("\n\t\t\t\t\t\t\t");
 // HIDEDESCMORE is unboxed without a null check, so the map must always contain it. When it is
 // false, a link to the full description follows the shortened DESC text.
 if(!((Boolean)detailsMap.get("HIDEDESCMORE")).booleanValue()){
        out.write("\n\t\t\t\t\t\t\t(<a class=\"txtlnkblue\" href='");
        out.print(contextPath);
        out.write("/WorkOrder.do?woID=");
        out.print(woID);
        out.write("&mode=viewWO&more=description'>");
        out.print(bnd.getString("sdp.common.more"));
        out.write("...</a>)\n\t\t\t\t\t\t\t");
}
        out.write("\n\t\t\t\t\t\t</span><br /><br />\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t</table>\n\t</td>\n\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=\"100%\">\n\t\t\t\t\t\t<table width=\"100%\" cellspacing=\"1\" class=\"formbtnsblock\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td height=\"28\" align=\"center\">\n\t\t\t\t\t\t\t\t\t");
  // The standard tag protocol runs in order. The handler gets the page context, has no parent
  // because the form is not nested in another tag, gets its attributes, and then runs doStartTag,
  // the body loop and doEndTag before it goes back to the pool.
  FormTag _jspx_th_html_005fform_005f5 = (FormTag) formTagPool.get(FormTag.class);
        _jspx_th_html_005fform_005f5.setPageContext(_jspx_page_context);
        _jspx_th_html_005fform_005f5.setParent(null);
        _jspx_th_html_005fform_005f5.setAction("/WorkOrder.do");
        _jspx_th_html_005fform_005f5.setMethod("post");
        int _jspx_eval_html_005fform_005f5 = _jspx_th_html_005fform_005f5.doStartTag();
        if (_jspx_eval_html_005fform_005f5 != Tag.SKIP_BODY) {
          do {
            // The hidden field carries the work order ID under the name workOrderID, which differs
            // from the woID parameter used by the links above.
            out.write("\n\t\t\t\t\t\t\t\t\t\t<input type=\"hidden\" name=\"workOrderID\" value='");
            out.print(woID);
            out.write("'/>\n\n\t\t\t\t\t\t\t\t\t\t");
 // Permissions are checked again for each button. Delete needs "DeleteRequests" and Close needs
 // "ModifyRequests", while the More button is always shown. The name of the pressed submit button
 // tells /WorkOrder.do which action was chosen.
 if(sdpAuthUtil.isUserPermitted(request, "DeleteRequests")){ 
            out.write("\t\n\t\t\t\t\t\t\t\t\t\t<input type=\"submit\" name=\"deleteRequest\" class=\"btnsubmit\" value='");
            out.print(bnd.getString("sdp.common.delete"));
            out.write("'/>&nbsp;\n\t\t\t\t\t\t\t\t\t\t");
 } if(sdpAuthUtil.isUserPermitted(request, "ModifyRequests")){ 
            out.write("\n\t\t\t\t\t\t\t\t\t\t<input type=\"submit\" name=\"closeRequest\" class=\"btnsubmit\" value='");
            out.print(bnd.getString("sdp.common.close"));
            out.write("'/>&nbsp;\n\t\t\t\t\t\t\t\t\t\t");
 } 
            out.write("\n\t\t\t\t\t\t\t\t\t\t<input type=\"submit\" name=\"more\" class=\"btnsubmit\" value='");
            out.print(bnd.getString("sdp.common.more"));
            out.write("...'/>&nbsp;\n\t\t\t\t\t\t\t\t\t");
            // The body repeats only while doAfterBody asks for EVAL_BODY_AGAIN. Any other value
            // ends the loop after one pass.
            int evalDoAfterBody = _jspx_th_html_005fform_005f5.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        // SKIP_PAGE from the form's end tag stops the rest of the page from being written. The
        // finally block still releases the page context.
        if (_jspx_th_html_005fform_005f5.doEndTag() == Tag.SKIP_PAGE) {
          return;
        }
        formTagPool.reuse(_jspx_th_html_005fform_005f5);
        out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n</table>\n</body>\n</html>\n\n");
      } catch (Throwable t) {
        // SkipPageException is a normal way to stop the page and is ignored. For any other error,
        // the buffered but unsent page text is cleared so the error page does not start with half
        // a page. A buffer size of 0 means nothing was buffered to clear.
        if (!(t instanceof SkipPageException)){
          out = _jspx_out;
          if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
          if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        }
      } finally {
        // Always runs, including after the early returns that follow redirects, so the page
        // context is handed back to the factory on every path.
        if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
      }
    }
  }
