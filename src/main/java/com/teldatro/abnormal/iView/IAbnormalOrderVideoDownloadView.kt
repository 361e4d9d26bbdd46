package com.teldatro.abnormal.iView

import com.teldatro.dblib.database.model.AbnormalInfoCache
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 完成更新视频缓存文件
 */
interface IAbnormalOrderVideoDownloadView : MvpView {
    /**
     * 更新列表显示界面
     */
    fun setList(list: List<AbnormalInfoCache>?, refresh: Boolean)

    /**
     * 删除本地视频
     */
    fun onDelete(index: Int, abnormalInfoCache: AbnormalInfoCache)
}
