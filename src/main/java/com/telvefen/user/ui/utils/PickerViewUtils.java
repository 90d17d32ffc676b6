package com.telvefen.user.ui.utils;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * 时间选择器, over the platform's date and time dialogs: a date dialog, then a time dialog when
 * the hour is wanted. The chosen time is kept between startDate and endDate.
 */
public class PickerViewUtils {

    /**
     * @param title        shown on the dialogs
     * @param type         which fields are picked: year, month, day, hour, minute, second; the date
     *                     is always picked, the time dialog opens when hour is set, and fields that
     *                     are not picked (minute, second) are set to 0
     * @param selectedDate where the dialogs open; clamped to the range
     * @param listener     gets the result as onTimeSelect(date, null)
     */
    public static void showTimePickView(Context context, String title, boolean[] type, Calendar selectedDate,
                                        Calendar startDate, Calendar endDate, OnTimeSelectListener listener) {
        final Calendar result = Calendar.getInstance();
        result.setTimeInMillis(clamp(selectedDate, startDate, endDate).getTimeInMillis());
        final boolean pickHour = type[3];
        final boolean pickMinute = type[4];
        if (!type[5]) {
            result.set(Calendar.SECOND, 0);
        }
        result.set(Calendar.MILLISECOND, 0);

        DatePickerDialog dateDialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            result.set(year, month, dayOfMonth);
            if (pickHour) {
                TimePickerDialog timeDialog = new TimePickerDialog(context, (timeView, hourOfDay, minute) -> {
                    result.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    result.set(Calendar.MINUTE, pickMinute ? minute : 0);
                    deliver(result, startDate, endDate, listener);
                }, result.get(Calendar.HOUR_OF_DAY), pickMinute ? result.get(Calendar.MINUTE) : 0, true);
                timeDialog.setTitle(title);
                timeDialog.show();
            } else {
                result.set(Calendar.HOUR_OF_DAY, 0);
                result.set(Calendar.MINUTE, 0);
                deliver(result, startDate, endDate, listener);
            }
        }, result.get(Calendar.YEAR), result.get(Calendar.MONTH), result.get(Calendar.DAY_OF_MONTH));
        dateDialog.getDatePicker().setMinDate(startOfDay(startDate));
        dateDialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        dateDialog.setTitle(title);
        dateDialog.show();
    }

    private static void deliver(Calendar result, Calendar startDate, Calendar endDate, OnTimeSelectListener listener) {
        // A time before now on today's date, for example, comes back as the start time.
        listener.onTimeSelect(clamp(result, startDate, endDate).getTime(), null);
    }

    /**
     * The calendar itself, or the nearer end of the range when it lies outside.
     */
    private static Calendar clamp(Calendar calendar, Calendar startDate, Calendar endDate) {
        if (calendar.before(startDate)) {
            return startDate;
        }
        if (calendar.after(endDate)) {
            return endDate;
        }
        return calendar;
    }

    /**
     * The date picker compares whole days, so its minimum is midnight of the start day.
     */
    private static long startOfDay(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }
}
