package com.lc.media.components.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 后台传送方向
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LCDirection {

    int Up = 0x0000; //上
    int Down = 0x0001; //下
    int Left = 0x0002; //左
    int Right = 0x0003;  //右
    int Left_up = 0x0004; //左上
    int Left_down = 0x0005; //左下
    int Right_up = 0x0006; //右上
    int Right_down = 0x0007; //右下
    /**
     * 0xffffffff is -1 as an int, so a value of -1 means no direction.
     */
    int NULL = 0xffffffff; //空

}
