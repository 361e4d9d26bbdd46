/*
 * A bottom-anchored dialog where the user writes a comment or a reply, optionally with a star
 * rating, and hands the result to an OnIssueCallback. The constructor decides the mode: the rating
 * section appears only for a new comment (isShowGradeLayout set and commentId null), and a
 * non-null commentId switches the title to reply. The rating listener keeps starCount, the text
 * watcher drives the counter and the submit button, and submit validates the rating before calling
 * sendInfo and dismissing. The soft keyboard is shown once the window gains focus and hidden on
 * focus loss and in dismiss.
 */
package com.teldatro.train.ui.material.fragment

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatDialog
import com.teldatro.train.R
import com.teldatro.train.databinding.DialogFargmentStarCommentNewBinding
import com.teldatro.train.widgets.RatingBar
import com.teldatro.utils.ToastUtil

class MaterialGradeDialogFragment(
    var mActivity: Activity,
    /**
     * 是否显示打分界面
     */
    private var isShowGradeLayout: Boolean,
    /**
     * 当前回复的ID
     */
    val commentId: Int?,
    var callback: OnIssueCallback?,
) : AppCompatDialog(mActivity) {

    private lateinit var binding: DialogFargmentStarCommentNewBinding

    private lateinit var inputMethodManager: InputMethodManager

    /**
     * 星级标识
     */
    private var starCount: Float = 0f


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogFargmentStarCommentNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setCancelable(true)
        // Back still cancels, but outside touches bypass the default cancel path and go through
        // onTouchEvent, which dismisses and consumes them.
        setCanceledOnTouchOutside(false)
        window?.let {
            // Transparent background lets the layout's own shape show; the attributes are
            // reassigned so bottom gravity and full width take effect.
            it.setBackgroundDrawable(ColorDrawable(0))
            val params = it.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }

        inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Until this listener fires starCount stays 0, which the submit handler reads as no rating
        // chosen.
        binding.abStarComment.setOnRatingChangeListener {
            starCount = it
        }

        // A reply never shows the rating section, even when isShowGradeLayout is true.
        if (isShowGradeLayout && commentId == null) {
            binding.llScoreLayout.visibility  = View.VISIBLE
        } else {
            binding.llScoreLayout.visibility = View.GONE
        }

        if (commentId != null) {
            binding.tvTitle.text = mActivity.getString(R.string.train_reply)
        } else {
            binding.tvTitle.text = mActivity.getString(R.string.train_course_comment)
        }

        binding.etTaskProcessEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // Shows the current length over 500, for example 12 characters gives "12/500".
                binding.tvTextAddText.text = "${binding.etTaskProcessEdit.text?.length}/${500}"

                // 提交按钮可用状态
                if (!TextUtils.isEmpty(binding.etTaskProcessEdit.text)) {
                    binding.tvExecuteFinish.alpha = 1.0f
                    binding.tvExecuteFinish.isEnabled = true
                } else {
                    binding.tvExecuteFinish.alpha = 0.3f
                    binding.tvExecuteFinish.isEnabled = false
                }
            }
        })

        binding.tvExecuteFinish.setOnClickListener {
            // In rating mode a zero starCount shows a toast and leaves the dialog open; in the
            // other branch starCount is passed along unchecked.
            if (isShowGradeLayout && commentId == null) {
                if (starCount == 0f) {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_star_not_set))
                    return@setOnClickListener
                }
                callback?.sendInfo(starCount, binding.etTaskProcessEdit.text.toString(), commentId)
                dismiss()
            } else {
                callback?.sendInfo(starCount, binding.etTaskProcessEdit.text.toString(), commentId)
                dismiss()
            }
        }

        binding.ivCloseCommit.setOnClickListener {
            dismiss()
        }

        // Focus is requested so the keyboard shown later in onWindowFocusChanged targets this
        // field.
        binding.etTaskProcessEdit.requestFocus()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val window = window
        if (hasFocus && window != null) {
            val decorView = window.decorView
            // The 100 ms post on the decor view lets the window settle before the soft input is
            // requested.
            decorView?.postDelayed({ showInputMethod(binding.etTaskProcessEdit) }, 100)
        } else {
            hideInputMethod(binding.etTaskProcessEdit)
        }
    }



    /**
     * Receives the rating, the typed text and the commentId, which is null for a new comment.
     */
    interface OnIssueCallback {
        fun sendInfo(starCount: Float, comment: String, commentId: Int?)
    }

    /**
     * 重写该方法是因为 防止在dialog以外的区域点击后事件穿透到底层页面
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val context = context
        // Touches outside the window bounds plus slop dismiss the dialog and return true, so the
        // event is consumed here.
        if (isOutOfBounds(context, event)) {
            dismiss()
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun dismiss() {
        // The keyboard is hidden before super.dismiss, while the field is still attached and has a
        // window token.
        hideInputMethod(binding.etTaskProcessEdit)
        super.dismiss()
    }

    /**
     * Coordinates are window-relative, with slop as a margin: with slop 16 and a width of 1080, x
     * = -10 counts as inside and x = 1100 as outside. A missing window counts as outside.
     */
    private fun isOutOfBounds(context: Context, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val slop: Int = ViewConfiguration.get(context).scaledWindowTouchSlop
        val window = window ?: return true
        val decorView = window.decorView
        return x < -slop || y < -slop ||
                x > decorView.width + slop ||
                y > decorView.height + slop
    }

    /**
     * 显示键盘
     */
    private fun showInputMethod(editText: EditText) {
        inputMethodManager.showSoftInput(editText, -1)
    }

    /**
     * 隐藏键盘
     */
    private fun hideInputMethod(editText: EditText?) {
        inputMethodManager.hideSoftInputFromWindow(editText?.windowToken, 0)
    }

}
