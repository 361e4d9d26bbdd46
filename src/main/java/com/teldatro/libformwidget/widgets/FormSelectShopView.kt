/*
 * Renders one form row with a title, a required marker and a text value, and passes taps on the
 * row to a callback the caller supplies. Its Builder constructor copies every builder field onto
 * the view and then calls createView, which inflates the layout, binds the child views and reads
 * require, onlyShow, title and defaultValue. The caller opens its own picker in onItemClick,
 * writes the choice back with setContentStr or setContentBean, and reads it with getValue.
 */
package com.teldatro.libformwidget.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.libformwidget.R
import com.teldatro.libformwidget.common.DynamicDictBean
import com.teldatro.model.crmworkorder.DynamicFormItemInfo
import com.teldatro.utils.CommonUtils

class FormSelectShopView : LinearLayout{
    /**
     * Holds the last bean passed to setContentBean, and is null after a null call. getValue
     * returns only the shown name, so callers that need other bean data read this field.
     */
    var bean: DynamicDictBean? = null
    constructor(context: Context) : super(context)
    /**
     * The XML constructors never call createView, so the lateinit views are bound only on the
     * Builder path, and every content method relies on them.
     */
    constructor(context: Context, attributeSet: AttributeSet):super(context, attributeSet){
        initView(context, attributeSet)
    }

    constructor(context: Context,
                attributeSet: AttributeSet,
                defStyleAttr: Int):super(context, attributeSet, defStyleAttr){
        initView(context, attributeSet)
    }
    /**
     * Property initializers run after super(builder.context) and before this body, so these
     * assignments replace the defaults. createView must stay last because it reads these fields.
     */
    constructor(builder: Builder):super(builder.context){
        this.tag = builder.tag
        this.sourceId = builder.sourceId
        this.itemType = builder.itemType
        this.title = builder.title
        this.hint = builder.hint
        this.defaultValue = builder.defaultValue
        this.selectType = builder.selectType
        this.require = builder.require
        this.onlyShow = builder.onlyShow
        this.callback = builder.callBack
        this.parentId = builder.parentId
        this.itemInfo = builder.itemInfo
        createView()
    }



    var tag:String = ""

    var sourceId:String = ""

    /**
     * 字段类型
     */
    var itemType:String = ""

    var title:String = ""

    var hint:String = ""

    private var defaultValue:String = ""

    private var selectType:Int = SELECT_TYPE_USER_ID

    var require:Boolean = true

    var parentId:String = ""

    var onlyShow:Boolean = false

    var callback:IFormSelectShopCallBack? = null

    private lateinit var tvTitle:TextView
    private lateinit var tvContent:TextView
    private lateinit var tvFlag:TextView
    private lateinit var llRoot:LinearLayout
    private var vDivider: View? = null



    var itemInfo: DynamicFormItemInfo? = null



    private fun createView(){
        val rootView = View.inflate(context, R.layout.view_form_select_shop,this)
        findViews(rootView)

        // require decides the marker only at first, and onlyShow below can still hide it: require
        // = true with onlyShow = true leaves the marker GONE.
        tvFlag.visibility = if(this.require){
            View.VISIBLE
        }else{
            View.GONE
        }

        tvTitle.text = title
        if(this.onlyShow){
            this.tvFlag.visibility = View.GONE
            this.tvContent.text = defaultValue
            // Read-only rows return before any click listener is attached, so tapping them never
            // reaches callback.
            return
        }
        this.tvContent.text = defaultValue
        this.llRoot.setOnClickListener {
            // A tap is passed on only when isFastRepeatClick(600) returns false, and nothing
            // happens while callback is null.
            if(!this.onlyShow && !CommonUtils.isFastRepeatClick(600)){
                this.callback?.onItemClick(selectType, tag)
            }
        }
    }

    private fun findViews(view: View){
        this.tvTitle = view.findViewById(R.id.tv_title)
        this.tvContent = view.findViewById(R.id.tv_content)
        this.tvFlag = view.findViewById(R.id.tv_flag)
        llRoot = view.findViewById(R.id.ll_root)
        vDivider = view.findViewById(R.id.v_divider)
    }

    private fun initView(context: Context,attributeSet: AttributeSet){

    }

    fun setContentStr(str:String?){
        this.tvContent.text = str ?: ""
    }

    /**
     * A null bean clears the text. Otherwise only bean.name is displayed, so getValue later
     * returns that name.
     */
    fun setContentBean(bean: DynamicDictBean?){
        this.bean = bean
        if(bean == null){
            setContentStr("")
            return
        }
        setContentStr(bean.name)
    }

    /**
     * Shows str, hides the required marker and sets onlyShow. A click listener attached by
     * createView stays in place but ignores taps once onlyShow is set.
     */
    fun setContentStrOnlyShow(str: String?){

        this.tvContent.visibility = View.VISIBLE
        this.tvContent.text = str ?: ""
        this.tvFlag.visibility = View.GONE
        this.onlyShow = true
    }

    /**
     * Returns the displayed text: defaultValue until a setter replaces it, or an empty string
     * after a null content.
     */
    fun getValue():String{
        return  this.tvContent.text.toString()
    }



    /**
     * Every nullable setter maps null to the same default the view uses, so setRequire(null) gives
     * true and setSelectType(null) gives SELECT_TYPE_USER_ID. Each setter returns the builder for
     * chaining.
     */
    class Builder constructor(var context: Context){
        var tag:String = ""
        var sourceId:String = ""
        var itemType:String = ""
        var title:String = ""
        var hint:String = ""
        var defaultValue:String = ""
        var selectType:Int = SELECT_TYPE_USER_ID
        var require:Boolean = true
        var onlyShow:Boolean = false
        var parentId:String = ""
        var callBack:IFormSelectShopCallBack? = null
        var itemInfo: DynamicFormItemInfo? = null
        fun setTag(tag:String?):Builder{
            this.tag = tag ?: ""
            return this
        }

        fun setSourceId(sourceId:String?):Builder{
            this.sourceId = sourceId ?: ""
            return this
        }

        fun setItemType(itemType:String?):Builder{
            this.itemType = itemType ?: ""
            return this
        }

        fun setTitle(title:String?):Builder{
            this.title = title ?: ""
            return this
        }

        fun setHint(hint:String?):Builder{
            this.hint = hint ?: ""
            return this
        }

        fun setDefaultValue(value:String?):Builder{
            this.defaultValue = value ?: ""
            return this
        }

        fun setSelectType(selectType: Int?):Builder{
            this.selectType = selectType ?: SELECT_TYPE_USER_ID
            return this
        }

        fun setRequire(require:Boolean?):Builder{
            this.require = require ?: true
            return this
        }

        fun setOnlyShow(onlyShow:Boolean?):Builder{
            this.onlyShow = onlyShow ?: false
            return this
        }

        fun setClickCallBack(callback: IFormSelectShopCallBack?):Builder{
            this.callBack = callback
            return this
        }
        fun setParentId(parentId:String):Builder{
            this.parentId = parentId
            return this
        }

        fun setItemInfo(itemInfo: DynamicFormItemInfo?):Builder{
            this.itemInfo = itemInfo
            return this
        }
        fun build(): FormSelectShopView {
            return FormSelectShopView(this)
        }

    }

    /**
     * Receives the row's selectType and tag, so one callback can tell apart several rows on a
     * form.
     */
    interface IFormSelectShopCallBack{
        fun onItemClick(selectType: Int, tag: String)
    }

    companion object{
        const val SELECT_TYPE_GROUP_ID = 1

        const val SELECT_TYPE_USER_ID = 2
    }

}
