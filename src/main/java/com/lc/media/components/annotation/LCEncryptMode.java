/*
 * Encryption mode codes numbered 0 through 4, held as int constants in a source-only annotation.
 */
package com.lc.media.components.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 播放加密模式
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LCEncryptMode {

    int NO_ENCRYPTION = 0; //无加密方式

    int DEFUATL_ENCRYPT_MODE = 1; //默认加密方式

    int CUSTOM_ENCRYPT_MODE = 2; //自定义加密方式

    /**
     * No comment marks this mode or the next; they continue the sequence at 3 and 4.
     */
    int TCM_ENCRYPT_MODE = 3;

    int AH_ENCRYPT_MODE = 4;

}
