/*
 * Builds one editable time-period row showing a numbered title and the bean's period text. A
 * remove icon reports pos through the callback. Tapping the text opens a range-picker dialog
 * seeded with the chart series and the bean's positions. On confirm, the chosen positions and
 * formatted text are written back into the same bean and shown in the label.
 */
package com.teldatro.lib_queue_remind.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.teldatro.api.ai.AiPeriodTimePositionBean
import com.teldatro.lib_queue_remind.R
import com.teldatro.lib_queue_remind.databinding.ViewAiPeriodTimeBinding
import com.teldatro.lib_queue_remind.dialog.QueueRemindPeriodTimeSelectDialog

class QueueRemindPeriodTimeView : RelativeLayout {

    private var aiPeriodTimeSelectDialog: QueueRemindPeriodTimeSelectDialog? = null

    lateinit var binding: ViewAiPeriodTimeBinding
    private val xLine: IntArray
    private val bean: AiPeriodTimePositionBean
    private val pos: Int
    private val callback: Callback?
    private val yLine: FloatArray

    interface Callback {
        fun onRemove(position: Int)
    }

    constructor(
        context: Context,
        xLine: IntArray,
        yLine: FloatArray,
        bean: AiPeriodTimePositionBean,
        pos: Int,
        callback: Callback?,
    ) : super(context) {
        this.xLine = xLine
        this.yLine = yLine
        this.bean = bean
        this.pos = pos
        this.callback = callback
        initView()
        addEvent()
    }

    private fun initView() {
        binding = ViewAiPeriodTimeBinding.inflate(LayoutInflater.from(context), this, true)
        // pos is zero-based, so the first row shows 1.
        binding.tvAiName.text = context.getString(R.string.ai_trace_period_time) + (pos + 1)
        binding.tvAiPeriodTime.text = bean.time
    }

    private fun addEvent() {
        binding.ivAiPeriodTimeRemove.setOnClickListener {
            callback?.onRemove(pos)
        }
        binding.tvAiPeriodTime.setOnClickListener {
            // The dialog is built and seeded only on the first tap; later taps show the same
            // instance again without passing the bean's positions.
            if (aiPeriodTimeSelectDialog == null) {
                aiPeriodTimeSelectDialog = QueueRemindPeriodTimeSelectDialog(
                    context,
                    object : QueueRemindPeriodTimeSelectDialog.Callback {

                        override fun onConfirmClick(startPosition: Int, endPosition: Int) {
                            // The positions index xLine directly, e.g. xLine values 9 and 17
                            // produce "9:00-17:00", with no zero padding.
                            val builder= StringBuilder()
                            builder.append(xLine[startPosition])
                                .append(":00-")
                                .append(xLine[endPosition])
                                .append(":00")
                            bean.time = builder.toString()
                            bean.startPosition = startPosition
                            bean.endPosition = endPosition
                            binding.tvAiPeriodTime.text = builder.toString()
                        }

                    });
                aiPeriodTimeSelectDialog!!.setXY(xLine, yLine)
                aiPeriodTimeSelectDialog!!.setStartEndPosition(bean.startPosition, bean.endPosition)
            }
            aiPeriodTimeSelectDialog!!.showDialog()

        }
    }


}
