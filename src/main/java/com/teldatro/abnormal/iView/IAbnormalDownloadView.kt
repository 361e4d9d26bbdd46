/*
 * View contract through which a presenter hands over a list of abnormal info cache entries.
 */
package com.teldatro.abnormal.iView

import com.teldatro.dblib.database.model.AbnormalInfoCache
import com.teldatro.ui.base.mvp.view.MvpView

interface IAbnormalDownloadView : MvpView {
    /**
     * 列表
     */
    fun setList(list: List<AbnormalInfoCache>)
}
