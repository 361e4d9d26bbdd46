/*
 * Renders a list of TestResultBean audit results in a RecyclerView, choosing one of six item
 * layouts from each bean's numeric type. getItemViewType returns the bean's type, and
 * onCreateViewHolder maps that number to a binding-backed holder, with unknown numbers falling
 * back to the goods layout. onBindViewHolder branches on the holder's class, then on dataSource,
 * rangeType and isNormal to fill the row. The adapter-level exeType, warningConf and isSecond set
 * through setType are read by every row as it binds, so they should be set before the list is
 * bound; rows already bound keep text built from the earlier values. Label text for most rows
 * comes from getLabelStr, and degree rows use getDegreeStr and getDegreeColor.
 */
package com.teldatro.lib_problem_audit.adapter

import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.databinding.ItemAuditCorridorBinding
import com.teldatro.lib_problem_audit.databinding.ItemAuditDigitalBinding
import com.teldatro.lib_problem_audit.databinding.ItemAuditDressBinding
import com.teldatro.lib_problem_audit.databinding.ItemAuditGoodsBinding
import com.teldatro.lib_problem_audit.databinding.ItemAuditShoulderBinding
import com.teldatro.lib_problem_audit.databinding.ItemAuditSwitchBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.problemaudit.NewLabel
import com.teldatro.model.problemaudit.TestResultBean
import com.teldatro.model.problemaudit.TestStandardBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import java.text.DecimalFormat

/**
 * Row data, list, getList() and mActivity come from BaseRecyclerViewAdapter; every bind branch
 * indexes getList() directly by adapter position.
 */
class AuditContentDetailsAdapter(activity: Activity?) : BaseRecyclerViewAdapter<TestResultBean>(activity) {
    /**
     * Type codes match TestResultBean.type. Several codes share one layout, and codes without a
     * case in onCreateViewHolder, such as 6 or 10, are shown with the goods layout.
     */
    private val TYPE_GOODS = 1
    private val TYPE_CORRIDOR = 2
    // 着装
    private val TYPE_DRESS = 3
    // 车间
    private val TYPE_WORKSHOP = 4
    // 老鼠
    private val TYPE_MOUSE = 5
    // 违规
    private val TYPE_VIOLATION = 7
    // 自定义物品
    private val TYPE_CUSTOM__OBJECT = 8
    // 动检
    private val TYPE_MOTION_DETECTION = 9
    // 货架有货无货
    private val TYPE_SHELVES = 11
    // 肩颈
    private val TYPE_SHOULDER = 12
    // 员工管理
    val TYPE_STORE_MANAGE = 13
    // 开闭/堵塞/开门状态
    val TYPE_SWITCH = 14
    /**
     * Has its own branch in the switch-layout binding, where it is compared with the bean's type.
     */
    val TYPE_NVR_DURATION = 888
    val TYPE_REGULAR_MEETING = 15

    // 数数、摆放方式
    val TYPE_DIGITAL = 16
    /**
     * Shares the digital layout and the DigitalViewHolder binding branch with TYPE_DIGITAL.
     */
    val TYPE_SHELF_SPACE = 17

    // 人流 人员密度
    val TYPE_DEGREE = 18

    /**
     * In dress-layout rows, 1 hides the detection-rule row and 2 fills it; any other value leaves
     * the row as inflated.
     */
    var exeType = 0
    /**
     * Adapter-wide threshold. dataSource 2 rows in the corridor and dress layouts read this value,
     * while switch-layout rows read the bean's own warningConf instead.
     */
    var warningConf = 0.0
    /**
     * Picks the second or minute unit for thresholds and durations, mostly in rows whose
     * dataSource is not 2.
     */
    var isSecond = false


    /**
     * Only stores the three values and does not notify the adapter, so rows already on screen
     * change only when they are bound again.
     */
    fun setType(exeType: Int, warningConf: Double, isSecond: Boolean = false) {
        this.exeType = exeType
        this.warningConf = warningConf
        this.isSecond = isSecond
    }

