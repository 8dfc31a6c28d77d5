/*
 * Formats the current local time as the digits yyyyMMddHHmmss and parses them as one long.
 */
package abs.ra.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ABSDateUtils {

    public static long getLocalDateTimeLong() {
        return Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()));
    }
}
