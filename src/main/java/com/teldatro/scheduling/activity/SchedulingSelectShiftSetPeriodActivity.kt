/*
 * Lets the user pick the shifts for a schedule and the cycle (period) that uses them, then hands
 * both back to the caller. The shift list and the cycle arrive in the "data" and "tab_message"
 * extras and are shown as rows and a label. Two child screens are started for result to edit them:
 * request 201 picks shifts and request 202 sets the cycle. After a shift pick, an existing cycle
 * is refilled with the first chosen shift and the cycle screen opens again. The commit button
 * returns the current shiftsList and groupCycleBean with RESULT_OK.
 */
package com.teldatro.scheduling.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.scheduling.GroupCycleBean
import com.teldatro.model.scheduling.ShiftDetailBean
import com.teldatro.scheduling.R
import com.teldatro.scheduling.adapter.SchedulingSelectShiftAdapter
import com.teldatro.scheduling.iview.ISchedulingSelectShiftSetPeriodView
import com.teldatro.scheduling.presenter.SchedulingSelectShiftSetPeriodPresenter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.SweetAlertDialog

import java.io.Serializable

class SchedulingSelectShiftSetPeriodActivity :
    BaseMvpActivity<ISchedulingSelectShiftSetPeriodView, SchedulingSelectShiftSetPeriodPresenter>(),
    ISchedulingSelectShiftSetPeriodView {

    /**
     * Working copy of the chosen shifts. It is cleared and refilled in place, never reassigned,
     * and every screen launch and the final result send this same list.
     */
    private val shiftsList = mutableListOf<ShiftDetailBean>()

    lateinit var selectShiftFl: FrameLayout
    lateinit var selectPeriodFl: LinearLayout
    lateinit var periodTv: TextView
    lateinit var shiftsContainerLl: LinearLayout
    lateinit var commitTv: TextView

    /**
     * Null until a cycle arrives in the starting extras or from the 202 result. While it is null,
     * a new shift pick shows no dialog and the period screen is started without "tab_message".
     */
    private var groupCycleBean: GroupCycleBean? = null
    private var periodTime = 0


    override fun createPresenter(): SchedulingSelectShiftSetPeriodPresenter {
        return SchedulingSelectShiftSetPeriodPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // Unchecked cast of the "data" extra. Only a non-empty list replaces shiftsList, so an
        // absent or empty extra leaves it empty.
        val list = bundle?.getSerializable("data") as List<ShiftDetailBean>?
        if (!ListUtils.isEmpty(list)) {
            this.shiftsList.clear()
            this.shiftsList.addAll(list!!)
        }
        this.groupCycleBean = bundle?.getSerializable("tab_message") as GroupCycleBean?
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_scheduling_select_shift_set_period
    }

    override fun initViews() {
        setTitle(getString(R.string.scheduling_shift))

        // Views must be bound first, because setShiftListUi and addEvent use the lateinit fields
        // and would throw if they ran before this.
        findViewById()
        setShiftListUi()
        if (groupCycleBean != null) {
            periodTv.text = groupCycleBean?.name
        }

        addEvent()
    }

    private fun findViewById() {
        selectShiftFl = findViewById(R.id.fl_scheduling_select_shift)
        selectPeriodFl = findViewById(R.id.fl_scheduling_select_period)
        periodTv = findViewById(R.id.tv_scheduling_period)
        shiftsContainerLl = findViewById(R.id.ll_scheduling_shifts_container)
        commitTv = findViewById(R.id.tv_scheduling_commit)
    }


    private fun addEvent() {
        commitTv.setOnClickListener {
            // Committing needs at least one shift; otherwise a toast is shown and the screen stays
            // open.
            if (ListUtils.isEmpty(shiftsList)) {
                ToastUtil.showToast(this, getString(R.string.please_set) + getString(R.string.scheduling_shift))
                return@setOnClickListener
            }

            val intent = Intent()
            val bundle = Bundle()
            // Uses the same keys as the incoming extras, so the caller reads "data" for the shifts
            // and "tab_message" for the cycle.
            bundle.putSerializable("data", shiftsList as Serializable)
            bundle.putSerializable("tab_message", this.groupCycleBean as Serializable?)
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }



        selectShiftFl.setOnClickListener {
            val bundle = Bundle()
            // Asks the picker for multi-select mode and passes the current picks to it under
            // "tab_message".
            bundle.putInt("data", SchedulingSelectShiftAdapter.TYPE_MULT)
            bundle.putSerializable("tab_message", shiftsList as Serializable)
            readyGoForResult(SchedulingSelectShiftActivity::class.java, 201, bundle)
        }


        selectPeriodFl.setOnClickListener {
            // The cycle can only be set once shifts exist, since the cycle screen receives them as
            // its "data".
            if (ListUtils.isEmpty(shiftsList)) {
                ToastUtil.showToast(this, getString(R.string.scheduling_shift))
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putSerializable("data", shiftsList as Serializable)
            if (groupCycleBean != null) {
                bundle.putSerializable("tab_message", groupCycleBean as Serializable)
            }

            readyGoForResult(SchedulingArrayShiftSettingActivity::class.java, 202, bundle)
        }
    }

    private fun setShiftListUi() {
        // An empty list skips the rebuild, so the container keeps whatever rows it already had.
        if (!ListUtils.isEmpty(shiftsList)) {
            shiftsContainerLl.removeAllViews()
            val count = shiftsList.size
            // Each shift adds two children: a 45dp row with the template name on the left (10dp
            // padding) and the shift time pinned to the right, then a 1px divider. Three shifts
            // give six children.
            for (i in 0 until count) {
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 45f))
                val parent = FrameLayout(this)
                parent.layoutParams = layoutParams

                val titleTv = TextView(this)
                titleTv.gravity = Gravity.CENTER_VERTICAL
                titleTv.height = DensityUtils.dip2px(this, 45f)
                titleTv.setPadding(DensityUtils.dip2px(this, 10f), 0, 0, 0)
                titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                titleTv.setTextColor(ContextCompat.getColor(this, R.color.main_text_gray_color_low))
                titleTv.text = shiftsList[i].templateName
                parent.addView(titleTv)


                val layoutParams2 = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(this, 45f))
                layoutParams2.gravity = Gravity.RIGHT
                val tv = TextView(this)
                tv.layoutParams = layoutParams2
                tv.height = DensityUtils.dip2px(this, 45f)
                tv.gravity = Gravity.CENTER_VERTICAL
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                tv.setTextColor(ContextCompat.getColor(this, R.color.main_text_gray_color_low))
                tv.text = shiftsList[i].shiftTime
                parent.addView(tv)

                shiftsContainerLl.addView(parent)

                val view = View(this)
                val layoutParams1 = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)

                view.layoutParams = layoutParams1
                view.setBackgroundColor(ContextCompat.getColor(this, R.color.line))
                shiftsContainerLl.addView(view)

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result other than RESULT_OK from either child screen changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            val tem: MutableList<ShiftDetailBean>

            when (requestCode) {
                201 -> {
                    //班次选择已完成
                    tem = data?.extras?.getSerializable("data") as MutableList<ShiftDetailBean>
                    // An empty pick keeps the previous shifts, but the rows are still rebuilt
                    // below.
                    if (!ListUtils.isEmpty(tem)) {
                        shiftsList.clear()
                        shiftsList.addAll(tem)
                    }
                    setShiftListUi()

                    if (groupCycleBean != null) {

                        //需要赋值给周期
                        val dialog = SweetAlertDialog(this)
                                .setContentText(getString(R.string.scheduling_rule15))
                                .setConfirmText(getString(R.string.commit))
                        // Back and outside touches cannot dismiss the dialog, so confirming, and
                        // with it the trip to the cycle screen, is the only way out.
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setCancelable(false)
                        dialog.setConfirmClickListener {
                            it.dismiss()
                            if (ListUtils.isEmpty(shiftsList)) {
                                ToastUtil.showToast(this, getString(R.string.scheduling_shift))
                                return@setConfirmClickListener
                            }
                            val bundle = Bundle()
                            bundle.putSerializable("data", shiftsList as Serializable)
                            if (groupCycleBean != null) {
                                // Every slot of the cycle is overwritten with the first selected
                                // shift. For example, a 7-slot cycle with picks [A, B] ends with
                                // all 7 slots set to A.
                                if (!ListUtils.isEmpty(groupCycleBean!!.cycleDetails)) {
                                    for (i in 0 until groupCycleBean!!.cycleDetails!!.size) {
                                        groupCycleBean!!.cycleDetails!![i] = shiftsList[0]
                                    }
                                }
                                bundle.putSerializable("tab_message", groupCycleBean as Serializable)
                            }

                            readyGoForResult(SchedulingArrayShiftSettingActivity::class.java, 202, bundle)

                        }

                        dialog.show()

                    }
                }

                202 -> {
                    //周期设置完成
                    groupCycleBean = data!!.extras?.getSerializable("data") as GroupCycleBean
                    periodTv.text = groupCycleBean?.name
                }
            }
        }
    }

    /**
     * Clicks are wired directly in addEvent, so these base-class hooks stay empty.
     */
    override fun dealClickAction(v: View) {

    }

    override fun addEvents() {

    }

}
