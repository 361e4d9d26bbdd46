/*
 * Shows a dialog for typing a text message and passes the trimmed text to an OnTextSendListener
 * when the confirm area is tapped. The binding is inflated in init, and dismiss hides the soft
 * keyboard through the InputMethodManager taken from the constructor's context before closing.
 */
package com.teldatro.train.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.teldatro.train.R
import com.teldatro.train.databinding.DialogInputTextBinding

class TextMsgInputDialog(private val mContext: Context, theme: Int) : Dialog(mContext, theme) {

    /**
     * Assigned in init and read by dismiss, so dismiss may run only after construction finishes.
     */
    private lateinit var mBinding: DialogInputTextBinding
    private val imm: InputMethodManager =
        mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager // 软键盘管理类
    private var mOnTextSendListener: OnTextSendListener?=null // 输入框回调监听接口

    /***
     * 设置输入框的回调
     * @param onTextSendListener
     */
    fun setmOnTextSendListener(onTextSendListener: OnTextSendListener?) {
        mOnTextSendListener = onTextSendListener
    }

    /*** 发送消息回调接口 */
    interface OnTextSendListener {
        fun onTextSend(msg: String)
    }

    /*** 当dialog对用户不可见时调用 */
    override fun dismiss() {
        // Hides the keyboard tied to the input field's window first, so it does not stay open
        // after the dialog closes.
        imm.hideSoftInputFromWindow(mBinding.etInputMessage.windowToken, 0)
        super.dismiss()
    }

    init {
        mBinding = DialogInputTextBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.rlOutsideView.visibility = View.VISIBLE
        
        // Tapping the outside area closes the dialog without sending anything.
        mBinding.rlOutsideView.setOnClickListener {
            dismiss()
        }

        mBinding.etInputMessage.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        mBinding.etInputMessage.setHorizontallyScrolling(false)
        mBinding.etInputMessage.setSingleLine(false)
        // 清除输入框背景
        mBinding.etInputMessage.background.setColorFilter(
            mContext.resources.getColor(R.color.transparent),
            PorterDuff.Mode.CLEAR
        )
        mBinding.confirmArea.setOnClickListener {
            // Whitespace-only input trims to empty and shows a toast; otherwise the listener, if
            // set, gets the trimmed text and the dialog closes.
            val contect =
                trim(mBinding.etInputMessage.text.toString()) // 把你输入的字进行过滤，判断是否为空
            if (!TextUtils.isEmpty(contect)) {
                if (null != mOnTextSendListener) {
                    mOnTextSendListener!!.onTextSend(contect)
                }
                imm.showSoftInput(mBinding.etInputMessage, 2) // 控制软键盘的显示与隐藏
                imm.hideSoftInputFromWindow(mBinding.etInputMessage.windowToken, 0)
                mBinding.etInputMessage.setText("") // 清空文本框
                dismiss() // 关闭对话框并隐藏软键盘
            } else {
                Toast.makeText(mContext, "input can not be empty!", Toast.LENGTH_LONG).show()
            }
            // Runs in both branches, so rejected input is cleared from the field too.
            mBinding.etInputMessage.setText("") // 清空文本框
        }
    }


    // 去掉首尾编码不大于空格的字符
    private fun trim(s: String): String {
        // Moves start forward past characters with code 32 or lower, then end backward the same
        // way; for "  hi \n" start stops at 2 and end at 3, giving "hi".
        var start = 0
        var end = s.length - 1
        var startFlag = false
        while (start <= end) {
            val isBlank = s[if (!startFlag) start else end].code <= 32
            if (!startFlag) {
                if (!isBlank) {
                    startFlag = true
                } else {
                    start++
                }
            } else {
                if (!isBlank) break
                end--
            }
        }
        // For empty or all-blank input start finishes at s.length and end at s.length - 1, so the
        // result is an empty string.
        return s.subSequence(start, end + 1).toString()
    }
}
