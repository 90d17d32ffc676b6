package com.telvefen.user.ui.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的浮点数运算
 */
public class ArithUtil {

    /**
     * 除法：v1 / v2，结果保留 scale 位小数，四舍五入（HALF_UP）。
     * For example div(37 * 100, 1000.0, 2) gives 3.7, and div(1, 3, 1) gives 0.3.
     *
     * @throws IllegalArgumentException when scale is negative
     * @throws ArithmeticException      when v2 is 0
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // valueOf goes through Double.toString, so 0.1 stays 0.1 rather than its binary expansion.
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }
}
