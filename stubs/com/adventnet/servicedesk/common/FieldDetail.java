/*
 * Stand-in for the help desk platform's FieldDetail: one field of a request, its label and its
 * value as text.
 */
package com.adventnet.servicedesk.common;

public class FieldDetail {

    private final String displayName;
    private final String displayValue;

    public FieldDetail(String displayName, String displayValue) {
        this.displayName = displayName;
        this.displayValue = displayValue;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayValue() {
        return displayValue;
    }
}
