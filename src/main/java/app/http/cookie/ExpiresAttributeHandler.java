/*
 * Parses an expires attribute into the cookie's absolute expiry date by trying each date pattern
 * in order and taking the first that consumes any input. Formats are cached per thread in a softly
 * referenced map keyed by pattern, built with the US locale and GMT, so repeated parses reuse them
 * and memory pressure may drop the cache.
 */
package app.http.cookie;

import app.http.date.DateFormatCache;
import app.http.date.DatePatterns;
import app.http.spec.CookieParseException;
import app.util.Checks;

import java.lang.ref.SoftReference;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class ExpiresAttributeHandler extends CookieSpecBase
{
    // Public methods
    @Override
    public final void parse(
        final Cookie         cookie,
        final String          value) throws CookieParseException
    {
        if (value == null)
            throw new CookieParseException(
                "Missing value for expires attribute");

        // A null patterns field falls back to DatePatterns.DEFAULTS.
        String[] datePatterns = this.patterns;
        if (datePatterns == null)
            datePatterns = DatePatterns.DEFAULTS;

        // Strip surrounding single quotes
        final String text =
            value.length() > 1 && value.startsWith("'") && value.endsWith("'")
                ? value.substring(1, value.length() - 1)
                : value;

        Date date = null;
        for (final String pattern : datePatterns)
        {
            // Per-thread cache of formats by pattern
            final ThreadLocal holder = DateFormatCache.FORMATS;
            // The soft reference may have been cleared, in which case a fresh map is created and
            // stored for this thread.
            Map map = (Map) ((SoftReference) holder.get()).get();
            if (map == null)
            {
                map = new HashMap<>();
                holder.set(new SoftReference<>(map));
            }

            SimpleDateFormat format = (SimpleDateFormat) map.get(pattern);
            if (format == null)
            {
                format = new SimpleDateFormat(pattern, Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                map.put(pattern, format);
            }
            // This is applied on each use, so cached formats also pick up the two-digit year
            // start.
            format.set2DigitYearStart(DatePatterns.TWO_DIGIT_YEAR_START);

            final ParsePosition position = new ParsePosition(0);
            final Date parsed = format.parse(text, position);
            // A nonzero index means the pattern matched from the start; any text after the match
            // is ignored.
            if (position.getIndex() != 0)
            {
                date = parsed;
                break;
            }
        }

        // Reached when no pattern matched or the pattern list was empty.
        if (date == null)
            throw new CookieParseException(
                "Unable to parse expires attribute: " + value);

        cookie.expiryDate = date;
    }

    // Constructor
    public ExpiresAttributeHandler(
        final String[] patterns)
    {
        super();

        Checks.notNull
            (patterns, "Array of date patterns");

        this.patterns = patterns;
    }

    // Fields
    public final String[] patterns;
}
