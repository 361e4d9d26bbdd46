/*
 * Binds a list of detection results to RecyclerView rows and picks one of five row layouts for
 * each item. getItemViewType passes each bean's dbViewShopType to onCreateViewHolder, which
 * inflates the matching view binding and wraps it in a holder class. onBindViewHolder then
 * branches on the holder's class and fills texts, colours and visibilities from the bean. Several
 * branches share helpers: getLabelStr builds the label names used in standard texts, and
 * getDegreeStr and getDegreeColor render the shortage degree. The only mutable state is
 * isFalseAppeal, which setAppeal sets and which is read when the first corridor row is bound.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemAicheckCorridorStockDetailBinding
import com.teldatro.libproblem.databinding.ItemAicheckDetailBinding
import com.teldatro.libproblem.databinding.ItemAicheckDigitalBinding
import com.teldatro.libproblem.databinding.ItemAicheckDressDetailBinding
import com.teldatro.libproblem.databinding.ItemAicheckSwitchDetailBinding
import com.teldatro.model.aiproblem.DetectResultBoListBean
import com.teldatro.model.problemaudit.NewLabel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import java.text.DecimalFormat

class InsContentDetailAdapter(activity: Activity) : BaseRecyclerViewAdapter<DetectResultBoListBean>(activity) {

    /**
     * Read only when the corridor row at position 0 is bound. setAppeal only assigns it, so rows
     * already on screen keep their old tag until they are bound again.
     */
    private var isFalseAppeal = false
    /**
     * The TYPE_ values are compared with each bean's dbViewShopType, which getItemViewType returns
     * unchanged as the view type. onCreateViewHolder has no branch of its own for TYPE_NORMAL, so
     * 1 and any value not named below reach the default layout.
     */
    private val TYPE_NORMAL = 1//默认样式
    private val TYPE_CORRIDOR = 2
    private val TYPE_DRESS = 3//仪容仪表
    private val TYPE_SWITCH = 4
    private val TYPE_REGULAR_MEETING = 5
    val TYPE_NVR = 6
    val TYPE_DIGITAL = 7
    val TYPE_SHELF_SPACE = 8
    val TYPE_DEGREE = 9  //缺货程度

    /**
     * Several type values share a layout. Switch, regular meeting, NVR and degree all use the
     * switch binding, and digital and shelf space share the digital binding, so onBindViewHolder
     * has to branch again on dbViewShopType inside those holders. Each binding is inflated with
     * attachToRoot false because RecyclerView attaches the root itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_CORRIDOR) {
            val binding = ItemAicheckCorridorStockDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewCorridoHolder(binding)
        } else if (viewType == TYPE_DRESS) {
            val binding = ItemAicheckDressDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewDressHolder(binding)
        } else if (viewType == TYPE_SWITCH || viewType == TYPE_REGULAR_MEETING || viewType == TYPE_NVR || viewType == TYPE_DEGREE) {
            val binding = ItemAicheckSwitchDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewSwitchHolder(binding)
        } else if (viewType == TYPE_DIGITAL || viewType == TYPE_SHELF_SPACE) {
            val binding = ItemAicheckDigitalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DigitalViewHolder(binding)
        } else {
            val binding = ItemAicheckDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }
    }


    /**
     * Dispatch is by holder class, not by view type, so the holder created in onCreateViewHolder
     * decides which block below runs. Views are recycled, so a block that changes a property sets
     * it in both of its states; setting only one state would leave styling from whichever row the
     * view showed before.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The base adapter's onBindViewHolder runs first, and all type-specific binding below
        // happens after it returns.
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is ViewHolder) {
            val bean = list[position] as DetectResultBoListBean
            viewHolder.binding.tvDetectionName.text = bean.detectContent
            viewHolder.binding.tvNum.text = bean.num.toString()
            viewHolder.binding.tvCheckName.text = bean.dbViewShopName
            viewHolder.binding.tvStandardNum.text = bean.normalNum.toString()
            // isNormal 2 gives the red abnormal styling with light text. Any other value,
            // including 1 or an unknown code, gives the white normal styling.
            if (bean.isNormal == 2) {
                viewHolder.binding.tvNormal.visibility = View.GONE
                viewHolder.binding.tvAbnormal.visibility = View.VISIBLE
                viewHolder.binding.linearDetection.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
                viewHolder.binding.tvDetection.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B3FFFFFF))
                viewHolder.binding.tvCheck.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B3FFFFFF))
                viewHolder.binding.tvCheckName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B3FFFFFF))
                viewHolder.binding.tvStandard.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B3FFFFFF))
                viewHolder.binding.tvStandardNum.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B3FFFFFF))
                viewHolder.binding.tvDetectionName.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                viewHolder.binding.tvNum.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
            } else {
                viewHolder.binding.tvNormal.visibility = View.VISIBLE
                viewHolder.binding.tvAbnormal.visibility = View.GONE
                viewHolder.binding.linearDetection.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white))
                viewHolder.binding.tvDetection.setTextColor(ContextCompat.getColor(mActivity, R.color.color_80000000))
                viewHolder.binding.tvCheck.setTextColor(ContextCompat.getColor(mActivity, R.color.color_80000000))
                viewHolder.binding.tvCheckName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_80000000))
                viewHolder.binding.tvStandard.setTextColor(ContextCompat.getColor(mActivity, R.color.color_80000000))
                viewHolder.binding.tvStandardNum.setTextColor(ContextCompat.getColor(mActivity, R.color.color_80000000))
                viewHolder.binding.tvDetectionName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_cc000000))
                viewHolder.binding.tvNum.setTextColor(ContextCompat.getColor(mActivity, R.color.color_cc000000))
            }
            // The divider line shows under every row but the last. With five items, positions 0 to
            // 3 show it and position 4 hides it.
            if (position < list.size - 1) {
                viewHolder.binding.line.visibility = View.VISIBLE
            } else {
                viewHolder.binding.line.visibility = View.GONE
            }
        } else if (viewHolder is ViewCorridoHolder) {
            val bean = list[position] as DetectResultBoListBean
            viewHolder.binding.tvDetectionName.text = bean.detectContent
            viewHolder.binding.tvCheckName.text = bean.dbViewShopName
            // With dataSource 2, the standard text names detectContent and formats alarmConfig
            // through DateChangeUtils.getMisInMin. Otherwise it names the labels with status 2 and
            // appends a unit to the raw alarmConfig: the seconds string when exeCategory is 4, and
            // the minutes string for any other category.
            if (bean.dataSource == 2) {
                viewHolder.binding.tvStandardNum.text = mActivity.getString(R.string.check_exce_abnormal_event, bean.detectContent, DateChangeUtils.getMisInMin(mActivity, bean.alarmConfig))
            } else {
                viewHolder.binding.tvStandardNum.text = mActivity.getString(R.string.check_exce_abnormal_event, getLabelStr(bean.labels), bean.alarmConfig.toString() + if (bean.exeCategory == 4) mActivity.getString(R.string.second) else mActivity.getString(R.string.minute))
            }
            // When exeCategory is 4, existTime is shown as seconds. Otherwise values strictly
            // above 1440 collapse to the time_more_day text and all others are shown as minutes.
            // For example, existTime 1500 with exeCategory 3 gives time_more_day, while 1440 gives
            // the minutes text with 1440.
            viewHolder.binding.tvDuration.text = if (bean.exeCategory == 4) mActivity.getString(R.string.time_in_second, bean.existTime.toString()) else if (bean.existTime > 1440) mActivity.getString(R.string.time_more_day) else mActivity.getString(R.string.time_more_minis, bean.existTime.toString())
            // The false-appeal tag can only show on the first row; other rows keep it INVISIBLE.
            // On the first row, isFalseAppeal takes
            // precedence over isGrey: if it is set, the tag shows with the false-appeal text. If
            // not, the tag shows only for grey beans and stays INVISIBLE, keeping its space,
            // otherwise.
            if (position == 0) {
                if (isFalseAppeal) {
                    viewHolder.binding.tvFalseAppeal.text = mActivity.resources.getString(R.string.false_appeal)
                    viewHolder.binding.tvFalseAppeal.visibility = View.VISIBLE
                } else {
                    if (!bean.isGrey) {
                        viewHolder.binding.tvFalseAppeal.visibility = View.INVISIBLE
                    } else {
                        viewHolder.binding.tvFalseAppeal.visibility = View.VISIBLE
                    }
                }
            } else {
                viewHolder.binding.tvFalseAppeal.visibility = View.INVISIBLE
            }
            // A non-grey bean is drawn as an abnormal row on a red background, with tvAbnormal's
            // text set to "exception". A grey bean is drawn in grey, with tvAbnormal's text set to "normal".
            if (!bean.isGrey) {
                viewHolder.binding.linearDetection.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
                viewHolder.binding.tvDetection.setTextColor(ContextCompat.getColor(mActivity, R.color.color_CCFFFFFF))
                viewHolder.binding.tvCheck.setTextColor(ContextCompat.getColor(mActivity, R.color.color_CCFFFFFF))
                viewHolder.binding.tvDurationDescribe.setTextColor(ContextCompat.getColor(mActivity, R.color.color_CCFFFFFF))
                viewHolder.binding.tvDetectionName.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                viewHolder.binding.tvCheckName.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                viewHolder.binding.tvStandardNum.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                viewHolder.binding.tvDuration.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                viewHolder.binding.tvAbnormal.setBackgroundResource(R.drawable.abnormal_shallow_gray_bg)
                viewHolder.binding.tvAbnormal.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                viewHolder.binding.tvAbnormal.text = mActivity.getString(R.string.exception)
            } else {
                viewHolder.binding.linearDetection.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFE3E3E3))
                viewHolder.binding.tvDetection.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF969696))
                viewHolder.binding.tvCheck.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF969696))
                viewHolder.binding.tvDurationDescribe.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF969696))
                viewHolder.binding.tvDetectionName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF969696))
                viewHolder.binding.tvCheckName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF969696))
                viewHolder.binding.tvStandardNum.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF969696))
                viewHolder.binding.tvDuration.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF969696))
                viewHolder.binding.tvAbnormal.setBackgroundResource(R.drawable.abnormal_gray_bg)
                viewHolder.binding.tvAbnormal.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF969696))
                viewHolder.binding.tvAbnormal.text = mActivity.getString(R.string.normal)
            }
            // The divider follows the same last-row rule as in the default layout.
            if (position < list.size - 1) {
                viewHolder.binding.line.visibility = View.VISIBLE
            } else {
                viewHolder.binding.line.visibility = View.GONE
            }
        } else if (viewHolder is ViewDressHolder) {
            val bean = list[position] as DetectResultBoListBean
            viewHolder.binding.tvContent.text = bean.detectContent
            if (position < list.size - 1) {
                viewHolder.binding.line.visibility = View.VISIBLE
            } else {
                viewHolder.binding.line.visibility = View.GONE
            }

            // Only isNormal 1 (green, normal) and 2 (red, exception) restyle tvContent and
            // tvAbnormal; any other value changes no colour or text here. setContentColor belongs
            // to tvAbnormal's own view class and receives the second colour of each pair.
            when (bean.isNormal) {
                1 -> {
                    viewHolder.binding.tvContent.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1CBB61))
                    viewHolder.binding.tvAbnormal.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1CBB61))
                    viewHolder.binding.tvAbnormal.setContentColor(ContextCompat.getColor(mActivity, R.color.color_1A1CBB61))
                    viewHolder.binding.tvAbnormal.text = mActivity.getString(R.string.normal)
                }
                2 -> {
                    viewHolder.binding.tvContent.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
                    viewHolder.binding.tvAbnormal.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
                    viewHolder.binding.tvAbnormal.setContentColor(ContextCompat.getColor(mActivity, R.color.color_1AFF1111))
                    viewHolder.binding.tvAbnormal.text = mActivity.getString(R.string.exception)
                }
            }
            // Cleared before the loop because a recycled view may still hold a previous row's
            // text, and the loop might set nothing.
            viewHolder.binding.tvStandard.text = ""
            bean.datalabelList?.let {
                for (lBean in it) {
                    // Every label whose labelId matches modelLabelId overwrites the standard text,
                    // so the last match wins. If nothing matches, or the list is null, tvStandard
                    // stays empty.
                    if (bean.modelLabelId == lBean.labelId) {
                        // dataSource 2 fills the format with the matching label's labelNickname.
                        // Other sources use the joined status-2 names from getLabelStr, which are
                        // the same for every match.
                        if (bean.dataSource == 2) {
                            viewHolder.binding.tvStandard.text = java.lang.String.format(mActivity.resources.getString(R.string.check_abnormal_event), lBean.labelNickname)
                        } else {
                            viewHolder.binding.tvStandard.text = java.lang.String.format(mActivity.resources.getString(R.string.check_abnormal_event), getLabelStr(bean.labels))
                        }
                    }
                }
            }
        } else if (viewHolder is ViewSwitchHolder) {
            val bean = list[position] as DetectResultBoListBean
            // The switch layout serves four types. NVR and degree get their own field mapping, and
            // every other type that reaches this holder (switch and regular meeting) takes the
            // last branch.
            if (bean.dbViewShopType == TYPE_NVR) {
                viewHolder.binding.tvOperation.text = bean.detectContent
                // Requires datalabelList to be non-null with at least one element: !! throws on
                // null and [0] throws on an empty list. Only the first label's nickname is used.
                viewHolder.binding.tvTimeTitle.text = mActivity.getString(R.string.ai_occurrence_time, bean.datalabelList!![0].labelNickname)
                if (bean.dataSource == 2) {
                    val df = DecimalFormat("0.00")
                    viewHolder.binding.tvAppearTime.text = mActivity.getString(R.string.has_appear_time, DateChangeUtils.getMisInMin(mActivity, bean.duration), "")
                    viewHolder.binding.tvStandard.text = mActivity.getString(R.string.check_exce_abnormal_event, bean.datalabelList!![0].labelNickname, DateChangeUtils.getMisInMin(mActivity, bean.alarmConfig))
                } else {
                    // Other sources show the raw duration, and the standard text uses warningConf
                    // rather than alarmConfig. The unit is seconds only when exeCategory is 4.
                    viewHolder.binding.tvAppearTime.text = mActivity.getString(R.string.has_appear_time, bean.duration.toString(), if (bean.exeCategory == 4) mActivity.getString(R.string.second) else mActivity.getString(R.string.minute))
                    viewHolder.binding.tvStandard.text = mActivity.getString(R.string.check_exce_abnormal_event, getLabelStr(bean.labels), bean.warningConf.toString() + if (bean.exeCategory == 4) mActivity.getString(R.string.second) else mActivity.getString(R.string.minute))
                }
                // TextUtils.isEmpty is true both for null and for a zero-length string, and in
                // either case a dash placeholder is shown.
                val occurrenceTime = if (TextUtils.isEmpty(bean.appearTime)) "——" else bean.appearTime
                viewHolder.binding.tvTime.text = occurrenceTime
            } else if (bean.dbViewShopType == TYPE_DEGREE) {
                // In degree mode the titles are reassigned. tvTime carries the detection standard,
                // and tvStandard carries the reported value plus the degree, so these field names
                // do not describe what they show here.
                viewHolder.binding.tvOperation.text = bean.detectContent
                viewHolder.binding.tvStandardTitle.visibility = View.VISIBLE
                viewHolder.binding.tvStandardTitle.text = mActivity.getString(R.string.detecte_digit)
                viewHolder.binding.tvTimeTitle.text = mActivity.getString(R.string.ai_report_standard)
                // rangeType picks the comparison sign placed before normalNums: 1 gives =, 2 gives
                // ≥, and 3 or any other value gives ≤. With rangeType 2 and normalNums 5 the
                // format argument is ≥5, and the formatted text is appended directly after
                // detectContent.
                val isNormal = when (bean.rangeType) {
                    1 -> {
                        mActivity.getString(R.string.digital_check_abnormal_event, "=" + bean.normalNums)
                    }
                    2 -> {
                        mActivity.getString(R.string.digital_check_abnormal_event, "≥" + bean.normalNums)
                    }
                    3 -> {
                        mActivity.getString(R.string.digital_check_abnormal_event, "≤" + bean.normalNums)
                    }
                    else -> {
                        mActivity.getString(R.string.digital_check_abnormal_event, "≤" + bean.normalNums)
                    }
                }
                viewHolder.binding.tvTime.text = bean.detectContent + isNormal
                // ContextCompat.getColor returns a packed ARGB Int, which is written into the font
                // tag as that Int's decimal text. appearTime is drawn in the first colour,
                // followed by two spaces and the degree text in the colour chosen by
                // getDegreeColor.
                var htmlStr = "<font color=" + ContextCompat.getColor(mActivity, R.color.color_FF3535) + ">" + bean.appearTime + "</font>"
                htmlStr += "<font color=" + ContextCompat.getColor(mActivity, getDegreeColor(bean.degree)) + ">" + "  " + getDegreeStr(bean.degree) + "</font>"
                // The whole string is wrapped in one b element, so both coloured spans render
                // bold.
                val html = Html.fromHtml("<b>$htmlStr</b>")
                viewHolder.binding.tvStandard.text = html
            } else {
                viewHolder.binding.tvOperation.text = bean.detectContent
                viewHolder.binding.tvAppearTime.text = mActivity.getString(R.string.has_appear_time, bean.duration.toString(), if (bean.exeCategory == 4) mActivity.getString(R.string.second) else mActivity.getString(R.string.minute))
                // dataSource 2 passes duration and alarmConfig through getMisInMin with an empty
                // unit argument. It takes the label name from the first entry of datalabelList,
                // which must be non-null and non-empty.
                if (bean.dataSource == 2) {
                    viewHolder.binding.tvAppearTime.text = mActivity.getString(R.string.has_appear_time, DateChangeUtils.getMisInMin(mActivity, bean.duration), "")
                    viewHolder.binding.tvStandard.text = mActivity.getString(R.string.check_no_exce_abnormal_event, bean.datalabelList!![0].labelNickname, DateChangeUtils.getMisInMin(mActivity, bean.alarmConfig))
                } else {
                    viewHolder.binding.tvAppearTime.text = mActivity.getString(R.string.has_appear_time, bean.duration.toString(), if (bean.exeCategory == 4) mActivity.getString(R.string.second) else mActivity.getString(R.string.minute))
                    viewHolder.binding.tvStandard.text = mActivity.getString(R.string.check_no_exce_abnormal_event, getLabelStr(bean.labels), bean.alarmConfig.toString() + if (bean.exeCategory == 4) mActivity.getString(R.string.second) else mActivity.getString(R.string.minute))
                }
                val occurrenceTime = if (TextUtils.isEmpty(bean.appearTime)) "——" else bean.appearTime
                viewHolder.binding.tvTime.text = occurrenceTime
                viewHolder.binding.tvTimeTitle.text = mActivity.getString(R.string.ai_occurrence_time, bean.datalabelList!![0].labelNickname)
            }

        } else if (viewHolder is DigitalViewHolder) {
            val bean = list[position] as DetectResultBoListBean
            viewHolder.binding.tvDetectContent.text = bean.detectContent
            // Digital and shelf-space beans both show appearTime under the detected-digit title,
            // and the vacancy ratio is always made visible.
            viewHolder.binding.tvResultName.text = mActivity.getString(R.string.detecte_digit)
            viewHolder.binding.tvResultContent.text = bean.appearTime
            viewHolder.binding.tvVacancyRatio.visibility = View.VISIBLE
            // vacancyRatio is scaled by 100 and its decimal text is cut at the first dot, so the
            // fraction is truncated rather than rounded: 0.456 becomes 45.6 and shows as 45%.
            viewHolder.binding.tvVacancyRatio.text = mActivity.getString(R.string.vacancy_ratio_str, (bean.vacancyRatio * 100).toString().split(".")[0] + "%")
            // Uses the same sign mapping as the degree branch, and the result is appended to
            // detectContent in tvAlarmTime.
            val isNormal = when (bean.rangeType) {
                1 -> {
                    mActivity.getString(R.string.digital_check_abnormal_event, "=" + bean.normalNums)
                }
                2 -> {
                    mActivity.getString(R.string.digital_check_abnormal_event, "≥" + bean.normalNums)
                }
                3 -> {
                    mActivity.getString(R.string.digital_check_abnormal_event, "≤" + bean.normalNums)
                }
                else -> {
                    mActivity.getString(R.string.digital_check_abnormal_event, "≤" + bean.normalNums)
                }
            }
            viewHolder.binding.tvAlarmTime.text = bean.detectContent + isNormal
        }
    }

    /**
     * Returns dbViewShopType unchanged, so a new type code from the data maps to the default
     * layout unless onCreateViewHolder lists it.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = list[position] as DetectResultBoListBean
        return bean.dbViewShopType
    }

    /**
     * Only stores the flag. The caller has to rebind rows, for example through a RecyclerView
     * notify call, before the first corridor row reflects it.
     */
    fun setAppeal(isFalseAppeal: Boolean) {
        this.isFalseAppeal = isFalseAppeal
    }

    /**
     * Joins the labelName of every label whose labelStatus is 2, each followed by the separator,
     * then drops the last character, which is the trailing separator. Labels A(2), B(1), C(2) give
     * A、C; a null list, or a list with no status-2 label, gives an empty string.
     */
    fun getLabelStr(labels: MutableList<NewLabel>?): String {
        val builder = StringBuilder()
        labels?.let {
            for (label in it)
                if (label.labelStatus == 2) {
                    builder.append(label.labelName)
                    builder.append("、")
                }
        }
        return if (builder.isNotEmpty()) builder.substring(0, builder.length - 1) else ""
    }

    /**
     * Each holder only keeps its binding, and the holder's class is what onBindViewHolder tests to
     * choose a block.
     */
    inner class ViewCorridoHolder(var binding: ItemAicheckCorridorStockDetailBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class ViewHolder(var binding: ItemAicheckDetailBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ViewDressHolder(var binding: ItemAicheckDressDetailBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class ViewSwitchHolder(var binding: ItemAicheckSwitchDetailBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Maps degree 1, 2 and 3 to their shortage strings. Null and any other value give an empty
     * string, so the degree span is then just the two leading spaces.
     */
    fun getDegreeStr(degree: Int?): String {
        //缺货程度 1.一般缺货 2.中度缺货 3.重度缺货
        return when (degree) {
            1 -> {
                mActivity.getString(R.string.general_shortage)
            }
            2 -> {
                mActivity.getString(R.string.moderate_shortage)
            }
            3 -> {
                mActivity.getString(R.string.severity_shortage)
            }
            else -> ""
        }
    }

    /**
     * Returns a colour resource id, not a colour, for ContextCompat.getColor to resolve. Null and
     * unknown degrees fall back to the same colour as degree 1, while getDegreeStr gives them no
     * text.
     */
    fun getDegreeColor(degree: Int?): Int {
        //缺货程度 1.一般缺货 2.中度缺货 3.重度缺货
        return when (degree) {
            1 -> {
                R.color.color_FCEA43
            }
            2 -> {
                R.color.color_F09D43
            }
            3 -> {
                R.color.color_FF3535
            }
            else -> R.color.color_FCEA43
        }
    }

    private inner class DigitalViewHolder(var binding: ItemAicheckDigitalBinding) : RecyclerView.ViewHolder(binding.root)

}
