/*
 * Plane geometry helpers for points given as double coordinates.
 */
package com.zalletia.lockscreen.utils;

public class MathUtil {
    public static double distance(double x1, double y1, double x2, double y2) {
        return Math.sqrt(
                Math.abs(x1 - x2) * Math.abs(x1 - x2) +
                        Math.abs(y1 - y2) * Math.abs(y1 - y2));
    }

    /**
     * x goes first into atan2, so angles are measured from the +y axis: (1,0) gives 90 and (0,-1)
     * gives 180.
     */
    public static double pointToDegrees(double x, double y) {
        return Math.toDegrees(Math.atan2(x, y));
    }
}
