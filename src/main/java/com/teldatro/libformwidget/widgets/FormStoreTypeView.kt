/*
 * A store-type row in a dynamic form: the Builder collects settings, the Builder constructor
 * copies them in, and createView inflates the layout and binds the child views. The row starts
 * read-only: the text view shows the default value and the input field is hidden.
 * setContentStrOnlyShow later stores the chosen store type name and id and switches getValue to
 * read the shown text. setContentStrOnlyShow and getValue need the Builder path, because only that
 * path binds the lateinit child views.
 */
package com.teldatro.libformwidget.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldatro.libformwidget.R
import com.teldatro.model.crmworkorder.DynamicFormItemInfo
import com.teldatro.utils.StringUtils

/**
 * @Description: 门店类型表单项View
 */
class FormStoreTypeView : LinearLayout {
    //View
    private lateinit var tvTitle: TextView              //标题
    private lateinit var tvContent: TextView            //内容
    private lateinit var etContent: EditText            //内容
    private lateinit var tvFlag: TextView               //是否必填标识符
    private lateinit var llRoot: LinearLayout           //根布局
    private lateinit var vDivider: View                 //分割线
    private lateinit var tvClick: TextView
    /**
     * Bound in findViews, then hidden by createView.
     */
    private lateinit var ivScan: ImageView

    //Data
    var tag            = "" //TAG
    var sourceId       = "" //Item ID
    var itemType       = "" //Item Type
    var itemInfo: DynamicFormItemInfo? = null
    var title          = "" //Item Title
    var hint           = "" //Item Hint
    private var defaultValue   = "" //Item 默认值
    var require        = true //Item 是否必填
    private var bgColor        = R.color.white
    var parentId       = ""
    var type           = ""
    /**
     * Stays 0, and storeTypeName stays empty, until setContentStrOnlyShow supplies a value.
     */
    var storeTypeId    = 0
    var storeTypeName  = ""

    /**
     * Picks the source for getValue: true reads tvContent, false reads etContent.
     */
    var onlyShow       = false



    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this.initView(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        this.initView(context, attributeSet)
    }

    /**
     * Copies every Builder field except the store type ones, then builds the children at once, so
     * the setters on a built Builder no longer affect this view.
     */
    constructor(builder: Builder) : super(builder.context) {
        this.tag          = builder.tag
        this.itemInfo     = builder.itemInfo
        this.sourceId     = builder.sourceId
        this.itemType     = builder.itemType
        this.title        = builder.title
        this.hint         = builder.hint
        this.defaultValue = builder.defaultValue
        this.require      = builder.require
        this.onlyShow     = builder.onlyShow
        this.bgColor      = builder.bgColor
        this.parentId     = builder.parentId
        this.type         = builder.type
        createView()
    }

    /**
     * @Name: createView
     * @Description: 绘制建立View
     * @return Unit
     */
    @SuppressLint("SetTextI18n")
    private fun createView() {
        // Passing this as the root attaches the layout inside this LinearLayout and returns this
        // view, so findViews searches it.
        val root = inflate(context, R.layout.view_form_input_single, this)
        findViews(root)
        // This require-based choice is overridden a few lines below, so the flag ends up hidden
        // whatever require says.
        this.tvFlag.visibility = if (require) View.VISIBLE else View.GONE
        tvTitle.setText(title)
        // bgColor is a resource id read as a drawable, so the default white color resource becomes
        // a flat background for both the row and the input.
        root.background = ContextCompat.getDrawable(context, bgColor)
        etContent.background = ContextCompat.getDrawable(context, bgColor)
        //不要标识
        tvFlag.visibility = View.GONE
        etContent.visibility = View.GONE
        tvContent.visibility = View.VISIBLE
        tvContent.setText(defaultValue)
        // A blank hint falls back to the crm_pls_input string formatted with the title, so a title
        // of "Type" gives that template filled with "Type".
        if (StringUtils.isBlank(hint)) {
            etContent.setHint(context.getString(R.string.crm_pls_input, title))
        } else {
            etContent.setHint(hint)
        }
        ivScan.visibility = View.GONE
        // tvContent above shows defaultValue even when it is blank, but the input only receives it
        // when it is non-blank.
        if (!StringUtils.isBlank(defaultValue)) {
            etContent.setText(defaultValue)
        }
    }

