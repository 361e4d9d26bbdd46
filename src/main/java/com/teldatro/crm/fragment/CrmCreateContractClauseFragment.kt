/*
 * Shows an editable contract clause field, set up only through the arguments bundle that
 * getInstance builds. The argument-backed properties re-read that Bundle on every access rather
 * than caching values. initialize first binds clauseEt. When the isCreateNew flag is 1, it then
 * fills the field with the bean's contract_clause. clauseEt is public, so a holder can read the
 * entered text once initialize has run.
 */
package com.teldatro.crm.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText

import com.teldatro.crm.R
import com.teldatro.crm.iview.ICrmCreateContractClauseView
import com.teldatro.crm.presenter.CrmCreateContractClausePresenter
import com.teldatro.model.ungroup.CrmContractDetailBean
import com.teldatro.ui.base.mvp.BaseMvpFragment

class CrmCreateContractClauseFragment : BaseMvpFragment<ICrmCreateContractClauseView,CrmCreateContractClausePresenter>() {

    /**
     * Reads the Bundle each time; returns 0 when no arguments are set or the key is absent.
     */
    private val isCreateNew: Int
        get() = arguments?.getInt("isCreateNew") ?: 0
    private val isNormalContract: Int
        get() = arguments?.getInt("isNormalContract") ?: 0
    /**
     * Bound in addEvents during initialize; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clauseEt: EditText
    /**
     * The safe cast yields null when the key is missing or holds another type.
     */
    private val crmContractDetailBean: CrmContractDetailBean?
        get() = arguments?.getSerializable("crmContractDetailBean") as? CrmContractDetailBean

    companion object{
        /**
         * Packs the two int flags and the possibly null bean into the arguments, so they are
         * restored with the fragment's saved arguments.
         */
        fun getInstance(isCreateNew : Int,isNormalContract:Int,crmContractDetailBean:CrmContractDetailBean?):CrmCreateContractClauseFragment{
            val fragment = CrmCreateContractClauseFragment()
            fragment.arguments = Bundle().apply {
                putInt("isCreateNew", isCreateNew)
                putInt("isNormalContract", isNormalContract)
                putSerializable("crmContractDetailBean", crmContractDetailBean)
            }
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
        // Must come before setText, since it is what assigns the lateinit clauseEt.
        addEvents()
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
