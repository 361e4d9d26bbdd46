/*
 * Renders one goods or express entry of a dynamic form: a card holding one input or picker per
 * DynamicFormItemInfo, plus a delete button. Builder collects the settings, the Builder
 * constructor copies them and calls createView, which inflates the layout and uses getItemView to
 * turn each item into a child control chosen by its type. setData and setExpressData fill those
 * children later by matching each child's tag against JSON keys or express values. User actions go
 * back to the host through IFormGoodsCallBack: delete reports this card's index, and a classify
 * picker asks for dictionary data. The product picker handles its own search dialog.
 */
package com.teldatro.libformwidget.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libformwidget.R
import com.teldatro.libformwidget.common.DynamicDictBean
import com.teldatro.libformwidget.dialog.LogisticsInfoDialog
import com.teldatro.libformwidget.dialog.SelectValueWithSearchDialog
import com.teldatro.listener.IFormGoodsCallBack
import com.teldatro.model.crmworkorder.DynamicDictNetBean
import com.teldatro.model.crmworkorder.DynamicFormItemInfo
import com.teldatro.model.crmworkorder.DynamicProductInfo
import com.teldatro.utils.NewAddressUtils

import java.net.URLEncoder

class FormGoodsChildView : LinearLayout {

    /**
     * Copied from Builder.tag, which turns a null argument into an empty string.
     */
    var tag: String = "";

    var sourceId: String = ""
    var itemType: String = ""

    var title: String = ""
    var hint: String = ""
    private var defaultValue: String = ""
    private var inputType: String = ""
    var require: Boolean = true
    /**
     * Starts at DEFAULT_LENGTH. Builder.setLength replaces any null or non-positive value with
     * that default.
     */
    var length: Int = DEFAULT_LENGTH

    var type: String = ""

    /**
     * Stored by setExpressData and read when the logistics link of an expressNo child is clicked.
     * It stays empty until setExpressData runs.
     */
    var expressName = ""
    var expressNo = ""
    var mDataList: List<DynamicFormItemInfo> = ArrayList<DynamicFormItemInfo>()
    /**
     * When true, the delete button is hidden, delete clicks are ignored and every child control is
     * built with onlyShow set.
     */
    var mOnlyShow = false
    lateinit var tvTitle: TextView;
    lateinit var ivDelete: ImageView
    lateinit var llChildView: LinearLayout;
    lateinit var llTitle: LinearLayout
    private lateinit var vDivider: View
    /**
     * Position of this card among its siblings. It is passed to onDelete so the host can tell
     * which card to remove.
     */
    var index: Int = 0
    var mCallback: IFormGoodsCallBack ?= null;

    /**
     * Only this constructor inflates the layout. The other constructors leave the lateinit views
     * unset, so setData or setExpressData would throw UninitializedPropertyAccessException on a
     * view built without the Builder.
     */
    constructor(builder: Builder) : super(builder.context) {
        this.tag = builder.tag
        this.sourceId = builder.sourceId
        this.itemType = builder.itemType
        this.title = builder.title
        this.hint = builder.hint
        this.defaultValue = builder.defaultValue
        this.length = builder.length
        this.inputType = builder.inputType
        this.require = builder.require
        this.mOnlyShow = builder.onlyShow
        this.mDataList = builder.dataList
        this.index = builder.index
        this.mCallback = builder.callback
        this.type = builder.type
        // Runs last because createView reads type, mOnlyShow, mDataList, index and mCallback,
        // which must already be copied from the builder.
        createView()
    }

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun createView() {
        // Inflating with this as the parent attaches the layout directly to this LinearLayout, so
        // findViews can look up its ids under root.
        val root: View = View.inflate(context, R.layout.view_form_goods_child, this);
        findViews(root)
        // The exact string "express" hides the title row and the divider. Any other type,
        // including the empty default, keeps them shown.
        if(type == "express"){
            llTitle.visibility = View.GONE
            vDivider.visibility = View.GONE
        }
        if(mOnlyShow){
            ivDelete.visibility = View.GONE
        } else {
            ivDelete.visibility = View.VISIBLE
        }
        ivDelete.setOnClickListener {
            // Checked again inside the listener, so a click that arrives while the view is only
            // shown still reports nothing.
            if(!mOnlyShow) {
                mCallback?.onDelete(index)
            }
        }
        // The loop runs only when ListUtils reports the list non-empty. Children are added in list
        // order.
        if (!ListUtils.isEmpty(mDataList)) {
            for ((p, item) in mDataList.withIndex()) {
                // Only the final element gets isLast true. With three items, index 2 gets true and
                // indexes 0 and 1 get false.
                var child: View? = getItemView(item, p == mDataList.lastIndex);
                // getItemView returns null for an unrecognised type. Such items are skipped
                // without leaving a gap.
                if (child != null)
                    llChildView.addView(child)
            }

        }
    }

