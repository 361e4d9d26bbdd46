/*
 * Split-screen modes whose value is the window count itself, so 9 means nine windows.
 */
package com.lc.media.components.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 分屏模式
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LCSpliteMode {

    int ONE_WINDOW = 1;

    int FOUR_WINDOW = 4;

    int SIX_WINDOW = 6;

    int NINE_WINDOW = 9;

    int SIXTEEN_WINDOW = 16;

}
