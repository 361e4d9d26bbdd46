/*
 * Runs a product search screen. A query typed into the search box, or a tapped history chip,
 * resets paging to page 1 and asks the presenter for results. The presenter returns them through
 * getGoodList, which fills a two-column grid, while load-more requests advance pageNumber. Search
 * history is a JSON array stored under the "GOODS_SEARCH_HISTORY" key: initViews loads it,
 * saveGoodshistory rewrites it and deleteGoodshistory clears it. The category list fetched at
 * startup builds the bottom add-goods dialog, and EventBus events delivered on the main thread are
 * forwarded to that dialog once it exists.
 */
package com.teldatro.lib_display_than.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.fastjson.JSONObject
import com.teldatro.lib_display_than.adapter.GoodsHistoryAdapter
import com.teldatro.lib_display_than.adapter.ThanSearchGoodsAdapter
import com.teldatro.lib_display_than.databinding.ActivityGoodsSearchBinding
import com.teldatro.lib_display_than.event.MarkDeleteEvent
import com.teldatro.lib_display_than.event.MarkStandardEvent
import com.teldatro.lib_display_than.event.MarkSuccessEvent
import com.teldatro.lib_display_than.iview.IGoodsSearchView
import com.teldatro.lib_display_than.presenter.GoodsSearchPresenter
import com.teldatro.lib_display_than.widget.BottomAddGoodsDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.display.GoodsCateBean
import com.teldatro.model.display.GoodsSearchBean
import com.teldatro.model.display.GoodsSearchHistory
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.StatusBarUtils
import com.teldatro.widget.AutoLineFeedLayoutManager
import com.teldatro.widget.XEditText
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description: 产品搜索
 */
class ThanGoodsSearchActivity : BaseMvpBindingActivity<IGoodsSearchView, GoodsSearchPresenter, ActivityGoodsSearchBinding>(), IGoodsSearchView {


    /**
     * Assigned only in getCateList, so every use first checks isInitialized; bottom-bar clicks and
     * mark events that arrive before the category list are ignored.
     */
    lateinit var addGoodsDialog: BottomAddGoodsDialog

    lateinit var adapter: ThanSearchGoodsAdapter
    lateinit var searchAdapter: GoodsHistoryAdapter

    /**
     * Updated on every text change and replaced by the name of a tapped history entry; the same
     * value is sent with every page request, including load-more.
     */
    var mSearchContent: String? = ""

    /**
     * One-based page index: reset to 1 for each new search, raised by onLoadMore, and lowered
     * again when a load-more fails.
     */
    var pageNumber: Int = 1
    var pageSize: Int = 20

