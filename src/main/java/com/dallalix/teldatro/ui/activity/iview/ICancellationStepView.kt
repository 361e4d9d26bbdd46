package com.dallalix.teldatro.ui.activity.iview

import com.dallalix.teldatro.model.CancelRecord
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * Cancellation screen callbacks. In getStatusInfo, a null bean with isHasNotRecord false means an
 * error, not an absent record.
 */
interface ICancellationStepView : MvpView {

    /**
     * 获取状态信息
     *
     * @param bean
     * @param isHasNotRecord true 没有注销记录  false 需要显示异常
     */
    fun getStatusInfo(bean: CancelRecord?, isHasNotRecord: Boolean)

    /**
     * @param isSuccess
     * @param reasonList 注销原因列表
     */
    fun getReasonList(isSuccess: Boolean, reasonList: List<String>)

    /**
     * 申请注销结果
     *
     * @param isSuccess
     */
    fun applyResult(isSuccess: Boolean)

}
