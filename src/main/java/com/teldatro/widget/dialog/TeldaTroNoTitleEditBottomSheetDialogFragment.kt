package com.teldatro.widget.dialog

import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet without a title for content that takes typed input: the window resizes above the
 * soft keyboard and the sheet opens fully expanded, so the input stays in view.
 */
abstract class TeldaTroNoTitleEditBottomSheetDialogFragment : TeldatroBottomSheetNoTitleDialogFragment() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
