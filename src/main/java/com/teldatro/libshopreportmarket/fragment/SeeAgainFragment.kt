/*
 * Lists the repeat views of one paper, filtered by a minimum count that the user picks from a
 * bottom dialog. The choices are 2, 4, 6 and 8, built from the ai_more_than string. The number is
 * always read back from the tvTimes label, so that label holds the current filter. Refresh and
 * load-more call presenter.getPaperSeeList(view, times, paperId, page, isRefresh). Results return
 * through getSeeAgainResult or getFailureResult, and tapping a row opens that customer's detail
 * page.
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
import com.teldatro.libshopreportmarket.adapter.SeeAgainAdapter
import com.teldatro.libshopreportmarket.databinding.FragmentSeeAgainBinding
import com.teldatro.libshopreportmarket.datas.PaperConstants
import com.teldatro.libshopreportmarket.iview.ISeeAgainView
import com.teldatro.libshopreportmarket.presenter.SeeAgainPresenter
import com.teldatro.libshopreportmarket.widget.BottomSelectDialog
import com.teldatro.model.shopreportmarket.PaperSeeBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.webview.WebViewIntentUtils
import java.util.regex.Pattern

class SeeAgainFragment : BaseRefreshMvpFragment<ISeeAgainView, SeeAgainPresenter>(), ISeeAgainView {

    private var paperId: String = ""

    private val list: MutableList<String> = mutableListOf()
    private lateinit var dialog: BottomSelectDialog
    private lateinit var adapter: SeeAgainAdapter
    /**
     * Starts at 0; requestDataRefresh sets it to 1 and loadMoreData increments it.
     */
    private var pageNum: Int = 0

    private lateinit var binding: FragmentSeeAgainBinding
    private lateinit var pushBinding: PulltorefreshRecycleviewBinding

    companion object {

        /**
         * paperId is set directly on the new instance and is sent with every list request.
         */
        fun getInstance(id: String): SeeAgainFragment {
            val fragment = SeeAgainFragment()
            fragment.paperId = id
            return fragment
        }
    }

    override fun onRetry() {
        setRefresh(true)
    }

    override fun createPresenter(): SeeAgainPresenter {
        return SeeAgainPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (null == rootView) {
            binding = FragmentSeeAgainBinding.inflate(inflater, container, false)
            rootView = binding.root
            // The pull-to-refresh layout is bound to the same root view so its recycleview can be
            // reached.
            pushBinding = PulltorefreshRecycleviewBinding.bind(rootView!!)
        }
        return rootView!!
    }

    override fun initView() {
        // The loop runs with i = 2, 4, 6 and 8, giving four labels; list[0], the 2 option, is
        // shown first.
        var i = 2
        while (i < 9) {
            val s = getString(R.string.ai_more_than, i.toString())
            list.add(s)

            i += 2
        }

        binding.tvTimes.text = list[0]

        // Confirming a choice shows its label and reloads page 1 with that count.
        dialog = BottomSelectDialog(mActivity, list, object : BottomSelectDialog.TimesSelectListener {
            override fun onConfirm(position: Int) {
                binding.tvTimes.text = list[position]
                dialog.dismissDialog()
                presenter.getPaperSeeList(this@SeeAgainFragment, getNumOfString(list[position]), paperId, 1, true)
            }
        })

        binding.llChoose.setOnClickListener {
            dialog.showDialog()
            // The dialog marks the row whose label equals the current text, and the click handler
            // returns after the first match.
            list.forEachIndexed { index, s ->
                if (binding.tvTimes.text == s) {
                    dialog.setCurrentTimes(index)
                    return@setOnClickListener
                }
            }
        }

        // The detail URL combines the cached user's id and token with the openId of the tapped
        // record's user.
        adapter = SeeAgainAdapter(mActivity, SeeAgainAdapter.OnItemListener {
            val reportUser = it.user

            val url: String = PaperConstants.BASE_URL + "/customerDetail" +
                    "?userId=" + LoginUtils.getCachedUser()?.id +
                    "&openId=" + reportUser.openId +
                    "&nToken=" + LoginUtils.getCachedUserToken()


            WebViewIntentUtils.startNewWebView(url, getString(R.string.potential_customer))
        })
        pushBinding.recycleview.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        pushBinding.recycleview.adapter = adapter

        setRefresh(true)
    }

    // 取出字符串中的数字
    private fun getNumOfString(string: String): Int {
        // Every non-digit is removed, so "over 6 times" becomes "6" and then 6; digits spread over
        // the text join together, and text with no digits makes toInt throw NumberFormatException.
        val p = Pattern.compile("[^0-9]")
        val m = p.matcher(string)
        return m.replaceAll("").toInt()
    }

    override fun requestDataRefresh() {
        pageNum = 1
        // A refresh always restarts at page 1 with isRefresh true, which clears the adapter when
        // results arrive.
        presenter.getPaperSeeList(this, getNumOfString(binding.tvTimes.text.toString()), paperId, pageNum, true)
    }

    override fun loadMoreData() {
        // Moves to the next page and requests it with isRefresh false, so the adapter keeps its
        // current rows.
        pageNum++
        presenter.getPaperSeeList(this, getNumOfString(binding.tvTimes.text.toString()), paperId, pageNum, false)
    }

    override fun getSeeAgainResult(list: List<PaperSeeBean>, isRefresh: Boolean) {
        // The refresh indicator is stopped before any result is shown.
        setRefresh(false)

        mStateView.showContent()
        if (isRefresh) {
            adapter.clearList()
        }

        // 去掉没有用户信息的记录
        val iterator = (list as MutableList<PaperSeeBean>).iterator()
        while (iterator.hasNext()) {
            if (iterator.next().user == null) {
                iterator.remove()
            }
        }
        adapter.setList(list)
        adapter.notifyDataSetChanged()

        // The empty state is shown when the adapter holds nothing after filtering.
        if (ListUtils.isEmpty(adapter.getList())) {
            mStateView.showEmpty()
        }
    }

    override fun getFailureResult() {
        setRefresh(false)
        // The retry view leads to onRetry, which starts a new refresh.
        mStateView.showRetry()
    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun dealClickAction(v: View) {
    }

    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }
}
