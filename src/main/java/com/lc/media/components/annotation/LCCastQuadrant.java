/*
 * Quadrant numbers as int constants; the hex form still gives the plain values 1, 2, 3 and 4.
 */
package com.lc.media.components.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//云台输出象限
@Retention(RetentionPolicy.SOURCE)
public @interface LCCastQuadrant {

    int QUA_ONE = 0x0001;

    int QUA_TWO = 0x0002;

    int QUA_THREE = 0x0003;

    int QUA_FOUR = 0x0004;

}
