/*
 * Shows a bottom-sheet text box for writing either a top-level comment or a reply, and hands the
 * typed text to a CommentCallBack on send. The constructor inflates the layout and wires the
 * listeners, and callers then use setCommentType to switch modes. That call sets the hint and the
 * state passed back on send. Sending hides the keyboard, calls the callback, then dismisses;
 * dismiss itself also closes the soft keyboard if it is still showing.
 */
package com.teldatro.zeropage.widgets

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_zero_page.R
import com.teldatro.lib_zero_page.databinding.DialogBottomCommentBinding
import com.teldatro.utils.KeyboardUtils
import com.teldatro.zeropage.model.CommentModel

class CommentBottomDialog(val mActivity: Activity, val back: CommentCallBack) : BottomSheetDialog(mActivity, R.style.BottomSheetEdit) {
    private lateinit var binding: DialogBottomCommentBinding
    private var isComment: Boolean = true
    private var hitStr: String = ""
    /**
     * Only set through setCommentType; null in comment mode or before that call.
     */
    private var reply: CommentModel? = null

    init {
        binding = DialogBottomCommentBinding.inflate(LayoutInflater.from(mActivity))
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        initDialog()
    }

    private fun initDialog() {
        // The hint is set here during init, while isComment is still true; setCommentType
        // updates it later.
        hitStr = if (isComment) mActivity.getString(R.string.say_something) else
            "回复" + reply?.userName + ":"
        binding.etComment.hint = hitStr

        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Keeps the send button's colour and clickability tied to whether the field has any
            // text.
            override fun afterTextChanged(s: Editable?) {
                val integer = s!!.length
                if (integer > 0) {
                    binding.tvSend.setTextColor(ContextCompat.getColor(mActivity, com.teldatro.lib_common.R.color.color_FF9900))
                    binding.tvSend.isClickable = true
                } else {
                    binding.tvSend.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
                    binding.tvSend.isClickable = false
                }
            }
        })

        binding.tvSend.setOnClickListener {
            KeyboardUtils.hideSoftKeyBoard(mActivity, binding.etComment)
            // isComment and reply are whatever setCommentType last stored, or the defaults (true,
            // null) if it was never called.
            back.sendMsg(binding.etComment.text?.toString(), isComment, reply)
            dismiss()
        }
        // Must run after setOnClickListener, which makes the view clickable, and the watcher only
        // fires on later edits, so this sets the starting state.
        binding.tvSend.isClickable = !binding.etComment.text.isNullOrEmpty()

        // 键盘处理
        KeyboardUtils.showInputMethods(mActivity, binding.etComment)

    }

    interface CommentCallBack {
        fun sendMsg(content: String?, isComment: Boolean, reply: CommentModel?)
    }

    /**
     * Stores state, read at send time, and updates the hint.
     */
    fun setCommentType(isComment: Boolean, reply: CommentModel?) {
        this.isComment = isComment
        this.reply = reply
        hitStr = if (isComment) mActivity.getString(R.string.say_something) else
            "回复" + reply?.userName + ":"
        binding.etComment.hint = hitStr
    }

    override fun dismiss() {
        // Toggle would open the keyboard if it were hidden, so it is checked first.
        if (KeyboardUtils.isSoftShowing(mActivity)) {
            KeyboardUtils.toggleInputMethods(mActivity)
        }
        super.dismiss()
    }
}
