/*
 * Stand-in for the help desk platform's CVTableModelImpl: a page of 5 rows from the 1-based start
 * index, out of all the rows that matched.
 */
package com.adventnet.model.table;

import java.util.HashMap;
import java.util.List;

public class CVTableModelImpl implements CVTableModel {

    private static final int PAGE_LENGTH = 5;

    private final List<HashMap<String, Object>> rows;
    private final long total;

    public CVTableModelImpl(List<HashMap<String, Object>> allRows, int startIndex) {
        int from = Math.min(Math.max(startIndex, 1) - 1, allRows.size());
        rows = allRows.subList(from, Math.min(from + PAGE_LENGTH, allRows.size()));
        total = allRows.size();
    }

    public int getRowCount() {
        return rows.size();
    }

    public long getTotalRecordsCount() {
        return total;
    }

    public Object getRow(int row) {
        return rows.get(row);
    }
}
