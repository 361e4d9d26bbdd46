/*
 * A single int constant, value 2, in a source-only annotation type.
 */
package com.lc.media.components.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LCCastStype {

    int CAST_TWO_STYPE = 0x0002; //球机，支持正反转

}