    /**
     * Chooses a binding from the code returned by getItemViewType. Each binding is inflated with
     * attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_GOODS -> {
                val goodBinding = ItemAuditGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return GoodsViewHolder(goodBinding)
            }
            TYPE_CORRIDOR, TYPE_VIOLATION -> {
                val doorsBinding = ItemAuditCorridorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CorridorViewHolder(doorsBinding)
            }
            TYPE_DRESS, TYPE_WORKSHOP, TYPE_CUSTOM__OBJECT, TYPE_SHELVES, TYPE_STORE_MANAGE, TYPE_MOTION_DETECTION -> {
                val dressBinding = ItemAuditDressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return DressViewHolder(dressBinding)
            }
            TYPE_SWITCH, TYPE_NVR_DURATION, TYPE_REGULAR_MEETING, TYPE_MOUSE,TYPE_DEGREE ->{
                val switchBinding = ItemAuditSwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return SwitchViewHolder(switchBinding)
            }
            TYPE_SHOULDER -> {
                val shoulderBinding = ItemAuditShoulderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ShoulderViewHolder(shoulderBinding)
            }
            TYPE_DIGITAL, TYPE_SHELF_SPACE -> {
                val digitalBinding = ItemAuditDigitalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return DigitalViewHolder(digitalBinding)
            }
            else -> {
                // Unknown codes get the goods layout and are then filled by the GoodsViewHolder
                // branch of onBindViewHolder.
                val goodBinding = ItemAuditGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return GoodsViewHolder(goodBinding)
            }
        }
    }

    /**
     * Dispatches on the holder's class rather than on the type code, so every code mapped to one
     * layout shares one binding routine. Views that a branch does not set keep what the layout
     * gives them.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is GoodsViewHolder){
            val testResultBean = getList()[position]
            viewHolder.binding.tvDetectContent.text = testResultBean.detectContent
            // The goods row shows the standard count from normalNums beside the detected count
            // from nums.
            viewHolder.binding.tvStandardNumber.text = testResultBean.normalNums
            viewHolder.binding.tvAbnormalNum.text = testResultBean.nums.toString()
            // The divider shows only between rows. With 3 items, positions 0 and 1 show it and
            // position 2 hides it.
            if (position < (list.size-1)) {
                viewHolder.binding.line.visibility = VISIBLE
            } else {
                viewHolder.binding.line.visibility = GONE
            }
            // 最终暂时的结论
            when(testResultBean.isNormal?:0){
                // isNormal 1 turns the count green and shows the normal tag, and 2 turns it red
                // and shows the abnormal tag. Null is coerced to 0 and, like any other value,
                // changes nothing.
                1->{
                    viewHolder.binding.tvAbnormalNum.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF1CBB61))
                    viewHolder.binding.tvAbnormal.visibility = GONE
                    viewHolder.binding.tvNormal.visibility = VISIBLE
                }
                2->{
                    viewHolder.binding.tvAbnormalNum.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FFFF1111))
                    viewHolder.binding.tvAbnormal.visibility = VISIBLE
                    viewHolder.binding.tvNormal.visibility = GONE
                }
                else->{}
            }
        }else if (viewHolder is CorridorViewHolder){
            val testResultBean = getList()[position]
            // 门窗 占道 离岗
            viewHolder.binding.tvDetectContent.text = testResultBean.detectContent
            // With dataSource 2 the event text uses detectContent and the adapter-level
            // warningConf passed through DateChangeUtils.getMisInMin. Otherwise it uses the joined
            // active labels and the bean's warningConf as text, followed by the second or minute
            // unit chosen by isSecond.
            val alarmTime = viewHolder.binding.alarmTime
            alarmTime.text =
                mActivity.getString(R.string.check_exce_abnormal_event,if(testResultBean.dataSource==2) testResultBean.detectContent else getLabelStr(testResultBean.labels),
                    if(testResultBean.dataSource==2)   DateChangeUtils.getMisInMin(mActivity,warningConf.toInt())
                        else testResultBean.warningConf.toString() + "" + if (isSecond) mActivity.getString(R.string.second) else mActivity.getString(
                            R.string.minute
                        )
                )
            // Uses the same dataSource 2 split as above. Other rows format the bean's warningConf,
            // cut to an Int, into the second or minute template.
            val tvAppearTime = viewHolder.binding.tvAppearTime
            tvAppearTime.text = if(testResultBean.dataSource==2) DateChangeUtils.getMisInMin(mActivity,warningConf.toInt())
            else if (isSecond)  String.format(mActivity.getString(R.string.str_ai_second),testResultBean.warningConf?.toInt())
            else String.format(mActivity.getString(R.string.str_ai_minute),testResultBean.warningConf?.toInt())
            if ( position < (list.size-1)) {
                viewHolder.binding.line.visibility = VISIBLE
            } else {
                viewHolder.binding.line.visibility = GONE
            }
            // 最终暂时的结论
            when(testResultBean.isNormal?:0){
                1->{
                    // Only the appear-time text is recolored in this layout; the detect-content
                    // title keeps its color.
                    tvAppearTime.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF1CBB61))
                    viewHolder.binding.tvAbnormal.visibility = GONE
                    viewHolder.binding.tvNormal.visibility = VISIBLE
                }
                2->{
                    tvAppearTime.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FFFF1111))
                    viewHolder.binding.tvAbnormal.visibility = VISIBLE
                    viewHolder.binding.tvNormal.visibility = GONE
                }
                else->{}
            }

        } else if (viewHolder is DressViewHolder){
            val testResultBean = getList()[position]
            // 着装
            viewHolder.binding.tvCheckName.text = testResultBean.detectContent
            if (position < (list.size-1)) {
                viewHolder.binding.line.visibility = VISIBLE
            } else {
                viewHolder.binding.line.visibility = GONE
            }
            // 最终暂时的结论
            when(testResultBean.isNormal?:0){
                1->{
                    // Unlike the goods and corridor layouts, this layout recolors the check name
                    // itself.
                    viewHolder.binding.tvCheckName.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF1CBB61))
                    viewHolder.binding.tvAbnormal.visibility = GONE
                    viewHolder.binding.tvNormal.visibility = VISIBLE
                }
                2->{
                    viewHolder.binding.tvCheckName.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FFFF1111))
                    viewHolder.binding.tvAbnormal.visibility = VISIBLE
                    viewHolder.binding.tvNormal.visibility = GONE
                    // 自定义物品
                    if (testResultBean.type==8 && TextUtils.isEmpty(testResultBean.definedAlerm)==false) {
                        // For custom-object rows (type 8) with a non-empty definedAlerm, the
                        // abnormal tag loses its drawables and shows that text in place of its
                        // own.
                        viewHolder.binding.tvAbnormal.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                        viewHolder.binding.tvAbnormal.text = testResultBean.definedAlerm
                    }
                }
                else->{}
            }
            // dataSource 2 rows take the first testStandard entry's labelNickname, and other rows
            // join the active labels. For example, labels A (status 2) and B (status 1) give A.
            val tvStandard = viewHolder.binding.tvStandard
            tvStandard.text = String.format(
                mActivity.resources.getString(R.string.check_abnormal_event),
                if(testResultBean.dataSource==2) testResultBean.testStandard!![0].labelNickname else getLabelStr(testResultBean.labels)
            )
            // Any exeType other than 1 or 2 leaves the rule row visible with its inflated text.
            if (exeType == 1) {
                viewHolder.binding.llDetectionRule.visibility = GONE
            } else if (exeType == 2) {
                // All three rule texts read the adapter-level warningConf, not the bean's.
                val tvRule = viewHolder.binding.tvRule
                tvRule.text = if(testResultBean.dataSource==2) mActivity.getString(R.string.real_time_detection_report_frequency,DateChangeUtils.getMisInMin(mActivity,warningConf.toInt()))
                else if (isSecond) mActivity.getString(
                    R.string.exist_judgmentt_frequency_second,
                    warningConf.toInt()
                ) else mActivity.getString(
                    R.string.exist_judgmentt_frequency,
                    warningConf.toInt()
                )
            }
        }else if (viewHolder is SwitchViewHolder){
            // TextUtils.isEmpty treats null like an empty string, so either gives the dash. The
            // degree branch below overwrites this text.
            val testResultBean = getList()[position]
            // 开闭/堵塞/开门状态
            viewHolder.binding.tvTime.text = if (TextUtils.isEmpty(testResultBean.appearTime)) "——" else testResultBean.appearTime
            // The titles are filled only when testStandard is non-empty. The dataSource 2
            // branch below shows an empty label when it has no entry.
            if (testResultBean.type == TYPE_NVR_DURATION){
                if (!ListUtils.isEmpty(testResultBean.testStandard)) {
                    viewHolder.binding.tvOperation.text = testResultBean.testStandard!![0].labelNickname
                    viewHolder.binding.tvTimeTitle.text = mActivity.getString(R.string.ai_occurrence_time,
                        testResultBean.testStandard!![0].labelNickname)
                }
                // dataSource 2 passes duration through getMisInMin with an empty unit argument.
                // Otherwise the raw duration is followed by the unit that isSecond selects.
                if(testResultBean.dataSource==2){
                    val df = DecimalFormat("0.00")
                    viewHolder.binding.tvAppearTime.text =  mActivity.getString(
                        R.string.has_appear_time,
                        DateChangeUtils.getMisInMin(mActivity,testResultBean.duration), ""
                    )
                    viewHolder.binding.tvStandard.text = mActivity.getString(R.string.check_exce_abnormal_event,testResultBean.testStandard?.firstOrNull()?.labelNickname ?: "",DateChangeUtils.getMisInMin(mActivity,testResultBean.warningConf.toInt()))
                }else{
                    viewHolder.binding.tvAppearTime.text = mActivity.getString(
                        R.string.has_appear_time,
                        testResultBean.duration, "" + if (isSecond) mActivity.getString(R.string.second) else mActivity.getString(
                            R.string.minute
                        )
                    )
                    // Other sources build the threshold from the joined active labels, the bean's
                    // warningConf as text and the isSecond unit.
                    viewHolder.binding.tvStandard.text = mActivity.getString(R.string.check_exce_abnormal_event,getLabelStr(testResultBean.labels),testResultBean.warningConf.toString() + "" + if (isSecond) mActivity.getString(R.string.second) else mActivity.getString(
                        R.string.minute
                    ))
                }
            }
            else if (testResultBean.type == TYPE_MOUSE){// 老鼠
                // The mouse branch titles the time from the first testStandard entry and shows the
                // raw duration with the isSecond unit for every dataSource.
                viewHolder.binding.tvTimeTitle.text = mActivity.getString(R.string.ai_occurrence_time,testResultBean.testStandard!![0].labelNickname)
                viewHolder.binding.tvOperation.text = testResultBean.detectContent
                val df = DecimalFormat("0")
                viewHolder.binding.tvAppearTime.text = mActivity.getString(
                    R.string.has_appear_time,
                    testResultBean.duration, "" + if (isSecond) mActivity.getString(R.string.second) else mActivity.getString(
                        R.string.minute
                    )
                )

                if(testResultBean.dataSource==2){
                    viewHolder.binding.tvStandard.text = mActivity.getString(R.string.check_exce_abnormal_event,testResultBean.testStandard!![0].labelNickname,DateChangeUtils.getMisInMin(mActivity,testResultBean.warningConf.toInt()))
                }else{
                    viewHolder.binding.tvStandard.text = mActivity.getString(R.string.check_exce_abnormal_event,getLabelStr(testResultBean.labels),testResultBean.warningConf.toString() + "" + mActivity.getString(
                        R.string.second))
                }

            }else if(testResultBean.type == TYPE_DEGREE){// 人流 人员密度

                viewHolder.binding.tvOperation.text = testResultBean.detectContent
                // Only this branch makes the standard title visible.
                viewHolder.binding.tvStandardTitle.visibility = VISIBLE
                viewHolder.binding.tvStandardTitle.text = mActivity.getString(R.string.detecte_digit)


                viewHolder.binding.tvTimeTitle.text = mActivity.getString(R.string.ai_report_standard)

                // The else body is the whole label-plus-comparator sum, so dataSource 2 rows show
                // detectContent alone. For other rows, labels A, rangeType 2 and normalNums 5 give
                // A followed by the template filled with ≥5; rangeType 3, null and unknown codes
                // all use ≤.
                viewHolder.binding.tvTime.text =if(testResultBean.dataSource==2)  testResultBean.detectContent else getLabelStr(testResultBean.labels)+ when (testResultBean.rangeType) {
                    1 -> mActivity.getString(R.string.digital_check_abnormal_event,"="+testResultBean.normalNums)
                    2 -> mActivity.getString(R.string.digital_check_abnormal_event,"≥"+testResultBean.normalNums)
                    3 -> mActivity.getString(R.string.digital_check_abnormal_event,"≤"+testResultBean.normalNums)
                    else -> mActivity.getString(R.string.digital_check_abnormal_event,"≤"+testResultBean.normalNums)
                }
                // Builds one bold HTML run: appearTime in the fixed red color, then two spaces and
                // the degree wording in its level color. The color ints from ContextCompat are
                // written straight into the font tags.
                viewHolder.binding.tvStandard.text = Html.fromHtml("<b>"+"<font color=${ContextCompat.getColor(mActivity,R.color.color_FF3535)}>"+testResultBean.appearTime+"</font>"
                +"<font color=${ContextCompat.getColor(mActivity,getDegreeColor(testResultBean.degree))}>"+"  "+getDegreeStr(testResultBean.degree)+"</font>"+"</b>")


            } else {
                // Only switch-layout codes without a branch of their own reach here, that is
                // TYPE_SWITCH and TYPE_REGULAR_MEETING, and they use the no-exceed threshold
                // template.
                viewHolder.binding.tvTimeTitle.text = mActivity.getString(R.string.ai_occurrence_time,testResultBean.testStandard!![0].labelNickname)
                viewHolder.binding.tvOperation.text = testResultBean.detectContent
                if(testResultBean.dataSource==2){
                    val df = DecimalFormat("0.00")
                    viewHolder.binding.tvAppearTime.text =  mActivity.getString(
                        R.string.has_appear_time,
                        DateChangeUtils.getMisInMin(mActivity,testResultBean.duration), ""
                    )
                    viewHolder.binding.tvStandard.text = mActivity.getString(R.string.check_no_exce_abnormal_event,testResultBean.testStandard!![0].labelNickname,DateChangeUtils.getMisInMin(mActivity,testResultBean.warningConf.toInt()))
                }else{
                    viewHolder.binding.tvAppearTime.text = mActivity.getString(
                        R.string.has_appear_time,
                        testResultBean.duration, "" + if (isSecond) mActivity.getString(R.string.second) else mActivity.getString(
                            R.string.minute
                        )
                    )
                    viewHolder.binding.tvStandard.text = mActivity.getString(R.string.check_no_exce_abnormal_event,getLabelStr(testResultBean.labels),testResultBean.warningConf.toString() + "" + if (isSecond) mActivity.getString(R.string.second) else mActivity.getString(
                        R.string.minute
                    ))
                }
            }
            // 最终暂时的结论
            if (testResultBean.isNormal ==1) {
                // Only isNormal 1 changes anything here; any other value leaves btvStatus and the
                // appear-time color as they were.
                viewHolder.binding.tvAppearTime.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF1CBB61))
                viewHolder.binding.btvStatus.text = mActivity.getString(R.string.normal)
                viewHolder.binding.btvStatus.setContentColor(ContextCompat.getColor(mActivity,R.color.color_FF1CBB61))
            }
        }else if (viewHolder is ShoulderViewHolder){
            val testResultBean = getList()[position]
            // 肩颈
            viewHolder.binding.tvCheckName.text = mActivity.getString(R.string.product_num)+" "+testResultBean.duration
            // With rangeType null the standard text is not set. Otherwise crowd_gather is followed
            // by the comparator and the bean's warningConf, and code 3 and unknown codes both mean
            // ≤.
            if (testResultBean.rangeType != null) {
                viewHolder.binding.tvStandard.text =  mActivity.getString(R.string.crowd_gather)+ when (testResultBean.rangeType) {
                    1 -> mActivity.getString(R.string.digital_check_abnormal_event,"="+testResultBean.warningConf)
                    2 -> mActivity.getString(R.string.digital_check_abnormal_event,"≥"+testResultBean.warningConf)
                    3 -> mActivity.getString(R.string.digital_check_abnormal_event,"≤"+testResultBean.warningConf)
                    else -> mActivity.getString(R.string.digital_check_abnormal_event,"≤"+testResultBean.warningConf)
                }
            }
        }else if (viewHolder is DigitalViewHolder){
            val testResultBean = getList()[position]
            viewHolder.binding.tvDetectContent.text = testResultBean.detectContent
            viewHolder.binding.tvResultName.text =  mActivity.getString(R.string.detecte_digit)

            // The detected count shown in this layout is read from appearTime.
            viewHolder.binding.tvResultContent.text = testResultBean.appearTime
            // When vacancyRatio is null the ratio line is hidden.
            if(testResultBean.vacancyRatio!=null){
                viewHolder.binding.tvVacancyRatio.visibility = VISIBLE
                // Scales the ratio to a percent and keeps the text before the first dot, which
                // truncates the value: 0.256 becomes 25.6 and is shown as 25%.
                viewHolder.binding.tvVacancyRatio.text = mActivity.getString(R.string.vacancy_ratio_str,(testResultBean.vacancyRatio!!*100).toString().split(".")[0]+"%")
            } else {
                viewHolder.binding.tvVacancyRatio.visibility = GONE
            }


            // Uses detectContent plus a comparator on normalNums, with the same code table as the
            // degree branch. With rangeType null, tvAlarmTime is left unset.
            if(testResultBean.rangeType!=null) {
                viewHolder.binding.tvAlarmTime.text =
                    testResultBean.detectContent + when (testResultBean.rangeType) {
                    1 -> mActivity.getString(
                        R.string.digital_check_abnormal_event,
                        "=" + testResultBean.normalNums
                    )
                    2 -> mActivity.getString(
                        R.string.digital_check_abnormal_event,
                        "≥" + testResultBean.normalNums
                    )
                    3 -> mActivity.getString(
                        R.string.digital_check_abnormal_event,
                        "≤" + testResultBean.normalNums
                    )
                    else -> mActivity.getString(
                        R.string.digital_check_abnormal_event,
                        "≤" + testResultBean.normalNums
                    )
                }
            }
        }
    }

    /**
     * Returns the bean's raw type code, which onCreateViewHolder maps to a layout. RecyclerView
     * reuses holders only between rows that report the same code.
     */
    override fun getItemViewType(position: Int): Int {
        val testResultBean = getList()[position]
        return testResultBean.type
    }

