/*
 * Binds attendance-group beans into list rows and forwards row actions to a host callback.
 * onCreateViewHolder inflates a row and onBindViewHolder hands the bean to onBindContent.
 * onBindContent fills in the group name, member count, department and shift type, wires the click
 * handlers and hides action icons the user lacks privileges for. It then rebuilds the schedule
 * summary as TextViews inside shiftContentLl. Fixed groups (shiftType 0) get one line per shift
 * template plus a final rest line; every other type lists its shift templates.
 */
package com.teldatro.scheduling.adapter

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.scheduling.AttendanceGroupDetailBean
import com.teldatro.model.scheduling.GroupWeeksBean
import com.teldatro.scheduling.R
import com.teldatro.scheduling.activity.AttendancePersonListActivity
import com.teldatro.scheduling.utils.Utils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.dialog.SweetAlertDialog

/**
 * mList and mActivity come from BaseRecyclerViewAdapter; every label and dialog text is read
 * through mActivity.
 */
class SchedulingAttendanceGroupListAdapter : BaseRecyclerViewAdapter<AttendanceGroupDetailBean> {

    /**
     * Each click handler checks this for null, so with a null callback the modify, array-shift and
     * delete actions do nothing, though the delete dialog still dismisses itself.
     */
    private val callback: SchedulingAttendanceGroupListAdapter.Callback?

    private var isSpuer: Boolean = false

    private var isTaiji: Boolean = false

    /**
     * Both flags are read once here. isTaiji is true only when the activity is non-null and the
     * VersionUtil instance reports isTaiJi as true; a null instance leaves it false.
     */
    constructor(activity: Activity?, callback: SchedulingAttendanceGroupListAdapter.Callback?) : super(activity) {
        this.callback = callback
        this.isSpuer = isAdmin(activity)
        if (activity != null) {
            val instance = VersionUtil.getInstance(activity)
            isTaiji = instance?.isTaiJi == true
        }
    }

