/*
 * Shows the modification records of one goods item in a paged list. The item id comes from the
 * launching extras, and the user id and token come from stored user preferences; all of these are
 * read before initViews starts the first refresh. requestDataRefresh and loadMoreData build the
 * same JSON request and differ only in the page number. The presenter reports back through
 * getRecordSuccess or getRecordFail, which keep pageNumber in step with what was actually loaded.
 */
package com.teldatro.lib_electronic_tag.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_electronic_tag.R
import com.teldatro.lib_electronic_tag.adapter.GoodsUpdateRecordAdapter
import com.teldatro.lib_electronic_tag.constant.Constant
import com.teldatro.lib_electronic_tag.presenter.GoodsUpdateRecordPresenter
import com.teldatro.lib_electronic_tag.view.GoodsUpdateRecordView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.electronictag.GetRecordRequest
import com.teldatro.model.electronictag.ModifyBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil

class GoodsUpdateRecordActivity: BaseRefreshMvpActivity<GoodsUpdateRecordView,GoodsUpdateRecordPresenter>(), GoodsUpdateRecordView{

    private var ivBack:ImageView ?= null
    private var rvGoodsUpdateRecord: RecyclerView ?= null
    private var adapter : GoodsUpdateRecordAdapter?= null

    /**
     * Page index sent with each request, starting at 1, together with the pageSize of 20.
     */
    private var pageNumber = 1
    private var pageSize = 20
    private var userId = ""
    private var token = ""
    private var goodsInfoId = ""

    override fun provideContentViewId(): Int {
        return R.layout.activity_goods_update_record
    }

    override fun createPresenter(): GoodsUpdateRecordPresenter {
        return GoodsUpdateRecordPresenter()
    }

    override fun getIntentData(extras: Bundle?) {
        if(extras != null){
            // A missing extra leaves goodsInfoId empty, and the request is then sent with an empty
            // id.
            goodsInfoId = extras.getString(Constant.GOODS_INFO_ID,"")
        }
    }

    override fun initViews() {
        super.initViews()
        userId = SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)?.getParam(this,Constant.DataKey.USERID,"").toString()
        token = SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)?.getParam(this,Constant.DataKey.TOKEN,"").toString()
        ivBack = findViewById(R.id.iv_back)
        rvGoodsUpdateRecord = findViewById(R.id.rv_goods_update_record)

        ivBack?.setOnClickListener{
            finish()
        }

        adapter = GoodsUpdateRecordAdapter(this)
        rvGoodsUpdateRecord?.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        rvGoodsUpdateRecord?.adapter = adapter
        // Started last, after the credentials above are loaded, because the refresh request is
        // built from them.
        setRefresh(true, REFRESH_DELAY)
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View?) {

    }

    override fun requestDataRefresh() {
        pageNumber = 1
        // A refresh always restarts at page 1, and the current time in milliseconds goes into the
        // request as a string.
        presenter.getUpdateRecord(this, GsonUtils.toJson(GetRecordRequest(userId,goodsInfoId,pageSize,pageNumber,System.currentTimeMillis().toString())),token)
    }

    override fun loadMoreData() {
        ++pageNumber
        presenter.getUpdateRecord(this, GsonUtils.toJson(GetRecordRequest(userId,goodsInfoId,pageSize,pageNumber,System.currentTimeMillis().toString())),token)
    }

    override fun getRecordSuccess(record: MutableList<ModifyBean>) {
        setRefresh(false)
        // The no-data toast fires for any page, so an empty later page also shows it.
        if(ListUtils.isEmpty(record)){
            ToastUtil.showToast(this,R.string.no_data_yet)
        }
        adapter?.let {
            // Page 1 replaces the list through refreshList and chooses between the empty view and
            // the content; later pages go to setList and leave the state view alone.
            if(pageNumber == 1){
                it.refreshList(record)
                it.notifyDataSetChanged()
                if (it.itemCount == 0) {
                    mStateView.setEmptyResource(R.layout.view_empty)
                    mStateView.showEmpty()
                } else {
                    mStateView.showContent()
                }
            }else{
                it.setList(record)
                it.notifyDataSetChanged()
            }
        }

    }

    override fun getRecordFail(msg: String?) {
        setRefresh(false)
        // Rolls back the page that failed. For example, a failed load of page 3 leaves pageNumber
        // at 2, so the next load more asks for page 3 again; page 1 is never lowered.
        if (pageNumber > 1) {
            --pageNumber
        }
        ToastUtil.showToast(this,msg)
    }

    override fun onRetry() {
        setRefresh(true, REFRESH_DELAY)
    }

}
