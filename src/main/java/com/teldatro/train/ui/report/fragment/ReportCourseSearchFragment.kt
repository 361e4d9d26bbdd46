/*
 * The fragment lets the user type a keyword, asks the presenter for matching courses, and shows
 * them in a checkable list, while a map keyed by course id tracks the selection. Typing schedules
 * a delayed search on a main-thread handler; the keyboard search action posts it at once; each new
 * request cancels the pending one. Replies arrive through onCourseSearchResult, which drops those
 * whose keyword is no longer the latest and then appends selected courses after the results. The
 * host sets the confirm and dismiss callbacks and may preset selections; confirm hands over the
 * selected items in insertion order, then requests dismissal.
 */
package com.teldatro.train.ui.report.fragment

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.model.train.TrainCourseLibraryItem
import com.teldatro.model.train.TrainCourseLibraryPage
import com.teldatro.train.R
import com.teldatro.train.databinding.LayoutReportCourseSearchDialogBinding
import com.teldatro.train.ui.report.adapter.ReportCourseFilterOptionAdapter
import com.teldatro.train.ui.report.presenter.ReportCourseSearchPresenter
import com.teldatro.train.ui.report.view.ReportCourseSearchView
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.KeyboardUtils

class ReportCourseSearchFragment : BaseMvpFragment<ReportCourseSearchView, ReportCourseSearchPresenter>(),
    ReportCourseSearchView {

    companion object {
        /**
         * Debounce delay in milliseconds: a keystroke within 300 ms of the previous one cancels
         * and reschedules the search, so only the last keyword is sent.
         */
        private const val SEARCH_DEBOUNCE_MS = 300L

        fun newInstance(): ReportCourseSearchFragment = ReportCourseSearchFragment()
    }

    private lateinit var binding: LayoutReportCourseSearchDialogBinding
    private lateinit var adapter: ReportCourseFilterOptionAdapter

    private val resultCourses = mutableListOf<TrainCourseLibraryItem>()
    /**
     * Insertion order is kept for the confirm callback and for the merged display list; selecting
     * the same id again overwrites the entry rather than duplicating it.
     */
    private val selectedItems = LinkedHashMap<Int, TrainCourseLibraryItem>()

    private val searchHandler = Handler(Looper.getMainLooper())
    private var searchRunnable: Runnable? = null
    /**
     * Trimmed keyword of the most recent request, compared against each reply's keyword to discard
     * stale results.
     */
    private var latestKeyword: String = ""
    private var onConfirm: ((List<TrainCourseLibraryItem>) -> Unit)? = null
    private var onDismissRequest: (() -> Unit)? = null
    /**
     * Guards binding access from setInitialSelectedCourses and late replies, because binding is
     * lateinit and only assigned in initialize.
     */
    private var isViewReady = false

    override fun createPresenter(): ReportCourseSearchPresenter {
        return ReportCourseSearchPresenter()
    }

    override fun provideLayoutResourceID(): Int = R.layout.layout_report_course_search_dialog

    override fun initialize() {
        binding = LayoutReportCourseSearchDialogBinding.bind(rootView)
        binding.rvCourseOptions.layoutManager = LinearLayoutManager(mActivity)
        // Rows read their checked state from selectedItems, so selections survive new searches.
        adapter = ReportCourseFilterOptionAdapter(
            mActivity = mActivity,
            isSelected = { id -> selectedItems.containsKey(id) },
            onSelectionChanged = { item, isChecked ->
                toggleCourseSelection(item, isChecked)
            }
        )
        binding.rvCourseOptions.adapter = adapter

        binding.tvCancel.setOnClickListener {
            onDismissRequest?.invoke()
        }
        binding.tvClearKeyword.setOnClickListener {
            binding.etKeyword.setText("")
            binding.etKeyword.requestFocus()
            KeyboardUtils.showInputMethods(mActivity, binding.etKeyword)
        }
        binding.btnConfirm.setOnClickListener {
            // toList hands the listener a separate list from the live map.
            onConfirm?.invoke(selectedItems.values.toList())
            onDismissRequest?.invoke()
        }

        // Returning true consumes the search action; other actions fall through to default
        // handling.
        binding.etKeyword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                requestSearch(forceNow = true)
                true
            } else {
                false
            }
        }

        binding.etKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val keyword = s?.toString().orEmpty()
                binding.tvClearKeyword.visibility = if (keyword.isEmpty()) View.GONE else View.VISIBLE
                requestSearch(forceNow = false)
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })

        refreshConfirmText()

        // Posting defers focus and the keyboard until the field's queued message runs, once the
        // view is attached.
        binding.etKeyword.post {
            binding.etKeyword.requestFocus()
            KeyboardUtils.showInputMethods(mActivity, binding.etKeyword)
        }
        isViewReady = true
        // The list starts empty with the placeholder shown until the first search.
        binding.llEmpty.visibility = View.VISIBLE
        adapter.submitList(emptyList())
    }

    override fun onDestroyView() {
        isViewReady = false
        // A still-pending search would otherwise run after the view is gone.
        searchRunnable?.let { searchHandler.removeCallbacks(it) }
        searchRunnable = null
        super.onDestroyView()
    }

    fun setOnConfirmListener(listener: (List<TrainCourseLibraryItem>) -> Unit) {
        onConfirm = listener
    }

    fun setOnDismissRequestListener(listener: () -> Unit) {
        onDismissRequest = listener
    }

    fun setInitialSelectedCourses(selectedCourses: Collection<TrainCourseLibraryItem>) {
        // Replaces rather than adds to the selection; if the view isn't built yet, initialize
        // refreshes the confirm text itself.
        selectedItems.clear()
        selectedCourses.forEach { course ->
            selectedItems[course.id] = course
        }
        if (isViewReady) {
            refreshConfirmText()
        }
    }

    override fun dealClickAction(v: View?) {
    }

    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onCourseSearchResult(
        isSuccess: Boolean,
        data: TrainCourseLibraryPage?,
        keyword: String
    ) {
        // If "ab" then "abc" are typed, a late reply for "ab" is ignored because latestKeyword is
        // already "abc".
        if (!isAdded || !isViewReady || keyword != latestKeyword) {
            return
        }
        binding.tvClearKeyword.visibility =
            if (binding.etKeyword.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (isSuccess && data != null) {
            resultCourses.clear()
            resultCourses.addAll(data.content)
            // Selected courses missing from the results are appended so they stay visible and can
            // be unchecked.
            val displayCourses = buildDisplayCourses(resultCourses)
            adapter.submitList(displayCourses)
            if (displayCourses.isEmpty()) {
                binding.llEmpty.visibility = View.VISIBLE
            } else {
                binding.llEmpty.visibility = View.GONE
            }
        } else {
            resultCourses.clear()
            adapter.submitList(emptyList())
            binding.llEmpty.visibility = View.VISIBLE
        }
    }

    private fun requestSearch(forceNow: Boolean) {
        val keyword = binding.etKeyword.text?.toString().orEmpty().trim()
        // Blank or whitespace-only input clears latestKeyword, so any reply still in flight is
        // discarded, and cancels the pending search.
        if (keyword.isBlank()) {
            latestKeyword = ""
            searchRunnable?.let { searchHandler.removeCallbacks(it) }
            searchRunnable = null
            resultCourses.clear()
            adapter.submitList(emptyList())
            // This path can run before isViewReady is true, since setText during setup fires the
            // watcher.
            if (isViewReady) {
                binding.llEmpty.visibility = View.VISIBLE
            }
            return
        }

        latestKeyword = keyword
        searchRunnable?.let { searchHandler.removeCallbacks(it) }

        val runnable = Runnable {
            presenter?.getResourceByPageForAdmin(
                title = keyword.ifBlank { null }
            )
        }
        searchRunnable = runnable

        if (forceNow) {
            searchHandler.post(runnable)
        } else {
            searchHandler.postDelayed(runnable, SEARCH_DEBOUNCE_MS)
        }
    }

    private fun toggleCourseSelection(item: TrainCourseLibraryItem, isChecked: Boolean) {
        if (isChecked) {
            selectedItems[item.id] = item
        } else {
            selectedItems.remove(item.id)
        }
        refreshConfirmText()
    }

    // Search results first, then any selected courses not already among them.
    private fun buildDisplayCourses(searchResults: List<TrainCourseLibraryItem>): List<TrainCourseLibraryItem> {
        if (selectedItems.isEmpty()) {
            return searchResults
        }

        // Results [3, 5] with selections {5, 9} give [3, 5, 9]; for id 5 the result copy wins
        // because putIfAbsent skips it.
        val merged = LinkedHashMap<Int, TrainCourseLibraryItem>()
        searchResults.forEach { course ->
            merged[course.id] = course
        }
        selectedItems.values.forEach { selectedItem ->
            merged.putIfAbsent(selectedItem.id, selectedItem)
        }
        return merged.values.toList()
    }

    private fun refreshConfirmText() {
        // With three selected courses the button shows the count format filled with 3; with none
        // it shows the plain confirm label.
        binding.btnConfirm.text = if (selectedItems.isEmpty()) {
            getString(R.string.train_confirm)
        } else {
            getString(R.string.train_confirm_count_format, selectedItems.size)
        }
    }
}
