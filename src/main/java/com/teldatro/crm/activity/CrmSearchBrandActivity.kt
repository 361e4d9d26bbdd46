/*
 * Searches brands by keyword, shows the results as a paged list, and keeps a per-user search
 * history that appears as tappable chips. A search is started from the keyboard's search action or
 * by tapping a history chip. searchContent stores the keyword, updates the history, and asks the
 * presenter for page 1. The presenter reports back through getList or onError, and the refresh
 * layout requests further pages using the same stored keyword. The history is held in
 * searchHistorys, saved as a JSON string array in a shared-preferences file under the current
 * user's token, and redrawn into flowLayout after every change.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmBrandListAdapter
import com.teldatro.crm.databinding.ActivityCrmSearchBrandBinding
import com.teldatro.crm.iview.ICrmSearchBrandView
import com.teldatro.crm.presenter.CrmSearchBrandPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmBrandListData
import com.teldatro.model.crm.CrmBrandListInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import java.util.ArrayList

class CrmSearchBrandActivity : BaseMvpBindingActivity<ICrmSearchBrandView, CrmSearchBrandPresenter, ActivityCrmSearchBrandBinding>(), ICrmSearchBrandView {
    /**
     * Assigned only in addEvents; onLoadMore and getList read it, so they must not run before
     * addEvents.
     */
    private lateinit var mAdapter: CrmBrandListAdapter
    /**
     * The keyword last submitted with the search action, not the live text, so refresh and
     * load-more keep paging the same query even if the field has been edited since.
     */
    private var word = ""
    /**
     * Most recent entry first, capped at MAX_SEARCH_HISTORY by saveLocalSearchHistory.
     */
    private var searchHistorys: ArrayList<String> = ArrayList()
    /**
     * Server-reported result count from the latest getList, compared with the adapter size to
     * decide whether another page exists.
     */
    private var total = 0

    private val pageSize = 10

    /**
     * Raised before a load-more request and lowered again in onError, so a failed page can be
     * requested again.
     */
    private var pageNum = 1

    override fun getIntentData(bundle: Bundle) {

    }


    override fun dealClickAction(view: View) {

    }

    companion object {

        /**
         * 客户品牌搜索缓存文件
         */
        const val CRM_BRAND_SEARCH_HISTORY_SHARED_PREFERENCE = "CRM_BRAND_SEARCH_HISTORY_SHARED_PREFERENCE"

        /**
         * 搜索记录条数
         */
        private const val MAX_SEARCH_HISTORY = 15
    }

    override fun addEvents() {
        binding!!.tvCancel.setOnClickListener { finish() }
        // Only the search action starts a search; other editor actions are ignored.
        binding!!.crmSearchEdittext.setOnXEditEditorActionListener { actionId -> if (actionId == EditorInfo.IME_ACTION_SEARCH) searchContent() }
        binding!!.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Stops paging once every result is loaded, e.g. total 23 with 20 items loads page
                // 3, but with 23 items shows the no-more toast and closes the footer.
                if (mAdapter.getList().size >= total) {
                    ToastUtil.showToast(this@CrmSearchBrandActivity, getString(R.string.no_more))
                    binding!!.smartRefreshLayout.finishLoadMore()
                    return
                }
                pageNum += 1
                if (null != presenter) {
                    // All three getList calls pass the same fixed arguments; only word and pageNum
                    // change between them.
                    presenter!!.getBrandList(this@CrmSearchBrandActivity, -1, word, -1, -1, -1, pageSize, pageNum, "", "")
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-to-refresh restarts at page 1, so getList replaces the list instead of
                // appending.
                pageNum = 1
                if (null != presenter) {
                    presenter!!.getBrandList(this@CrmSearchBrandActivity, -1, word, -1, -1, -1, pageSize, pageNum, "", "")
                }
            }
        })
        mAdapter = CrmBrandListAdapter(this, object : CrmBrandListAdapter.IClickListener {
            override fun onItemClick(brandInfo: CrmBrandListInfo) {
                // Opens the detail screen for the tapped brand, passing its id as an extra.
                startActivity(Intent(this@CrmSearchBrandActivity, CrmBrandManageDetailActivity::class.java).putExtra("INTENT_KEY_INT_TRANSIT_ID", brandInfo.id))
            }
        })
        binding!!.recycleview.setLayoutManager(LinearLayoutManager(this))
        binding!!.recycleview.setAdapter(mAdapter)
    }

    override fun initViews() {
        // The history panel is shown while the soft keyboard is open and hidden when it closes.
        KeyboardUtils.createKeyboardState(binding!!.root, object : KeyboardUtils.KeyboardListener {
            override fun onKeyboardClose() {
                binding!!.llSearchHistory.visibility = View.GONE
            }

            override fun onKeyboardOpen() {
                binding!!.llSearchHistory.visibility = View.VISIBLE
            }
        }, this)
        binding!!.llClearHistory.setOnClickListener { clearLocalSearchHistory() }

        //先把本地的搜索历史展示出来
        loadLocalSearchHistory()
        // Runs after loadLocalSearchHistory so the chips reflect the saved history.
        initHistoryFlow()
    }

    override fun createPresenter(): CrmSearchBrandPresenter {
        return CrmSearchBrandPresenter()
    }

    /**
     * 搜索内容
     */
    private fun searchContent() {
        // Stored even when empty; history is saved only for non-empty text, but the request is
        // still sent.
        word = binding!!.crmSearchEdittext.xEditTextContent
        //有搜索内容才保存搜索记录
        if (!StringUtils.isEmpty(binding!!.crmSearchEdittext.xEditTextContent)) {

            //保存搜索记录
            saveLocalSearchHistory()

            //更新搜索历史UI
            initHistoryFlow()
        }
        pageNum = 1
        if (null != presenter) {
            presenter!!.getBrandList(this, -1, word, -1, -1, -1, pageSize, pageNum, "", "")
        }
    }

    /**
     * 绘制流式布局历史
     */
    private fun initHistoryFlow() {
        // With an empty history the existing chips are left in place, so clearLocalSearchHistory
        // removes them itself.
        if (searchHistorys.isNotEmpty()) {
            //清空标签
            binding!!.flowLayout.removeAllViews()
            for (item in searchHistorys) {
                val textView = TextView(this)
                val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(10, 10, 10, 10)
                textView.layoutParams = layoutParams
                textView.setBackgroundResource(R.drawable.shape_rect_round_gray_strong)
                textView.text = item
                textView.setTextColor(ContextCompat.getColor(this, R.color.member_light_black))
                textView.setSingleLine(true)
                textView.setPadding(15, 7, 15, 7)
                // Tapping a chip puts its text in the field, places the cursor at the end and runs
                // a full search, which also moves that entry to the front of the history.
                textView.setOnClickListener(View.OnClickListener {
                    binding!!.crmSearchEdittext.xEditTextContent = item
                    binding!!.crmSearchEdittext.setXEditTextSelection(item.length)
                    binding!!.llSearchHistory.visibility = View.GONE
                    searchContent()
                })
                textView.gravity = Gravity.CENTER
                binding!!.flowLayout.addView(textView)
            }
        }
    }

    /**
     * 加载本地搜索历史
     */
    private fun loadLocalSearchHistory() {
        val sharedPreferencesUtils: SharedPreferencesUtils? = SharedPreferencesUtils.getInstance(CRM_BRAND_SEARCH_HISTORY_SHARED_PREFERENCE)
        // The history is stored per user under the cached token, with an empty string as the
        // default.
        val param: Any? = sharedPreferencesUtils?.getParam(this, cachedUser.token, "")
        val ss = param as String
        if (!StringUtils.isBlank(ss)) {
            // Replaces the list object; a blank stored value keeps the empty initial list.
            searchHistorys = JSONObject.parseObject(ss, object : TypeReference<ArrayList<String>>() {})
        }
    }

    /**
     * 清空搜索历史
     */
    private fun clearLocalSearchHistory() {
        val sharedPreferencesUtils: SharedPreferencesUtils? = SharedPreferencesUtils.getInstance(CRM_BRAND_SEARCH_HISTORY_SHARED_PREFERENCE)
        // Writing an empty string makes a later load treat the history as blank.
        sharedPreferencesUtils?.setParam(this, cachedUser.token, "")
        searchHistorys.clear()
        binding!!.flowLayout.removeAllViews()
    }

    /**
     * 保存历史
     */
    private fun saveLocalSearchHistory() {
        // Entries are compared after replaceBlank, so the stored form and the lookup key always
        // match.
        val indexs: Int = searchHistorys.indexOf(StringUtils.replaceBlank(word))
        if (indexs == -1) {
            searchHistorys.add(0, StringUtils.replaceBlank(word))
            // Drops the oldest entries beyond the cap, e.g. 15 saved plus a new keyword gives 16,
            // and the last one is removed to leave 15.
            while (searchHistorys.size > MAX_SEARCH_HISTORY) {
                searchHistorys.removeAt(searchHistorys.size - 1)
            }
            val sharedPreferencesUtils: SharedPreferencesUtils? = SharedPreferencesUtils.getInstance(CRM_BRAND_SEARCH_HISTORY_SHARED_PREFERENCE)
            sharedPreferencesUtils?.setParam(this, cachedUser.token, JSONObject.toJSONString(searchHistorys))
        } else {
            // A repeated keyword is moved to the front rather than added twice, so the size does
            // not change and no trimming is needed.
            searchHistorys.removeAt(indexs)
            searchHistorys.add(0, StringUtils.replaceBlank(word))
            val sharedPreferencesUtils: SharedPreferencesUtils? = SharedPreferencesUtils.getInstance(CRM_BRAND_SEARCH_HISTORY_SHARED_PREFERENCE)
            sharedPreferencesUtils?.setParam(this, cachedUser.token, JSONObject.toJSONString(searchHistorys))
        }
    }

    /**
     * Both refresh and load-more indicators are closed first, whichever one started the request.
     */
    override fun getList(crmBrandListData: CrmBrandListData?) {
        binding!!.smartRefreshLayout.finishRefresh()
        binding!!.smartRefreshLayout.finishLoadMore()
        if (crmBrandListData != null) {
            total = crmBrandListData.total
            // Page 1 replaces the list or shows the empty state. A later page with no records
            // changes nothing.
            if (pageNum == 1) {
                if (!ListUtils.isEmpty(crmBrandListData.records)) {
                    binding!!.stateview.showContent()
                    mAdapter.refreshList(crmBrandListData.records)
                } else {
                    binding!!.stateview.showEmpty()
                }
            } else {
                if (!ListUtils.isEmpty(crmBrandListData.records)) {
                    binding!!.stateview.showContent()
                    mAdapter.setList(crmBrandListData.records)
                    // The inserted range starts at the new size minus the page size, e.g. 20 items
                    // after appending 10 notifies positions 10 to 19.
                    mAdapter.notifyItemRangeInserted(mAdapter.list.size - crmBrandListData.records!!.size, crmBrandListData.records!!.size)
                }
            }
        }
    }

    override fun onError(message: String?) {
        binding!!.smartRefreshLayout.finishRefresh()
        binding!!.smartRefreshLayout.finishLoadMore()
        // Undoes the increment from onLoadMore so the failed page is requested again; page 1 is
        // never lowered.
        if (pageNum > 1) {
            pageNum -= 1
        }
        ToastUtil.showToast(this, message)
    }
}
