/*
 * Screen mode codes 0 through 3 as int constants, kept only at source level by the retention
 * policy.
 */
package com.lc.media.components.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LCScreenMode {

    int SCREEN_FULL = 0x0000; //全屏

    int SCREEN_HALF = 0x0001; //半屏

    int SCREEN_LEFT_RIGHT = 0x0002; //左右声道

    int SCREEN_NULL = 0x0003; //占位屏

}
