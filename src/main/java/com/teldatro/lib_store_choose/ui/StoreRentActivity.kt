/*
 * Shows a paged vertical list of store rent records for one department id taken from the launching
 * bundle. Pages are loaded through StoreRentPresenter and come back in getStoreRentRecords.
 * requestDataRefresh restarts at page 1 and loadMoreData moves to the next page; both pass the
 * shared mPageNum and the fixed page size of 50. Tapping a record opens UploadVoucherActivity for
 * result with request code 200, and a result code of 100 from that screen calls setRefresh(true).
 */
package com.teldatro.lib_store_choose.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.ViewInterface.IStoreRentView
import com.teldatro.lib_store_choose.adapter.StoreRentAdapter
import com.teldatro.lib_store_choose.presenter.StoreRentPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.shop.StoreRentModel
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.IntentUtils

class StoreRentActivity :
    BaseRefreshMvpActivity<IStoreRentView, StoreRentPresenter>(),
    IStoreRentView {

    private var mAdapter: StoreRentAdapter? = null
    private
    lateinit var mRecyclerView: RecyclerView
    /**
     * Stays -1 when no bundle arrives; getIntentData sets it to 0 if the bundle lacks the key.
     */
    private var mDepId: Int = -1

    override fun initViews() {
        super.initViews()
        setTitle(R.string.shop_rent_records)
        findViewById()
        enableRefresh(true, false)
        initRefresh()
        mAdapter = StoreRentAdapter(this)
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        mRecyclerView.layoutManager = manager
        mRecyclerView.adapter = mAdapter
        mAdapter?.setOnItemClick(object : StoreRentAdapter.ClickListener {
            override fun commit(
                status: Int,
                urlList: String?,
                voucherId: Int,
                startTime: String,
                endTime: String
            ) {
                // Packs the tapped record's voucher id, time range and status for
                // UploadVoucherActivity; only status 1 also carries the uploaded image URL.
                val bundle = Bundle()
                bundle.putInt("VOUCHER_ID", voucherId)
                bundle.putString("START_TIME", startTime)
                bundle.putString("END_TIME", endTime)
                bundle.putInt("VOUCHER_STATUS", status)
                if (status == 1) {
                    bundle.putString("UPLOAD_IMAGE_URL",urlList)
                    IntentUtils.readyGoForResult(
                        this@StoreRentActivity,
                        UploadVoucherActivity::class.java, bundle, 200
                    )
                }else {
                    IntentUtils.readyGoForResult(
                        this@StoreRentActivity,
                        UploadVoucherActivity::class.java, bundle, 200
                    )
                }
            }
        })
    }

    override fun addEvents() {
    }

    private fun findViewById() {
        mRecyclerView = findViewById<RecyclerView>(R.id.recycleview)
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_store_rent
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // A refresh always restarts at the first page, so getStoreRentRecords takes the replace
        // path for the results.
        mPageNum = 1
        presenter?.getStoreRentRecords(this, mDepId, mPageNum, mPageSize)
    }

    override fun dealClickAction(v: View?) {

    }

    override fun loadMoreData() {
        super.loadMoreData()
        // Incremented before the request is sent; on failure getStoreRentRecords steps it back.
        mPageNum++
        presenter?.getStoreRentRecords(this, mDepId, mPageNum, mPageSize)
    }

    override fun createPresenter(): StoreRentPresenter {
        return StoreRentPresenter()
    }

    override fun onRetry() {

    }

    override fun getIntentData(bundle: Bundle?) {
        if (bundle != null) {
            mDepId = bundle.getInt("INTENT_ID_TAG", 0)
        }
    }

    /**
     * Page 1 results go through refreshList and later pages through setList. An empty first page
     * shows the empty message, while an empty later page changes nothing on screen.
     */
    override fun getStoreRentRecords(
        data: List<StoreRentModel.StoreRentDetailModel>?,
        isSuccess: Boolean
    ) {
        setRefresh(false)
        if(isSuccess) {
            if(!ListUtils.isEmpty(data)) {
                mStateView.showContent()
                if (mPageNum == 1) {
                    enableRefresh(true,true)
                    mAdapter?.refreshList(data)
                }else {
                    enableRefresh(true,true)
                    mAdapter?.setList(data)
                }
            }else {
                if (mPageNum == 1) {
                    mStateView.setEmptyWithMsg(R.string.shop_rent_empty)
                }
            }
        }else {
            // Undoes the increment from loadMoreData so the next load asks for the same page
            // again: a failed load of page 3 leaves mPageNum at 2, and the next loadMoreData
            // requests 3.
            if (mPageNum > 1) {
                mPageNum--
            }
            mStateView.setVisibility(View.VISIBLE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to the launch made from the item click (request 200), and only when
        // UploadVoucherActivity returns result code 100.
        if (requestCode == 200 && resultCode == 100) {
            setRefresh(true)
        }
    }

    companion object {
        const val mPageSize = 50
        /**
         * As a companion property, this page number is one value shared by every StoreRentActivity
         * instance, not one per screen.
         */
        var mPageNum = 1
    }

}
