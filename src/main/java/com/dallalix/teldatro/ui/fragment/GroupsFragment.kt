/*
 * Shows the user's groups in a list with sticky headers, an alphabet side bar, pull-to-refresh and
 * a search popup. initViews sets up the adapter, decoration and listeners, then loads the list at
 * once. getGroupList requests the groups, sorts them by first letter and gives them to the
 * adapter. The state view switches from loading to content or retry as the reply comes in. The
 * binding and root view are created once and reused each time a view is asked for.
 */
package com.dallalix.teldatro.ui.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.adapter.HomeGroupsListAdapter
import com.dallalix.teldatro.widgets.EnterpriseSearchPopWindowChange
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_store_choose.databinding.FragmentGroupListBinding
import com.teldatro.model.crmworkorder.EnterpriseBean
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StringUtils
import com.scwang.smart.refresh.header.MaterialHeader

import org.json.JSONObject

/**
 * Clicks from both the list and the search popup are forwarded to callback only when it is set.
 */
class GroupsFragment(val callback: HomeGroupsListAdapter.GroupItemBack? = null) :
    BaseChangeFragment() {

    private var mAdapter: HomeGroupsListAdapter? = null
    private var mSearchPop: EnterpriseSearchPopWindowChange? = null
    /**
     * Passed to every load, refreshes included; while it is blank, no groupName filter is sent.
     */
    private var searchKey = ""

    /**
     * Null until onCreateView inflates it; every view access uses safe calls, so calls made before
     * that do nothing.
     */
    private var binding: FragmentGroupListBinding? = null

    override fun getLayoutId(): Int = -1

    override fun onRealResume() {

    }

    override fun onRealPause() {

    }


    override fun addEvents() {

    }

    override fun handlerMessage(message: Message?) {

    }

    private fun getGroupList(keyWord: String) {
        binding?.stateviewGroupStatus?.showLoadingWithMsg(R.string.group_list_loading)
        // Ends the pull-to-refresh indicator before the request starts, so only the state view
        // shows loading.
        binding?.smartRefreshLayout?.finishRefresh()

        val params = OkHttpRequestParams()
        if (!StringUtils.isBlank(keyWord)) {
            params.addBodyParameter("groupName", keyWord)
        }

        OkHttpRequest.get("/teldatro-organize/organize/getUserGroups",
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)

                    // A missing isError field reads as false, so the reply is treated as a
                    // success.
                    if (!JSONObject(result).optBoolean("isError")){
                        binding?.stateviewGroupStatus?.showContent()
                        var mList = JSON.parseArray( JSONObject(result).optString("data"), EnterpriseBean::class.java)
                        // Sort by the upper-case first letter; names not starting with a letter or Chinese character go last
                        mList!!.sortBy {
                            val firstChar = it.name.trim().first()
                            if (it.isEnglishOrChinese(firstChar)) {
                                it.getFirstPinyinLetter(firstChar).uppercaseChar()
                            } else {
                                Char.MAX_VALUE
                            }
                        }
                        // The adapter also supplies the sticky headers and the section positions
                        // the side bar uses, so both follow this new list.
                        mAdapter?.refreshList(mList)
                    }else{
                        // When the server reports an error, the retry view is shown and the
                        // adapter keeps its earlier list.
                        binding?.stateviewGroupStatus?.showRetry()

                    }


                }

                // Server errors and network failures both end in the retry view.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    binding?.stateviewGroupStatus?.showRetry()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    binding?.stateviewGroupStatus?.showRetry()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rootView outlives view recreation, so the binding is inflated only the first time and
        // the same view is returned after that.
        if (null==rootView){
            binding = FragmentGroupListBinding.inflate(inflater,container,false)
            rootView = binding?.root
        }

        return  rootView
    }

    override fun initViews() {
        mAdapter = HomeGroupsListAdapter(requireActivity(),
            object :HomeGroupsListAdapter.GroupItemBack{

                override fun onGroupClick(enterpriseId: Int?, enterpriseName: String?) {
                    callback?.onGroupClick(enterpriseId, enterpriseName)
                }

            })
        val linearLayoutManager = LinearLayoutManager(activity)
        binding?.recyclerStoreList?.layoutManager = linearLayoutManager
        // The decoration reads its header data from mAdapter, so the adapter must be built first.
        val headersDecoration = StickyRecyclerHeadersDecoration(mAdapter)
        binding?.recyclerStoreList?.addItemDecoration(headersDecoration)
        binding?.recyclerStoreList?.adapter = mAdapter
        getGroupList(searchKey)

        // A refresh reloads with the same searchKey as the first load.
        binding?.smartRefreshLayout?.setOnRefreshListener {
            getGroupList(searchKey)
        }

        // The header floats over the list instead of pushing it down, and load-more is turned off.
        binding?.smartRefreshLayout?.setEnableHeaderTranslationContent(false)
        binding?.smartRefreshLayout?.setEnableLoadMore(false)
        binding?.smartRefreshLayout?.setRefreshHeader(MaterialHeader(requireActivity()))

        // The side bar gives a letter; the adapter finds that section's position and the list
        // scrolls to it.
        binding?.wavesiderbarGroupListSelect?.setOnSelectIndexItemListener { letter ->
            mAdapter?.let {
                // Lists with one item or none are not scrolled.
                if (it.itemCount > 1) {
                    val position = it.getPositionForSection(letter!!)
                    // A negative position leaves the list where it is.
                    if (position > -1) {
                        ShortLetterUtils.moveToPosition(binding?.recyclerStoreList, linearLayoutManager, position)
                    }
                }
            }
        }


        binding?.etSearch?.setOnClickListener {
            // Tapping the search field opens the popup, with the field passed as its anchor.
            mSearchPop?.show(binding?.etSearch)
        }
        initSearchPop()
    }

    private fun initSearchPop() {
        mSearchPop = EnterpriseSearchPopWindowChange(requireActivity(), null)
        mSearchPop?.setListener(object : EnterpriseSearchPopWindowChange.IGroupSearchListener {
            override fun onItemClick(enterpriseId: Int?, enterpriseName: String?) {
                callback?.onGroupClick(enterpriseId,enterpriseName)
            }

            override fun onDismiss() {

            }

        })
    }

}
