/*
 * Builds one multi-line text field of a dynamic form, either as an editable box or as read-only
 * text. Builder gathers the settings, and its constructor copies them into the view and calls
 * createView. createView inflates the layout, binds the child views, and picks the hint, required
 * mark and character counter. After that, setContentStr and setContentStrOnlyShow change the shown
 * text, and getValue reads it back from whichever view the onlyShow flag points to.
 */
package com.teldatro.libformwidget.widgets

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.libformwidget.R
import com.teldatro.model.crmworkorder.DynamicFormItemInfo
import com.teldatro.utils.StringUtils

/**
 * 动态表单=>FormItem输入文本框显示
 * 多行文本框
 */
class FormInputMultiView : LinearLayout {
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var etContent: EditText
    private lateinit var tvFlag: TextView
    private lateinit var llRoot: LinearLayout
    private lateinit var tvHint: TextView

    private lateinit var vDivider: View

    /**
     * Shows the "typed/limit" counter; it is visible only in editable mode when mLimit is above
     * zero.
     */
    private lateinit var tvLimit: TextView

    /** 配置表单时设置Tag标志 */
    var tag: String = ""

    /** 控件标题 */
    var title: String = ""

    /** 填写规则 */
    private var hint: String = ""

    /** 文本内容 */
    private var defaultValue: String = ""

    /** 限制长度 */
    private var mLimit: Int = DEFAULT_LIMIT

    /**
     * A color resource id, applied with setBackgroundResource, not a packed color value.
     */
    private var bgColor = R.color.white

    var itemInfo: DynamicFormItemInfo? = null

    /** 是否仅展示不可编辑 */
    var onlyShow = false

