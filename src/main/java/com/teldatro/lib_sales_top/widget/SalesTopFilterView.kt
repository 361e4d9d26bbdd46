/*
 * Filter panel for the sales ranking that collects a time mode, a start and end time, and a set of
 * store ids. It passes them to PressCommitListener when the commit button is tapped. The layout is
 * inflated into binding, and its radio group and buttons write these fields directly. Store choice
 * goes out through IntentUtils to a store picker and comes back as a MultipleStoreChooseEvent on
 * EventBus. For that reason the view registers itself on creation, and the owner must call
 * onDestroy to unregister it.
 */
package com.teldatro.lib_sales_top.widget

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.lib_sales_top.R
import com.teldatro.lib_sales_top.databinding.DrawerSalesTopFilterViewBinding
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.dialog.TeldaTroCalendarSelectDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SalesTopFilterView(
    val activity: Activity,
    val listener: SalesTopFilterView.PressCommitListener?
) : View(activity),View.OnClickListener{
    /**
     * Holds one of today, week, month or custom. Choosing a preset radio button changes only this
     * value, not startTime or endTime.
     */
    private var timeType: String? = "today"
    /**
     * 开始时间
     */
    internal var startTime: String? = TimeUtil.getYMD2()+" 00:00:00"
    /**
     * 结束时间
     */
    internal var endTime: String? = TimeUtil.getYMD2()+" 23:59:59"
    /**
     * Comma-separated store ids; empty until the picker returns a selection, and cleared again by
     * reset.
     */
    private var storeIds: String? = ""


    /**
     * Public so the owner can reach the inflated layout; assigned in initialize.
     */
    lateinit var binding: DrawerSalesTopFilterViewBinding

    init {
        // Registration lasts until onDestroy; without it, picker results never reach
        // onEventMainThread.
        EventBus.getDefault().register(this)
        initialize()
    }


    fun initialize(){
        binding = DrawerSalesTopFilterViewBinding.inflate(LayoutInflater.from(context))
        // Only the custom option shows the custom time row; each preset option hides it again.
        binding.rgTimeType.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.rbToday.id) {
                timeType = "today"
                binding.llCustomTime.visibility = View.GONE
            } else if (checkedId == binding.rbWeek.id) {
                timeType = "week"
                binding.llCustomTime.visibility = View.GONE
            } else if (checkedId == binding.rbMonth.id) {
                timeType = "month"
                binding.llCustomTime.visibility = View.GONE
            } else if (checkedId == binding.rbCustom.id) {
                timeType = "custom"
                binding.llCustomTime.visibility = View.VISIBLE
            }
        }
        binding.tvShopNames.setOnClickListener(this)
        binding.tvStartTime.setOnClickListener(this)
        binding.tvEndTime.setOnClickListener(this)
        binding.btnReset.setOnClickListener(this)
        binding.btnCommit.setOnClickListener(this)

        // Before any store is picked, the label shows the cached user's group name, or nothing if
        // no user is cached.
        binding.tvShopNames.text = LoginUtils.getCachedUser()?.groupName
    }

    override fun onClick(v: View?) {
        // Each branch matches a single view id, so this works like a plain equality check.
        when (v?.id) {
             in arrayOf(R.id.tv_shop_names) -> {
                getShopNames()
            }
            in arrayOf(R.id.tv_start_time) -> {
                selectTimeDialog(binding.tvStartTime)
            }
            in arrayOf(R.id.tv_end_time) -> {
                selectTimeDialog(binding.tvEndTime)
            }
            in arrayOf(R.id.btn_reset) -> {
                // Reset restores the state of a fresh view: today, the full current day, no
                // stores, and empty custom-time labels.
                timeType = "today"
                startTime = TimeUtil.getYMD2()+" 00:00:00"
                endTime = TimeUtil.getYMD2()+" 23:59:59"
                storeIds = ""
                binding.rbToday.isChecked = true
                binding.tvShopNames.text = LoginUtils.getCachedUser()?.groupName
                binding.tvStartTime.text = ""
                binding.tvEndTime.text = ""
            }
            in arrayOf(R.id.btn_commit) -> {
                // Every assignment of these four fields in this class is non-null, so the
                // assertions hold. Nothing is sent if no listener was given.
                listener?.pressCommit(timeType!!, storeIds!!, startTime!!, endTime!!)
            }
        }
    }

    private fun getShopNames(){
        // With no stored selection, the picker opens with select-all off. Otherwise it opens with
        // the current ids preselected.
        if (TextUtils.isEmpty(storeIds)) {
            IntentUtils.Builder(activity)
                .setAllSelect(false)
                .setWhateverSelectAllMode(true)
                .setClassName("SalesTopMainActivity")
                .setIntentType(15)
                .build()
                .goToStoreSelect()
        } else {
            // Both keys and values are the store id, so 12,34 becomes {12=12, 34=34}. A repeated
            // id collapses to one entry, and a non-numeric part makes toInt throw.
            val map = hashMapOf<Int, Int>()
            val ss = storeIds?.split(",")?.toTypedArray()
            for (i in ss!!.indices) {
                map[ss[i].toInt()] = ss[i].toInt()
            }
            IntentUtils.Builder(activity)
                .setIntentType(15)
                .setWhateverSelectAllMode(true)
                .setClassName("SalesTopMainActivity")
                .setShopList(map)
                .build()
                .goToStoreSelect()
        }
    }


    /**
     * Delivered on the main thread because the handler writes to a TextView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent){
        // Both values are kept as their toString text, which getShopNames later splits on commas.
        val names = event.names.toString()
        val ids = event.ids.toString()
        binding.tvShopNames.text =names
        storeIds = ids
    }

    /**
     * 选择时间
     */
    private fun selectTimeDialog(textView: TextView) {
        val dialog = TeldaTroCalendarSelectDialog()
        dialog.setOnClick(object : TeldaTroCalendarSelectDialog.CallBack {

            override fun confirm(year: Int, month: Int, day: Int) {
                // Month and day are zero-padded: month 3 and day 7 give 03 and 07. The label then
                // reads 03/07, and the stored value is year-03-07 with no time of day, unlike the
                // preset 00:00:00 and 23:59:59 suffixes.
                val monthStr = if (month < 10) "0$month" else month.toString()
                val dayStr = if (day < 10) "0$day" else day.toString()
                val time = "$year-$monthStr-$dayStr"
                val newTime = "$monthStr/$dayStr"
                // An identity comparison decides which field the picked date updates; any other
                // TextView only gets the label.
                if (textView === binding.tvStartTime) {
                    startTime = time
                } else if (textView === binding.tvEndTime) {
                    endTime = time
                }
                textView.text = newTime
                dialog.dismiss()
            }

            override fun cancel() {
                dialog.dismiss()
            }

        })
        // The host activity must be a BaseActivity, or this cast throws.
        dialog.show((activity as BaseActivity).supportFragmentManager, "Dialog")
    }

    fun onDestroy() {
        // The isRegistered check lets onDestroy run more than once without error.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }



    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface PressCommitListener {
        fun pressCommit(timeType: String, storeIds: String, startTime: String, endTime: String)
    }
}
