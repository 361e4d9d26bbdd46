/*
 * Shows the course library as a paged, filterable list in which the user picks courses, and
 * returns the picks through the confirm callback. Pages are requested through the presenter and
 * come back in getCourseLibraryList, which leads to handleCoursePage; that method merges the page
 * into allCourseOptions, resolves the selection and redraws. The selection lives in selectedItems,
 * and pendingSelectedIds keeps a copy of its ids. Every change to the selection mirrors the ids
 * with persistSelectionIds and then calls refreshSelectionViews. If updateData arrives before
 * initView, the request is held in needRequestCourseLibrary until initView sets isUiReady.
 */
package com.teldatro.train.ui.report.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.model.train.CategoryBean
import com.teldatro.model.train.TrainCourseLibraryItem
import com.teldatro.model.train.TrainCourseLibraryPage
import com.teldatro.model.train.TrainCurriculumDetailReportItem
import com.teldatro.model.train.TrainDepartmentReport
import com.teldatro.model.train.TrainUserReport
import com.teldatro.train.R
import com.teldatro.train.databinding.LayoutReportCourseFilterContentBinding
import com.teldatro.train.ui.material.adapter.ChooseParamsListBean
import com.teldatro.train.ui.report.adapter.ReportCourseFilterOptionAdapter
import com.teldatro.train.ui.report.adapter.ReportSelectedCourseAdapter
import com.teldatro.train.ui.report.presenter.ReportStaticPresenter
import com.teldatro.train.ui.report.view.ReportStaticView
import com.teldatro.train.ui.report.widget.ReportCourseNestedFilterPopView
import com.teldatro.train.ui.report.widget.ReportCourseSearchDialog
import com.teldatro.train.ui.report.widget.ReportSelectedCourseDialog
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.scwang.smart.refresh.header.MaterialHeader

class ReportCourseFilterFragment : BaseRefreshMvpFragment<ReportStaticView, ReportStaticPresenter>(), ReportStaticView {

    private lateinit var binding: LayoutReportCourseFilterContentBinding

    private var onConfirm: ((List<TrainCourseLibraryItem>) -> Unit)? = null

    private var onDismissRequest: (() -> Unit)? = null

    /**
     * Set while code changes check states itself, so that the select-all and item listeners ignore
     * the change events this causes.
     */
    private var isUpdatingSelection = false

    /**
     * Becomes true only at the end of initView and false again in onDestroyView, so updateData
     * knows whether the binding and adapters exist.
     */
    private var isUiReady = false

    /**
     * Records that a library request was asked for while the UI was not ready, or before any data
     * had loaded.
     */
    private var needRequestCourseLibrary = false

    private val filterList = arrayListOf<LinearLayoutCompat>()

    private val allCourseOptions = arrayListOf<TrainCourseLibraryItem>()

    /**
     * Maps course id to item, keeping insertion order, which is the order of the chips and of the
     * list sent to onConfirm. It can hold items that are not in allCourseOptions, such as ones
     * picked in the search dialog.
     */
    private val selectedItems = linkedMapOf<Int, TrainCourseLibraryItem>()

    /**
     * Holds the ids to restore; after each page load these ids are resolved back into
     * selectedItems.
     */
    private val pendingSelectedIds = linkedSetOf<Int>()

    private lateinit var adapter: ReportCourseFilterOptionAdapter

    private val selectedChipAdapter = ReportSelectedCourseAdapter(::removeSelectedCourse)

    private var selectedCourseDialog: ReportSelectedCourseDialog? = null

    private var currentMaterialTypeId: Int? = null

    /**
     * The page number last applied from a successful response; the next load-more page is counted
     * from it.
     */
    private var currentPageNumber = 1

    /**
     * The page number of the request in flight; it is used when the response carries no positive
     * pageNumber.
     */
    private var currentRequestPage = 1

    private var pageSize = DEFAULT_PAGE_SIZE

    private var hasMoreData = true

    /**
     * Tells handleCoursePage whether to append the returned page or replace the list.
     */
    private var isLoadMoreRequest = false

    /**
     * An empty list sends no file-type filter.
     */
    private var currentFileTypeList: List<Int> = emptyList()

    /**
     * This class only reads this value and passes it to the nested filter pop view.
     */
    private var orderBy = 2