    /** 设置是否是必填项 */
    var require = false


    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)


    /**
     * Only this constructor inflates the layout and binds the lateinit views, so the other methods
     * below need an instance made through Builder.build.
     */
    constructor(builder: Builder) : super(builder.context) {
        tag = builder.tag
        itemInfo = builder.itemInfo
        title = builder.title
        hint = builder.hint
        defaultValue = builder.defaultValue
        mLimit = builder.mLimit
        onlyShow = builder.onlyShow
        require = builder.require
        bgColor = builder.bgColor
        createView()
    }

    private fun createView() {
        // Passing this as the root attaches the layout to this view, so the returned view is this
        // LinearLayout itself.
        val rootView = View.inflate(context, R.layout.view_form_input_multi, this)
        findViews(rootView)
        rootView.setBackgroundResource(bgColor)
        tvFlag.visibility = if (require) View.VISIBLE else View.GONE
        tvTitle.text = title
        // tvHint shows the rule only when there is a rule and itemInfo asks for single-row
        // display; a null itemInfo counts as false.
        if (!StringUtils.isBlank(hint) && itemInfo?.singleRowShow == true) {
            tvHint.visibility = View.VISIBLE
            tvHint.text = hint
        } else {
            tvHint.visibility = View.GONE
        }
        if (onlyShow) {
            // 仅展示
            tvContent.visibility = View.VISIBLE
            etContent.visibility = View.GONE
            tvContent.text = defaultValue
            tvFlag.visibility = View.GONE
            tvLimit.visibility = View.GONE
        } else {
            tvContent.visibility = View.GONE
            etContent.visibility = View.VISIBLE
            // 设置默认值
            if (!StringUtils.isBlank(defaultValue)) {
                // This runs before the TextWatcher is attached, so the counter below is set by
                // hand for the default text.
                etContent!!.setText(defaultValue)
            }
            // A blank rule gives the "please input" string formatted with the title; a rule with
            // singleRowShow is already in tvHint, so the box gets an empty hint.
            if (StringUtils.isBlank(hint)) {
                etContent!!.hint = context.getString(R.string.crm_pls_input, title)
            } else {
                if (itemInfo?.singleRowShow == true) {
                    etContent!!.hint = ""
                } else {
                    etContent!!.hint = hint
                }
            }
            // A limit of zero or below drops both the counter and the length filter. For example,
            // setLimitSize(0) gives unlimited input.
            if (mLimit > 0) {
                tvLimit.visibility = View.VISIBLE
                if (!StringUtils.isBlank(defaultValue)) {
                    // For example, a default of "abc" with the default limit shows "3/100".
                    tvLimit.text = "${defaultValue.length}/$mLimit"
                } else {
                    tvLimit.text = "0/$mLimit"
                }
                etContent!!.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }

                    // This keeps the counter in step with every edit, including later setText
                    // calls from setContentStr.
                    override fun afterTextChanged(p0: Editable) {
                        tvLimit.text = "${p0.length}/$mLimit"
                    }
                })
                // The filter also cuts text that setContentStr sets later, once it reaches mLimit
                // characters.
                etContent!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mLimit))
            } else {
                tvLimit!!.visibility = View.GONE
            }
        }
    }

    private fun findViews(rootView: View) {
        tvTitle = rootView.findViewById(R.id.tv_title)
        tvContent = rootView.findViewById(R.id.tv_content)
        etContent = rootView.findViewById(R.id.et_content)
        tvFlag = rootView.findViewById(R.id.tv_flag)
        llRoot = rootView.findViewById(R.id.ll_root)
        tvHint = rootView.findViewById(R.id.tv_hint)
        vDivider = rootView.findViewById(R.id.v_divider)
        tvLimit = rootView.findViewById(R.id.tv_limit)
    }

    /**
     * Both views are written so that getValue returns the new text whichever mode is active; null
     * becomes an empty string.
     */
    fun setContentStr(value: String?) {
        etContent.setText(value ?: "")
        tvContent.text = value ?: ""
    }

    fun setContentStrOnlyShow(value: String?) {
        etContent.visibility = View.GONE
        tvContent.visibility = View.VISIBLE
        tvContent.text = value ?: ""

        tvFlag.visibility = View.GONE
        // Switching the flag makes getValue read tvContent from now on. The counter's visibility
        // is left as it was.
        onlyShow = true
    }

    fun getEditText(): EditText {
        return etContent
    }

    /**
     * The source follows onlyShow, so it also follows a later setContentStrOnlyShow call.
     */
    fun getValue(): String {
        return if (onlyShow) {
            tvContent.text.toString()
        } else {
            etContent.text.toString()
        }
    }


    companion object {
        const val DEFAULT_LIMIT = 100
    }


    /**
     * Each setter turns null into that field's default and returns the builder, so calls can be
     * chained before build.
     */
    class Builder(var context: Context) {
        // 配置表单时设置Tag标志
        var tag: String = ""

        // 控件标题
        var title: String = ""

        // 填写规则
        var hint: String = ""

        // 文本内容
        var defaultValue: String = ""

        // 限制长度
        var mLimit = DEFAULT_LIMIT

        // 设置是否是必填项
        var require = true

        /**
         * Only its singleRowShow flag is read; it decides where the hint text goes.
         */
        var itemInfo: DynamicFormItemInfo? = null

        // 是否仅展示不可编辑
        var onlyShow = false

        var bgColor = R.color.white

        fun setTag(tag: String?): Builder {
            this.tag = tag ?: ""
            return this
        }

        fun setItemInfo(itemInfo: DynamicFormItemInfo?): Builder {
            this.itemInfo = itemInfo
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title ?: ""
            return this
        }

        fun setHint(hint: String?): Builder {
            this.hint = hint ?: ""
            return this
        }

        fun setDefaultValue(value: String?): Builder {
            this.defaultValue = value ?: ""
            return this
        }

        /**
         * Null falls back to DEFAULT_LIMIT (100), not to "no limit".
         */
        fun setLimitSize(limitSize: Int?): Builder {
            this.mLimit = limitSize ?: DEFAULT_LIMIT
            return this
        }

        /**
         * Null means required here, and the builder's own default is also true, unlike the view's
         * default of false.
         */
        fun setRequire(require: Boolean?): Builder {
            this.require = require ?: true
            return this
        }

        fun setOnlyShow(onlyShow: Boolean?): Builder {
            this.onlyShow = onlyShow ?: false
            return this
        }

        fun setBgColor(bgColor: Int): Builder {
            this.bgColor = bgColor
            return this
        }

        /** The context given to the constructor, set again (form builders chain it first). */
        fun setContext(context: Context): Builder {
            this.context = context
            return this
        }

        // The builder setters under the "_2" names the form screens call them by.
        fun setTag_2(tag: String?) = setTag(tag)
        fun setTitle_2(title: String?) = setTitle(title)
        fun setHint_2(hint: String?) = setHint(hint)
        fun setDefaultValue_2(defaultValue: String?) = setDefaultValue(defaultValue)

        /**
         * Each call makes a new view from the builder's current values.
         */
        fun build(): FormInputMultiView {
            return FormInputMultiView(this)
        }
    }
}
