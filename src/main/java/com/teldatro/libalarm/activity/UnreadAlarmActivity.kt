package com.teldatro.libalarm.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_common.databinding.ActivityBasePullRefreshBinding
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libalarm.R
import com.teldatro.libalarm.adapter.AlarmListAdapter
import com.teldatro.libalarm.iview.UnreadAlarmView
import com.teldatro.libalarm.presenter.UnreadAlarmPresenter
import com.teldatro.model.ungroup.AlarmInfor
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.ToastUtil

/**
 * 未读报警页面: the alarms a notification names (its "taskIds" extra, comma-separated alarm ids),
 * unhandled ones of every type, paged by 20.
 */
class UnreadAlarmActivity : BaseRefreshMvpActivity<UnreadAlarmView, UnreadAlarmPresenter>(), UnreadAlarmView {

    private lateinit var binding: ActivityBasePullRefreshBinding
    private lateinit var pullRefreshBinding: PulltorefreshRecycleviewBinding
    private lateinit var adapter: AlarmListAdapter

    private var alarmIds: String? = null
    private var mPage = 0
    private val mLimit = 20
    private val mHandlerType = 1
    private val mCategoryId = 0

    override fun provideViewBindingView(): View {
        binding = ActivityBasePullRefreshBinding.inflate(layoutInflater)
        pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        return binding.root
    }

    override fun createPresenter(): UnreadAlarmPresenter {
        return UnreadAlarmPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        alarmIds = bundle?.getString("taskIds")
    }

    override fun initViews() {
        super.initViews()
        setTitle(getString(R.string.message_alarm_title))
        pullRefreshBinding.recycleview.layoutManager = LinearLayoutManager(mContext)
        adapter = AlarmListAdapter(this, null)
        pullRefreshBinding.recycleview.adapter = adapter
        setRefresh(true)
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun requestDataRefresh() {
        mPage = 0
        presenter?.getAlarmList(this, mHandlerType, mPage, mLimit, mCategoryId, alarmIds)
    }

    override fun loadMoreData() {
        mPage++
        presenter?.getAlarmList(this, mHandlerType, mPage, mLimit, mCategoryId, alarmIds)
    }

    override fun onRetry() {
        setRefresh(true)
    }

    override fun getAlarmListSuccess(list: MutableList<AlarmInfor>?, totalCount: Int) {
        setRefresh(false)
        mStateView.showContent()
        if (mPage == 0) {
            adapter.clearList()
        }
        // A page shorter than mLimit means there is nothing more to load.
        enableRefresh(true, totalCount >= mLimit)
        adapter.setList(list ?: ArrayList())
        adapter.notifyDataSetChanged()
        if (ListUtils.isEmpty(adapter.list)) {
            mStateView.showEmptyWithMsg(R.string.alarm_search_none)
        }
    }

    override fun getAlarmListError(errorMsg: String?) {
        setRefresh(false)
        if (mPage == 0 && ListUtils.isEmpty(adapter.list)) {
            mStateView.showEmptyWithMsg(R.string.alarm_search_none)
        }
        ToastUtil.showToast(this, errorMsg)
    }
}
