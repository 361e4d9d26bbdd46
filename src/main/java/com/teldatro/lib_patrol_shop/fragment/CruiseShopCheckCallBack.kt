/*
 * Lets the unfinished-examine dialog drive the change fragment: confirming submits the chosen
 * check items in one batch, and going back scrolls the linkage list to the unfinished position.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.widgets.UnFinishExamineDialog
import com.teldatro.model.cruise.CruiseBeatchCheckBean

/**
 * 巡店变更页面检查回调
 * 
 * 处理未完成检查项的确认、返回和查看操作
 */
class CruiseShopCheckCallBack(
    private val fragment: CruiseShopChangeFragment,
    private val isCoordinate: Boolean
) : UnFinishExamineDialog.CallBack {
    
    override fun onConfirm(viewShopStatus: Int, checkItems: MutableList<CruiseBeatchCheckBean>) {
        // The coordinate flag given to the constructor is passed through unchanged.
        fragment.presenter.batchCheckItems(fragment.taskId, checkItems, isCoordinate)
    }
    
    override fun goCheckUnFinish() {
        // 查看未完成项，暂无实现
    }
    
    override fun goBack() {
        fragment.binding.linkage.scrollToPosition(fragment.unfinishPosition)
    }
}
