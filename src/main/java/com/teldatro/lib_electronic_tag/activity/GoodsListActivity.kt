/*
 * Lists the store's goods page by page and opens the detail screen for a tapped item. Each refresh
 * resets to page 1 and sends the current filters; it runs on resume, on retry and after a search
 * returns. Loading more advances pageNumber and sends the same filters. The result handler uses
 * pageNumber to choose between replacing the first page, with an empty or content state, and
 * setting a later page, and a failed request moves pageNumber back. Filters come from the
 * scan-mode preference and from the search screen's result extras.
 */
package com.teldatro.lib_electronic_tag.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_electronic_tag.R
import com.teldatro.lib_electronic_tag.adapter.GoodsListAdapter
import com.teldatro.lib_electronic_tag.constant.Constant
import com.teldatro.lib_electronic_tag.presenter.GoodsListPresenter
import com.teldatro.lib_electronic_tag.view.GoodsListView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.electronictag.GoodsBean
import com.teldatro.model.electronictag.GoodsListRequest
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil

/**
 *
 * 商品
 *
 */

class GoodsListActivity : BaseRefreshMvpActivity<GoodsListView, GoodsListPresenter>(), GoodsListView {

    companion object {
        /**
         * Request code for the search screen; onActivityResult acts only on this code together
         * with RESULT_OK.
         */
        const val GOODS_SEARCH = 888
    }

    private var ivBack: ImageView? = null
    private var rvGoodsList: RecyclerView? = null
    private var ivGoodsSearch: ImageView? = null
    private var userId = ""
    private var storeId = ""
    private var token = ""
    /**
     * One-based page index; it is the only state that tells getGoodsListSuccess whether a response
     * is a first page.
     */
    private var pageNumber = 1
    private var pageSize = 20
    /**
     * Match mode from the scan-mode preference, "0" when unset; it is sent unchanged with every
     * page request.
     */
    private var match = "0"
    /**
     * Search filters are kept between requests, so refreshes and later pages reuse the last
     * search; these defaults apply until a search returns.
     */
    private var isEffect = "y"
    private var goodsBarcode = ""
    private var goodsName = ""

    private var adapter: GoodsListAdapter? = null

    override fun provideContentViewId(): Int {
        return R.layout.activity_goods_list
    }

    override fun createPresenter(): GoodsListPresenter {
        return GoodsListPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun initViews() {
        super.initViews()

        match = SharedPreferencesUtils.getInstance(Constant.PreferName.SCAN_MODE)?.getParam(this, Constant.DataKey.SCAN_CURRENT_MODE, "0").toString()
        storeId = SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)?.getParam(this, Constant.DataKey.STORE_ID, "").toString()
        userId = SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)?.getParam(this, Constant.DataKey.USERID, "").toString()
        token = SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)?.getParam(this, Constant.DataKey.TOKEN, "").toString()

        ivBack = findViewById(R.id.iv_back)
        rvGoodsList = findViewById(R.id.rv_goods_list)
        ivGoodsSearch = findViewById(R.id.iv_goods_search)

        ivBack?.setOnClickListener {
            finish()
        }

        ivGoodsSearch?.setOnClickListener {
            val intent = Intent(this, GoodsSearchActivity::class.java)
            startActivityForResult(intent, GOODS_SEARCH)
        }

        adapter = GoodsListAdapter(this, object : GoodsListAdapter.OnListCallback {
            override fun itemClick(bean: GoodsBean) {
                val intent = Intent(this@GoodsListActivity, GoodsDetailActivity::class.java)
                // The detail screen reads this id under the same key to load the item.
                intent.putExtra(Constant.GOODS_INFO_ID, bean.goodsInfoId)
                startActivity(intent)
            }
        })
        rvGoodsList?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvGoodsList?.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means that returning from the detail or search screen shows
        // fresh first-page data.
        setRefresh(true, REFRESH_DELAY)
    }

    override fun requestDataRefresh() {
        pageNumber = 1
        presenter.getGoodsList(this, GsonUtils.toJson(GoodsListRequest(userId, storeId, System.currentTimeMillis().toString(),
                pageSize, pageNumber, match, isEffect, goodsBarcode, goodsName)), token)
    }

    override fun loadMoreData() {
        // Advanced before the request; getGoodsFail rolls it back so the next scroll asks for the
        // same page again. Example: after page 3, a failed load of page 4 returns pageNumber to 3.
        pageNumber++
        presenter.getGoodsList(this, GsonUtils.toJson(GoodsListRequest(userId, storeId, System.currentTimeMillis().toString(),
                pageSize, pageNumber, match, isEffect, goodsBarcode, goodsName)), token)
    }

    override fun onRetry() {
        setRefresh(true, REFRESH_DELAY)
    }

    override fun getGoodsListSuccess(data: MutableList<GoodsBean>) {
        setRefresh(false)
        if (ListUtils.isEmpty(data)) {
            // This toast shows for an empty response on any page, not only the first.
            ToastUtil.showToast(this, R.string.no_data_yet)
        }
        adapter?.let { adapter ->
            when (pageNumber) {
                1 -> {
                    adapter.refreshList(data)
                    adapter.notifyDataSetChanged()
                    enableRefresh(true, true)
                    // Checked after refreshList, so the empty state reflects the list actually
                    // shown.
                    if (adapter.itemCount == 0) {
                        mStateView.showEmpty()
                    } else {
                        mStateView.showContent()
                    }
                }
                else -> {
                    adapter.list = data
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun getGoodsFail(msg: String?) {
        setRefresh(false)
        // Page 1 is never decremented, so a failed refresh keeps the index at 1.
        if (pageNumber > 1) {
            pageNumber--
        }
        ToastUtil.showToast(this, msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                GOODS_SEARCH -> {
                    // A missing or empty extra falls back to the default, so a search that leaves
                    // a field blank clears the earlier filter. Example: a result carrying only a
                    // barcode gives isEffect "y" and an empty goodsName.
                    isEffect = if (!TextUtils.isEmpty(data?.getStringExtra(Constant.EFFECTIVE))) {
                        data?.getStringExtra(Constant.EFFECTIVE).toString()
                    } else {
                        "y"
                    }
                    goodsBarcode = if (!TextUtils.isEmpty(data?.getStringExtra(Constant.GOODS_BAR_CODE))) {
                        data?.getStringExtra(Constant.GOODS_BAR_CODE).toString()
                    } else {
                        ""
                    }
                    goodsName = if (!TextUtils.isEmpty(data?.getStringExtra(Constant.GOODS_NAME))) {
                        data?.getStringExtra(Constant.GOODS_NAME).toString()
                    } else {
                        ""
                    }
                    // Runs a page-1 refresh with the new filters.
                    setRefresh(true, REFRESH_DELAY)
                }
            }
        }
    }

}
