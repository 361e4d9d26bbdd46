package com.teldatro.lib_robot.wiget

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogCreateMapDeviceProBinding

/**
 * A centered modal dialog with a header, an HTML body and up to two buttons, all configured once
 * in init from the constructor values. The header shows either the title text or an image,
 * depending on whether the title is blank. leftFun and rightFun must be assigned before either
 * button is tapped. The handlers do not close the dialog themselves, so each callback decides
 * whether to dismiss it.
 */
class RobotMapTipsDialog(
    context: Context,
    val title: String,
    val desc: String,
    val leftShow: Boolean?,
    val rightShow: Boolean?,
    val leftText: String?,
    val rightText: String?,
    val leftColor: Int? = null,
    val rightColor: Int? = null
) : Dialog(context, R.style.robot_dialog) {
    private var binding: DialogCreateMapDeviceProBinding
    private var mContext: Context? = null

    init {
        binding = DialogCreateMapDeviceProBinding.inflate(layoutInflater)
        mContext = context
        setContentView(binding.root)
        this.window?.setGravity(Gravity.CENTER)
        initView()
    }

    private fun initView() {
        binding.tvLeft.setOnClickListener {
            leftFun.invoke()
        }
        binding.tvRight.setOnClickListener {
            rightFun.invoke()
        }
        // A null flag counts as visible; only an explicit false hides the button.
        binding.tvLeft.isVisible = leftShow != false
        binding.tvRight.isVisible = rightShow != false
        // Null texts fall back to the confirm and dismiss string resources.
        binding.tvLeft.text = leftText ?: context.getString(R.string.confirm)
        binding.tvRight.text = rightText ?: context.getString(R.string.location_dismiss)
        leftColor?.let {
            binding.tvLeft.setTextColor(it)
        }
        rightColor?.let { binding.tvRight.setTextColor(it) }
        //标题为空时隐藏标题
        if (title.isBlank()) {
            // A whitespace-only title also counts as blank. INVISIBLE keeps the title's space in
            // the layout while the image takes its place.
            binding.tvRobotTitle.visibility = View.INVISIBLE
            binding.tvRobotImg.visibility = View.VISIBLE
        } else {
            binding.tvRobotTitle.visibility = View.VISIBLE
            binding.tvRobotImg.visibility = View.INVISIBLE
            binding.tvRobotTitle.text = title
        }
        // FROM_HTML_MODE_COMPACT needs API level 24 or higher.
        binding.tvRobotContent.text = Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT)
    }

    lateinit var leftFun: () -> Unit
    lateinit var rightFun: () -> Unit
}
