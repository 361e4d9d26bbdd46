/*
 * Lists training courses for one section: a horizontal strip of labels above a vertical course
 * list that pages. initViews reads TYPE_ID and TYPE_NAME, sets up both lists and asks the
 * presenter for labels. setLabel then selects the first label and starts a refresh. Refresh and
 * load-more call one of two presenter queries, chosen by isAll, and pass currentLabelId and page;
 * the results come back through setList. The label callback and the paging methods share navId,
 * currentLabelId, isAll and page.
 */
package com.teldatro.train.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.train.TrainSecondLabelsBean
import com.teldatro.model.ungroup.CourseInfor
import com.teldatro.train.R
import com.teldatro.train.adapters.LabelAdapter
import com.teldatro.train.adapters.MineCourseListAdapter
import com.teldatro.train.databinding.ActivityCourseBinding
import com.teldatro.train.iview.ICourseListView
import com.teldatro.train.presenter.CourseListPresenter
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.lib_utils.ListUtils

class CourseListActivity : BaseRefreshMvpActivity<ICourseListView, CourseListPresenter>(),ICourseListView {

    private lateinit var mBinding: ActivityCourseBinding

    override fun addContentView() {
        mBinding = ActivityCourseBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun createPresenter(): CourseListPresenter {
        return CourseListPresenter()
    }

    private var navId = 0
    private var currentLabelId = 0
    private var isAll = true
    private var page = 1
    private lateinit var labelAdapter: LabelAdapter
    private lateinit var mineCourseListAdapter: MineCourseListAdapter

    override fun initViews() {
        super.initViews()
        // navId is 0 when the extra is absent.
        navId = intent.getIntExtra("TYPE_ID", 0)
        title = intent.getStringExtra("TYPE_NAME")
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init()
        mBinding.recyclerviewCourseListTab.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        labelAdapter = LabelAdapter(this, object : LabelAdapter.LabelCallback {
            // The label at index 0 counts as "all". Any tap stores the label id and starts a
            // refresh, which resets page to 1.
            override fun refreshList(index: Int, labelId: Int) {
                currentLabelId = labelId
                isAll = index == 0
                setRefresh(true)
            }
        })
        mBinding.recyclerviewCourseListTab.adapter = labelAdapter
        mBinding.recyclerviewCourseList.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        mineCourseListAdapter = MineCourseListAdapter(this)
        mBinding.recyclerviewCourseList.adapter = mineCourseListAdapter

        // Only labels are requested here; courses are first loaded after setLabel picks a label.
        presenter.getLabel(this, this, navId.toString() + "")
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // A refresh always restarts at page 1 and passes true, so setList replaces the existing
        // items.
        page = 1
        if (isAll) {
            presenter.getTrainingByNavId(this, currentLabelId.toString() + "", page, true)
        } else {
            presenter.getTrainingByLabelIdByPage(this, currentLabelId.toString() + "", page, true)
        }
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // page rises before the request, so after a refresh at page 1 the first load-more asks for
        // page 2 with false, and its results are appended.
        page++
        if (isAll) {
            presenter.getTrainingByNavId(this, currentLabelId.toString() + "", page, false)
        } else {
            presenter.getTrainingByLabelIdByPage(this, currentLabelId.toString() + "", page, false)
        }
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun onNetConnected(mNetType: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onRetry() {

    }

    override fun setLabel(list: List<TrainSecondLabelsBean>) {
        // If the label list is empty, a message is shown and no course request is made.
        if (ListUtils.isEmpty(list)) {
            mStateView.showEmptyWithMsg(getString(R.string.train_label_no_content))
            return
        }
        labelAdapter.refreshList(list)
        if (!ListUtils.isEmpty(list)) {
            // The first label is selected with isAll true, the same state the label callback sets
            // for index 0.
            isAll = true
            currentLabelId = list[0].id
            setRefresh(true)
        }
    }

    override fun setList(courseInforList: List<CourseInfor>, isUpdate: Boolean) {
        // This is the counterpart of setRefresh(true), which starts each load.
        setRefresh(false)
        if (isUpdate) {
            mineCourseListAdapter.clearList()
        }
        mineCourseListAdapter.setList(courseInforList)
        mineCourseListAdapter.notifyDataSetChanged()
        // The empty state shows only when the combined list is empty, so an empty later page keeps
        // the earlier items on screen.
        if (ListUtils.isEmpty(mineCourseListAdapter.list)) {
            mStateView.showEmpty()
        }
    }
}
