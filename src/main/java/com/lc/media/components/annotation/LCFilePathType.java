/*
 * Two int codes, 0 for snapshot and 1 for record, kept only in source.
 */
package com.lc.media.components.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LCFilePathType {

    int SNAP_SHOT = 0x0000;

    int RECORD = 0x0001;

}
