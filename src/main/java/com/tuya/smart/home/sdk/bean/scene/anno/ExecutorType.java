/*
 * Source-retained int codes for scene executor kinds: device 1, category 2 and group 3. The
 * annotation is discarded after compilation.
 */
package com.tuya.smart.home.sdk.bean.scene.anno;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ExecutorType {
    int EXECUTOR_TYPE_DEVICE = 1;
    int EXECUTOR_TYPE_CATEGORY = 2;
    int EXECUTOR_TYPE_GROUP = 3;
}
