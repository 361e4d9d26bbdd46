/*
 * Binds a nullable com_result to a TextView; equality includes the mutable isFlash flag.
 */
package com.teldatro.model.display

import android.widget.TextView

data class ExhitbitBox(
        val com_result: String?,
        val tv: TextView,
        /**
         * 是否闪动
         */
        var isFlash:Boolean
)
