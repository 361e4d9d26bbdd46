/*
 * Presents a filter panel for abnormal orders and writes each choice straight into the
 * AbnormalFilterParams object held in filterParams. The class inflates its layout in init,
 * registers on the default EventBus, and wires radio groups, date pickers, a store picker and a
 * checklist of abnormal reasons. The store picker's answer returns as a MultipleStoreChooseEvent
 * rather than a direct callback, which is why registration happens at construction and onRelease
 * must undo it. Reset restores the defaults in both the widgets and the params. Commit hands the
 * same params object to the PressCommitListener, so setPressCommitListener must be called before
 * the back or commit buttons can be used.
 */
package com.teldatro.abnormal.ui.view

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.abnormal.R
import com.teldatro.abnormal.databinding.ItemFilterCheckboxBinding
import com.teldatro.abnormal.databinding.ViewAbnormalOrderDrawBinding
import com.teldatro.abnormal.params.AbnormalFilterParams
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.helper.SpacesItemDecoration
import com.teldatro.model.NameItemEntity
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.dialog.TeldaTroCalendarSelectDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every widget handled here belongs to binding, which init inflates without a parent. The View
 * superclass is given the activity as its context.
 */
class AbnormalOrderDrawViewNew(val activity: Activity) : View(activity), View.OnClickListener {

    lateinit var binding: ViewAbnormalOrderDrawBinding

    private lateinit var listener: PressCommitListener

    /**
     * Captured once at construction; edits go straight into this object, and commit passes this
     * same object on rather than a copy.
     */
    internal var filterParams: AbnormalFilterParams = AbnormalFilterParams.instance

    /**
     * Holds the comma-separated ids from the last store event with "S_" removed. It is empty after
     * reset and is used by getShopNames to preselect stores.
     */
    private var storeIds: String = ""

    /**
     * Kept as a field so reset can refresh every row after rewriting the checked flags.
     */
    private var adapter: BaseBindingAdapter<ItemFilterCheckboxBinding, NameItemEntity>? = null

    // 异常原因列表
    var abnormalReasonList: ArrayList<NameItemEntity> = arrayListOf()

    /**
     * Inflation must come before initialize, because initialize reads binding throughout.
     * Registering here means each instance stays on the bus until onRelease runs.
     */
    init {
        binding = ViewAbnormalOrderDrawBinding.inflate(LayoutInflater.from(context))
        EventBus.getDefault().register(this)
        initialize()
    }

