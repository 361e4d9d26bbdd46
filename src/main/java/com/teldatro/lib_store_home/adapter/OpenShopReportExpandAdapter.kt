/*
 * Shows open-shop report tasks as an expandable list, where each group header shows a title and
 * each child row shows one task's name, status styling and click handling. The base adapter keeps
 * the expanded state in expandableList, and each bind call turns its flat RecyclerView position
 * into group and child indexes that the holders use to read groups directly. Header holders rotate
 * an arrow when their group expands or collapses. A child row click checks read permission and
 * lock state first, then uses isFlow, taskStatus and approvalStatus to open a web form through
 * WebViewIntentUtils (71 for approval, 72 for application) or a native screen through OvoRouter.
 */
package com.teldatro.lib_store_home.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import androidx.core.content.ContextCompat

import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ItemOpenShopExpandHeaderBinding
import com.teldatro.lib_store_home.databinding.ItemOpenShopSubprocessBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.storehome.OpenShopDeps
import com.teldatro.model.storehome.OpenShopReportGroup
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.teldatro.widget.expandablerecyclerview.models.ExpandableGroup
import com.teldatro.widget.expandablerecyclerview.viewholders.ChildViewHolder
import com.teldatro.widget.expandablerecyclerview.viewholders.GroupViewHolder

/**
 * 开店 -> 上报报备adapter
 */
class OpenShopReportExpandAdapter(var mActivity: Activity, groups: List<OpenShopReportGroup>) : ExpandableRecyclerViewAdapter<OpenShopReportExpandAdapter.OpenShopGroupHeaderHolder, OpenShopReportExpandAdapter.ReportItemHolder>(groups) {

