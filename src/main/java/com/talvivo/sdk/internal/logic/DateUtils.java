/*
 * Turns a Date into display text, using the platform's short date and short time styles in the
 * device locale.
 */
package com.talvivo.sdk.internal.logic;

import java.text.DateFormat;
import java.util.Date;

public class DateUtils {

    /// Functions

    /**
     * Short date and time in the device's locale, e.g. "1/2/24 3:04 PM" in US English.
     */
    public static String toSimpleDateTime(Date date) {
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(date);
    }
}
