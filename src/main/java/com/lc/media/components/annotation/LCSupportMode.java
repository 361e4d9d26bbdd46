/*
 * A yes-or-no flag as int constants: 0 for unsupported, 1 for supported.
 */
package com.lc.media.components.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LCSupportMode {

    int UNSUPPORT = 0x0000; //不支持

    int SUPPORT = 0x0001;  //支持

}
