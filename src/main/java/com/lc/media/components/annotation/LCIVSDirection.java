package com.lc.media.components.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 智能化分析 - 设备返回数据
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LCIVSDirection {

    /**
     * The values are the same as in LCDirection, and the declaration order does not change any
     * value.
     */
    int Left_up = 0x0004; //左上
    int Up = 0x0000; //上
    int Right_up = 0x0006; //右上
    int Left = 0x0002; //左
    /**
     * 0xffffffff is -1 as an int.
     */
    int NULL = 0xffffffff; //空
    int Right = 0x0003;  //右
    int Left_down = 0x0005; //左下
    int Down = 0x0001; //下
    int Right_down = 0x0007; //右下

}
