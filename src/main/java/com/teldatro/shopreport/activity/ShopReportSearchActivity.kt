/*
 * Runs a search screen for shop reports. Cached search history appears as tappable rows that fill
 * the search box, and confirming a non-blank query starts a refresh that asks the presenter for
 * page 0 of matching reports. Load-more asks for the next page. The presenter answers through
 * getShopPaperListResult, which fills the adapter and switches between the empty state and the
 * results list. Clearing history also goes through the presenter, which reports back through
 * delShopPaperSearcHistory. The view fields are looked up in addEvents and used elsewhere only
 * through safe calls.
 */
package com.teldatro.shopreport.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.shopreport.R
import com.teldatro.shopreport.adapter.ShopReportMainListAdapter
import com.teldatro.shopreport.cache.ShopReportCache
import com.teldatro.shopreport.iview.IShopReportSearchView
import com.teldatro.shopreport.presenter.ShopReportSearchPresenter
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import java.io.Serializable

class ShopReportSearchActivity : BaseRefreshMvpActivity<IShopReportSearchView, ShopReportSearchPresenter>(),
        IShopReportSearchView {

    private var clearHistoryTv: TextView? = null
    private var confirmTv: TextView? = null
    private var historyRootLl: LinearLayout? = null
    private var historyContainerLl: LinearLayout? = null
    private var searchEt: EditText? = null
    private var backIv: ImageView? = null
    private var recyclerView: RecyclerView? = null
    private var shopReportMainListAdapter: ShopReportMainListAdapter? = null

    /**
     * Zero-based page index. It is reset to 0 on refresh and incremented before each load-more
     * request, so the first load-more asks for page 1.
     */
    private var pageNum: Int = 0

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        pageNum = 0
        // The true flag marks this as a refresh, so the result handler clears the adapter before
        // showing the new data.
        presenter?.getShopPaperList(this, pageNum, searchEt?.text.toString(), true)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        pageNum++
        presenter?.getShopPaperList(this, pageNum, searchEt?.text.toString(), false)
    }

    override fun createPresenter(): ShopReportSearchPresenter {
        return ShopReportSearchPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_shop_report_search
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun dealClickAction(v: View) {

    }

    override fun initViews() {
        super.initViews()
        // The history block is shown only when the cache holds entries, and each entry becomes its
        // own TextView in the container.
        if (ListUtils.isEmpty(ShopReportCache.instance.historyList)) {
            historyRootLl?.visibility = View.GONE
        } else {
            historyRootLl?.visibility = View.VISIBLE
            ShopReportCache.instance.historyList!!.forEach {
                val historyTv = TextView(this)
                historyTv.text = it.searchHistory
                historyTv.textSize = 17f
                historyTv.setPadding(0, DensityUtils.dp2px(this, 5), 0, DensityUtils.dp2px(this, 5))
                historyTv.background = resources.getDrawable(R.drawable.main_btn)
                historyTv.setTextColor(resources.getColor(R.color.main_text_gray_color))
                historyTv.setTag(it.searchHistory)
                // The tag carries the history text, so a tap copies it into the search box. That
                // fires afterTextChanged with non-blank text, which hides the history block again.
                historyTv.setOnClickListener { v -> searchEt!!.setText(v.tag as String) }
                historyContainerLl?.addView(historyTv)
            }
        }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView?.layoutManager = layoutManager
        recyclerView?.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        shopReportMainListAdapter = ShopReportMainListAdapter(this, object : ShopReportMainListAdapter.Callback {
            override fun onCateSelected(categoryId: String) {

            }

            override fun onItemClick(shopReportListModel: ShopReportListModel?) {
                val intent = Intent(this@ShopReportSearchActivity, ShopPaperWebActivity::class.java)
                // The "boolean" extra tells the web screen whether the tapped report's userId
                // matches the logged-in user.
                intent.putExtra("boolean", LoginUtils.isSameUserId(shopReportListModel!!.userId))
                intent.putExtra("data", shopReportListModel as Serializable)
                startActivity(intent)
            }
        })
        recyclerView?.adapter = shopReportMainListAdapter
        // The results area starts hidden and load-more starts disabled. getShopPaperListResult
        // reveals the layout after the first non-empty result.
        mSmartRefreshLayout?.visibility = View.GONE
        mSmartRefreshLayout?.setEnableLoadMore(false)
    }

    override fun addEvents() {
        historyRootLl = findViewById(R.id.ll_shopreport_history_root)
        historyContainerLl = findViewById(R.id.ll_shopreport_history_container)
        backIv = findViewById(R.id.iv_shopreport_back)
        confirmTv = findViewById(R.id.tv_shopreport_confirm)
        clearHistoryTv = findViewById(R.id.tv_shopreport_clear_history)
        searchEt = findViewById(R.id.et_shopreport_search)
        recyclerView = findViewById(R.id.recyclerview)

        clearHistoryTv?.setOnClickListener { presenter?.delShopPaperSearcHistory(this, this) }
        confirmTv?.setOnClickListener {
            CommonUtils.hideInputMethod(this, searchEt)
            // The keyboard is hidden even when the query is blank, but a blank query sends no
            // request.
            if (StringUtils.isBlank(searchEt?.text.toString())) {
                return@setOnClickListener
            }
            // This hands off to the base class refresh with REFRESH_DELAY. The requestDataRefresh
            // override resets to page 0 and sends the typed text.
            setRefresh(true, REFRESH_DELAY)
        }
        backIv?.setOnClickListener {
            CommonUtils.hideInputMethod(this, searchEt)
            finish()
        }
        searchEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // History reappears only when the box is blank and cached history exists, and any
                // shown results are cleared at that point. A blank box with no history, or any
                // typed text, keeps the block hidden.
                if (StringUtils.isBlank(s.toString()) && !ListUtils.isEmpty(ShopReportCache.instance.historyList)) {
                    historyRootLl?.visibility = View.VISIBLE
                    shopReportMainListAdapter?.clearList()
                    shopReportMainListAdapter?.notifyDataSetChanged()
                } else {
                    historyRootLl?.visibility = View.GONE
                }
            }
        })
    }

    override fun getShopPaperListResult(dataList: List<out ShopReportListModel>, isRefresh: Boolean) {
        setRefresh(false)
        mStateView.showContent()
        if (isRefresh) {
            shopReportMainListAdapter?.clearList()
        }
        // The adapter list is replaced by the delivered page. The cast requires the presenter to
        // pass a list that is also a MutableList.
        shopReportMainListAdapter?.list = dataList as MutableList<ShopReportListModel>
        shopReportMainListAdapter?.notifyDataSetChanged()
        // The check runs after the assignment, so an empty page shows the empty state and the
        // results layout stays as it was.
        if (ListUtils.isEmpty(shopReportMainListAdapter?.list)) {
            mStateView.showEmpty()
        } else if (mSmartRefreshLayout != null && mSmartRefreshLayout.visibility == View.GONE) {
            mSmartRefreshLayout?.visibility = View.VISIBLE
        }
    }

    override fun delShopPaperSearcHistory(isSuc: Boolean) {
        if (isSuc) {
            // The cached list is emptied only when the presenter reports success. The history rows
            // stay in the container and are simply hidden with their root.
            ShopReportCache.instance.historyList?.clear()
            historyRootLl?.visibility = View.GONE
        }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onRetry() {

    }
}
