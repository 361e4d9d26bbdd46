/*
 * Shows or hides a form submission area and attaches click listeners to its submit button and
 * refuse entry. The area's content is inflated into this LinearLayout at construction.
 */
package com.teldatro.libtask.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.teldatro.libtask.databinding.ViewTaskStatusFormSubmitBinding

/**
 * 表单提交区视图。
 */
class TaskStatusFormSubmitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewTaskStatusFormSubmitBinding =
        ViewTaskStatusFormSubmitBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 设置表单提交区显隐。
     */
    fun setFormSubmitVisible(show: Boolean) {
        setRootVisible(show)
    }

    /**
     * 设置根视图显隐。
     */
    private fun setRootVisible(show: Boolean) {
        // GONE frees the area's layout space; the same value goes to this view and to the binding
        // root so the two stay in step.
        val visibility = if (show) View.VISIBLE else View.GONE
        this.visibility = visibility
        binding.root.visibility = visibility
    }

    /**
     * 设置拒绝入口显隐。
     */
    fun setRefuseVisible(show: Boolean) {
        // The refuse entry is toggled apart from the whole area, and a hidden root hides it
        // whatever its own visibility.
        binding.llFormRefuse.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 设置提交按钮点击事件。
     */
    fun setOnSubmitClick(listener: OnClickListener?) {
        binding.tvFormSubmit.setOnClickListener(listener)
    }

    /**
     * 设置拒绝按钮点击事件。
     */
    fun setOnRefuseClick(listener: OnClickListener?) {
        binding.llFormRefuse.setOnClickListener(listener)
    }
}
