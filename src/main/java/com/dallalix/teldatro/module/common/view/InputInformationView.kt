/*
 * Builds a one- or two-field text input form from an inflated binding layout. Callers read the
 * form through getRoot(), because the View subclass itself is never given that layout. Setters
 * take varargs where the first value goes to the top field and an optional second value goes to
 * the bottom field. Confirm and cancel clicks are reported to an IInputInforCallback together with
 * the stored tagId, so one callback can serve several forms.
 */
package com.dallalix.teldatro.module.common.view

import android.app.Activity
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import com.dallalix.teldatro.databinding.LayoutCommonInputViewBinding
import com.teldatro.utils.CommonUtils
import com.teldatro.widget.XEditText.XInputType

class InputInformationView(val activity: Activity) : View(activity), View.OnClickListener {

    private lateinit var mBinding: LayoutCommonInputViewBinding
    /**
     * Read on every click rather than captured at setup, so a callback set after construction is
     * still used; while null, clicks only hide the keyboard and clear the fields.
     */
    var mCallback: IInputInforCallback? = null
    /**
     * Defaults to 0 and is passed back unchanged in both onConfirm and onCancel.
     */
    private var tagId = 0

    init {
        initialize()
    }

    fun setCallback(callback: IInputInforCallback?) {
        mCallback = callback
    }

    /**
     * @param type 1.一个输入框，2.二个输入框.
     */
    fun setType(type: Int) {
        // Only the bottom field is toggled; the top field and title are unaffected, and any
        // unknown value is treated like INPUT_ONE_TYPE.
        when (type) {
            INPUT_ONE_TYPE -> {
                mBinding.commonInputEditBottom.visibility = GONE
            }
            INPUT_TWO_TYPE -> {
                mBinding.commonInputEditBottom.visibility = VISIBLE
            }
            else -> {
                mBinding.commonInputEditBottom.visibility = GONE
            }
        }
    }

    /**
     * 设置标签id
     */
    fun setTagId(tagId: Int) {
        this.tagId = tagId
    }

    fun getRoot(): View = mBinding.root

    private fun initialize() {
        // Inflated without a parent, so the layout is not attached here; the caller places
        // getRoot() in a container.
        mBinding = LayoutCommonInputViewBinding.inflate(LayoutInflater.from(context))
        mBinding.commonInputEditBottom.clearFocus()
        // Focus starts on the top field, matching setInputEditText, which also returns focus
        // there.
        mBinding.commonInputEditTop.requestFocus()
        onViewClicked()
    }


    private fun onViewClicked() {
        mBinding.tvCancel.setOnClickListener {
            if (mCallback != null) {
                mCallback!!.onCancel(tagId)
            }
        }
        mBinding.tvConfirm.setOnClickListener {
            // Passes the activity and the top field to CommonUtils.hideInputMethod before
            // reporting the result.
            CommonUtils.hideInputMethod(activity, mBinding.commonInputEditTop)
            if (mCallback != null) {
                // Texts arrive top then bottom; the bottom text is sent even when that field is
                // hidden by setType.
                mCallback!!.onConfirm(tagId, mBinding.commonInputEditTop.xEditTextContent,
                        mBinding.commonInputEditBottom.xEditTextContent)
            }
            // Reset happens after the callback, so the callback still reads the entered values
            // while the form reopens empty.
            mBinding.commonInputEditTop.setXEditTextContent("")
            mBinding.commonInputEditBottom.setXEditTextContent("")
        }
    }

    /**
     * 设置标题
     */
    fun setInputEditTitle(title: String?) {
        // A null title hides the title view, while an empty string keeps it visible with no text.
        if (title == null) {
            mBinding.commonInputEditTitle.visibility = GONE
        } else {
            mBinding.commonInputEditTitle.visibility = VISIBLE
            mBinding.commonInputEditTitle.text = title
        }
    }

