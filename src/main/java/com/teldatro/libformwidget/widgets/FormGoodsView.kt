/*
 * Shows a repeatable group of goods entries. Each entry is a FormGoodsChildView built from the
 * same DynamicFormItemInfo list and stacked inside llChildView. The Builder collects the settings,
 * and the Builder constructor copies them and calls createView, which inflates the layout, adds
 * the first entry and wires the add button to append more. Each entry reports its own deletion
 * through a callback that removes it and renumbers the titles, while dictionary lookups are passed
 * on to mCallback. checkDataSuccess walks every entry's inner fields, and the setData overloads
 * rebuild the entries from saved JSON or express details.
 */
package com.teldatro.libformwidget.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.children
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.teldatro.libformwidget.R
import com.teldatro.listener.IFormGoodsCallBack
import com.teldatro.model.crmworkorder.DynamicFormItemInfo
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

class FormGoodsView : LinearLayout {

    private lateinit var llAddNew: LinearLayout
    lateinit var llChildView: LinearLayout
    var tag: String = ""
    var sourceId: String = ""
    var itemType: String = ""
    var title: String = ""
    var hint: String = ""
    private var defaultValue: String = ""
    private var inputType: String = ""
    var require: Boolean = true
    var length = DEFAULT_LENGTH
    /**
     * Holds the index most recently handed to an entry. Entries get 0, 1, 2 and so on, and a
     * deleted index is never reused, so indices can have gaps after deletions.
     */
    var index = 0
    var mDataList: List<DynamicFormItemInfo> = arrayListOf()
    var mOnlyShow: Boolean = false
    var mCallback: IFormGoodsCallBack? = null
    var mType = ""

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView(context, attributeSet)
    }

    /**
     * Only this constructor inflates the layout. The fields are copied before createView because
     * it reads mOnlyShow, mType and mDataList.
     */
    constructor(builder: Builder) : super(builder.context) {
        tag = builder.tag
        sourceId = builder.sourceId
        itemType = builder.itemType
        title = builder.title
        hint = builder.hint
        defaultValue = builder.defaultValue
        length = builder.length
        inputType = builder.inputType
        require = builder.require
        mOnlyShow = builder.onlyShow
        mDataList = builder.dataList
        mCallback = builder.callback

        mType = builder.type
        createView()
    }


    private fun createView() {
        val view = View.inflate(context, R.layout.view_form_goods, this)
        findViews(view)
        if (mOnlyShow) {
            llAddNew.visibility = View.GONE
        }
        // The "express" type hides the add button, so the form keeps a single entry.
        if (mType == "express") {
            llAddNew.visibility = View.GONE
        }
        addChildView(index)
        // The pre-increment gives each new entry an index above every earlier one; with entries 0
        // and 1 present, a click adds entry 2.
        llAddNew.setOnClickListener { addChildView(++index) }
    }

    private fun findViews(view: View) {
        llAddNew = view.findViewById(R.id.ll_add_new)
        llChildView = view.findViewById(R.id.ll_children_view)
    }

    private fun addChildView(index: Int) {
        // Only the first item's controlId becomes the child's tag, but the whole list goes to each
        // child. An empty list throws here.
        val data = mDataList[0]
        val view: FormGoodsChildView = FormGoodsChildView.Builder(context!!)
                .setTag(data.controlId)
                .setOnlyShow(mOnlyShow)
                .setDataList(mDataList)
                .setIndex(index)
                .setType(mType)
                .setCallBack(object : IFormGoodsCallBack {
                    // Matching uses the child's stored index, not its position. After entry 1 of
                    // entries 0, 1 and 2 is deleted, the last entry keeps index 2 while its title
                    // becomes "-2".
                    override fun onDelete(index: Int) {
                        for (ele in llChildView.children) {
                            if ((ele as FormGoodsChildView).index == index) {
                                llChildView.removeView(ele)
                                updateTitle()
                                break
                            }
                        }
                    }

                    override fun onGetDictData(rootParentValue: Int, controlId: String?) {
                        mCallback?.onGetDictData(rootParentValue, controlId)
                    }

                }).build()

        llChildView.addView(view)
        updateTitle()
    }


    /**
     * Renumbers titles by position, so a title of "Goods" with three children gives Goods-1,
     * Goods-2 and Goods-3. It also decides whether each delete icon shows.
     */
    private fun updateTitle() {
        var i = 0
        for (ele in llChildView.children) {
            val childView = ele as FormGoodsChildView
            val index = i + 1
            childView.tvTitle.text = "$title-$index"
            if (mOnlyShow) {
                childView.ivDelete.visibility = View.GONE
            } else {
                // This is true only when the first child is also the only child, so the last
                // remaining entry cannot be deleted.
                if (i == 0 && (0 < llChildView.childCount && llChildView.childCount <= 1)) {
                    childView.ivDelete.visibility = View.GONE
                } else {
                    childView.ivDelete.visibility = View.VISIBLE
                }
            }
            // Advances i to the next zero-based position, since index is one ahead of it.
            i = index
        }
    }

    /**
     * Checks entries in order and returns false at the first required field that is empty, so at
     * most one toast appears per call. Child views of other types are not checked.
     */
    fun checkDataSuccess(): Boolean {
        for (ele1 in llChildView.children) {
            val child = ele1 as FormGoodsChildView
            for (ele2 in child.llChildView.children) {
                if (ele2 is FormInputSingleView) {
                    if (ele2.require && checkInputIsEmpty(ele2.getEditText(), ele2.title)) return false
                } else if (ele2 is FormInputMultiView) {
                    if (ele2.require && checkInputIsEmpty(ele2.getEditText(), ele2.title)) return false
                } else if (ele2 is FormSelectValueView) {
                    if (ele2.require && ele2.getValueList().isEmpty()) {
                        ToastUtil.showToast(context, context.getString(R.string.crm_pls_select, ele2.title))
                        return false
                    }
                } else if (ele2 is FormSelectProductOrSupplierView) {
                    if (ele2.require && StringUtils.isEmpty(ele2.getValue())) {
                        ToastUtil.showToast(context, context.getString(R.string.crm_pls_select, ele2.title))
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Input made only of whitespace counts as empty. A true result means the prompt toast has
     * already been shown.
     */
    private fun checkInputIsEmpty(etView: EditText, tips: String?): Boolean {
        if (TextUtils.isEmpty(etView.text.toString().trim())) {
            ToastUtil.showToast(context, context.getString(R.string.crm_pls_input, tips))
            return true
        }
        return false
    }

    class Builder(var context: Context) {

        var tag: String = ""
        var sourceId: String = ""
        var itemType: String = ""
        var title: String = ""
        var hint: String = ""
        var defaultValue: String = ""
        var length = DEFAULT_LENGTH
        var inputType = "string"
        var require: Boolean = true
        var dataList: List<DynamicFormItemInfo> = arrayListOf()
        var onlyShow: Boolean = false
        var state: Int = 4
        var callback: IFormGoodsCallBack? = null
        var type = ""

        fun setTag(tag: String?): Builder {
            this.tag = tag ?: ""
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

        fun setDefaultValue(defaultValue: String?): Builder {
            this.defaultValue = defaultValue ?: ""
            return this
        }

        // Null or non-positive values fall back to the default length
        fun setLength(length: Int?): Builder {
            if (length != null && length > 0) {
                this.length = length
            } else {
                this.length = DEFAULT_LENGTH
            }
            return this
        }

        fun setInputType(inputType: String?): Builder {
            // Null restores "string", the same value the field starts with.
            this.inputType = inputType ?: "string"
            return this
        }

        fun setRequire(require: Boolean?): Builder {
            // Null is treated as required.
            this.require = require ?: true
            return this
        }

        fun setOnlyShow(onlyShow: Boolean?): Builder {
            this.onlyShow = onlyShow ?: false
            return this
        }

        fun setDataList(dataList: List<DynamicFormItemInfo>): Builder {
            this.dataList = dataList
            return this
        }

        fun setState(state: Int): Builder {
            this.state = state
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

        fun build(): FormGoodsView = FormGoodsView(this)
    }

    /**
     * First creates one entry per array element, then fills each entry from the element at the
     * same position; each element must be a JSONObject or the cast throws. An empty array leaves
     * no entries.
     */
    fun setData(dataList: JSONArray) {
        llChildView.removeAllViews()

        var i = 0
        for (ele in dataList) {
            addChildView(i++)
        }
        // Sets index to the last loaded entry so the add button continues numbering after the
        // loaded entries. With an empty array, index becomes -1 and the next click adds entry 0.
        index = i - 1
        var j = 0
        for (ele in llChildView.children) {
            val childView: FormGoodsChildView = ele as FormGoodsChildView
            val data = dataList[j]
            childView.setData(data as JSONObject)
            j++
        }
    }

    /**
     * Replaces every entry with a single entry 0 and fills it with the express name and number,
     * using empty strings in place of null.
     */
    fun setData(expressName: String?, expressNo: String?) {
        llChildView.removeAllViews()
        addChildView(0)
        for (ele in llChildView.children) {
            val childView: FormGoodsChildView = ele as FormGoodsChildView
            childView.setExpressData(expressName
                    ?: "", expressNo ?: "")
        }
    }

    private fun initView(context: Context, attributeSet: AttributeSet) {

    }

    companion object {
        /**
         * The Builder and the view use this length when no positive length is given.
         */
        const val DEFAULT_LENGTH = 2
    }
}
