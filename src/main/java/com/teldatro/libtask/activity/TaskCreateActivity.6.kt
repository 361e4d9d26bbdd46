package com.teldatro.libtask.activity

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.teldatro.libtask.R
import com.teldatro.libtask.customview.CreateTaskImportanceView
import com.teldatro.libtask.databinding.ActivityTaskCreateBinding
import com.teldatro.libtask.iview.ITaskCreateView
import com.teldatro.libtask.presenter.TaskCreatePresenter
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskExecuteInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.CommonPopupWindow

class TaskCreateActivity : BaseMvpBindingActivity<ITaskCreateView, TaskCreatePresenter, ActivityTaskCreateBinding>(), ITaskCreateView, TimePeriodCallback, View.OnTouchListener, CreateTaskImportanceView.OnImportanceItemClickListener {

    private var mTaskType = 0
    private val linkUrlList: MutableList<String> = ArrayList()
    private var questionLinkUrlList: MutableList<String> = ArrayList()
    private var isAssociateMode = false
    private var popupWindow: CommonPopupWindow? = null
    private var llQuestionnaire: LinearLayout? = null
    private var atLeastPicCount = 1
    private var attachMaxLimit = 100
    private var taskDetailVo: TaskDetailVo? = null
    private var mExecutionDetailList = ArrayList<TaskExecuteInfo>()
    /**
     * -1 means no form is selected. It is reset to -1, with the version and name cleared, whenever
     * a questionnaire link, execution details or task type 1 take over.
     */
    private var selectedFormId: Int = -1
    private var selectedFormVersion = ""
    private var selectedFormName = ""

    private fun setLinkUrlList() {
        if (linkUrlList.isNotEmpty()) {
            // The link row shows only the number of links. It is hidden when the list is empty.
            binding.taskCreateLink.setContent(getString(R.string.lib_task_task_link_count, linkUrlList.size))
            binding.taskCreateLink.visibility = View.VISIBLE
        } else {
            binding.taskCreateLink.setContent("")
            binding.taskCreateLink.visibility = View.GONE
        }
    }

