/*
 * A form row that shows a title, a required marker and a chosen user's name, with a tap area that
 * forwards clicks to a caller-supplied listener. Only the Builder path copies settings in and then
 * inflates and binds the layout in createView, so the content methods below depend on a view made
 * that way. The selected DynamicCopyUserBean is kept in selectUser, while tvContent shows its
 * username, which getValue returns.
 */
package com.teldatro.libformwidget.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.libformwidget.R
import com.teldatro.model.crmworkorder.DynamicCopyUserBean
import com.teldatro.utils.CommonUtils

class FormSupplierUserView : LinearLayout {

    var tag: String = ""
    var sourceId: String = ""
    var itemType: String = ""
    var title: String = ""
    var hint: String = ""
    /**
     * Shown as the initial content text when createView runs.
     */
    private var defaultValue: String = ""
    /**
     * Controls the required marker and defaults to true, so a row is marked required unless told
     * otherwise.
     */
    var require = true
    /**
     * Holds a resource id that createView passes to ContextCompat.getDrawable, not a resolved
     * color value.
     */
    private var bgColor = R.color.white
    var onlyShow = false// 仅展示，不能录入
    private var vDivider: View? = null

    private var llRoot: LinearLayout? = null
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvFlag: TextView
    private lateinit var tvClick: TextView

