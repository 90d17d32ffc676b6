/* Stand-in for Tencent TUIKit (not served): the time text of a conversation row. */
package com.tencent.qcloud.tim.uikit.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {
    /**
     * "HH:mm" for a time of today, else "yyyy/MM/dd"; "" for null.
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        boolean today = then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(today ? "HH:mm" : "yyyy/MM/dd", Locale.getDefault()).format(date);
    }
}
