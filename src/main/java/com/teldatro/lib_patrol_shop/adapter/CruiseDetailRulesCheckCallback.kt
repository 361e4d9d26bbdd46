/*
 * Reacts to rule check changes in one detail item's rules adapter. Unfit toggles only refresh the
 * count label from the adapter's unfitList. Other check changes are either refused with a toast,
 * when the config requires at least one rule and this would clear the last one, or turned into a
 * one-rule status change. That change goes straight to onDetailRulesChange, or through
 * gotoPhotoAction first when a required description or picture is still missing.
 */
package com.teldatro.lib_patrol_shop.adapter

import androidx.appcompat.widget.AppCompatCheckedTextView

import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter.CruiseDetailViewHolder
import com.teldatro.lib_patrol_shop.adapter.CruiseShopRulesChangeAdapter.IRulesCheckCallBack
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

import java.util.ArrayList

class CruiseDetailRulesCheckCallback(
    private val rulesAdapter: CruiseShopRulesChangeAdapter,
    private val holder: CruiseDetailViewHolder,
    private val cruiseDetailAdapter: CruiseDetailAdapter,
    private val data: CruiseShopDBviewListObj?,
    private val itemPosition: Int,
    private val photoGridAdapter: PhotoGridWithIdAdapter
) : IRulesCheckCallBack {

    override fun onUnfitChecked(rulePosition: Int, isChecked: Boolean, itemView: AppCompatCheckedTextView?) {
        super.onUnfitChecked(rulePosition, isChecked, itemView)
        // Read after the super call, so the count reflects the adapter's unfitList as it stands.
        val unfitCount = rulesAdapter.unfitList.size
        holder.binding.unfitRuleCountTv.text =
            cruiseDetailAdapter.mActivity?.getString(R.string.unfit_count_tips, unfitCount)
    }

    override fun onChecked(rulePosition: Int, isChecked: Boolean, itemView: AppCompatCheckedTextView?) {
        data?.apply {
            if (cruiseDetailAdapter.configSnap?.mustSelectedDetailedRulesSwitch == true && !isChecked
                && holder.isLastCheckItem(rulePosition, this)
            ) {
                ToastUtil.showToast(cruiseDetailAdapter.mActivity, cruiseDetailAdapter.mActivity.getString(R.string.tips_at_least_one_rules_need))
                val targetItem = this.rulesBoList?.get(rulePosition)
                // Stored status 0 means checked (see the mapping below), so the view is re-checked
                // to match the unchanged model.
                if (targetItem != null && targetItem.status == 0) {
                    KLog.i(cruiseDetailAdapter.TAG, "revert check the item~.")
                    itemView?.isChecked = true
                }
            } else {
                val boList: MutableList<CruiseRulesBo?> = ArrayList()
                val bo = CruiseRulesBo()
                // ruleId stays null when rulesBoList is null.
                bo.ruleId = this.rulesBoList?.get(rulePosition)?.ruleId
                bo.status = if (isChecked) 0 else 1
                boList.add(bo)
                // E.g. description required and empty, or pictures needed and pictureList empty:
                // the photo flow gets the typed text, a copy of the grid list and isChecked, but
                // not boList.
                if (PatrolUtils.isDescRequiredNew(
                        this.desConfig,
                        this.viewShopStatus
                    ) && StringUtils.isEmpty(this.description)
                    || PatrolUtils.isNeedPicUpLoad(
                        this.needUpPicture,
                        this.viewShopStatus
                    ) && ListUtils.isEmpty(this.pictureList)
                ) {
                    cruiseDetailAdapter.gotoPhotoAction(
                        this,
                        itemPosition,
                        rulePosition,
                        holder.binding.commonLayout.contentSayTv.text
                            .toString(),
                        0,
                        ArrayList(photoGridAdapter.list),
                        false,
                        isChecked
                    )
                } else {
                    // filterNotNull narrows the list to non-null CruiseRulesBo for the callback.
                    cruiseDetailAdapter.callback?.onDetailRulesChange(itemPosition, this, 0, boList.filterNotNull())
                }
            }
        }
    }


}
