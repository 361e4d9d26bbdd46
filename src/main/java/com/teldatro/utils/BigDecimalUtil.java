package com.teldatro.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for amounts, scores and scales: each operand is read as a decimal
 * (a double through its shortest text, so 0.1 stays 0.1), and quotients are rounded half-up to
 * the given number of decimals.
 */
public class BigDecimalUtil {

    private BigDecimalUtil() {
    }

    public static BigDecimal add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2));
    }

    public static BigDecimal add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2));
    }

    public static BigDecimal sub(String v1, String v2) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2));
    }

    public static BigDecimal sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2));
    }

    public static BigDecimal mul(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2));
    }

    public static BigDecimal mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2));
    }

    /** v1 / v2, rounded half-up to scale decimals. */
    public static BigDecimal div(String v1, String v2, int scale) {
        return new BigDecimal(v1).divide(new BigDecimal(v2), scale, RoundingMode.HALF_UP);
    }

    public static BigDecimal div(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP);
    }

    /** v1 / v2 / v3, rounded half-up to scale decimals. */
    public static BigDecimal div(String v1, String v2, String v3, int scale) {
        return new BigDecimal(v1).divide(new BigDecimal(v2).multiply(new BigDecimal(v3)), scale, RoundingMode.HALF_UP);
    }
}
