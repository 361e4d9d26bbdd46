/*
 * Shows a bottom sheet where the user picks one or more error reasons and types a comment for an
 * AI answer. Each checkbox maps to a reason code, and checked codes collect in reasonList in the
 * order they were checked. The commit button is enabled only while text and at least one reason
 * are present. On commit, the position given to showDialog, the comma-joined codes and the text go
 * to the listener.
 */
package com.teldatro.train.ui.ai.widget

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.CheckBox
import com.teldatro.lib_common.R
import com.teldatro.train.databinding.LayoutFeedbackReasonBinding
import androidx.core.content.ContextCompat

class AiReasonBottomDialog(var mActivity: Activity, var callback: OnConfirmClickListener?) {

    companion object {
        /**
         * These codes are what the listener receives, joined by commas in reasonType.
         */
        const val TYPE_ERR_1 = "1"              //未按指定文件生成(与源文件不符)；
        const val TYPE_ERR_2 = "2"              //生成结果有误；
        const val TYPE_ERR_3 = "3"              //没有理解我的问题；
        const val TYPE_ERR_4 = "4"              //格式问题；
        const val TYPE_ERR_5 = "5"              //答非所问。
        const val TYPE_ERR_6 = "6"              //生成速度太慢
    }

    private val binding = LayoutFeedbackReasonBinding.inflate(LayoutInflater.from(mActivity))
    private lateinit var bottomSheetDialog: Dialog
    /**
     * Ties each checkbox to its reason code so that one loop in addEvent can wire all six.
     */
    private val checkBoxListMap = HashMap<CheckBox, String>()
    /**
     * Keeps the checking order, not the code order, so the joined result follows the user's
     * clicks.
     */
    private val reasonList: MutableList<String> = ArrayList()
    /**
     * Set by showDialog and returned unchanged in onConfirm, so the caller can tell which message
     * the feedback is for.
     */
    private var position: Int = 0

    init {
        initView()
    }

    private fun initView() {
        checkBoxListMap[binding.cbErrType01] = TYPE_ERR_1
        checkBoxListMap[binding.cbErrType02] = TYPE_ERR_2
        checkBoxListMap[binding.cbErrType03] = TYPE_ERR_3
        checkBoxListMap[binding.cbErrType04] = TYPE_ERR_4
        checkBoxListMap[binding.cbErrType05] = TYPE_ERR_5
        checkBoxListMap[binding.cbErrType06] = TYPE_ERR_6

        //设置样式
        bottomSheetDialog = Dialog(mActivity, R.style.BottomSheetDialogTheme)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        // The decor view's padding and background are cleared so the content can fill the full
        // width at the bottom.
        bottomSheetDialog.window?.decorView?.setPadding(0, 0, 0, 0)
        bottomSheetDialog.window?.decorView?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent))
        val dialogWindow = bottomSheetDialog.window
        dialogWindow?.let { window ->
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT //高度
            lp.gravity = Gravity.BOTTOM //底部出现
            // The attributes are assigned back to the window because changes made to lp alone are
            // not applied.
            window.attributes = lp
        }
        bottomSheetDialog.setContentView(binding.root)

        addEvent()
    }


    private fun addEvent() {
        //关闭
        binding.ivClose.setOnClickListener { dismissDialog() }

        binding.etFeedbackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable) {
                // Shows the current length against 200, for example "37/200". This line only
                // displays the length and caps nothing.
                binding.tvTextSizeIndicator.text = "${binding.etFeedbackContent.text?.length}/200"
                // Both a non-empty comment and at least one reason are needed. For example, text
                // with no reason ticked keeps the button at 0.3 alpha and disabled.
                if (!TextUtils.isEmpty(binding.etFeedbackContent.text) && reasonList.isNotEmpty()) {
                    binding.btnCommit.alpha = 1f
                    binding.btnCommit.isEnabled = true
                } else {
                    binding.btnCommit.alpha = 0.3f
                    binding.btnCommit.isEnabled = false
                }
            }

        })

        for (pair in checkBoxListMap) {
            pair.key.setOnCheckedChangeListener { view, isChecked ->
                view.isChecked = isChecked
                if (isChecked) {
                    // Adds the code when the box is checked; unchecking removes one matching
                    // entry, so the list holds each code at most once.
                    reasonList.add(pair.value)
                } else {
                    reasonList.remove(pair.value)
                }
                // This repeats the text watcher's rule so that a change to either input updates
                // the button's state.
                if (!TextUtils.isEmpty(binding.etFeedbackContent.text) && reasonList.isNotEmpty()) {
                    binding.btnCommit.alpha = 1f
                    binding.btnCommit.isEnabled = true
                } else {
                    binding.btnCommit.alpha = 0.3f
                    binding.btnCommit.isEnabled = false
                }
            }
        }


        binding.btnCommit.setOnClickListener {
            // The dialog closes before the listener runs. With reasons 3 then 1 ticked and text
            // "slow", the listener gets (position, "3,1", "slow").
            dismissDialog()
            callback?.onConfirm(position, reasonList.joinToString(","), binding.etFeedbackContent.text.toString())
        }
    }

    /**
     * Only records position and shows the sheet. Checked boxes and text from an earlier use stay
     * as they were.
     */
    fun showDialog(position: Int) {
        this.position = position
        if (!bottomSheetDialog.isShowing) {
            bottomSheetDialog.show()
        }
    }

    fun dismissDialog() {
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
    }


    interface OnConfirmClickListener {
        fun onConfirm(position: Int, reasonType: String, content: String)
    }
}
