/*
 * Callbacks a view receives from loading organization models by group id: the list on success, or
 * an error.
 */
package com.teldatro.libworkgroup.iview

import com.teldatro.model.handover.OrgSelectModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IDeptSelectView : MvpView {
    fun getOrganizeByGroupIdSuccess(models: List<OrgSelectModel>)

    fun getOrganizeByGroupIdError()
}
