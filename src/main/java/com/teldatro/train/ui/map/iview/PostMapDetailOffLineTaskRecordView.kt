/*
 * Receives offline task records; every failure arrives as an empty list.
 */
package com.teldatro.train.ui.map.iview

import com.teldatro.model.train.OffRec
import com.teldatro.ui.base.mvp.view.MvpView

interface PostMapDetailOffLineTaskRecordView : MvpView {
    /**
     * 获取线下记录列表
     */
    fun getRecList(list: List<OffRec>?)
}
