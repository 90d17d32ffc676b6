/*
 * Converts between epoch-millisecond timestamps, formatted date strings and readable duration
 * texts built from day, hour, minute and second units. Each method is static and stands alone.
 * Most create a fresh SimpleDateFormat per call, while getCurYear uses the shared dfY field.
 * Duration helpers split a millisecond span into days, hours, minutes and seconds by integer
 * division, then choose which units to print. Failures are mostly caught and turned into a
 * fallback such as an empty string, zero, null or the input itself.
 */
package com.telvefen.user.ui.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    private static final String TAG = "DateUtil";
    /**
     * Shared formatter instances held in public static fields, so every caller that uses them
     * works on the same object.
     */
    public static DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static DateFormat dfY = new SimpleDateFormat("yyyy");

    /**
     * Formats the current time with the year-only pattern, then parses that text back to an int.
     */
    public static int getCurYear() {
        String curYearStr = dfY.format(new Date());
        return Integer.parseInt(curYearStr);

    }

    /**
     * Pattern strings for callers to pass to the formatting and parsing methods. The SSS variant
     * adds a literal T, milliseconds and a numeric zone offset.
     */
    public static String FORMAT_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static String FORMAT_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static String FORMAT_YYYY_MM_DD_HH_MM_SS_SSS = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    public static String FORMAT_yyyy_MM_dd = "yyyy-MM-dd";
    public static String FORMAT_yy_MM_dd = "yy-MM-dd";
    public static String FORMAT_point_yyyy_MM_dd = "yyyy.MM.dd";
    public static String FORMAT_point_yy_MM_dd = "yy.MM.dd";
    public static String FORMAT_C_yy_MM_dd = "yyyy年MM月dd日";

    public static String FORMAT_YYYY_MM_DD_HH_MM_1 = "yyyy.MM.dd HH:mm";
    public static String FORMAT_YYYY_MM_DD_HH_MM_11 = "yyyy.MM.dd HH:mm:ss";
    public static String FORMAT_YYYY_MM_DD_1 = "yyyy/MM/dd";
    public static String FORMAT_HH_MM = "HH:mm";

    public static String HH_MM = "小时:分钟";

    /**
     * Returns null for null input. Otherwise the text is handed to timeStamp2Date, so that
     * method's empty-string and unchanged-input fallbacks apply.
     */
    public static String parseDate(String str, String dateFormat) {
        if (str == null) {
            return null;
        }
        return timeStamp2Date(str, dateFormat);
    }

    /**
     * Formats in the device's default time zone, as does every pattern-based method here, since
     * none sets a zone.
     */
    public static String stampToDate(long timeMillis) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        @SuppressLint("SimpleDateFormat") Date d = new Date(timeMillis);
        return simpleDateFormat.format(d);
    }

    public static String stampToDate1(long timeMillis) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
        @SuppressLint("SimpleDateFormat") Date d = new Date(timeMillis);
        return simpleDateFormat.format(d);
    }

    public static String stamp2Date(long timeMillis) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        @SuppressLint("SimpleDateFormat") Date d = new Date(timeMillis);
        return simpleDateFormat.format(d);
    }

    public static String stamp2ymd(long timeMillis) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        @SuppressLint("SimpleDateFormat") Date d = new Date(timeMillis);
        return simpleDateFormat.format(d);
    }

    /**
     * The text is parsed as epoch milliseconds and passed directly to new Date(long).
     */
    public static String timeStamp2Date(String seconds, String format) {
        try {
            // Empty input and the literal text null both yield an empty string rather than a
            // formatted epoch.
            if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
                return "";
            }
            if (format == null || format.isEmpty()) format = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(new Date(Long.valueOf(seconds)));
        } catch (Exception e) {
            e.printStackTrace();
            // A non-numeric value or an invalid pattern returns the original text unchanged, so
            // callers may end up displaying raw input.
            return seconds;
        }
    }

    /**
     * Parses with the given pattern in the default time zone and returns epoch milliseconds. Empty
     * input and any parse failure both give 0, so 0 does not tell the epoch apart from an error.
     */
    public static long date2TimeStamp(String date_str, String format) {
        if (TextUtils.isEmpty(date_str)) return 0L;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.parse(date_str).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * kind selects the unit: 0 is seconds, 1 minutes, 2 hours and 3 days. Any other kind, or a
     * null date, yields 0. Division truncates toward zero, so 90 seconds with kind 1 gives 1, and
     * a negative span gives a negative result.
     */
    public static long getDifference(Date startDate, Date endDate, int kind) {
        if (startDate != null && endDate != null) {
            try {
                long difference = endDate.getTime() - startDate.getTime();
                if (kind == 0) {
                    return difference / 1000L;
                } else if (kind == 1) {
                    return difference / 60000L;
                } else if (kind == 2) {
                    return difference / 3600000L;
                } else {
                    if (kind == 3) {
                        return difference / 86400000L;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0L;
    }

    /**
     * Builds a day-hour-minute-second text and drops trailing units that are zero. For 90061000 ms
     * the remainders are 3661000, 61000 and 1000, all nonzero, giving 1天1时1分1秒. For 3600000 ms,
     * hourRest is 0, giving 0天1时.
     */
    public static String parseMillisecone(long currentTime) {
        try {
            long dayRest = currentTime % 86400000L;
            long hourRest = (currentTime % 86400000L % 3600000L);
            long minuteRest = (currentTime % 86400000L % 3600000L % 60000L);
            if (dayRest == 0) {
                return currentTime / 86400000L + "天";
            } else if (hourRest == 0) {
                return currentTime / 86400000L + "天" + dayRest / 3600000L + "时";
            } else if (minuteRest == 0) {
                return currentTime / 86400000L + "天" + dayRest / 3600000L + "时" + hourRest / 60000L + "分";
            } else
                return currentTime / 86400000L + "天" + dayRest / 3600000L + "时" + hourRest / 60000L + "分" + minuteRest / 1000L + "秒";
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //小时
    public static String comparisonDateHoursStr(Long endTime, Long startTime) {
        String num = "";
        try {
            // A null argument makes unboxing throw; the exception is caught and the empty string
            // is returned.
            long diff = endTime - startTime;
            long day = diff / (24 * 60 * 60 * 1000);
            long hour = (diff - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
            long min = ((diff - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) / (60 * 1000);
            System.out.println(day + "天" + hour + "小时" + min + "分");
            // Negative spans are clamped to zero units. When day and hour are both zero, which
            // includes any span under one hour, a fixed message is returned instead of numbers.
            if (day < 0) {
                day = 0;
            }
            if (hour < 0) {
                hour = 0;
            }
            if (day == 0 && hour == 0) {
                num = "即将结束";
            } else {
                num = day + "天" + hour + "小时";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    //分钟
    public static String comparisonDateMinutesStr(Long endTime, Long startTime) {
        String num = "";
        try {
            long diff = endTime - startTime;
            long day = diff / (24 * 60 * 60 * 1000);
            long hour = (diff - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
            long min = ((diff - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) / (60 * 1000);
            System.out.println(day + "天" + hour + "小时" + min + "分");
            // Each unit is clamped on its own. A negative diff makes every quotient zero or
            // negative, so any end time before the start gives 0天0小时0分.
            if (day < 0) {
                day = 0;
            }
            if (hour < 0) {
                hour = 0;
            }
            if (min < 0) {
                min = 0;
            }
            num = day + "天" + hour + "小时" + min + "分";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    /**
     * 天小时
     */

    public static String changeDate(Long date) {
        String num = "";
        try {
            // Shows only the two largest units, each zero-padded to two digits: 90061000 ms gives
            // 01天01时, 3661000 ms gives 01时01分, and 61000 ms gives 01分01秒.
            long diff = date;
            long day = diff / (24 * 60 * 60 * 1000);
            long hour = (diff - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
            long min = ((diff - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) / (60 * 1000);
            long second = ((diff - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000 - min * 60 * 1000) / 1000;

            Log.e("TAG", day + "天" + hour + "时" + min + "分" + second + "秒");
            if (day > 0) {
                return ((day < 10) ? "0" + day : ("" + day)) + "天" + ((hour < 10) ? "0" + hour : ("" + hour)) + "时";
            } else if (hour > 0) {
                return ((hour < 10) ? "0" + hour : ("" + hour)) + "时" + ((min < 10) ? "0" + min : ("" + min)) + "分";
            } else {
                return ((min < 10) ? "0" + min : ("" + min)) + "分" + ((second < 10) ? "0" + second : ("" + second)) + "秒";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the try block throws, such as on a null argument, so the result is
        // then empty.
        return num;
    }

    /**
     * Uses a fixed 365-day year of 31536000000 ms. Partial days round up, so 86400001 ms gives 2天,
     * and zero is reported as 1天.
     */
    public static String getYearDayOrDay(long time) {
        if (time == 0) {
            return "1天";
        } else if (time < 31536000000L) {
            long day = time / 86400000L;
            if (time % 86400000 == 0) {
                return day + "天";
            }
            day += 1;
            // Rounding up can reach a full year: 364.5 days becomes 365 and is shown as 1年.
            if (day == 365) {
                return "1年";
            } else {
                return day + "天";
            }

        } else {
            // Past one year the same rule applies. The remainder after whole years is rounded up
            // to days, and a remainder that rounds to 365 carries into the next year.
            long year = time / 31536000000L;
            if (time % 31536000000L == 0)
                return year + "年";

            long yl = time - year * 31536000000L;

            long yuD = yl / 86400000L;

            if (yl % 86400000L == 0)
                return year + "年" + yuD + "天";

            yuD = yuD + 1;
            if (yuD == 365) {
                return (year + 1) + "年";
            } else {
                return year + "年" + yuD + "天";
            }


        }
    }

    /**
     * 将毫秒数换成字符串（00:00:00）
     */
    public static String getCountTimeByLong(long milliseconds) {
        // Fractions of a second are dropped. Example: 3725000 ms is 3725 s, which gives hour 1;
        // the 125 s left give minute 2, and 5 seconds remain, producing 01:02:05.
        int totalTime = (int) (milliseconds / 1000);//秒
        int hour = 0, minute = 0, second = 0;
        if (3600 <= totalTime) {
            hour = totalTime / 3600;
            totalTime = totalTime - 3600 * hour;
        }
        if (60 <= totalTime) {
            minute = totalTime / 60;
            totalTime = totalTime - 60 * minute;
        }
        // A negative span skips both earlier branches and this one, leaving every field at zero,
        // so the result is 00:00:00.
        if (0 <= totalTime) {
            second = totalTime;
        }
        StringBuilder sb = new StringBuilder();
        // Each field is zero-padded to two digits. Hours are not capped, because there is no days
        // field.
        if (hour < 10) {
            sb.append("0").append(hour).append(":");
        } else {
            sb.append(hour).append(":");
        }
        if (minute < 10) {
            sb.append("0").append(minute).append(":");
        } else {
            sb.append(minute).append(":");
        }
        if (second < 10) {
            sb.append("0").append(second);
        } else {
            sb.append(second);
        }
        return sb.toString();
    }

    /**
     * 判断分钟
     */

    public static String getDateHourMinutes(Long endTime, Long startTime) {
        String num = "";
        try {
            // Under one day, or for a negative span, the text shows hours and minutes. Otherwise
            // it shows days and hours, with minutes dropped. A null argument is caught and gives
            // an empty string.
            long diff = endTime - startTime;
            long day = diff / (24 * 60 * 60 * 1000);
            long hour = (diff - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
            long min = ((diff - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) / (60 * 1000);
            System.out.println(day + "天" + hour + "小时" + min + "分");

            if (day <= 0) {
                return hour + "小时" + min + "分";
            }
            return day + "天" + hour + "小时";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    /**
     * Treats str as a target time in epoch milliseconds and passes the time remaining until then
     * to TimeUtils.getCountTimeByLongText. Null input gives 0, and a non-numeric string gives
     * null.
     */
    public static String parseDate(String str) {
        if (str == null) {
            return "0";
        }
        try {
            return TimeUtils.getCountTimeByLongText(Long.parseLong(str) - System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Splits a millisecond span into days, hours, minutes and seconds by successive subtraction.
     * It returns only the zero-padded hours, minutes and seconds, so whole days are not part of
     * the text.
     */
    private static String getSy(long time) {
        long ss = 1000;
        long mi = ss * 60;
        long hh = mi * 60;
        long dd = hh * 24;

        long day = time / dd;
        long hour = (time - day * dd) / hh;
        long minute = (time - day * dd - hour * hh) / mi;
        long second = (time - day * dd - hour * hh - minute * mi) / ss;

        String strDay = day < 10 ? "0" + day : "" + day; //天
        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        String strSecond = second < 10 ? "0" + second : "" + second;//秒
        return strHour + "小时" + strMinute + "分" + strSecond + "秒";
    }

    /**
     * 按指定格式格式化时间戳
     */
    public static String getFormatData(long date, String FORMAT) {
        // DateFormat.format accepts a Number and reads it as epoch milliseconds, so the boxed long
        // is formatted directly. A bad FORMAT throws to the caller, since nothing here catches it.
        SimpleDateFormat sf = new SimpleDateFormat(FORMAT);
        return sf.format(date);

    }

}
