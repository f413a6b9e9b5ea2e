package com.dalvenix.core.util;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期时间处理工具类。
 */
public class TimeUtil {
    // Milliseconds of a second:1000
    public static final long MILLIS_OF_SECOND = 1000;

    // Seconds of a minute:60
    public static final long SECONDS_OF_MINUTE = 60;

    // Minutes of an hour:60
    public static final long MINUTES_OF_HOUR = 60;

    private static final long ONE_MINUTE = 1000 * 60;
    private static final long ONE_HOUR = 1000 * 60 * 60;
    private static final long ONE_DAY = 1000 * 60 * 60 * 24;
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_HOUR_AGO = "小时前";
    private static final String ONE_DAY_AGO = "天前";
    private static final String SEVEN_DAY_AGO = "很久以前";

    public static final SimpleDateFormat DATE_FORMAT_DEFAULT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_YMD_HMS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DATE_FORMAT_THIS_YEAR = new SimpleDateFormat("MM-dd HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_YMD = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat DATE_FORMAT_MS = new SimpleDateFormat("mm:ss");
    public static final SimpleDateFormat DATE_FORMAT_HMS = new SimpleDateFormat("HH:mm:ss");
    public static final SimpleDateFormat DATE_FORMAT_TIME_DETAIL = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SS");
    public static final SimpleDateFormat DATE_FORMAT_TIME_DETAIL_SLASH = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_TIME_DETAIL_YMD = new SimpleDateFormat("yyyy/MM/dd");

    private static SimpleDateFormat HOUR_OF_DAY = new SimpleDateFormat("HH:mm", Locale.CHINA);

    private static Date sFormatDate = new Date();
    private static final Calendar CALENDAR = Calendar.getInstance();
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat();

    /**
     * parse the time using specified format string
     *
     * @return return the formatted string
     */
    public static String getFormattedTime(String fmtstr, long curTime) {
        // CALENDAR and DATE_FORMAT are shared mutable statics; interleaved calls from several
        // threads can mix results.
        CALENDAR.setTimeInMillis(curTime);
        // Pattern letters are the standard ASCII letters, independent of the default locale.
        DATE_FORMAT.applyPattern(fmtstr);
        return DATE_FORMAT.format(CALENDAR.getTime());
    }

    /**
     * parse the time to format like 2015/1/22
     *
     * @return return the formatted string
     */
    public static String parseTimeWithMilliseconds(long milliseconds) {
        CALENDAR.setTimeInMillis(milliseconds);
        final int cur_year = CALENDAR.get(Calendar.YEAR);
        // Calendar months are 0-based, hence the +1; day and month are not zero-padded, e.g.
        // 2015/1/22.
        final int cur_month = CALENDAR.get(Calendar.MONTH) + 1;
        final int cur_day = CALENDAR.get(Calendar.DAY_OF_MONTH);
        StringBuffer milliStr = new StringBuffer("");
        milliStr.append(cur_year).append("/").append(cur_month).append("/").append(cur_day);
        return milliStr.toString();
    }

    /**
     * parse the time to HH:MM:SS format，milliseconds is real milliseconds
     *
     * @return return the time with HH:MM:SS format
     */
    public static String getFullHMSFormatTime(long milliseconds) {
        long hours = getHours(milliseconds);
        long minutes = getMinutes(milliseconds);
        long seconds = getSeconds(milliseconds);

        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }
    
    /**
     * parse the time to HH:MM am/pm format，milliseconds is real milliseconds
     *
     * @return return the time with HH:MM format
     */
    public static String getHMAMPMFormatTime(long milliseconds) {
    	long hours = getHours(milliseconds);
    	// 12-hour clock: 0 and 12 print as 12, followed by the locale's am/pm marker.
    	int ampmIndex = hours >= 12 ? 1 : 0;
    	hours = hours % 12;
    	if (hours == 0) {
    		hours = 12;
    	}
    	long minutes = getMinutes(milliseconds);
    	
    	return String.format("%02d:%02d %s", hours, minutes,
    			new DateFormatSymbols().getAmPmStrings()[ampmIndex]);
    }

    /**
     * parse the time to HH:MM format，milliseconds is real milliseconds
     *
     * @return return the time with HH:MM format
     */
    public static String getHMFormatTime(long milliseconds) {
        long hours = getHours(milliseconds);
        long minutes = getMinutes(milliseconds);

        return String.format("%02d:%02d", hours, minutes);
    }

    /**
     * parse the time to MM:SS format，milliseconds is real milliseconds
     *
     * @return return the time with MM:SS format
     */
    public static String getMSFormatTime(long milliseconds) {
        long minutes = getMinutes(milliseconds);
        long seconds = getSeconds(milliseconds);
        return String.format("%02d:%02d", minutes, seconds);
    }

    public static long getHours(long millis){
        // hour of day shifted by +8 hours
        return (millis / ONE_HOUR + 8L) % 24L;
    }

    public static long getMinutes(long millis){
        long hours = toHours(millis);
        // Subtracts whole hours, so the result is the minute within the hour, 0..59; 5,400,000 ms
        // gives 30.
        return (millis - hours * ONE_HOUR) / ONE_MINUTE;
    }

    public static long getSeconds(long millis){
        long minutes = toMinutes(millis);
        // Remainder after whole minutes, 0..59; 125,000 ms gives 5.
        return (millis - minutes * ONE_MINUTE) / MILLIS_OF_SECOND;
    }

    public static long toHours(final long millis){
        return millis / ONE_HOUR;
    }

    public static long toMinutes(final long millis){
        return millis / ONE_MINUTE;
    }

    public static long toDays(final long millis){
        return toHours(millis) / 24;
    }

    public static String getTimeStr(long timeMs) {
        long elapsedMs = new Date().getTime() - timeMs;
        // Anything under a minute, including a timestamp in the future (negative difference),
        // reads as one minute ago.
        if (elapsedMs < ONE_MINUTE) {
            return "1分钟前";
        }
        if (elapsedMs >= ONE_MINUTE  && elapsedMs < ONE_HOUR) {
            long minutes = toMinutes(elapsedMs);
            minutes = minutes > 0L ? minutes : 1L;
            return minutes + ONE_MINUTE_AGO;
        }
        if (elapsedMs >= ONE_HOUR && elapsedMs < ONE_DAY) {
            // Hours are rounded to nearest, so 90 minutes gives 1.5, rounded half-even to 2 hours
            // ago.
            float hours = toMinutes(elapsedMs) / 60f;
            // Near the day boundary, 23h40m rounds up to 24 hours ago rather than switching to
            // days.
            return (int) Math.rint(hours) + ONE_HOUR_AGO;
        }
        if (elapsedMs >= ONE_DAY && elapsedMs < ONE_DAY * 7) {
            // Days are truncated, e.g. 47 hours gives 1 day ago; seven or more days falls through
            // to the fixed text.
            long days = toDays(elapsedMs);
            days = days > 0 ? days : 1;
            return days + ONE_DAY_AGO;
        }
        return SEVEN_DAY_AGO;
    }

    /**
     * 用于展示最后上线时间
     * @param seconds 秒数，所以要转化为毫秒数
     */
    public static String getLastLoginAtTimeStr(long seconds) {
        // Input is seconds, so it is converted to milliseconds before comparing against the current
        // clock.
        return getTimeStr(seconds * MILLIS_OF_SECOND);
    }

    /**
     * 判断时间是否为当前年
     */
    public static boolean isToyear(long millis){
        Calendar calendar = CALENDAR;
        calendar.setTimeInMillis(millis);
        // Field 1 is Calendar.YEAR; both years are read in the default time zone.
        int year1 = calendar.get(1);
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year2 = calendar.get(1);

        return year1 == year2;
    }

    /**
     * parse time with detail
     */
    public static String parseTimeWithGMT(long time,SimpleDateFormat formatter) {
        // 减去默认时区的偏移
        long offset = TimeZone.getDefault().getOffset(time);
        time -= offset;
        // Shares one static Date across calls, so concurrent callers can overwrite each other's
        // value.
        sFormatDate.setTime(time);
        return formatter.format(sFormatDate);
    }

    /**
     * parse time to HH:MM:SS format after transferring GMT
     */
    public static String parseTimeHMSWithGMT(long time) {
        return parseTimeWithGMT(time,DATE_FORMAT_HMS);
    }

    /**
     * parse time to MM:SS format after transferring GMT
     */
    public static String parseTimeMSWithGMT(long time) {
        return parseTimeWithGMT(time,DATE_FORMAT_MS);
    }

    /**
     * parse time to short HH:MM:SS or MM:SS format after transferring GMT
     */
    public static String parseTimeAsShortAsPossibleWithGMT(long time) {
        // True once time reaches 3,600,000 ms, i.e. an hour or more, so shorter values drop the
        // hour field.
        if (time / SECONDS_OF_MINUTE / MINUTES_OF_HOUR / MILLIS_OF_SECOND > 0) {
            return parseTimeHMSWithGMT(time);
        } else {
            return parseTimeMSWithGMT(time);
        }
    }

    /**
     * parse time to yyyy-MM-dd format
     */
    public static String parseTimeYMD(long milliseconds) {
        return parseTimeWithGMT(milliseconds,DATE_FORMAT_YMD);
    }

    /**
     * diff with local time, parse time in HH:mm:ss format
     */
    public static String parseTimeCurrentMillis(long milliseconds) {
        // Formats in the device's local time zone, unlike the GMT-adjusted variants above.
        sFormatDate.setTime(milliseconds);
        return DATE_FORMAT_HMS.format(sFormatDate);
    }

    public static String parseTimeThisYear(long ms){
        return parseTimeWithGMT(ms,DATE_FORMAT_THIS_YEAR);
    }
}
