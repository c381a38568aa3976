package app.zalletix.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time helpers for the times the server sends, written as "yyyy-MM-dd HH:mm:ss".
 */
public class DateHelper {
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String SHORT_TIME_PATTERN = "MM月dd日 HH:mm";

    /**
     * The current time, for example "2024-05-01 09:30:00".
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat(TIME_PATTERN, Locale.getDefault()).format(new Date());
    }

    /**
     * Today's date, for example "2024-05-01".
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(new Date());
    }

    /**
     * Milliseconds from {@code from} to {@code to}: positive when {@code to} is the later time.
     * A time that does not parse gives 0.
     */
    public static long getIntervalMillis(String to, String from) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN, Locale.getDefault());
            return format.parse(to).getTime() - format.parse(from).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Whether both times fall on the same calendar day. A time that does not parse gives false.
     */
    public static boolean isSameDay(String time1, String time2) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN, Locale.getDefault());
            Calendar first = Calendar.getInstance();
            first.setTime(format.parse(time1));
            Calendar second = Calendar.getInstance();
            second.setTime(format.parse(time2));
            return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                    && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Shortens a server time to month, day and minute, for example "2024-05-01 09:30:00" to
     * "05月01日 09:30".
     */
    public static String formatDate(String time) throws ParseException {
        Date date = new SimpleDateFormat(TIME_PATTERN, Locale.getDefault()).parse(time);
        return new SimpleDateFormat(SHORT_TIME_PATTERN, Locale.getDefault()).format(date);
    }
}