    /**
     * Each holder keeps its generated binding, so the bind branches reach views through it with no
     * view lookups.
     */
    private class GoodsViewHolder(v: ItemAuditGoodsBinding) :
        RecyclerView.ViewHolder(v.root) {
        var binding: ItemAuditGoodsBinding = v
    }

    private class CorridorViewHolder(v: ItemAuditCorridorBinding) :
        RecyclerView.ViewHolder(v.root) {
        var binding: ItemAuditCorridorBinding = v
    }

    private class DressViewHolder(v: ItemAuditDressBinding) :
        RecyclerView.ViewHolder(v.root) {
        var binding: ItemAuditDressBinding = v
    }

    private class SwitchViewHolder(v: ItemAuditSwitchBinding) :
        RecyclerView.ViewHolder(v.root) {
        var binding: ItemAuditSwitchBinding = v
    }

    private class DigitalViewHolder(v: ItemAuditDigitalBinding) :
        RecyclerView.ViewHolder(v.root) {
        var binding: ItemAuditDigitalBinding = v
    }

    private class ShoulderViewHolder(v: ItemAuditShoulderBinding) :
        RecyclerView.ViewHolder(v.root) {
        var binding: ItemAuditShoulderBinding = v
    }

    /**
     * Maps degree 1 to 3 to shortage wording. Null or any other value gives an empty string, so
     * the degree HTML line then shows only appearTime and two spaces.
     */
    fun getDegreeStr(degree: Int?):String{
        return when (degree){
            1->mActivity.getString(R.string.general_shortage)
            2->mActivity.getString(R.string.moderate_shortage)
            3->mActivity.getString(R.string.severity_shortage)
            else->""
        }
    }

    /**
     * Gives the text color for the same degree levels; null and unknown values reuse level 1's
     * color.
     */
    fun getDegreeColor(degree:Int?):Int{
        return when (degree){
            1->R.color.color_FCEA43
            2->R.color.color_F09D43
            3->R.color.color_FF3535
            else->R.color.color_FCEA43
        }
    }

    /**
     * Joins the labelName of entries whose labelStatus is 2 with 、 and drops the last character to
     * remove the trailing separator. For example, A(2), B(1) and C(2) give A、C, while null, empty
     * or no active labels give an empty string.
     */
    fun getLabelStr(labels: List<NewLabel>?): String {
        val sb = StringBuilder()
        labels?.forEach {
            if (it.labelStatus ==2){
                sb.append(it.labelName).append("、")
            }
        }
        return if (sb.isNotEmpty()) sb.substring(0, sb.length - 1) else ""
    }
}
