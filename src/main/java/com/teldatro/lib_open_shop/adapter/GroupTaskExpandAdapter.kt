/*
 * Renders task groups as an expandable list with sticky headers. Each group is a TaskDetailModel
 * whose header shows its title, a finished/total count and a status icon. Each child is a
 * TaskProjectModel row with its status badge, dates, deadline offset, executors and an optional
 * phone button. Both bind methods turn the flat adapter position into a group index and child
 * index through expandableList, and the holders then read the models straight from groups. Header
 * taps expand or collapse the group. Child taps and phone taps go to the OnItemClickListener
 * passed to the constructor.
 */
package com.teldatro.lib_open_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.bean.ExecuteUser
import com.teldatro.lib_open_shop.bean.TaskDetailModel
import com.teldatro.lib_open_shop.bean.TaskProjectModel
import com.teldatro.lib_open_shop.databinding.ItemGroupTaskChildBinding
import com.teldatro.lib_open_shop.databinding.ItemGroupTaskHeaderBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.TrainContentChapterAttach
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.teldatro.widget.expandablerecyclerview.models.ExpandableGroup
import com.teldatro.widget.expandablerecyclerview.viewholders.ChildViewHolder
import com.teldatro.widget.expandablerecyclerview.viewholders.GroupViewHolder
import java.util.Date

/**
 * mActivity is used for inflating layouts and for every string, color and drawable lookup. When
 * callback is null, a child tap only shows the blocking toasts and does nothing else.
 */
