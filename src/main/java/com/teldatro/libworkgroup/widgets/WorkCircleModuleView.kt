/*
 * Builds one vertical form section for a handover-book sub item by inflating a container and
 * adding one child view per entry in its childs list. The view class for each child comes from the
 * module's moudleType and, for moudleType 0, from each child's confAttributeType. During
 * construction, initViews first scans the children to seed valueMap with number-field values and
 * to collect the confIds of calculation-result fields, and only then creates the views. Number
 * inputs are wired to a watcher that sends the whole map to onAutoCalculate. Created views are
 * kept in typed lists, which initUploadData later walks to gather picture data and
 * imageCountChanged uses to push a shared image total.
 */
package com.teldatro.libworkgroup.widgets

import android.annotation.SuppressLint
import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.iview.ISubModuleView
import com.teldatro.listener.OnWorkCircleSubItemClickListener
import com.teldatro.listener.OnWorkCircleSubItemInputChangeListener
import com.teldatro.model.gold.AppreciationTimesBean
import com.teldatro.model.handover.HandoverBookMoudle
import com.teldatro.model.handover.HandoverBookSubItemBo
import com.teldatro.model.handover.PicBo

/**
 * All inputs come through the constructor and the children are built once during init, so changing
 * handoverBookSubItemBo afterwards does not rebuild the section.
 */
