/*
 * Numeric entry widget for a non-negative decimal score: the minus and plus buttons step the value
 * by one, and a text watcher pulls typed input back into the range 0 to 10000. Both paths write
 * into the same EditText. The isEditing flag lets the watcher ignore the setText calls that
 * validateInput makes itself. Callers fill in the title and starting value through setScoreTitle
 * and setScoreEdit, and read the current text through score.
 */
package com.teldatro.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import com.teldatro.lib_common.databinding.LayoutCruiseLinkScoreViewBinding
import com.teldatro.utils.StringUtils

class CruiseLinkChangeSoreView : FrameLayout {
    /**
     * Assigned in initView, which every constructor calls, so it is set before any other member
     * can read it.
     */
    private lateinit var binding: LayoutCruiseLinkScoreViewBinding

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        binding = LayoutCruiseLinkScoreViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.timeMinus.setOnClickListener { changeTime(false) }
        binding.timePlus.setOnClickListener { changeTime(true) }
        binding.timeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Skips changes that come from validateInput's own setText, which would otherwise
                // run validation again on its replacement text.
                if (isEditing) return
                validateInput(binding.timeEdit, editable)
            }
        })
    }

    /**
     * True only during the programmatic setText calls in validateInput, and reset to false right
     * after each one.
     */
    private var isEditing = false

    /**
     * Rewrites the field only when the text is not a number or is out of range; in-range numbers
     * stay exactly as typed. For example, "12000" becomes "10000.0" with the cursor at the end,
     * "-3" becomes "0.0", and a lone "-" does not parse as a float, so the field is cleared.
     */
    private fun validateInput(editText: EditText, s: Editable?) {
        val inputText = s?.toString()

        // 检查是否为空
        if (inputText.isNullOrEmpty()) {
            editText.error = null
            return
        }

        // 尝试转换为Float
        val number = inputText.toFloatOrNull()

        when {
            // 不是数字
            number == null -> {
                isEditing = true // 标记正在编辑，防止循环调用
                editText.setText("")
                isEditing = false
            }

            // 超过最大值
            number > MAX -> {
                isEditing = true
                editText.setText("10000.0")
                editText.setSelection("10000.0".length)
                isEditing = false
            }

            // 低于最小值
            number < 0 -> {
                isEditing = true
                editText.setText("0.0")
                editText.setSelection("0.0".length)
                isEditing = false
            }
        }
    }

    /**
     * Raw field text, neither trimmed nor range-checked here, so it can be empty.
     */
    val score: String
        get() = binding.timeEdit.text.toString()

    /**
     * An empty field starts at "1". Text that does not parse falls back to 1f. Plus holds at MAX
     * once the value reaches it, and minus holds at MIN only when the value is at or below MIN.
     * For example, "2.5" plus gives 3.5, and "0.4" minus gives -0.6 before formatting.
     */
    private fun changeTime(isPlus: Boolean) {
        val s = binding.timeEdit.text.toString()
        if (TextUtils.isEmpty(s)) {
            binding.timeEdit.setText("1")
            if (binding.timeEdit.text?.length!! > 1) {
                binding.timeEdit.setSelection(1)
            }
        } else {
            val time = s.toFloatOrNull() ?: 1f
            val newTime: Float
            if (isPlus) {
                newTime = if (time >= MAX) MAX else (time + 1).toFloat()
            } else {
                newTime = if (time > MIN) (time - 1).toFloat() else MIN
            }
            binding.timeEdit.setText(StringUtils.formatStupidScoreString(newTime.toString()))
            // Puts the cursor after the formatted text; any exception thrown by setSelection is
            // ignored, so the click still completes.
            try {
                binding.timeEdit.setSelection(StringUtils.formatStupidScoreString(newTime.toString()).length)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * A null or empty title leaves the current title in place.
     */
    fun setScoreTitle(title: String?) {
        if (!TextUtils.isEmpty(title)) {
            binding.layoutCruiseScoreTitle.setText(title)
        }
    }

    /**
     * Null or empty input leaves the field unchanged. Any other value goes through the text
     * watcher, so out-of-range numbers get clamped.
     */
    fun setScoreEdit(score: String?) {
        if (!TextUtils.isEmpty(score)) {
            binding.timeEdit.setText(score ?: "1")
        }
    }

    /**
     * Bounds used by changeTime and by the watcher's comparison; the watcher writes its own
     * literal text when it clamps.
     */
    companion object {
        const val MIN: Float = 0f
        const val MAX: Float = 10000F
    }
}