    private fun setQuestionnaireLinkUrlList() {
        if (questionLinkUrlList.isNotEmpty()) {
            // Only the first questionnaire link is shown. A link and a form are mutually
            // exclusive, so setting a link drops any selected form.
            binding.taskQuestionnaire.setContent(questionLinkUrlList[0])
            binding.taskQuestionnaire.visibility = View.VISIBLE
            binding.taskCreateForm.visibility = View.GONE
            binding.ivAddForm.visibility = View.GONE
            selectedFormId = -1
            selectedFormVersion = ""
            selectedFormName = ""
        } else {
            binding.taskQuestionnaire.setContent("")
            binding.taskQuestionnaire.visibility = View.GONE
            if (!binding.taskCreateForm.getContent().isNullOrEmpty()) {
                binding.taskCreateForm.visibility = View.VISIBLE
            } else {
                binding.taskCreateForm.visibility = View.GONE
            }
            // This runs after the visibility set just above and overrides it. With execution
            // details, or in associate mode, the form entry stays hidden even if it has content.
            if (mExecutionDetailList.isNotEmpty()) {
                binding.ivAddForm.visibility = View.GONE
                binding.taskCreateForm.visibility = View.GONE
            } else if (isAssociateMode) {
                binding.ivAddForm.visibility = View.GONE
                binding.taskCreateForm.visibility = View.GONE
                binding.taskQuestionnaire.setContent("")
                binding.taskQuestionnaire.visibility = View.GONE
            } else {
                if (VersionUtil.getInstance(this)?.isBigCaring == true) {
                    binding.ivAddForm.visibility = View.GONE
                } else {
                    binding.ivAddForm.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setExecutionDetail() {
        if (mExecutionDetailList.isNotEmpty()) {
            binding.taskExecutionDetail.setContent(getString(R.string.lib_task_task_execution_detail_count, mExecutionDetailList.size))
            //有执行明细，关联的日常品字母图片清空且不可用
            atLeastPicCount = 1
            attachMaxLimit = 100
            binding.taskCreateForm.visibility = View.GONE
            binding.ivAddForm.visibility = View.GONE
            selectedFormId = -1
            selectedFormVersion = ""
            selectedFormName = ""
            if (questionLinkUrlList.isNotEmpty()) {
                binding.taskQuestionnaire.visibility = View.VISIBLE
            } else {
                binding.taskQuestionnaire.visibility = View.GONE
            }
        } else {
            binding.taskExecutionDetail.setContent("")
            // Without execution details, the picture limits come from taskDetailVo, or default to
            // 1 minimum and 100 maximum when there is none.
            atLeastPicCount = if (taskDetailVo != null) taskDetailVo!!.attachLimit else 1
            attachMaxLimit = if (taskDetailVo != null) taskDetailVo!!.attachMaxLimit else 100
            // A maximum of 0 is treated as unset. For example, attachLimit 2 with attachMaxLimit 0
            // gives a minimum of 2 and a maximum of 100.
            if (attachMaxLimit == 0) {
                attachMaxLimit = 100
            }
            // Task type 1 cannot carry a form, so the form selection is cleared and only the
            // questionnaire may show.
            if (mTaskType == 1) {
                binding.taskCreateForm.visibility = View.GONE
                binding.ivAddForm.visibility = View.GONE
                selectedFormId = -1
                selectedFormVersion = ""
                selectedFormName = ""
                if (questionLinkUrlList.isNotEmpty()) {
                    binding.taskQuestionnaire.visibility = View.VISIBLE
                } else {
                    binding.taskQuestionnaire.visibility = View.GONE
                }
            } else {
                if (!binding.taskCreateForm.getContent().isNullOrEmpty()) {
                    binding.taskCreateForm.visibility = View.VISIBLE
                } else {
                    binding.taskCreateForm.visibility = View.GONE
                }
                if (VersionUtil.getInstance(this)?.isBigCaring == true) {
                    binding.ivAddForm.visibility = View.GONE
                } else {
                    binding.ivAddForm.visibility = View.VISIBLE
                }
                //没有执行明细，关联了日常品则问卷不可用
                binding.taskQuestionnaire.visibility = View.GONE
                setFormUI()
            }
        }
    }

    private fun setColor() {
        binding.taskCreateLooperLayout.setTextAndContentColor(this, R.color.text_333333, R.color.color_B2B2B2)
        binding.taskCreateLooperPeriodLayout.setTextAndContentColor(this, R.color.text_333333, R.color.color_B2B2B2)
        binding.taskCreateExecutorPeriodLayout.setTextAndContentColor(this, R.color.text_333333, R.color.color_B2B2B2)
        binding.taskCreateExecuteMode.setTextAndContentColor(this, R.color.text_333333, R.color.color_B2B2B2)
        binding.taskCreateExecutorLayout.setTextAndContentColor(this, R.color.text_333333, R.color.color_B2B2B2)
        binding.taskCreateCheckerLayout.setTextAndContentColor(this, R.color.text_333333, R.color.color_B2B2B2)
        binding.taskCreateExecuteStore.setTextAndContentColor(this, R.color.text_333333, R.color.color_B2B2B2)
        binding.taskCreateExecuteStoreRangeMode.setTextAndContentColor(this, R.color.text_333333, R.color.color_B2B2B2)
        binding.taskCreateMemberLayout.setTextAndContentColor(this, R.color.text_333333, R.color.color_B2B2B2)
        binding.taskCreateRoleLayout.setTextAndContentColor(this, R.color.text_333333, R.color.color_B2B2B2)
        binding.taskCreateCcPersonLayout.setTextAndContentColor(this, R.color.text_333333, R.color.color_B2B2B2)
        binding.taskPublishInspectorLayout.setTextAndContentColor(this, R.color.text_333333, R.color.color_B2B2B2)
    }

    //显示抄送人布局和图标
    private fun setCCPersonShow(isSelect: Boolean) {
        if (isSelect) {
            binding.taskCreateCcPersonLayout.visibility = View.VISIBLE
            binding.llTaskCc.setBackgroundResource(R.drawable.bg_radius_8_14ff9900)
            binding.ivTaskCc.setBackgroundResource(R.drawable.bg_circle_ff9900)
            binding.tvTaskCc.setTextColor(ContextCompat.getColor(this, R.color.color_ff9900))
        } else {
            binding.taskCreateCcPersonLayout.visibility = View.GONE
            binding.llTaskCc.setBackgroundResource(R.drawable.bg_radius_8_f7f7f7)
            binding.ivTaskCc.setBackgroundResource(R.drawable.bg_circle_b2b2b2)
            binding.tvTaskCc.setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
        }
    }

    private fun showPopupMenu(view: ImageView) {
        // A second tap while the menu is open does nothing, so the popup is never shown twice.
        if (popupWindow != null && popupWindow!!.isShowing) {
            return
        }
        binding.ivAddFunction.setBackgroundResource(R.drawable.bg_radius_12_e5e5e5)
        // A chosen form or task type 1 excludes a questionnaire. Any pending questionnaire links
        // are discarded before the menu opens, not just hidden.
        if (selectedFormId != -1 || mTaskType == 1) {
            llQuestionnaire?.visibility = View.GONE
            questionLinkUrlList.clear()
            binding.taskQuestionnaire.visibility = View.GONE
        } else {
            if (isAssociateMode) {
                llQuestionnaire?.visibility = View.GONE
            } else {
                llQuestionnaire?.visibility = View.VISIBLE
            }
        }

        // The content view is measured with UNSPECIFIED specs to get its natural height before it
        // is shown. Without this, measuredHeight may still be 0.
        popupWindow?.contentView?.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val popupHeight = popupWindow?.contentView?.measuredHeight ?: 0
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val screenHeight = resources.displayMetrics.heightPixels
        // For example, screen height 2000, anchor top at 1800 and anchor height 100 leave 100 px
        // below. A 300 px popup then gets yoff -400, so its bottom edge sits on the anchor's top.
        val spaceBelow = screenHeight - location[1] - view.height
        val xoff = 0
        // Not enough room below the anchor: show the popup above it instead
        val yoff = if (popupHeight > 0 && spaceBelow < popupHeight) {
            -(popupHeight + view.height)
        } else {
            0
        }
        popupWindow?.showAsDropDown(view, xoff, yoff, Gravity.END)
        // The pressed background set before showing is restored only on dismiss.
        popupWindow?.setOnDismissListener {
            binding.ivAddFunction.setBackgroundResource(R.drawable.bg_radius_12_white)
        }
    }
}
