<%-- The More screen of a request (woID): links to its resolution, technician worklog and craftperson worklog, and Back to its view. --%>
<%@ page contentType="text/html; charset=UTF-8" import="com.adventnet.facilities.utils.FDServiceDeskUtil,com.adventnet.servicedesk.server.utils.SDDataManager,com.adventnet.servicedesk.utils.SDAuthorizationUtil,com.adventnet.servicedesk.utils.SDResourceBundle,com.adventnet.servicedesk.utils.ServiceDeskUtil,org.apache.struts.taglib.TagUtils" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<head>
<%
	String agent = request.getHeader("user-agent");

	String contextPath = request.getContextPath();
	//redirect requesters to the invalid user page
	try {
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
		if (!(sdpAuthUtil.isUserPermitted(request, "ViewRequests"))) {
			response.sendRedirect(contextPath+"/jsp/MCAuthError.jsp?fromMCIncludes=true");
			return;
		}
	} catch (Exception e) {
		e.printStackTrace();
		response.sendRedirect(contextPath+"/jsp/MCAuthError.jsp?fromMCIncludes=true");
		return;
	}

	//get values from Bundle
	SDResourceBundle bnd = new SDResourceBundle(request);

	String requestId = request.getParameter("woID");
	if(requestId == null){
		requestId = "";
	}
	String woID = TagUtils.getInstance().filter(requestId);

//if iphone/ipod touch is the browser -- set device specific stylesheets
if (agent != null && (agent.toLowerCase().indexOf("iphone") > 0)) { %>
	<meta name="viewport" content="width=320,initial-scale=1.0,maximum-scale=1.0,user-scalable=no">
	<link href="<%= contextPath %>/style/style_iphone.css" rel="stylesheet" type="text/css" />
<% } else { %>
	<link href="<%= contextPath %>/style/style_bb.css" rel="stylesheet" type="text/css" />
<% } %>
<title><%= SDDataManager.getInstance().getProductName(request) %></title>
</head>

<body>
<table cellpadding="0" cellspacing="0" width="100%">
<tr>
		<td class="topHeaderBG" width="100%">
			<table width="100%" cellspacing="0" cellpadding="0" border="0">
				<tr>
					<td valign="bottom" widtk="80%" style="padding-bottom:2px;"><img src="<%= contextPath %>/images/me-header-logo.gif" border="0" width="109" height="42" /></td>
					<td width="30%"></td>
					<td align="right" widtk="20%" valign="middle">
					<div style="float:right; text-align:right;">
					<table width="100" border="0" cellspacing="0" cellpadding="0">
  					<tr>
					<td><a href="<%= contextPath %>/jsp/MCDashboard.jsp"><img src="<%= contextPath %>/images/homeicon.gif" width="18" height="16" border="0" align="absbottom" /></a></td>
					<td width="10" align="center" style="padding-top:2px;" class="homeseparator">|</td>
					<td align="left" style="padding-top:2px;"><a class="logout" href="<%= contextPath %>/jsp/MCLogOut.jsp"><%= bnd.getString("sdp.header.logout") %></a></td>
					</tr></table>
					</div>
					</td>
				</tr>
			</table>
		</td>
</tr>
	<tr>
	<td height="20" valign="middle" class="topNav">
		<a class="lnkblue" href="<%= contextPath %>/jsp/MCDashboard.jsp"><%= bnd.getString("sdp.header.home") %></a>
				&nbsp;>&nbsp;<a class="lnkblue" href="<%= contextPath %>/WOListView.do"><%= bnd.getString("sdp.header.requests") %></a>
				&nbsp;>&nbsp;<a class="lnkblue" href='<%= contextPath %>/WorkOrder.do?woID=<%= woID %>&mode=viewWO'>Req Id : <%= woID %></a>
				&nbsp;>&nbsp;<%= bnd.getString("sdp.requests.viewrequest.header2") %>
	</td>
</tr>
<tr><td><img src="images/spacer.gif" border="0" width="1" height="3"/></td></tr>
	<tr>
		<td width="100%">
			<table cellpadding="0" cellspacing="0" width="100%">
<%
	String[][] links = {{"viewResolution", "sdp.requests.viewresolution.title"},
		{"viewWorkLog", "sdp.requests.viewworklog.title"}, {"viewCraftWorkLog", "fd.viewcraftperson.worklog"}};
	for (int i = 0; i < links.length; i++) { %>
				<tr height="50" valign="middle">
					<td class="txt"><a href="<%= contextPath %>/WorkOrder.do?mode=<%= links[i][0] %>&woID=<%= woID %>" class="txt"><%= bnd.getString(links[i][1]) %></a></td>
				</tr>
				<tr>
					<td class="bbtm"></td>
				</tr>
<% } %>
			</table>
		</td>
	</tr>
	<tr>
		<td width="100%">
			<html:form action="/WorkOrder.do">
				<input type="hidden" name="workOrderID" value="<%= woID %>"/>
				<table width="100%" cellspacing="1" class="formbtnsblock">
					<tr>
						<td height="28">&nbsp;<input type="submit" name="back" value='<%= bnd.getString("sdp.common.back") %>' class="btnsubmit">&nbsp;</td>
					</tr>
				</table>
			</html:form>
		</td>
	</tr>
</table>
</body>
</html>
