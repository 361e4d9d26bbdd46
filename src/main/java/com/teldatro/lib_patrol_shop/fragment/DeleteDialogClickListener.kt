/*
 * Handles confirmation in the delete dialog for one check item by saving that item again with each
 * of its rules marked with status 2.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.dialog.InspectionDeleteDialog
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.model.cruise.CruiseRulesBo

/**
 * 删除对话框的点击监听器
 */
class DeleteDialogClickListener(
    private val fragment: CruiseShopNewFragment,
    private val position: Int,
    private val detailId: String
) : InspectionDeleteDialog.OnDialogClickListener {

    override fun onDelectClick() {
        val cruiseDetailBo = fragment.dataHelper.getDetailData(position)

        CruiseShopFragmentHelper.Logger.logSaveOperation(
            fragment.TAG, "saveLiveCheckPoints", fragment.cruiseTaskState.taskId, detailId)

        // Each copy keeps only ruleId and status 2. A missing detail or rule list gives an empty
        // list rather than null.
        val removedCruiseRulesBos = cruiseDetailBo?.rulesBoList?.map { ruleBo ->
            CruiseRulesBo().apply {
                ruleId = ruleBo.ruleId
                status = 2
            }
        } ?: mutableListOf()

        // saveHelper builds the request from the position, task id, detail and these rule copies,
        // and the request is passed directly to the view model's saveLiveCheckV1.
        fragment.mCruiseViewModel.saveLiveCheckV1(
            fragment.saveHelper.saveCheckItemWithRules(
                position,
                fragment.cruiseTaskState.taskId,
                cruiseDetailBo,
                2,
                removedCruiseRulesBos,
                1
            )
        )
    }
}
