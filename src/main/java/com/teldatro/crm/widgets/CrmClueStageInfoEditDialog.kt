/*
 * Shows a bottom sheet where a sales clue's stage is viewed, edited and advanced, with stages
 * numbered "1" to "6" as strings. onViewCreated finds the entry in stageList that matches
 * curStageStr, shows it through setStageInfo and wires every control. mCurStage is the stage on
 * screen and moves with the previous and next buttons, while curStageStr stays the stage the clue
 * was opened at. Confirm builds a CrmClueStageInfo from the shown stage and its inputs and hands
 * it to the callback. The purchase period is picked in two steps: a start picker whose confirm
 * opens the end picker through selectEndTime.
 */
package com.teldatro.crm.widgets

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.crm.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmClueStageInfo
import com.teldatro.utils.DictUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog

/**
 * mContext must be an Activity, because both date pickers cast it to one, and curStageStr must be
 * an integer string, because it is parsed with toInt here and in the next button's handler.
 */
class CrmClueStageInfoEditDialog(val mContext: Context, val stageList: List<CrmClueStageInfo>, val curStageStr: String) : BottomSheetDialogFragment() {

    /**
     * Stage shown on screen; tvLastStage and tvNextStage change it, and confirm saves it as
     * cluingStage.
     */
    private var mCurStage = curStageStr.toInt()
    /**
     * Taken from the stageList entry that matches curStageStr; it stays 0 if there is none.
     */
    private var mClueId = 0
    /**
     * Must be set through setOnItemClick before confirm is tapped, since confirm calls it without
     * a check.
     */
    private lateinit var mCallBack: ICallBack

    private lateinit var tvCancel: TextView
    private lateinit var tvTitle: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var tvClickSaveTips: TextView
    private lateinit var llOpportunityConfirm: LinearLayout
    private lateinit var etBudget: EditText
    /**
     * Start and end of the purchase period as date-only strings; selectEndTime sets both together
     * once an end is accepted, and setStageInfo fills them for stage 3.
     */
    private var mStartTime = ""
    private var mEndTime = ""
    private lateinit var tvStartEndTime: TextView
    private lateinit var llSelectTime: LinearLayout
    private lateinit var rbDecisionMakerYes: RadioButton
    private lateinit var rbDecisionMakerNo: RadioButton
    private lateinit var llFinishOrder: LinearLayout
    private lateinit var rbWinOrder: RadioButton
    private lateinit var rbLoseOrder: RadioButton
    private lateinit var tvLastStage: TextView
    private lateinit var tvNextStage: TextView

    interface ICallBack {
        fun onConfirm(saveData: CrmClueStageInfo)
    }

