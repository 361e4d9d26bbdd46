/*
 * Shows a centred dialog for entering a quantity and returns the text to a callback once it passes
 * checks. The constructor sets the layout and keeps the input type and title, falling back to a
 * string resource when the title is null. It then builds the views, so setNum can be used right
 * after construction. The setters for maximum, decimal length and zero only change fields that the
 * confirm handler and text watcher read later, so they may be called any time before the user
 * acts. The context must be an Activity, since the click handlers cast it for toasts and for
 * hiding the keyboard.
 */
package com.teldatro.crm.widgets

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.teldatro.crm.R
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil
import java.math.BigDecimal

class ContractInputCountDialog(context: Context, private val callBack: CallBack?, inputType: Int, title: String?) :
    Dialog(context, R.style.dialog) {
    private var mNums = "0"
    private var mInputType = InputType.TYPE_CLASS_NUMBER
    private var mMaxValue:Double = 9999.0;
    private var mTitle = ""
    private var mLength = 2
    private var allowInputZero = false
    private lateinit var tvTitle: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var etNumber: EditText
    private val mContext: Context

    init {
        this.mContext = context
        setContentView(R.layout.dialog_input_contract_goods_count)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mInputType = inputType;
        mTitle = title ?: context.getString(R.string.crm_num)
        initView()
    }

    private fun initView() {
        tvTitle = findViewById(R.id.tv_title)
        tvCancel = findViewById(R.id.tv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)
        etNumber = findViewById(R.id.et_number)
        tvTitle.text = mTitle
        //设置数字或小数
        if (mInputType > 0) {
            etNumber.inputType = mInputType
            if (mInputType == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
                //输入小数事件
                etNumber.addTextChangedListener(object :TextWatcher{
                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun afterTextChanged(p0: Editable?) {
                        val s = p0.toString().trim()
                        val i = s.indexOf(".")
                        // Removes the one character just past mLength decimals. With mLength 2,
                        // typing "1.234" gives i 1 and length 5; 5 - 1 = 4 > 3, so delete(4, 5)
                        // leaves "1.23".
                        if (i > -1 && s.length - i > mLength + 1) {
                            p0?.delete(mLength + i + 1, mLength + i + 2)
                        }
                        // A leading dot becomes "0.", so ".5" turns into "0.5".
                        if (i == 0 && p0.toString().trim().startsWith(".")) {
                            p0?.replace(0, 1, "0.")

                        }
                    }
                })
            }
        } else {
            etNumber.inputType = InputType.TYPE_CLASS_NUMBER
        }
        etNumber.setText(mNums)

        tvCancel.setOnClickListener {
            KeyboardUtils.hideSoftKeyBoard(mContext as Activity, etNumber)
            dismiss()
        }
        tvConfirm.setOnClickListener {
            if (etNumber.text.toString().length == 0) {
                ToastUtil.showToast(mContext as Activity, mContext.getString(R.string.crm_pls_input, mContext.getString(R.string.crm_num)))
                return@setOnClickListener
            }
            // Checks run in order: empty text, then zero or negative unless
            // setAllowInputZero(true), then above mMaxValue (9999 by default). The first failure
            // shows a toast and keeps the dialog open.
            if (etNumber.text.toString().toDouble() <= 0 && !allowInputZero) {
                ToastUtil.showToast(mContext as Activity, mContext.getString(R.string.crm_input_num_tips))
                return@setOnClickListener
            }
            if (etNumber.text.toString().toDouble() > mMaxValue) {
                ToastUtil.showToast(mContext as Activity, mContext.getString(R.string.crm_input_max_value, BigDecimal(mMaxValue.toString()).toPlainString()))
                return@setOnClickListener
            }
            callBack?.onConfirm(etNumber.text.toString())
            KeyboardUtils.hideSoftKeyBoard(mContext as Activity, etNumber)
            dismiss()
        }
    }

    fun setNum(num: Int) {
        this.mNums = num.toString()
        // Going through BigDecimal keeps the shown text out of exponent form, so 1.0E7 from a
        // Double appears as 10000000.
        etNumber.setText(BigDecimal(mNums).toPlainString())
    }

    fun setNum(num: Float) {
        this.mNums = num.toString()
        etNumber.setText(BigDecimal(mNums).toPlainString())
    }

    fun setNum(num: Double) {
        this.mNums = num.toString()
        etNumber.setText(BigDecimal(mNums).toPlainString())
    }

    fun setMaxValue(maxValue: Int) {
        this.mMaxValue = maxValue.toDouble()
    }
    fun setMaxValue(maxValue: Float) {
        this.mMaxValue = maxValue.toDouble()
    }
    fun setMaxValue(maxValue: Double) {
        this.mMaxValue = maxValue
    }
    /**
     * The watcher reads this on each edit, so a change applies only to later typing.
     */
    fun setLength(length: Int) {
        this.mLength = length
    }
    fun setAllowInputZero(value:Boolean){
        this.allowInputZero = value;
    }

    interface CallBack {
        fun onConfirm(inputNumStr: String)
    }
}
