/*
 * Sorts PicMyBean items newest first by comparing their time values in reverse order.
 */
package com.teldatro.lib_picture_center.adapter

import com.teldatro.model.piccenter.PicMyBean
import java.util.Comparator

class MYComparator : Comparator<PicMyBean> {
    override fun compare(data1: PicMyBean, data2: PicMyBean): Int {
        return data2.time.compareTo(data1.time)
    }
}
