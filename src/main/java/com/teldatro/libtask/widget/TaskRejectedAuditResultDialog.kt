/*
 * A two-step bottom sheet for rejecting an audit result. The first step offers cancel or reject.
 * Pressing reject hides llStep1, shows llStep2 with a reason field and opens the keyboard. Submit
 * passes the field's text to rejectCallback, and both cancel buttons call cancelCallback.
 */
package com.teldatro.libtask.widget

import android.app.Activity
import android.view.View
import com.teldatro.libtask.databinding.DialogTaskRejectedAuditResultBinding
import com.teldatro.utils.keyboard.showSoftInput
import com.teldatro.widget.dialog.TeldaTroNoTitleEditBottomSheetDialogFragment

/**
 *拒绝审核dialog
 */
class TaskRejectedAuditResultDialog(
    val activity: Activity,
    val rejectCallback: (rejectReason: String) -> Unit,
    val cancelCallback: () -> Unit
) : TeldaTroNoTitleEditBottomSheetDialogFragment() {

    /**
     * This is lateinit and only set in getViewBindingView, so initContentView throws if it runs
     * before that method.
     */
    private lateinit var viewBinding: DialogTaskRejectedAuditResultBinding
    override fun getViewBindingView(): View {
        DialogTaskRejectedAuditResultBinding.inflate(layoutInflater).let {
            viewBinding = it
            return it.root
        }
    }

    override fun initContentView() {
        viewBinding.tvCancel.setOnClickListener {
            cancelCallback()
        }
        viewBinding.tvCancel2.setOnClickListener {
            cancelCallback()
        }
        viewBinding.tvReject.setOnClickListener {
            viewBinding.llStep1.visibility= View.GONE
            viewBinding.llStep2.visibility= View.VISIBLE
            // The keyboard is requested 200 ms later, after llStep2 and its field have been made
            // visible.
            viewBinding.etRejectReason.postDelayed({
                viewBinding.etRejectReason.showSoftInput()
            }, 200)
        }
        viewBinding.tvSubmit.setOnClickListener {
            // An empty reason is not blocked: rejectCallback still runs, receiving the empty text.
            if (viewBinding.etRejectReason.text.toString().isEmpty()){
                viewBinding.etRejectReason.setText("")
            }
            rejectCallback(viewBinding.etRejectReason.text.toString())
        }
    }
}