    /**
     * 设置第一行Hint数据 ---第二个参数可选项.
     */
    fun setInputHint(vararg inputHints: String) {
        // An empty call changes nothing, and values beyond the second are ignored; the same rule
        // holds for the other vararg setters.
        if (inputHints.isNotEmpty()) {
            if (mBinding.commonInputEditTop != null && mBinding.commonInputEditTop.xEditText != null) {
                mBinding.commonInputEditTop.xEditText?.hint = inputHints[0]
            }
            if (inputHints.size > 1) {
                if (mBinding.commonInputEditBottom != null && mBinding.commonInputEditBottom.xEditText != null) {
                    mBinding.commonInputEditBottom.xEditText?.hint = inputHints[1]
                }
            }
        }
    }

    /**
     * 设置第一行最大限制的文字 ---第二个参数可选项.
     */
    fun setInputMaxLength(vararg inputMaxLength: Int) {
        if (inputMaxLength.isNotEmpty()) {
            if (mBinding.commonInputEditTop != null) {
                mBinding.commonInputEditTop.
                        setXEditTextMaxLength(inputMaxLength[0])
            }
            if (inputMaxLength.size > 1) {
                if (mBinding.commonInputEditBottom != null) {
                    mBinding.commonInputEditBottom.
                            setXEditTextMaxLength(inputMaxLength[1])
                }
            }
        }
    }


    /**
     * 设置输入类型 ---第二个参数可选项.
     */
    fun setEditInputType(vararg inputTypes: XInputType) {
        if (inputTypes.isNotEmpty()) {
            if (mBinding.commonInputEditTop != null) {
                setInputType(mBinding.commonInputEditTop.xEditText!!, inputTypes[0])
            }
            if (inputTypes.size > 1) {
                if (mBinding.commonInputEditBottom != null) {
                    setInputType(mBinding.commonInputEditBottom.xEditText!!, inputTypes[1])
                }
            }
        }
    }


    /**
     *设置编辑框的值 第二个参数可选项...
     */
    fun setInputEditText(vararg inputs: String) {
        // For example, setInputEditText("a") fills only the top field and leaves the bottom text
        // as it was.
        if (inputs.isNotEmpty()) {
            if (mBinding.commonInputEditTop != null) {
                mBinding.commonInputEditTop.
                        setXEditTextContent(inputs[0])
            }
            if (inputs.size > 1) {
                if (mBinding.commonInputEditBottom != null) {
                    mBinding.commonInputEditBottom.
                            setXEditTextContent(inputs[1])
                }
            }
            if (mBinding.commonInputEditTop != null) {
                mBinding.commonInputEditTop.requestFocus()
            }
        }
    }


    fun clearEditText() {
        // Goes through setInputEditText, so clearing also moves focus back to the top field.
        setInputEditText("", "")
    }

    /**
     * 设置输入的类型
     */
    private fun setInputType(mXEditText: EditText, inputType: XInputType?) {
        // Each XInputType maps to Android InputType flags, e.g. numberDecimal becomes
        // TYPE_CLASS_NUMBER or TYPE_NUMBER_FLAG_DECIMAL; null leaves the field's current type.
        when (inputType) {
            XInputType.text ->
                mXEditText.inputType = InputType.TYPE_CLASS_TEXT
            XInputType.textEmailAddress ->
                mXEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            XInputType.textPassword ->
                mXEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            XInputType.phone ->
                mXEditText.inputType = InputType.TYPE_CLASS_PHONE
            XInputType.number ->
                mXEditText.inputType = InputType.TYPE_CLASS_NUMBER
            XInputType.numberSigned ->
                mXEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
            XInputType.numberDecimal ->
                mXEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            XInputType.textUri ->
                mXEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
            null -> {}
        }
    }

    /**
     * 供外面使用的回调
     */
    interface IInputInforCallback{
        /**
         * @param tagId     设置的标签id
         * @param texts     消息集合 注意前后顺序
         */
        fun onConfirm(tagId: Int, vararg texts: String)
        fun onCancel(tagId: Int)
    }


    override fun onClick(v: View) {}


    companion object {
        const val INPUT_ONE_TYPE = 1
        const val INPUT_TWO_TYPE = 2
    }


}
