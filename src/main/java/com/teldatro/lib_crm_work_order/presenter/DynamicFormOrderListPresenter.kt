/*
 * Presenter bound to IDynamicFormOrderListView with an empty initialize and no requests of its
 * own.
 */
package com.teldatro.lib_crm_work_order.presenter

import com.teldatro.lib_crm_work_order.view.IDynamicFormOrderListView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class DynamicFormOrderListPresenter : BaseMvpPresenter<IDynamicFormOrderListView>() {

	override fun initialize() {
	}
}
