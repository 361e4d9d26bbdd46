/*
 * A form row that edits a numeric range as a min field and a max field with a label between them,
 * or shows the range as one read-only text. Callers fill a Builder, whose setters map null
 * arguments to defaults, and call build(). That path copies every setting into the view and then
 * runs createView, which inflates the layout, binds the child views and sets visibility, initial
 * text and input types. getValue joins the two fields with "-", the same separator createView
 * splits the default value on. The content methods need an instance made through Builder, because
 * only that path binds the views.
 */
package com.teldatro.libformwidget.widgets

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.libformwidget.R
import com.teldatro.model.crmworkorder.DynamicFormItemInfo
import com.teldatro.utils.StringUtils

/**
 * Description: 表单数据区域，输入范围数字
 */
class FormInputNumberRangeView : LinearLayout {
    var tag: String = ""
    var sourceId: String = ""
    var itemType: String = ""
    var title: String = ""
    var hint: String = ""
    private var defaultValue: String = ""
    private var inputType: String = ""
    var require: Boolean = true
    /**
     * Sets how many digits the numberDecimal watcher allows after the decimal point. Builder only
     * passes on positive values.
     */
    var length: Int = DEFAULT_LENGTH
    private var bgColor = R.color.white
    var parentId: String = ""
    var type: String = ""
    var formula: String = ""
    private var showDivider: Boolean = true
    /**
     * The builder constructor always overwrites this, so a built view uses the Builder's default
     * layout unless setRootLayoutId is called.
     */
    private var rootLayoutId: Int = R.layout.view_form_input_number_range

    var itemInfo: DynamicFormItemInfo? = null

