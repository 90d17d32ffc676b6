/*
 * Formats doubles and numeric strings for display, and sums doubles through BigDecimal. Every
 * formatN method funnels into format, which resets the one shared NumberFormat on each call, so a
 * previous call's fraction setting never carries over to the next.
 */
package com.telvefen.user.ui.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * @Description: 用于数字显示格式
 */
public class NumberUtil {

    private static final NumberFormat sFormat = NumberFormat.getInstance();
    private static DecimalFormat twoFractionFormatter = new DecimalFormat("#.00");

    /**
     * Rounds HALF_UP with no grouping and drops trailing zeros. For example, 1234.5 with 2 digits
     * gives "1234.5", and 2.5 with 0 digits gives "3". The decimal mark follows the default
     * locale.
     */
    private static String format(double value, int maxFractionDigits) {
        sFormat.setGroupingUsed(false);
        sFormat.setMaximumFractionDigits(maxFractionDigits);
        sFormat.setRoundingMode(RoundingMode.HALF_UP);
        return sFormat.format(value);
    }

    /**
     * 格式化数字至两位小数.<br>
     * 如12.443变成12.44
     *
     * @param value 需要格式化的数字
     * @return 返回格式化后的字符串
     */
    public static String format2f(double value) {
        return format(value, 2);
    }

    /**
     * 格式化数字至6位小数.<br>
     *
     * @param value 需要格式化的数字
     * @return 返回格式化后的字符串
     */
    public static String format6f(double value) {
        return format(value, 6);
    }

    /**
     * 格式化数字至两位小数
     *
     * @param value 需要格式化的字符串
     * @return 返回格式化后的字符串
     */
    public static String format2f(String value) {
        // Empty or null text returns "", and text that does not parse as a double is returned
        // unchanged instead of throwing.
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            return format(Double.parseDouble(value), 2);
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * 格式化数字至6位小数.<br>
     *
     * @param value 需要格式化的数字
     * @return 返回格式化后的字符串
     */
    public static String format6f(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            return format(Double.parseDouble(value), 6);
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * 数字以四舍五入的格式取整
     */
    public static String format0f(double value) {
        return format(value, 0);
    }

    /**
     * 提供精确的加法运算。
     *
     * @param v1 需要相加的数字
     * @return 所有参数的和
     */
    public static double add(double... v1) {
        // Each value goes through Double.toString before BigDecimal, so 0.1 + 0.2 sums to 0.3
        // rather than 0.30000000000000004. Calling with no arguments throws
        // ArrayIndexOutOfBoundsException at v1[0].
        BigDecimal b1 = new BigDecimal(Double.toString(v1[0]));
        for (int i = 1; i < v1.length; i++) {
            b1 = b1.add(new BigDecimal(Double.toString(v1[i])));
        }
        return b1.doubleValue();
    }

    public static String format2Fraction(double val) {
        // Always keeps exactly two decimals, so 3 becomes "3.00", whereas format2f(3) gives "3".
        return String.format(Locale.getDefault(), "%.2f", val);
    }

    public static String formatInteger(double val) {
        // Keeps up to six fraction digits and drops trailing zeros, so 2.50 gives "2.5".
        // DecimalFormat rounds HALF_EVEN by default, unlike format.
        DecimalFormat df = new DecimalFormat("###.######");
        return df.format(val);
    }
}