    /**
     * Inflates with attachToRoot false, because the RecyclerView attaches the returned holder's
     * view itself.
     */
    override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): OpenShopGroupHeaderHolder {
        val binding = ItemOpenShopExpandHeaderBinding.inflate(LayoutInflater.from(mActivity),parent,false)
        return OpenShopGroupHeaderHolder(binding)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): ReportItemHolder {
        val binding = ItemOpenShopSubprocessBinding.inflate(LayoutInflater.from(mActivity),parent, false)
        return ReportItemHolder(binding);
    }

    override fun onBindGroupViewHolder(holder: OpenShopGroupHeaderHolder?, flatPosition: Int, group: ExpandableGroup<*>?) {
       // The flat position counts headers and visible children together, so it must be mapped back
       // to a group index before reading groups; for example, if group 0 is expanded with two
       // children, flat positions 0 to 2 belong to group 0 and flat position 3 is group 1's
       // header.
       val unflattenedPosition = expandableList.getUnflattenedPosition(flatPosition)
        holder?.update(unflattenedPosition.groupPos)
    }

    override fun onBindChildViewHolder(holder: ReportItemHolder?, flatPosition: Int, group: ExpandableGroup<*>?, childIndex: Int) {
        val unFlatttenedPosition = expandableList.getUnflattenedPosition(flatPosition)
        // The group and child indexes both come from the unflattened position, not from the
        // childIndex parameter.
        holder?.update(unFlatttenedPosition.groupPos,unFlatttenedPosition.childPos)
    }

    /**
     * 开店报备Header
     */
    inner class OpenShopGroupHeaderHolder(var binding: ItemOpenShopExpandHeaderBinding):GroupViewHolder(binding.root){

        fun update(position: Int){
            // The cast assumes every entry in groups is an OpenShopReportGroup; any other
            // ExpandableGroup type would throw ClassCastException here.
            binding.tvGroupTitle.text = (groups[position] as OpenShopReportGroup).title
        }

        override fun expand() {
            super.expand()
            //箭头旋转180
            val rotateAnimation = RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5F);
            rotateAnimation.duration = 300
            rotateAnimation.fillAfter = true
            binding.ivExpandArrow.animation  = rotateAnimation
        }

        override fun collapse() {
            super.collapse()
            // Mirrors expand, turning the arrow from 180 back to 0 degrees so its resting pose
            // again matches the collapsed state.
            val rotateAnimation = RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5F);
            rotateAnimation.duration = 300;
            rotateAnimation.fillAfter = true;
            binding.ivExpandArrow.animation  = rotateAnimation
        }
    }

    /**
     * 开店报备Item
     */
    inner class ReportItemHolder(var binding: ItemOpenShopSubprocessBinding):ChildViewHolder(binding.root){

        /**
         * Binds one task and installs a new click listener on each call; the listener captures
         * this bind's task, so a recycled row always acts on the task it currently shows.
         */
        fun update(position: Int, childIndex: Int) {
            val any1 = (groups[position] as OpenShopReportGroup).items[childIndex] as OpenShopDeps
            itemView.setOnClickListener {
                // Null fields fall back to -1, or to "" for formVersion, so they can still be put
                // into the non-null Any maps and the Bundle below.
                val flow = any1.isFlow?:-1
                val id = any1.id?:-1
                val formId = any1.formId?:-1
                val flowUserId = any1.flowUserId?:-1
                val bussinessKey = any1.bussinessKey?:-1
                val formVersion = any1.formVersion?:""
                // Splits the comma-separated executor string into String ids, which are compared
                // with the cached user id as a String; executeIds, by contrast, is compared after
                // toInt().
                val executeUserIds = any1.executeUserIds?.split(",")
                //权限校验
                if (any1.readType >= 1 && any1.readUserIds?.contains(LoginUtils.getCachedUserId()) == false) {
                    ToastUtil.showToast(mActivity,mActivity.getString(R.string.no_task_privilege))
                    return@setOnClickListener
                }
                //已锁定的任务无需处理
                if (any1.taskStatus == 0) {
                    // An unstarted task (taskStatus 0) that is locked is refused unless
                    // approvalStatus is 3, which is handled below.
                    if (any1.approvalStatus != 3 && any1.isLock == 1) {
                        ToastUtil.showToast(mActivity,mActivity.getString(R.string.task_not_need_to_handle))
                        return@setOnClickListener
                    }
                }
                // A null isFlow becomes -1 and matches neither branch, so after the checks above
                // the click does nothing.
                if (flow == 0) {
                    if (any1.taskStatus == -1) {
                        //任务执行人才能进入下一步
                        if (any1.executeIds?.contains(LoginUtils.getCachedUserId().toInt()) == true) {
                            val params = HashMap<String, Any>()
                            params.put("flowId", flowUserId)
                            params.put("formId", bussinessKey)
                            // screenChoose is 1 when the user is also in flowUserIds and 2
                            // otherwise, which selects the view the approval page opens with.
                            params.put("screenChoose", if (any1.flowUserIds?.contains(LoginUtils.getCachedUserId()) == true) 1 else 2)
                            params.put("sopId", id)
                            params.put("formVersion", formVersion)
                            params.put("fromJpush", 0)
                            //进入审批
                            WebViewIntentUtils.startWebViewMapOpenShop(71, params)
                        } else {
                            ToastUtil.showToast(mActivity,mActivity.getString(com.teldatro.lib_open_shop.R.string.create_not_match))
                        }
                    } else if (any1.taskStatus == 0) {
                        // For taskStatus 0, the branches are tried in order: approvalStatus 3,
                        // then approvalStatus 0, then executeIds, then executeUserIds.
                        if (any1.approvalStatus == 3) {
                            if (executeUserIds?.contains(LoginUtils.getCachedUserId()) == true) {
                                val params = HashMap<String, Any>()
                                params.put("flowId", flowUserId)
                                params.put("formId", bussinessKey)
                                // approvalStatus 3 opens the approval page with screenChoose 4,
                                // and only for users listed in executeUserIds.
                                params.put("screenChoose", 4)
                                params.put("sopId", id)
                                params.put("formVersion", formVersion)
                                params.put("fromJpush", 0)
                                //进入审批
                                WebViewIntentUtils.startWebViewMapOpenShop(71, params)
                            } else {
                                ToastUtil.showToast(mActivity,mActivity.getString(R.string.create_not_match))
                            }
                        } else if (any1.approvalStatus == 0) {
                            if (executeUserIds?.contains(LoginUtils.getCachedUserId()) == true) {
                                val params = HashMap<String, Any>()
                                params.put("applyId", -1) //-1代表重新发起
                                params.put("formId", formId)
                                params.put("formName", any1.projectName?:"")
                                params.put("sopId", id)
                                params.put("formVersion", formVersion)
                                params.put("fromJpush", 0)
                                //进入申请
                                WebViewIntentUtils.startWebViewMapOpenShop(72, params)
                            } else {
                                ToastUtil.showToast(mActivity,mActivity.getString(R.string.create_not_match))
                            }
                        } else if (any1.executeIds?.contains(LoginUtils.getCachedUserId().toInt()) == true) {
                            val params = HashMap<String, Any>()
                            params.put("flowId", flowUserId)
                            params.put("formId", bussinessKey)
                            params.put("screenChoose", 1)
                            params.put("sopId", id)
                            params.put("formVersion", formVersion)
                            params.put("fromJpush", 0)
                            //进入审批
                            WebViewIntentUtils.startWebViewMapOpenShop(71, params)
                        } else if (executeUserIds?.contains(LoginUtils.getCachedUserId()) == true) {
                            val params = HashMap<String, Any>()
                            // Unlike the approvalStatus 0 case, which sends -1, this application
                            // reuses flowUserId as applyId.
                            params.put("applyId", flowUserId)
                            params.put("formId", formId)
                            params.put("formName", any1.projectName?:"")
                            params.put("sopId", id)
                            params.put("formVersion", formVersion)
                            params.put("fromJpush", 0)
                            //进入申请
                            WebViewIntentUtils.startWebViewMapOpenShop(72, params)
                        } else {
                            ToastUtil.showToast(mActivity,mActivity.getString(R.string.create_not_match))
                        }
                    } else if (any1.taskStatus == 1) {
                        // taskStatus 1 opens approval only when bussinessKey is present;
                        // otherwise, and for any other taskStatus under flow 0, the click shows
                        // nothing.
                        if (any1.bussinessKey != null) {
                            val params = HashMap<String, Any>()
                            params.put("flowId", flowUserId)
                            params.put("formId", bussinessKey)
                            params.put("screenChoose", 1)
                            params.put("sopId", id)
                            params.put("formVersion", formVersion)
                            params.put("fromJpush", 0)
                            //进入审批
                            WebViewIntentUtils.startWebViewMapOpenShop(71, params)
                        }
                    }
                } else if (flow == 1) {
                    val bundle = Bundle().apply {
                        // id may be -1 here if the task had no id.
                        putInt("PROJECT_ID", id)
                    }
                    // Listed executors of an unstarted task go to the process screen, tasks with
                    // taskStatus 1 or 2 go to the detail screen, and all other cases only show a
                    // toast.
                    if (executeUserIds?.contains(LoginUtils.getCachedUserId()) == true && any1.taskStatus == 0) {
                        OvoRouter.build("/lib_open_shop/SimpleModeTaskProcessActivity")
                            .with(bundle)
                            .navigation()
                    } else if (any1.taskStatus == 2 || any1.taskStatus == 1) {
                        OvoRouter.build("/lib_open_shop/SimpleModeTaskDetailActivity")
                            .with(bundle)
                            .navigation()
                    } else {
                        ToastUtil.showToast(mActivity,mActivity.getString(R.string.create_not_match))
                    }
                }
            }
            // Styling follows, keyed by taskStatus: 2 gets green text with the sign_expired icon,
            // 3 gets gray text with the pending icon, and all other values show the to-do label
            // instead of an icon.
            binding.tvReportName.text = any1.projectName
            //按任务状态设置样式
            when(any1.taskStatus) {
                2 -> {
                    binding.tvReportName.setTextColor(ContextCompat.getColor(mActivity,R.color.color_1CBB61))
                    binding.ivExpired.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.sign_expired))
                    binding.ivExpired.visibility = View.VISIBLE
                    binding.tvToDo.visibility = View.GONE
                    binding.ivReportStatus.background = ContextCompat.getDrawable(mActivity,R.drawable.circle_bg_green_r9)
                }
                3 -> {
                    binding.tvReportName.setTextColor(ContextCompat.getColor(mActivity,R.color.color_B2B2B2))
                    binding.ivExpired.visibility = View.VISIBLE
                    binding.tvToDo.visibility = View.GONE
                    binding.ivExpired.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.ico_pending_status))
                    binding.ivReportStatus.background = ContextCompat.getDrawable(mActivity,R.drawable.circle_bg_gray_r9)
                }
                else -> {
                    // Every branch sets both visibility values and both colours, because holders
                    // are recycled and would otherwise keep the previous row's styling.
                    binding.ivExpired.visibility = View.GONE
                    binding.tvToDo.visibility = View.VISIBLE
                    binding.ivReportStatus.background = ContextCompat.getDrawable(mActivity,R.drawable.circle_bg_gray_r9)
                    binding.tvReportName.setTextColor(ContextCompat.getColor(mActivity,R.color.text_333333))
                    // -1 and 0 show an orange execute prompt, 1 shows a blue approve prompt, and
                    // any other value hides the label, so such a row shows neither an icon nor a
                    // prompt.
                    when (any1.taskStatus) {
                        -1, 0 -> {
                            binding.tvToDo.text =
                                mActivity.resources.getString(R.string.task_go_execute) + " >"
                            binding.tvToDo.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF9900))
                        }
                        1 -> {
                            binding.tvToDo.text =
                                mActivity.resources.getString(R.string.task_go_approve) + " >"
                            binding.tvToDo.setTextColor(ContextCompat.getColor(mActivity,R.color.color_208BEE))
                        }
                        else -> {
                            binding.tvToDo.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
