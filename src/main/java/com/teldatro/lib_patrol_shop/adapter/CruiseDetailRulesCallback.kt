/*
 * Handles rule check changes inside one cruise detail item and decides the item's status. When the
 * switch that requires a selected detailed rule is on, unchecking the last checked rule is
 * refused. Checking a rule while no rule has status 0 sets the item status to 0; otherwise the
 * current viewShopStatus is kept. If that status needs a description or pictures that are missing,
 * the change goes through gotoPhotoAction; otherwise it goes straight to adapter.callback.
 */
package com.teldatro.lib_patrol_shop.adapter

import androidx.appcompat.widget.AppCompatCheckedTextView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

class CruiseDetailRulesCallback(
    private val adapter: CruiseErrorAdapter,
    private val holder: CruiseErrorAdapter.CruiseDetailViewHolder,
    private val itemPosition: Int
) : IRulesCheckCallBack {
    override fun onDetailRulesChange(
        rulerPosition: Int,
        data: CruiseShopDBviewListObj,
        isChecked: Boolean,
        destStatus: Int,
        changeList: List<CruiseRulesBo>?
    ) {
        if (data != null) {
            // Refusal path: a toast is shown, then the callback gets the unchanged viewShopStatus
            // and an empty list, so no rule change is applied.
            if (adapter.configSnap?.mustSelectedDetailedRulesSwitch == true && !isChecked && holder.isLastCheckItem(
                    rulerPosition,
                    data
                )
            ) {
                ToastUtil.showToast(adapter.mActivity!!, adapter.mActivity?.getString(R.string.tips_at_least_one_rules_need))
                val tempList: List<CruiseRulesBo> = ArrayList()
                adapter.callback?.onDetailRulesChange(
                    itemPosition,
                    data,
                    data.viewShopStatus,
                    tempList
                )
                return
            }
            // Example: rule statuses [1, 1] plus a check give true and status 0; statuses [0, 1]
            // give false. A null rulesBoList falls back to isChecked.
            val isFirstCheck = data.rulesBoList?.let {
                isChecked && it.all { rulesBo -> rulesBo.status != 0 }
            } ?: isChecked
            val localDestStatus = if (isFirstCheck) 0 else data.viewShopStatus
            KLog.i(
                adapter.TAG, ("onDetailRulesChange~isFirstCheck:" + isFirstCheck
                        + " ,大点检项状态->localDestStatus:" + localDestStatus + ",isRequiredDescribe:"
                        + data.isRequiredDescribe + ",needUpPicture:"
                        + data.needUpPicture)
            )
            // Description and picture requirements are evaluated for the new status, not the
            // current one.
            if (PatrolUtils.isDescRequiredNew(
                    data.desConfig,
                    localDestStatus
                ) && StringUtils.isEmpty(data.description)
                || (PatrolUtils.isNeedPicUpLoad(data.needUpPicture, localDestStatus)
                        && ListUtils.isEmpty(data.pictureList))
            ) {
                // A null description is passed as an empty string; isChecked is passed along so
                // the photo step knows the direction of the change.
                adapter.gotoPhotoAction(
                    data,
                    itemPosition,
                    rulerPosition,
                    if (data.description == null) "" else data.description!!,
                    localDestStatus,
                    ArrayList(data.pictureList),
                    false,
                    false,
                    isChecked
                )
            } else {
                adapter.callback?.onDetailRulesChange(itemPosition, data, localDestStatus, changeList)
            }
        }
    }

    override fun onUnfitChecked(rulePosition: Int, isChecked: Boolean, itemView: AppCompatCheckedTextView) {
        super.onUnfitChecked(rulePosition, isChecked, itemView)
    }

    /**
     * Left empty, so a plain checked event has no effect here.
     */
    override fun onChecked(rulePosition: Int, isChecked: Boolean, itemView: AppCompatCheckedTextView) {
    }

    /**
     * Logs the event and forwards it unchanged to the adapter's callback.
     */
    override fun onChildLongPressAction(position: Int, data: CruiseShopDBviewListObj, isPressed: Boolean?) {
        super.onChildLongPressAction(position, data, isPressed)
        KLog.i(adapter.TAG, "onChildLongPressAction~$position , ${data?.viewShopName}")
        adapter.callback?.onChildLongPressAction(position, data, isPressed)
    }
}
