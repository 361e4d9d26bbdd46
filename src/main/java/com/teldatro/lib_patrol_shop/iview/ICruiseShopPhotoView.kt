/*
 * Declares view results for a check-item photo screen: link scores, saving check points, OSS
 * upload results, problem forward type, quick phrases and report broadcasts. The quick-phrase and
 * broadcast methods have empty default bodies, so implementers override only the ones they need.
 * The link-score, save, upload and forward-type methods have no body and must be implemented.
 */
package com.teldatro.lib_patrol_shop.iview

import com.teldatro.model.cruise.ChildQuickCategory
import com.teldatro.model.cruise.LinkScoreInfo
import com.teldatro.model.cruise.QuickPhrase
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.result.LiveCheckResult
import com.teldatro.ui.base.mvp.view.MvpView
import java.io.IOException

interface ICruiseShopPhotoView : MvpView {
    fun getLinkScoreSuccess(result: LinkScoreInfo)
    fun getLinkScoreFailure()

    /**
     * 巡店
     * 更新数据库失败
     */
    fun saveLiveCheckPointsError(errorMsg: String)

    /**
     * 图片和视频上传返回结果
     */
    fun uploadOssResult(event: OssManagerEvent)

    //========================问题类型
    /**
     * 问题类型
     */
    fun getProblemForwardType(forwardType: Int)

    //========================检查项快捷语
    /**
     * 检查项快捷语成功
     * @param dataList 检查项快捷语
     */
    fun getCheckQuickPhrasesSuccess(dataList: List<QuickPhrase>) {}

    /**
     * 检查项快捷语成功
     * @param dataList 检查项快捷语
     */
    fun getCheckQuickPhrasesCSuccess(dataList: List<ChildQuickCategory>) {}

    /**
     * 检查项快捷语失败
     */
    fun getCheckQuickPhrasesFailure() {}

    //========================问题补录广播 and 精细打分广播
    /**
     * 问题补录广播 and 精细打分广播
     */
    fun saveLiveCheckVideoSuccess(reportType: Int? = null, result: LiveCheckResult) {}

    /**
     * Implementations may throw IOException or ClassNotFoundException. Kotlin callers are not
     * forced to catch them, but Java callers must handle them.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    fun saveLiveCheckPointsSuccess(msg: String, result: LiveCheckResult)

}