    /**
     * Clears the shared params as well as unregistering. The isRegistered check makes a second
     * call harmless.
     */
    fun onRelease() {
        filterParams.clear()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    /**
     * Both the back and commit clicks read this lateinit field, so tapping either before this call
     * throws UninitializedPropertyAccessException.
     */
    fun setPressCommitListener(listener: PressCommitListener) {
        this.listener = listener
    }


    /**
     * Called on the main thread for each MultipleStoreChooseEvent posted while this view is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {

        val names = event.names.toString()
        var tempStoreIds = event.ids.toString()
        // For example, if the ids text is "S_12,S_34", storeIds becomes "12,34". This runs before
        // the All check, so an All choice still keeps its ids for the next preselection.
        storeIds = tempStoreIds.replace("S_", "")

        // Empty orgIds goes with the All label, and the same convention is used by reset.
        if (event.isAllChecked) {
            // 选择的是 全部选项
            binding.tvShopNames.text = activity.getString(R.string.all)
            filterParams.orgIds = emptyList()
            return
        }

        // An empty non-All selection changes neither the label nor orgIds. For example, "12,34"
        // becomes the string list ["12", "34"].
        if (!TextUtils.isEmpty(storeIds)) {
            binding.tvShopNames.text = names
            val split = storeIds.split(",")
            filterParams.orgIds = split
        }

    }

    fun initialize() {

        binding.ivBack.setOnClickListener(this)
        binding.tvShopNames.setOnClickListener(this)

        binding.tvOrderTimeCustomStartTime.setOnClickListener(this)
        binding.tvOrderTimeCustomEndTime.setOnClickListener(this)
        binding.btnReset.setOnClickListener(this)
        binding.btnCommit.setOnClickListener(this)

        // Shows the dates the shared params hold at construction. displayFormatTime parses them,
        // so they must be in yyyy-MM-dd HH:mm:ss form.
        displayFormatTime(filterParams.startDate, binding.tvOrderTimeCustomStartTime)
        displayFormatTime(filterParams.endDate, binding.tvOrderTimeCustomEndTime)

        // Each preset stores whole days, with the start at 00:00:00 and the end at 23:59:59 today.
        // Today hides the custom date row; the other presets show it filled with their dates.
        // clearCheck delivers an id that matches no branch, so the dates stay as they were.
        binding.rgOrderTime.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // 今天
                R.id.rb_order_time_today -> {
                    filterParams.startDate = "${TimeUtil.getYMD2()} 00:00:00"
                    filterParams.endDate = "${TimeUtil.getYMD2()} 23:59:59"
                    binding.llOrderTimeCustomLayout.visibility = View.GONE
                }
                // 近一周
                R.id.rb_order_time_week -> {
                    // The start day comes from TimeUtil.getFwDaysAgo with 7, 15 or 30, depending
                    // on the preset.
                    filterParams.startDate = TimeUtil.getFwDaysAgo(7) + " 00:00:00"
                    filterParams.endDate = TimeUtil.getYMD2() + " 23:59:59"
                    binding.llOrderTimeCustomLayout.visibility = View.VISIBLE
                    displayFormatTime(filterParams.startDate, binding.tvOrderTimeCustomStartTime)
                    displayFormatTime(filterParams.endDate, binding.tvOrderTimeCustomEndTime)
                }
                // 近半月
                R.id.rb_order_time_two_week -> {
                    filterParams.startDate = TimeUtil.getFwDaysAgo(15) + " 00:00:00"
                    filterParams.endDate = TimeUtil.getYMD2() + " 23:59:59"
                    binding.llOrderTimeCustomLayout.visibility = View.VISIBLE
                    displayFormatTime(filterParams.startDate, binding.tvOrderTimeCustomStartTime)
                    displayFormatTime(filterParams.endDate, binding.tvOrderTimeCustomEndTime)
                }
                // 近一月
                R.id.rb_order_time_month -> {
                    filterParams.startDate = TimeUtil.getFwDaysAgo(30) + " 00:00:00"
                    filterParams.endDate = TimeUtil.getYMD2() + " 23:59:59"
                    binding.llOrderTimeCustomLayout.visibility = View.VISIBLE
                    displayFormatTime(filterParams.startDate, binding.tvOrderTimeCustomStartTime)
                    displayFormatTime(filterParams.endDate, binding.tvOrderTimeCustomEndTime)
                }
            }
        }

        // Outside CJK languages the examine options become a vertical list: each button is full
        // width and start-aligned, with 16dp start padding and 5dp vertical padding.
        if (!LanguageUtils.isCJK(activity)) {
            binding.rgExamine.orientation = RadioGroup.VERTICAL
            binding.rgExamine.setPadding(0, 0, 0, 0)
            for (i in 0 until binding.rgExamine.childCount) {
                val view = binding.rgExamine.getChildAt(i)
                if (view is RadioButton) {
                    view.layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                    view.gravity = Gravity.START
                    view.setPadding(
                        DensityUtils.dp2px(16f),
                        DensityUtils.dp2px(5f),
                        0,
                        DensityUtils.dp2px(5f)
                    )
                }
            }
        }

        // Maps each button to the status string sent in the filter: "" for all, then "0", "1", "2"
        // and "-2". Clearing the group matches no branch, so reset sets status itself.
        binding.rgExamine.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                //全部
                R.id.rb_examine_all -> {
                    filterParams.status = ""
                }
                R.id.rb_to_be_examine -> {
                    filterParams.status = "0"
                }
                R.id.rb_already_examine_normal -> {
                    filterParams.status = "1"
                }
                R.id.rb_already_examine_abnormal -> {
                    filterParams.status = "2"
                }
                R.id.rb_system_examine -> {
                    filterParams.status = "-2"
                }
            }
        }

        // Clearing first keeps the list from doubling if initialize runs again. Display order is
        // list order, not id order; for example, 5 comes before 4. The ids are the values added to
        // filterParams.reasonList.
        abnormalReasonList.clear()
        // The entry with id -1 is the All entry, and it is the only one that starts checked.
        abnormalReasonList.add(NameItemEntity(-1, activity.getString(R.string.handover_all), true))
        abnormalReasonList.add(NameItemEntity(20, activity.getString(R.string.member_private), false))
        abnormalReasonList.add(NameItemEntity(21, activity.getString(R.string.customer_over_time), false))
        abnormalReasonList.add(NameItemEntity(1, activity.getString(R.string.amount), false))
        abnormalReasonList.add(NameItemEntity(2, activity.getString(R.string.goods_quantity), false))
        abnormalReasonList.add(NameItemEntity(3, activity.getString(R.string.consumption_frequency), false))
        abnormalReasonList.add(NameItemEntity(5, activity.getString(R.string.discount_error), false))
        abnormalReasonList.add(NameItemEntity(4, activity.getString(R.string.return_goods_abnormal), false))
        abnormalReasonList.add(NameItemEntity(6, activity.getString(R.string.order_no_person), false))
        abnormalReasonList.add(NameItemEntity(7, activity.getString(R.string.str_abnormal_pay), false))
        abnormalReasonList.add(NameItemEntity(9, activity.getString(R.string.str_special_pay), false))
        abnormalReasonList.add(NameItemEntity(11, activity.getString(R.string.order_sale_type), false))
        abnormalReasonList.add(NameItemEntity(12, activity.getString(R.string.str_abnormal_order_type), false))
        abnormalReasonList.add(NameItemEntity(13, activity.getString(R.string.str_order_time), false))
        abnormalReasonList.add(NameItemEntity(18, activity.getString(R.string.str_no_customer), false))
        abnormalReasonList.add(NameItemEntity(14, activity.getString(R.string.str_total), false))
        abnormalReasonList.add(NameItemEntity(15, activity.getString(R.string.str_no_original), false))
        abnormalReasonList.add(NameItemEntity(16, activity.getString(R.string.str_diff), false))
        abnormalReasonList.add(NameItemEntity(17, activity.getString(R.string.str_gift), false))


        // CJK languages get a three-column grid with 8dp spacing; other languages get a single
        // column.
        if (LanguageUtils.isCJK(activity)) {

            binding.rvAbnormalReasons.layoutManager =
                GridLayoutManager(context, 3)
            binding.rvAbnormalReasons.addItemDecoration(
                SpacesItemDecoration(
                    DensityUtils.dp2px(8f),
                    0
                )
            )

        } else {
            binding.rvAbnormalReasons.layoutManager =
                LinearLayoutManager(context)
        }

        // Each row binds one NameItemEntity to a checkbox. The row, not the checkbox, handles
        // taps, so item.isChecked, the checkbox and reasonList are updated together.
        adapter =
            object : BaseBindingAdapter<ItemFilterCheckboxBinding, NameItemEntity>(abnormalReasonList) {
                override fun convert(
                    holder: VBViewHolder<ItemFilterCheckboxBinding>,
                    item: NameItemEntity
                ) {
                    holder.vb.cbItem.gravity = if (LanguageUtils.isCJK(activity)) {
                        Gravity.CENTER
                    } else {
                        Gravity.START
                    }
                    holder.vb.cbItem.text = item.name
                    // A non-clickable checkbox lets taps fall through to the row listener below,
                    // so the state never toggles twice.
                    holder.vb.cbItem.isClickable = false
                    holder.vb.cbItem.isChecked = item.isChecked == true

                    holder.itemView.setOnClickListener {
                        // Only an entry with id -1 takes the All path; every other entry is
                        // treated as a single reason.
                        if (item.id == null || item.id != -1) {
                            holder.vb.cbItem.handleNormalItemClick(item)
                        } else {
                            holder.vb.cbItem.handleAllSelectClick(item)
                        }
                    }
                }

                // Flips the tapped reason and adds its id to, or removes it from, reasonList.
                // Unchecking is refused while reasonList holds one id. For example, with only id 1
                // selected, tapping that row again leaves it checked. Any accepted change unchecks
                // the All entry and redraws its row.
                private fun CheckBox.handleNormalItemClick(item: NameItemEntity) {
                    val check = !this.isChecked
                    this.isChecked = check
                    item.isChecked = check
                    if (check) {
                        filterParams.reasonList.add(item.id!!)
                    } else {
                        // 至少保留一个已选原因
                        if (filterParams.reasonList.size == 1) {
                            this.isChecked = true
                            item.isChecked = true
                            return
                        }
                        filterParams.reasonList.remove(item.id)
                    }
                    val firstOrNull = abnormalReasonList.firstOrNull { it.id == -1 }
                    if (firstOrNull != null) {
                        firstOrNull.isChecked = false
                        binding.rvAbnormalReasons.adapter?.notifyItemChanged(abnormalReasonList.indexOf(firstOrNull))
                    }
                }

                // Tapping All always leaves All checked. If any other reason is checked, all
                // others are unchecked and reasonList is emptied, so an empty list goes with the
                // All state. Otherwise nothing else changes.
                private fun CheckBox.handleAllSelectClick(item: NameItemEntity) {
                    this.isChecked = true
                    item.isChecked = true
                    if (abnormalReasonList.any { it.id != -1 && it.isChecked == true }) {
                        abnormalReasonList.filter { it.id != -1 }.forEach { it.isChecked = false }
                        filterParams.reasonList.clear()
                        notifyDataSetChanged()
                    }
                }
            }
        binding.rvAbnormalReasons.adapter = adapter
    }


    /**
     * Routes clicks from the views given this listener in initialize; any other id does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_shop_names -> {
                getShopNames()
            }
            R.id.tv_order_time_custom_start_time -> {
                selectTimeDialog(binding.tvOrderTimeCustomStartTime)
            }
            R.id.tv_order_time_custom_end_time -> {
                selectTimeDialog(binding.tvOrderTimeCustomEndTime)
            }
            R.id.iv_back -> {
                listener.close()
            }
            // The clearCheck calls come first so that re-checking the default buttons fires their
            // listeners even if those buttons were already checked. Checking the week button, for
            // example, reruns its branch and shows the custom date row. The params are then set
            // explicitly, because clearCheck alone leaves them unchanged.
            R.id.btn_reset -> {
                binding.tvShopNames.text = activity.getString(R.string.all)
                // With storeIds emptied, the next store picker opens with nothing preselected.
                storeIds = ""
                binding.rgOrderTime.clearCheck()
                binding.rgExamine.clearCheck()
                binding.rgOrderStatus.clearCheck()
                abnormalReasonList.forEach {
                    it.isChecked = it.id == -1
                }
                adapter?.notifyDataSetChanged()

                binding.rbOrderTimeWeek.isChecked = true
                binding.rbExamineAll.isChecked = true
                binding.rbOrderStatusAll.isChecked = true
                binding.cbReasonsAll.isChecked = true
                filterParams.orgIds = emptyList()
                filterParams.reasonList.clear()
                filterParams.status = ""
                filterParams.startDate = TimeUtil.getFwDaysAgo(7) + " 00:00:00"
                filterParams.endDate = TimeUtil.getYMD2() + " 23:59:59"
            }
            R.id.btn_commit -> {
                listener.pressCommit(filterParams)
            }
            else -> {
            }
        }
    }


    /**
     * Opens the store picker. With no stored ids it sets all-select to false. Otherwise it passes
     * a map of each id to itself as the current selection. Each piece of storeIds must be a plain
     * integer, or Integer.valueOf throws NumberFormatException.
     */
    private fun getShopNames() {
        val isStoreIdsEmpty = TextUtils.isEmpty(storeIds)
        if (isStoreIdsEmpty) {
            IntentUtils.Builder(activity)
                .setAllSelect(false)
                .setWhateverSelectAllMode(true)
                .setClassName("AbnormalOrderNewActivity")
                .setIntentType(15)
                .build()
                .goToStoreSelect()
            return
        }
        val map = hashMapOf<Int, Int>()
        val split = storeIds.split(",")
        for (orgId in split) {
            map[Integer.valueOf(orgId)] = Integer.valueOf(orgId)
        }
        IntentUtils.Builder(activity)
            .setIntentType(15)
            .setWhateverSelectAllMode(true)
            .setClassName("AbnormalOrderNewActivity")
            .setShopList(map)
            .build()
            .goToStoreSelect()
    }


    /**
     * Opens a calendar preset to the date already stored for the tapped field. Only setDefaultDay
     * and the array reads are inside the try; parseDateTimeToArray runs outside it.
     */
    private fun selectTimeDialog(textView: TextView) {
        val dialog = TeldaTroCalendarSelectDialog()
        if (textView == binding.tvOrderTimeCustomStartTime) {
            if (!StringUtils.isBlank(filterParams.startDate)) {
                val dateParts = TimeUtil.parseDateTimeToArray(filterParams.startDate, "yyyy-MM-dd HH:mm:ss")
                try {
                    dialog.setDefaultDay(dateParts[0], dateParts[1], dateParts[2])
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (textView == binding.tvOrderTimeCustomEndTime) {
            if (!StringUtils.isBlank(filterParams.endDate)) {
                val dateParts = TimeUtil.parseDateTimeToArray(filterParams.endDate, "yyyy-MM-dd HH:mm:ss")
                try {
                    dialog.setDefaultDay(dateParts[0], dateParts[1], dateParts[2])
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        dialog.setOnClick(object : TeldaTroCalendarSelectDialog.CallBack {
            override fun confirm(year: Int, month: Int, day: Int) {
                // Months and days are zero-padded. For example, month 3 and day 5 store "-03-05"
                // inside the date and show "03/05" on the label.
                val monthStr = if (month < 10) "0$month" else month.toString() + ""
                val dayStr = if (day < 10) "0$day" else day.toString() + ""
                val selectTime = "$year-$monthStr-$dayStr"
                val selectDisplayTime = "$monthStr/$dayStr"
                // Start dates get 00:00:00 and end dates get 23:59:59, matching the presets. Start
                // and end are not compared with each other here.
                if (textView == binding.tvOrderTimeCustomStartTime) {
                    filterParams.startDate = "$selectTime 00:00:00"
                } else if (textView == binding.tvOrderTimeCustomEndTime) {
                    filterParams.endDate = "$selectTime 23:59:59"
                }
                textView.text = selectDisplayTime
                dialog.dismiss()
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
        // Requires the activity to be a BaseActivity, because the cast throws ClassCastException
        // otherwise.
        dialog.show((activity as BaseActivity).supportFragmentManager, "Dialog")
    }


    //将年月日格式化显示
    private fun displayFormatTime(formatTime: String, textView: TextView) {
        var month: String
        var day: String
        // The shadowing replaces the incoming string with the parsed array, whose indexes 1 and 2
        // are read below as month and day.
        @Suppress("NAME_SHADOWING") val formatTime =
            TimeUtil.parseDateTimeToArray(formatTime, "yyyy-MM-dd HH:mm:ss")
        month = if (formatTime[1] < 10) {
            "0" + formatTime[1]
        } else {
            formatTime[1].toString() + ""
        }
        day = if (formatTime[2] < 10) {
            "0" + formatTime[2]
        } else {
            formatTime[2].toString() + ""
        }
        // Reuses month to hold the final label. For example, month 7 and day 9 give "07/09".
        month = String.format("%s/%s", month, day)
        textView.text = month
    }

    /**
     * pressCommit receives the shared filterParams object itself; close is called for the back
     * icon.
     */
    interface PressCommitListener {
        fun pressCommit(params: AbnormalFilterParams)
        fun close()
    }
}
