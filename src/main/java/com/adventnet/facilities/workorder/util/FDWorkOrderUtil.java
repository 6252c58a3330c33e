/*
 * Turns a request's stored row into labelled display fields. It walks the fixed FIELDS table,
 * takes each value from the row by key and turns it into text. It then formats the due-by time for
 * the signed-in user and pairs each value with a label from a resource bundle built from the HTTP
 * request. The order of FIELDS is the order shown.
 */
package com.adventnet.facilities.workorder.util;

import com.adventnet.servicedesk.common.FieldDetail;
import com.adventnet.servicedesk.helpdesk.util.SDUtil;
import com.adventnet.servicedesk.utils.SDResourceBundle;
import com.adventnet.servicedesk.utils.ServiceDeskUtil;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

/** Shapes a request's stored fields for display. */
public class FDWorkOrderUtil {

    private static final FDWorkOrderUtil INSTANCE = new FDWorkOrderUtil();

    /** Each shown field in display order: its key in the request's row, then its label's key. */
    private static final String[][] FIELDS = {
        {"WORKORDERID", "sdp.requests.common.requestid"},
        {"TITLE", "sdp.requests.common.title"},
        {"REQUESTER", "sdp.requests.viewrequest.requester"},
        {"STATUS", "sdp.itil.common.status"},
        {"OWNER", "sdp.requests.common.technician"},
        {"DUEBYTIME", "sdp.requests.common.duebytime"},
    };

    public static FDWorkOrderUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The request's fields in display order, each with its label and its value as text; a field
     * with no value shows "-".
     */
    public ArrayList getFieldDetails(HashMap probRow, ArrayList udfFields, HttpServletRequest request) {
        SDResourceBundle bnd = new SDResourceBundle(request);
        ArrayList<FieldDetail> fields = new ArrayList<FieldDetail>();
        for (String[] field : FIELDS) {
            Object value = probRow.get(field[0]);
            // A missing key and a stored null both show "-".
            String text = value == null ? "-" : value.toString();
            // Only the due-by value becomes a date. The row must hold it as a Long, or the cast
            // throws ClassCastException; "-" is passed again as the fallback text.
            if ("DUEBYTIME".equals(field[0]) && value != null) {
                text = SDUtil.getTimeAsString(ServiceDeskUtil.getInstance().getUserId(), (Long) value, "-");
            }
            // FIELDS[i][1] is a bundle key, not a label, so the label shown depends on the
            // request's bundle.
            fields.add(new FieldDetail(bnd.getString(field[1]), text));
        }
        return fields;
    }
}
