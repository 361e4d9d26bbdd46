package com.lc.media.components.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 解码模式切换
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LCShareMode {

    /**
     * 非共享模式
     */
    int UNSHARED_MODE = 0x0000;

    /**
     * 共享模式
     */
    int SHARED_MODE = 0X0001;

}
