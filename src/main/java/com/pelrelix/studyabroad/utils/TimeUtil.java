package com.pelrelix.studyabroad.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's add_time as "yyyy-MM-dd HH:mm" in the device's time zone, e.g.
 * 1546300800 gives "2019-01-01 08:00" in China. The unit is whatever the server sends: values
 * below 10^12 are taken as seconds, larger ones as milliseconds.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    public static String getFormatTime(long time) {
        long millis = time < 1000000000000L ? time * 1000 : time;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * For add_time kept as a String. Text that is not a number is returned unchanged, null as "".
     */
    public static String getFormatTime(String time) {
        if (time == null) {
            return "";
        }
        try {
            return getFormatTime(Long.parseLong(time.trim()));
        } catch (NumberFormatException e) {
            return time;
        }
    }
}
