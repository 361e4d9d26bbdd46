package com.teldatro.im.view

import android.app.Activity
import android.view.View

import com.teldatro.im.databinding.DialogRenameBinding
import com.teldatro.utils.ClickUtil
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.widget.dialog.TeldatroBottomSheetNoTitle2DialogFragment

/**
 * sureCallback gets the edited text untrimmed and possibly empty. It defaults to doing nothing.
 */
class ReNameDialog(private val givenActivity: Activity? = null, private val title: String = "",val sureCallback: (newName: String) -> Unit = {}) : TeldatroBottomSheetNoTitle2DialogFragment() {
    private lateinit var viewBinding: DialogRenameBinding

    // The defaults give the no-argument constructor the system uses to recreate the sheet; a
    // recreated sheet uses the activity it is attached to.
    val activity: Activity
        get() = givenActivity ?: requireActivity()

    override fun getViewBindingView(): View {
        viewBinding = DialogRenameBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initContentView() {
        ClickUtil.setOnClickListener(viewBinding.tvCancel, viewBinding.tvSure) {
            // Inside this lambda, it is the clicked view.
            if (it == viewBinding.tvCancel) {
                dismiss()
            } else if (it == viewBinding.tvSure) {
                // The dialog is dismissed before the callback runs.
                dismiss()
                sureCallback(viewBinding.etTitle.text.toString())
            }
        }
        viewBinding.etTitle.setText(title)
        // The cursor goes to the end of the prefilled title.
        viewBinding.etTitle.setSelection(title.length)
        viewBinding.etTitle.requestFocus()
        CommonUtils.showInputMethod(activity, viewBinding.etTitle)
        // The keyboard is toggled only if the first request did not show it.
        if (!KeyboardUtils.isSoftShowing(activity)) {
            KeyboardUtils.toggleInputMethods(activity)
        }
    }
}
