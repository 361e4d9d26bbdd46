/*
 * Shows a centred dialog with a title, a description and either a sure/cancel pair or one single
 * button. setTitleAndContent only stores values in fields, and initView copies them into the
 * views, so it has to be called before initView runs or the dialog shows the field defaults.
 * Clicks on all three buttons share one handler, which picks the button by comparing the clicked
 * view, runs the matching callback and dismisses.
 */
package com.teldatro.widget.dialog

import android.view.Gravity
import android.view.View

import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.DialogTextBinding
import com.teldatro.utils.ClickUtil

class TextTitleContentDialog(
    val callBack: () -> Unit = {}, val cancelCallback: () -> Unit = {}, val singleBtnCallback: () -> Unit = {},
) : TeldaTroDialogFragment() {

    private lateinit var viewBinding: DialogTextBinding
    // If setTitleAndContent is never called, these defaults give empty texts in two-button mode
    // with centred description.
    private var mTitle: String = ""
    private var mContent: CharSequence = ""
    private var mSureText: String = ""
    private var mCancelText: String = ""
    private var mSingleBtnText: String = ""
    private var mIsSingleBtn: Boolean = false
    // Applied only to the description text view.
    private var mGravity:Int = Gravity.CENTER

    override fun getViewBindingView(): View {
        viewBinding = DialogTextBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initView() {
        // One listener serves three views; the when compares the clicked view against each binding
        // view to choose the callback.
        ClickUtil.setOnClickListener(viewBinding.tvSure, viewBinding.tvCancel, viewBinding.tvSingleBtn) {
            when (it) {
                viewBinding.tvSure -> {
                    callBack()
                    dismiss()
                }
                viewBinding.tvCancel -> {
                    cancelCallback()
                    dismiss()
                }
                viewBinding.tvSingleBtn -> {
                    singleBtnCallback()
                    dismiss()
                }
            }
        }

        viewBinding.tvTitle.text = mTitle
        viewBinding.tvDesc.text = mContent
        viewBinding.tvDesc.gravity = mGravity
        viewBinding.tvSure.text = mSureText
        viewBinding.tvCancel.text = mCancelText
        viewBinding.tvSingleBtn.text = mSingleBtnText

        // Both branches set all three buttons, so exactly one mode is visible whatever the layout
        // default is.
        if (mIsSingleBtn) {
            viewBinding.tvSure.visibility = View.GONE
            viewBinding.tvCancel.visibility = View.GONE
            viewBinding.tvSingleBtn.visibility = View.VISIBLE
        } else {
            viewBinding.tvSure.visibility = View.VISIBLE
            viewBinding.tvCancel.visibility = View.VISIBLE
            viewBinding.tvSingleBtn.visibility = View.GONE
        }

    }

    // The default labels call Fragment.getString, which needs an attached context, so calling this
    // before attach without passing all three button texts throws IllegalStateException.
    fun setTitleAndContent(title: String, content: CharSequence, btnSureText: String = getString(R.string.btn_sure), btnCancelText: String = getString(R.string.cancel), singleBtnText: String = getString(R.string.btn_sure), isSingleBtn: Boolean = false,descGravity:Int = Gravity.CENTER) {
        this.mTitle = title
        this.mContent = content
        this.mSureText = btnSureText
        this.mCancelText = btnCancelText
        this.mSingleBtnText = singleBtnText
        this.mIsSingleBtn = isSingleBtn
        this.mGravity = descGravity
    }

}
