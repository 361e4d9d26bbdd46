/*
 * Lets the user pick one training account from a list fetched for a training group, and returns
 * the choice to the caller. getIntentData reads the group id and the previously chosen user code,
 * and initViews builds the list and sends the first request. The presenter answers through
 * onGetTrainingAccountUserList or onError. The chosen record is kept in selectedUserInfo, which
 * drives the confirm button and is sent back as a result extra when confirmed.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.crm.R
import com.teldatro.crm.adapter.TrainingAccountSelectListAdapter
import com.teldatro.crm.databinding.ActivityCrmContractSelectAddressBinding
import com.teldatro.crm.iview.ICrmTrainingAccountSelectView
import com.teldatro.crm.presenter.CrmTrainingAccountSelectPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmTrainingAccountUserInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

class CrmTrainingAccountSelectActivity :
    BaseMvpBindingActivity<ICrmTrainingAccountSelectView, CrmTrainingAccountSelectPresenter, ActivityCrmContractSelectAddressBinding>(),
    ICrmTrainingAccountSelectView {
    companion object {
        /**
         * Key under which the confirmed CrmTrainingAccountUserInfo is put in the result Intent.
         */
        const val INTENT_KEY_TRAINING_USER_INFO = "trainingUserInfo"
    }

    private lateinit var mAdapter: TrainingAccountSelectListAdapter

    private var selectedUserInfo: CrmTrainingAccountUserInfo? = null
    private var trainingGroupId: Int = 0
    /**
     * Kept apart from selectedUserInfo so the earlier choice can be matched again in each new
     * list, including the first one, which has not loaded yet.
     */
    private var selectedUserCode: String = ""
    /**
     * Last text submitted from the search box; pull-to-refresh reuses it, so a refresh keeps the
     * current filter.
     */
    private var searchWord: String = ""
    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvConfirm.setOnClickListener {
            // Nothing is returned while no row is selected; setConfirmBtn also disables the button
            // in that state.
            val selectedUserInfo = selectedUserInfo ?: return@setOnClickListener
            val intent = Intent().apply {
                putExtra(INTENT_KEY_TRAINING_USER_INFO, selectedUserInfo)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.smartRefreshLayout.setOnRefreshListener {
            requestTrainingAccountUserList()
        }
        binding.crmSearchEdittext.setOnXEditEditorActionListener { actionId ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchWord = binding.crmSearchEdittext.xEditTextContent
                startDialog(getString(R.string.edit_video_waiting))
                requestTrainingAccountUserList()
            }
        }
    }

    override fun initViews() {
        // Reuses the form label as the title, dropping its trailing full-width colon.
        binding.tvTitle.text = getString(R.string.crm_training_account).removeSuffix("：")
        binding.tvAddNew.visibility = View.INVISIBLE
        // The whole list comes from one request, so only pull-to-refresh is offered.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        // The adapter starts with the code held at this moment, so the preselected row depends on
        // getIntentData having filled selectedUserCode first.
        mAdapter = TrainingAccountSelectListAdapter(
            this,
            selectedUserCode,
            object : TrainingAccountSelectListAdapter.IClickListener {
                override fun onItemSelect(userInfo: CrmTrainingAccountUserInfo) {
                    selectedUserInfo = userInfo
                    selectedUserCode = userInfo.usercode
                    setConfirmBtn()

                }
            })
        binding.recycleview.adapter = mAdapter
        binding.recycleview.layoutManager = LinearLayoutManager(this)
        setConfirmBtn()
        // Without a positive group id no request is sent and the list stays empty.
        if (trainingGroupId <= 0) {
            ToastUtil.showToast(this, getString(R.string.no_data))
            return
        }
        startDialog(getString(R.string.edit_video_waiting))
        requestTrainingAccountUserList()
    }

    override fun createPresenter(): CrmTrainingAccountSelectPresenter? {
        return CrmTrainingAccountSelectPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        trainingGroupId = bundle?.getInt("trainingGroupId", 0) ?: 0
        selectedUserCode = bundle?.getString("trainingAccount") ?: ""
    }

    override fun onGetTrainingAccountUserList(userList: List<CrmTrainingAccountUserInfo>) {
        closeDialog()
        setRefresh(false)
        // The selection is resolved again against every new list. If a search returns no row whose
        // usercode equals selectedUserCode, selectedUserInfo becomes null and confirm is disabled,
        // while the code itself is kept for later lists.
        selectedUserInfo = userList.firstOrNull { it.usercode == selectedUserCode }
        if (ListUtils.isEmpty(userList)) {
            mAdapter.refreshList(emptyList())
            binding.stateview.showEmpty()
        } else {
            binding.stateview.showContent()
            mAdapter.refreshList(userList)
            // Only a non-empty list gets the highlight code; an empty list leaves the adapter's
            // code unchanged.
            mAdapter.setSelectedUserCode(selectedUserCode)
        }
        setConfirmBtn()
    }

    override fun onError(msg: String?) {
        closeDialog()
        setRefresh(false)
        // A null or empty message falls back to the generic service error text.
        ToastUtil.showToast(this, if (StringUtils.isEmpty(msg)) {
            getString(R.string.service_error)
        } else {
            msg
        })
    }

    override fun dealClickAction(v: View?) {

    }

    private fun requestTrainingAccountUserList() {
        presenter?.getTrainingAccountUserList(this, trainingGroupId, searchWord)
    }

    private fun setConfirmBtn() {
        if (selectedUserInfo != null) {
            binding.tvConfirm.setBackgroundResource(R.drawable.bg_radius_6_ff9900)
            binding.tvConfirm.isEnabled = true
        } else {
            binding.tvConfirm.setBackgroundResource(R.drawable.bg_radius_6_orange_light)
            binding.tvConfirm.isEnabled = false
        }
    }
}
