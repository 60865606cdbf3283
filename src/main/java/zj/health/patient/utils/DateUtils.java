/*
 * Formats a date with the caller's format, giving an empty string for a null date.
 */
package zj.health.patient.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {

    private DateUtils() {
    }

    public static String format(Date date, SimpleDateFormat format) {
        return date == null ? "" : format.format(date);
    }
}
