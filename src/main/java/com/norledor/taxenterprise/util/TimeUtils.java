package com.norledor.taxenterprise.util;

import android.annotation.SuppressLint;
import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class TimeUtils {
    /**
     * 返回当前时间
     *
     * @return yyyy-MM-dd
     */
    public static String getCurrentDate() {

        // Create a Time object and set it to the current time.
        final Time time = new Time();
        // Time.month is zero-based, hence the +1 below. A four-digit year is left unchanged by
        // padding.
        time.setToNow();
        String year = padTwoDigits(time.year);
        String month = padTwoDigits(time.month + 1);
        String day = padTwoDigits(time.monthDay);
        return year + "-" + month + "-" + day;
    }

    public static String padTwoDigits(int number) {
        return number < 10 ? "0" + number : "" + number;
    }

    /**
     * Returns true only when day is later than today. Today, past days and unparseable input give
     * false.
     */
    public static boolean isAfterToday(String day) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(day);
            Date today = sdf.parse(getCurrentDate());
            long between = today.getTime() - date.getTime();
            return between < 0;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isAfter(String day, String other) {
        // The format is lenient, so out-of-range fields roll over, for example month 13 into the
        // next year. Returns true only when day is later than other.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(day);
            Date otherDate = sdf.parse(other);
            long between = otherDate.getTime() - date.getTime();
            return between < 0;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }
}