    /**
     * Kept oldest first, because new queries are appended and saveGoodshistory evicts from index
     * 0.
     */
    var goodsHistorys: MutableList<GoodsSearchHistory> = mutableListOf()

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun initViews() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT)

        // An empty stored string means no saved history, so parsing is skipped and the list stays
        // empty.
        val data = EasyDataStore.getData(this, "GOODS_SEARCH_HISTORY", "")
        if (!TextUtils.isEmpty(data)) {
            goodsHistorys = JSONObject.parseArray(data, GoodsSearchHistory::class.java)
            binding.llSearchHistory.visibility = View.VISIBLE
        }

        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(true)

        val layoutManager = AutoLineFeedLayoutManager()

        binding.recycleHistory.layoutManager = layoutManager
        // Tapping a chip searches for that entry's name directly, without adding it to history
        // again.
        searchAdapter = GoodsHistoryAdapter(this) { position ->
            binding.refreshLayout.visibility = View.VISIBLE
            binding.llSearchHistory.visibility = View.GONE
            mSearchContent = searchAdapter.mList[position].name
            pageNumber = 1
            presenter.getSearchGoodsList(this@ThanGoodsSearchActivity, mSearchContent, pageNumber, pageSize)
        }

        binding.recycleHistory.adapter = searchAdapter


        searchAdapter.setList(goodsHistorys)
        searchAdapter.notifyDataSetChanged()

        binding.recycleGoods.layoutManager = GridLayoutManager(this, 2)
        adapter = ThanSearchGoodsAdapter(this) { position ->
            val bundle = Bundle()
            // The detail screen receives the tapped item's id under the "id" key.
            bundle.putInt("id", adapter.mList[position].id)
            readyGo(ThanGoodsDetailActivity::class.java, bundle)
        }
        binding.recycleGoods.adapter = adapter

        // The add-goods dialog is built only when this category request answers in getCateList.
        presenter.getCateList(this@ThanGoodsSearchActivity)

    }

    override fun addEvents() {
        binding.tvSearchCancel.setOnClickListener { finish() }
        binding.xetSearchEdit.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                mSearchContent = s.toString()
            }
        })
        // Search starts on Send, Done or a hardware Enter key; any other action returns false so
        // the default editor handling still runs.
        binding.xetSearchEdit.xEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyboardUtils.hideSoftKeyBoard(this, v)
                binding.refreshLayout.visibility = View.VISIBLE
                binding.llSearchHistory.visibility = View.GONE
                pageNumber = 1
                // An empty query still triggers a search but is never stored in history.
                if (!TextUtils.isEmpty(mSearchContent)) {//保存搜索记录
                    // Duplicates are detected with equals on a new GoodsSearchHistory, so the list
                    // is saved only when no equal entry is already present.
                    if (!goodsHistorys.contains(GoodsSearchHistory(mSearchContent!!))) {
                        goodsHistorys.add(GoodsSearchHistory(mSearchContent!!))
                        saveGoodshistory()
                    }
                }
                presenter.getSearchGoodsList(this@ThanGoodsSearchActivity, mSearchContent, pageNumber, pageSize)
                return@setOnEditorActionListener true
            }
            false
        }

        // Clearing the box switches back to the history panel; the last results stay in the
        // adapter.
        binding.xetSearchEdit.setOnXEditTextDeleteListener(object : XEditText.onXEditTextDeleteListener {
            override fun onTextDelete() {
                binding.refreshLayout.visibility = View.GONE
                binding.llSearchHistory.visibility = View.VISIBLE

            }
        })

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {

            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNumber += 1
                presenter.getSearchGoodsList(this@ThanGoodsSearchActivity, mSearchContent, pageNumber, pageSize)
            }

        })

        binding.ivSearchDelete.setOnClickListener {
            deleteGoodshistory()
        }
        binding.cslBottom.setOnClickListener {
            if (::addGoodsDialog.isInitialized) addGoodsDialog.showDialog()

        }

    }

    override fun dealClickAction(v: View?) {

    }

    override fun createPresenter(): GoodsSearchPresenter {
        return GoodsSearchPresenter()
    }


    override fun msgFailure(message: String?) {
        // Only a failed load-more is rolled back: the footer stops with a failure state and
        // pageNumber steps back so the next pull asks for the same page again.
        if (binding.refreshLayout.isLoading) {
            binding.refreshLayout.finishLoadMore(false)
            pageNumber -= 1
        }
    }


    //搜索后结果
    override fun getGoodList(goodsSearchBean: GoodsSearchBean) {
        // The size is read before this page is added. With pageSize 20 and total 45: page 1 gives
        // 0+20<45, so load-more stays on; page 2 gives 20+20=40<45, so it stays on; page 3 gives
        // 40+20=60, so it turns off.
        if ((if (pageNumber == 1) 0 else adapter.list.size) + pageSize < goodsSearchBean.total) {
            binding.refreshLayout.setEnableLoadMore(true)
        } else {
            binding.refreshLayout.setEnableLoadMore(false)
        }
        // Page 1 clears the grid and chooses between the content and empty state views; later
        // pages only stop the loading footer and hand their records to setList.
        if (pageNumber == 1) {
            adapter.clearList()
            if (!ListUtils.isEmpty(goodsSearchBean.records)) {
                binding.recycleGoodsStateView.showContent()
                adapter.setList(goodsSearchBean.records)
            } else {
                binding.recycleGoodsStateView.showEmpty()
            }
            adapter.refreshList(goodsSearchBean.records)
        } else {
            binding.refreshLayout.finishLoadMore()
            adapter.setList(goodsSearchBean.records)
        }
    }

    override fun getCateList(list: List<GoodsCateBean>?) {
        // Replaces any earlier dialog; a null list passes through the nullable cast as null.
        addGoodsDialog = BottomAddGoodsDialog(this, list as MutableList<GoodsCateBean>?)
    }


    //保存搜索历史
    fun saveGoodshistory() {
        try {
            if (!ListUtils.isEmpty(goodsHistorys)) {
                // At most one entry is added per call, so dropping the first one caps the list at
                // 20: the 21st distinct query evicts the oldest.
                if (goodsHistorys.size > 20) {//保存20个历史记录
                    goodsHistorys.removeAt(0)
                }
                searchAdapter.refreshList(goodsHistorys)
                // Written as a JSON array string, the same form that initViews parses back with
                // parseArray.
                EasyDataStore.putData(this, "GOODS_SEARCH_HISTORY", JSONObject.toJSONString(goodsHistorys))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Empties the in-memory list, the chip adapter and the stored string, so the next initViews
     * skips parsing.
     */
    fun deleteGoodshistory() {
        binding.llSearchHistory.visibility = View.GONE
        goodsHistorys.clear()
        searchAdapter.clearList()
        searchAdapter.notifyDataSetChanged()
        EasyDataStore.putData(this, "GOODS_SEARCH_HISTORY", "")

    }

    /**
     * Delivered on the main thread; null events and events that arrive before the dialog exists
     * are dropped, and the rest pass their position and list to updateMark.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MarkSuccessEvent?) {
        if (event == null || !::addGoodsDialog.isInitialized) {
            return
        }
        addGoodsDialog.updateMark(event.position, event.list)

    }

    /**
     * Uses the same guard as the other handlers, then removes the picture at the event's position
     * from the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MarkDeleteEvent?) {
        if (event == null || !::addGoodsDialog.isInitialized) {
            return
        }
        addGoodsDialog.deletePic(event.position)

    }

    /**
     * Uses the same guard, then tells the dialog to refresh the standard picture at the event's
     * position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MarkStandardEvent?) {
        if (event == null || !::addGoodsDialog.isInitialized) {
            return
        }
        addGoodsDialog.updateStandardPic(event.position)

    }


}