    /**
     * Each new holder resolves its child views once in its init block, so binding only updates
     * them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = View.inflate(mActivity, R.layout.item_scheduling_attendance_group, null)
        return AttendanceGroupViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates AttendanceGroupViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder as AttendanceGroupViewHolder
        val bean = mList[position]

        onBindContent(holder, bean, position)

    }

    /**
     * The bean is asserted non-null, so a null entry in mList throws here. Every view is reset on
     * each bind because holders are recycled between rows.
     */
    private fun onBindContent(holder: AttendanceGroupViewHolder, bean: AttendanceGroupDetailBean?, position: Int) {
        holder.groupNameTv.text = bean!!.groupName
        holder.memberTitleTv.text = mActivity.getString(R.string.membership_view_member) + ":"
        holder.shopTitleTv.text = mActivity.getString(R.string.tab_shop) + ":"

        // A non-empty member list shows its count and opens the person list. An empty or missing
        // list shows "0" and clears any click handler left from an earlier bind.
        if (!ListUtils.isEmpty(bean.shiftUsers)) {
            // For example, three shift users show "3" followed by the person string.
            holder.memberContentTv.text = bean.shiftUsers.size.toString() + mActivity.getString(R.string.person)
            holder.memberContentTv.setOnClickListener {
                val bundle = Bundle()
                val list = ArrayList<String>()
                // The loop variable shadows the outer bean. Display names are collected in list
                // order and passed as a JSON array string under SHIFT_USERS.
                for (bean in bean.shiftUsers) {
                    list.add(bean.showName)
                }
                bundle.putString("SHIFT_USERS", JSON.toJSONString(list))
                IntentUtils.readyGo(mActivity, AttendancePersonListActivity::class.java, bundle)
            }
        } else {
            holder.memberContentTv.text = "0" + mActivity.getString(R.string.person)
            holder.memberContentTv.setOnClickListener(null)
        }

        holder.shopContentTv.text = bean.depName

        // Type 0 is fixed and type 1 is array, the only case that shows arrayShiftIv. Any other
        // value is flexible and its title has no trailing colon.
        when (bean!!.shiftType) {
            0 -> {
                holder.shiftTitleTv.text = mActivity.getString(R.string.scheduling_shift_type_fixed) + ":"
                holder.arrayShiftIv.visibility = View.GONE
            }
            1 -> {
                holder.shiftTitleTv.text = mActivity.getString(R.string.scheduling_shift_type_array) + ":"
                holder.arrayShiftIv.visibility = View.VISIBLE
            }
            else -> {
                holder.shiftTitleTv.text = mActivity.getString(R.string.scheduling_shift_type_flexible)
                holder.arrayShiftIv.visibility = View.GONE
            }
        }

        // A new dialog is built on every bind. Its confirm handler captures this bind's position
        // and bean, sends the id as a String and then dismisses the dialog.
        val dialog = SweetAlertDialog(mActivity)
            .setContentText(mActivity.getString(R.string.scheduling_rule12))
            .setCancelText(mActivity.getString(R.string.cancel))
            .setConfirmText(mActivity.getString(R.string.commit))
        dialog.setCanceledOnTouchOutside(true)

        dialog.setOnCancelListener {

        }
        dialog.setConfirmClickListener {
            if (callback != null) {
                callback.onItemDelete(position, bean.id.toString())
            }
            it.dismiss()
        }
        holder.deleteIv.setOnClickListener {
            if (dialog != null) {
                dialog.show()
            }
        }

        // These checks run after the shift-type switch, so a missing privilege overrides the
        // VISIBLE set for type 1. They only hide views and never show them.
        if (!LoginUtils.isPrivileges("SCHEDULING_SHIFT_GROUP")) {
            holder.arrayShiftIv.visibility = View.GONE
        }
        if (!LoginUtils.isPrivileges("EDIT_SHIFT_GROUP")) {
            holder.modifyIv.visibility = View.GONE
        }
        if (!LoginUtils.isPrivileges("DELETE_SHIFT_GROUP")) {
            holder.deleteIv.visibility = View.GONE
        }

        // Modify sends only the position; array shift sends the position plus the bean's integer
        // id.
        holder.modifyIv.setOnClickListener {
            if (callback != null) {
                callback.onItemModify(position)
            }
        }

        holder.arrayShiftIv.setOnClickListener {
            if (callback != null) {
                callback.onItemArrayShift(position, bean.id)
            }
        }

        // Recycled holders keep the children added by earlier binds, so without this clear the
        // summary lines would pile up.
        holder.shiftContentLl.removeAllViews()

        // 固定班次
        if (bean!!.shiftType == 0) {

            // LinkedHashMap keeps template ids in the order they first appear, so lines follow
            // weekday order. Days without a template go under the key -1. Grouping only runs when
            // there are exactly seven days; otherwise the map stays empty and no summary lines are
            // drawn.
            val groupWeeksMap = LinkedHashMap<Int?, java.util.ArrayList<GroupWeeksBean>>()
            if (!ListUtils.isEmpty(bean.groupWeeks) && bean.groupWeeks.size == 7) {

                // 按班次模板ID将每天分组，没有模板的归入-1
                for (i in 0 until bean.groupWeeks.size) {

                    // Example: Monday to Friday with templateId 5 and a weekend with no templateId
                    // give {5: [Mon..Fri], -1: [Sat, Sun]}.
                    if (bean.groupWeeks[i].templateId != null) {

                        if (groupWeeksMap.get(bean.groupWeeks[i].templateId) == null) {
                            groupWeeksMap.put(bean.groupWeeks[i].templateId, ArrayList())
                        }
                        groupWeeksMap[bean.groupWeeks[i].templateId]!!.add(bean.groupWeeks[i])
                    } else {

                        if (groupWeeksMap.get(-1) == null) {
                            groupWeeksMap.put(-1, ArrayList())
                        }
                        groupWeeksMap[-1]!!.add(bean.groupWeeks[i])
                    }
                }

            }


            val list = java.util.ArrayList<String>()
            // Only the -1 key is left out here, so the templateId assertion cannot fail, since
            // null ids were stored under -1. The -1 bucket is rendered after this loop so its rest
            // line comes last. Days are joined with the separator, and only the final day gets ":
            // " plus the template name and either its shiftTime or the rest string.
            for(entry in groupWeeksMap){
                val stringBuilder = StringBuilder()
                val templateId = entry.key
                val groupWeeks = entry.value
                if (templateId!! != -1 && !ListUtils.isEmpty(groupWeeks)) {
                    for (i in 0 until groupWeeks.size) {
                        if (i != groupWeeks.size - 1) {
                            stringBuilder.append(Utils.formatWeekString(mActivity, groupWeeks[i].weekDay)).append("、")
                        } else {
                            // The template name and shift time are taken from the last day of the
                            // group.
                            if (StringUtils.isBlank(groupWeeks[i].shiftTime)) {
                                stringBuilder.append(Utils.formatWeekString(mActivity, groupWeeks[i].weekDay))
                                    .append(": ").append(groupWeeks[i].templateName)
                                    .append(" ").append(mActivity.getString(R.string.rest))
                            } else {
                                stringBuilder.append(Utils.formatWeekString(mActivity, groupWeeks[i].weekDay))
                                    .append(": ").append(groupWeeks[i].templateName)
                                    .append(" ").append(groupWeeks[i].shiftTime)
                            }
                        }
                    }
                }

                // Keys that produced no text, such as -1, add no line.
                if (!StringUtils.isBlank(stringBuilder.toString())) {
                    list.add(stringBuilder.toString())
                }

            }

            var stringBuilder = StringBuilder()
            // Days without a template become one line ending in ": " and the rest string, for
            // example the weekend days joined and then marked as rest.
            if (!ListUtils.isEmpty(groupWeeksMap[-1])) {
                for (i in 0 until groupWeeksMap[-1]!!.size ) {
                    if (i != groupWeeksMap[-1]!!.size - 1) {
                        stringBuilder.append(Utils.formatWeekString(mActivity,  groupWeeksMap[-1]!![i].weekDay)).append("、")
                    } else {
                        stringBuilder.append(Utils.formatWeekString(mActivity,  groupWeeksMap[-1]!![i].weekDay))
                            .append(": ").append(mActivity.getString(R.string.rest))
                    }
                }

                if (!StringUtils.isBlank(stringBuilder.toString())) {
                    list.add(stringBuilder.toString())
                }
            }


            // Each summary line gets its own full-width TextView at 15sp on a white background;
            // every line after the first gets a 5dp top margin.
            if (!ListUtils.isEmpty(list)) {
                for (i in 0 until list.size) {
                    val tv = TextView(mActivity)
                    val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    if (i != 0) {
                        lp.setMargins(0, DensityUtils.dp2px(mActivity, 5), 0, 0)
                    }
                    tv.layoutParams = lp
                    tv.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white))
                    tv.text = list[i]
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)

                    tv.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_gray_color_low))
                    holder.shiftContentLl.addView(tv)
                }
            }

        } else {
            // Non-fixed groups show each shift template as its name, two spaces, and then its
            // shiftTime, or the rest string when shiftTime is blank.
            if (!ListUtils.isEmpty(bean!!.shiftTemplates)) {
                for (i in 0 until bean!!.shiftTemplates.size) {
                    val tv = TextView(mActivity)
                    val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    if (i != 0) {
                        lp.setMargins(0, DensityUtils.dp2px(mActivity, 5), 0, 0)
                    }
                    tv.layoutParams = lp
                    tv.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white))


                    val stringBuilder = StringBuilder()
                    if (StringUtils.isBlank(bean.shiftTemplates[i].shiftTime)) {
                        stringBuilder.append(bean.shiftTemplates[i].templateName).append("  ").append(mActivity.getString(R.string.rest))
                    } else {
                        stringBuilder.append(bean.shiftTemplates[i].templateName).append("  ").append(bean.shiftTemplates[i].shiftTime)
                    }
                    tv.text = stringBuilder.toString()
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)

                    tv.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_gray_color_low))
                    holder.shiftContentLl.addView(tv)
                }
            }
        }

    }

    /**
     * Reads SUPER_MANAGER_USER with a default of "-1". The result is true only when the context is
     * non-null and the stored value differs from "-1", so a missing entry gives false.
     */
    fun isAdmin(context: Activity?): Boolean {
        var flag: String?
        if (context != null) {
            flag = EasyDataStore.getData(context, "SUPER_MANAGER_USER", "-1")
        } else {
            flag = null
        }

        return flag != null && flag != "-1"
    }

    /**
     * Inner class; the lateinit fields are all assigned in init, so they are ready before the
     * first bind.
     */
    inner class AttendanceGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var groupNameTv: TextView
        lateinit var memberTitleTv: TextView
        lateinit var memberContentTv: TextView
        lateinit var shopTitleTv: TextView
        lateinit var shopContentTv: TextView
        lateinit var shiftTitleTv: TextView
        lateinit var shiftContentLl: LinearLayout

        lateinit var arrayShiftIv: ImageView
        lateinit var modifyIv: ImageView
        lateinit var deleteIv: ImageView

        init {
            groupNameTv = itemView.findViewById(R.id.tv_scheduling_group_name)
            memberTitleTv = itemView.findViewById(R.id.tv_scheduling_member_title)
            memberContentTv = itemView.findViewById(R.id.tv_scheduling_member_content)
            shopTitleTv = itemView.findViewById(R.id.tv_scheduling_shop_title)
            shopContentTv = itemView.findViewById(R.id.tv_scheduling_shop_content)
            shiftTitleTv = itemView.findViewById(R.id.tv_scheduling_shift_title)
            shiftContentLl = itemView.findViewById(R.id.ll_scheduling_shift_content)

            arrayShiftIv = itemView.findViewById(R.id.iv_scheduling_array_shift)
            modifyIv = itemView.findViewById(R.id.iv_scheduling_modify)
            deleteIv = itemView.findViewById(R.id.iv_scheduling_delete)
        }
    }

    /**
     * The host implements the row actions. Delete receives the group id as a String, while array
     * shift receives it as an Int.
     */
    interface Callback {
        fun onItemModify(position: Int)
        fun onItemArrayShift(position: Int, id: Int)
        fun onItemDelete(position: Int, groupId: String)
    }
}
