/*
 * Wraps the bottom action bar of the edit state, with add-picture, upload-attachment, save-only
 * and finish-all actions. The host shows or hides the whole bar or just the save-only action, and
 * registers a click listener for each action. tvExecuteFinish is the save-only control for both
 * its visibility and its click.
 */
package com.teldatro.libtask.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.teldatro.libtask.databinding.ViewTaskStatusEditBottomBinding

class TaskStatusEditBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewTaskStatusEditBottomBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The public entry point for whole-bar visibility, delegating to setRootVisible.
     */
    fun setEditBottomVisible(show: Boolean) {
        setRootVisible(show)
    }

    /**
     * Sets the same visibility on this view and on the inflated child root, so the bar is hidden
     * or shown as one unit.
     */
    private fun setRootVisible(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        this.visibility = visibility
        binding.root.visibility = visibility
    }

    /**
     * Changes only the save-only action. The other actions and the bar itself keep their current
     * visibility.
     */
    fun setSaveOnlyVisible(show: Boolean) {
        binding.tvExecuteFinish.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setOnAddPicClick(listener: View.OnClickListener?) {
        binding.tvAddPic.setOnClickListener(listener)
    }

    fun setOnUploadAttachmentClick(listener: View.OnClickListener?) {
        binding.tvUploadAttachment.setOnClickListener(listener)
    }

    fun setOnSaveOnlyClick(listener: View.OnClickListener?) {
        binding.tvExecuteFinish.setOnClickListener(listener)
    }

    fun setOnFinishAllClick(listener: View.OnClickListener?) {
        binding.tvExecuteFinishAll.setOnClickListener(listener)
    }
}