    private var callBack: ViewClickListener? = null
    /**
     * Set together with the displayed text by setSelectUserValue; setContentStr alone leaves it
     * unchanged.
     */
    var selectUser: DynamicCopyUserBean? = null
    var parentId = ""
    private var clickStr = ""
    var type = ""
    private var mShopAddress = false
    var formula = ""
    var needCustomerPhone = false


    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) :
        super(context, attributeSet) {
        initView(
            context,
            attributeSet
        )
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView(context, attributeSet)
    }


    /**
     * All fields are copied before createView because it reads require, title, bgColor,
     * defaultValue, onlyShow and callBack.
     */
    constructor(builder: FormSupplierUserView.Builder) : super(builder.context) {
        this.tag = builder.tag
        this.sourceId = builder.sourceId
        this.itemType = builder.itemType
        this.title = builder.title
        this.hint = builder.hint
        this.defaultValue = builder.defaultValue
        this.require = builder.require
        this.onlyShow = builder.onlyShow
        this.bgColor = builder.bgColor
        this.mShopAddress = builder.isShopAddress
        this.parentId = builder.parentId
        this.clickStr = builder.clickStr
        this.callBack = builder.callBack
        this.type = builder.type
        this.formula = builder.formula
        this.needCustomerPhone = builder.needCustomerPhone
        createView()
    }

    /**
     * Each setter maps null to that field's own default: "" for strings, true for require and
     * false for the other flags. Most setters return Builder?, so Kotlin chains need safe calls.
     */
    class Builder(var context: Context) {
        fun setTag(tag: String?): Builder? {
            this.tag = tag ?: ""
            return this
        }

        fun setSourceId(sourceId: String?): Builder? {
            this.sourceId = sourceId ?: ""
            return this
        }

        fun setItemType(itemType: String?): Builder? {
            this.itemType = itemType ?: ""
            return this
        }

        fun setTitle(title: String?): Builder? {
            this.title = title ?: ""
            return this
        }

        fun setHint(hint: String?): Builder? {
            this.hint = hint ?: ""
            return this
        }

        fun setDefaultValue(defaultValue: String?): Builder? {
            this.defaultValue = defaultValue ?: ""
            return this
        }

        fun setRequire(require: Boolean?): Builder? {
            this.require = require ?: true
            return this
        }

        fun setOnlyShow(onlyShow: Boolean?): Builder? {
            this.onlyShow = onlyShow ?: false
            return this
        }

        fun setBgColor(bgColor: Int): Builder? {
            this.bgColor = bgColor
            return this
        }

        fun setIsShopAddress(isShopAddress: Boolean?): Builder {
            this.isShopAddress = isShopAddress ?: false
            return this
        }

        fun setParentId(parentId: String): Builder? {
            this.parentId = parentId
            return this
        }

        fun setClickStr(clickStr: String): Builder? {
            this.clickStr = clickStr
            return this
        }

        fun setClickCallback(callBack: ViewClickListener?): Builder? {
            this.callBack = callBack
            return this
        }

        fun setType(type: String): Builder? {
            this.type = type
            return this
        }

        fun setFormula(formula: String?): Builder? {
            this.formula = formula ?: ""
            return this
        }

        fun setNeedCustomerPhone(needCustomerPhone: Boolean): Builder? {
            this.needCustomerPhone = needCustomerPhone
            return this
        }

        var tag = ""
        var sourceId = ""
        var itemType = ""
        var title = ""
        var hint = ""
        var defaultValue = ""
        var require = true
        var onlyShow = false
        var bgColor = R.color.white
        var parentId = ""
        var clickStr = ""
        var callBack: ViewClickListener? = null
        var type = ""

        var formula = ""
        var isShopAddress = false
        var needCustomerPhone = false

        /**
         * Returns a new, fully inflated view on each call.
         */
        fun build(): FormSupplierUserView? {
            return FormSupplierUserView(this)
        }
    }

    private fun initView(context: Context, attrs: AttributeSet?) {

    }

    private fun createView() {
        // Passing this as the root attaches the layout to this view and returns this view, so the
        // background below is set on the row itself.
        val root = inflate(context, R.layout.view_form_supplier_user, this)
        findViews(root)
        // The marker is set from require first, and the onlyShow branch below may hide it again.
        // For example, require = true and onlyShow = true ends with the marker gone.
        tvFlag.visibility = if (require) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tvTitle.text = title
        root.background = ContextCompat.getDrawable(context, bgColor)

        tvContent.visibility = View.VISIBLE
        tvContent.text = defaultValue
        if (onlyShow) {
            tvFlag.visibility = View.GONE
            tvClick.visibility = View.GONE
        } else {
            tvClick.visibility = View.VISIBLE
            tvClick.setOnClickListener {
                // onlyShow is checked again here because setContentStrOnlyShow can turn it on
                // after this listener is attached. Taps that CommonUtils.isFastRepeatClick(600)
                // rejects are also dropped.
                if (onlyShow || CommonUtils.isFastRepeatClick(600)) {
                    return@setOnClickListener
                }
                callBack?.onClick()
            }
        }
    }

    /**
     * llRoot and vDivider are nullable, while the other views are lateinit and only usable after
     * this runs.
     */
    private fun findViews(view: View) {
        tvTitle = view.findViewById(R.id.tv_title)
        tvContent = view.findViewById(R.id.tv_content)
        tvFlag = view.findViewById(R.id.tv_flag)
        llRoot = view.findViewById(R.id.ll_root)
        vDivider = view.findViewById(R.id.v_divider)
        tvClick = view.findViewById(R.id.tv_click)
    }

    /**
     * A null value is shown as an empty string.
     */
    fun setContentStr(string: String?) {
        tvContent.text = string ?: ""
    }

    /**
     * Keeps the bean and the shown name in step, and passing null clears both.
     */
    fun setSelectUserValue(user: DynamicCopyUserBean?) {
        selectUser = user
        if (user == null) {
            setContentStr("")
        } else {
            setContentStr(user.username)
        }
    }

    /**
     * Switches the row to display-only after creation. tvClick stays visible, but its handler now
     * returns early.
     */
    fun setContentStrOnlyShow(string: String?) {
        tvContent.visibility = VISIBLE
        tvContent.text = string ?: ""
        tvFlag.visibility = GONE
        onlyShow = true
    }

    /**
     * Returns the displayed text, which is the username for a selected user rather than any id.
     */
    fun getValue(): String {
        return tvContent.text.toString()
    }

    /**
     * The callback carries no arguments, so the host reads or sets the selection itself, for
     * example through setSelectUserValue.
     */
    interface ViewClickListener {
        fun onClick()
    }
}
