/*
 * Turns millisecond timestamps and date strings into Chinese display labels measured against the
 * current clock: day names, relative ages, coarse age buckets, or a formatted date once the gap is
 * large, plus an hours/minutes/seconds text for a duration. Each method reads the clock itself and
 * keeps no state, so calls are independent and results change as time passes. Parsing and some
 * formatting go through DateUtil with the pattern constants named at each call.
 */
package com.telvefen.user.ui.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    public static String format(long time) {
        //今天
        long curTime = System.currentTimeMillis();
        //上次凌晨
        Date date = new Date(curTime);
        // Start of today in the default time zone, found by subtracting the hours, minutes and
        // seconds already elapsed; milliseconds are not subtracted. Example: now 14:30:15.250
        // gives now − 52,215,000 ms = 00:00:00.250 today.
        long todayTime = curTime - ((date.getHours() * 60 * 60 + date.getMinutes() * 60 + date.getSeconds()) * 1000);
        // Any time at or after that point returns today, including times in the future.
        if (time >= todayTime) {
            return "今天";
        }
        //昨天
        long yesterdayTime = todayTime - 24 * 60 * 60 * 1000;
        if (time >= yesterdayTime) {
            return "昨天";
        }

        //前天
        if (time >= (yesterdayTime - (24 * 60 * 60 * 1000)))
            return "前天";
        // Anything older than the start of the day before yesterday is shown as a plain yyyy-MM-dd
        // date.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    public static String getTime(String timeStamp) {
        String time = "";
        try {
            timeStamp = DateUtil.timeStamp2Date(timeStamp, "yyyy.MM.dd HH:mm");
            SimpleDateFormat sdf;
            // The DateUtil result is parsed back with the same pattern; if that throws, the catch
            // leaves the empty string as the result.
            Date date = new SimpleDateFormat("yyyy.MM.dd HH:mm").parse(timeStamp);
            Date now = new Date();
            Calendar curr = Calendar.getInstance();
            curr.setTime(now);
            // Moves the reference to hour 0, minute 0 of today; seconds and milliseconds keep the
            // current values.
            curr.set(Calendar.HOUR_OF_DAY, 0);
            curr.set(Calendar.MINUTE, 0);

            Calendar msgCalendar = Calendar.getInstance();
            msgCalendar.setTime(date);

            boolean isCurrYear = msgCalendar.get(Calendar.YEAR) == curr.get(Calendar.YEAR);

            // Messages from today show only HH:mm. Earlier ones in the same year drop the year,
            // and those from other years show the full date.
            if (msgCalendar.after(curr)) {
                sdf = new SimpleDateFormat("HH:mm");
                time = sdf.format(date);
            } else {
                if (isCurrYear) {  //同一年省略年份，否则加上年份
                    sdf = new SimpleDateFormat("MM.dd · HH:mm");
                    time = sdf.format(date);
                } else {
                    sdf = new SimpleDateFormat("yyyy.MM.dd · HH:mm");
                    time = sdf.format(date);
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }

        return time;
    }

    //时间差
    public static String getCountTimeByLongText(long time) {
        // The millisecond duration is cut to whole seconds, then split into hours, then minutes.
        // Example: 3,725,000 ms gives 3725 s, then 1 h with 125 s left, then 2 min with 5 s left,
        // so the result is "01时02分05秒". Negative input skips both splits and is clamped to
        // "00时00分00秒".
        int second = (int) (time / 1000);// 秒
        int minute = 0;// 分
        int hour = 0;// 小时
        StringBuilder sb = new StringBuilder();
        // 小时
        if ((3600 <= second)) {
            hour = second / 3600;
            second = second - hour * 3600;
        }
        // 分钟
        if (60 <= second) {
            minute = second / 60;
            second = second - minute * 60;
        }

        if (second < 0) {
            second = 0;
        }
        if (hour < 10) {
            sb.append("0");
        }
        sb.append(hour).append("时");

        if (minute < 10) {
            sb.append("0");
        }

        sb.append(minute).append("分");

        if (second < 10) {
            sb.append("0");
        }
        sb.append(second).append("秒");
        return sb.toString();
    }


    /**
     * 时间转换
     */
    public static String changeTime(long time) {

        long currentTime = System.currentTimeMillis();
        // Gap in whole seconds. A future time gives a negative gap and falls in the first bucket.
        // Example: 45 minutes gives 2700 s, which is past 1800 but under 3600, so the result is
        // "1个小时前".
        int diff = (int) ((currentTime - time) / 1000);
        if (diff < 10 * 60) {
            return "刚刚";
        } else if (diff < 30 * 60) {
            return "30分钟前";
        } else if (diff < 1 * 60 * 60) {
            return "1个小时前";
        } else if (diff < 1 * 24 * 60 * 60) {
            return "今日";
        } else if (diff < 2 * 24 * 60 * 60) {
            return "1天前";
        }
        // Gaps of two days or more fall back to a dotted date built by DateUtil.
        return DateUtil.timeStamp2Date(time + "", DateUtil.FORMAT_point_yyyy_MM_dd);
    }

    /**
     * 时间转换 （刚刚、n分钟前 n小时前 n天前）
     *
     * @param time 毫秒
     * @return string
     */
    public static String changeTime2(long time) {

        long currentTime = System.currentTimeMillis();
        long diff = currentTime - time;

        if (diff <= 0) {
            return "刚刚";
        }

        // Months are counted as 30-day blocks and years as 12 of them (360 days). Example:
        // 90,000,000 ms gives 90,000 s, 1500 min, 25 h and then 1 day, so the result is "1天前".
        int second = (int) (diff / 1000);
        int minute = second / 60;
        int hour = minute / 60;
        int day = hour / 24;
        int month = day / 30;
        int year = month / 12;

        if (second < 60) {
            return second + "秒前";
        }
        if (minute < 60) {
            return minute + "分钟前";
        }
        if (hour < 24) {
            return hour + "小时前";
        }
        if (day < 30) {
            return day + "天前";
        }
        if (month < 12) {
            return month + "月前";
        } else {
            return year + "年前";
        }
    }

    /**
     * 提交回答/问题 时间 动态展示
     *
     * @param time3 时间字符串
     */
    public static String changeTime3(String time3) {

        long time = DateUtil.date2TimeStamp(time3, DateUtil.FORMAT_YYYY_MM_DD_HH_MM_SS);

        long currentTime = System.currentTimeMillis();
        long diff = currentTime - time;
        int second = (int) (diff / 1000);
        int minute = second / 60;
        int hour = minute / 60;
        int day = hour / 24;
        int month = day / 30;
        int year = month / 12;
        // Any gap under 24 hours returns the just-now label, and so does a future time, because
        // its hour count is negative.
        if (hour < 24) {
            return "刚刚";
        } else {
            // Buckets run on whole days: 1–2 days gives "3天内", 3–6 gives "7天内", and 7–29 gives
            // "一个月内". Thirty days or more shows the date.
            if (day < 3 && day >= 1) {
                return "3天内";
            } else if (day < 7 && day >= 3) {
                return "7天内";
            } else if (day < 30 && day >= 7) {
                return "一个月内";
            } else {
                String data = DateUtil.getFormatData(time, DateUtil.FORMAT_point_yyyy_MM_dd);
                Log.i("sun", "留言时间===" + data);
                return data;
            }
        }
    }


}
