/*
 * Lets the user assign a shift template to each of seven weekdays and returns the edited list to
 * the caller. On start the presenter is asked for available shifts, which arrive in
 * getNewTemplateResult and fill shiftsList. Rows come from the "data" intent extra or, if that is
 * empty, from seven fresh weekday beans. Tapping a row toggles it between unassigned and the first
 * available shift, while its shift button opens SchedulingSelectShiftActivity, whose result
 * onActivityResult writes back into that row. Commit returns the whole list only when at least one
 * row has a template.
 */
package com.teldatro.scheduling.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.scheduling.GroupWeeksBean
import com.teldatro.model.scheduling.ShiftDetailBean
import com.teldatro.scheduling.R
import com.teldatro.scheduling.adapter.SchedulingFixShiftSettingAdapter
import com.teldatro.scheduling.adapter.SchedulingSelectShiftAdapter
import com.teldatro.scheduling.iview.ISchedulingFixShiftSettingView
import com.teldatro.scheduling.presenter.SchedulingFixShiftSettingPresenter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ToastUtil

import java.io.Serializable

/**
 * @Description: 固定班次设置
 */
class SchedulingFixShiftSettingActivity : BaseMvpActivity<ISchedulingFixShiftSettingView, SchedulingFixShiftSettingPresenter>(), ISchedulingFixShiftSettingView {

    lateinit var commitTv: TextView
    lateinit var mRecyclerView: RecyclerView

    /**
     * Holds the rows being shown and edited; the item callbacks, the commit button and
     * onActivityResult all read and write rows through adapter.list.
     */
    private var adapter: SchedulingFixShiftSettingAdapter? = null
    /**
     * Week rows passed in under the "data" extra; may be null, in which case initViews builds a
     * default week.
     */
    private var selectList: MutableList<GroupWeeksBean>? = null
    /**
     * Shift templates fetched by the presenter; index 0 is used as the default when a row is
     * switched on.
     */
    private val shiftsList = mutableListOf<ShiftDetailBean>()

    override fun createPresenter(): SchedulingFixShiftSettingPresenter? {
        return SchedulingFixShiftSettingPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        selectList = bundle.getSerializable("data") as MutableList<GroupWeeksBean>?
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_scheduling_fix_shift_setting
    }

    override fun initViews() {
        // Requests available shifts first; until getNewTemplateResult fills shiftsList, switching
        // a row on only shows the no-shift toast.
        presenter?.getNewTemplate(this, this)
        title = getString(R.string.scheduling_time)
        findViewById()
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView.layoutManager = linearLayoutManager
        mRecyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        adapter = SchedulingFixShiftSettingAdapter(this, object : SchedulingFixShiftSettingAdapter.Callback {
            // Toggles a row: one with a null templateId takes the id, name and time of the first
            // fetched shift, while one that already has a template gets its id and name cleared.
            override fun onItemSelected(position: Int) {
                // 选择或者取消
                if (adapter!!.list[position]!!.templateId == null) {
                    // 选择
                    // 判断是否有可选的班次
                    if (ListUtils.isEmpty(shiftsList)) {
                        ToastUtil.showToast(this@SchedulingFixShiftSettingActivity, getString(R.string.no_shift_tip))
                        return
                    }
                    // 直接选择排序在前面的那一个 当然也可以加个弹框 自己选
                    adapter!!.list[position]!!.templateId = shiftsList[0].templateId
                    adapter!!.list[position]?.templateName = shiftsList[0].templateName
                    adapter!!.list[position]?.shiftTime = shiftsList[0].shiftTime
                } else {
                    // 取消
                    adapter!!.list[position]!!.templateId = null
                    adapter!!.list[position]?.templateName = null
                }
            }

            // Opens the single-choice shift picker for an assigned row, passing the row index as
            // "id" and its current template as "extra_id"; an unassigned row must be switched on
            // first.
            override fun onItemSelectShift(position: Int) {
                // 选择班次
                if (adapter!!.list[position]!!.templateId == null) {
                    ToastUtil.showToast(this@SchedulingFixShiftSettingActivity, getString(R.string.scheduling_please_select_first))
                } else {
                    val bundle = Bundle()
                    bundle.putInt("data", SchedulingSelectShiftAdapter.TYPE_SINGLE)
                    bundle.putInt("id", position)
                    bundle.putInt("extra_id", adapter!!.list[position]!!.templateId)
                    readyGoForResult(SchedulingSelectShiftActivity::class.java, REQUEST_CODE_SELECT, bundle)
                }
            }
        })
        mRecyclerView.adapter = adapter
        // With no rows passed in, build seven rows whose weekDay runs from 1 to 7 (i from 0 to 6,
        // plus one).
        if (ListUtils.isEmpty(selectList)) {
            selectList = mutableListOf()
            for (i in 0..6) {
                val weeksBean = GroupWeeksBean()
                weeksBean.setWeekDay(i + 1)
                selectList?.add(weeksBean)

            }
        }
        adapter!!.list = selectList
        adapter?.notifyDataSetChanged()
        commitTv.setOnClickListener {
            // Finishes with RESULT_OK and the full list as soon as any row has a template, so with
            // only the third row set all seven rows are still returned; with none set it falls
            // through to the toast.
            for (i in 0 until adapter?.list!!.size) {
                if (adapter!!.list[i]!!.templateId != null) {
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putSerializable("data", adapter?.list as Serializable)
                    intent.putExtras(bundle)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                    return@setOnClickListener
                }
            }
            ToastUtil.showToast(this@SchedulingFixShiftSettingActivity, getString(R.string.scheduling_time))
        }
    }

    private fun findViewById() {
        mRecyclerView = findViewById(R.id.recycleview)
        commitTv = findViewById(R.id.tv_scheduling_commit)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            if (REQUEST_CODE_SELECT == requestCode) {
                // The row index is read back from "id" and defaults to 0 when missing, so the
                // first row would be updated; only the first shift in the returned list is
                // applied.
                val id = data?.extras?.getInt("id") ?: 0
                val shifts = data?.extras?.getSerializable("data") as List<ShiftDetailBean>
                if (!ListUtils.isEmpty(shifts)) {
                    adapter!!.list[id].templateId = shifts[0].templateId
                    adapter!!.list[id].templateName = shifts[0].templateName
                    adapter!!.list[id].shiftTime = shifts[0].shiftTime
                    adapter!!.notifyItemChanged(id)
                }
            }
        }
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View) {

    }

    /**
     * Replaces the cached shifts with the presenter's result; the list must not be null because of
     * the !! unwrap.
     */
    override fun getNewTemplateResult(list: List<ShiftDetailBean>?) {
        shiftsList.clear()
        shiftsList.addAll(list!!)
    }

    companion object {
        /**
         * Request code that ties the picker's result to the branch in onActivityResult.
         */
        private const val REQUEST_CODE_SELECT = 201
    }
}
