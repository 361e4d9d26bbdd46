/*
 * Lets the user pick a shop from a searchable, alphabetically grouped list and hands the choice
 * back to the calling screen. initViews binds the views and starts the first load. It then wires
 * the adapter, the sticky headers, the side bar letter that follows scrolling, letter jumps and a
 * delayed search. The presenter answers through getPrivilegeShopSuccess or getPrivilegeShopError,
 * which either sort and show the records or show the empty state. keyWord is shared between the
 * text watcher and searchThread.
 */
package com.teldatro.lib_data_statistics.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_data_statistics.R
import com.teldatro.lib_data_statistics.adapter.SelectShopAdapter
import com.teldatro.lib_data_statistics.iview.ISelectShopView
import com.teldatro.lib_data_statistics.presenter.ISelectShopPresenter
import com.teldatro.model.datastatistics.PrivilegeShopModel
import com.teldatro.model.datastatistics.PrivilegeShopRecords
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.SortPinyinComparator
import com.teldatro.widget.StateView
import com.teldatro.widget.WaveSideBar

import java.util.Collections

class SelectShopActivity : BaseMvpActivity<ISelectShopView, ISelectShopPresenter>(), ISelectShopView {

    lateinit var stateView: StateView
    private lateinit var etSearch: EditText
    private lateinit var ivClear: ImageView
    private lateinit var recyclerView: RecyclerView
    lateinit var waveBar: WaveSideBar
    private var keyWord = ""

    lateinit var adapter: SelectShopAdapter

    /**
     * keyWord is read when the runnable runs, not when it is posted, so a delayed run searches
     * with the latest text.
     */
    private val searchThread = Runnable { getShopData(keyWord) }

    override fun provideContentViewId(): Int {
        return R.layout.activity_select_shop
    }

    override fun createPresenter(): ISelectShopPresenter {
        return ISelectShopPresenter()
    }

    /**注册view*/
    override fun initViews() {
        setTitle(getString(R.string.shop_choose_title))
        etSearch = findViewById(R.id.et_search)
        ivClear = findViewById(R.id.iv_clear)
        recyclerView = findViewById(R.id.recycler_view)
        waveBar = findViewById(R.id.wave_side_bar)
        stateView = findViewById(R.id.stateview)
        getShopData(keyWord)
        val linearLayoutManager = LinearLayoutManager(mContext)
        // A tap returns RESULT_OK with SHOP_NAME and SHOP_ID, the id turned into a string, and
        // finish closes this screen.
        adapter = SelectShopAdapter(this, object : SelectShopAdapter.OnClickListener {
            override fun onItemClick(model: PrivilegeShopRecords) {
                val intent = Intent()
                intent.putExtra("SHOP_NAME", model.name)
                intent.putExtra("SHOP_ID", model.id.toString())
                setResult(RESULT_OK, intent)
                finish()
            }
        })
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
        val decoration = StickyRecyclerHeadersDecoration(adapter)
        recyclerView.addItemDecoration(decoration)
        // When the whole list changes, the decoration is told to rebuild its headers so headers
        // from the old list are not drawn over the new rows.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                decoration.invalidateHeaders()
            }
        })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //recyclerView正在滚动时,一直获取第一个可见的position
                var itemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition gives -1 when no row is visible, and this is
                // clamped to 0 so getItem gets a valid index.
                if (itemPosition <= -1) {
                    itemPosition = 0
                }
                //判断adapter是否有集合数据
                if (adapter.list.isNotEmpty()) {
                    stateView.showContent()
                    val name = adapter.getItem(itemPosition).name
                    val firstSpell = SortPinyinComparator.getFirstSpell(name)
                    waveBar.setChangeText(firstSpell)
                } else {
                    stateView.showEmpty()
                }
            }
        })
        waveBar.setOnSelectIndexItemListener { letter ->

            //如果itemCount为0或1，则不进行点击跳转
            if (adapter.itemCount <= 1) {
                return@setOnSelectIndexItemListener
            }
            //通过当前字母找到position
            val position = adapter.getPositionForSection(letter!!)
            //当前仓储中有位于当前字母开头的数据
            if (-1 < position) {
                ShortLetterUtils.moveToPosition(recyclerView, linearLayoutManager, position)
            }
            //显示字母
            waveBar.setChangeText(letter)
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Each edit removes any pending search, cancels requests through
                // OkHttpRequest.cancelAll and schedules a new search after 400 ms. Typing "a" then
                // "b" within 400 ms therefore sends a single request for "ab".
                keyWord = editable.toString().trim()
                mHandler.removeCallbacks(searchThread)
                OkHttpRequest.cancelAll()
                mHandler.postDelayed(searchThread, 400L)
            }
        })
    }

    /**注册事件*/
    override fun addEvents() {

    }

    /**用于统一监听，View.OnClickListener*/
    override fun dealClickAction(v: View?) {

    }

    /**获取从上一个页面传递过来的值*/
    override fun getIntentData(bundle: Bundle?) {

    }

    /**
     * 获取商铺数据
     * @param key
     */
    private fun getShopData(key: String) {
        presenter.getPrivilegeShop(this, key)
    }

    override fun getPrivilegeShopSuccess(privilegeShopModel: PrivilegeShopModel) {
        val records = privilegeShopModel.records
        if (records?.isNotEmpty() == true) {
            // The records are sorted in place with the same pinyin comparator that gives the side
            // bar letters, so the adapter's sections follow the letter order. With null or empty
            // records, only the empty message is shown and the adapter keeps whatever list it had
            // before.
            Collections.sort(records, SortPinyinComparator())
            adapter.refreshList(records)
        } else {
            stateView.setEmptyWithMsg(R.string.flow_none, R.drawable.ic_wj_img_nodata)
        }
    }

    override fun getPrivilegeShopError(errMsg: String?) {
        // A failed request shows the same empty message as an empty result, and errMsg is not
        // used.
        stateView.setEmptyWithMsg(R.string.flow_none, R.drawable.ic_wj_img_nodata)
    }

}
