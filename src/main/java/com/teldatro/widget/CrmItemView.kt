/*
 * Builds one form row with a title, an optional flag, a divider and either a read-only text with
 * an arrow or an editable field. The styled attribute InputType decides the mode when the view is
 * inflated from XML. A view built in code has no attributes, so it always uses the read-only text.
 * The content setters send values to the field for the current mode, and getContentStr reads the
 * edited text first. Every lateinit view is bound in findViews right after inflation, so all other
 * methods rely on a constructor having run first.
 */
package com.teldatro.widget

import android.content.Context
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
import com.teldatro.lib_common.R
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils

class CrmItemView : LinearLayout {
    companion object {
        const val INPUT_TYPE_NUMBER = "number"
        const val INPUT_TYPE_NUMBER_DECIMAL = "numberDecimal"
    }

    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var ivArrow: ImageView
    private lateinit var llRoot: LinearLayout
    private lateinit var llEdit: LinearLayout
    private lateinit var etContent: EditText
    private lateinit var vDivider: View
    private lateinit var tvFlag: TextView
    private lateinit var tvLimit: TextView
    private lateinit var tvWarning: TextView
    /**
     * Maximum input length taken from the Limit attribute. It stays 0 when no positive limit is
     * given, and the setters use it to rebuild the counter text.
     */
    private var mLimit: Int = 0

    /**
     * An empty value means display mode and a non-empty value means edit mode. Only "number" and
     * "numberDecimal" change the keyboard; any other non-empty value still gives edit mode with
     * the EditText's default input type.
     */
    private var inputType: String = ""

    /**
     * There is no AttributeSet, so inputType stays empty and every setter writes to tvContent.
     */
    constructor(context: Context) : super(context) {
        findViews(View.inflate(context, R.layout.layout_crm_clue_item_view, this))
        llEdit.visibility = View.GONE
        tvContent.visibility = View.VISIBLE
        etContent.visibility = View.GONE
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView(context, attributeSet)
    }

