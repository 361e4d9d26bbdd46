/*
 * Lets the user define a scheduling cycle: a name, a number of days, and a shift chosen for each
 * day. getIntentData takes the available shift templates and an optional existing cycle, and makes
 * sure a rest entry exists. initViews prefills from that cycle and rebuilds one PeriodSetView per
 * day whenever a day count is picked in SelectPeriodDialog. The commit button checks the name and
 * day count, then returns a GroupCycleBean under "data" with RESULT_OK.
 */
package com.teldatro.scheduling.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.scheduling.GroupCycleBean
import com.teldatro.model.scheduling.ShiftDetailBean
import com.teldatro.scheduling.R
import com.teldatro.scheduling.iview.ISchedulingArrayShiftSettingView
import com.teldatro.scheduling.presenter.SchedulingArrayShiftSettingPresenter
import com.teldatro.scheduling.widget.PeriodSetView
import com.teldatro.scheduling.widget.SelectPeriodDialog
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import java.util.ArrayList

class SchedulingArrayShiftSettingActivity : BaseMvpActivity<ISchedulingArrayShiftSettingView?, SchedulingArrayShiftSettingPresenter?>(), ISchedulingArrayShiftSettingView {
    /**
     * A value of -1 means no day count has been chosen yet, and commit rejects any negative value.
     */
    var periodTime = -1
    private var shiftsList: MutableList<ShiftDetailBean>? = null
    private var cycleBean: GroupCycleBean? = null
    lateinit var periodInputEt: EditText
    lateinit var periodDaysTv: TextView
    lateinit var periodDaysFl: FrameLayout
    lateinit var periodSetContainer: LinearLayout
    lateinit var commitTv: TextView
    private var selectPeriodDialog: SelectPeriodDialog? = null
    override fun createPresenter(): SchedulingArrayShiftSettingPresenter {
        return SchedulingArrayShiftSettingPresenter()
    }

    override fun dealClickAction(v: View) {}
    protected override fun getIntentData(bundle: Bundle) {
        // A missing "data" extra makes this non-null cast throw, so callers must always supply the
        // shift list.
        shiftsList = bundle.getSerializable("data") as MutableList<ShiftDetailBean>
        if (bundle.getSerializable("tab_message") != null) {
            cycleBean = bundle.getSerializable("tab_message") as GroupCycleBean
        }
        // Append a rest entry unless the list already contains one (null template id)
        if (ListUtils.isEmpty(shiftsList)) {
            // The rest shift is modelled as a template with a null id and the localized rest name.
            val shiftDetailBean = ShiftDetailBean()
            shiftDetailBean.templateId = null
            shiftDetailBean.templateName = getString(R.string.rest)
            if (shiftsList == null) {
                shiftsList = ArrayList()
            }
            shiftsList!!.add(shiftDetailBean)
        } else {
            for (i in shiftsList!!.indices) {
                if (shiftsList!![i].templateId == null) {
                    // An existing null-id entry already serves as rest, so the list is left
                    // unchanged.
                    return
                }
            }
            val shiftDetailBean = ShiftDetailBean()
            shiftDetailBean.templateId = null
            shiftDetailBean.templateName = getString(R.string.rest)
            if (shiftsList == null) {
                shiftsList = ArrayList()
            }
            shiftsList!!.add(shiftDetailBean)
        }
    }

    protected override fun provideContentViewId(): Int {
        return R.layout.activity_scheduling_array_shift_setting
    }

    protected override fun initViews() {
        title = getString(R.string.scheduling_period_set)
        findViewById()
        if (cycleBean != null) {
            periodInputEt!!.setText(cycleBean!!.name)
            if (!ListUtils.isEmpty(cycleBean!!.cycleDetails)) {
                // The day count is the saved cycle's length; for example, 5 details prefill "5"
                // and build 5 rows, each preset to its saved shift.
                periodTime = cycleBean!!.cycleDetails!!.size
                periodDaysTv!!.text = periodTime.toString()
                periodSetContainer!!.removeAllViews()
                for (i in cycleBean!!.cycleDetails!!.indices) {
                    // Each row gets the full shift list, including the rest entry, plus its day
                    // index.
                    periodSetContainer!!.addView(PeriodSetView(this, shiftsList!!, i, cycleBean!!.cycleDetails!![i]))
                }
            }
        }
        periodDaysFl!!.setOnClickListener {
            // The dialog is created once on the first tap and reused on later taps.
            if (selectPeriodDialog == null) {
                selectPeriodDialog = SelectPeriodDialog(this, object : SelectPeriodDialog.Callback {
                    override fun onCommitClick(position: Int) {
                        // The dialog position is zero-based, so position 6 gives 7 days.
                        periodTime = position + 1
                        periodDaysTv!!.text = periodTime.toString()
                        // Rebuilding the rows discards any shifts already picked before the count
                        // changed.
                        setPeriodTime()
                    }
                })
            }
            selectPeriodDialog?.showDialog()
        }
        commitTv!!.setOnClickListener(View.OnClickListener {
            if (StringUtils.isBlank(periodInputEt!!.text.toString())) {
                ToastUtil.showToast(this, getString(R.string.please_input) + getString(R.string.scheduling_period_name))
                return@OnClickListener
            }
            if (periodTime < 0) {
                ToastUtil.showToast(this, getString(R.string.please_select) + getString(R.string.scheduling_period_days))
                return@OnClickListener
            }
            val intent = Intent()
            val bundle = Bundle()
            val groupCycleBean = GroupCycleBean()
            groupCycleBean.name = periodInputEt!!.text.toString()
            val cycleDetails: MutableList<ShiftDetailBean?> = ArrayList()
            if (periodSetContainer!!.childCount > 0) {
                for (i in 0 until periodSetContainer!!.childCount) {
                    // The cast holds because only PeriodSetView rows are ever added to this
                    // container.
                    val view = periodSetContainer!!.getChildAt(i) as PeriodSetView
                    val bean = ShiftDetailBean()
                    // Only the id and name are copied; a row with nothing selected gives a bean
                    // with both null, the same as the rest entry.
                    bean.templateId = view.selectBean1?.templateId
                    bean.templateName = view.selectBean1?.templateName
                    cycleDetails.add(bean)
                }
            }
            groupCycleBean.cycleDetails = cycleDetails
            // The result goes back under the same "data" key that the shift list arrives under.
            bundle.putSerializable("data", groupCycleBean)
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        })
    }

    /**
     * This must run before any view field is used, because the lateinit fields throw if read
     * earlier.
     */
    private fun findViewById() {
        periodInputEt = findViewById(R.id.et_scheduling_period_name_input)
        periodDaysTv = findViewById(R.id.tv_scheduling_period_days)
        periodDaysFl = findViewById(R.id.fl_scheduling_period_days)
        periodSetContainer = findViewById(R.id.ll_scheduling_set_period_container)
        commitTv = findViewById(R.id.tv_scheduling_commit)
    }

    fun setPeriodTime() {
        periodSetContainer!!.removeAllViews()
        // For a periodTime of 3, this builds rows for indices 0, 1 and 2, each with no preset
        // shift.
        for (i in 0 until periodTime) {
            periodSetContainer!!.addView(PeriodSetView(this, shiftsList!!, i, null))
        }
    }

    protected override fun addEvents() {}
}
