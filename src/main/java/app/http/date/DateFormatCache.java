package app.http.date;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Per-thread cache of date formats by pattern (SimpleDateFormat is not thread-safe).
 */
public final class DateFormatCache {

    public static final ThreadLocal<SoftReference<Map<String, SimpleDateFormat>>> FORMATS =
            ThreadLocal.withInitial(() -> new SoftReference<>(new HashMap<>()));

    private DateFormatCache() {
    }
}
