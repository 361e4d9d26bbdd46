/*
 * A form row that shows a title, a required marker and a chosen value, and opens a
 * SelectValueBottomDialog to pick from dictionary lists. The Builder gathers settings, and the
 * builder constructor copies them, seeds the root level key (id -1, named by the title) and
 * inflates the row. Lists come fixed from initArr, as a tree from setAllDataList or initDataList,
 * or later through addDataList. In multi-level mode each pick that has children opens the next
 * level in the same dialog. The key stack, the level map and the picked items move together, a
 * leaf pick commits the joined path to the row, and onBack unwinds one level.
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
import com.teldatro.libformwidget.dialog.SelectValueBottomDialog
import com.teldatro.model.crmworkorder.DynamicDictAllInfo
import com.teldatro.utils.CommonUtils

class FormSelectValueView : LinearLayout {
    lateinit var mActivity: AppCompatActivity
    var tag =""
    var type =""
    var title =""
    /**
     * Handed back through onItemClick when the row is tapped before any list has been loaded.
     */
    var rootParentValue = 0
    private var hint =""
    private var defaultValue=""
    var sourceId=""
    var parentId=""
    var require = true
    var onlyShow = false
    /**
     * Fixed single-level list; when not empty it wins over every tree or pushed list on each tap.
     */
    private var initArr = mutableListOf<DynamicDictBean>()
    private var bgColor = R.color.white
    private var callBack: IFormSelectValueCallBack? = null
    private var continueClick: IFormContinueClickCallBack? =null
    private var multiLevel = false
    var process = false

    private var rootLayoutId = R.layout.view_form_select_value
    private var showDivider = true

    /**
     * Full dictionary tree; deeper levels are looked up in it by id because transData drops the
     * children.
     */
    private var rootList = mutableListOf<DynamicDictAllInfo>()
    /**
     * Level lists keyed by the string form of their parent id, with "-1" for the root level;
     * insertion order follows the path walked so far.
     */
    private val dataArray = LinkedHashMap<String,List<DynamicDictBean>>()
    /**
     * Stack of (id, name) keys along the current path; its last entry names the level on screen.
     */
    private val dataKeyNameArray = mutableListOf<DynamicDictBean>()
    /**
     * Key of the level on screen; its id string picks the list from dataArray.
     */
    private lateinit var selectKeyName : DynamicDictBean

    /**
     * Committed selection, read by getValueList; in multi-level mode it holds the whole path from
     * root to leaf.
     */
    private var selectBeanList = mutableListOf<DynamicDictBean>()
    /**
     * Items picked during a multi-level walk; they are copied into selectBeanList only when a leaf
     * is reached.
     */
    private val selectBeanListTemp = mutableListOf<DynamicDictBean>()
    private lateinit var selectValueDialog: SelectValueBottomDialog

    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvFlag: TextView
    private lateinit var llRoot: LinearLayout
    private lateinit var vDivider: View

    constructor(context: Context) : super(context)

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

    constructor(builder: Builder) : super(builder.context) {
        this.mActivity = builder.context
        this.tag = builder.tag
        this.type = builder.type
        this.title = builder.title
        this.rootParentValue = builder.rootParentValue
        this.hint = builder.hint
        this.defaultValue = builder.defaultValue
        this.require = builder.require
        this.onlyShow = builder.onlyShow
        this.initArr = builder.initArr
        this.callBack = builder.callBack
        this.continueClick = builder.continueClick
        this.multiLevel = builder.multiLevel
        this.parentId = builder.parentId
        this.process = builder.process
        this.bgColor = builder.bgColor
        this.sourceId = builder.sourceId
        this.rootLayoutId = builder.rootLayoutId
        this.showDivider = builder.showDivider

        // Root level key: id -1 never comes from the data, so "-1" is the root slot in dataArray.
        selectKeyName = DynamicDictBean().also {
            it.id = -1
            it.name = title
        }
        dataKeyNameArray.add(selectKeyName)

        // Must run after every field is copied, since createView reads them to set up the row and
        // the dialog.
        createView()
    }

    private fun createView() {
        val convertView: View = View.inflate(context, rootLayoutId, this)
        findViews(convertView)
        tvFlag.visibility = if (require) VISIBLE else GONE
        tvTitle.text = title
        // bgColor holds a resource id that is resolved as a drawable and set as the row
        // background.
        convertView.background = ContextCompat.getDrawable(context, bgColor)
        // A blank hint falls back to the crm_pls_select string formatted with the title.
        if (!StringUtils.isBlank(hint)) {
            tvContent.hint = hint
        }else{
            tvContent.hint = context.resources.getString(R.string.crm_pls_select, title)
        }
        if (!StringUtils.isBlank(defaultValue)) {
            tvContent.text = defaultValue
        }

        // Read-only rows get no dialog and no click listener, so selectValueDialog stays unset for
        // them.
        if (onlyShow) {
            tvFlag.visibility = GONE
        } else {
            initDialog()
            if (!ListUtils.isEmpty(initArr)) {
                selectValueDialog.initData(title, initArr)
            }

            llRoot.setOnClickListener {
                // Re-checked at tap time because setContentStrOnlyShow can switch the row to
                // read-only after the listener was attached.
                if (onlyShow) return@setOnClickListener
                // Taps that CommonUtils.isFastRepeatClick flags, with a 1000 ms argument, do
                // nothing.
                if (!CommonUtils.isFastRepeatClick(1000L)){
                    if (continueClick != null && !continueClick!!.onContinueRootClick()){
                        return@setOnClickListener
                    }
                    // Drops any half-walked path left by a dialog closed mid-way, so a new walk
                    // does not start with stale items.
                    selectBeanListTemp.clear()
                    // The dialog got initArr through initData in createView, so it only needs
                    // showing.
                    if (!ListUtils.isEmpty(initArr)){
                        selectValueDialog.show(mActivity.supportFragmentManager, "dialog")
                        return@setOnClickListener
                    }
                    if (dataArray.isNotEmpty()){
                        // Each opening restarts at the root: the key stack and level map are
                        // rebuilt from rootList, so the dialog never reopens deep in an old path.
                        if (multiLevel){
                            selectKeyName = DynamicDictBean().also {
                                it.id = -1
                                it.name = title
                            }
                            dataKeyNameArray.clear()
                            dataKeyNameArray.add(selectKeyName)
                            val dataList = transData(rootList)
                            dataArray.clear()
                            dataArray[selectKeyName.id.toString()] = dataList
                        }
                        // The !! needs a list stored under the current key; outside multi-level
                        // mode that key stays the root unless set elsewhere.
                        selectValueDialog.initData(
                            title,
                            dataArray[selectKeyName.id.toString()]!!
                        )
                        selectValueDialog.show(mActivity.supportFragmentManager, "dialog")
                        return@setOnClickListener
                    }
                    // No list is known yet: the dialog opens first and onItemClick follows, and
                    // addDataList or setAllDataList can then fill the open dialog through
                    // refreshData.
                    selectValueDialog.show(mActivity.supportFragmentManager, "dialog")
                    callBack?.onItemClick(rootParentValue)
                }
            }
        }

        if (showDivider){
            vDivider.visibility = VISIBLE
        }else{
            vDivider.visibility = GONE
        }
    }

    /**
     * Builds the dialog once; its callbacks drive every level change and the final commit of a
     * pick.
     */
    private fun initDialog() {
        selectBeanListTemp.clear()
        selectValueDialog = SelectValueBottomDialog(mActivity, object : SelectValueBottomDialog.ICallBack{
            override fun onValueClick(dictBean: DynamicDictBean) {
                // Example: the root list holds item 5 with children. Picking it pushes item 5 onto
                // the temp path, the key (5, name) onto the stack and its children under "5", then
                // redraws the dialog with them. Picking a leaf there commits [item 5, leaf].
                if (multiLevel){
                    selectBeanListTemp.add(dictBean)
                    if (dictBean.hasChild){
                        selectKeyName = DynamicDictBean().also {
                            it.id = dictBean.id
                            it.name = dictBean.name
                        }
                        // Children are searched in the whole tree, because the flat beans keep no
                        // children.
                        val dataList = transData(findChildById(dictBean.id,rootList))
                        dataKeyNameArray.add(DynamicDictBean().also {
                            it.id = dictBean.id
                            it.name = dictBean.name
                        })
                        dataArray[dictBean.id.toString()] = dataList
                        selectValueDialog.refreshData(dictBean.name, dataList, true)
                        // The dialog stays open and no callback fires until a leaf is picked.
                        return
                    }
                    selectBeanList.clear()
                    selectBeanList.addAll(selectBeanListTemp)
                    selectBeanListTemp.clear()
                    setMultiValue()
                }else{
                    selectBeanList.clear()
                    selectBeanList.add(dictBean)
                    // Single mode keeps exactly one bean and shows its name alone.
                    tvContent.text = selectBeanList[0].name
                }
                // Fired only for a final pick: a leaf in multi-level mode, any item otherwise.
                callBack?.onLastValueClick(dictBean)
                selectValueDialog.dismiss()
            }

            override fun onBack() {
                if (multiLevel) {
                    // Reverses one child step: the item that opened this level leaves the path,
                    // its list leaves dataArray and its key leaves the stack. The new top key then
                    // selects the list to show again.
                    selectBeanListTemp.removeLast()
                    dataArray.remove(selectKeyName.id.toString())
                    dataKeyNameArray.removeLast()
                    selectKeyName = DynamicDictBean().also {
                        it.id = dataKeyNameArray[dataKeyNameArray.lastIndex].id
                        it.name = dataKeyNameArray[dataKeyNameArray.lastIndex].name
                    }
                    selectValueDialog.refreshData(
                        selectKeyName.name,
                        dataArray[selectKeyName.id.toString()]!!,
                        true
                    )
                    // Back at the root only "-1" is left in the map, so the dialog is told about
                    // it through hideBackArrow(false).
                    if (dataArray.size == 1) {
                        selectValueDialog.hideBackArrow(false)
                    }
                }
            }
        })
    }

    private fun findViews(view: View) {
        tvTitle = view.findViewById(R.id.tv_title)
        tvContent = view.findViewById(R.id.tv_content)
        tvFlag = view.findViewById(R.id.tv_flag)
        llRoot = view.findViewById(R.id.ll_root)
        vDivider = view.findViewById(R.id.v_divider)
    }

    /**
     * Sets only the shown text; selectBeanList is untouched, so getValueList may not match it.
     */
    fun setContentStr(value : String?) {
        tvContent.visibility = VISIBLE
        tvContent.text = value ?: ""
    }

    fun setContentStrOnlyShow(value : String?) {
        tvContent.visibility = VISIBLE
        tvContent.text = value ?: ""
        tvFlag.visibility = GONE
        onlyShow = true
        isClickable = false
    }

    /**
     * An empty list is ignored. Otherwise the caller's list object becomes selectBeanList itself,
     * so later clears and picks change the caller's list too.
     */
    fun setContentListStr(valueList: MutableList<DynamicDictBean>) {
        if (valueList.isEmpty()) return
        tvContent.visibility = VISIBLE
        selectBeanList = valueList
        setMultiValue()
    }

    /**
     * Joins the names with "/", adding one after each name and then cutting the last one: names A
     * and B give "A/B/" and then "A/B".
     */
    private fun setMultiValue() {
        val sb = StringBuilder()
        selectBeanList.forEach {
            sb.append("${it.name}/")
        }

        tvContent.text = sb.substring(0, sb.lastIndex)
    }

    /**
     * Shows only the last name of the path. An empty list shows nothing.
     */
    fun setContentStrOnlyShow(valueList: MutableList<DynamicDictBean>) {
        tvContent.visibility = VISIBLE
        tvContent.text = valueList.lastOrNull()?.name
        selectBeanList = valueList
        tvFlag.visibility = GONE
        onlyShow = true
        isClickable = false
    }

    /**
     * Returns the shown text, so in multi-level mode it is the joined path, not an id.
     */
    fun getValue() : String{
        return tvContent.text.toString()
    }

    /**
     * Returns the live list object, not a copy.
     */
    fun getValueList() : MutableList<DynamicDictBean>{
        return selectBeanList
    }

    fun clearValueList(){
        selectBeanList.clear()
        tvContent.text = ""
    }

    /**
     * Empties the stored lists in place; rootList and initArr may be the very lists the caller
     * passed in.
     */
    fun clearSourceData(){
        rootList.clear()
        initArr.clear()
        dataArray.clear()
        dataKeyNameArray.clear()
    }

    /**
     * Stores the list under the current key and redraws the dialog with it; the current key
     * outside a walk is the root.
     */
    fun addDataList(list : MutableList<DynamicDictBean>){
        dataArray[selectKeyName.id.toString()] = list
        dataKeyNameArray.add(selectKeyName)
        selectValueDialog.refreshData(selectKeyName.name, list, false)
    }

    /**
     * Keeps a reference to the caller's tree, stores its top level under the current key and
     * redraws the dialog.
     */
    fun setAllDataList(allDataList : MutableList<DynamicDictAllInfo>){
        this.rootList = allDataList
        val dataList = transData(allDataList)
        dataArray[selectKeyName.id.toString()] = dataList
        dataKeyNameArray.add(selectKeyName)
        selectValueDialog.refreshData(selectKeyName.name, dataList, false)
    }

    /**
     * Same as setAllDataList, except the dialog gets the list through initData under the title
     * instead of refreshData.
     */
    fun initDataList(allDataList : MutableList<DynamicDictAllInfo>){
        this.rootList = allDataList
        val dataList = transData(allDataList)
        dataArray[selectKeyName.id.toString()] = dataList
        dataKeyNameArray.add(selectKeyName)
        selectValueDialog.initData(title, dataList)
    }

    /**
     * Flattens one level: each node becomes a bean with isParent mapped to hasChild, and its
     * children are not copied.
     */
    private fun transData(sourceData : List<DynamicDictAllInfo>) : MutableList<DynamicDictBean>{
        val dataList = mutableListOf<DynamicDictBean>()
        sourceData.forEach {
            val bean = DynamicDictBean()
            bean.id = it.id
            bean.parentId = it.parentId
            bean.hasChild = it.isParent
            bean.name = it.name
            bean.code = it.code
            bean.tag1 = it.tag1
            dataList.add(bean)
        }

        return dataList
    }

    /**
     * Depth-first search for the first node with this id that has children, returning those
     * children. Empty branches keep the search going, and an empty list comes back if nothing
     * matches. Example: tree A(1)→B(2)→C(3) with id 2 gives [C].
     */
    private fun findChildById(id : Int, data:List<DynamicDictAllInfo>) : List<DynamicDictAllInfo>{
        data.forEach {
            if (it.id == id) {
                // a matching leaf is skipped and the search goes on
                if (it.isParent) {
                    return it.children!!
                }
            }else{
                if (it.isParent){
                    val tempList = findChildById(id, it.children!!)
                    if (tempList.isNotEmpty()){
                        return tempList
                    }
                }
            }
        }

        return mutableListOf()
    }

    /**
     * Only toggles the marker; the require field keeps its value.
     */
    fun setFlag(isRequire: Boolean) {
        if (isRequire){
            tvFlag.visibility = VISIBLE
        }else{
            tvFlag.visibility = GONE
        }
    }

    private fun initView(context: Context, attrs: AttributeSet) {

    }

    /**
     * Collects settings for the builder constructor; each nullable setter maps null to the default
     * shown beside its field.
     */
    class Builder(context: AppCompatActivity) {
        var context: AppCompatActivity = context
        var tag: String =""
        var type: String =""
        var title: String =""
        var rootParentValue = 0
        var hint: String =""
        var defaultValue: String=""
        var sourceId=""
        var parentId=""
        var require: Boolean = true
        var onlyShow: Boolean = false
        var initArr = mutableListOf<DynamicDictBean>()
        var bgColor = R.color.white
        var callBack: IFormSelectValueCallBack? = null
        var continueClick: IFormContinueClickCallBack? = null
        var multiLevel = false
        var process = false
        var rootLayoutId = R.layout.view_form_select_value
        var showDivider = true

        fun setTag(tag: String?): Builder {
            this.tag = tag ?: ""
            return this
        }

        fun setType(type: String?): Builder {
            this.type = type ?: ""
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title ?: ""
            return this
        }

        fun setRootParentValue(rootParentValue: Int): Builder {
            this.rootParentValue = rootParentValue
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

        fun setRequire(require: Boolean?): Builder {
            this.require = require ?: true
            return this
        }

        fun setOnlyShow(onlyShow: Boolean?): Builder {
            this.onlyShow = onlyShow ?: false
            return this
        }

        fun setInitArr(initArr: MutableList<DynamicDictBean>): Builder {
            this.initArr = initArr
            return this
        }

        fun setCallBack(callBack: IFormSelectValueCallBack): Builder {
            this.callBack = callBack
            return this
        }

        fun setContinueClick(callBack: IFormContinueClickCallBack): Builder {
            this.continueClick = callBack
            return this
        }

        fun setMultiLevel(multiLevel: Boolean): Builder {
            this.multiLevel = multiLevel
            return this
        }

        fun setParentId(parentId: String): Builder {
            this.parentId = parentId
            return this
        }

        fun setProcess(process: Boolean?) : Builder {
            this.process = process ?: false
            return this
        }

        fun setBgColor(bgColor: Int) : Builder {
            this.bgColor = bgColor
            return this
        }

        fun setSourceId(sourceId: String?): Builder {
            this.sourceId = sourceId ?: ""
            return this
        }

        fun setRootLayoutId(layoutId: Int) : Builder{
            this.rootLayoutId = layoutId
            return this
        }

        fun setShowDivider(showDivider: Boolean) : Builder{
            this.showDivider = showDivider
            return this
        }

        /** The context given to the constructor, set again (form builders chain it first). */
        fun setContext(context: AppCompatActivity): Builder {
            this.context = context
            return this
        }

        // The builder setters under the "_2" names the form screens call them by.
        fun setTag_2(tag: String?) = setTag(tag)
        fun setType_2(type: String?) = setType(type)
        fun setTitle_2(title: String?) = setTitle(title)
        fun setDefaultValue_2(defaultValue: String?) = setDefaultValue(defaultValue)
        fun setInitArr_2(initArr: MutableList<DynamicDictBean>) = setInitArr(initArr)
        fun setCallBack_2(callBack: IFormSelectValueCallBack) = setCallBack(callBack)
        fun setMultiLevel_2(multiLevel: Boolean) = setMultiLevel(multiLevel)

        fun build(): FormSelectValueView {
            return FormSelectValueView(this)
        }
    }

    /**
     * Callbacks from the row: a tap before any data is loaded, and the final pick.
     */
    interface IFormSelectValueCallBack{
        fun onItemClick(rootParentValue: Int)

        fun onLastValueClick(selectValue: DynamicDictBean)
    }

    /**
     * Asked on each tap that gets past the repeat-click check, before any list or dialog work is
     * done.
     */
    interface IFormContinueClickCallBack{
        //false停止
        fun onContinueRootClick() : Boolean
    }
}