    private var includeHiddenCourse = true

    private var isIncludeHiddenCourseUpdating = false

    private var nestedFilterPopView: ReportCourseNestedFilterPopView? = null

    private var courseSearchDialog: ReportCourseSearchDialog? = null

    /**
     * Acts only on the options loaded so far. Unchecking removes just those ids, so selections
     * from search or from earlier results stay. For example, with 20 loaded options and 3 searched
     * picks that are not in the list, unchecking leaves the 3.
     */
    private val selectAllListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isUpdatingSelection) {
            return@OnCheckedChangeListener
        }
        if (isChecked) {
            allCourseOptions.forEach { option ->
                selectedItems[option.id] = option
            }
        } else {
            allCourseOptions.forEach { option ->
                selectedItems.remove(option.id)
            }
        }
        persistSelectionIds()
        refreshSelectionViews()
    }

    private val popCallback = object : ReportCourseNestedFilterPopView.OnStatusChangeListener {
        override fun onStatusChange(status: Int) {
            setFilterListSelectStatus(status)
        }

        override fun onConfirm(
            category: CategoryBean?,
            courseType: ChooseParamsListBean?,
            orderBean: ChooseParamsListBean?
        ) {
            // A category choice changes the material type filter and its label, then reloads from
            // page 1.
            if (category != null) {
                currentMaterialTypeId = category.id
                binding.tvFilterClassify.text = category.materialTypeName
                requestDataRefresh()
            }
            if (courseType != null) {
                // A course type value of -1 clears the file-type filter; any other value filters
                // on that single type.
                currentFileTypeList = if (courseType.value == -1) emptyList() else listOf(courseType.value)
                binding.tvFilterType.text = courseType.name
                requestDataRefresh()
            }
        }
    }

    override fun createPresenter(): ReportStaticPresenter = ReportStaticPresenter()

    /**
     * 仅在首次创建时填充布局，之后复用已有的 rootView。
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated only once, and the lateinit binding is kept with the reused
        // rootView when the view is created again.
        if (rootView == null) {
            binding = LayoutReportCourseFilterContentBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    /**
     * Fragment 视图销毁时关闭并释放内层弹窗，并重置状态标记。
     */
    override fun onDestroyView() {
        // The dialog references are cleared so the next initView builds them again, and isUiReady
        // goes false so an updateData call in between is held until then.
        dismissInnerPopups()
        selectedCourseDialog = null
        courseSearchDialog = null
        isUpdatingSelection = false
        needRequestCourseLibrary = false
        isUiReady = false
        super.onDestroyView()
    }

    /**
     * 设置父级确认和关闭回调。
     *
     * @param onConfirm 点击确认后返回最终资源列表
     * @param onDismissRequest 内部请求关闭面板时通知外层收起
     */
    fun setCallbacks(
        onConfirm: (List<TrainCourseLibraryItem>) -> Unit,
        onDismissRequest: () -> Unit
    ) {
        this.onConfirm = onConfirm
        this.onDismissRequest = onDismissRequest
    }

    /**
     * 更新已选资源ID；界面未就绪时延后请求，尚无数据时直接拉取，已有数据时同步选中状态。
     *
     * @param currentSelectedIds 当前已选资源ID集合
     */
    fun updateData(currentSelectedIds: Collection<Int>) {
        // Takes one of three paths: hold the request until initView, fetch when no options are
        // loaded yet, or resolve the ids against the loaded list right away.
        pendingSelectedIds.clear()
        pendingSelectedIds.addAll(currentSelectedIds)
        if (!isUiReady) {
            needRequestCourseLibrary = true
            return
        }
        if (allCourseOptions.isEmpty()) {
            needRequestCourseLibrary = true
            requestDataRefresh()
            return
        }
        syncSelectedItemsFromPendingIds()
        refreshSelectionViews()
    }

    /**
     * 关闭当前面板内部可能打开的二级弹窗。
     */
    fun dismissInnerPopups() {
        nestedFilterPopView?.dismiss()
        selectedCourseDialog?.dismiss()
        courseSearchDialog?.dismiss()
    }

    override fun initView() {
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        // This dialog replaces the whole selection with the list it returns, whereas the search
        // dialog only adds to it.
        selectedCourseDialog = ReportSelectedCourseDialog(mActivity) { selectedCourses ->
            replaceSelectedCourses(selectedCourses)
        }
        filterList.clear()
        filterList.add(binding.llFilterType)
        filterList.add(binding.llFilterClassify)
        // No index equals -1, so every filter header starts in the unselected colour and arrow.
        setFilterListSelectStatus(position = -1)
        nestedFilterPopView = ReportCourseNestedFilterPopView(
            mContext = mActivity,
            initCategoryId = -1,
            onStatusChangeListener = popCallback
        )
        binding.rvCourseOptions.layoutManager = LinearLayoutManager(mActivity)
        // The adapter reads selection through this lambda, so each bind reflects the current
        // selectedItems.
        adapter = ReportCourseFilterOptionAdapter(
            mActivity = mActivity,
            isSelected = { id -> selectedItems.containsKey(id) },
            onSelectionChanged = ::toggleCourseSelection
        )
        binding.rvCourseOptions.adapter = adapter
        binding.rvSelectedContainer.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSelectedContainer.adapter = selectedChipAdapter
        binding.cbSelectAll.setOnCheckedChangeListener(selectAllListener)
        // The initial state is set before the listener is attached, so it does not start a
        // request.
        binding.cbIncludeHiddenCourse.isChecked = includeHiddenCourse
        binding.cbIncludeHiddenCourse.setOnCheckedChangeListener { _, isChecked ->
            if (isIncludeHiddenCourseUpdating) {
                return@setOnCheckedChangeListener
            }
            includeHiddenCourse = isChecked
            requestDataRefresh()
        }
        binding.flSelectLayout.setOnClickListener {
            if (selectedItems.isNotEmpty()) {
                selectedCourseDialog?.show(requireActivity().window.decorView, selectedItems.values.toList())
            }
        }
        binding.ivSearch.setOnClickListener {
            // A dialog that is already shown is not shown again. Each new instance starts with the
            // current selection, and its confirm merges into the selection instead of replacing
            // it.
            if (courseSearchDialog?.isAdded == true) {
                return@setOnClickListener
            }
            courseSearchDialog = ReportCourseSearchDialog.newInstance().apply {
                setInitialSelectedCourses(selectedItems.values.toList())
                setOnConfirmListener { selectedCourses ->
                    addSelectedCourses(selectedCourses)
                }
            }
            courseSearchDialog?.show(parentFragmentManager, SEARCH_FRAGMENT_TAG)
        }
        binding.llFilterType.setOnClickListener {
            // The tapped header is highlighted before the pop view opens; the pop view reports
            // later status changes through popCallback.
            setFilterListSelectStatus(position = 0)
            nestedFilterPopView?.show(binding.llNestedFilterBar, 1, orderBy)
        }
        binding.llFilterClassify.setOnClickListener {
            setFilterListSelectStatus(position = 1)
            nestedFilterPopView?.show(binding.llNestedFilterBar, 0, orderBy)
        }
        binding.btnCommit.setOnClickListener {
            // Sends the selection in insertion order, then asks the parent to close the panel.
            onConfirm?.invoke(selectedItems.values.toList())
            onDismissRequest?.invoke()
        }
        // The second argument is later updated from hasMoreData in handleCoursePage.
        enableRefresh(true, false)
        refreshSelectionViews()
        isUiReady = true
        // Loads page 1 if a request was held or nothing is loaded yet; otherwise it applies the
        // pending ids to the options already held.
        if (needRequestCourseLibrary || allCourseOptions.isEmpty()) {
            needRequestCourseLibrary = false
            requestDataRefresh()
        } else {
            syncSelectedItemsFromPendingIds()
            refreshSelectionViews()
        }
    }

    override fun requestDataRefresh() {
        requestCourseLibrary(isRefresh = true)
    }

    override fun loadMoreData() {
        if (!hasMoreData) {
            setRefresh(false)
            return
        }
        requestCourseLibrary(isRefresh = false)
    }

    override fun onRetry() {
        requestCourseLibrary(isRefresh = true)
    }

    private fun requestCourseLibrary(isRefresh: Boolean) {
        // Returns early when the fragment is detached, because the callback path needs a live
        // fragment.
        if (!isAdded) {
            return
        }
        when {
            isRefresh -> {
                isLoadMoreRequest = false
                currentRequestPage = 1
                hasMoreData = true
                // The full loading state is shown only when there is no list to keep on screen.
                if (allCourseOptions.isEmpty()) {
                    mStateView.showLoading()
                }
            }

            // This branch is reached only for load-more calls after the last page.
            !hasMoreData -> {
                setRefresh(false)
                return
            }

            else -> {
                isLoadMoreRequest = true
                // The next page follows the last applied one; for example, with currentPageNumber
                // 2 the request is for page 3.
                currentRequestPage = currentPageNumber + 1
            }
        }

        // When hidden courses are included, isShow is null so no visibility filter is sent.
        val isShow = if (includeHiddenCourse) null else REQUEST_IS_SHOW
        getPresenter()?.getResourceByPageForAdmin(
            httpCycleContext = this,
            title = null,
            pageNumber = currentRequestPage,
            pageSize = pageSize,
            materialTypeId = currentMaterialTypeId,
            isShow = isShow,
            fileTypeList = currentFileTypeList.toMutableList()
        )
    }

    private fun mergeCourseOptions(newItems: List<TrainCourseLibraryItem>, isRefresh: Boolean) {
        if (isRefresh) {
            allCourseOptions.clear()
            allCourseOptions.addAll(newItems)
        } else {
            allCourseOptions.addAll(newItems)
        }
    }

    private fun refreshSelectionViews() {
        // Passes a copy, so later changes to allCourseOptions do not change the list the adapter
        // was given.
        adapter.submitList(allCourseOptions.toList())
        renderSelectedChips()
    }

    private fun renderSelectedChips() {
        binding.llSelectedRow.isVisible = selectedItems.isNotEmpty()
        selectedChipAdapter.submitList(selectedItems.values.toList())
        updateCommitButtonText()
        updateSelectAllState()
    }

    private fun updateCommitButtonText() {
        binding.btnCommit.text = if (selectedItems.isEmpty()) {
            getString(R.string.train_confirm)
        } else {
            "${getString(R.string.train_confirm)} (${selectedItems.size})"
        }
    }

    private fun updateSelectAllState() {
        // An empty list gives false, so with no options loaded the box shows unchecked.
        val isAllCurrentPageSelected = allCourseOptions.isNotEmpty() && allCourseOptions.all { selectedItems.containsKey(it.id) }
        // Both the flag and the listener detach stop this assignment from changing the selection.
        isUpdatingSelection = true
        binding.cbSelectAll.setOnCheckedChangeListener(null)
        binding.cbSelectAll.isChecked = isAllCurrentPageSelected
        binding.cbSelectAll.setOnCheckedChangeListener(selectAllListener)
        isUpdatingSelection = false
    }

    private fun setFilterListSelectStatus(position: Int) {
        filterList.forEachIndexed { index, linearLayoutCompat ->
            val child1 = linearLayoutCompat.getChildAt(0) as TextView
            val child2: ImageView = linearLayoutCompat.getChildAt(1) as ImageView
            if (index == position) {
                child1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.main_text_yellow_color))
                child2.background = ContextCompat.getDrawable(requireActivity(), R.drawable.main_plan_sort_arrow_up)
            } else {
                child1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_B3000000))
                child2.background = ContextCompat.getDrawable(requireActivity(), R.drawable.main_plan_sort_arrow_down)
            }
        }
    }

    /**
     * Ignored while the code is rebinding, so it cannot change the selection.
     */
    private fun toggleCourseSelection(item: TrainCourseLibraryItem, isChecked: Boolean) {
        if (isUpdatingSelection) {
            return
        }
        if (isChecked) {
            selectedItems[item.id] = item
        } else {
            selectedItems.remove(item.id)
        }
        persistSelectionIds()
        refreshSelectionViews()
    }

    private fun removeSelectedCourse(item: TrainCourseLibraryItem) {
        selectedItems.remove(item.id)
        persistSelectionIds()
        refreshSelectionViews()
    }

    /**
     * Clears the map first, so courses the dialog dropped are deselected.
     */
    private fun replaceSelectedCourses(selectedCourses: Collection<TrainCourseLibraryItem>) {
        selectedItems.clear()
        selectedCourses.forEach { item ->
            selectedItems[item.id] = item
        }
        persistSelectionIds()
        refreshSelectionViews()
    }

    private fun addSelectedCourses(selectedCourses: Collection<TrainCourseLibraryItem>) {
        selectedCourses.forEach { item ->
            selectedItems[item.id] = item
        }
        persistSelectionIds()
        refreshSelectionViews()
    }

    private fun persistSelectionIds() {
        pendingSelectedIds.clear()
        pendingSelectedIds.addAll(selectedItems.keys)
    }

    /**
     * For each pending id, a freshly loaded item is preferred, with the existing selected entry as
     * fallback, and the pending order is kept. For example, pending {5, 9} with 5 in the list and
     * 9 only in selectedItems keeps both; an id found in neither place is dropped.
     */
    private fun syncSelectedItemsFromPendingIds() {
        val resolvedItems = linkedMapOf<Int, TrainCourseLibraryItem>()
        pendingSelectedIds.forEach { id ->
            val matched = allCourseOptions.firstOrNull { it.id == id } ?: selectedItems[id]
            if (matched != null) {
                resolvedItems[id] = matched
            }
        }
        selectedItems.clear()
        selectedItems.putAll(resolvedItems)
    }

    private fun handleCoursePage(isSuccess: Boolean, page: TrainCourseLibraryPage?) {
        if (!isAdded) {
            return
        }
        setRefresh(false)
        if (isSuccess && page != null) {
            // Uses the server's page number when it is positive, otherwise the page that was
            // requested; a failed response leaves it unchanged.
            currentPageNumber = if (page.pageNumber > 0) page.pageNumber else currentRequestPage
            hasMoreData = hasMorePage(page)
            // A refresh replaces the options and a load-more appends to them.
            mergeCourseOptions(page.content, !isLoadMoreRequest)
            syncSelectedItemsFromPendingIds()
            refreshSelectionViews()
            if (allCourseOptions.isEmpty()) {
                mStateView.showEmpty()
            } else {
                mStateView.showContent()
            }
            enableRefresh(true, hasMoreData)
        } else {
            // After a failure, the retry state is shown only when there is no earlier content to
            // keep.
            if (allCourseOptions.isEmpty()) {
                mStateView.showRetry()
            } else {
                mStateView.showContent()
            }
        }
    }

    /**
     * With pageCount 5, page 2 gives true and page 5 gives false. Without pageCount, pageSize 20
     * and totalCount 45 give true for page 2 (40 < 45) and false for page 3 (60 is not less than
     * 45).
     */
    private fun hasMorePage(page: TrainCourseLibraryPage): Boolean {
        if (page.pageCount > 0) {
            return page.pageNumber in 1..<page.pageCount
        }
        if (page.pageSize <= 0 || page.totalCount <= 0) {
            return false
        }
        return page.pageNumber * page.pageSize < page.totalCount
    }

    override fun dealClickAction(v: View) = Unit

    override fun fetchData() = Unit

    override fun forceFetchData() = false

    override fun getTrainingDetailReport(isSuccess: Boolean, result: List<TrainCurriculumDetailReportItem>?) = Unit

    /**
     * This is the only view callback this panel uses; the report callbacks around it do nothing.
     */
    override fun getCourseLibraryList(isSuccess: Boolean, page: TrainCourseLibraryPage?) {
        handleCoursePage(isSuccess, page)
    }

    override fun getAppTrainUserReport(isSuccess: Boolean, data: TrainUserReport?) = Unit

    override fun getAppTrainDepartmentReport(isSuccess: Boolean, data: TrainDepartmentReport?) = Unit

    companion object {
        /** 进入筛选面板时的默认拉取条数；上拉加载更多时继续翻页。 */
        private const val DEFAULT_PAGE_SIZE = 20

        /**
         * 资源分页接口的隐藏资源开关参数：
         * - [includeHiddenCourse] 为 true（默认）时，请求不携带 `isShow`；
         * - 为 false 时，携带 `isShow=`[REQUEST_IS_SHOW]，过滤隐藏资源。
         */
        private const val REQUEST_IS_SHOW = "1"

        /**
         * The tag under which the search dialog is added to parentFragmentManager.
         */
        private const val SEARCH_FRAGMENT_TAG = "ReportCourseSearchFragment"
    }
}
