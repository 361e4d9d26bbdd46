/*
 * Success and failure callbacks for loading goods modification records; the failure message may be
 * null.
 */
package com.teldatro.lib_electronic_tag.view

import com.teldatro.model.electronictag.ModifyBean
import com.teldatro.ui.base.mvp.view.MvpView

interface GoodsUpdateRecordView : MvpView {

    /**
     * 获取修改记录
     */
    @Throws
    fun getRecordSuccess(record: MutableList<ModifyBean>)

    @Throws
    fun getRecordFail(msg: String?)
}
