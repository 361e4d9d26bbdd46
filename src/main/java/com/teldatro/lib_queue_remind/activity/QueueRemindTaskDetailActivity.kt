/*
 * Shows one queue reminder task loaded by its id and lets the user edit, start or stop, or delete
 * it. initViews asks the presenter for the task, and getCashierTaskResult stores the returned bean
 * and rebuilds every field. That method runs again with isUpdate true after a confirmed edit or a
 * successful start/stop, which also sets this activity's result for the caller. The stored bean is
 * shared state: the edit button passes it on, and the start/stop button reads its taskState and
 * ignores taps until it has loaded. A successful delete posts an AiEventBean and closes the
 * screen.
 */
package com.teldatro.lib_queue_remind.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_queue_remind.R
import com.teldatro.lib_queue_remind.databinding.ActivityQueueRemindTaskDetailBinding
import com.teldatro.lib_queue_remind.iview.IQueueRemindTaskDetailView
import com.teldatro.lib_queue_remind.presenter.QueueRemindTaskDetailPresenter
import com.teldatro.model.ai.aitrace.AiTraceCreateTaskBean
import com.teldatro.model.ai.event.AiEventBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.SweetAlertDialog

import org.greenrobot.eventbus.EventBus

class QueueRemindTaskDetailActivity : BaseMvpBindingActivity<IQueueRemindTaskDetailView, QueueRemindTaskDetailPresenter,
        ActivityQueueRemindTaskDetailBinding>(), IQueueRemindTaskDetailView {

    /**
     * Built on the first delete tap and reused afterwards, so its listeners stay those of the
     * first build.
     */
    private var sweetAlertDialog: SweetAlertDialog? = null
    private var taskId: String? = null
    private var bean: AiTraceCreateTaskBean? = null
    /**
     * The caller's row index, handed back unchanged in the result bundle; it is 0 when the start
     * bundle lacks it.
     */
    private var position:Int = 0

    override fun createPresenter(): QueueRemindTaskDetailPresenter = QueueRemindTaskDetailPresenter()


    override fun getIntentData(bundle: Bundle) {
        taskId = bundle.getString("taskId")
        position = bundle.getInt("position")
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 201 matches the request code used when opening the edit screen. Only a confirmed edit
        // triggers a reload, and passing true makes the reload also publish the updated task as
        // this activity's result.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            presenter!!.getCashierTask(this, this, taskId, true)
        }
    }

    override fun initViews() {
        setTitle(getString(com.teldatro.lib_queue_remind.R.string.detail))

        presenter!!.getCashierTask(this, this, taskId, false)

    }

    override fun addEvents() {
        binding.ivAiModify.setOnClickListener {
            val bundle = Bundle().apply {
                putSerializable("checkTaskBean", bean)
            }
            readyGoForResult(QueueRemindCreateTaskActivity::class.java, 201, bundle);
        }
        binding.btnStartStopCheck.setOnClickListener {
            // Taps before the task has loaded are ignored.
            val currentBean = bean ?: return@setOnClickListener
            // State "2" is the one for which the button is drawn as start, so a tap starts the
            // task; any other state, null included, stops it.
            if ("2" == currentBean.taskState) {
                presenter!!.startTraceTask(this, this, taskId)
            } else {
                presenter!!.stopTraceTask(this, this, taskId)
            }
        }
        binding.ivAiDelete.setOnClickListener {
            if (sweetAlertDialog == null) {
                sweetAlertDialog = SweetAlertDialog(this, 0)
                        .setTitleText(getString(R.string.prompt))
                        .setContentText(getString(R.string.delete))
                        .setConfirmText(getString(R.string.confirm))
                        .setConfirmClickListener {
                            // The outcome comes back through deleteResult; the dialog is dismissed
                            // at once without waiting for it.
                            presenter!!.deleteTraceTask(this, this, taskId)
                            it.dismiss()
                        }
                        .setCancelText(getString(R.string.cancel))
                        .setCancelClickListener { sweetAlertDialog -> sweetAlertDialog.dismiss() }
            }

            sweetAlertDialog?.show()
        }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun dealClickAction(v: View) {

    }

    fun buttonChange(backgroundResource: Int, text: Int, textColor: Int) {
        binding.btnStartStopCheck.setBackgroundResource(backgroundResource)
        binding.btnStartStopCheck.setText(text)
        binding.btnStartStopCheck.setTextColor(textColor)
    }

    override fun getCashierTaskResult(bean: AiTraceCreateTaskBean?, isUpdate: Boolean) {
        if (bean != null) {
            this.bean = bean
            // The bean's own taskId is overwritten with the id this screen was opened with, so the
            // bean handed to the edit screen or back to the caller carries it.
            bean.taskId = taskId;

            // Only reloads after an edit or a start/stop set a result; the first load leaves the
            // result unset.
            if (isUpdate){
                val intent = Intent();
                val bundle = Bundle().apply {
                    putInt("position", position)
                    putSerializable("checkTaskBean", this@QueueRemindTaskDetailActivity.bean)
                }
                intent.putExtras(bundle)
                setResult(RESULT_OK, intent);
            }

            // Cleared first because this method runs again after each change, and the period rows
            // below are appended, not replaced.
            binding.llAiPeriodTimeContainer.removeAllViews()
            binding.tvAiDeptName.text = bean.deptName
            binding.tvAiSceneName.text = bean.sceneName
            binding.tvAiDelTaskName.text = bean.taskName

            val dayType = bean.dayType
            if (dayType != null) {
                // Codes 1 to 4 map to the four cycle labels; any other code shows a blank.
                when (dayType) {
                    "1" -> binding.tvAiStatisticalCycle.text = getText(R.string.ai_trace_day_type_daily)
                    "2" -> binding.tvAiStatisticalCycle.text = getText(R.string.ai_trace_day_type_weekend)
                    "3" -> binding.tvAiStatisticalCycle.text = getText(R.string.ai_trace_day_type_activityday)
                    "4" -> binding.tvAiStatisticalCycle.text = getText(R.string.ai_trace_day_type_all)
                    else -> binding.tvAiStatisticalCycle.text = ""
                }
            } else {
                binding.tvAiStatisticalCycle.text = ""
            }
            binding.tvStartTime.text = bean.startTime
            binding.tvEndTime.text = bean.endTime
            // The day count returned by the utility for the two dates, followed by the localized
            // day unit.
            binding.tvAiDays.text = DateChangeUtils.getIntervalDays(bean.startTime, bean.endTime).toString() + this.resources.getString(R.string.ai_check_day)
            val periodTime = bean.periodTime
            // Each comma-separated part becomes one 45dp row, with a 1px divider only between
            // rows: "a,b,c" gives row, line, row, line, row.
            val pt = periodTime.split(",".toRegex()).toTypedArray()
            if (pt.isNotEmpty()) {
                for (i in pt.indices) {
                    val textView = TextView(this)
                    textView.height = DensityUtils.dip2px(this, 45f)
                    textView.gravity = Gravity.CENTER_VERTICAL
                    textView.text = pt[i]
                    textView.setTextColor(ContextCompat.getColor(this, R.color.main_text_gray_color))
                    textView.textSize = 15f
                    binding.llAiPeriodTimeContainer.addView(textView)
                    if (i != pt.size - 1) {
                        val lineView = View(this)
                        lineView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                        lineView.setBackgroundColor(ContextCompat.getColor(this, R.color.line))
                        binding.llAiPeriodTimeContainer.addView(lineView)
                    }
                }
            }


            binding.tvAiTraceFrequency.text = getString(com.teldatro.lib_queue_remind.R.string.ai_trace_frequency, bean.frequency)

            binding.tvAiPersonLimit.text = getString(com.teldatro.lib_queue_remind.R.string.ai_trace_person_limit, bean.numberLimit)
            val timeLimit = bean.timeLimit
            // The rules below read tl[0] and tl[1], so timeLimit needs at least one comma, or
            // reading tl[1] throws.
            val tl = timeLimit.split(",".toRegex()).toTypedArray()
            val str11 = getString(com.teldatro.lib_queue_remind.R.string.ai_trace_efficiency_rule1, bean.numberLimit)

            // The formatted rule1 text must contain "#". The text around it is kept, and the
            // marker is replaced by tl[0] in bold dark grey: for text "wait # min" and tl[0] "5"
            // the result is "wait <b>5</b> min", with spaces around 5. Without "#", indexOf gives
            // -1 and substring throws.
            val index11 = str11.indexOf("#")
            val str13 = str11.substring(0, index11)
            val str14 = str11.substring(index11 + 1)
            val rule1Html = StringBuilder()
            rule1Html.append(str13)
                    .append("<b><font color=\"#333333\" > ")
                    .append(tl[0])
                    .append(" </b></font>")
                    .append(str14)
            binding.tvAiEfficiencyRule1.text = Html.fromHtml(rule1Html.toString())


            val str21 = getString(com.teldatro.lib_queue_remind.R.string.ai_trace_efficiency_rule2, bean.numberLimit)

            // Rule2 needs "#" before "*": "#" becomes bold tl[1], and "*" becomes bold "≤" plus
            // orderLimit. For example, "x # y * z" with tl[1] "3" and orderLimit 2 reads "x 3 y ≤2
            // z". A missing or reversed marker makes substring throw.
            val index21 = str21.indexOf("#")
            val index22 = str21.indexOf("*")
            val str23 = str21.substring(0, index21)
            val str24 = str21.substring(index21 + 1, index22)
            val str25 = str21.substring(index22 + 1)
            val rule2Html = StringBuilder()
            rule2Html.append(str23)
                    .append("<b><font color=\"#333333\" > ")
                    .append(tl[1])
                    .append(" </b></font>")
                    .append(str24)
                    .append("<b><font color=\"#333333\" > ≤")
                    .append(bean.orderLimit)
                    .append(" </b></font>")
                    .append(str25)
            binding.tvAiEfficiencyRule2.text = Html.fromHtml(rule2Html.toString())


            // Same state test as the click handler, so the label names the action a tap will take:
            // blue start for "2", grey stop otherwise.
            if ("2" == bean.taskState) {
                buttonChange(R.drawable.bg_btn_solid_blue_corner,
                        com.teldatro.lib_queue_remind.R.string.ai_start_check, Color.WHITE)
            } else {
                buttonChange(R.drawable.bg_btn_solid_gray_corner,
                        com.teldatro.lib_queue_remind.R.string.ai_stop_check, Color.BLACK)
            }
        }
    }

    override fun deleteResult(isSuc: Boolean) {
        if (isSuc) {
            // Broadcast so that subscribers, such as the scene list's onMainEvent, can close too.
            EventBus.getDefault().post(AiEventBean())
            ToastUtil.showToast(this, getString(R.string.delete_success))
            finish()
        } else {
            ToastUtil.showToast(this, getString(R.string.delete_failed))
        }
    }

    override fun modifyResult(isSuc: Boolean) {
        if (isSuc) {
            // After a successful start or stop, reload with isUpdate true so that the button
            // switches label and the caller receives the new state as the result.
            presenter!!.getCashierTask(this, this, taskId, true)
        } else {
            ToastUtil.showToast(this, getString(R.string.failed))
        }
    }
}
