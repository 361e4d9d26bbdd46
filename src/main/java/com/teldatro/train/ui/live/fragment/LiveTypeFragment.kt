/*
 * Shows a refreshable list of live sessions for one page type, the square or the user's own lives,
 * filtered by a row of four status tabs. A tab click stores its status code in itemType, restyles
 * the tabs and requests a refresh. requestDataRefresh passes itemType and the page type to the
 * presenter, and the presenter answers through getLiveList, which fills the adapter and switches
 * the state view. Every onResume also refreshes, so the list is reloaded whenever the screen
 * returns. Tapping a row opens LiveInfoActivity with the session id and an anchor flag.
 */
package com.teldatro.train.ui.live.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.model.train.LiveListModel
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentLiveItemTypeBinding
import com.teldatro.train.ui.live.activity.LiveInfoActivity
import com.teldatro.train.ui.live.adapter.LiveListItemAdapter
import com.teldatro.train.ui.live.preseneter.LiveListPresenter
import com.teldatro.train.ui.live.view.LiveListView
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader

class LiveTypeFragment : BaseRefreshMvpFragment<LiveListView, LiveListPresenter>(), LiveListView {


    private lateinit var adapter: LiveListItemAdapter
    /**
     * -1 means no status filter; it is also the value the "all" tab sets.
     */
    private var itemType: Int = -1
    private var pageType: Int = PAGE_TYPE_SQUARE

    private lateinit var mBinding: FragmentLiveItemTypeBinding

    companion object {
        const val TYPE = "TYPE"
        //广场类型
        const val PAGE_TYPE = "PAGE_TYPE"
        //直播广场
        const val PAGE_TYPE_SQUARE = 1
        //我的直播
        const val PAGE_TYPE_MY_LIVE = 2

        /**
         * TYPE is always written as -1, so a new instance opens on the unfiltered tab.
         */
        fun getInstance(pageType: Int): LiveTypeFragment {
            return LiveTypeFragment().apply {
                arguments = Bundle().apply {
                    putInt(PAGE_TYPE, pageType)
                    putInt(TYPE, -1)
                }
            }
        }
    }

    override fun createPresenter(): LiveListPresenter = LiveListPresenter()

    /**
     * The layout comes from the view binding in onCreateView, so no layout resource id is supplied
     * here.
     */
    override fun provideLayoutResourceID(): Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root view is kept across view recreation, so the binding is inflated only once.
        // initView dereferences mBinding and therefore relies on this having run first.
        if (rootView == null) {
            mBinding = FragmentLiveItemTypeBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView
    }

    override fun initView() {
        arguments?.let {
            // Missing arguments fall back to the square page and the unfiltered type.
            pageType = it.getInt(PAGE_TYPE, PAGE_TYPE_SQUARE)
            itemType = it.getInt(TYPE, -1)
        }

        mBinding.smartRefreshLayout.apply {
            setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        }

        adapter =
            LiveListItemAdapter(
                mActivity,
                object : LiveListItemAdapter.OnTaskClick {
                    override fun onClickItem(model: LiveListModel) {
                        IntentUtils.readyGo(mActivity, LiveInfoActivity::class.java, Bundle().apply {
                            // isAnchor is true only when the model's isAnchor equals exactly 1.
                            putInt("id", model.id)
                            putBoolean("isAnchor", model.isAnchor == 1)
                        })
                    }
                })

        mBinding.rvTypeTaskItem.apply {
            layoutManager = LinearLayoutManager(
                mActivity,
                LinearLayoutManager.VERTICAL, false
            )
            adapter = this@LiveTypeFragment.adapter
        }

        // Listeners are attached first, then the tabs are styled to match the itemType read from
        // the arguments.
        initStatusTabs()
        refreshStatusTabs()

        enableRefresh(true, false)

    }

    override fun onResume() {
        super.onResume()
        // The same call is made by the tab handlers to reload the list.
        setRefresh(true)
    }


    override fun onRetry() {}

    override fun requestDataRefresh() {
        // The boolean is true only on the square page; my-live pages pass false.
        presenter.getUserActivityList(this, itemType, pageType == PAGE_TYPE_SQUARE)
    }

    override fun loadMoreData() {
    }

    override fun dealClickAction(v: View) {
    }

    override fun getLiveList(isSuccess: Boolean, surveyModelList: List<LiveListModel>?) {

        // The refresh indicator is stopped before either outcome is handled.
        setRefresh(false)
        if (isSuccess) {
            // A null list is treated as empty, so a successful empty response shows the empty
            // layout.
            adapter.refreshList(surveyModelList ?: emptyList())
            if (adapter.itemCount == 0) {
                mStateView.setEmptyResource(R.layout.view_material_main_empty)
                mStateView.showEmpty()
            } else {
                mStateView.showContent()
            }
        } else {
            mStateView.showEmpty()
            // On failure, the empty state is shown and a toast is raised as well.
            ToastUtil.showToast(mActivity, getString(R.string.train_flow_none))
        }
    }

    override fun fetchData() {}

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * Each tab sets one status code: all -1, running 1, not started 2, finished 4. It then
     * restyles the tabs and starts a refresh.
     */
    private fun initStatusTabs() {
        mBinding.tvStatusAll.setOnClickListener {
            itemType = -1
            refreshStatusTabs()
            setRefresh(true)
        }
        mBinding.tvStatusRunning.setOnClickListener {
            itemType = 1
            refreshStatusTabs()
            setRefresh(true)
        }
        mBinding.tvStatusNotStart.setOnClickListener {
            itemType = 2
            refreshStatusTabs()
            setRefresh(true)
        }
        mBinding.tvStatusFinish.setOnClickListener {
            itemType = 4
            refreshStatusTabs()
            setRefresh(true)
        }
    }

    /**
     * Each tab is compared with itemType, so exactly one tab is highlighted while itemType holds
     * one of the four tab codes.
     */
    private fun refreshStatusTabs() {
        applyTabSelected(mBinding.tvStatusAll, itemType == -1)
        applyTabSelected(mBinding.tvStatusRunning, itemType == 1)
        applyTabSelected(mBinding.tvStatusNotStart, itemType == 2)
        applyTabSelected(mBinding.tvStatusFinish, itemType == 4)
    }

    /**
     * Besides isSelected, the background and text colour are set explicitly. Text colour is
     * applied only when the view is a TextView.
     */
    private fun applyTabSelected(view: View, selected: Boolean) {
        view.isSelected = selected
        view.setBackgroundResource(
            if (selected) R.drawable.bg_live_status_tab_selected
            else R.drawable.bg_live_status_tab_unselected
        )
        if (view is TextView) {
            view.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    if (selected) R.color.main_text_yellow_color else R.color.color_7F7F7F
                )
            )
        }
    }

}