    /**
     * 加载控件
     * @param root View
     */
    private fun findViews(root: View) {
        tvTitle = root.findViewById(R.id.tv_title)
        ivDelete = root.findViewById(R.id.iv_delete)
        llChildView = root.findViewById(R.id.ll_children_view)
        llTitle = root.findViewById(R.id.ll_title)
        vDivider = root.findViewById(R.id.v_divider)
    }

    /**
     * 根据type返回对应的view
     * @param itemInfo DynamicFormItemInfo
     * @param isLast Boolean
     * @return View?
     */
    private fun getItemView(itemInfo: DynamicFormItemInfo, isLast: Boolean): View? {
        // Each branch builds a control whose tag is the item's controlId. setData relies on that
        // tag to find the JSON value meant for each control.
        when (itemInfo.type) {
            "text" -> {
                //text
                if (itemInfo.config == "0") {
                    //text 单行
                    return FormInputSingleView.Builder(context).setTag(itemInfo.controlId)
                        .setItemInfo(itemInfo)
                        .setInputType("string")
                        .setHint(itemInfo.hint)
                        .setDefaultValue(itemInfo.value)
                        .setTitle(itemInfo.controlName)
                        .setRequire(itemInfo.require)
                        .setOnlyShow(mOnlyShow)
                        .setBgColor(R.color.transparent)
                        .build()
                } else {
                    //多行
                    return FormInputMultiView.Builder(context).setTag(itemInfo.controlId)
                        .setItemInfo(itemInfo)
                        .setHint(itemInfo.hint)
                        .setDefaultValue(itemInfo.value)
                        .setTitle(itemInfo.controlName)
                        .setRequire(itemInfo.require)
                        .setOnlyShow(mOnlyShow)
                        .setBgColor(R.color.transparent)
                        .build()
                }
            }
            "classify" -> {
                //类别选择
                return FormSelectValueView.Builder(context as AppCompatActivity)
                    .setTag(itemInfo.controlId)
                    .setType("classify")
                    .setRootParentValue(itemInfo.dict)
                    .setDefaultValue(itemInfo.value)
                    .setHint(itemInfo.hint)
                    .setTitle(itemInfo.controlName)
                    .setRequire(itemInfo.require)
                    .setOnlyShow(mOnlyShow)
                    .setMultiLevel(true)
                    .setBgColor(R.color.transparent)
                    .setCallBack(object :
                        FormSelectValueView.IFormSelectValueCallBack {
                        // Hands the chosen parent value and this control's id to the host, which
                        // can load the next dictionary level for a multi-level classify pick.
                        override fun onItemClick(rootParentValue: Int) {
                            mCallback?.onGetDictData(rootParentValue, itemInfo.controlId)
                        }

                        override fun onLastValueClick(selectValue: DynamicDictBean) {

                        }

                    })
                    .build()
            }
            "product" -> {
                // The cast requires the hosting context to be an AppCompatActivity, because the
                // picker and its dialog need an activity. Any other context throws
                // ClassCastException.
                return FormSelectProductOrSupplierView.Builder(context as AppCompatActivity)
                    .setTag(itemInfo.controlId)
                    .setDefaultValue(itemInfo.value)
                    .setTitle(itemInfo.controlName)
                    .setRequire(itemInfo.require)
                    .setOnlyShow(mOnlyShow)
                    .setSourceId(itemInfo.sourceId)
                    .setItemType(itemInfo.type)
                    .setBgColor(R.color.transparent)
                    .setClickCallBack(object :
                        FormSelectProductOrSupplierView.IFormSelectValueCallBack {
                        // tag identifies the clicked control, so the dialog's result reaches only
                        // the product control that opened it.
                        override fun onItemClick(itemType: String, tag: String) {
                            val dialog = SelectValueWithSearchDialog(object :
                                SelectValueWithSearchDialog.ICallBack {
                                // Scans the current children and updates every
                                // FormSelectProductOrSupplierView whose tag equals the clicked
                                // control's tag. Only the dictionary entry's id and name are
                                // copied into the new DynamicProductInfo.
                                override fun onSelectValue(dictBean: DynamicDictBean) {
                                    //将选中的商品写回对应的控件
                                    for (child in llChildView.children) {
                                        if (child is FormSelectProductOrSupplierView) {
                                            if (child.tag == tag) {
                                                val bean: DynamicProductInfo =
                                                    DynamicProductInfo().apply {
                                                        productId = dictBean.id
                                                        productName = dictBean.name
                                                    }
                                                child.setProductBeanValue(bean)
                                            }
                                        }
                                    }
                                }

                            }, "product")
                            // Appending the control's tag to the fragment tag gives each product
                            // control its own dialog tag. For a tag "p1" the tag is
                            // "select_goods_dialogp1".
                            dialog.show(
                                (context as AppCompatActivity).supportFragmentManager,
                                "select_goods_dialog${tag}"
                            )
                        }

                    })
                    .build()
            }
            "express" -> {
                // Turns the item's options into a flat choice list. Each option's index becomes
                // the id, its value becomes the name, and hasChild is false, matching the
                // single-level picker set up below.
                val dictArr =
                    arrayListOf<DynamicDictBean>()
                if (!ListUtils.isEmpty(itemInfo.options)) {
                    itemInfo.options?.forEach {
                        dictArr.add(DynamicDictBean().apply {
                            id = it.index
                            name = it.value
                            hasChild = false
                        })
                    }
                }
                return FormSelectValueView.Builder(context as AppCompatActivity)
                    .setTag(itemInfo.controlId)
                    .setType("express")
                    .setRootParentValue(itemInfo.dict)
                    .setDefaultValue(itemInfo.value)
                    .setHint(itemInfo.hint)
                    .setTitle(itemInfo.controlName)
                    .setRequire(itemInfo.require)
                    .setOnlyShow(mOnlyShow)
                    .setMultiLevel(false)
                    .setInitArr(dictArr)
                    .setSourceId(itemInfo.sourceId)
                    .setCallBack(object :
                        FormSelectValueView.IFormSelectValueCallBack {
                        // Both callbacks of the express picker are empty. The picker works only
                        // from the list passed through setInitArr.
                        override fun onItemClick(rootParentValue: Int) {
                        }

                        override fun onLastValueClick(selectValue: DynamicDictBean) {

                        }
                    })
                    .build()
            }
            "amount" -> {
                // The decimal keyboard is chosen when conditionSetting.length is present, and that
                // same value is passed as the length. For length 2 the input type is
                // "numberDecimal". For a missing conditionSetting it is "number", with a null
                // length.
                return FormInputSingleView.Builder(context)
                    .setTag(itemInfo.controlId)
                    .setItemInfo(itemInfo)
                    .setInputType(
                        if (itemInfo.conditionSetting?.length != null)
                            "numberDecimal"
                        else
                            "number"
                    )
                    .setHint(itemInfo.hint)
                    .setDefaultValue(itemInfo.value)
                    .setLength(itemInfo.conditionSetting?.length)
                    .setTitle(itemInfo.controlName)
                    .setRequire(itemInfo.require)
                    .setOnlyShow(mOnlyShow)
                    .setBgColor(R.color.transparent)
                    .build()
            }
            "expressNo" -> {
                // Builds an express-number field with a clickable logistics-state label and
                // scan-picture support. It is the only branch here that sets a parentId.
                return FormInputSingleView.Builder(context as AppCompatActivity)
                    .setTag(itemInfo.controlId)
                    .setInputType("string")
                    .setHint(itemInfo.hint)
                    .setDefaultValue(itemInfo.value)
                    .setTitle(itemInfo.controlName)
                    .setRequire(itemInfo.require)
                    .setParentId(itemInfo.parentId)
                    .setClickStr(context.resources.getString(R.string.crm_check_logistics_state))
                    .setNeedScanPic(true)
                    .setOnlyShow(mOnlyShow)
                    .setClickCallback(object : FormInputSingleView.FormInputSingleViewClickListener{
                        override fun onClick() {
                            // Encoded as UTF-8 form data, so a name "A B" becomes "A+B" in the
                            // query string. expressNo is appended as it is.
                            var encodesExpressName = URLEncoder.encode(expressName, "UTF-8")
                            val url =
                                NewAddressUtils.getNewServerUrl(13) + "tracking?logisticsCode=" + encodesExpressName + "&trackingNumber=" + expressNo + "&customerName="
                            // Opens a dialog that shows the tracking page built from the values
                            // most recently passed to setExpressData.
                            LogisticsInfoDialog(context, url).show()
                        }
                    })
                    .build()
            }
        }
        return null
    }


