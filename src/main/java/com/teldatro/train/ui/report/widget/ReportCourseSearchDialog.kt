/*
 * Presents ReportCourseSearchFragment in a full-height, expanded bottom sheet and relays its
 * confirmed course list to the caller. The confirm listener and initial selection must be set
 * before the dialog's view is created, because both are read only when the child fragment is first
 * added. The child's container gets a generated view ID that is saved and restored, so a restored
 * child finds its container again.
 */
package com.teldatro.train.ui.report.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.model.train.TrainCourseLibraryItem
import com.teldatro.train.R
import com.teldatro.train.ui.report.fragment.ReportCourseSearchFragment

class ReportCourseSearchDialog : BottomSheetDialogFragment() {

    companion object {
        private const val CHILD_TAG = "ReportCourseSearchFragment"
        private const val KEY_CONTAINER_ID = "container_id"

        fun newInstance(): ReportCourseSearchDialog = ReportCourseSearchDialog()
    }

    private var onConfirm: ((List<TrainCourseLibraryItem>) -> Unit)? = null
    private var initialSelectedCourses: Collection<TrainCourseLibraryItem> = emptyList()

    private var containerId = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restores the container ID before super.onCreate, which restores child fragments that
        // need this ID for their container.
        savedInstanceState?.let { containerId = it.getInt(KEY_CONTAINER_ID, containerId) }
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // Resizes the window when the soft keyboard appears, keeping the search content visible.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it as FrameLayout)
            // Opens fully expanded and skips the collapsed state, so dragging down hides the sheet
            // rather than stopping halfway.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isFitToContents = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = FrameLayout(requireContext()).apply {
            id = containerId
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A child already restored under CHILD_TAG is reused, so a second search fragment is never
        // added.
        if (childFragmentManager.findFragmentByTag(CHILD_TAG) == null) {
            val searchFragment = ReportCourseSearchFragment.newInstance().apply {
                setInitialSelectedCourses(this@ReportCourseSearchDialog.initialSelectedCourses)
                // Confirming forwards the selection and closes the dialog; allowing state loss
                // lets the close happen even after state was saved.
                setOnConfirmListener {
                    this@ReportCourseSearchDialog.onConfirm?.invoke(it)
                    dismissAllowingStateLoss()
                }
                setOnDismissRequestListener {
                    dismissAllowingStateLoss()
                }
            }
            // Commits synchronously so the child is attached before this method returns.
            childFragmentManager.beginTransaction()
                .replace(containerId, searchFragment, CHILD_TAG)
                .commitNowAllowingStateLoss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    fun setOnConfirmListener(listener: (List<TrainCourseLibraryItem>) -> Unit) {
        this.onConfirm = listener
    }

    fun setInitialSelectedCourses(selectedCourses: Collection<TrainCourseLibraryItem>) {
        // Copied into a new list, so later changes to the caller's collection do not reach the
        // dialog.
        initialSelectedCourses = selectedCourses.toList()
    }
}