class GroupTaskExpandAdapter(var mActivity: Activity, groups: MutableList<TaskDetailModel>, var callback: OnItemClickListener?) :
        ExpandableRecyclerViewAdapter<GroupTaskExpandAdapter.OpenShopGroupHeaderHolder,
                GroupTaskExpandAdapter.ProjectHolder>(groups), StickyHeaderHandler {

    /**
     * Read once at construction from EasyDataStore under the key "isPhone", defaulting to false. A
     * later change to that value is not seen until the adapter is created again.
     */
    private var isShowPhone = EasyDataStore.getData(mActivity, "isPhone",false)

    /**
     * Builds the list used by the sticky header handler so that it matches the visible rows: each
     * group, followed by its items only while it is expanded. For example, group A with 3 items
     * expanded and group B with 2 items collapsed gives [A, a1, a2, a3, B]. A new list is built on
     * each call.
     */
    override fun getAdapterData(): MutableList<Any> {
        val list = ArrayList<Any>()
        groups.forEach {
            list.add(it)
            if (isGroupExpanded(it)) {
                list.addAll(it.items)
            }
        }
        return list
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): OpenShopGroupHeaderHolder {
        val binding = ItemGroupTaskHeaderBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return OpenShopGroupHeaderHolder(binding)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): ProjectHolder {
        val binding = ItemGroupTaskChildBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ProjectHolder(binding)
    }

    override fun onBindGroupViewHolder(holder: OpenShopGroupHeaderHolder?, flatPosition: Int, group: ExpandableGroup<*>?) {
        // The group argument is not used. The header is looked up again by the group index taken
        // from the unflattened position.
        val groupPos = expandableList.getUnflattenedPosition(flatPosition)
        holder?.update(groupPos.groupPos)
    }

    override fun onBindChildViewHolder(holder: ProjectHolder?, flatPosition: Int, group: ExpandableGroup<*>?, childIndex: Int) {
        // groupPos.childPos is the index inside the group's items, which is the same value update
        // uses to pick the TaskProjectModel.
        val groupPos = expandableList.getUnflattenedPosition(flatPosition)
        holder?.update(groupPos.groupPos, groupPos.childPos)
    }


    /**
     * Header row holder. It toggles its own group and keeps the arrow rotation in step with the
     * expanded state.
     */
    inner class  OpenShopGroupHeaderHolder(var binding: ItemGroupTaskHeaderBinding) : GroupViewHolder(binding.root){

        /**
         * position is a group index into groups, not a flat adapter position. For example, a group
         * with title "Day 1", finishCount 2 and totalCount 5 shows "Day 1(2/5)". An isFinish value
         * other than 0 or 1 leaves the icon background untouched.
         */
        fun update(position: Int){
            val model = groups[position]  as TaskDetailModel
            binding.tvGroupTitle.text = model.title + "(" + model.finishCount + "/" + model.totalCount + ")"
            when (model.isFinish) {
                0 -> binding.ivGroupStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.icon_group_task_status_doing)
                1 -> binding.ivGroupStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.icon_group_task_status_finish)
            }
            // The listener is set again on every bind and keeps the group index from this bind. It
            // changes the adapter's expanded state first and then turns the arrow through expand()
            // or collapse().
            itemView.setOnClickListener {
                if(isGroupExpanded(groups[position] as ExpandableGroup<*>)){
                    collapseGroup(groups[position] as ExpandableGroup<*>)
                    this.collapse()
                }else{
                    expandGroup(groups[position] as ExpandableGroup<*>)
                    this.expand()
                }
            }
        }

        /**
         * The arrow points one way at 180 degrees while expanded and goes back to 0 in collapse().
         */
        override fun expand() {
            super.expand()
            binding.ivExpandArrow.rotation = 180f
        }

        override fun collapse() {
            binding.ivExpandArrow.rotation = 0f
        }

    }

    /**
     * Child row holder. update sets every view from one TaskProjectModel, because a recycled row
     * keeps whatever the previous model set.
     */
    inner class ProjectHolder(var viewBinding: ItemGroupTaskChildBinding) : ChildViewHolder(viewBinding.root){

        /**
         * position is the group index and childIndex is the index in that group's items. Each item
         * is cast to TaskProjectModel.
         */
        fun update(position: Int, childIndex: Int) {
            val model = (groups[position] as TaskDetailModel).items[childIndex] as TaskProjectModel
            val size = (groups[position] as TaskDetailModel).items.size
            // The first item hides the top line and the last item hides the bottom one, so a
            // group with one item hides both.
            if (childIndex == 0) {
                viewBinding.dvLineTop.visibility = View.INVISIBLE
                viewBinding.dvLineBottom.visibility = if (childIndex == size - 1) View.INVISIBLE else View.VISIBLE
            } else if (childIndex == size - 1) {
                viewBinding.dvLineTop.visibility = View.VISIBLE
                viewBinding.dvLineBottom.visibility = View.INVISIBLE
            } else {
                viewBinding.dvLineTop.visibility = View.VISIBLE
                viewBinding.dvLineBottom.visibility = View.VISIBLE
            }

            // The divider is GONE under the last item of a group, so no space is left for it
            // there. Every other item shows it.
            if (childIndex != size - 1) {
                viewBinding.vDivider.visibility = View.VISIBLE
            } else {
                viewBinding.vDivider.visibility = View.GONE
            }

            viewBinding.tvProcessName.text = model.projectName
            // With one executor, the text is that executor's showName. With more, it is the first
            // showName, a space, then wait_num formatted with the total. For example, 3 executors
            // give the first name followed by wait_num for 3. A null or empty list clears the
            // text.
            if (model.executeUsers != null && !ListUtils.isEmpty(model.executeUsers!!)) {
                viewBinding.tvReportExecutorName.text = if (model.executeUsers!!.size > 1) model.executeUsers!![0].showName + " " + mActivity.getString(R.string.wait_num, model.executeUsers!!.size) else model.executeUsers!![0].showName
            } else {
                viewBinding.tvReportExecutorName.text = ""
            }
            // Picks the badge text, colors and head icon from taskStatus. 0 uses
            // homepage_taskrank_execute in yellow. -1 and 1 use doing in blue. 2 hides the badge,
            // shows the pass icon and uses finishTime as the real finish date. 3 and 4 grey both
            // the title and the badge. Any other value leaves these views as they were.
            when (model.taskStatus) {
                0 -> {
                    viewBinding.tvProcessName.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))

                    viewBinding.tvReportStatus.visibility = View.VISIBLE
                    viewBinding.ivPassStatus.visibility = View.GONE
                    viewBinding.tvReportStatus.text = mActivity.getString(R.string.homepage_taskrank_execute)
                    viewBinding.tvReportTime.text = mActivity.getString(R.string.plan_finish_time)
                    // Date(long) reads endTime as milliseconds since the epoch. The same holds for
                    // startTime, finishTime and taskStartTime below.
                    viewBinding.tvReportTimeValue.text = DateChangeUtils.DateToString(Date(model.endTime), DateChangeUtils.DateStyle.YYYY_MM_DD_EN)
                    viewBinding.tvReportStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                    viewBinding.tvReportStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_yellow_mask)
                    viewBinding.ivHeadIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_new_yellow_circle)
                }
                -1, 1 -> {
                    viewBinding.tvProcessName.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                    viewBinding.tvReportStatus.visibility = View.VISIBLE
                    viewBinding.ivPassStatus.visibility = View.GONE
                    viewBinding.tvReportStatus.text = mActivity.getString(R.string.doing)
                    viewBinding.tvReportTime.text = mActivity.getString(R.string.plan_finish_time)
                    viewBinding.tvReportTimeValue.text = DateChangeUtils.DateToString(Date(model.endTime), DateChangeUtils.DateStyle.YYYY_MM_DD_EN)
                    viewBinding.tvReportStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF208BEE))
                    viewBinding.tvReportStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_blue_mask)
                    viewBinding.ivHeadIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_new_blue_circle)
                }
                2 -> {
                    viewBinding.tvProcessName.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))

                    viewBinding.tvReportStatus.visibility = View.GONE
                    viewBinding.ivPassStatus.visibility = View.VISIBLE
                    viewBinding.tvReportTime.text = mActivity.getString(R.string.real_finish_time)
                    viewBinding.tvReportTimeValue.text = DateChangeUtils.DateToString(Date(model.finishTime), DateChangeUtils.DateStyle.YYYY_MM_DD_EN)
                    viewBinding.ivHeadIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_new_green_circle)
                }
                3 -> {
                    viewBinding.tvProcessName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))

                    viewBinding.tvReportStatus.visibility = View.VISIBLE
                    viewBinding.ivPassStatus.visibility = View.GONE
                    viewBinding.tvReportStatus.text = mActivity.getString(R.string.al_pending)
                    viewBinding.tvReportTime.text = mActivity.getString(R.string.plan_finish_time)
                    viewBinding.tvReportTimeValue.text = DateChangeUtils.DateToString(Date(model.endTime), DateChangeUtils.DateStyle.YYYY_MM_DD_EN)
                    viewBinding.tvReportStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
                    viewBinding.tvReportStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_grey_mask2)
                    viewBinding.ivHeadIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_new_grey_circle)
                }
                4 -> {
                    viewBinding.tvProcessName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))

                    viewBinding.tvReportStatus.visibility = View.VISIBLE
                    viewBinding.ivPassStatus.visibility = View.GONE
                    viewBinding.tvReportStatus.text = mActivity.getString(R.string.homepage_taskrank_execute_not_need)
                    viewBinding.tvReportTime.text = mActivity.getString(R.string.plan_finish_time)
                    viewBinding.tvReportTimeValue.text = DateChangeUtils.DateToString(Date(model.endTime), DateChangeUtils.DateStyle.YYYY_MM_DD_EN)
                    viewBinding.tvReportStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
                    viewBinding.tvReportStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_grey_mask2)
                    viewBinding.ivHeadIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_new_grey_circle)
                }
            }

            // The deadline note is checked in order. A locked task (isLock 1) hides it. Status 2
            // shows over_date in red when deadlineDay is positive and forward_date in green when
            // it is negative. Status 3 hides it. All other statuses, including 4, show over_date
            // in red when deadlineDay is positive and remind_date in yellow when it is negative. A
            // deadlineDay of 0 hides it in every branch.
            if (model.isLock == 1) {
                viewBinding.tvReportTimeCalculate.visibility = View.GONE
            } else if (model.taskStatus == 2) {
                if (model.deadlineDay > 0) {
                    viewBinding.tvReportTimeCalculate.visibility = View.VISIBLE
                    // The format string gets the absolute day count. For example, deadlineDay -3
                    // on a finished task fills forward_date with 3.
                    viewBinding.tvReportTimeCalculate.text = java.lang.String.format(mActivity.getString(R.string.over_date), Math.abs(model.deadlineDay))
                    viewBinding.tvReportTimeCalculate.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
                } else if (model.deadlineDay < 0) {
                    viewBinding.tvReportTimeCalculate.visibility = View.VISIBLE
                    viewBinding.tvReportTimeCalculate.text = java.lang.String.format(mActivity.getString(R.string.forward_date), Math.abs(model.deadlineDay))
                    viewBinding.tvReportTimeCalculate.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1CBB61))
                } else {
                    viewBinding.tvReportTimeCalculate.visibility = View.GONE
                }
            } else if (model.taskStatus == 3) {
                viewBinding.tvReportTimeCalculate.visibility = View.GONE
            } else {
                if (model.deadlineDay > 0) {
                    viewBinding.tvReportTimeCalculate.visibility = View.VISIBLE
                    viewBinding.tvReportTimeCalculate.text = java.lang.String.format(mActivity.getString(R.string.over_date), Math.abs(model.deadlineDay))
                    viewBinding.tvReportTimeCalculate.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
                } else if (model.deadlineDay < 0) {
                    viewBinding.tvReportTimeCalculate.visibility = View.VISIBLE
                    viewBinding.tvReportTimeCalculate.text = java.lang.String.format(mActivity.getString(R.string.remind_date), Math.abs(model.deadlineDay))
                    viewBinding.tvReportTimeCalculate.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                } else {
                    viewBinding.tvReportTimeCalculate.visibility = View.GONE
                }
            }
            // Start-time row. Status 0 shows the planned startTime. Statuses 2, -1 and 1 show the
            // actual start: taskStartTime (empty when null) if isFlow() is 0, otherwise
            // finishTime. Statuses 3 and 4 hide the row.
            when (model.taskStatus) {
                // The row is made visible again in each showing branch, since a recycled row may
                // have been hidden by status 3 or 4.
                0 -> {
                    viewBinding.llPlanStartTime.visibility = View.VISIBLE
                    viewBinding.tvReportPlanStartTimeTag.text = mActivity.getString(R.string.str_report_plan_start)
                    viewBinding.tvReportPlanStartTimeValue.text = DateChangeUtils.DateToString(Date(model.startTime), DateChangeUtils.DateStyle.YYYY_MM_DD_EN)
                }
                2, -1, 1 -> {
                    viewBinding.llPlanStartTime.visibility = View.VISIBLE
                    viewBinding.tvReportPlanStartTimeTag.text = mActivity.getString(R.string.str_report_start_time)
                    // isFlow decides the source of the start date. When isFlow is 0, a null
                    // taskStartTime gives an empty value instead of a date.
                    if (model.isFlow == 0) {
                        viewBinding.tvReportPlanStartTimeValue.text = model.taskStartTime?.let { DateChangeUtils.DateToString(Date(it), DateChangeUtils.DateStyle.YYYY_MM_DD_EN) } ?: ""
                    } else {
                        viewBinding.tvReportPlanStartTimeValue.text = DateChangeUtils.DateToString(Date(model.finishTime), DateChangeUtils.DateStyle.YYYY_MM_DD_EN)
                    }
                }
                3, 4 -> viewBinding.llPlanStartTime.visibility = View.GONE
            }
            // The blocks are checked in order: the abnormal stop (isRest 1), then status 3, then
            // status 4. Each shows its toast and returns, so isRest wins over status. Only a row
            // that passes all three reaches onItemClick. The listener keeps the model from this
            // bind.
            itemView.setOnClickListener {
                if (model.isRest == 1) {
                    //异常停报
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.task_stop_abnormal))
                    return@setOnClickListener
                }
                if (model.taskStatus == 3) {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.task_al_pending))
                    return@setOnClickListener
                }
                if (model.taskStatus == 4) {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.homepage_taskrank_execute_not_need_tips))
                    return@setOnClickListener
                }
                if (callback != null) {
                    callback!!.onItemClick(model)
                }
            }
            //仅当有带手机号的执行人且允许显示电话时显示电话按钮
            viewBinding.ivExecutorPhone.visibility = View.GONE
            // Only executors with a non-blank mobilePhone are kept, and that filtered list is what
            // showContractExecuteList receives. When executeUsers is null, the block is skipped
            // and the button stays GONE from the line above.
            model.executeUsers?.also {
                val list = it.filter { !StringUtils.isBlank(it.mobilePhone) }
                if(!ListUtils.isEmpty(list)) {
                    if(isShowPhone){
                        viewBinding.ivExecutorPhone.visibility = View.VISIBLE
                        viewBinding.ivExecutorPhone.setOnClickListener{
                            callback?.showContractExecuteList(list)
                        }
                    }else{
                        viewBinding.ivExecutorPhone.visibility = View.GONE
                    }
                }
                else  viewBinding.ivExecutorPhone.visibility = View.GONE
            }
        }
    }

    interface Callback {
        fun onItemClick(attach: TrainContentChapterAttach, chapterPosition: Int, coursePosition: Int)
    }
    /**
     * The adapter's outgoing events. onItemClick receives the bound TaskProjectModel after the
     * click checks pass. showContractExecuteList receives only the executors that have a phone
     * number.
     */
    interface OnItemClickListener {
        fun onItemClick(model: TaskProjectModel)
        fun showContractExecuteList(executorList: List<ExecuteUser>)
    }


}
