/*
 * Lists the forms of one app and opens MyOrderFormActivity for a tapped entry. initialize restores
 * appId, the query flag and the field JSON from the arguments, builds the adapter, shows a wait
 * dialog and asks the presenter for the forms. getFormInfoList and onError both close that dialog.
 * A tap forwards the same three values plus the form id and tab index, and updateData repeats the
 * load one second later.
 */
package com.teldatro.lib_crm_work_order.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.adapter.HrFormListAdapter
import com.teldatro.lib_crm_work_order.databinding.FragmentHrFormCountListBinding
import com.teldatro.lib_crm_work_order.presenter.HrFormCountListPresenter
import com.teldatro.lib_crm_work_order.ui.activity.MyOrderFormActivity
import com.teldatro.lib_crm_work_order.view.IHrFormCountListView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crmworkorder.HrFormInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.ToastUtil

/**
 * 各类型表单数量列表
 */
class HrFormCountListFragment : BaseMvpBindingFragment<IHrFormCountListView, HrFormCountListPresenter, FragmentHrFormCountListBinding>, IHrFormCountListView {

    /**
     * Assigned only in initialize, which must run before getFormInfoList refreshes it.
     */
    private lateinit var mAdapter: HrFormListAdapter
    /**
     * These three start at their defaults, are set by the three-argument constructor and are
     * re-read from the arguments in initialize.
     */
    private var fieldArrJsonStr = ""
    private var appId = 0
    private var isEnableQuery = false

    constructor() : super()

    /**
     * These values are also kept in the arguments, so an instance rebuilt through the empty
     * constructor restores them in initialize().
     */
    constructor(appId: Int, isEnableQuery: Boolean, fieldArrJsonStr: String) : this() {
        this.appId = appId
        this.isEnableQuery = isEnableQuery
        this.fieldArrJsonStr = fieldArrJsonStr
        // These keys must match the ones read in initialize, or a recreated fragment keeps the
        // defaults.
        arguments = Bundle().apply {
            putInt("arg_app_id", appId)
            putBoolean("arg_enable_query", isEnableQuery)
            putString("arg_field_json_str", fieldArrJsonStr)
        }

    }

    override fun createPresenter(): HrFormCountListPresenter? {
        return HrFormCountListPresenter()
    }

    override fun dealClickAction(v: View?) {

    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun initialize() {
        // A missing key keeps the field's current value; for example, with no arg_app_id entry
        // appId stays 0 from the empty constructor.
        arguments?.let {
            appId = it.getInt("arg_app_id", appId)
            isEnableQuery = it.getBoolean("arg_enable_query", isEnableQuery)
            fieldArrJsonStr = it.getString("arg_field_json_str") ?: fieldArrJsonStr
        }
        mAdapter = HrFormListAdapter(
            mActivity,
            object : HrFormListAdapter.IClickCallBack {
                override fun onItemClick(info: HrFormInfo, curTab: Int) {
                    val bundle = Bundle()
                    bundle.putInt("id", appId)
                    bundle.putString("type", getString(R.string.hr_reimbursement_control))
                    // A form without an id is sent as 0; curTab is the tab index the adapter hands
                    // to this callback.
                    bundle.putInt("INTENT_INT_FORM_ID", info.id?:0)
                    bundle.putBoolean("INTENT_BOOLEAN_ENABLE_QUERY", isEnableQuery)
                    bundle.putString("INTENT_STRING_FIELD_JSON_STR", fieldArrJsonStr)
                    bundle.putInt("INTENT_INT_KEY_SHOW_STATUS_TAB_INDEX", curTab)
                    startActivity(
                        Intent(mActivity, MyOrderFormActivity::class.java).putExtras(bundle)
                    )
                }

            })

        binding.rcyList.layoutManager = LinearLayoutManager(mActivity)
        binding.rcyList.adapter = mAdapter

        startDialog(getString(R.string.waitinging))
        presenter?.getAppFormInfoList(this, appId)
    }

    override fun getFormInfoList(formList: List<HrFormInfo>) {
        closeDialog()
        // An empty result leaves the adapter untouched, so rows from an earlier load stay shown.
        if (!ListUtils.isEmpty(formList)) {
            mAdapter.refreshList(formList)
        }
    }

    override fun onError(msg: String?) {
        closeDialog()
        ToastUtil.showToast(mActivity, msg)
    }

    fun updateData() {
        // Reloads one second later without a wait dialog; the result reaches getFormInfoList as on
        // the first load.
        mHandler.postDelayed({
            presenter?.getAppFormInfoList(this, appId)
        }, 1000)
    }
}
