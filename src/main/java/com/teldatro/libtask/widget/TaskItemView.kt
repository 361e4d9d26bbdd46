/*
 * A compound row view, inflated from a layout, that shows a title and a content value either as
 * read-only text or as an editable field. initView reads the styled XML attributes once. A
 * non-empty TaskInputType switches the row into edit mode, which shows the EditText, hides the
 * TextView and arrow, and can apply a numeric input type and a character limit; otherwise the row
 * stays in display mode. The stored inputType later steers setContentStr and setHintStr to the
 * EditText or the TextView, and mLimit feeds the counter text.
 */
package com.teldatro.libtask.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldatro.libtask.R
import com.teldatro.utils.StringUtils

class TaskItemView : LinearLayout {
    
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var etContent: EditText
    private lateinit var tvFlag: TextView
    private lateinit var llRoot: LinearLayout
    private lateinit var vDivider: View
    private lateinit var ivArrow: ImageView
    private lateinit var tvLimit: TextView
    private lateinit var llEdit: LinearLayout

    /**
     * Empty means display mode; any non-empty attribute value means edit mode, even one matching
     * neither constant below.
     */
    private var inputType: String = ""
    /**
     * Stays 0 unless setInputLimit reads a positive TaskLimit.
     */
    private  var mLimit: Int = 0

