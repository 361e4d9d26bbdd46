/*
 * Centered dialog where the user types a whole-number quantity that starts at mNums and is capped
 * at mCanAdd. The init block sets the content view and window layout before initView, which must
 * run afterwards so that findViewById can find the views. A text watcher pulls typed values above
 * the cap back down to it. The confirm button rejects empty or zero input with a toast, otherwise
 * passes the number to CallBack and closes. Both buttons cast the stored Context to Activity to
 * hide the soft keyboard.
 */
package com.teldatro.crm.widgets

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.teldatro.crm.R
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil

class DeliverInputCountDialog(context: Context, title: String, private var callBack: CallBack?, private var mCanAdd: Int, private var mNums: Int) :
    Dialog(context, R.style.dialog) {

    private var mTitle: String = ""

    private var mContext = context

    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var tvTitle: TextView
    private lateinit var etNumber: EditText
    private lateinit var tvCount: TextView

    init {
        setContentView(R.layout.dialog_input_goods_count)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // mTitle has to be set before initView, which copies it into tvTitle.
        this.mTitle = title
        initView()
    }

    private fun initView() {
        tvCancel = findViewById(R.id.tv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvTitle = findViewById(R.id.tv_title)
        tvCount = findViewById(R.id.tv_count)
        etNumber = findViewById(R.id.et_number)

        tvTitle.text = mTitle
        tvCount.text = mCanAdd.toString()
        etNumber.setText(mNums.toString())
        // Only the ten digits are accepted, so the text never holds a sign or a separator when it
        // is parsed with toInt.
        etNumber.keyListener = DigitsKeyListener.getInstance("0123456789")
        etNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                // While the field is empty the check is skipped, because toInt on an empty string
                // would throw.
                if (s.toString().isNotEmpty()) {
                    // For example, with mCanAdd 5, typing 12 replaces the text with 5. That
                    // setText fires this watcher again, which then finds 5 not above the cap and
                    // stops.
                    if (s.toString().toInt() > mCanAdd) {
                        etNumber.setText(mCanAdd.toString())
                    }
                }
            }
        })
        tvCancel.setOnClickListener {
            KeyboardUtils.hideSoftKeyBoard(mContext as Activity, etNumber)
            dismiss()
        }
        tvConfirm.setOnClickListener {
            if (etNumber.text.toString().isEmpty()) {
                ToastUtil.showToast(mContext as Activity, mContext.getString(R.string.crm_pls_input, mContext.getString(R.string.crm_num)))
                return@setOnClickListener
            }
            // Zero is refused, and so is input such as 00, which also parses to 0. Any other value
            // reaching this point has already been held to mCanAdd or less by the watcher.
            if (etNumber.text.toString().toInt() == 0) {
                ToastUtil.showToast(mContext as Activity, mContext.getString(R.string.crm_input_count_tips))
                return@setOnClickListener
            }
            callBack?.onConfirm(etNumber.text.toString().toInt())
            KeyboardUtils.hideSoftKeyBoard(mContext as Activity, etNumber)
            dismiss()
        }
    }

    interface CallBack {
        /**
         * 确认选择了数量
         */
        fun onConfirm(inputNum: Int)
    }
}
