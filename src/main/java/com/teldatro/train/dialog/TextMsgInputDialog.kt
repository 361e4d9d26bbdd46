/*
 * Collects free text in a themed dialog and passes non-empty input to the OnTextSendListener set
 * through setmOnTextSendListener. The view is built and wired in init, so the dialog is usable
 * right after construction; tapping the outside view or sending closes it, and each close hides
 * the keyboard.
 */
package com.teldatro.train.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.teldatro.train.R
import com.teldatro.train.databinding.DialogEnterInputTextBinding
import com.teldatro.utils.ToastUtil

/**
 * 输入文字弹框
 */
class TextMsgInputDialog(private val mContext: Context, theme: Int) : Dialog(mContext, theme) {

    private var mOnTextSendListener: OnTextSendListener? = null

    private val imm: InputMethodManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    private val mBinding: DialogEnterInputTextBinding = DialogEnterInputTextBinding.inflate(layoutInflater)

    init {
        setContentView(mBinding.root)

        mBinding.rlOutsideView.visibility = View.VISIBLE
        mBinding.rlOutsideView.setOnClickListener { dismiss() }

        // Multi-line input that wraps lines instead of scrolling sideways.
        mBinding.etInputMessage.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
        mBinding.etInputMessage.setHorizontallyScrolling(false)
        mBinding.etInputMessage.setSingleLine(false)
        mBinding.etInputMessage.background.setColorFilter(mContext.resources.getColor(R.color.transparent), PorterDuff.Mode.CLEAR)

        mBinding.confrimBtn.setOnClickListener { _ ->
            val inputStr = mBinding.etInputMessage.text.toString()
            // Only non-empty text reaches the listener; with no listener set, the text is still
            // cleared and the dialog closes. Empty input shows a toast and keeps the dialog open.
            if (!TextUtils.isEmpty(inputStr)) {
                mOnTextSendListener?.onTextSend(inputStr)
                imm.showSoftInput(mBinding.etInputMessage, InputMethodManager.SHOW_FORCED)
                imm.hideSoftInputFromWindow(mBinding.etInputMessage.windowToken, 0) //隐藏键盘
                mBinding.etInputMessage.setText("")
                dismiss()
            } else {
                ToastUtil.showToast(mContext, mContext.resources.getString(R.string.train_str_content_can_not_be_empty))
            }
            mBinding.etInputMessage.setText("")
        }
    }

    fun setmOnTextSendListener(onTextSendListener: OnTextSendListener?) {
        mOnTextSendListener = onTextSendListener
    }

    /**
     * The keyboard is hidden before the window goes away, while the input still has its window
     * token; this covers outside taps and the send path alike.
     */
    override fun dismiss() {
        imm.hideSoftInputFromWindow(mBinding.etInputMessage.windowToken, 0) // 隐藏键盘
        super.dismiss()
    }

    interface OnTextSendListener {
        // 返回编辑框中的文本内容
        fun onTextSend(msg: String)
    }
}
