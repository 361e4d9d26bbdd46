/*
 * Keeps a BigDecimal value between minValue and maxValue. It shows the value in an editable field
 * between decrement and increment buttons, or as plain text when the view is disabled. Typed
 * characters first pass the InputFilter that setInputType picks. A TextWatcher then strips a
 * leading zero and clamps the text to the range, and the value reaches currentData only when focus
 * leaves or the keyboard reports Done or Next. Button clicks step the value, enable or disable
 * each button at the bounds and notify the listener. Writes made in code detach the watcher around
 * setText, and isTextChanging stops the watcher from re-entering itself and blocks button clicks
 * while it runs.
 */
package com.teldatro.widget.textinput

import android.content.Context
import android.graphics.Paint
import android.os.IBinder
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.LayoutNumberInputViewBinding
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.regex.Pattern
import kotlin.math.absoluteValue

/**
 * initView runs from init, so the binding, filters and listeners exist before any public setter
 * can be called.
 */
class NumberInputTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Builds the view in code with a null AttributeSet and default style 0.
     */
    constructor(context: Context) : this(context, null)

    companion object {
        const val TYPE_NUMBER_DECIMAL = 0  // 浮点类型

        const val TYPE_NUMBER_INTEGER = 1  // 整数类型
    }

    private val TAG = "NumberInputTextView"

    /**
     * Null only until initView inflates the layout, and every access goes through safe calls.
     */
    private var binding: LayoutNumberInputViewBinding? = null

    /**
     * Only one listener is held, and with none set the changes go unreported.
     */
    private var callback: NumberChangeListener? = null  // Edittext数值改变回调

    private var inputType = TYPE_NUMBER_DECIMAL   // 数值类型：浮点、整数

    /**
     * Step for integer mode, and for decimal mode when maxValue is above 1.
     */
    private val VALUE_CHANGE_CELL = BigDecimal("1")

    /**
     * Decimal step when maxValue is 1 or less, e.g. with max 0.8 the value goes from 0.3 to 0.4.
     */
    private val VALUE_CHANGE_CELL_SMALL = BigDecimal("0.1")

    /** 当前数值 */
    private var currentData = BigDecimal("0.0")

    /**
     * setMaxValue replaces this bound but does not re-clamp currentData or change the button
     * states.
     */
    private var maxValue = BigDecimal("100.0")   // 最大值

    /**
     * setInputType raises this to 1 for integer mode and leaves it unchanged for decimal mode.
     */
    private var minValue = BigDecimal("0.0")   // 最小值

    /**
     * The step buttons also ignore clicks while this is set.
     */
    private var isTextChanging = false  // 是否正在处理输入内容（防止afterTextChanged重入）

    /**
     * Assigned in addEvents during init, and both setCurrentData overloads detach it around
     * setText so text written in code is not clamped.
     */
    private lateinit var mTextWatcher: TextWatcher // 监听输入内容的watcher

    // 可以输入浮点类型的过滤
    private val decimalFilter: InputFilter
        get() = object : InputFilter {
            // The getter builds a new filter and pattern on each read, and the pattern accepts
            // digits with at most one decimal place, e.g. 12.3 or 12. but not .5 or 1.23.
            private val pattern = Pattern.compile("^\\d+(\\.\\d{0,1})?$")

            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // Rebuilds the text as it would look after the edit: the part before the replaced
                // range, the inserted source, then the part after it.
                val oldText = dest.subSequence(0, dstart).toString()
                val afterText = dest.subSequence(dend, dest.length).toString()
                // 新的字符串序列中间插入了新输入的字符
                val newText = oldText + source.toString() + afterText
                val matcher = pattern.matcher(newText)
                // 输入的文本符合浮点数的正则式，就不过滤，允许改变输入框
                return if (matcher.matches()) {
                    // null keeps the edit as typed, and an empty string replaces the inserted
                    // characters with nothing, e.g. typing 3 after 1.2 leaves 1.2.
                    null
                } else ""
                // 否则过滤掉输入的字符
            }
        }

    /**
     * 不能有小数点的
     */
    private val intFilter: InputFilter
        get() = object : InputFilter {
            // Digits only, with the empty string allowed, and a new filter is built on each read
            // of the getter.
            private val pattern = Pattern.compile("^\\d*$")

            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // Inserts only source[start, end), the range the framework asks to add, between
                // the kept parts of dest.
                val newText = dest.subSequence(0, dstart)
                    .toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
                KLog.i(TAG, "filter newText:$newText,currentData:$currentData  , isTextChanging:$isTextChanging")
                if (newText.isEmpty()) {
                    return null
                }
                val matcher = pattern.matcher(newText)
                // Any non-digit such as a point rejects the insertion, so typing . after 12 leaves
                // 12.
                return if (matcher.matches()) {
                    null
                } else ""
            }
        }

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // Inflates the layout and attaches it to this FrameLayout in one step.
        binding = LayoutNumberInputViewBinding.inflate(LayoutInflater.from(context), this, true)
        if (isInEditMode) {  // 设计模式展示预览
            currentData = BigDecimal("1.5")
            maxValue = BigDecimal("10")
            minValue = BigDecimal("0")
            // Preview values for the layout editor, with the increment button shown as active.
            binding?.rightIv?.isEnabled = true
        }
        // At runtime this shows 0.0, and since the watcher is not added yet this text is not
        // clamped.
        binding?.editText?.setText(currentData.toString())
        binding?.editText?.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER // 数字键盘
        binding?.editText?.paintFlags = binding?.editText?.paintFlags?.or(Paint.UNDERLINE_TEXT_FLAG) ?: 0 //下划线
        binding?.valueTv?.text = currentData.toString()

        // Installs the decimal filter by default, and setting filters replaces any given in XML.
        setInputType(inputType)

        // Listeners are attached last, so the initial text above does not trigger them.
        addEvents()
    }

    /**
     * 设置数字输入框的类型：整型、浮点型
     */
    fun setInputType(inputType: Int) {
        // Only swaps the filter array and minValue, so text already shown and currentData are not
        // reformatted.
        this.inputType = inputType
        KLog.d(TAG, "setInputType:$inputType，$this")
        if (inputType == TYPE_NUMBER_INTEGER) {
            binding?.editText?.filters = arrayOf(intFilter)
            // Integer mode excludes 0, so stepping down stops at 1.
            minValue = BigDecimal("1")
        } else {
            binding?.editText?.filters = arrayOf(decimalFilter)
        }
    }

    /** 是否快速重复点击 */
    private var lastClickTime: Long = 0
    /**
     * Returns true when the last accepted click on either button was under millis ago. A rejected
     * click does not reset lastClickTime, and a zero or negative delta from a clock change counts
     * as not fast.
     */
    private fun isFastRepeatClick(millis: Long): Boolean {
        val time = System.currentTimeMillis()
        KLog.i(TAG, "isFastRepeatClick:time = $time ,lastClickTime = $lastClickTime")
        val deltaTime: Long = time - lastClickTime
        KLog.i(TAG, "isFastRepeatClick:deltaTime = $deltaTime ,isFast:${millis > deltaTime && deltaTime > 0}")
        if (millis > deltaTime && deltaTime > 0) {
            return true
        }
        lastClickTime = time
        return false
    }

    private fun addEvents() {
        // Gaining focus highlights the field. Losing it commits the text through changeInputValue,
        // which returns true for empty or '.' text and then leaves the highlighted background in
        // place.
        binding?.editText?.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                KLog.i(TAG, "获取焦点!")
                binding?.editText?.setBackgroundResource(R.drawable.bg_rect_white_ff9900_18)
            } else {
                if (!changeInputValue()) {
                    binding?.editText?.setBackgroundResource(R.drawable.bg_rect_white_shade_18)
                }
            }
        }
        // Done and Next commit the text and hide the keyboard, and returning true consumes the
        // action so Next does not move focus.
        binding?.editText?.setOnEditorActionListener { v, actionId, _ ->
            KLog.i(TAG, "OnEditorActionListener:actionId:$actionId")
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                val inputText = binding?.editText?.text?.toString()
                KLog.i(TAG, "OnEditorActionListener:inputText:$inputText")
                changeInputValue()
                hideKeyboard(v.windowToken)
                true
            } else {
                false
            }
        }

        /** 减少按钮 */
        binding?.leftIv?.setOnClickListener {
            // Clicks are dropped while the watcher is rewriting the text.
            if (isTextChanging) {
                KLog.i(TAG, "isTextChanging: $isTextChanging,不赋值！")
                return@setOnClickListener
            }
            if (isFastRepeatClick(1200)) {
                KLog.e(TAG, "isFastRepeatClick than 1200 ms : $isTextChanging,不赋值！")
                return@setOnClickListener
            }
            // Steps only when above minValue, and otherwise shows a toast and disables the button.
            if (currentData > minValue) {
                // Rounds to one place first so steps land on tenths, e.g. 2.46 becomes 2.5 and
                // then 1.5.
                var newValue = currentData.setScale(1, RoundingMode.HALF_UP)
                if (inputType == TYPE_NUMBER_DECIMAL) {
                    // Step size follows maxValue, not the current value, so max 100 steps by 1 and
                    // max 0.8 steps by 0.1.
                    if (maxValue > VALUE_CHANGE_CELL) {
                        KLog.i(TAG, "current data :$newValue, -$VALUE_CHANGE_CELL => ${newValue.subtract(VALUE_CHANGE_CELL)}")
                        newValue = newValue.subtract(VALUE_CHANGE_CELL)
                    } else {
                        KLog.i(TAG, "current data :$newValue, -:$VALUE_CHANGE_CELL_SMALL")
                        newValue = newValue.subtract(VALUE_CHANGE_CELL_SMALL)
                    }
                } else if (inputType == TYPE_NUMBER_INTEGER) {
                    KLog.i(TAG, "整数类型-1:currentData:$newValue")
                    // Integer values of 1 or more drop by one, e.g. 3.0 becomes 2.0.
                    if (newValue >= VALUE_CHANGE_CELL) {
                        KLog.i(TAG, "current data :$newValue, -:$VALUE_CHANGE_CELL")
                        newValue = newValue.subtract(VALUE_CHANGE_CELL)
                    }
                }
                // Clamps to the bound and disables the button, e.g. in decimal mode 0.4 minus 1
                // gives -0.6, which is stored as the minValue of 0.0.
                if (newValue <= minValue) {
                    newValue = minValue
                    binding?.leftIv?.isEnabled = false
                    KLog.e(TAG, "currentData:${newValue.setScale(1, RoundingMode.HALF_UP)},minValue:$minValue，禁用减号键！")
                }
                // Re-enables the increment button once the value is under maxValue.
                if (newValue < maxValue) {
                    binding?.rightIv?.isEnabled = true
                }
                // Writes the field through the watcher-free path before the listener call.
                setCurrentData(newValue.setScale(1, RoundingMode.HALF_UP))

                // The listener gets the new value and the current maximum, both as Float.
                callback?.onNumberChange(newValue.setScale(1, RoundingMode.HALF_UP).toFloat(), maxValue.toFloat()) // 回调返回最新值
            } else {
                ToastUtil.showToast(context, "已达最小值")
                binding?.leftIv?.isEnabled = false
            }
        }

        /** 增加按钮 */
        binding?.rightIv?.setOnClickListener {
            if (isTextChanging) {
                KLog.i(TAG, "isTextChanging: $isTextChanging,不赋值！")
                return@setOnClickListener
            }
            if (isFastRepeatClick(1200)) {
                KLog.e(TAG, "isFastRepeatClick than 1200 ms : $isTextChanging,不赋值！")
                return@setOnClickListener
            }
            // Steps only when below maxValue, and otherwise shows a toast and disables the button.
            if (currentData < maxValue) {
                var newValue = currentData.setScale(1, RoundingMode.HALF_UP)
                if (inputType == TYPE_NUMBER_DECIMAL) {
                    if (maxValue > VALUE_CHANGE_CELL) {
                        newValue = newValue.add(VALUE_CHANGE_CELL)
                        KLog.i(TAG, "current data :$newValue, +:$VALUE_CHANGE_CELL")
                    } else {
                        newValue = newValue.add(VALUE_CHANGE_CELL_SMALL)
                        KLog.i(TAG, "current data :$newValue, +:$VALUE_CHANGE_CELL_SMALL")
                    }
                } else if (inputType == TYPE_NUMBER_INTEGER) {
                        KLog.i(TAG, "整数类型+1:currentData:$newValue , maxValue:$maxValue")
                        if (newValue < maxValue) {
                            KLog.i(TAG, "current data :$newValue, +:$VALUE_CHANGE_CELL")
                            newValue = newValue.add(VALUE_CHANGE_CELL)
                        }
                    }
                // Clamps at the top, e.g. with max 100 in decimal mode 99.5 plus 1 gives 100.5,
                // which is stored as 100.0 and disables the increment button.
                if (newValue >= maxValue) {
                    newValue = maxValue
                    binding?.rightIv?.isEnabled = false
                    KLog.e(TAG, "currentData:${newValue},minValue:$minValue，禁用+号键！")
                }
                setCurrentData(newValue.setScale(1, RoundingMode.HALF_UP))
                if (newValue > minValue) {
                    // Re-enables the decrement button once the value is above minValue.
                    binding?.leftIv?.isEnabled = true
                }
                KLog.d(TAG, "onNumberChange（${newValue.setScale(1, RoundingMode.HALF_UP)}, maxValue:$maxValue)")
                callback?.onNumberChange(newValue.setScale(1, RoundingMode.HALF_UP).toFloat(), maxValue.toFloat()) // 回调返回最新值
            } else {
                ToastUtil.showToast(context, "已达最大值")
                binding?.rightIv?.isEnabled = false
            }
        }

        // Rewrites invalid text in place but does not assign currentData, which changes only
        // through changeInputValue or setCurrentData.
        mTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                KLog.d(TAG, "beforeTextChanged:${s}")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                KLog.d(TAG, "onTextChanged:${s}")
            }

            override fun afterTextChanged(s: Editable?) {
                KLog.d(TAG, "afterTextChanged:$s ， isTextChanging：$isTextChanging")
                // Empty text and a lone point cannot be parsed, so they are left for the user to
                // finish.
                if (s.isNullOrEmpty() || s.toString() == ".") {
                    KLog.e(TAG, "输入为空 or . !")
                    return
                }
                // Set before any s.delete or s.replace, so the nested afterTextChanged call those
                // edits trigger returns at this check.
                if (isTextChanging) return
                else isTextChanging = true

                // Drops one leading zero unless a point follows, e.g. 05 becomes 5 while 0.5
                // stays.
                if (s.isNotEmpty() && s.length > 1 && s[0] == '0' && s[1] != '.') {
                    KLog.e(TAG, "输入的数字有前导零，删除前导零.$s")
                    s.delete(0, 1)
                }

                // valueOf(Double) gives 5.0 for 5. The != checks below use equals, which also
                // compares scale, while > and < compare numerically.
                var inputValue = BigDecimal.valueOf(s.toString().toDouble())
                KLog.d(TAG, "inputNumber:" + inputValue + " , maxValue:" + maxValue + " ,inputType:" + inputType + " ,currentData:" + currentData)
                if (inputType == TYPE_NUMBER_INTEGER && currentData != inputValue) { //整数类型
                    // In integer mode a value within 1 of currentData is rewritten to currentData
                    // truncated, e.g. currentData 4.5 and typed 5 differ by 0.5, so the field
                    // becomes 4.
                    if (inputValue.subtract(currentData).toDouble().absoluteValue < 1) {

                        KLog.i(TAG, "整数类型不允许输入小数,差值：" + inputValue.subtract(currentData).toDouble() + "，替换成currentProgress：" + currentData.toInt())
                        s.replace(0, s.length, currentData.toInt().toString())
                        isTextChanging = false
                        return
                    }
                }

                // Clamps above the range, e.g. with max 100, typing 150 becomes 100 in integer
                // mode or 100.0 in decimal mode.
                if (inputValue > maxValue) {
                    inputValue = maxValue
                    /** 需要满足类型限制 */
                    if (inputType == TYPE_NUMBER_INTEGER) {
                        s.replace(0, s.length, maxValue.toInt().toString())
                    } else {
                        s.replace(0, s.length, maxValue.setScale(1, RoundingMode.HALF_UP).toString())
                    }
                    KLog.i(TAG, "替换成最大值：" + maxValue.toString())
                } else if (inputValue < minValue) {
                    inputValue = minValue
                    if (inputType == TYPE_NUMBER_INTEGER) {
                        s.replace(0, s.length, minValue.toInt().toString())
                    } else {
                        s.replace(0, s.length, minValue.setScale(1, RoundingMode.HALF_UP).toString())
                    }
                }
                // Sets the label to currentData, not inputValue, so the label keeps the last
                // committed value until a commit or setCurrentData.
                if (currentData != inputValue) {
                    binding?.valueTv?.text = currentData.toString()  // 禁用时也会设置此数据
                }
                isTextChanging = false
            }
        }
        binding?.editText?.addTextChangedListener(mTextWatcher)
    }

    /**
     * 点击了其他地方，获取焦点的输入框减少焦点！
     */
    private fun changeInputValue(): Boolean {
        val inputText = binding?.editText?.text.toString()
        // Returns true for text that cannot be parsed, and the focus listener then keeps the
        // focused background.
        if (inputText == "." || inputText.isEmpty()) {
            KLog.e(TAG, "过滤无效输入. or empty!")
            return true
        }
        val numberInput = BigDecimal.valueOf(inputText.toDouble())

        // True when the parsed value equals currentData, scale included, so only a differing value
        // is stored and reported.
        val isValueChanged = (currentData == numberInput)
        KLog.i(TAG, "changeInputValue!isValueChanged：${!isValueChanged} ~current->new:${currentData}->${numberInput}")
        if (!isValueChanged) {
            currentData = numberInput
            // Button states follow the stored value, and the text itself was already clamped by
            // the watcher.
            binding?.leftIv?.isEnabled = currentData > minValue
            binding?.rightIv?.isEnabled = currentData < maxValue
            binding?.editText?.setSelection(binding?.editText?.text?.length ?: 0)
            KLog.i(TAG, "changeInputValue!#onNumberChange(${currentData.toFloat()} )~")
            callback?.onNumberChange(currentData.toFloat(), maxValue.toFloat()) // 回调返回最新值
        }
        // false means the text parsed, whether or not the value changed.
        return false
    }

    /** 隐藏软键盘 */
    private fun hideKeyboard(windowToken: IBinder?) {
        // Does nothing when there is no window token, e.g. when the view is not attached.
        if (null != windowToken) {
            val mInputManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            mInputManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /** 设置最大值 */
    fun setMaxValue(maxValue: Float) {
        KLog.i(TAG, "setMaxValue:$maxValue ， $this")
        // Stores only the bound, so currentData, the text and the button states keep their old
        // values until the next edit or click.
        this.maxValue = BigDecimal.valueOf(maxValue.toDouble())
    }

    /**
     * Rounds to one place, then sets the text with the watcher detached so no clamping or
     * leading-zero rewrite runs. Integer mode shows the truncated value, e.g. 3 for 3.0, while
     * valueTv gets currentData, e.g. 3.0.
     */
    private fun setCurrentData(inputValue: BigDecimal) {
        KLog.d(TAG, "setCurrentData:$inputValue ,currentData:$currentData,isTextChanging: $isTextChanging")
        currentData = inputValue.setScale(1, RoundingMode.HALF_UP) // 保留1位小数
        binding?.editText?.removeTextChangedListener(mTextWatcher)
        if (inputType == TYPE_NUMBER_INTEGER) {
            KLog.i(TAG, "整数类型，直接赋值.:${currentData.toInt()}")
            binding?.editText?.setText(currentData.toInt().toString())
        } else {
            KLog.i(TAG, "小数类型赋值，保留一位小数.:$currentData")
            binding?.editText?.setText(currentData.toString())
        }

        binding?.editText?.setSelection(binding?.editText?.text?.length ?: 0)//光标跳到末尾
        binding?.editText?.addTextChangedListener(mTextWatcher)
        binding?.valueTv?.text = currentData.toString()  // 禁用时也会设置此数据
    }

    /**
     * Public setter: it does not clamp, change button states or call the listener. For example
     * 2.46f rounds to 2.5, and integer mode shows 2.
     */
    fun setCurrentData(inputValue: Float) {
        KLog.d(
            TAG,
            "setCurrentData:$inputValue , currentData:$currentData , inputType:$inputType ,isTextChanging:$isTextChanging"
        )
        currentData = BigDecimal.valueOf(inputValue.toDouble()).setScale(1, RoundingMode.HALF_UP)
        binding?.editText?.removeTextChangedListener(mTextWatcher)
        if (inputType == TYPE_NUMBER_INTEGER) {
            KLog.i(TAG, "整数类型，直接赋值.:${inputValue.toInt()}")
            binding?.editText?.setText(currentData.toInt().toString())
        } else {
            KLog.i(TAG, "小数类型赋值，保留一位小数.:$currentData")
            binding?.editText?.setText(currentData.toString())
        }
        binding?.editText?.setSelection(binding?.editText?.text?.length ?: 0)//光标跳到末尾
        binding?.editText?.addTextChangedListener(mTextWatcher)

        // The label copies the field text, so in integer mode 3f shows as 3, where the internal
        // overload shows 3.0.
        binding?.valueTv?.text = binding?.editText?.text.toString()  // 禁用时也会设置此数据
    }

    /** 启用时显示加减按钮和输入框，禁用时只显示数值 */
    override fun setEnabled(enabled: Boolean) {
        // Enabling shows the stepper, and disabling hides it with INVISIBLE so it keeps its space
        // and shows the label instead.
        super.setEnabled(enabled)
        if (enabled) {
            binding?.leftIv?.visibility = VISIBLE
            binding?.rightIv?.visibility = VISIBLE
            binding?.editText?.visibility = VISIBLE
            binding?.valueTv?.visibility = GONE
        } else {
            binding?.leftIv?.visibility = INVISIBLE
            binding?.rightIv?.visibility = INVISIBLE
            binding?.editText?.visibility = INVISIBLE
            binding?.valueTv?.visibility = VISIBLE

            // Refreshes the label from currentData, since typed text reaches currentData only
            // through changeInputValue.
            binding?.valueTv?.text = currentData.toString()  // 禁用时也会设置此数据
        }
    }

    /** 数值改变回调 */
    fun setOnNumberChangeListener(listener: NumberChangeListener) {
        // Replaces any earlier listener.
        this.callback = listener
    }

}
