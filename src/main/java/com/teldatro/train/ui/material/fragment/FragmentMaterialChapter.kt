/*
 * Shows a training content's chapters and their attachments as an expandable list with
 * pull-to-refresh, and reports selections and refresh requests to a host through EventCallBack.
 * The host calls setMaterialInfo, which renames unnamed chapters, finds the last-viewed attachment
 * and hands the list to refreshList. On the first fill, expandLocationController expands only the
 * located chapter, reports that attachment as selected and scrolls to it. Later fills reapply the
 * expansion state saved from the adapter. initView must run before setMaterialInfo or
 * notifyCurrent, because both use the lateinit binding and adapter.
 */
package com.teldatro.train.ui.material.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.TrainContent
import com.teldatro.model.train.TrainContentChapter
import com.teldatro.model.train.TrainContentChapterAttach
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentCurriculumChapterBinding
import com.teldatro.train.ui.material.adapter.MaterialChapterExpandAdapter
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.ui.base.mvp.presenter.BaseBlankMvpPresenter
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView
import com.scwang.smart.refresh.header.MaterialHeader

/**
 * 课件章节列表
 */
class FragmentMaterialChapter : BaseRefreshMvpFragment<MvpView, BaseMvpPresenter<MvpView>?>(), MvpView {

    /**
     * Chapters after renaming by handleAllAutoCourseData; this is the list the adapter and the
     * expansion loops index into.
     */
    private var chapterVosList: List<TrainContentChapter> = emptyList()
    private var eventCallBack: EventCallBack? = null
    /**
     * Once set, later calls to handleAllAutoCourseData no longer search for a last-viewed
     * attachment, so the first located position is kept across refreshes.
     */
    private var isInitSearchFinish = false
    private lateinit var linearlayoutManager: LinearLayoutManager
    private var locationGroupPos = 0 //记录当前定位的组
    private var locationCoursePos = 0 //记录当前定位的组下的课程
    /**
     * Expansion flags taken from the adapter at the start of refreshList, so a later fill can
     * restore the expansion state the user left.
     */
    private var expandedGroupIndexes = booleanArrayOf()
    private var isInit = false //只进入一次，进入时默认展开当前播放位置
    /**
     * True only if some attachment was marked as last viewed, and passed to the host through
     * onAdjustParent.
     */
    private var haveLastViewItem = false
    private var materialTransferBean: TrainContent? = null
    private lateinit var mBinding: FragmentCurriculumChapterBinding
    private lateinit var adapter: MaterialChapterExpandAdapter
    fun setEventCallback(eventCallBack: EventCallBack?) {
        this.eventCallBack = eventCallBack
    }

    /**
     * Pull-to-refresh does not load anything here; it only asks the host to refresh, and the host
     * is expected to call setMaterialInfo again.
     */
    override fun requestDataRefresh() {
        eventCallBack?.refresh()
    }

    override fun onRetry() {}
    /**
     * Turns off the refresh indicator and shows loading before branching. Empty chapters disable
     * refresh and show the empty chapter layout instead of the list.
     */
    fun setMaterialInfo(materialTransferBean: TrainContent) {
        setRefresh(false)
        mBinding.stateview.showLoading()
        this.materialTransferBean = materialTransferBean
        if (ListUtils.isEmpty(materialTransferBean.chapterVos)) {
            enableRefresh(false, false)
            mBinding.stateview.setEmptyResource(R.layout.view_chapter_empty)
            mBinding.stateview.showEmpty()
        } else {
            enableRefresh(true, false)
            chapterVosList = handleAllAutoCourseData(materialTransferBean.chapterVos)
            refreshList()
        }
    }

    fun refreshList() {
        // Read before the adapter is given the new list, so the else branch of
        // expandLocationController can reapply the previous expansion.
        expandedGroupIndexes = adapter.expandableList?.expandedGroupIndexes ?: booleanArrayOf()
        adapter.initExpandHelper(chapterVosList)
        // chapterModel 0 switches the adapter to its no-chapter mode; any other value, or a null
        // content, uses chapter mode.
        if (materialTransferBean?.chapterModel == 0) {
            adapter.setNoneChapterMode(true)
        } else {
            adapter.setNoneChapterMode(false)
        }
        adapter.notifyDataSetChanged()
        mBinding.stateview.showContent()
        expandLocationController()
    }

    /**
     * Updates the adapter's current item and the stored location. The stored location is only used
     * for expanding and scrolling while isInit is still false.
     */
    fun notifyCurrent(chapterIndex: Int, attachIndex: Int) {
        locationGroupPos = chapterIndex
        locationCoursePos = attachIndex
        adapter.setCurrent(chapterIndex, attachIndex)
    }

