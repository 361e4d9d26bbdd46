package com.teldatro.abnormal.ui.activity

import android.app.AlertDialog
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.abnormal.R
import com.teldatro.abnormal.adapter.AbnormalOrderDownloadAdapter
import com.teldatro.abnormal.databinding.ActivityAbnormalOrderVideoDownloadBinding
import com.teldatro.abnormal.iView.IAbnormalOrderVideoDownloadView
import com.teldatro.abnormal.presenter.AbnormalOrderVideoDownloadPresenter
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.AbnormalInfoCache
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.scwang.smart.refresh.header.MaterialHeader

class AbnormalOrderVideoDownloadActivity :
    BaseRefreshMvpActivity<IAbnormalOrderVideoDownloadView, AbnormalOrderVideoDownloadPresenter>(),
    IAbnormalOrderVideoDownloadView {

    companion object {
        //刷新标记
        private const val TAG_REFRESH_COMPLETE = 0x1003
        private const val TAG_LOAD_COMPLETE = 0x1004
    }

    private lateinit var binding: ActivityAbnormalOrderVideoDownloadBinding
    private lateinit var adapter: AbnormalOrderDownloadAdapter

    //当前页码
    private var nowPage = 1
    private var mTotalCount = 0

    //数据实体
    private var list: ArrayList<AbnormalInfoCache> = ArrayList()
    private val mDataList: ArrayList<AbnormalInfoCache> = ArrayList()

    override fun setList(list: List<AbnormalInfoCache>?, refresh: Boolean) {
        setRefresh(false)
        if (!ListUtils.isEmpty(list)) {
            this.list.clear()
            // The old list is cleared before the reference moves to the new result. The cast
            // throws unless the presenter passes an ArrayList.
            this.list = list as ArrayList<AbnormalInfoCache>
            // Page 1 replaces the rows on screen, and any later page is appended to them. The
            // choice is carried to handlerLocalMessage by the message code.
            if (nowPage == 1) {
                mHandler.sendEmptyMessage(TAG_REFRESH_COMPLETE)
            } else {
                mHandler.sendEmptyMessage(TAG_LOAD_COMPLETE)
            }
        } else {
            // An empty result shows the empty state without posting a message, so rows already in
            // the adapter stay as they were.
            mStateView.showEmptyWithMsg(R.string.no_download_order)
        }
    }

    override fun onDelete(index: Int, abnormalInfoCache: AbnormalInfoCache) {
    }

    override fun provideViewBindingView(): View {
        binding = ActivityAbnormalOrderVideoDownloadBinding.inflate(layoutInflater);
        return binding.root
    }

    override fun addEvents() {
    }

    override fun initViews() {
        super.initViews()
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        setTitle(getString(R.string.ticket_downloaded))
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(this).setShowBezierWave(false))
        binding.rvVideoDownload.setLayoutManager(LinearLayoutManager(this))
        adapter = AbnormalOrderDownloadAdapter(this, object : IAbnormalOrderVideoDownloadView {
            override fun onDelete(index: Int, abnormalInfoCache: AbnormalInfoCache) {
                AlertDialog.Builder(mContext)
                    .setMessage(R.string.video_download_delete)
                    .setNegativeButton(R.string.cancel) { di, i -> di.dismiss() }
                    .setPositiveButton(R.string.commit) { di, i ->
                        di.dismiss()
                        try {
                            // The cache row is deleted before the adapter entry. If the deletion
                            // throws, the row stays in the list.
                            DbService.getInstance(mContext)
                                .deleteAbnormalInfoCache(abnormalInfoCache)
                            // index is the clicked position in adapter.list. notifyDataSetChanged
                            // rebinds every row, so later positions shift down by one.
                            adapter.list.removeAt(index)
                            adapter.notifyDataSetChanged()
                            if (adapter.itemCount == 0) {
                                mStateView.showEmptyWithMsg(R.string.video_none_download)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }.show()
            }

            override fun setList(list: List<AbnormalInfoCache>?, refresh: Boolean) {
            }
        })
        binding.rvVideoDownload.adapter = adapter
        setRefresh(true, REFRESH_DELAY)
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun onClick(v: View?) {
    }

    override fun onRetry() {
    }

    override fun dealClickAction(v: View) {

    }

    override fun requestDataRefresh() {
        nowPage = 1
        presenter.getAbnormalOrderVideoList(this, true)
    }

    override fun loadMoreData() {
        nowPage += 1;
        presenter.getAbnormalOrderVideoList(this, true)
    }

    override fun handlerLocalMessage(message: Message?) {
        when (message?.what) {
            TAG_REFRESH_COMPLETE -> {
                initSection(list, true)
                adapter.refreshList(mDataList)
                adapter.notifyDataSetChanged()
                // Load-more stays on only while fewer rows are shown than mTotalCount. For
                // example, 10 rows against a total of 25 keeps it on.
                if (adapter.itemCount >= mTotalCount) {
                    enableRefresh(true, false);
                } else {
                    enableRefresh(true, true);
                }
                if (adapter.itemCount == 0) {
                    mStateView.showEmpty();
                } else {
                    mStateView.showContent();
                }
            }
            TAG_LOAD_COMPLETE -> {
                initSection(list, false)
                adapter.refreshList(mDataList)
                adapter.notifyDataSetChanged()
                if (adapter.itemCount >= mTotalCount) {
                    enableRefresh(true, false);
                }
            }
        }
    }

    /**
     * Fills mDataList from listData. When isClear is true it starts afresh, and when false it
     * appends. An empty listData adds nothing.
     */
    private fun initSection(listData: List<AbnormalInfoCache>, isClear: Boolean) {
        if (isClear) {
            mDataList.clear()
        }
        if (!ListUtils.isEmpty(listData)) {
            mDataList.addAll(listData)
        }
    }

    override fun provideContentViewId(): Int {
        // Returns -1 because the content view comes from provideViewBindingView.
        return -1
    }


    override fun createPresenter(): AbnormalOrderVideoDownloadPresenter {
        return AbnormalOrderVideoDownloadPresenter()
    }


}
