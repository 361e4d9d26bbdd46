/*
 * A bottom sheet dialog that resets to the collapsed state every time it starts. It hides the soft
 * keyboard before it dismisses.
 */
package com.teldatro.widget.dialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.view.inputmethod.InputMethodManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomShowDialog : BottomSheetDialog {
    constructor(context: Context, theme: Int) : super(context, theme)

    override fun onStart() {
        super.onStart()
        // The sheet's container is looked up after super.onStart. The non-null assertion throws if
        // the layout lacks the Material design_bottom_sheet view.
        val bottomSheet = this.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Because this runs on every start, a sheet shown again opens collapsed rather than where
        // the user left it.
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    override fun dismiss() {
        // The keyboard is hidden first, while the window still has its focused view and token.
        hideKeyBoard()
        super.dismiss()
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyBoard() {
        var view: View? = null
        val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view there is no token to pass, so the keyboard is left untouched.
        view = window?.currentFocus
        if (view != null) {
            // With HIDE_NOT_ALWAYS, a keyboard opened with SHOW_FORCED stays visible.
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
