/*
 * Shows one of the user's course lists in a vertical RecyclerView, with the list chosen by an
 * integer mode read from the launching bundle. The mode sets the title and is passed to the
 * adapter and to every presenter request. Pull-to-refresh and retry both ask the presenter to
 * reload. The presenter answers through updateCourseList, which replaces the adapter contents
 * rather than adding to them.
 */
package com.teldatro.train.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.ungroup.CourseInfor
import com.teldatro.train.R
import com.teldatro.train.adapters.MineCourseListAdapter
import com.teldatro.train.databinding.ActivityMineCourselistBinding
import com.teldatro.train.iview.IMineCourseListView
import com.teldatro.train.presenter.MineCourseListPresenter
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity

class MineCourseListActivity : BaseRefreshMvpActivity<IMineCourseListView, MineCourseListPresenter>(), IMineCourseListView {


    private lateinit var mBinding: ActivityMineCourselistBinding

    private lateinit var mineCourseListAdapter: MineCourseListAdapter


    /**
     * Stays 0 when there is no bundle or no "MODE" key. No title case matches 0, so the title is
     * left as it is, but 0 is still passed to the adapter and the presenter.
     */
    private var mode = 0

    override fun addContentView() {
        mBinding = ActivityMineCourselistBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun createPresenter(): MineCourseListPresenter {
        return MineCourseListPresenter()
    }

    override fun addEvents() {}

    override fun getIntentData(bundle: Bundle?) {
        bundle?.let {
            mode = it.getInt("MODE", 0)
        }
    }

    /**
     * Retry runs the same reload as a pull-to-refresh, using the current mode.
     */
    override fun onRetry() {
        presenter.updateCourseList(this@MineCourseListActivity, mode)
    }

    override fun initViews() {
        super.initViews()
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init()
        // 1: my courses, 2: favorites, 3: watch history
        when(mode) {
            1 -> {
                setTitle(getString(R.string.my_lessons))
            }
            2 -> {
                setTitle(getString(R.string.mine_favor))
            }
            3 -> {
                setTitle(getString(R.string.train_mine_watch_history))
            }
        }

        // The adapter gets the mode as well, so items can be shown differently for courses,
        // favorites and history.
        mineCourseListAdapter = MineCourseListAdapter(this@MineCourseListActivity,mode)
        mBinding.recyclerviewCourseList.layoutManager = LinearLayoutManager(this@MineCourseListActivity , LinearLayoutManager.VERTICAL , false)
        mBinding.recyclerviewCourseList.adapter = mineCourseListAdapter

        enableRefresh(true ,false)
        initRefresh()
    }

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        presenter.updateCourseList(this@MineCourseListActivity, mode)
    }


    /**
     * Stops the refresh indicator first, so it also stops when the list is empty. Clearing before
     * setList means each response replaces the shown items, so repeated refreshes never create
     * duplicates.
     */
    override fun updateCourseList(mCourseList: List<CourseInfor>) {
        setRefresh(false)
        mineCourseListAdapter.clearList()
        mineCourseListAdapter.setList(mCourseList)
        mineCourseListAdapter.notifyDataSetChanged()
    }

    override fun dealClickAction(v: View) {}

}