    companion object {
        const val INPUT_TYPE_NUMBER = "number"
        const val INPUT_TYPE_NUMBER_DECIMAL = "numberDecimal"
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet) {
        initView(context, attributeSet)
    }
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView(context, attributeSet)
    }

    /**
     * findViews must run before any lateinit view is touched, and the TypedArray is recycled at
     * the end, so it must not be read after that.
     */
    private fun initView(context: Context, attributeSet: AttributeSet) {
        val v = inflate(context, R.layout.view_task_item_view, this)
        findViews(v)
        val typeArray = context.obtainStyledAttributes(attributeSet, R.styleable.TaskItemView)
        // 初始化标题
        val title = typeArray.getString(R.styleable.TaskItemView_TaskItemName)
        tvTitle.text = title
        // 初始化文字颜色
        tvContent.setTextColor(typeArray.getColor(R.styleable.TaskItemView_TaskTextColor, ContextCompat.getColor(context, R.color.main_text_black_color)))
        // 是否显示分割线
        if (!typeArray.getBoolean(R.styleable.TaskItemView_TaskDividerShow, true)) {
            vDivider.visibility = View.GONE
        }
        // 是否显示标志位
        if (!typeArray.getBoolean(R.styleable.TaskItemView_TaskFlagShow, true)) {
            tvFlag.visibility = View.GONE
        }
        // 可编辑并设置输入类型
        inputType = typeArray.getString(R.styleable.TaskItemView_TaskInputType) ?: ""
        if (!StringUtils.isEmpty(inputType)) {
            llEdit.visibility = View.VISIBLE
            tvContent.visibility = View.GONE
            etContent.visibility = View.VISIBLE
            ivArrow.visibility = View.GONE
            // 设置提示
            if (!StringUtils.isEmpty(title)) {
                etContent.hint = context.getString(R.string.lib_task_crm_pls_input, title)
            }

            // A value other than the two constants leaves the EditText's input type as the layout
            // defines it.
            when (inputType) {
                INPUT_TYPE_NUMBER -> {
                    etContent.inputType = InputType.TYPE_CLASS_NUMBER
                }
                INPUT_TYPE_NUMBER_DECIMAL -> {
                    etContent.inputType = 8194
                }
            }

            // The character limit is applied only in edit mode.
            setInputLimit(typeArray, context)

        } else {
            // 是否展示箭头
            if (!typeArray.getBoolean(R.styleable.TaskItemView_TaskArrowShow, true)) {
                ivArrow.visibility = View.GONE
            }

            llEdit.visibility = View.GONE
            tvContent.visibility = View.VISIBLE
            etContent.visibility = View.GONE
        }
        typeArray.recycle()
    }

    /**
     * Does nothing when TaskLimit is missing, 0 or negative. For a limit of 20, the counter starts
     * as "0/20". Typing five characters triggers afterTextChanged and shows "5/20", and the
     * LengthFilter rejects input beyond 20 characters.
     */
    private fun setInputLimit(typeArray: TypedArray, context: Context) {
        val limit = typeArray.getInteger(R.styleable.TaskItemView_TaskLimit, 0)
        if (limit > 0) {
            //设置输入限制
            mLimit = limit
            tvLimit.visibility = View.VISIBLE
            tvLimit.text = "0/$limit"

            etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // This also fires for setText, so content set in code updates the counter too.
                override fun afterTextChanged(s: Editable) {
                    tvLimit.text = "${s.length}/$limit"
                }
            })
            // Assigning filters replaces any filters declared in the layout.
            etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(limit))
            etContent.gravity = Gravity.START
            // With a limit, both content views are stretched to full width and start-aligned by
            // editing their existing layoutParams.
            etContent.layoutParams.width = LayoutParams.MATCH_PARENT

            tvContent.gravity = Gravity.START
            tvContent.layoutParams.width = LayoutParams.MATCH_PARENT
        }
    }

    private fun findViews(view: View) {
        tvTitle = view.findViewById(R.id.tv_title)
        tvContent = view.findViewById(R.id.tv_content)
        etContent = view.findViewById(R.id.et_content)
        tvFlag = view.findViewById(R.id.tv_flag)
        llRoot = view.findViewById(R.id.ll_root)
        vDivider = view.findViewById(R.id.v_divider)
        ivArrow = view.findViewById(R.id.iv_arrow)
        tvLimit = view.findViewById(R.id.tv_limit)
        llEdit = view.findViewById(R.id.ll_edit)
    }

    /**
     * Prefers the EditText's text and falls back to the TextView's. In display mode the EditText
     * stays empty, so the TextView's text is returned. After setContentStrOnlyShow, any earlier
     * edit text is still returned first.
     */
    fun getContentStr(): String {
        return if (!StringUtils.isEmpty(etContent.text.toString()))
            etContent.text.toString()
        else
            tvContent.text.toString()
    }

    fun setContentStr(str: String?) {
        // Routes by mode: edit mode writes the EditText, display mode writes the TextView, and
        // null becomes an empty string.
        if (!StringUtils.isEmpty(inputType)) {
            etContent.setText(str ?: "")
            // isShown is false unless tvLimit and all its ancestors are visible and attached, so
            // the explicit refresh is then skipped.
            if (tvLimit.isShown) {
                tvLimit.text = "${etContent.text.length}/$mLimit"
            }
        } else {
            tvContent.text = str ?: ""
        }
    }

    /**
     * Forces a read-only look in either mode: it hides the edit container, clears the hint, hides
     * flag and arrow and turns off clicks. inputType is not reset, so a later setContentStr in
     * edit mode still writes to the hidden EditText.
     */
    fun setContentStrOnlyShow(str: String?) {
        llEdit.visibility = View.GONE
        tvContent.visibility = View.VISIBLE
        tvContent.text = str ?: ""
        tvContent.hint = ""
        setFlagShow(false)
        setArrowShow(false)
        isClickable = false
    }

    fun setTitleStr(str: String?) {
        tvTitle.text = str ?: ""
    }

    /**
     * A null hint clears the hint on whichever view the mode selects.
     */
    fun setHintStr(str: String?) {
        if (!StringUtils.isEmpty(inputType)) {
            etContent.hint = str
        } else {
            tvContent.hint = str
        }
    }

    fun setFlagShow(isShow: Boolean) {
        tvFlag.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setArrowShow(isShow: Boolean) {
        ivArrow.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun getEditText(): EditText {
        return etContent
    }

    fun getTitle(): String {
        return tvTitle.text.toString()
    }
}
