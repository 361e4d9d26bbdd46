/*
 * Shows one module's sub-modules for a store in a vertical list, and opens a detail or apply
 * screen for the row the user taps. newInstance packs the module id, store id and store name into
 * arguments, and initView reads them back and wires up the adapter. The first load waits until the
 * page is both resumed and visible to the user. requestDataRefresh asks SubModuleListPresenter for
 * the list, and the presenter answers through getSubModuleListSuccess or getSubModuleListFail.
 */
package com.teldatro.lib_store_credit.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_store_credit.R
import com.teldatro.lib_store_credit.activity.CreditApplyActivity
import com.teldatro.lib_store_credit.activity.CreditDetailActivity
import com.teldatro.lib_store_credit.adapter.SubModuleListAdapter
import com.teldatro.lib_store_credit.constant.Constant
import com.teldatro.lib_store_credit.presenter.SubModuleListPresenter
import com.teldatro.lib_store_credit.view.SubModuleListView
import com.teldatro.model.credit.SubModule
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.ToastUtil

class SubModuleListFragment : BaseRefreshMvpFragment<SubModuleListView, SubModuleListPresenter>(), SubModuleListView {

    private var rvSubmodule: RecyclerView? = null
    private var subModuleListAdapter: SubModuleListAdapter? = null

    private var visible = false
    private var isCallResume = false

    /**
     * These are filled from arguments in initView and stay empty strings until then, so a refresh
     * issued before initView would send empty ids.
     */
    private var departmentId = ""
    private var moduleId = ""
    private var storeName = ""


    companion object {
        fun newInstance(moduleId: String, departmentId: String, storeName: String): SubModuleListFragment {
            val fragment = SubModuleListFragment()
            val bundle = Bundle()
            bundle.putString(Constant.MODULE_ID, moduleId)
            // The department id is stored under STORE_ID, the key that initView reads it back from
            // and that the apply screen receives it under.
            bundle.putString(Constant.STORE_ID, departmentId)
            bundle.putString(Constant.STORE_NAME, storeName)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_submodule_list
    }

    override fun createPresenter(): SubModuleListPresenter? {
        return SubModuleListPresenter()
    }

    override fun requestDataRefresh() {
        // The fragment itself is passed as the HttpCycleContext for the request.
        presenter.getSubModuleList(this, departmentId, moduleId)
    }

    override fun loadMoreData() {

    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onRetry() {
        setRefresh(true, REFRESH_DELAY)
    }

    override fun initView() {
        rvSubmodule = rootView.findViewById(R.id.rv_submodule)
        subModuleListAdapter = SubModuleListAdapter(mActivity, object : SubModuleListAdapter.OnSubModuleClickListener {
            override fun onSubClick(subModule: SubModule) {
                val bundle = Bundle()
                bundle.putString(Constant.MODULE_ID, moduleId)
                bundle.putString(Constant.SUBMODULE_ID, subModule.propertySubmoduleId.toString())
                bundle.putString(Constant.STORE_NAME, storeName)
                val intent: Intent
                // A sub-module with isUse true opens CreditDetailActivity; otherwise
                // CreditApplyActivity opens, and it also gets STORE_ID and SUBMODULE_PICTURE.
                if (subModule.isUse) {
                    intent = Intent(mActivity, CreditDetailActivity::class.java)
                } else {
                    bundle.putString(Constant.STORE_ID,departmentId)
                    bundle.putString(Constant.SUBMODULE_PICTURE,subModule.detailImage)
                    intent = Intent(mActivity, CreditApplyActivity::class.java)
                }
                intent.putExtras(bundle)
                mActivity.startActivity(intent)
            }
        })
        rvSubmodule?.run {
            layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
            adapter = subModuleListAdapter
        }

        // Any missing key falls back to an empty string through the getString default.
        arguments?.run {
            moduleId = getString(Constant.MODULE_ID, "")
            departmentId = getString(Constant.STORE_ID, "")
            storeName = getString(Constant.STORE_NAME, "")
        }
    }

    override fun dealClickAction(v: View?) {

    }

    override fun onResume() {
        super.onResume()
        isCallResume = true
        // Each resume while the page is visible calls lazyInit again, so coming back from the
        // detail or apply screen reloads the list.
        judgeLazyInit()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Visibility can change before or after onResume; whichever of the two arrives second lets
        // judgeLazyInit start the load.
        visible = isVisibleToUser
        judgeLazyInit()
    }


    // Loads only once the page is both resumed and visible to the user
    private fun judgeLazyInit() {
        if (visible && isCallResume) {
            lazyInit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both flags means a recreated view loads again only after a fresh resume and a
        // fresh visibility signal.
        visible = false
        isCallResume = false
    }

    private fun lazyInit() {
        setRefresh(true, REFRESH_DELAY)
    }


    override fun getSubModuleListSuccess(subModules: List<SubModule>) {
        setRefresh(false)
        if (ListUtils.isEmpty(subModules)) {
            ToastUtil.showToast(mActivity, R.string.no_data_yet)
        }
        subModuleListAdapter!!.run {
            refreshList(subModules)
            notifyDataSetChanged()
            // The choice between empty and content follows the adapter's item count after
            // refreshList, not the size of subModules directly.
            if (subModuleListAdapter!!.itemCount == 0) {
                mStateView.showEmpty()
            } else {
                mStateView.showContent()
            }
        }

    }

    override fun getSubModuleListFail(msg: String) {
        // On failure only the refresh indicator and a toast change; the adapter keeps the rows it
        // already shows.
        setRefresh(false)
        ToastUtil.showToast(mActivity, msg)
    }
}
