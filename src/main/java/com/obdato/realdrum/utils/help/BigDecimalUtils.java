package com.obdato.realdrum.utils.help;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number texts for the screen.
 */
public class BigDecimalUtils {

    private static final BigDecimal TEN_THOUSAND = new BigDecimal(10000);

    private BigDecimalUtils() {
    }

    /**
     * A view count: below ten thousand as it is, from there in 万 with one decimal (12345 gives
     * 1.2万); no count gives 0.
     */
    public static String formatBigNum(String num) {
        if (TextUtils.isEmpty(num)) {
            return "0";
        }
        // Non-numeric text throws NumberFormatException; only null and empty are handled above.
        BigDecimal value = new BigDecimal(num);
        if (value.compareTo(TEN_THOUSAND) < 0) {
            return value.toPlainString();
        }
        // DOWN truncates, so 19999 gives 1.9万, never 2万. stripTrailingZeros turns 10000's 1.0 into
        // 1, giving 1万.
        return value.divide(TEN_THOUSAND, 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "万";
    }

    /**
     * A price without trailing zeros: "30.00" gives "30", "29.90" gives "29.9".
     */
    public static String formatZeroPlain(String num) {
        // Null or non-numeric text throws. toPlainString keeps "100.00" as "100" rather than 1E+2.
        return new BigDecimal(num).stripTrailingZeros().toPlainString();
    }
}
