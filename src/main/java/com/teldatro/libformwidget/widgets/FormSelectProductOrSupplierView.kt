/*
 * A form row that shows a title, an optional required marker, a divider and a tappable field
 * holding a chosen product or supplier name. Of the constructors, only the one taking a Builder
 * inflates the layout and binds the child views, by copying every builder value into the fields
 * and then calling createView. The bean setters and setContentStr then write names into the bound
 * content view, and getValue reads that text back. A tap on the row root is passed to callback as
 * onItemClick(itemType, tag) unless onlyShow is set or the tap is filtered as a fast repeat.
 */
package com.teldatro.libformwidget.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.libformwidget.R
import com.teldatro.model.crmworkorder.DynamicProductInfo
import com.teldatro.model.crmworkorder.DynamicSupplierInfo
import com.teldatro.utils.CommonUtils

class FormSelectProductOrSupplierView : LinearLayout {
    /**
     * Passed back with itemType in onItemClick so one callback can tell several rows apart.
     */
    var tag =""
    var sourceId = ""
    var itemType = ""
    var title = ""
    var hint = ""
    /**
     * Used only at creation, and only when non-empty, as the initial content text.
     */
    private var defaultValue =""
    var  require = true
    var parentId = ""
    /**
     * Read at creation to decide whether a click listener is attached, and read again on each tap.
     */
    var onlyShow = false

    /**
     * A resource id that createView loads with ContextCompat.getDrawable, so it may name a color
     * or a drawable.
     */
    private var bgColor = R.color.white
    /**
     * The inflated layout needs tv_title, tv_content, tv_flag, ll_root and v_divider, because
     * findViews looks up each of them into a non-null lateinit field.
     */
    private var rootLayoutId = R.layout.view_form_select_shop

    var callback:IFormSelectValueCallBack?=null

    /**
     * Set by setSupplierBeanValue, which also shows its supplierName as the content text.
     */
    var supplierBean: DynamicSupplierInfo? = null

    var productBean: DynamicProductInfo? = null