    fun setOnItemClick(callBack: ICallBack) {
        mCallBack = callBack
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LayoutInflater.from(context).inflate(R.layout.dialog_clue_stage_info_edit, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置dialog的样式
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findView(view)
        // Characters 2 and 3 of the hint text are coloured with the span's end-exclusive range 2
        // to 4.
        val spannableString = SpannableString(mContext.getString(R.string.crm_click_save_goto_next_stage))
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_ff9900
                )
            ), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvClickSaveTips.text = spannableString
        // Only the first entry whose stage equals curStageStr is shown; if none matches, the views
        // keep their layout defaults.
        for (info in stageList) {
            if (info.cluingStage == curStageStr) {
                setStageInfo(info)
                mClueId = info.cluingId
                break
            }
        }
        tvCancel.setOnClickListener {
            dismiss()
        }
        // The saved record keeps the stage it was opened at in prevCluingStage and the stage on
        // screen in cluingStage.
        tvConfirm.setOnClickListener {
            val saveData = CrmClueStageInfo()
            saveData.cluingId = mClueId
            saveData.cluingStage = mCurStage.toString()
            saveData.prevCluingStage = curStageStr
            // Stage 3 is the only stage with required inputs, and each missing value shows a toast
            // and stops the save.
            if (saveData.cluingStage == "3") {
                if (StringUtils.isEmpty(etBudget.text.toString())) {
                    ToastUtil.showToast(
                        mContext,
                        getString(
                            R.string.crm_pls_input,
                            getString(R.string.crm_budget_str)
                        )
                    )
                    return@setOnClickListener
                }
                // Parsing through Double lets decimal input pass, and toInt then truncates, so
                // "12.75" is saved as 12.
                saveData.budget = etBudget.text.toString().toDouble().toInt()
                if (StringUtils.isEmpty(mStartTime) || StringUtils.isEmpty(mEndTime)) {
                    ToastUtil.showToast(
                        mContext,
                        getString(
                            R.string.crm_pls_input,
                            getString(R.string.crm_buy_date_range_str)
                        )
                    )
                    return@setOnClickListener
                }
                // Padding the dates to whole-day bounds gives "yyyy-MM-dd HH:mm:ss" values, which
                // setStageInfo later cuts back with substring(0, 10).
                saveData.buyBeginTime = "$mStartTime 00:00:00"
                saveData.buyEndTime = "$mEndTime 23:59:59"
                saveData.isDecisionMaker = if (rbDecisionMakerYes.isChecked) 1 else 0
            }
            // While the finish panel is visible (stages 5 and 6), the radio choice replaces the
            // stage: win saves "5" and lose saves "6".
            if (llFinishOrder.isShown) {
                saveData.cluingStage = (if (rbWinOrder.isChecked) 5 else 6).toString()
            }
            mCallBack.onConfirm(saveData)
            dismiss()
        }
        etBudget.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Keeps at most two decimals: for "1.234" the dot is at index 1, so 5 - 1 - 1 = 3 > 2
            // and the character at index 4 is removed, giving "1.23". Input that starts with "."
            // becomes "0.".
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString().trim()
                val index: Int = text.indexOf(".")
                if (index > -1 && text.length - index - 1 > 2 && s != null) {
                    s.delete(index + 3, index + 4)
                }
                if (index == 0 && s != null && s.toString().trim().startsWith(".")) {
                    s.replace(0, 1, "0.")
                }
            }
        })
        // Picking a start date does not change mStartTime yet; it records the start year, month
        // and day for the later check and passes the formatted start on to selectEndTime.
        llSelectTime.setOnClickListener {
            startYMDHMDialog = SweetYMDHMDialog(
                mContext as Activity,
                object : MonthSelectView.CallBack {
                    override fun confirm(
                        year: Int,
                        month: Int,
                        date: Int,
                        hour: Int,
                        min: Int,
                        second: Int,
                        millSecond: Int
                    ) {
                        startYear = year
                        startMonth = month
                        startDate = date
                        val endTime = getTimeStr(
                            year,
                            month,
                            date
                        )
                        startYMDHMDialog.dismiss()
                        selectEndTime(endTime)
                    }

                    override fun cancel() {
                        startYMDHMDialog.dismiss()
                    }
                },
                1
            )
            startYMDHMDialog.setTitle(mContext.getString(R.string.select_start_time))
            startYMDHMDialog.show()
        }
        // Each pair of buttons clears its partner when one is checked, so at most one in a pair
        // stays checked.
        rbDecisionMakerYes.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                rbDecisionMakerNo.isChecked = false
            }
        }
        rbDecisionMakerNo.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                rbDecisionMakerYes.isChecked = false
            }
        }
        rbWinOrder.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                rbLoseOrder.isChecked = false
            }
        }
        rbLoseOrder.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                rbWinOrder.isChecked = false
            }
        }
        // Moves back one stage and skips stage 5, so from 6 it lands on 4. Stage 1 is the lower
        // bound. A stage with no matching entry in stageList changes mCurStage but leaves the
        // screen as it was.
        tvLastStage.setOnClickListener {
            if (mCurStage == 1) {
                return@setOnClickListener
            }
            mCurStage -= 1
            if (mCurStage == 5) {
                mCurStage -= 1
            }
            if (mCurStage < 1) {
                return@setOnClickListener
            } else {
                for (info in stageList) {
                    if (info.cluingStage.toInt() == mCurStage) {
                        setStageInfo(info)
                        break
                    }
                }
            }
        }
        // Forward moves stop at 5. The user cannot go beyond one stage past the opening stage
        // until they save.
        tvNextStage.setOnClickListener {
            if (mCurStage >= 5) {
                return@setOnClickListener
            }
            if (mCurStage > curStageStr.toInt()) {
                ToastUtil.showToast(mContext, mContext.getString(R.string.crm_pls_save_current_step))
                return@setOnClickListener
            }
            // From the opening stage, the next stage has no saved data yet, so a blank record
            // carrying only the stage number is shown.
            if (mCurStage == curStageStr.toInt()) {
                mCurStage += 1
                val cluingStageInfo = CrmClueStageInfo()
                cluingStageInfo.cluingStage = mCurStage.toString()
                setStageInfo(cluingStageInfo)
            } else {
                // Below the opening stage, the next saved entry is shown. If the list has none for
                // it, the view jumps to stage 6 with a blank record.
                mCurStage += 1
                stageList.forEach {
                    if (it.cluingStage.toInt() == mCurStage) {
                        setStageInfo(it)
                        return@setOnClickListener
                    }
                }
                mCurStage = 6
                val cluingStageInfo = CrmClueStageInfo()
                cluingStageInfo.cluingStage = mCurStage.toString()
                setStageInfo(cluingStageInfo)
                return@setOnClickListener
            }
        }
    }

    /**
     * Start date parts recorded by the start picker; they are read only by the end picker's order
     * check.
     */
    var startYear = 0
    var startMonth = 0
    var startDate = 0
    private var endYear = 0
    private var endMonth = 0
    private var endDate = 0
    private lateinit var startYMDHMDialog: SweetYMDHMDialog
    private lateinit var endYMDHMDialog: SweetYMDHMDialog
    /**
     * Pads month and day to two digits, so year y with month 3 and day 7 gives "y-03-07".
     */
    fun getTimeStr(year: Int, month: Int, date: Int): String { //这里规范日期输出格式
        var monthTemp = month.toString()
        monthTemp = if (monthTemp.length == 1) {
            "0$monthTemp"
        } else {
            monthTemp
        }
        var dateTemp = date.toString()
        dateTemp = if (dateTemp.length == 1) {
            "0$dateTemp"
        } else {
            dateTemp
        }
        return "$year-$monthTemp-$dateTemp"
    }

    /**
     * startTime is the formatted start date from the first picker. It is committed to mStartTime
     * only when an end date passes the order check.
     */
    fun selectEndTime(startTime: String) {
        endYMDHMDialog = SweetYMDHMDialog(
            mContext as Activity,
            object : MonthSelectView.CallBack {
                override fun confirm(
                    year: Int,
                    month: Int,
                    date: Int,
                    hour: Int,
                    min: Int,
                    second: Int,
                    millSecond: Int
                ) {
                    endYear = year
                    endMonth = month
                    endDate = date
                    //对时间做对比
                    if (startYear > 0) {
                        if (endYear < startYear) {
                            ToastUtil.showToast(
                                mContext,
                                getString(R.string.handover_endtime_no_small_starttime)
                            )
                            return
                        } else if (endYear <= startYear && endMonth < startMonth) {
                            ToastUtil.showToast(
                                mContext,
                                getString(R.string.handover_endtime_no_small_starttime)
                            )
                            return
                        } else if (endYear <= startYear && endMonth <= startMonth && endDate < startDate) {
                            ToastUtil.showToast(
                                mContext,
                                getString(R.string.handover_endtime_no_small_starttime)
                            )
                            return
                        }
                    }
                    mEndTime = getTimeStr(
                        year,
                        month,
                        date
                    )
                    mStartTime = startTime
                    tvStartEndTime.text = "$mStartTime/$mEndTime"
                    endYMDHMDialog.dismiss()
                }

                override fun cancel() {
                    endYMDHMDialog.dismiss()
                }
            },
            1
        )
        endYMDHMDialog.setTitle(mContext.getString(R.string.select_end_time))
        endYMDHMDialog.show()
        return
    }

    /**
     * Sets the title from the stage dictionary and shows the panel for that stage: the save hint
     * for 1, 2 and 4, the budget and period inputs for 3, and the win or lose choice for 5 and 6.
     * Other values change only the title.
     */
    private fun setStageInfo(it: CrmClueStageInfo) {
        tvTitle.text = getCluingStageNameByValue(it.cluingStage)
        when (it.cluingStage) {
            "1" -> {
                tvClickSaveTips.visibility = View.VISIBLE
                llOpportunityConfirm.visibility = View.GONE
                llFinishOrder.visibility = View.GONE
            }
            "2" -> {
                tvClickSaveTips.visibility = View.VISIBLE
                llOpportunityConfirm.visibility = View.GONE
                llFinishOrder.visibility = View.GONE
            }
            "3" -> {
                tvClickSaveTips.visibility = View.GONE
                llOpportunityConfirm.visibility = View.VISIBLE
                llFinishOrder.visibility = View.GONE
                // The budget is written back with the cursor placed at its end; this runs through
                // the two-decimal watcher like typed input.
                etBudget.setText(it.budget.toString())
                etBudget.setSelection(it.budget.toString().length)
                // Stored times are cut to their first 10 characters, the "yyyy-MM-dd" part of the
                // stored value. With either time empty, the previous period stays.
                if (!StringUtils.isEmpty(it.buyBeginTime) && !StringUtils.isEmpty(it.buyEndTime)) {
                    mStartTime = it.buyBeginTime.substring(0, 10)
                    mEndTime = it.buyEndTime.substring(0, 10)
                    tvStartEndTime.text = "$mStartTime/$mEndTime"
                }
                // Any value other than 1 shows "no" for decision maker.
                if (it.isDecisionMaker == 1) {
                    rbDecisionMakerYes.isChecked = true
                    rbDecisionMakerNo.isChecked = false
                } else {
                    rbDecisionMakerYes.isChecked = false
                    rbDecisionMakerNo.isChecked = true
                }
            }
            "4" -> {
                tvClickSaveTips.visibility = View.VISIBLE
                llOpportunityConfirm.visibility = View.GONE
                llFinishOrder.visibility = View.GONE
            }
            "5" -> {
                tvClickSaveTips.visibility = View.GONE
                llOpportunityConfirm.visibility = View.GONE
                llFinishOrder.visibility = View.VISIBLE
                rbWinOrder.isChecked = true
                rbLoseOrder.isChecked = false
            }
            "6" -> {
                tvClickSaveTips.visibility = View.GONE
                llOpportunityConfirm.visibility = View.GONE
                llFinishOrder.visibility = View.VISIBLE
                rbWinOrder.isChecked = false
                rbLoseOrder.isChecked = true
            }
        }
    }

    /**
     * Returns the display name of the first "cluing_stage" dictionary child whose value equals the
     * stage string. It returns "" when the dictionary is empty or has no match.
     */
    private fun getCluingStageNameByValue(value: String): String {
        val stageList = DictUtils.getChildrenBean("cluing_stage")
        if (!ListUtils.isEmpty(stageList)) {
            stageList.forEach {
                if (value == it.value) {
                    return it.dname
                }
            }
        }
        return ""
    }

    /**
     * Binds every lateinit view. It must run before any handler or setStageInfo touches them,
     * which is why onViewCreated calls it first.
     */
    private fun findView(view: View) {
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvTitle = view.findViewById(R.id.tv_title)
        tvConfirm = view.findViewById(R.id.tv_confirm)
        tvClickSaveTips = view.findViewById(R.id.tv_click_save_goto_next_stage)
        llOpportunityConfirm = view.findViewById(R.id.ll_opportunity_confirm)
        etBudget = view.findViewById(R.id.et_budget)
        llSelectTime = view.findViewById(R.id.ll_select_time)
        tvStartEndTime = view.findViewById(R.id.tv_start_end_time)
        rbDecisionMakerYes = view.findViewById(R.id.rb_decision_maker_yes)
        rbDecisionMakerNo = view.findViewById(R.id.rb_decision_maker_no)
        llFinishOrder = view.findViewById(R.id.ll_finish_order)
        rbWinOrder = view.findViewById(R.id.rb_win_order)
        rbLoseOrder = view.findViewById(R.id.rb_lose_order)
        tvLastStage = view.findViewById(R.id.tv_last_stage)
        tvNextStage = view.findViewById(R.id.tv_next_stage)
    }
}
