package com.nortezo.pkz_jwa_sps.storage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates as the server writes them, "yyyy-MM-dd HH:mm:ss" (the pattern ApiClient's Gson uses), and
 * plain days as "yyyy-MM-dd". Text that does not parse counts as 0 ms.
 */
public class DateUtils {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";

    private static long parse(String text, String pattern) {
        if (StringUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The current device time in the given pattern.
     */
    public static String getCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /**
     * e.g. 2024-03-07 09:05:00.
     */
    public static String formatDateTime(long millis) {
        return new SimpleDateFormat(DATE_TIME).format(new Date(millis));
    }

    /**
     * e.g. 2024-03-07.
     */
    public static String formatDate(long millis) {
        return new SimpleDateFormat(DATE).format(new Date(millis));
    }

    /**
     * A day such as "2024-03-07" (or "2024-3-7") in ms at its midnight.
     */
    public static long parseDate(String date) {
        return parse(date, DATE);
    }

    public static long parseToMillis(String dateTime) {
        return parse(dateTime, DATE_TIME);
    }

    /**
     * Rewrites a server date-time in another pattern; text that does not parse is returned as is.
     */
    public static String format(String dateTime, String pattern) {
        if (StringUtils.isEmpty(dateTime)) {
            return dateTime;
        }
        try {
            Date date = new SimpleDateFormat(DATE_TIME).parse(dateTime);
            return new SimpleDateFormat(pattern).format(date);
        } catch (ParseException e) {
            return dateTime;
        }
    }

    /**
     * ms from start to end; a null end means now. For a start ten minutes ago this is 600000.
     */
    public static long getTimeDifference(String start, String end) {
        long endMillis = end == null ? System.currentTimeMillis() : parseToMillis(end);
        return endMillis - parseToMillis(start);
    }

    public static long getElapsedMillis(String start, String end) {
        return getTimeDifference(start, end);
    }
}