    private lateinit var tvContent: TextView
    private lateinit var tvFlag: TextView
    private lateinit var tvTitle: TextView
    private lateinit var llRoot: LinearLayout
    private lateinit var vDivider: View
    private var showDivider = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView(context, attributeSet)
    }

    /**
     * Each field is assigned before createView because createView reads them to set text,
     * visibility and the listener.
     */
    constructor(builder: Builder) : super(builder.context) {
        tag = builder.tag
        sourceId = builder.sourceId
        itemType = builder.itemType
        title = builder.title
        hint = builder.hint
        defaultValue = builder.defaultValue
        require = builder.require
        onlyShow = builder.onlyShow
        callback = builder.callBack
        parentId = builder.parentId
        rootLayoutId = builder.rootLayoutId
        bgColor = builder.bgColor
        showDivider = builder.showDivider
        createView()
    }

    private fun createView() {
        // With this view as the root, inflate attaches the layout and returns this view, so the
        // background below is set on the row itself.
        val inflate = inflate(context, rootLayoutId, this)
        findViews(inflate)
        tvFlag.visibility = if (require) VISIBLE else GONE
        tvTitle.text = title
        if(title.isNotEmpty()){
            // With an empty title, the hint defined in the layout is left as it is.
            tvContent.hint = context.getString(R.string.crm_pls_select,title)
        }
        inflate.background = ContextCompat.getDrawable(context, bgColor)
        if (defaultValue.isNotEmpty()){
            tvContent.text = defaultValue
        }
        // onlyShow here overrides the required flag shown above. Changing onlyShow later neither
        // adds nor removes the click listener, but the listener ignores taps once it is set.
        if(onlyShow){
            tvFlag.visibility = GONE
        }else{
            llRoot.setOnClickListener {
                // onlyShow is checked at tap time, not only at creation, and
                // CommonUtils.isFastRepeatClick(600) filters rapid repeat taps.
                if (!onlyShow && !CommonUtils.isFastRepeatClick(600))
                    callback?.onItemClick(itemType,tag)
            }
        }
        vDivider.visibility =  if (showDivider) VISIBLE else GONE
    }
    private fun findViews(inflate: View) {
        tvTitle = inflate.findViewById(R.id.tv_title)
        tvContent = inflate.findViewById(R.id.tv_content)
        tvFlag = inflate.findViewById(R.id.tv_flag)
        llRoot = inflate.findViewById(R.id.ll_root)
        vDivider = inflate.findViewById(R.id.v_divider)
    }
    private fun initView(context: Context, attributeSet: AttributeSet) {}

    /**
     * A null value shows as empty text, and neither bean field is changed.
     */
    fun setContentStr(value:String?){
        tvContent.text = value?:""

    }

    /**
     * Passing null clears the text but leaves productBean as it was, so both bean fields can hold
     * values at the same time.
     */
    fun setSupplierBeanValue(supplierBean: DynamicSupplierInfo?) {
        this.supplierBean = supplierBean
        if(supplierBean == null){
            setContentStr("")
        }else{
            setContentStr(supplierBean.supplierName)
        }
    }

    fun setProductBeanValue(productBean: DynamicProductInfo?) {
        this.productBean = productBean
        if(productBean == null){
            setContentStr("")
        }else{
            setContentStr(productBean.productName)
        }
    }

    /**
     * Nullable setters fall back to the field defaults: for example, setRequire(null) gives true,
     * setOnlyShow(null) gives false, and a null string gives an empty string.
     */
    class Builder(context: Context) {
        fun setContext(context: Context) = apply {
            this.context = context
        }

        var context: Context = context
        var tag:String =""
        var sourceId = ""
        var itemType = ""
        var title = ""
        var hint = ""
        var defaultValue =""
        var  require = true
        var onlyShow = false
        var callBack: IFormSelectValueCallBack? = null
        var parentId = ""

        var rootLayoutId: Int = R.layout.view_form_select_shop
        var bgColor: Int = R.color.white

        fun setTag(tag: String?) = apply {
            this.tag = tag?:""
        }
        fun setSourceId(sourceId: String?) = apply {
            this.sourceId = sourceId?:""
        }

        fun setItemType(itemType: String?) = apply{
            this.itemType = itemType?:""
        }

        fun setTitle(title: String?) = apply{
            this.title = title?:""
        }

        fun setHint(hint: String?) = apply{
            this.hint = hint?:""
        }

        fun setDefaultValue(defaultValue:String?) = apply {
            this.defaultValue = defaultValue?:""
        }

        fun setRequire(require: Boolean?) = apply {
            this.require = require?:true
        }

        fun setOnlyShow(onlyShow: Boolean?) = apply {
            this.onlyShow = onlyShow?:false
        }

        fun setClickCallBack(callBack: IFormSelectValueCallBack?) = apply {
            this.callBack = callBack
        }

        fun setParentId(parentId: String) = apply {
            this.parentId = parentId
        }
        fun setRootLayoutId(rootLayoutId: Int) = apply {
            this.rootLayoutId = rootLayoutId
        }
        fun setBgColor(bgColor: Int) = apply {
            this.bgColor = bgColor
        }

        var showDivider = true
        fun setShowDivider(showDivider: Boolean) = apply {
            this.showDivider = showDivider
        }

        /**
         * Goes through the Builder constructor, which inflates the layout.
         */
        fun build() = FormSelectProductOrSupplierView(this)
    }
    /**
     * This hides the flag and sets onlyShow, so a listener attached at construction ignores taps.
     */
    fun setContentStrOnlyShow(shopName: String?) {
        tvContent.visibility = VISIBLE
        tvContent.text = shopName ?: ""
        tvFlag.visibility = GONE
        onlyShow = true
    }

    /**
     * Returns the text on screen: a bean name, a default value or an empty string, not an id.
     */
    fun getValue():String{
        return tvContent.text.toString()
    }

    /**
     * Implemented by the form host, which receives the row's itemType and tag on each accepted
     * tap.
     */
    interface IFormSelectValueCallBack{
        fun onItemClick(itemType:String,tag:String)
    }
}
