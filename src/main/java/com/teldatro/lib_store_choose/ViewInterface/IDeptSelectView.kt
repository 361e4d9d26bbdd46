/*
 * Reports either the organization select models loaded for a group id, or a bare error with no
 * details.
 */
package com.teldatro.lib_store_choose.ViewInterface

import com.teldatro.model.handover.OrgSelectModel
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 用于组织架构部门选择
 */
interface IDeptSelectView: MvpView {
    fun getOrganizeByGroupIdSuccess(models: List<OrgSelectModel>)

    fun getOrganizeByGroupIdError()
}
