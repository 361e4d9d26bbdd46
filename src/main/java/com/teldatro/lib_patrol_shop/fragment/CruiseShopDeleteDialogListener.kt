/*
 * Handles the delete confirmation for one list row: it reads that row's item, marks each of its
 * rules with status 2, and saves a live check through the presenter.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.dialog.InspectionDeleteDialog
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.socks.library.KLog

/**
 * 巡店变更页面删除对话框点击监听器
 *
 * 处理删除操作时的回调逻辑
 */
class CruiseShopDeleteDialogListener(
    private val fragment: CruiseShopChangeFragment,
    private val position: Int,
    private val detailId: String
) : InspectionDeleteDialog.OnDialogClickListener {

    override fun onDelectClick() {
        // If the row is not an ElemeGroupedItem, model is null, no rules are added and an empty
        // list is sent.
        val groupedItem = fragment.mDataList?.get(position) as? ElemeGroupedItem
        val model = groupedItem?.info
        
        KLog.i("CSChangeFragment", "saveLiveCheckPoints taskId:${fragment.taskId} detailId:$detailId")
        
        // 构建规则状态列表
        val lowScoreList = ArrayList<CruiseRulesBo>()

        model?.rulesBoList?.forEach {
            KLog.i("CSChangeFragment", "set the rule item#${it.ruleName} = 1")
            
            val ruleBo = CruiseRulesBo().apply {
                ruleId = it.ruleId
                status = 2
            }
            lowScoreList.add(ruleBo)
        }

        // 保存实时检查点
        fragment.presenter?.saveLiveCheckV1(
            fragment.context,
            position,
            2,
            fragment.taskId,
            model?.viewShopId,
            1,
            model?.rulesBoList,
            lowScoreList,
            "",
            model?.version,
            model?.defaultReformInfo,
            model?.isRequiredLiveRect ?: 0,
            model?.scoreOptions
        )
    }
}
