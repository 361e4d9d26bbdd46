/*
 * Bottom-sheet prompt for a not-suitable reason. The sure button is enabled only while the field
 * has text, and a tap passes the text to callBack unless it is blank after trimming, in which case
 * a toast asks for a reason.
 */
package com.teldatro.libtask.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.DialogNotSuitableBinding
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroNoTitleEditBottomSheetDialogFragment

class NotSuitableDialog(val mContext: Context,
                        val callBack : (reason : String) -> Unit = {},
                        val cancelCallback: () -> Unit ={}
) : TeldaTroNoTitleEditBottomSheetDialogFragment() {
    lateinit var viewBinding: DialogNotSuitableBinding

    override fun getViewBindingView(): View {
        viewBinding = DialogNotSuitableBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initContentView() {
        viewBinding.etReason.setText(viewBinding.etReason.text)
        // Sets the button state once for the initial text, since the watcher only fires on later
        // edits.
        extracted()
        viewBinding.etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                extracted()
            }
        })

        viewBinding.tvSure.setOnClickListener {
            // Whitespace-only input, such as two spaces, enables the button because extracted does
            // not trim, but this check then shows the toast; the reason passed on is untrimmed.
            if(viewBinding.etReason.text.trim().isEmpty()){
                ToastUtil.showToast(mContext, mContext.getString(R.string.lib_task_str_plz_enter_not_suitable_reason))
            } else {
                callBack(viewBinding.etReason.text.toString())
            }
        }

        // Cancel and the close icon both only call cancelCallback; neither dismisses the dialog
        // here.
        viewBinding.tvCancel.setOnClickListener { cancelCallback() }
        viewBinding.ivClose.setOnClickListener { cancelCallback() }
    }

    // Empty text dims the button to half opacity and disables it; any text restores full opacity.
    private fun extracted() {
        if (viewBinding.etReason.text.isNotEmpty()) {
            viewBinding.tvSure.alpha = 1f
            viewBinding.tvSure.isEnabled = true
        } else {
            viewBinding.tvSure.alpha = 0.5f
            viewBinding.tvSure.isEnabled = false
        }
    }
}
