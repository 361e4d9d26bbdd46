/*
 * Shows a pull-to-refresh, paged timeline of entries for one paper. The entries come from
 * DetailTimePresenter, which is given the paper id, a dataType filter and a page number.
 * getInstance sets paperId before the view is built, and initView wires up the recycler, the
 * adapter and the filter group. requestDataRefresh and loadMoreData call getTimeAxis, which
 * answers through getTimeAxisResult or getFailureResult. Rows without a user are dropped before
 * display, and tapping a row opens that user's customer detail web page.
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
import com.teldatro.libshopreportmarket.adapter.DetailTimeAdapter
import com.teldatro.libshopreportmarket.databinding.FragmentDetailTimeBinding
import com.teldatro.libshopreportmarket.datas.PaperConstants
import com.teldatro.libshopreportmarket.iview.IDetailTimeView
import com.teldatro.libshopreportmarket.presenter.DetailTimePresenter
import com.teldatro.model.shopreportmarket.PaperPushBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.webview.WebViewIntentUtils

class DetailTimeFragment : BaseRefreshMvpFragment<IDetailTimeView, DetailTimePresenter>(),
    IDetailTimeView
{

    // Nullable and passed as is to getTimeAxis; it stays null unless getInstance set it.
    private var paperId: String? = null
    // Follows the radio mapping in initView: 4 for all, 0 for read, 1 for share, 2 for favor and 3
    // for comment.
    private var dataType: Int = 0
    // Set to 1 on refresh and incremented before each load-more request, so the first load-more
    // asks for page 2.
    private  var pageNum: Int = 0
    private lateinit var binding: FragmentDetailTimeBinding
    private lateinit var pushBinding : PulltorefreshRecycleviewBinding
    private lateinit var adapter: DetailTimeAdapter

    companion object
    {
        fun getInstance(id: String): DetailTimeFragment
        {
            val fragment = DetailTimeFragment()
            fragment.paperId = id
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // The view is inflated only once; later calls reuse rootView, so both bindings refer to
        // the same view tree.
        if (rootView == null)
        {
            binding = FragmentDetailTimeBinding.inflate(inflater,container,false)
            rootView = binding.root
            pushBinding = PulltorefreshRecycleviewBinding.bind(rootView)
        }

        return rootView
    }

    override fun initView()
    {
        // Starts on 4, the same value the btn_all branch sets.
        dataType = 4
        val linearLayoutManager = LinearLayoutManager(mActivity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        pushBinding.recycleview.layoutManager = linearLayoutManager
        // The URL joins BASE_URL, /customerDetail, the cached user id, the tapped row's openId and
        // the cached token.
        adapter = DetailTimeAdapter(mActivity) { users ->
            WebViewIntentUtils.startNewWebView(PaperConstants.BASE_URL+"/customerDetail?userId=${LoginUtils.getCachedUser()?.id}&openId=${users.openId}&nToken=${LoginUtils.getCachedUserToken()}",getString(R.string.potential_customer))
        }
        pushBinding.recycleview.adapter = adapter
        setRefresh(true)
        // An unmatched id keeps the previous dataType; every change then calls setRefresh(true).
        binding.groupSelect.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.btn_all) {
                dataType = 4
            } else if (checkedId == R.id.btn_read) {
                dataType = 0
            } else if (checkedId == R.id.btn_share) {
                dataType = 1
            } else if (checkedId == R.id.btn_favor) {
                dataType = 2
            } else if (checkedId == R.id.btn_comment) {
                dataType = 3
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

    override fun createPresenter(): DetailTimePresenter = DetailTimePresenter()

    // Asks for page 1 with isRefresh true, so getTimeAxisResult clears the adapter before showing
    // the results.
    override fun requestDataRefresh()
    {
        pageNum = 1
        presenter.getTimeAxis(this, dataType, paperId, pageNum, true)
    }

    override fun loadMoreData()
    {
        pageNum++
        if (dataType >= 0)
        {
            // isRefresh is false here, so clearList does not run for this page.
            presenter.getTimeAxis(this, dataType, paperId, pageNum, false)
        }
    }

    // Returns -1 because onCreateView inflates through view binding.
    override fun provideLayoutResourceID(): Int = -1

    override fun onRetry()
    {
        setRefresh(true)
    }

    // Stops the refresh indicator, shows content and then replaces adapter.list with the filtered
    // list. For example, 8 entries with 2 null users show 6 rows.
    override fun getTimeAxisResult(pushBeanList: List<PaperPushBean>, isRefresh: Boolean)
    {
        setRefresh(false)
        mStateView.showContent()
        if (isRefresh)
        {
            adapter.clearList()
        }
        // Drop entries that have no user attached
        val iterator = (pushBeanList as MutableList<PaperPushBean>).iterator()
        // Iterator removal edits the passed list in place while it is being traversed.
        while (iterator.hasNext())
        {
            if (iterator.next().user == null)
            {
                iterator.remove()
            }
        }
        adapter.list = pushBeanList
        adapter.notifyDataSetChanged()
        // The check runs after filtering, so a page whose entries all lack a user shows the empty
        // state.
        if (ListUtils.isEmpty(adapter.list))
        {
            mStateView.showEmpty()
        }
    }

    // Stops the refresh indicator and shows the retry state; onRetry then calls setRefresh(true)
    // again.
    override fun getFailureResult()
    {
        setRefresh(false)
        mStateView.showRetry()
    }
}
