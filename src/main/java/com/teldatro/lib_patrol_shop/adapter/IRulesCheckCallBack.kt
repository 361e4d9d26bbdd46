package com.teldatro.lib_patrol_shop.adapter

import androidx.appcompat.widget.AppCompatCheckedTextView

import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj

/**
 * Only onChecked must be implemented; the other callbacks have empty default bodies, so
 * implementers override only what they handle. isPressed defaults to false when callers omit it.
 */
interface IRulesCheckCallBack {

    /**
     * checked
     *
     * @param rulePosition
     * @param isChecked
     */
    fun onChecked(rulePosition: Int, isChecked: Boolean, itemView: AppCompatCheckedTextView)

    /**
     * unfit checked
     *
     * @param rulePosition
     * @param isChecked
     */
    fun onUnfitChecked(rulePosition: Int, isChecked: Boolean, itemView: AppCompatCheckedTextView) {}

    /**
     * 子单元长按事件
     *
     * @param position
     * @param isPressed
     */
    fun onChildLongPressAction(
        position: Int,
        data: CruiseShopDBviewListObj,
        isPressed: Boolean? = false
    ) {
    }

    /**
     * 详细规则点击监听
     *
     * @param rulerPosition   主规则position
     * @param data            详细规则bean
     * @param isChecked       选中－true / false
     * @param destStatus      目标状态
     * @param changeList      变更列表
     */
    fun onDetailRulesChange(rulerPosition: Int, data: CruiseShopDBviewListObj, isChecked: Boolean, destStatus : Int, changeList:List<CruiseRulesBo>?) {}

}
