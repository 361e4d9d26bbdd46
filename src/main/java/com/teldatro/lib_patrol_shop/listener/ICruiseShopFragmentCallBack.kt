/*
 * Callbacks a cruise shop fragment sends to its host: initialization results, config changes,
 * history video playback, photo actions, standard pictures, rule descriptions and
 * coordinated-commit events. Methods with bodies are optional no-ops or return fixed defaults; the
 * rest must be implemented.
 */
package com.teldatro.lib_patrol_shop.listener

import android.os.Bundle
import android.view.View
import com.teldatro.lib_patrol_shop.beans.CruiseCommonConfig
import com.teldatro.model.cruise.CruiseShopDBviewListObj

// 行巡界面Fragment回调
interface ICruiseShopFragmentCallBack {

    /**
     * 当前门店任务全都执行完，但还有未巡检完的门店，回调通知去巡检
     */
    open fun goCheckUnFinish() {}

    /**
     * 行巡初始化结果
     */
    fun onInitFinished(result: com.teldatro.model.cruise.CruiseLiveTaskResult?, allowCooperate: Boolean? = false)

    open fun onCruiseConfigUpdate(config: CruiseCommonConfig) {}
    /**
     * This and playHistoryVideo both take deviceId, startTime and endTime but in different orders,
     * so callers passing them positionally must match each signature.
     */
    fun initHistoryVideo(startTime: String, endTime: String, deviceId: String, aiExecuteDateBean: com.teldatro.model.cruise.AiExecuteDateBean)
    fun playHistoryVideo(deviceId: String, startTime: String, endTime: String)
    /**
     * Returns null by default, so hosts without a Flutter container need not override it.
     */
    fun getFlutterContainerView(): View? = null
    fun onShowCommit()
    fun onHideOther()
    fun returnLiving()
    fun onFailPictureSuccesss(position: Int, createTime: String?)
    fun onQuickPhoto(transform: String, bundle: Bundle)
    fun onClickPhoto(transform: String, bundle: Bundle)
    fun onTemplateChanged()
    fun onShowStandardPics(dbShopId: String, dbShopName: String, standardBean: com.teldatro.model.cruise.ShopStandardBean, standardDesc: String, hasIssueLight: Boolean)
    fun onShowRuleDescription(data: CruiseShopDBviewListObj)
    fun onRecTopVisible(){}
    /**
     * 是否可以主控切分
     */
    open fun onCommitCoordinate(isLock: Boolean = false){}

    /**
     * 协同情况下：主控点击提交回调
     */
    open fun onMasterCommit(){}

    /** 页面定时同步 */
    fun onPageTimeSync(seconds: Long) {}

    /** 获取页面时间 */
    fun getPageTime(): Int = 0

    /** 转发视频 */
    fun onTransferVideo(position: Int, picIndex: Int, snapTime: String) {}
}
