/*
 * Shows a pull-to-refresh, paged list of entries for one paper. The entries come from AiPresenter,
 * which is given the paper id, a filter tag and a page number. getInstance sets paperId before the
 * view exists, and initView then wires up the recycler, the adapter and the filter group. Each
 * fetch answers through getAiResult or getFailureResult, and both stop the refresh indicator.
 * Tapping a row opens a web view on that row's customer detail page.
 */
package com.teldatro.libshopreportmarket.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libshopreportmarket.R
import com.teldatro.libshopreportmarket.adapter.AiAdapter
import com.teldatro.libshopreportmarket.databinding.FragmentAiBinding
import com.teldatro.libshopreportmarket.datas.PaperConstants
import com.teldatro.libshopreportmarket.iview.IAiView
import com.teldatro.libshopreportmarket.presenter.AiPresenter
import com.teldatro.model.shopreportmarket.PaperAIAnylzeBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.webview.WebViewIntentUtils

class AIFragment : BaseRefreshMvpFragment<IAiView, AiPresenter>(), IAiView
{
    // Filter index from 0 to 3, set from the checked radio button and passed unchanged to getAi.
    private var tag: Int = 0
    private var paperId: String = ""
    // Set to 1 on refresh and incremented by each load-more, so the first load-more after a
    // refresh asks for page 2.
    private var pageNum: Int = 0
    private lateinit var binding: FragmentAiBinding
    private lateinit var pushBinding : PulltorefreshRecycleviewBinding
    private lateinit var adapter: AiAdapter


    companion object
    {
        fun getInstance(id: String): AIFragment
        {
            val fragment = AIFragment()
            fragment.paperId = id
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // The view is inflated only on the first call; later calls return the kept rootView, so
        // binding and pushBinding are bound once to the same tree.
        if (rootView == null)
        {
            binding = FragmentAiBinding.inflate(inflater,container,false)
            rootView = binding.root
            pushBinding = PulltorefreshRecycleviewBinding.bind(rootView)
        }

        return rootView
    }

    override fun onRetry()
    {
        setRefresh(true)
    }

    override fun initView()
    {
        tag = 0
        val linearLayoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        pushBinding.recycleview.layoutManager = linearLayoutManager
        // The URL joins BASE_URL, /customerDetail, the cached user id, the tapped row's openId and
        // the cached token.
        adapter = AiAdapter(mActivity) { users ->
            WebViewIntentUtils.startNewWebView(PaperConstants.BASE_URL+"/customerDetail?userId=${LoginUtils.getCachedUser()?.id}&openId=${users.openId}&nToken=${LoginUtils.getCachedUserToken()}",getString(R.string.potential_customer))
        }
        pushBinding.recycleview.adapter = adapter
        setRefresh(true)
        // An unmatched id keeps the previous tag; every change then calls setRefresh(true), as
        // onRetry does.
        binding.groupSelect.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.btn_20) {
                tag = 0
            } else if (checkedId == R.id.btn_40) {
                tag = 1
            } else if (checkedId == R.id.btn_60) {
                tag = 2
            } else if (checkedId == R.id.btn_80) {
                tag = 3
            }
            setRefresh(true)
        }
    }

    override fun forceFetchData(): Boolean
    {
        return false
    }

    override fun fetchData()
    {

    }

    override fun dealClickAction(v: View)
    {
    }

    override fun createPresenter(): AiPresenter = AiPresenter()


    override fun requestDataRefresh()
    {
        pageNum = 1
        presenter.getAi(this, tag, paperId, pageNum, true)
    }

    override fun loadMoreData()
    {
        pageNum++
        presenter.getAi(this, tag, paperId, pageNum, false)
    }

    // Returns -1 because onCreateView builds the view through view binding instead of a layout id.
    override fun provideLayoutResourceID(): Int =-1

    // Refresh results clear the adapter first, and adapter.list is then set to the filtered list.
    // For example, 10 entries with 3 lacking wxUser leave 7 rows.
    override fun getAiResult(list: List<PaperAIAnylzeBean>, isRefresh: Boolean)
    {
        setRefresh(false)
        mStateView.showContent()
        if (isRefresh)
        {
            adapter.clearList()
        }
        // Drop entries that have no WeChat user attached
        val iterator = (list as MutableList<PaperAIAnylzeBean>).iterator()
        // Removing through the iterator edits the passed list in place without a
        // ConcurrentModificationException.
        while (iterator.hasNext())
        {
            if (iterator.next().wxUser == null)
            {
                iterator.remove()
            }
        }
        adapter.list = list
        adapter.notifyDataSetChanged()
        // The check runs after filtering, so a page where every entry lacks wxUser still shows the
        // empty state.
        if (ListUtils.isEmpty(adapter.list))
        {
            mStateView.showEmpty()
        }
    }

    override fun getFailureResult()
    {
        setRefresh(false)
        mStateView.showRetry()
    }

}
