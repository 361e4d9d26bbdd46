/*
 * Lists the properties of one credit submodule for a store in a vertical RecyclerView. The module,
 * submodule and store name come from the bundle. initViews attaches an empty
 * SubModulePropertyListAdapter and then asks CreditDetailPresenter for the list. The presenter
 * answers through getPropertyListSuccess or getPropertyListFail.
 */
package com.teldatro.lib_store_credit.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_store_credit.R
import com.teldatro.lib_store_credit.adapter.SubModulePropertyListAdapter
import com.teldatro.lib_store_credit.constant.Constant
import com.teldatro.lib_store_credit.presenter.CreditDetailPresenter
import com.teldatro.lib_store_credit.view.CreditDetailView
import com.teldatro.model.credit.ModuleProperty
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ToastUtil

class CreditDetailActivity :BaseMvpActivity<CreditDetailView,CreditDetailPresenter>(), CreditDetailView{

    override fun dealClickAction(view: View?) {
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_credit_detail
    }

    override fun createPresenter(): CreditDetailPresenter {
        return CreditDetailPresenter()
    }

    private var rvSubmodulePropertyDetail: RecyclerView? = null
    private var adapter: SubModulePropertyListAdapter? = null
    private var propertyModuleId = ""
    private var propertySubmoduleId = ""
    private var storeName = ""

    override fun getIntentData(bundle: Bundle?) {
        if (bundle != null){
            propertyModuleId = bundle.getString(Constant.MODULE_ID,"")
            propertySubmoduleId = bundle.getString(Constant.SUBMODULE_ID,"")
            storeName = bundle.getString(Constant.STORE_NAME,"")
        }
    }

    override fun initViews() {
        setTitle(getString(R.string.credit_detail))
        rvSubmodulePropertyDetail = findViewById<RecyclerView>(R.id.rv_submodule_property_detail)
        // The adapter and layout manager are attached before the request, so the success callback
        // has an adapter to fill even if it comes back immediately.
        adapter = SubModulePropertyListAdapter(this)
        rvSubmodulePropertyDetail?.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        rvSubmodulePropertyDetail?.adapter = adapter
        // If no bundle arrived, the three values are still their empty defaults when they are sent
        // here.
        presenter.getPropertyList(this, propertyModuleId, propertySubmoduleId, storeName)
    }

    override fun getPropertyListSuccess(property: List<ModuleProperty>) {
        // Replacing the list does not redraw anything by itself; notifyDataSetChanged makes the
        // RecyclerView rebind every row.
        adapter?.list = property
        adapter?.notifyDataSetChanged()
    }

    override fun getPropertyListFail(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun addEvents() {
    }
}