    /**
     * @Name: findViews
     * @Description: 获取到View
     * @return Unit
     */
    private fun findViews(view: View) {
        // A missing id makes findViewById return null, and the non-null cast then throws.
        tvTitle = view.findViewById<View>(R.id.tv_title) as TextView
        tvContent = view.findViewById<View>(R.id.tv_content) as TextView
        etContent = view.findViewById<View>(R.id.et_content) as EditText
        tvFlag = view.findViewById<View>(R.id.tv_flag) as TextView
        llRoot = view.findViewById<View>(R.id.ll_root) as LinearLayout
        vDivider = view.findViewById(R.id.v_divider)
        tvClick = view.findViewById<View>(R.id.tv_click) as TextView
        ivScan = view.findViewById<View>(R.id.iv_scan) as ImageView
    }

    /**
     * A null value is stored and shown as empty text. For example, (null, 3) leaves storeTypeName
     * empty, sets storeTypeId to 3 and hides the flag.
     */
    fun setContentStrOnlyShow(value: String?, storeId: Int) {
        storeTypeName = value ?: ""
        storeTypeId   = storeId
        etContent.visibility = View.GONE
        tvContent.visibility = View.VISIBLE
        tvContent.text = value ?: ""
        tvFlag.visibility = View.GONE
        onlyShow = true
    }


    /**
     * In the non-onlyShow case the text comes from the hidden input, which holds only a non-blank
     * default.
     */
    fun getValue(): String {
        return if (onlyShow) {
            tvContent.text.toString()
        } else {
            etContent.text.toString()
        }
    }


    /**
     * Empty, so instances inflated from XML never bind their child views.
     */
    private fun initView(context: Context, attributeSet: AttributeSet?) {
    }

    /**
     * 建造者模式建立
     */
    class Builder(var context: Context) {
        /**
         * Defaults match the view's own: empty strings, require true, onlyShow false and a white
         * background.
         */
        var tag            = "" //TAG
        var sourceId       = "" //Item ID
        var itemType       = "" //Item Type
        var itemInfo: DynamicFormItemInfo? = null
        var title          = "" //Item Title
        var hint           = "" //Item Hint
        var defaultValue   = "" //Item 默认值
        var require        = true //Item 是否必填
        var bgColor        = R.color.white
        var parentId       = ""
        var type           = ""

        var onlyShow       = false

        fun setTag(tag: String?): Builder {
            this.tag = tag ?: ""
            return this
        }

        fun setItemInfo(itemInfo: DynamicFormItemInfo?): Builder {
            this.itemInfo = itemInfo
            return this
        }

        fun setSourceId(sourceId: String?): Builder {
            this.sourceId = sourceId ?: ""
            return this
        }

        fun setItemType(itemType: String?): Builder {
            this.itemType = itemType ?: ""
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
         * A null require counts as required.
         */
        fun setRequire(require: Boolean?): Builder {
            this.require = require ?: true
            return this
        }

        fun setOnlyShow(onlyShow:Boolean?): Builder {
            this.onlyShow = onlyShow?: false
            return this
        }

        /**
         * Expects a resource id usable by ContextCompat.getDrawable.
         */
        fun setBgColor(bgColor: Int): Builder {
            this.bgColor = bgColor
            return this
        }

        /**
         * Unlike most setters here, this one and setType take a non-null value, so there is no
         * empty-string fallback.
         */
        fun setParentId(parentId: String): Builder {
            this.parentId = parentId
            return this
        }

        fun setType(type: String): Builder {
            this.type = type
            return this
        }

        /**
         * Each call builds a new view with its children already inflated.
         */
        fun build(): FormStoreTypeView {
            return FormStoreTypeView(this)
        }

    }

}
