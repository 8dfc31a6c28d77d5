/*
 * Rounds half up at a decimal scale. For example, 2.345 at 2 decimals becomes 2.35 as a double, or
 * "2.35" as text, where trailing zeros are kept.
 */
package abs.ra.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class Utils {

    public static double round(final double value, final int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

    public static String formatDouble(final double value, final int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
