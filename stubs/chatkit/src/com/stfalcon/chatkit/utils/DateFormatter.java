/*
 * Stand-in for ChatKit (com.stfalcon.chatkit), which no registry serves.
 * DateFormatter: formats message times and the list's day headers in the device's locale.
 */
package com.stfalcon.chatkit.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {
    private DateFormatter() {
    }

    public enum Template {
        STRING_DAY_MONTH_YEAR("d MMMM yyyy"),
        TIME("HH:mm");

        private final String pattern;

        Template(String pattern) {
            this.pattern = pattern;
        }
    }

    /** An empty string for no date. */
    public static String format(Date date, Template template) {
        if (date == null) return "";
        return new SimpleDateFormat(template.pattern, Locale.getDefault()).format(date);
    }
}
