package com.wh.cgplatform.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Times travel as "yyyy-MM-dd HH:mm:ss" strings.
 */
public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间戳, in milliseconds.
     */
    public static String getSystemDate() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 当前时间, yyyy-MM-dd HH:mm:ss.
     */
    public static String getSystemDate2() {
        return new SimpleDateFormat(PATTERN).format(new Date());
    }

    /**
     * The given date minus the given minutes.
     */
    public static String setDate(Date date, int minutes) {
        return new SimpleDateFormat(PATTERN).format(new Date(date.getTime() - minutes * 60 * 1000L));
    }

    /**
     * 1 when start is after end, 2 when they are equal, 3 when start is before end.
     */
    public static int timeCompare(String start, String end) {
        long difference = getTimeString(start, end);
        if (difference < 0) {
            return 1;
        }
        return difference == 0 ? 2 : 3;
    }

    /**
     * end minus start, in milliseconds.
     */
    public static long getTimeString(String start, String end) {
        return parse(end) - parse(start);
    }

    /**
     * end minus start, in milliseconds.
     */
    public static long getTimeExpend(String start, String end) {
        return getTimeString(start, end);
    }

    /**
     * The time as seconds since 1970.
     */
    public static String todata(String time) {
        return String.valueOf(parse(time) / 1000);
    }

    /**
     * The time plus the given seconds.
     */
    public static String getTimeaddstr(String time, int seconds) {
        return new SimpleDateFormat(PATTERN).format(new Date(parse(time) + seconds * 1000L));
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String getTimeymdh(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    /**
     * Short form MM-dd HH:mm for list rows; a time that does not parse is shown as it is.
     */
    public static String getTime3(String time) {
        try {
            return new SimpleDateFormat("MM-dd HH:mm").format(new SimpleDateFormat(PATTERN).parse(time));
        } catch (Exception e) {
            return time;
        }
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat(PATTERN).parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }
}
