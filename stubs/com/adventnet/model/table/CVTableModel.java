/*
 * Stand-in for the help desk platform's CVTableModel: one page of a list's rows, each row a
 * HashMap keyed by the names the pages compare.
 */
package com.adventnet.model.table;

public interface CVTableModel {

    int getRowCount();

    long getTotalRecordsCount();

    Object getRow(int row);
}
