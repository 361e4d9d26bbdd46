package com.teldatro.crm.fragment

import android.view.View
import android.widget.EditText

import com.teldatro.crm.R
import com.teldatro.crm.iview.ICrmCreateContractClauseView
import com.teldatro.crm.presenter.CrmCreateContractClausePresenter
import com.teldatro.model.ungroup.CrmContractDetailBean
import com.teldatro.ui.base.mvp.BaseMvpFragment

/**
 * clauseEt is public and lateinit, so reading it before initialize has bound it throws.
 */
class CrmCreateContractClauseFragment : BaseMvpFragment<ICrmCreateContractClauseView,CrmCreateContractClausePresenter>() {

    private var isCreateNew = 0
    private var isNormalContract = 0
    lateinit var clauseEt: EditText
    private var crmContractDetailBean:CrmContractDetailBean? = null

    companion object{
        fun getInstance(isCreateNew : Int,isNormalContract:Int,crmContractDetailBean:CrmContractDetailBean?):CrmCreateContractClauseFragment{
            val fragment = CrmCreateContractClauseFragment()
            fragment.isCreateNew = isCreateNew
            fragment.isNormalContract = isNormalContract
            fragment.crmContractDetailBean = crmContractDetailBean
            return fragment
        }
    }

    override fun createPresenter(): CrmCreateContractClausePresenter {
        return CrmCreateContractClausePresenter()
    }

    override fun fetchData() {

    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_crm_create_clause
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun initialize() {
        addEvents()
        // addEvents has to run first so clauseEt is bound before setText. When isCreateNew is 1
        // the bean must be non-null, or the !! throws.
        if (isCreateNew == 1){
            clauseEt.setText(crmContractDetailBean!!.contract_clause)
        }
    }

    override fun dealClickAction(v: View) {

    }

    private fun addEvents(){
        clauseEt = rootView.findViewById(R.id.et_crm_contract_clause)
    }
}
