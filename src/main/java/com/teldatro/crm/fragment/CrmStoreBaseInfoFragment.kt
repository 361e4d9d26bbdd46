/*
 * Shows a store's details in read-only text fields. A caller passes a CrmStoreInfo to updateInfo,
 * which overwrites every field so that nothing from an earlier store remains. updateCreator can
 * later replace only the creator line. Both use the view binding, so they must run after the views
 * exist.
 */
package com.teldatro.crm.fragment

import android.view.View
import com.teldatro.crm.databinding.FragmentStoreBaseInfoBinding
import com.teldatro.crm.iview.ICrmCustomerBaseInfoView
import com.teldatro.crm.presenter.CrmCustomerBaseInfoPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmStoreInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment

class CrmStoreBaseInfoFragment :
    BaseMvpBindingFragment<ICrmCustomerBaseInfoView, CrmCustomerBaseInfoPresenter, FragmentStoreBaseInfoBinding>() ,
    ICrmCustomerBaseInfoView {


    override fun initialize() {

    }


    override fun createPresenter(): CrmCustomerBaseInfoPresenter {
        return CrmCustomerBaseInfoPresenter()
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View?) {

    }


    fun updateInfo(showData: CrmStoreInfo) {
        // A null string becomes "" so that it clears the field instead of keeping old text.
        binding.tvOpenDate.text = showData.openingDate ?: ""
        binding.tvStoreValidityPeriod.text = showData.validateDate ?: ""
        binding.tvStoreArea.text = showData.storeArea.toString()
        binding.tvManager.text = showData.shopManager ?: ""
        binding.tvEmail.text = showData.email ?: ""
        // Joins names with commas and then drops the trailing comma; for names A and B, the
        // builder holds "A,B," and the field shows "A,B". An empty list clears the field.
        if (!ListUtils.isEmpty(showData.regionalManager)) {
            val sb = StringBuilder()
            for (info in showData.regionalManager!!) {
                sb.append(info.name).append(",")
            }
            binding.tvAreaManager.text = sb.substring(0, sb.length - 1)
        } else {
            binding.tvAreaManager.text = ""
        }
        // Uses the same join as the regional managers.
        if (!ListUtils.isEmpty(showData.inspector)) {
            val sb = StringBuilder()
            for (info in showData.inspector!!) {
                sb.append(info.name).append(",")
            }
            binding.tvStoreInspector.text = sb.substring(0, sb.length - 1)
        } else {
            binding.tvStoreInspector.text = ""
        }
        binding.tvCreator.text = showData.creator ?: ""

        binding.tvCreateTime.text = showData.createTime ?: ""

        binding.tvNote.text = showData.closeContent ?: ""
    }

    /**
     * Unlike updateInfo, a null creator is passed through to the TextView as is.
     */
    fun updateCreator(creator : String?) {
        binding.tvCreator.text = creator
    }
}
