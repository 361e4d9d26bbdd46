/*
 * Shows a fixed list of CrmCustomerBankInfo entries, lets the user pick one, and returns it to the
 * caller. getIntentData parses the JSON list from the extras into ownerList. initViews hands
 * whatever ownerList holds at that moment to the adapter, so it relies on getIntentData having run
 * first; otherwise the empty default is shown. Each adapter selection re-evaluates the confirm
 * button, and confirm returns the first selected entry under "ownerWdzInfo" with RESULT_OK.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldatro.crm.R
import com.teldatro.crm.adapter.ContractSubjectSelectAdapter
import com.teldatro.crm.databinding.ActivityCrmContractSelectAddressBinding
import com.teldatro.crm.iview.ICrmContractSelectOwnerWdzView
import com.teldatro.crm.presenter.CrmContractSelectOwnerWdzPresenter
import com.teldatro.model.crm.CrmCustomerBankInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import java.io.Serializable

/**
 * @Description 选择签署人
 */
class CrmContractSelectOwnerWdzActivity  : BaseMvpBindingActivity<ICrmContractSelectOwnerWdzView, CrmContractSelectOwnerWdzPresenter, ActivityCrmContractSelectAddressBinding>(), ICrmContractSelectOwnerWdzView {

    /**
     * Created in initViews; reading it earlier throws because it is lateinit.
     */
    private lateinit var mAdatper: ContractSubjectSelectAdapter

    /**
     * Stays empty when the extra is missing or blank, which gives an empty list on screen.
     */
    private var ownerList: List<CrmCustomerBankInfo> = arrayListOf()

    override fun addEvents() {

        binding.ivBack.setOnClickListener { finish() }

        binding.tvAddNew.visibility = View.GONE

        binding.tvConfirm.setOnClickListener {

            // filter keeps list order, so if several items are selected the earliest one in the
            // list is the one returned.
            val result = mAdatper.list.filter { it.selected }

            val intent = Intent()
            // The cast selects putExtra's Serializable overload; the caller reads the entry back
            // under "ownerWdzInfo".
            intent.putExtra("ownerWdzInfo",result[0] as Serializable)
            setResult(RESULT_OK, intent)
            finish()
        }
        // Both gestures are off because the whole list arrives through the intent and nothing is
        // fetched.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setEnableRefresh(false)
    }

    override fun initViews() {
        binding.tvTitle.text = getString(R.string.crm_pls_select, getString(R.string.crm_sign_name))
        binding.crmSearchEdittext.visibility = View.GONE
        mAdatper = ContractSubjectSelectAdapter(this, object : ContractSubjectSelectAdapter.IClickListener {
            override fun onItemSelect() {
                setConfirmBtn()
            }

            override fun onItemClick(addressId: Int) {

            }
        } )
        binding.recycleview.adapter = mAdatper
        binding.recycleview.layoutManager = LinearLayoutManager(this)
        // Content is shown at once since there is no loading stage.
        binding.stateview.showContent()
        mAdatper.refreshList(ownerList)
    }

    /**
     * The first selected item enables the button with the ff9900 background and returns early;
     * with no selection, including an empty list, it falls through to the light orange background
     * and a disabled button.
     */
    private fun setConfirmBtn() {
        for (info in mAdatper.list) {
            if (info.selected) {
                binding.tvConfirm.setBackgroundResource(R.drawable.bg_radius_6_ff9900)
                binding.tvConfirm.isEnabled = true
                return
            }
        }
        binding.tvConfirm.setBackgroundResource(R.drawable.bg_radius_6_orange_light)
        binding.tvConfirm.isEnabled = false
    }


    override fun dealClickAction(v: View?) {
    }

    override fun createPresenter(): CrmContractSelectOwnerWdzPresenter {
        return CrmContractSelectOwnerWdzPresenter()
    }

    override fun getIntentData(extras: Bundle?) {
        val ownerListStr =extras?.getString("INTENT_KEY_STRING_BANKOWN_LIST")
        if(!ownerListStr.isNullOrEmpty())
            // The TypeToken keeps the generic element type so Gson builds CrmCustomerBankInfo
            // objects rather than untyped maps; malformed JSON makes fromJson throw.
            ownerList = Gson().fromJson<List<CrmCustomerBankInfo>>(ownerListStr, object : TypeToken<List<CrmCustomerBankInfo>>() {}.type)
    }
}
