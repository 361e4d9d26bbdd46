/*
 * A form row that shows a title, a required marker and the names of chosen dictionary entries, and
 * opens a multi-select dialog when tapped. Only the Builder constructor copies settings and calls
 * createView, which inflates the layout, binds the child views and wires the tap. The other
 * constructors call the empty initView, so the view fields stay unbound on those paths. A tap
 * shows NewSelectValueFragment over initArr, or asks the callback for data when initArr is empty;
 * the host can then answer through addDataList. Confirming writes comma-joined names and reports
 * them, while setContentListStr restores a saved selection joined with slashes.
 */
package com.teldatro.libformwidget.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libformwidget.R
import com.teldatro.libformwidget.common.DynamicDictBean
import com.teldatro.libformwidget.dialog.NewSelectValueFragment
import com.teldatro.model.crmworkorder.DynamicDictAllInfo
import com.teldatro.utils.CommonUtils

class FormSelectMultiValueView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attributeSet: AttributeSet,
    ) : super(context, attributeSet) {
        initView(context, attributeSet)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int,
    ) : super(context, attributeSet, defStyleAttr) {
        initView(context, attributeSet)
    }

    /**
     * Property initializers run before this body, so these assignments replace the defaults;
     * createView must stay last because it reads every one of them.
     */
    constructor(build: Builder) : super(build.context) {
        mActivity = build.context
        tag_2 = build.tag
        type = build.type
        title = build.title
        rootParentValue = build.rootParentValue
        hint = build.hint
        defaultValue = build.defaultValue
        require = build.require
        onlyShow = build.onlyShow
        initArr = build.initArr
        callBack = build.callBack
        multiLevel = build.multiLevel
        parentId = build.parentId
        process = build.process
        bgColor = build.bgColor
        sourceId = build.sourceId
        rootLayoutId = build.rootLayoutId
        showDivider = build.showDivider
        createView()
    }

    private fun initView(
        context: Context,
        attributeSet: AttributeSet,
    ) {
    }

    /**
     * Set only by the Builder constructor; initAndShowDialog needs it for its
     * supportFragmentManager.
     */
    lateinit var mActivity: AppCompatActivity

    /**
     * Java callers see this setter as setTag(String), which differs from View.setTag(Object) by
     * parameter type.
     */
    var tag_2: String = ""
        @JvmName("setTag") set
    var type: String = ""
    var title: String = ""

    private var hint: String = ""
    private var defaultValue: String = ""
    var sourceId: String = ""
    var parentId: String = ""
    var require: Boolean = true
    var onlyShow: Boolean = false
    /**
     * Holds the very list handed to the Builder, so addDataList and clearSourceData also change
     * the caller's list. When it is empty, a tap goes to callBack.onItemClick instead of opening
     * the dialog.
     */
    private var initArr: MutableList<DynamicDictBean> = mutableListOf()
    var rootParentValue: Int = 0

    private var bgColor = R.color.white
    private var rootLayoutId: Int = R.layout.view_form_select_value
    private var showDivider: Boolean = true //是否显示底部分割线

    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvFlag: TextView
    private lateinit var llRoot: LinearLayout
    private lateinit var vDivider: View

    private lateinit var selectValueDialog: NewSelectValueFragment
    private var rootList: MutableList<DynamicDictAllInfo> = mutableListOf()
    /**
     * The current selection, passed to the dialog as its preselection; setContentListStr and the
     * list form of setContentStrOnlyShow replace it with the caller's list.
     */
    private var selectBeanList: MutableList<DynamicDictBean> = mutableListOf()

    private var callBack: IFormSelectValueCallBack? = null
    private var multiLevel: Boolean = false

    var process: Boolean = false

    /**
     * Each setter returns the Builder for chaining; a null argument falls back to the same default
     * the field starts with.
     */
    class Builder(var context: AppCompatActivity) {
        fun setContext(context: AppCompatActivity) = apply {
            this.context = context
        }

        var tag: String = ""
        var type: String = ""
        var title: String = ""
        var rootParentValue: Int = 0

        var hint: String = ""
        var defaultValue: String = ""
        var require: Boolean = true
        var onlyShow: Boolean = false
        var initArr: MutableList<DynamicDictBean> = mutableListOf()
        var callBack: IFormSelectValueCallBack? = null
        var multiLevel: Boolean = false

        var parentId: String = ""
        var process: Boolean = false
        var bgColor: Int = R.color.white
        var sourceId: String = ""

        var rootLayoutId: Int = R.layout.view_form_select_value
        var showDivider: Boolean = true //是否显示底部分割线

        fun setTag_2(tag: String?): Builder {
            this.tag = tag ?: ""
            return this
        }

        fun setType_2(type: String?): Builder {
            this.type = type ?: ""
            return this
        }

        fun setTitle_2(title: String?): Builder {
            this.title = title ?: ""
            return this
        }

        fun setRootParentValue_2(rootParentValue: Int): Builder {
            this.rootParentValue = rootParentValue
            return this
        }

        fun setHint_2(hint: String?): Builder {
            this.hint = hint ?: ""
            return this
        }

        fun setDefaultValue_2(value: String?): Builder {
            this.defaultValue = value ?: ""
            return this
        }

        /**
         * A null argument counts as required.
         */
        fun setRequire(require: Boolean?): Builder {
            this.require = require ?: true
            return this
        }

        fun setOnlyShow(onlyShow: Boolean?): Builder {
            this.onlyShow = onlyShow ?: false
            return this
        }

        fun setInitArr_2(initArr: MutableList<DynamicDictBean>): Builder {
            this.initArr = initArr
            return this
        }

        fun setCallBack_2(callBack: IFormSelectValueCallBack): Builder {
            this.callBack = callBack
            return this
        }

        fun setMultiLevel_2(multiLevel: Boolean): Builder {
            this.multiLevel = multiLevel
            return this
        }

        fun setParentId_2(parentId: String): Builder {
            this.parentId = parentId
            return this
        }

        fun setProcess(process: Boolean?): Builder {
            this.process = process ?: false
            return this
        }

        fun setBgColor_2(bgColor: Int): Builder {
            this.bgColor = bgColor
            return this
        }

        fun setSourceId_2(sourceId: String?): Builder {
            this.sourceId = sourceId ?: ""
            return this
        }

        fun setRootLayoutId_2(rootLayoutId: Int): Builder {
            this.rootLayoutId = rootLayoutId
            return this
        }

        fun setShowDivider_2(showDivider: Boolean): Builder {
            this.showDivider = showDivider
            return this
        }

        fun build() = FormSelectMultiValueView(this)
    }

    /**
     * onLastValueClick receives the confirmed entries and the comma-joined text shown; onItemClick
     * receives rootParentValue when there are no local options to show.
     */
    interface IFormSelectValueCallBack {
        fun onLastValueClick(selectValue: List<DynamicDictBean>, showValue: String)

        fun onItemClick(rootParentValue: Int)
    }

    private fun createView() {
        // With this view as root, the layout is attached here and the returned view is this view,
        // so the background below applies to the whole row.
        val rootView = inflate(context, rootLayoutId, this)
        findViews(rootView)
        tvFlag.visibility = if (require) VISIBLE else GONE
        tvTitle.text = title
        rootView.background = ContextCompat.getDrawable(context, bgColor)

        if (!StringUtils.isBlank(hint)) {
            tvContent.hint = hint
        } else {
            // Without a hint, the crm_pls_select string is formatted with the title.
            tvContent.hint = context.getString(R.string.crm_pls_select, title)
        }
        if (!StringUtils.isBlank(defaultValue)) {
            tvContent.text = defaultValue
        }

        // In read-only mode no listener is ever attached. If setContentStrOnlyShow is called
        // later, the onlyShow check inside the listener blocks taps instead.
        if (onlyShow) {
            tvFlag.visibility = GONE
        } else {
            llRoot.setOnClickListener {
                // Taps that CommonUtils.isFastRepeatClick(1000) reports as repeats are ignored.
                if (!onlyShow && !CommonUtils.isFastRepeatClick(1000)) {
                    // Local options open the dialog at once; otherwise the host gets onItemClick
                    // and can load data and call addDataList.
                    if (!ListUtils.isEmpty(initArr)) {
                        initAndShowDialog(initArr)
                        return@setOnClickListener
                    } else {
                        callBack?.onItemClick(rootParentValue)
                    }
                }
            }
        }

        if (showDivider) {
            vDivider.visibility = VISIBLE
        } else {
            vDivider.visibility = GONE
        }
    }

    private fun initAndShowDialog(allData: MutableList<DynamicDictBean>) {
        selectValueDialog = NewSelectValueFragment(allData, selectBeanList, "multi",
            title, "",
            object : NewSelectValueFragment.OnConfirmClickListener {
                // The chosen names are joined with commas, shown, reported to the callback, and
                // then the dialog is closed.
                override fun onConfirm(chooseAllList: List<DynamicDictBean>, mode: String) {
                    val sb: StringBuilder = StringBuilder()
                    for (node in chooseAllList) {
                        sb.append(node.name).append(",")
                    }
                    // Drops the trailing comma: for "A,B," lastIndex is 3, so substring(0, 3)
                    // gives "A,B".
                    tvContent.text = sb.substring(0, sb.toString().lastIndex)
                    callBack?.onLastValueClick(
                        chooseAllList,
                        tvContent.text.toString()
                    )
                    selectValueDialog.dismiss()
                }
            })
        // Shown through the activity's fragment manager under the tag "dialog".
        selectValueDialog.show(mActivity.supportFragmentManager, "dialog")
    }

    private fun findViews(rootView: View) {
        tvTitle = rootView.findViewById(R.id.tv_title)
        tvContent = rootView.findViewById(R.id.tv_content)
        tvFlag = rootView.findViewById(R.id.tv_flag)
        llRoot = rootView.findViewById(R.id.ll_root)
        vDivider = rootView.findViewById(R.id.v_divider)
    }

    /**
     * Only the text changes; selectBeanList keeps its entries, so getValue and getValueList can
     * disagree afterwards.
     */
    fun setContentStr(value: String?) {
        tvContent.visibility = VISIBLE
        tvContent.text = value ?: ""
    }

    /**
     * 显示数据但是不允许编辑
     */
    fun setContentStrOnlyShow(value: String?) {
        // Sets onlyShow so any existing llRoot listener does nothing. isClickable applies to this
        // view, not to llRoot.
        tvContent.visibility = VISIBLE
        tvContent.text = value ?: ""
        tvFlag.visibility = GONE
        onlyShow = true
        isClickable = false
    }

    /**
     * 设置已选中的列表并显示
     */
    fun setContentListStr(valueList: MutableList<DynamicDictBean>) {
        // An empty list is ignored, which leaves the earlier selection and text in place. It also
        // ensures setMultiValue always has at least one entry.
        if (valueList.isEmpty()) return
        // The caller's list itself becomes the selection, so later changes to it show up in
        // getValueList.
        tvContent.visibility = VISIBLE
        selectBeanList = valueList
        setMultiValue()
    }

    private fun setMultiValue() {
        val sb: StringBuilder = StringBuilder()
        for (node in selectBeanList) {
            sb.append(node.name).append("/")
        }

        // Drops the trailing slash: names A and B build "A/B/" with lastIndex 3, giving "A/B".
        // This separator differs from the comma used when the dialog confirms.
        tvContent.text = sb.substring(0, sb.toString().lastIndex)
    }

    /**
     * 显示数据但是不允许编辑
     */
    fun setContentStrOnlyShow(valueList: MutableList<DynamicDictBean>) {
        tvContent.visibility = VISIBLE
        // Only the last entry's name is shown; an empty list gives null, which leaves the text
        // empty.
        tvContent.text = valueList.lastOrNull()?.name
        selectBeanList = valueList
        tvFlag.visibility = GONE
        onlyShow = true
        isClickable = false
    }

    /**
     * Returns the displayed text, not the hint, so it is empty when nothing has been chosen or
     * set.
     */
    fun getValue(): String {
        return tvContent.text.toString()
    }

    /**
     * Returns the internal list, not a copy; changing it changes what the next dialog preselects.
     */
    fun getValueList(): MutableList<DynamicDictBean> {
        return selectBeanList
    }

    fun clearValueList() {
        // Clears the list object in place, which may be a list a caller passed to
        // setContentListStr.
        selectBeanList.clear()
        tvContent.text = ""
    }

    fun clearSourceData() {
        rootList.clear()
        // Because initArr is the list from the Builder, this also empties the caller's list.
        initArr.clear()
    }

    /**
     * The reply path for onItemClick: it replaces the options in place and opens the dialog right
     * away.
     */
    fun addDataList(list: MutableList<DynamicDictBean>) {
        initArr.clear()
        initArr.addAll(list)
        initAndShowDialog(initArr)
    }

    private fun transData(sourceData: MutableList<DynamicDictAllInfo>): MutableList<DynamicDictBean> {
        val newTransData: MutableList<DynamicDictBean> = mutableListOf()
        // Copies id, parentId, name, and isParent as hasChild for each node; children are not
        // copied, so the result is a flat list of one level.
        sourceData.forEach {
            val bean = DynamicDictBean()
            bean.id = it.id
            bean.parentId = it.parentId
            bean.hasChild = it.isParent
            bean.name = it.name
            newTransData.add(bean)
        }
        return newTransData
    }

    /**
     * 根据id递归寻找这个内容的子内容，也就是找到它的节点列表
     */
    private fun findChildById(id: Int, data: List<DynamicDictAllInfo>): List<DynamicDictAllInfo> {
        // Depth-first search. A matching node that has children returns its children list, even if
        // that list is empty. A matching leaf does not stop the search, so its later siblings are
        // still checked. A non-matching parent is searched recursively, and the first non-empty
        // result wins. For example, if id 5 sits under top node 1, node 1 fails the match,
        // recursion into its children finds 5, and 5's children come back. The !! relies on
        // isParent nodes having non-null children.
        data.forEach {
            if (it.id == id) {
                if (it.isParent) {
                    return it.children!!
                }
            } else {
                if (it.isParent) {
                    val childList = findChildById(id, it.children!!)
                    if (childList.isNotEmpty()) {
                        return childList
                    }
                }
            }
        }
        // Reached when no matching node with children is found, or when every branch searched
        // returned empty.
        return mutableListOf()
    }
}
