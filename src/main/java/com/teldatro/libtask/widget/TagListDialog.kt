/*
 * Bottom sheet fragment titled with the tag-selection prompt and no subtitle. Its content comes
 * from DialogTagListBinding, while its init hook and its cancel and confirm hooks do nothing.
 */
package com.teldatro.libtask.widget

import android.view.View
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.DialogTagListBinding
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment

class TagListDialog : TeldaTroBottomSheetDialogFragment() {
    /**
     * Assigned only when getDialogContentView runs, so reading it before then throws.
     */
    lateinit var viewBinding: DialogTagListBinding

    override fun getDialogContentView(): View {
        viewBinding = DialogTagListBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun setTitle(): String {
        return getString(R.string.lib_task_str_plz_select_tag)
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun getDialogContentResId(): Int {
        return -1
    }

    override fun initContentView(view: View) {
    }

    override fun onCancelClick() {
    }

    override fun onSureClick() {
    }
}