    /**
     * 定位点展开和目录定位
     */
    private fun expandLocationController() {
        // The first fill runs the locate branch once and sets isInit, so later refreshes keep the
        // user's expansion instead of jumping back.
        if (!isInit) {
            isInit = true
            //展开
            if (!ListUtils.isEmpty(chapterVosList)) {
                for (i in chapterVosList.indices) {
                    if (i != locationGroupPos) {
                        adapter.collapseGroup(chapterVosList[i])
                    } else {
                        adapter.expandGroup(chapterVosList[i])
                    }
                }
            }
            //回调更新ui
            if (chapterVosList[locationGroupPos].chapterAttachs?.getOrNull(locationCoursePos) != null) {
                eventCallBack?.onItemClick(
                    chapterVosList[locationGroupPos].chapterAttachs!![locationCoursePos], locationGroupPos, locationCoursePos
                    , true
                )
            }

            //定位
            if (!ListUtils.isEmpty(chapterVosList)) {
                eventCallBack?.onAdjustParent(haveLastViewItem)
                // The scroll runs 500 ms later on mHandler, and the flattened row index is
                // computed inside the delayed block after the expand and collapse calls above.
                mHandler.postDelayed({
                    val flattenedPos = adapter.expandableList!!.getFlattenedChildIndex(locationGroupPos, locationCoursePos)
                    linearlayoutManager.scrollToPositionWithOffset(flattenedPos, 0)
                }, 500)
            }
        } else {
            for (i in chapterVosList.indices) {
                // Chapters with no entry in the saved array are collapsed.
                if (expandedGroupIndexes.getOrElse(i) { false }) {
                    adapter.expandGroup(chapterVosList[i])
                } else {
                    adapter.collapseGroup(chapterVosList[i])
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates the binding only when rootView is still null, so repeated onCreateView calls
        // reuse the same view and binding.
        if (rootView == null) {
            mBinding = FragmentCurriculumChapterBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView!!
    }

    override fun initView() {
        mBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        linearlayoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBinding.rvCourseChapter.layoutManager = linearlayoutManager
        // The adapter starts with a copy of the current list, which is usually empty at this
        // point; the data comes later through initExpandHelper.
        adapter = MaterialChapterExpandAdapter(mActivity, chapterVosList.toMutableList(), callBack)
        mBinding.rvCourseChapter.adapter = adapter
    }

    override fun provideLayoutResourceID(): Int {
        // The layout comes from the binding in onCreateView instead, so no resource id is supplied
        // here.
        return -1
    }

    override fun dealClickAction(v: View) {}
    override fun fetchData() {}
    override fun loadMoreData() {}
    override fun forceFetchData(): Boolean {
        return false
    }

    override fun createPresenter(): BaseMvpPresenter<MvpView> {
        return BaseBlankMvpPresenter()
    }

    private val callBack: MaterialChapterExpandAdapter.Callback = object : MaterialChapterExpandAdapter.Callback {
        override fun onItemClick(
            bean: TrainContentChapterAttach,
            groupPos: Int, chapterPos: Int
        ) {
            // User taps are forwarded with locationSelect false, which tells them apart from the
            // automatic selection made on the first fill.
            eventCallBack?.onItemClick(bean, groupPos, chapterPos, false)
        }
    }

    /**
     * 处理自动章节命名
     */
    private fun handleAllAutoCourseData(chapterVos: List<TrainContentChapter>): List<TrainContentChapter> {
        val mChapterList: MutableList<TrainContentChapter> = ArrayList()
        val size = chapterVos.size
        for (i in 0 until size) {
            var name: String? = null
            name = if (!TextUtils.isEmpty(chapterVos[i].name)) {
                chapterVos[i].name
            } else {
                String.format(getString(R.string.train_chapter_name_format), i + 1)
            }
            if (!ListUtils.isEmpty(chapterVos[i].chapterAttachs)) {
                if (!isInitSearchFinish) {
                    if (chapterVos[i].chapterAttachs != null) {
                        val attachSize = chapterVos[i].chapterAttachs!!.size
                        // The inner loop does not stop at a match, so within one chapter the last
                        // attachment with isLastView 1 wins. For example, matches at (1,0) and
                        // (1,2) leave (1,2). Later chapters are then skipped because
                        // isInitSearchFinish is set.
                        for (k in 0 until attachSize) {
                            if (chapterVos[i].chapterAttachs!![k].isLastView == 1) {
                                locationGroupPos = i
                                locationCoursePos = k
                                haveLastViewItem = true
                                isInitSearchFinish = true
                            }
                        }
                    }
                }
            }
            mChapterList.add(
                TrainContentChapter(
                    chapterVos[i].id,
                    name,
                    chapterVos[i].chapterSort,
                    chapterVos[i].isLock,
                    chapterVos[i].chapterAttachs
                )
            )
        }
        return mChapterList
    }

    /**
     * Host-side hooks for item selection, the request to adjust the parent view, and
     * pull-to-refresh.
     */
    interface EventCallBack {
        fun onItemClick(attach: TrainContentChapterAttach, chapterPosition: Int, coursePosition: Int, locationSelect: Boolean)
        fun onAdjustParent(dispatch: Boolean)
        fun refresh()
    }

    companion object {
        fun getInstance(): FragmentMaterialChapter {
            return FragmentMaterialChapter()
        }
    }
}
