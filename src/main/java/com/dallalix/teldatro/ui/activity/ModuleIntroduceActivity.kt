/*
 * Shows the server's module list as a three-column grid behind a status view that starts in
 * loading and ends in content or empty. initViews builds the grid and adapter and then calls
 * getAllModule. Its callback passes a non-empty result to setModuleData. setModuleData filters the
 * items on an IO coroutine and tags group headers with dealList. It then swaps the adapter's list
 * on the main thread. An error status, a failure or an empty result each end in the empty state.
 */
package com.dallalix.teldatro.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityAllModuleLayoutBinding
import com.dallalix.teldatro.ui.adapter.ModuleIntroduceAdapter
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.enums.ManagerEnum
import com.teldatro.helper.GridSpacingItemDecoration
import com.teldatro.lib_common.databinding.ViewToolbarBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.result.ManagerItem
import com.teldatro.ui.base.ToolbarActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ModuleIntroduceActivity : ToolbarActivity() {

    private lateinit var mBinding : ActivityAllModuleLayoutBinding
    private lateinit var mToolbarBinding: ViewToolbarBinding
    /**
     * Assigned in initViews before the request starts; later uses go through ?. so they do nothing
     * while it is null.
     */
    var mAdapter: ModuleIntroduceAdapter? = null

    override fun provideViewBindingView(): View {
        mBinding = ActivityAllModuleLayoutBinding.inflate(layoutInflater)
        // The toolbar views are bound from the activity's own root, so the toolbar must be part of
        // this layout.
        mToolbarBinding = ViewToolbarBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun onClick(v: View?) {

    }

    override fun initViews() {
        setTitle(getString(R.string.module_introduce))
        // Loading stays visible until one of the request callbacks switches the view to content or
        // empty.
        mBinding.svModuleNull.showLoading()
        mAdapter = ModuleIntroduceAdapter(this)
        val gridLayoutManager = GridLayoutManager(this, 3)
        mBinding.rvAllModule.layoutManager = gridLayoutManager
        mBinding.rvAllModule.setHasFixedSize(true)
        mBinding.rvAllModule.addItemDecoration(GridSpacingItemDecoration(this, true))
        mBinding.rvAllModule.adapter = mAdapter
        getAllModule()
    }

    override fun addEvents() {

    }

    private fun getAllModule() {
        val params = OkHttpRequestParams()
        // Both onSuccess overloads are handled identically, so the outcome does not depend on
        // which one the library calls.
        OkHttpRequest.get(
            null,
            false,
            ManagerItem::class.java,
            "teldatro-privilege/privilege/getAllModules",
            params,
            object : OnResponseCallback<List<ManagerItem>>() {
                override fun onSuccess(data: List<ManagerItem>?) {
                    super.onSuccess(data)
                    // The data!! below assumes ListUtils.isEmpty reports null as empty.
                    if (!ListUtils.isEmpty(data)) {
                        mBinding.svModuleNull.showContent()
                        setModuleData(data!!)
                    } else {
                        mBinding.svModuleNull.showEmpty()
                    }
                }

                override fun onSuccess(
                    data: List<ManagerItem>?,
                    stat: Stat?
                ) {
                    super.onSuccess(data, stat)
                    if (!ListUtils.isEmpty(data)) {
                        mBinding.svModuleNull.showContent()
                        setModuleData(data!!)
                    } else {
                        mBinding.svModuleNull.showEmpty()
                    }
                }

                // An error status is shown as empty, not as a separate error state.
                override fun onSuccessError(stat: Stat?) {
                    super.onSuccessError(stat)
                    mBinding.svModuleNull.showEmpty()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    mBinding.svModuleNull.showEmpty()
                }

            })
    }

    /**
     * Flattens the tree into each parent followed by its kept children. For example, parent A with
     * children X (known) and Y (unknown) becomes [A, X], while a parent with no kept children is
     * dropped entirely.
     */
    private fun setModuleData(items: List<ManagerItem>) {
        lifecycleScope.launch(Dispatchers.IO) {
            val temp = mutableListOf<ManagerItem>()
            items.forEach {
                if (!ListUtils.isEmpty(it.children)) {

                    val adds = mutableListOf<ManagerItem>()
                    it.children.forEach {
                        // A child is kept if ManagerEnum knows its privilegeName or it equals this
                        // one configuration name.
                        if (ManagerEnum.hasTheEnum(it.privilegeName) ||
                            it.privilegeName == "ENTERPRISE_CUSTOM_APPLICATION_CONFIG"
                        ) {
                            adds.add(it)
                        }
                    }
                    if (adds.size > 0) {
                        temp.add(it)
                        temp.addAll(adds)
                    }
                }
            }

            val finalList = dealList(temp)

            // Adapter changes must happen on the main thread, so the filtered list is handed back
            // from IO here.
            withContext(Dispatchers.Main) {
                mAdapter?.clearList()
                mAdapter?.list = finalList
                mAdapter?.notifyDataSetChanged()
            }
        }


    }

    /**
     * Mutates the items in place and returns them in the same order. For [A(parentId 0, name "P"),
     * X(parentId 5)], A becomes a label and both get groupName "P". Items before the first
     * parentId 0 keep a null groupName.
     */
    internal fun dealList(mAllList: MutableList<ManagerItem>): List<ManagerItem> {
        val list: MutableList<ManagerItem> = ArrayList()
        list.clear()
        // 初始化每个对象的label标志位
        var groupName: String? = null
        for (i in mAllList.indices) {
            if (mAllList[i].parentId == 0) {
                mAllList[i].isLabel = true
                groupName = mAllList[i].privilegeName
            }
            mAllList[i].groupName = groupName
            list.add(mAllList[i])
        }
        return list
    }

}
