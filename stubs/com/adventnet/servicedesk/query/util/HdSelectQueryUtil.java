/*
 * Stand-in for the help desk platform's HdSelectQueryUtil: the request statuses, from the
 * database.
 */
package com.adventnet.servicedesk.query.util;

import com.adventnet.servicedesk.server.utils.DBUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class HdSelectQueryUtil {

    /** Status id to status name, in id order; a null type gives every status. */
    public static HashMap getStatusByType(String type) {
        HashMap<Object, Object> statuses = new LinkedHashMap<Object, Object>();
        for (HashMap<String, Object> row
                : DBUtil.query("SELECT STATUSID, STATUSNAME FROM StatusDefinition ORDER BY STATUSID")) {
            statuses.put(row.get("STATUSID"), row.get("STATUSNAME"));
        }
        return statuses;
    }
}
