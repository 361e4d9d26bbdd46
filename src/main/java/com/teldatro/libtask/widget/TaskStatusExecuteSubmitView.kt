/*
 * Wraps the execute-and-submit form: a process text field, an image grid, containers for execution
 * details and attachments, and rows for quick-apply, upload, refuse and the save and finish
 * buttons. Hosts can reach the child views through read-only getters, or go through the methods
 * here for visibility, text, dynamic child views and click listeners. The attachment container
 * keeps its visibility in line with its child count. Adding shows it, and removing the last child
 * or clearing hides it. The execution-detail container never changes its own visibility.
 */
package com.teldatro.libtask.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.libtask.databinding.ViewTaskStatusExecuteSubmitBinding
import com.teldatro.widget.WorkCircleGridView

class TaskStatusExecuteSubmitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewTaskStatusExecuteSubmitBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each getter reads from the binding on every access and returns the same child instance each
     * time, so callers can change those views directly.
     */
    val processEdit: EditText get() = binding.executeTaskProcessEdit
    val processGrid: WorkCircleGridView get() = binding.executeTaskProcessGrid
    val executionDetailLayout: LinearLayout get() = binding.executeLlExecutionDetail
    val attachmentDisplayLayout: LinearLayout get() = binding.executeTaskStatusAttachmentDisplayLayout
    val processLayout: LinearLayout get() = binding.executeTaskProcessLayout
    val bottomLayout: LinearLayout get() = binding.executeLlBottomLayout
    val quickApplyLayout: LinearLayout get() = binding.executeLlQuickApply
    val uploadAttachmentLayout: LinearLayout get() = binding.executeLlUploadAttachment
    val refuseLayout: LinearLayout get() = binding.executeLlRefuseLayout
    val saveOnlyButton: TextView get() = binding.executeTaskProcessFinish
    val finishAllButton: TextView get() = binding.executeTaskProcessFinishAll

    /**
     * The visibility setters below all map true to VISIBLE and false to GONE through the private
     * visible() helper.
     */
    fun setProcessLayoutVisible(show: Boolean) {
        binding.executeTaskProcessLayout.visibility = show.visible()
    }

    fun setProcessEditVisible(show: Boolean) {
        binding.executeTaskProcessEdit.visibility = show.visible()
    }

    fun setExecutionDetailVisible(show: Boolean) {
        binding.executeLlExecutionDetail.visibility = show.visible()
    }

    fun setBottomLayoutVisible(show: Boolean) {
        binding.executeLlBottomLayout.visibility = show.visible()
    }

    fun setQuickApplyVisible(show: Boolean) {
        binding.executeLlQuickApply.visibility = show.visible()
    }

    fun setRefuseVisible(show: Boolean) {
        binding.executeLlRefuseLayout.visibility = show.visible()
    }

    fun setSaveOnlyVisible(show: Boolean) {
        binding.executeTaskProcessFinish.visibility = show.visible()
    }

    fun setAttachmentDisplayVisible(show: Boolean) {
        binding.executeTaskStatusAttachmentDisplayLayout.visibility = show.visible()
    }

    fun setProcessHint(hint: CharSequence?) {
        binding.executeTaskProcessEdit.hint = hint
    }

    /**
     * Returns "" when the field's text is null, so callers never get null.
     */
    fun getProcessContent(): String {
        return binding.executeTaskProcessEdit.text?.toString().orEmpty()
    }

    /**
     * Replaces the whole text. Any watchers added through addProcessTextChangedListener are
     * notified of the change.
     */
    fun setProcessContent(content: CharSequence?) {
        binding.executeTaskProcessEdit.setText(content)
    }

    /**
     * Adds the text at the end of the current content without clearing it first.
     */
    fun appendProcessContent(content: CharSequence?) {
        binding.executeTaskProcessEdit.append(content)
    }

    fun clearProcessContent() {
        binding.executeTaskProcessEdit.setText("")
    }

    /**
     * Places the cursor after the last character. For example, with "abc" the selection goes to
     * index 3, and with null text it falls back to 0.
     */
    fun setProcessSelectionEnd() {
        binding.executeTaskProcessEdit.setSelection(binding.executeTaskProcessEdit.text?.length ?: 0)
    }

    /**
     * Each call registers a new TextWatcher and never removes an earlier one, so calling twice
     * makes both run on every edit. A callback left null is skipped for that event.
     */
    fun addProcessTextChangedListener(
        beforeTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null,
        onTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null,
        afterTextChanged: ((Editable?) -> Unit)? = null
    ) {
        binding.executeTaskProcessEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                beforeTextChanged?.invoke(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onTextChanged?.invoke(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {
                afterTextChanged?.invoke(s)
            }
        })
    }

    /**
     * Registers the caller's watcher as it is. It stays attached until the caller removes it from
     * processEdit.
     */
    fun addProcessTextChangedListener(watcher: TextWatcher) {
        binding.executeTaskProcessEdit.addTextChangedListener(watcher)
    }

    /**
     * Adds the view at the end of the container and makes the container visible, even if it was
     * hidden before.
     */
    fun addAttachmentDisplayView(view: View) {
        binding.executeTaskStatusAttachmentDisplayLayout.addView(view)
        setAttachmentDisplayVisible(true)
    }

    /**
     * The container is hidden only once no children are left. For example, removing one of two
     * attachments leaves one child, so it stays visible.
     */
    fun removeAttachmentDisplayView(view: View?) {
        binding.executeTaskStatusAttachmentDisplayLayout.removeView(view)
        if (binding.executeTaskStatusAttachmentDisplayLayout.childCount == 0) {
            setAttachmentDisplayVisible(false)
        }
    }

    /**
     * Removes every attachment view and hides the container, whatever its state was before.
     */
    fun clearAttachmentDisplayViews() {
        binding.executeTaskStatusAttachmentDisplayLayout.removeAllViews()
        setAttachmentDisplayVisible(false)
    }

    /**
     * Unlike the attachment container, adding or clearing here leaves visibility unchanged.
     * Callers use setExecutionDetailVisible to control it.
     */
    fun addExecutionDetailView(view: View) {
        binding.executeLlExecutionDetail.addView(view)
    }

    fun clearExecutionDetailViews() {
        binding.executeLlExecutionDetail.removeAllViews()
    }

    /**
     * Passing null replaces any earlier listener on the finish-all button. The other listener
     * setters below work the same way for their own views.
     */
    fun setOnFinishAllClickListener(listener: View.OnClickListener?) {
        binding.executeTaskProcessFinishAll.setOnClickListener(listener)
    }

    fun setOnUploadAttachmentClickListener(listener: View.OnClickListener?) {
        binding.executeLlUploadAttachment.setOnClickListener(listener)
    }

    fun setOnRefuseClickListener(listener: View.OnClickListener?) {
        binding.executeLlRefuseLayout.setOnClickListener(listener)
    }

    fun setOnSaveOnlyClickListener(listener: View.OnClickListener?) {
        binding.executeTaskProcessFinish.setOnClickListener(listener)
    }

    fun setOnQuickApplyClickListener(listener: View.OnClickListener?) {
        binding.executeLlQuickApply.setOnClickListener(listener)
    }

    /**
     * Maps true to VISIBLE and false to GONE. GONE removes the view from layout instead of just
     * hiding it.
     */
    private fun Boolean.visible(): Int = if (this) View.VISIBLE else View.GONE
}