    private fun initView(context: Context, attr: AttributeSet) {
        val view = View.inflate(context, R.layout.layout_crm_clue_item_view, this)
        findViews(view)

        // Each attribute read below must come before recycle at the end of this method.
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.CrmClueItemView)
        val title = typedArray.getString(R.styleable.CrmClueItemView_ItemName)
        tvTitle.text = title
        val needDivider = typedArray.getBoolean(R.styleable.CrmClueItemView_DividerShow, true)
        if (!needDivider) vDivider.visibility = View.GONE
        val needFlag = typedArray.getBoolean(R.styleable.CrmClueItemView_FlagShow, true)
        if (!needFlag) tvFlag.visibility = View.GONE
        // A missing attribute gives null, which is turned into "", so display mode is chosen.
        inputType = typedArray.getString(R.styleable.CrmClueItemView_InputType) ?: ""
        if (!StringUtils.isEmpty(inputType)) {
            llEdit.visibility = View.VISIBLE
            tvContent.visibility = View.GONE
            etContent.visibility = View.VISIBLE
            ivArrow.visibility = View.GONE
            if (!StringUtils.isEmpty(title)) {
                etContent.hint = context.getString(R.string.crm_pls_input, title)
            }
            when (inputType) {
                INPUT_TYPE_NUMBER -> etContent.inputType = InputType.TYPE_CLASS_NUMBER
                INPUT_TYPE_NUMBER_DECIMAL -> etContent.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
            // For example, a Limit of 20 shows "0/20" at first, then "5/20" after five characters,
            // and the filter refuses a 21st character.
            val limitCount = typedArray.getInteger(R.styleable.CrmClueItemView_Limit, 0)
            if (limitCount > 0) {
                mLimit = limitCount
                tvLimit.visibility = View.VISIBLE
                tvLimit.text = "0/$limitCount"
                // Keep the "typed/limit" counter in sync with the input
                etContent.addTextChangedListener(
                    object : TextWatcher {
                        override fun afterTextChanged(p0: Editable) {
                            tvLimit.text = "${p0.length}/$limitCount"
                        }

                        override fun beforeTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) {
                        }

                        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        }
                    }
                )
                // LengthFilter also applies to text passed to setText, so setting 25 characters
                // with a limit of 20 keeps only the first 20.
                etContent.filters = arrayOf(InputFilter.LengthFilter(limitCount))
                etContent.gravity = Gravity.START
                etContent.layoutParams.width = LayoutParams.MATCH_PARENT
            }



        } else {
            // ArrowShow is read only in display mode; edit mode always hides the arrow above.
            val needArrow = typedArray.getBoolean(R.styleable.CrmClueItemView_ArrowShow, true)
            if (!needArrow) {
                ivArrow.visibility = View.GONE
            }
            llEdit.visibility = View.GONE
            tvContent.visibility = View.VISIBLE
            etContent.visibility = View.GONE
        }
        typedArray.recycle()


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
        tvWarning = view.findViewById(R.id.tv_warning)
    }


    /**
     * Returns the EditText text when it is non-empty and otherwise the display text. In display
     * mode the hidden EditText is normally empty, so tvContent's text is returned.
     */
    fun getContentStr(): String {

        if (!StringUtils.isEmpty(etContent.text.toString()))
            return etContent.text.toString()
        else {
            return tvContent.text.toString()
        }
    }

    /**
     * Property form of getContentStr/setContentStr, for callers that read and write the content as
     * a property.
     */
    var contentStr: String
        /**
         * Both accessors get JvmName so they don't clash with the explicitly declared
         * getContentStr and setContentStr on the JVM.
         */
        @JvmName("contentStrProperty") get() = getContentStr()
        @JvmName("contentStrProperty") set(value) = setContentStr(value)

    /**
     * A null value becomes "". The counter is rebuilt only while tvLimit isShown, which needs the
     * view and all its ancestors to be visible.
     */
    fun setContentStr(value: String?) {
        if (!StringUtils.isEmpty(inputType)) {

            etContent.setText(value ?: "")
            if (tvLimit.isShown()) {
                tvLimit.text = "${etContent.text.length}/$mLimit"
            }
        } else {
            tvContent.text = value ?: ""
        }

    }

    /**
     * HTML tags are stripped only in edit mode. In display mode the raw value, tags included, goes
     * into tvContent.
     */
    fun setContentNoHtmlStr(value: String?) {
        if (!StringUtils.isEmpty(inputType)) {

            val content = value?.let { CommonUtils.delHTMLTag(it) } ?: ""
            etContent.setText(content)
            if (tvLimit.isShown()) {
                tvLimit.text = "${etContent.text.length}/$mLimit"
            }
        } else {
            tvContent.text = value ?: ""
        }

    }

    fun setWarningShow(needShow: Boolean) {
        if (needShow)
            tvWarning.visibility = View.VISIBLE
        else
            tvWarning.visibility = View.GONE
    }

    /**
     * Turns the row into plain display text with no hint, flag, arrow or clicks. inputType is not
     * changed, so setContentStr and setHintStr still write to the hidden EditText afterwards, and
     * getContentStr still prefers its text when that text is non-empty.
     */
    fun setContentStrOnlyShow(value: String?) {
        llEdit.visibility = View.GONE
        tvContent.visibility = View.VISIBLE

        tvContent.text = value ?: ""
        tvContent.hint = ""

        setFlagShow(false)
        setArrowShow(false)
        isClickable = false
    }

    fun setTitleStr(value: String?) {
        tvTitle.text = value ?: ""
    }

    /**
     * The hint goes to whichever widget the current mode shows, and a null value clears it.
     */
    fun setHintStr(value: String?) {
        if (!StringUtils.isEmpty(inputType)) {
            etContent.hint = value
        } else {
            tvContent.hint = value
        }
    }

    fun setFlagShow(show: Boolean) {
        tvFlag.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setArrowShow(show: Boolean) {
        ivArrow.visibility = if (show) View.VISIBLE else View.GONE
    }


    /**
     * Gives callers the field itself so they can attach listeners. In display mode it is hidden.
     */
    fun getEditText() = etContent

    fun getTitle() = tvTitle.text.toString()

    // Kotlin callers read the title as a property too.
    val title: String
        /**
         * The JvmName keeps this getter from clashing with the declared getTitle method.
         */
        @JvmName("titleProperty") get() = getTitle()
}