    /**
     * 向视图中填充值
     * @param jsonData JSONObject
     */
    fun setData(jsonData: JSONObject) {
        // Each child type reads its value in its own way, and a child whose key is missing is left
        // unchanged. Children of any other class are ignored.
        for (child in llChildView.children) {
            if (child is FormInputSingleView) {
                val value: Any? = findItemViewValue(jsonData, child.tag)
                if (value != null)
                    // A value that is present but neither a String nor a number reaches
                    // setContentStr as null.
                    child.setContentStr(value as? String ?: (value as? Number)?.toString())
            } else if (child is FormInputMultiView) {
                // Same conversion as the single-line field. A string is used as it is and a number
                // goes through toString, so 12.5 becomes "12.5".
                val value: Any? = findItemViewValue(jsonData, child.tag)
                if (value != null)
                    child.setContentStr(value as? String ?: (value as? Number)?.toString())
            } else if (child is FormSelectValueView) {
                // The value under the key must be a JSON array of objects with id and name.
                if (jsonData.getJSONArray(child.tag) != null) {
                    // The array is re-serialised and parsed as DynamicDictNetBean so its fields
                    // can be read typed. Only id and name are copied into the beans passed to
                    // setContentListStr.
                    val value = JSON.parseArray(
                        jsonData.getJSONArray(child.tag).toJSONString(),
                        DynamicDictNetBean::class.java
                    )
                    val list = mutableListOf<DynamicDictBean>()
                    value.forEach {
                        val bean = DynamicDictBean()
                        bean.id = it.id
                        bean.name = it.name
                        list.add(bean)
                    }
                    child.setContentListStr(list)
                }
            }else if (child is FormSelectProductOrSupplierView) {
                if(jsonData.containsKey(child.tag)){
                    // Only product controls take a value here. Any other itemType with a matching
                    // key is skipped.
                    when(child.itemType){
                        "product" ->{
                            // The JSON object is round-tripped through a string so fastjson can
                            // map it onto DynamicProductInfo.
                            jsonData.getJSONObject(child.tag).let {
                                child.setProductBeanValue(
                                    JSON.parseObject(
                                        it.toJSONString(),
                                        DynamicProductInfo::class.java
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * 设置物流数据
     */
    fun setExpressData(expressName: String, expressNo: String) {
        // Both values are kept so that a later click on the logistics link in the expressNo field
        // builds its URL from them.
        this.expressName = expressName
        this.expressNo = expressNo
        // The values are matched by class, not by tag. Every single-line input child gets
        // expressNo, and every select child gets a one-entry list holding expressName with id 0.
        for (child in llChildView.children) {
            if (child is FormInputSingleView) {
                child.setContentStr(expressNo)
            } else if (child is FormSelectValueView) {
                val list = arrayListOf<DynamicDictBean>()
                list.add(DynamicDictBean().apply {
                    id = 0
                    name = expressName
                })
                child.setContentListStr(list)
            }
        }
    }

    /**
     * 查找值
     * @param jsonData JSONObject
     * @param key String
     * @return Any?
     */
    private fun findItemViewValue(jsonData: JSONObject, key: String): Any? {
        // A key that is present with a JSON null value also gives null, so callers treat it the
        // same as a missing key.
        if (jsonData.containsKey(key)) {
            return jsonData.get(key)
        }
        return null
    }

    /**
     * 初始化版式
     * @param context Context
     * @param attrs AttributeSet
     */
    private fun initView(context: Context, attrs: AttributeSet) {
    }


    /**
     * Collects all settings as mutable fields before build() passes the builder to
     * FormGoodsChildView's constructor. Each setter returns the builder so calls can be chained.
     */
    class Builder(context: Context) {
        var context: Context = context
        var tag: String = ""
        var sourceId: String = ""
        var itemType: String = ""
        var title: String = ""
        var hint: String = ""
        var defaultValue: String = ""
        var length: Int = DEFAULT_LENGTH
        /**
         * Defaults to "string", while the view's own inputType field starts empty. A view built
         * through build() always has at least "string".
         */
        var inputType: String = "string"
        var require: Boolean = true
        var dataList: List<DynamicFormItemInfo> = ArrayList<DynamicFormItemInfo>()
        var onlyShow = false
        var index: Int = 0
        var callback: IFormGoodsCallBack ?= null;
        var type: String = ""
        /**
         * A null tag becomes an empty string. An empty tag would match only a JSON key that is an
         * empty string in setData.
         */
        fun setTag(tag: String?): Builder {
            this.tag = tag.orEmpty()
            return this
        }

        fun setSourceId(sourceId: String?): Builder {
            this.sourceId = sourceId.orEmpty()
            return this
        }

        fun setItemType(itemType: String?): Builder {
            this.itemType = itemType.orEmpty()
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title.orEmpty()
            return this
        }

        fun setHint(hint: String?): Builder {
            this.hint = hint.orEmpty()
            return this
        }

        fun setDefaultValue(value: String?): Builder {
            this.defaultValue = value.orEmpty()
            return this
        }

        /**
         * Null or non-positive values fall back to DEFAULT_LENGTH, so 0 gives 2, while 5 is kept
         * as 5.
         */
        fun setLength(value: Int?): Builder {
            if (value == null || value <= 0) {
                this.length = DEFAULT_LENGTH
            } else {
                this.length = value
            }
            return this
        }

        fun setInputType(inputType: String?): Builder {
            this.inputType = inputType ?: "string"
            return this
        }

        /**
         * A null value makes the field required, so an unset flag counts as required.
         */
        fun setRequire(require: Boolean?): Builder {
            this.require = require ?: true
            return this
        }

        /**
         * A null value keeps the view editable, with the delete button shown.
         */
        fun setOnlyShow(onlyShow: Boolean?): Builder {
            this.onlyShow = onlyShow ?: false
            return this
        }

        /**
         * Stores the same list reference without copying it.
         */
        fun setDataList(dataList: List<DynamicFormItemInfo>): Builder {
            this.dataList = dataList
            return this
        }

        fun setIndex(index: Int): Builder {
            this.index = index
            return this
        }

        fun setCallBack(formGoodsCallBack: IFormGoodsCallBack?): Builder {
            this.callback = formGoodsCallBack
            return this
        }

        fun setType(type: String): Builder {
            this.type = type
            return this
        }

        /**
         * Each call makes a new view from the builder's current values, which createView lays out
         * straight away.
         */
        fun build(): FormGoodsChildView {
            return FormGoodsChildView(this)
        }
    }

    companion object {
        /**
         * Used by both the view and its Builder whenever no usable length is given.
         */
        const val DEFAULT_LENGTH: Int = 2
    }
}