    /**
     * When true, getValue reads the read-only text instead of the two fields.
     */
    var onlyShow = false

    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvFlag: TextView
    private lateinit var llRoot: LinearLayout
    private lateinit var etMin: EditText
    private lateinit var etMax: EditText
    private lateinit var tvRange: TextView
    private lateinit var vDivider: View

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    ) {
        initView(context, attributeSet)
    }

    private fun initView(context: Context, attrs: AttributeSet) {

    }

    /**
     * Every field is copied before createView runs, because createView reads them.
     */
    constructor(builder: Builder) : super(builder.context) {
        this.tag = builder.tag
        this.itemInfo = builder.itemInfo
        this.sourceId = builder.sourceId
        this.itemType = builder.itemType
        this.title = builder.title
        this.hint = builder.hint
        this.defaultValue = builder.defaultValue
        this.length = builder.length
        this.inputType = builder.inputType
        this.require = builder.require
        this.onlyShow = builder.onlyShow
        this.bgColor = builder.bgColor
        this.parentId = builder.parentId
        this.type = builder.type
        this.formula = builder.formula
        this.showDivider = builder.showDivider
        this.rootLayoutId = builder.rootLayoutId
        createView()
    }

    private fun createView() {
        // With this view as root, the layout is attached to this view and this view is returned,
        // so rootView is this view itself.
        val rootView = View.inflate(context, rootLayoutId, this)
        findViews(rootView)

        // The required marker follows require, but show-only mode below hides it regardless.
        tvFlag.visibility = if (require) View.VISIBLE else View.GONE
        tvTitle.text = title

        // The background color is applied only for these two layouts. It covers the whole row and
        // the min field, not the max field.
        if (rootLayoutId == R.layout.view_form_input_single
            || rootLayoutId == R.layout.view_form_input_single_shop_address
        ) {
            rootView.background = ContextCompat.getDrawable(context, bgColor)
            etMin.background = ContextCompat.getDrawable(context, bgColor)
        }

        if (onlyShow) {
            tvFlag.visibility = View.GONE
            etMin.visibility = View.GONE
            tvRange.visibility = View.GONE
            etMax.visibility = View.GONE

            tvContent.visibility = View.VISIBLE
            tvContent.text = defaultValue
        } else {
            etMin.visibility = View.VISIBLE
            tvRange.visibility = View.VISIBLE
            etMax.visibility = View.VISIBLE

            tvContent.visibility = View.GONE
            if (!StringUtils.isBlank(defaultValue)) {
                // "10-20" gives min "10" and max "20". "5" has no separator, so both fields are
                // cleared. "1-2-3" keeps "1" and "2" and drops the rest. "-5-10" splits into "",
                // "5", "10", giving min "" and max "5".
                val split = defaultValue.split("-")
                if (split.size > 1) {
                    etMin.setText(split[0])
                    etMax.setText(split[1])
                } else {
                    etMin.setText("")
                    etMax.setText("")
                }
            } else {
                etMin.setText("")
                etMax.setText("")
            }

            // For "phone" only the min field's type is set. Values not listed, including the
            // Builder default "string", keep the types the layout defines.
            when (inputType) {
                "number" -> {
                    etMin.inputType = InputType.TYPE_CLASS_NUMBER
                    etMax.inputType = InputType.TYPE_CLASS_NUMBER
                }
                "phone" -> {
                    etMin.inputType = InputType.TYPE_CLASS_PHONE
                }
                "numberDecimal" -> {
                    etMin.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    etMax.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

                    // Limits the digits after the decimal point and turns a leading "." into "0."
                    val decimalWatcher = object : TextWatcher {
                        override fun beforeTextChanged(
                            charSequence: CharSequence?, start: Int, count: Int, after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            charSequence: CharSequence?, start: Int, before: Int, count: Int
                        ) {
                        }

                        // If the decimal part exceeds length, one character is deleted, at the
                        // first excess position. For example, with length 2, "1.234" has the dot
                        // at index 1, and 5 - 1 = 4 > 3, so index 4 goes and "1.23" remains. The
                        // delete re-enters this watcher, so longer pasted decimals are trimmed one
                        // character per pass until they fit.
                        override fun afterTextChanged(editable: Editable?) {
                            val temp = editable.toString().trim()
                            val posDot = temp.indexOf(".")
                            if (posDot > -1) {
                                if (temp.length - posDot > length + 1) {
                                    editable?.delete(
                                        posDot + length + 1, posDot + length + 2
                                    )
                                }
                            }
                            // A leading dot becomes "0.", so ".5" ends up as "0.5". The text is
                            // read again, since the delete above re-enters this watcher, which may
                            // already have changed it.
                            if (editable.toString().trim().startsWith(".")) {
                                editable?.replace(0, 1, "0.")
                            }
                        }
                    }
                    // One watcher instance serves both fields. This works because it keeps no
                    // state and edits only the Editable it is handed.
                    etMin.addTextChangedListener(decimalWatcher)
                    etMax.addTextChangedListener(decimalWatcher)
                }

            }
        }

        if (showDivider) {
            vDivider.visibility = View.VISIBLE
        } else {
            vDivider.visibility = View.GONE
        }

    }

    /**
     * Every layout used as rootLayoutId needs views with these ids and matching types.
     */
    private fun findViews(view: View) {
        tvTitle = view.findViewById(R.id.tv_title)
        tvContent = view.findViewById(R.id.tv_content)
        etMin = view.findViewById(R.id.et_min_value)
        etMax = view.findViewById(R.id.et_max_value)
        tvRange = view.findViewById(R.id.tv_range)
        tvFlag = view.findViewById(R.id.tv_flag)
        llRoot = view.findViewById(R.id.ll_root)
        vDivider = view.findViewById(R.id.v_divider)
    }

    /**
     * Null values become empty strings. The display text is always "min-max", so (null, "5") shows
     * "-5". The field and text visibility is left as it was, so this works in either mode.
     */
    fun setContentStr(minValue: String?, maxValue: String?) {
        etMin.setText(minValue ?: "")
        etMax.setText(maxValue ?: "")
        tvContent.text = "${minValue ?: ""}-${maxValue ?: ""}"
    }

    /**
     * Switches the row to read-only for good. No method switches it back, and getValue returns
     * this value from then on.
     */
    fun setContentStrOnlyShow(value: String?) {
        etMin.visibility = View.GONE
        tvRange.visibility = View.GONE
        etMax.visibility = View.GONE
        tvContent.visibility = View.VISIBLE
        tvContent.text = value ?: ""
        tvFlag.visibility = View.GONE
        onlyShow = true
    }

    /**
     * Only the min field is returned. Callers that attach listeners here do not see the max field.
     */
    fun getEditText(): EditText {
        return etMin
    }

    /**
     * Fields "10" and "20" give "10-20". Two empty fields give "-", which createView's parsing
     * would turn back into two empty fields.
     */
    fun getValue(): String {
        if (onlyShow) {
            return tvContent.text.toString()
        }
        return "${etMin.text}-${etMax.text}"
    }

    companion object {
        /**
         * Shared by the view field and by Builder.setLength's fallback for missing or non-positive
         * values.
         */
        const val DEFAULT_LENGTH = 2
    }


    /**
     * Each setter returns the builder through apply, so calls can be chained before build().
     */
    class Builder(var context: Context) {
        fun setContext(context: Context) = apply {
            this.context = context
        }

        var tag = ""
        var itemInfo: DynamicFormItemInfo? = null
        var sourceId = ""
        var itemType = ""
        var title = ""
        var hint = ""
        var defaultValue = ""
        var length = DEFAULT_LENGTH
        var inputType = "string"
        var require: Boolean = true
        var onlyShow: Boolean = false
        var bgColor = R.color.white
        var parentId = ""
        var type = ""
        var formula = ""
        var callBack: FormInputSingleViewClickListener? = null
        var showDivider = true
        /**
         * Defaults to the single-input layout rather than the range layout named in the view's own
         * field initializer.
         */
        var rootLayoutId = R.layout.view_form_input_single

        fun setTag(tag: String?) = apply {
            this.tag = tag ?: ""
        }

        fun setItemInfo(itemInfo: DynamicFormItemInfo?) = apply {
            this.itemInfo = itemInfo
        }

        fun setSourceId(sourceId: String?) = apply {
            this.sourceId = sourceId ?: ""
        }

        fun setItemType(itemType: String?) = apply {
            this.itemType = itemType ?: ""
        }

        fun setTitle(title: String?) = apply {
            this.title = title ?: ""
        }

        fun setHint(hint: String?) = apply {
            this.hint = hint ?: ""
        }

        fun setDefaultValue(value: String?) = apply {
            this.defaultValue = value ?: ""
        }

        /**
         * Null, 0 or a negative value falls back to DEFAULT_LENGTH, so 0 becomes 2.
         */
        fun setLength(value: Int?) = apply {
            this.length = if (value != null && value > 0) {
                value
            } else {
                DEFAULT_LENGTH
            }
        }

        fun setInputType(inputType: String?) = apply {
            this.inputType = inputType ?: "string"
        }

        fun setRequire(require: Boolean?) = apply {
            this.require = require ?: true
        }

        fun setOnlyShow(onlyShow: Boolean?) = apply {
            this.onlyShow = (onlyShow ?: false)
        }

        fun setBgColor(bgColor: Int) = apply {
            this.bgColor = bgColor
        }

        fun setParentId(parentId: String) = apply {
            this.parentId = parentId
        }

        fun setType(type: String) = apply {
            this.type = type
        }

        fun setFormula(formula: String?) = apply {
            this.formula = formula ?: ""
        }

        fun setShowDivider(showDivider: Boolean) = apply {
            this.showDivider = showDivider
        }

        fun setRootLayoutId(layoutId: Int) = apply {
            this.rootLayoutId = layoutId
        }

        /**
         * Builds and fully lays out the view at once, using the builder's state at the time of the
         * call.
         */
        fun build() = FormInputNumberRangeView(this)
    }

    interface FormInputSingleViewClickListener {
        fun onClick()
    }
}
