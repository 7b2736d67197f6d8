package com.welvetia.ihabit.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Number helpers for ids and the statistics screens.
 */
public final class NumberUtil {

    private NumberUtil() {
    }

    /**
     * A random positive int, used as a habit's alarm request code and as a notification id.
     */
    public static int generateRandomUniqueNumber() {
        return ThreadLocalRandom.current().nextInt(1, Integer.MAX_VALUE);
    }

    /**
     * part as a percentage (0-100) of total; 0 when total is 0.
     */
    public static double computePercentage(int part, int total) {
        return total == 0 ? 0 : part * 100.0 / total;
    }

    /**
     * Rounds half up to the given number of decimal places.
     */
    public static double round(double value, int places) {
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 50.0 gives "50", 33.3 gives "33.3".
     */
    public static String removeTrailingZeros(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
