/*
 * Shows a bottom sheet where the user picks task configuration values from a list driven by
 * TaskRoleAdapter, and hands the selection back through OnConfirmClickListener. The setters store
 * values that initContentView reads when it builds the view, so they must be called before that
 * point. The confirm button requires at least one selected item: with an empty selection it shows
 * a toast and keeps the sheet open. The subtitle button bar is always hidden, and the subtitle is
 * either the custom text or empty.
 */
package com.teldatro.libtask.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskRoleAdapter
import com.teldatro.model.calendar.TaskSelectValueItemEntity
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment

/**
 * 任务配置值的选择面板
 *
 * 确定时要求至少选择一项
 */
class TaskValueSelectFragment(var chooseAllList: List<TaskSelectValueItemEntity>?,
                              var selectedList: List<TaskSelectValueItemEntity>,
                              var originalList: List<TaskSelectValueItemEntity>? = null,
                              var mode: String,
                              var keyName: String,
                              var callback: OnConfirmClickListener?) : TeldaTroBottomSheetDialogFragment() {

    interface OnConfirmClickListener {
        /**
         * When called from onSureClick, the list is never empty, because confirming with no
         * selection stops at the toast.
         */
        fun onConfirm(chooseAllList: MutableList<TaskSelectValueItemEntity>, mode: String)
    }

    interface ISelectAllListener {
        fun selectAll()
    }

    private lateinit var tvAll: TextView
    private lateinit var rvConfigList: RecyclerView
    private lateinit var adapter: TaskRoleAdapter
    /**
     * Because it is internal, code in the same module can set it directly as well as through
     * setListHeight; 0 or less keeps the layout height.
     */
    internal var listHeight = 0
    private var subTitle: String = ""
    private var needShowAllBtn = false
    /**
     * Only passed to TaskRoleAdapter, and no divider is added here whatever the value.
     */
    private var selectType = 0

    private var selectAllListener: ISelectAllListener? = null
    override fun getDialogContentResId(): Int {
        return R.layout.dialog_fragment_value_select
    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {
        // With nothing selected, the callback is not called and the dialog stays open so the user
        // can still pick; dismiss runs only after a successful onConfirm.
        if (adapter.selectedList.isNotEmpty()) {
            callback?.onConfirm(adapter.selectedList, mode)
            dismiss()
        } else {
            ToastUtil.showToast(requireContext(), getString(R.string.lib_task_str_recorder_select_first))
        }
    }

    override fun setTitle(): String {
        return keyName
    }

    override fun setSubTitle(): String {
        // There is no mode-based default, so without a custom subtitle the text is empty in every
        // mode.
        return if (!StringUtils.isEmpty(subTitle)) {
            subTitle
        } else {
            ""
        }
    }

    override fun setSureBtnText(): String {
        return getString(R.string.confirm)
    }

    override fun setSubTitleBtnVisible(): Boolean {
        // Always false, so the bar is hidden in every mode.
        return false
    }

    override fun initContentView(view: View) {

        tvAll = view.findViewById(R.id.tv_all)
        if (needShowAllBtn) {
            tvAll.visibility = View.VISIBLE
            tvAll.setOnClickListener {
                // Dismisses without onConfirm and without the non-empty check that onSureClick
                // applies.
                selectAllListener?.selectAll()
                dismiss()
            }
        }

        rvConfigList = view.findViewById(R.id.rv_config_list)
        if (listHeight > 0) {
            val layoutParams: ViewGroup.LayoutParams = rvConfigList.layoutParams
            layoutParams.height = listHeight
            rvConfigList.layoutParams = layoutParams
        }

        // A null original list becomes a new empty list, and the cast hands the caller's own list
        // object to the adapter.
        val tmpOriginalList: MutableList<TaskSelectValueItemEntity> =
            if (originalList == null) mutableListOf() else originalList as MutableList<TaskSelectValueItemEntity>
        adapter =
            TaskRoleAdapter(requireActivity(), mode, selectedList as MutableList<TaskSelectValueItemEntity>, tmpOriginalList, selectType)
        // The options are set after the adapter is built with the selected and original lists, so
        // it has both when it binds rows.
        adapter.setList(chooseAllList)

        rvConfigList.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvConfigList.adapter = adapter

    }

    /**
     * 设置列表高度
     */
    fun setListHeight(height: Int) {
        // Only takes effect if called before initContentView runs.
        listHeight = height
    }

    /**
     * 设置自定义选择类型
     */
    fun setSelectType(uiType: Int) {
        selectType = uiType
    }

    /**
     * 设置自定义副标题
     */
    fun setYourSubTitle(title: String?) {
        // Null is stored as an empty string, which setSubTitle shows as no subtitle.
        subTitle = title ?: ""
    }

    /**
     * 设置全选按钮
     */
    fun setShowAllBtn(callback: ISelectAllListener) {
        // Needs to be called before the view is built, since initContentView checks the flag once.
        needShowAllBtn = true
        selectAllListener = callback
    }

    companion object {
        /**
         * Passed to TaskRoleAdapter as the mode, and this class itself never branches on them.
         */
        const val SINGLE = "SINGLE"
        const val MULTIPLE = "MULTIPLE"
        const val TIME = "TIME"
    }

}
