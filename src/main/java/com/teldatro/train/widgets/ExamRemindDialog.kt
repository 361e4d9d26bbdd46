/*
 * Shows a reminder before an exam in one of two modes fixed at construction by isFinishAll. When
 * all courses are finished, the text embeds passScore in the tab_text_checked colour, the close
 * icon is shown and the start button calls PhoneExamListener.doStartExam; otherwise a not-finished
 * message appears, the close icon is hidden and the button only dismisses. Touching outside the
 * dialog never closes it.
 */
package com.teldatro.train.widgets

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.train.R

class ExamRemindDialog(context: Activity, private val listener: PhoneExamListener?, var passScore: Int, private var isFinishAll: Boolean) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_phonecollege_exam_remind, null)
        val startExamBtn = view.findViewById<Button>(R.id.btn_phonecollege_startexam)
        val examCancel = view.findViewById<View>(R.id.iv_phonecollege_exam_cancel) as ImageView
        val tvRemindContent = view.findViewById<View>(R.id.tv_phonecollege_content) as TextView
        if (isFinishAll) {
            tvRemindContent.gravity = Gravity.CENTER
            startExamBtn.text = context.getString(R.string.exam_remind_button_text)
            val contentFormat = context.getString(R.string.exam_remind_content_text)
            // passScore fills the format string, and the span covers the first place its digits
            // occur in the result, e.g. score 60 colours the first "60".
            val content = java.lang.String.format(contentFormat, passScore)
            val builder = SpannableStringBuilder(content)
            val span = ForegroundColorSpan(ContextCompat.getColor(context,R.color.tab_text_checked))
            builder.setSpan(span, content.indexOf(passScore.toString()), content.indexOf(passScore.toString()) + passScore.toString().length
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvRemindContent.text = builder
            examCancel.visibility = View.VISIBLE
            examCancel.setOnClickListener { dismiss() }
        } else {
            tvRemindContent.gravity = Gravity.START
            startExamBtn.text = context.getString(R.string.exam_remind_button_text_not_finish)
            tvRemindContent.text = context.getString(R.string.has_course_not_finish)
            examCancel.visibility = View.GONE
        }
        startExamBtn.setOnClickListener {
            if (isFinishAll) {
                // The dialog is not dismissed here; with a null listener the button does nothing.
                if (listener != null) {
                    listener.doStartExam()
                }
            } else {
                dismiss()
            }
        }
        // The layout's background drawable is made fully transparent and the window background set
        // to transparent, so only the layout's children are drawn.
        val background = view.background
        background.alpha = 0
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(false)
        // The view is inflated with a null parent, so it is attached only here.
        setContentView(view)
    }

    interface PhoneExamListener {
        fun doStartExam()
    }
}
