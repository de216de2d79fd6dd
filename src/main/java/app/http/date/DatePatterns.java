package app.http.date;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * The date patterns cookie expiry dates come in.
 */
public final class DatePatterns {

    /** RFC 1123, RFC 1036 and C asctime(). */
    public static final String[] DEFAULTS = {
            "EEE, dd MMM yyyy HH:mm:ss zzz", "EEE, dd-MMM-yy HH:mm:ss zzz", "EEE MMM d HH:mm:ss yyyy"};

    /** Two-digit years are read as 2000-2099. */
    public static final Date TWO_DIGIT_YEAR_START;

    static {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        calendar.clear();
        calendar.set(2000, Calendar.JANUARY, 1);
        TWO_DIGIT_YEAR_START = calendar.getTime();
    }

    private DatePatterns() {
    }
}
