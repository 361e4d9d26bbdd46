/*
 * Shows a paged list of exhibit records from ThanRecordPresenter and opens a record's result
 * screen when an item is tapped. initViews attaches the adapter and starts the first refresh.
 * requestDataRefresh resets pageNumber to 1, loadMoreData raises it, and msgFailure lowers it
 * again after a failed load-more. getExhibitRecord clears the adapter only when the results come
 * from a refresh.
 */
package com.teldatro.lib_display_than.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_display_than.adapter.ThanRecordAdapter
import com.teldatro.lib_display_than.databinding.ActivityThanRecordBinding
import com.teldatro.lib_display_than.iview.IThanRecordView
import com.teldatro.lib_display_than.presenter.ThanRecordPresenter
import com.teldatro.model.display.ExhibitRecordBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.StatusBarUtils
import com.teldatro.utils.ToastUtil

class ThanRecordActivity : BaseRefreshMvpActivity<IThanRecordView, ThanRecordPresenter>(),
    IThanRecordView {
    private lateinit var binding: ActivityThanRecordBinding
    private lateinit var pullRefreshBinding: PulltorefreshRecycleviewBinding
    private lateinit var adapter: ThanRecordAdapter
    private var pageNumber: Int = 1
    private var pageSize: Int = 10

    override fun createPresenter(): ThanRecordPresenter {
        return ThanRecordPresenter()
    }

    override fun provideViewBindingView(): View {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        binding = ActivityThanRecordBinding.inflate(layoutInflater)
        pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        return binding.root
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun initViews() {
        super.initViews()
        pullRefreshBinding.recycleview.layoutManager = LinearLayoutManager(this)
        // The adapter passes back the id of the tapped record, which is forwarded to
        // ThanResultActivity under "id".
        adapter = ThanRecordAdapter(this) {
            val bundle = Bundle()
            bundle.putInt("id",it)
            readyGo(ThanResultActivity::class.java, bundle)
        }
        pullRefreshBinding.recycleview.adapter = adapter
        setRefresh(true)
    }


    override fun onRetry() {

    }

    /**
     * On a refresh the old items are cleared before setList; on a load-more they are kept. Unlike
     * the main list, no empty-state view is toggled here.
     */
    override fun getExhibitRecord(list: MutableList<ExhibitRecordBean>?, isRefresh: Boolean) {
        setRefresh(false)
        if (isRefresh) {
            adapter.clearList()
        }
        adapter.setList(list)
        adapter.notifyDataSetChanged()
    }

    override fun msgFailure(message: String?) {
        setRefresh(false)
        // Page 1 is never lowered, so after a failed refresh the next load-more still requests
        // page 2.
        if (pageNumber > 1) pageNumber--
        ToastUtil.showToast(this, message)
    }

    override fun dealClickAction(v: View) {
    }



    override fun requestDataRefresh() {
        pageNumber = 1
        presenter.getExhibitRecord(this, pageNumber, pageSize, true)
    }

    override fun loadMoreData() {
        pageNumber++
        presenter.getExhibitRecord(this, pageNumber, pageSize, false)
    }

}
