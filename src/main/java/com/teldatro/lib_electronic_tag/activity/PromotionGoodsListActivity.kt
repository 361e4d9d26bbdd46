/*
 * Lists promotion goods for the stored store in pages, filtered by effective flag, price tag
 * barcode, goods barcode and name. The filters live in fields: they start as "y" and empty
 * strings, are replaced from the search screen's result in onActivityResult, and are sent with
 * every refresh and load more until the next search. onResume starts a refresh each time the
 * screen returns to the front, and the presenter answers through getPromotionGoodsListSuccess or
 * getPromotionGoodsFail. Tapping a row opens the detail screen for that goods item.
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
import com.teldatro.lib_electronic_tag.adapter.PromotionGoodsListAdapter
import com.teldatro.lib_electronic_tag.constant.Constant
import com.teldatro.lib_electronic_tag.presenter.PromotionListPresenter
import com.teldatro.lib_electronic_tag.view.PromotionListView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.electronictag.PromotionGoods
import com.teldatro.model.electronictag.PromotionGoodsListRequest
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil

class PromotionGoodsListActivity: BaseRefreshMvpActivity<PromotionListView,PromotionListPresenter>(), PromotionListView {

    private var ivBack: ImageView ?= null
    private var rvPromotionGoodsList: RecyclerView ?= null
    private var adapter: PromotionGoodsListAdapter ?= null
    private var ivGoodsSearch:ImageView ?= null

    private var pageNumber = 1
    private var pageSize = 20
    private var userId = ""
    private var storeId = ""
    private var token = ""

    /**
     * Effective filter sent with each request; it defaults to "y" and falls back to "y" when the
     * search result has no value.
     */
    private var isEffect = "y"
    private var goodsBarcode = ""
    private var goodsName = ""
    private var pricetagBarcode = ""

    companion object{
        /**
         * Request code that marks results from PromotionGoodsSearchActivity.
         */
        const val GOODS_SEARCH_PROMOTION = 999
    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun initViews() {
        super.initViews()
        storeId = SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)?.getParam(this,Constant.DataKey.STORE_ID,"").toString()
        userId = SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)?.getParam(this,Constant.DataKey.USERID,"").toString()
        token = SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)?.getParam(this,Constant.DataKey.TOKEN,"").toString()
        ivBack = findViewById(R.id.iv_back)
        rvPromotionGoodsList = findViewById(R.id.rv_promotion_goods_list)
        ivGoodsSearch = findViewById(R.id.iv_goods_search)


        ivBack?.setOnClickListener{
            finish()
        }
        ivGoodsSearch?.setOnClickListener{
            // Opened for a result so that the chosen filters come back through onActivityResult.
            startActivityForResult(Intent(this, PromotionGoodsSearchActivity::class.java),GOODS_SEARCH_PROMOTION)
        }
        adapter = PromotionGoodsListAdapter(this,object :PromotionGoodsListAdapter.OnListCallback{
            override fun itemClick(bean: PromotionGoods) {
                val intent = Intent(this@PromotionGoodsListActivity,GoodsDetailActivity::class.java)
                // The detail screen receives the item under the same key that
                // GoodsUpdateRecordActivity reads its id from.
                intent.putExtra(Constant.GOODS_INFO_ID,bean.goodsInfoId)
                startActivity(intent)
            }

        })
        rvPromotionGoodsList?.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        rvPromotionGoodsList?.adapter = adapter

    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View?) {

    }

    override fun createPresenter(): PromotionListPresenter {
        return PromotionListPresenter()
    }

    /**
     * Reloads on every resume, so returning from the detail or search screen refreshes the list
     * with the current filters.
     */
    override fun onResume() {
        super.onResume()
        setRefresh(true, REFRESH_DELAY)
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_promotion_goods_list
    }

    override fun requestDataRefresh() {
        // A refresh restarts at page 1 with the current filters, and loadMoreData sends the same
        // request with the next page.
        pageNumber = 1
        presenter.getPromotions(this, GsonUtils.toJson(PromotionGoodsListRequest(userId,storeId,System.currentTimeMillis().toString(),
            pageSize, pageNumber,isEffect, pricetagBarcode, goodsBarcode, goodsName)),token)
    }

    override fun loadMoreData() {
        ++pageNumber
        presenter.getPromotions(this, GsonUtils.toJson(PromotionGoodsListRequest(userId,storeId,System.currentTimeMillis().toString(),
            pageSize, pageNumber,isEffect, pricetagBarcode, goodsBarcode, goodsName)),token)
    }

    override fun getPromotionGoodsListSuccess(data: MutableList<PromotionGoods>) {
        setRefresh(false)
        // Shown for any empty page, first or later.
        if(ListUtils.isEmpty(data)){
            ToastUtil.showToast(this,R.string.no_data_yet)
        }
        adapter?.let {
            // The first page replaces the list, re-enables refreshing through enableRefresh and
            // chooses between the empty and content views; later pages are passed to setList.
            if(pageNumber == 1){
                it.refreshList(data)
                it.notifyDataSetChanged()
                enableRefresh(true,true)
                if (it.itemCount == 0) {
                    mStateView.showEmpty()
                } else {
                    mStateView.showContent()
                }
            }else{
                it.setList(data)
                it.notifyDataSetChanged()
            }
        }
    }

    override fun getPromotionGoodsFail(msg: String?) {
        setRefresh(false)
        // Undoes the increment from loadMoreData. For example, failing on page 2 resets pageNumber
        // to 1, so the next attempt asks for page 2 again.
        if (pageNumber > 1) {
            --pageNumber
        }
        ToastUtil.showToast(this,msg)
    }

    override fun onRetry() {
        setRefresh(true, REFRESH_DELAY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK && requestCode == GOODS_SEARCH_PROMOTION){
            // Each extra that is missing or empty falls back to its default, so a search with
            // blank fields clears that filter rather than keeping the previous value.
            pricetagBarcode = if(!TextUtils.isEmpty(data?.getStringExtra(Constant.PRICE_TAG_CODE))){
                data?.getStringExtra(Constant.PRICE_TAG_CODE).toString()
            }else{""}
            isEffect = if(!TextUtils.isEmpty(data?.getStringExtra(Constant.EFFECTIVE))){
                data?.getStringExtra(Constant.EFFECTIVE).toString()
            }else{"y"}
            goodsBarcode = if(!TextUtils.isEmpty(data?.getStringExtra(Constant.GOODS_BAR_CODE))){
                data?.getStringExtra(Constant.GOODS_BAR_CODE).toString()
            }else{""}
            goodsName = if(!TextUtils.isEmpty(data?.getStringExtra(Constant.GOODS_NAME))){
                data?.getStringExtra(Constant.GOODS_NAME).toString()
            }else{""}
            // Android delivers this result before onResume, so the new filters are already set
            // when the resume refresh runs as well.
            setRefresh(true, REFRESH_DELAY)
        }
    }

}