@SuppressLint("ViewConstructor", "NotifyDataSetChanged")
class WorkCircleModuleView(private val activity: Activity,
                           private val handoverBookMoudle: HandoverBookMoudle,
                           private val singleImageSize : Int,
                           private val IMAGE_PER_ROW : Int, // 单行上多少个图片item
                           private val MAX_PIC_NUM : Int, // 最多图片数量
                           private val handoverBookSubItemBo : HandoverBookSubItemBo,
                           private val subItemClickListener : OnWorkCircleSubItemClickListener,
                           private val readMode : Boolean,
                           private val userId : Int?,
                           private val moduleViewIndex : Int,
                           private val appreciationTimesBean: AppreciationTimesBean
) : LinearLayout(activity) {

    /**
     * Holds every child row; it is assigned in initViews before any child is added, and the later
     * !! uses depend on the inflated layout containing handover_module_sub_layout.
     */
    var mSubItemLayout: LinearLayout? = null

    /**
     * Task rows in the order they were created; only the last one gets setLastDivider, and
     * initUploadData checks each of them.
     */
    val missionViews = ArrayList<WorkCircleSubMissionView>()


    /**
     * Picture-like rows (text+image, image-only, signature, video, untyped) in creation order;
     * each is built with moduleViews.size as its index, so the first gets 0 and the next gets 1.
     */
    val moduleViews = ArrayList<ISubModuleView>()

    /**
     * Assigned in initViews after the scan and before the creation loop that hands it to number
     * inputs; reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var textWatcher : OnWorkCircleSubItemInputChangeListener

    /**
     * Calculation-result rows in creation order.
     */
    val resultViews = ArrayList<WorkCircleSubModuleCalculateResultView>()

    /**
     * Set only when moudleType is 5; if there are several children, this field keeps the last view
     * created.
     */
    var workCircleGoldAppreciationView : WorkCircleGoldAppreciationView? = null

    //存储数字类型view选择数据map集合
    private val valueMap = HashMap<Int,String>()
    //存储计算结果类型view的id集合
    private var caculatorIds = ""

    /**
     * initViews must run first because it also assigns textWatcher and the container that later
     * calls use.
     */
    init {
        // 初始化基本语句
        initViews()
        // 添加事件
        addEvents()
    }

    private fun initViews() {
        // Passing this as the root attaches the inflated layout to this view, so the returned view
        // is this view and findViewById searches the new layout.
        val view = View.inflate(activity, R.layout.view_handover_module, this)
        mSubItemLayout = view.findViewById(R.id.handover_module_sub_layout)

        // Empties the lists so that indexes taken from moduleViews.size start at 0.
        missionViews.clear()
        resultViews.clear()
        moduleViews.clear()

        // Set during the scan, before any view exists, so number fields placed before a result
        // field still get the watcher.
        var hasCalculationView = false
        for(item in handoverBookSubItemBo.childs){
            // Type 6 is a number field: blank or null content is stored as the text "null". For
            // example, confId 7 with "" maps to "null", and with "12" it maps to "12".
            if (item.confAttributeType != null && item.confAttributeType == 6){
                if (item.content != null && item.content.isNotBlank()){
                    valueMap[item.confId] = item.content
                }else{
                    valueMap[item.confId] = "null"
                }
            }
            //如果有计算公式类型的子项，记录此情况，并进行计算
            if (item.confAttributeType != null && item.confAttributeType == 12){
                // Each result confId is appended with a trailing comma, so results 3 and 9 give
                // "3,9,".
                hasCalculationView = true
                //计算结果类型view编号
                caculatorIds += (item.confId.toString() + ",")
            }
        }
        //监听回调
        textWatcher = object : OnWorkCircleSubItemInputChangeListener{
            // A null value keeps the previous map entry, but the callback still fires with the
            // full map.
            override fun onInputChange(confId: Int, value: String?) {
                value?.let {
                    valueMap[confId] = it
                }
                subItemClickListener.onAutoCalculate(valueMap,caculatorIds)
            }
        }

        // Loops by index because task rows take the position i.
        for (i in 0 until handoverBookSubItemBo.childs.size) {
            // Any moudleType other than 0, 1 or 5 adds no rows at all.
            when (handoverBookMoudle.moudleType) {
                0 -> { // 局部样式
                    // A child with no type set is shown as an image input by the else branch
                    // below.
                    if (handoverBookSubItemBo.childs[i].confAttributeType != null) {
                        when (handoverBookSubItemBo.childs[i].confAttributeType) {
                            1 -> {//大文本
                                WorkCircleSubModuleBigInputView(activity,handoverBookSubItemBo.childs[i],false).apply {
                                    mSubItemLayout!!.addView(this)
                                }
                            }
                            2 -> { // 单选类型
                                WorkCircleSubModuleSelectView(activity, 2, handoverBookSubItemBo.childs[i]).apply {
                                    mSubItemLayout!!.addView(this)
                                }
                            }
                            // Time fields add no view.
                            3 -> {
                                //时间
                            }
                            4 -> { // 多选类型
                                WorkCircleSubModuleSelectView(activity, 1, handoverBookSubItemBo.childs[i]).apply {
                                    mSubItemLayout!!.addView(this)
                                }
                            }
                            5 ->{ // 文本+图片
                                // The view is built with the next moduleViews index, added to the
                                // list and the layout, and only then filled through
                                // setContentAndImages.
                                WorkCircleSubModuleImageView(activity,subItemClickListener, handoverBookSubItemBo.childs[i],moduleViews.size,readMode,userId,moduleViewIndex,singleImageSize,IMAGE_PER_ROW,MAX_PIC_NUM).also {
                                    moduleViews.add(it)
                                    mSubItemLayout!!.addView(it)
                                    it.setContentAndImages()
                                }
                            }
                            6 -> { // 数字type
                                // The watcher is passed only when some child is a calculation
                                // result; otherwise the input gets null and reports nothing.
                                WorkCircleSubModuleInputView(activity, 1, handoverBookSubItemBo.childs[i], if (hasCalculationView) textWatcher else null).apply {
                                    mSubItemLayout!!.addView(this)
                                }
                            }
                            7 -> { // 选择人员
                                WorkCircleSubModuleSelectView(activity,0, handoverBookSubItemBo.childs[i]).apply {
                                    mSubItemLayout!!.addView(this)
                                }
                            }
                            8 -> { // 项目选择
                                WorkCircleSubModuleProjectView(activity,handoverBookSubItemBo.childs[i]).apply {
                                    mSubItemLayout!!.addView(this)
                                }
                            }
                            9 -> { // 仅图片类型
                                WorkCircleSubModuleImageInputView(activity,
                                        subItemClickListener,
                                        handoverBookSubItemBo.childs[i],
                                        moduleViews.size,
                                        readMode,
                                        userId,
                                        moduleViewIndex,
                                        singleImageSize,
                                        IMAGE_PER_ROW,
                                        MAX_PIC_NUM).also {
                                    moduleViews.add(it)
                                    mSubItemLayout!!.addView(it)
                                    it.setContentAndImages()
                                }
                            }
                            12 -> {//计算结果
                                WorkCircleSubModuleCalculateResultView(activity,handoverBookSubItemBo.childs[i]).apply {
                                    mSubItemLayout!!.addView(this)
                                    // Result rows are recorded here as well as added to the
                                    // layout.
                                    resultViews.add(this)
                                }
                            }
                            14 -> {//大数字
                                WorkCircleSubModuleBigInputView(activity,handoverBookSubItemBo.childs[i],true).apply {
                                    mSubItemLayout!!.addView(this)
                                }
                            }
                            20-> { // 签名
                                // Signatures are built with 1 image per row and a maximum of 1
                                // image, not the section's image limits.
                                WorkCircleSubModuleSignatureView(activity,
                                        subItemClickListener,
                                        handoverBookSubItemBo.childs[i],
                                        moduleViews.size,
                                        readMode,
                                        userId,
                                        moduleViewIndex, singleImageSize, 1,1).also {
                                    moduleViews.add(it)
                                    mSubItemLayout!!.addView(it)
                                    it.setContentAndImages()
                                }
                            }
                            21 -> { // 发票
                                WorkCircleSubModuleInvoiceView(activity, handoverBookSubItemBo.childs[i]).apply {
                                    mSubItemLayout!!.addView(this)
                                }
                            }
                            22 -> { // 分割线
                                val view = createSplitLineView(handoverBookSubItemBo.childs[i])
                                mSubItemLayout!!.addView(view)
                            }
                            23 -> {//视频类型
                                // Video rows use a fixed maximum of 12 instead of MAX_PIC_NUM.
                                WorkCircleSubModuleVideoView(activity,subItemClickListener,
                                        handoverBookSubItemBo.childs[i],
                                        moduleViews.size,
                                        readMode,
                                        userId,
                                        moduleViewIndex,
                                        singleImageSize,
                                        IMAGE_PER_ROW,
                                        12).also {
                                    moduleViews.add(it)
                                    mSubItemLayout!!.addView(it)
                                    it.setContentAndImages()
                                }
                            }
                        }
                    } else { // 未设置类型时为图片输入
                        WorkCircleSubModuleImageInputView(activity,
                                subItemClickListener,
                                handoverBookSubItemBo.childs[i],
                                moduleViews.size,
                                readMode,
                                userId,
                                moduleViewIndex,
                                singleImageSize,
                                IMAGE_PER_ROW,
                                MAX_PIC_NUM).also {
                            moduleViews.add(it)
                            mSubItemLayout!!.addView(it)
                            it.setContentAndImages()
                        }
                    }
                }
                1 -> {// 任务模块
                    // The task row's index is i, its position in childs, not its position in
                    // missionViews.
                    WorkCircleSubMissionView(activity,subItemClickListener,handoverBookSubItemBo.childs[i],i,moduleViewIndex).also {
                        missionViews.add(it)
                        mSubItemLayout!!.addView(it)
                    }
                }
                5 -> { // 金牌表扬
                    // The view is built with context, which is the activity passed to the
                    // LinearLayout constructor.
                    workCircleGoldAppreciationView =
                            WorkCircleGoldAppreciationView(context, appreciationTimesBean, subItemClickListener, handoverBookSubItemBo.childs[i])
                    mSubItemLayout!!.addView(workCircleGoldAppreciationView)
                }
            }
        }
        //给最后一个子itemview添加底部分割线
        if (moduleViews.isNotEmpty()) {
            // Only the last row of each list gets the divider, and both lists can get one.
            moduleViews[moduleViews.size - 1].setLastDivider()
        }
        if (missionViews.isNotEmpty()) {
            missionViews[missionViews.size - 1].setLastDivider()
        }
    }

    /**
     * Returns a full-width column with the child's confName as a title, followed by a 1dp line.
     */
    private fun createSplitLineView(subItemBo: HandoverBookSubItemBo): View {
        val dp10 = resources.getDimensionPixelSize(R.dimen.dp10)
        val llTitle = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        val mTvTitle = TextView(activity).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setTextColor(ContextCompat.getColor(activity, R.color.color_cc000000))
            // The text size is applied in raw pixels because getDimension has already scaled the
            // resource.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.store_home_15))
            setPadding(0, dp10, 0, dp10)
            text = subItemBo.confName
        }

        llTitle.addView(mTvTitle)
        val mLlSplit = View(activity).apply {
            // Converts 1dp to pixels; for example, density 3.0 gives 3px, and toInt truncates
            // fractional results.
            val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1F, resources.displayMetrics).toInt()
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            setBackgroundColor(ContextCompat.getColor(activity, R.color.line))
        }

        llTitle.addView(mLlSplit)
        return llTitle
    }

    private fun addEvents() {

    }

    /**
     * Every picture-like row's grid gets the same total, so each one sees the section-wide count
     * rather than its own.
     */
    fun imageCountChanged(size: Int) {

        moduleViews.forEach {view ->
            view.getmGridView().totalImageSize = size
        }
    }

    /**
     * Returns null as soon as any task row fails its check, before any picture data is collected;
     * otherwise it returns one list per moduleViews entry, in creation order.
     */
    fun initUploadData(isDraft: Boolean): List<List<PicBo>>? {
        val uploadDataList = ArrayList<List<PicBo>>()
        // forEach is inline, so the return inside the lambda exits initUploadData itself.
        missionViews.forEach {view ->
            if (!view.initUploadData(isDraft)) {
                return null
            }
        }
        moduleViews.forEach {subModuleImageInputView ->
            uploadDataList.add(subModuleImageInputView.initUploadData())
        }
        // Called only for its effect on the gold-praise view; it runs before the invoice rows are
        // handled.
        workCircleGoldAppreciationView?.setSelectPersion()
        // With no child rows, the picture lists are returned right away.
        if (ListUtils.isEmpty(mSubItemLayout!!.children.toList())){
            return uploadDataList
        }else{
            mSubItemLayout!!.children.toList().forEach {
                // getResultData is called on each invoice row for its effect, and its return value
                // is not used here.
                if (it is WorkCircleSubModuleInvoiceView){
                    it.getResultData()
                }
            }
        }
        // Invoice data is not added to the result; the list holds only the picture-like rows'
        // data.
        return uploadDataList
    }

}
