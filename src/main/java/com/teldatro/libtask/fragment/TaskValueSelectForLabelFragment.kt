/*
 * Shows a bottom sheet where the user picks label values from a list driven by TaskRoleAdapter,
 * and hands the adapter's selection back through OnConfirmClickListener. The setters only store
 * values in fields, and initContentView reads them when it builds the view, so they must be called
 * before that point to have any effect. The confirm button passes the selection on even when it is
 * empty, while the cancel button just dismisses the sheet. The optional select-all button calls
 * its own listener and then dismisses without calling onConfirm.
 */
package com.teldatro.libtask.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskRoleAdapter
import com.teldatro.model.calendar.TaskSelectValueItemEntity
import com.teldatro.utils.StringUtils
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment

/**
 * 用于 标签 的配置面板
 * 相对于 [TaskValueSelectFragment] 通用表单配置，区别如下：
 *
 * 1. 非单选模式时显示操作栏及多选副标题
 * 2. selectType 为 1 时列表增加分割线
 * 3. 确定时不要求至少选择一项
 */
class TaskValueSelectForLabelFragment(var chooseAllList: List<TaskSelectValueItemEntity>?,
                           var selectedList: List<TaskSelectValueItemEntity>,
                           var originalList: List<TaskSelectValueItemEntity>? = null,
                           var mode: String,
                           var keyName: String,
                           var callback: OnConfirmClickListener?) : TeldaTroBottomSheetDialogFragment() {
    interface OnConfirmClickListener {
        /**
         * Gets the adapter's selection as it is when the user taps confirm, which may be an empty
         * list, plus the mode this dialog was opened with.
         */
        fun onConfirm(chooseAllList: List<TaskSelectValueItemEntity>?, mode: String)
    }

    interface ISelectAllListener {
        fun selectAll()
    }

    private lateinit var tvAll : TextView
    private lateinit var rvConfigList: RecyclerView
    private lateinit var adapter: TaskRoleAdapter
    /**
     * A value of 0 or less keeps the layout's own height, and a positive value replaces the
     * RecyclerView height in pixels.
     */
    private var listHeight = 0
    /**
     * An empty value makes setSubTitle fall back to its mode-based default.
     */
    private var subTitle: String = ""
    private var needShowAllBtn = false
    /**
     * Passed to TaskRoleAdapter, and the value 1 also adds a divider between rows.
     */
    private var selectType = 0

    private var selectAllListener : ISelectAllListener? = null

    override fun getDialogContentResId(): Int {
        return R.layout.dialog_fragment_value_select
    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {
        // There is no minimum check here, so an empty selection is delivered, and
        // adapter.selectedList is read at tap time so it includes every toggle made in the list.
        callback?.onConfirm(adapter.selectedList, mode)
        dismiss()
    }

    override fun setTitle(): String {
        return keyName
    }

    /**
     * The order is the custom subtitle first, then an empty string for SINGLE, then the
     * multi-select text for any other mode; for example, mode "TIME" with no custom subtitle shows
     * the multi-select text.
     */
    override fun setSubTitle(): String {
        if(!StringUtils.isEmpty(subTitle)){
            return subTitle
        }else if(mode== TaskValueSelectForLabelFragment.SINGLE){
            return "";
        }
        return getString(R.string.lib_task_problem_select_multi)
    }

    override fun setSureBtnText(): String {
        return getString(R.string.confirm)
    }

    override fun setSubTitleBtnVisible(): Boolean {
        // Only the exact SINGLE string hides the bar, so MULTIPLE, TIME and any other value show
        // it.
        return mode != TaskValueSelectForLabelFragment.SINGLE            // 单选模式 不显示操作栏
    }

    override fun initContentView(view: View) {

        tvAll = view.findViewById(R.id.tv_all)
        if (needShowAllBtn) {
            tvAll.visibility = View.VISIBLE
            tvAll.setOnClickListener {
                // This path skips onConfirm, so the confirm callback does not see a select-all.
                selectAllListener?.selectAll()
                dismiss()
            }
        }

        rvConfigList = view.findViewById(R.id.rv_config_list)
        if (listHeight > 0){
            val layoutParams: ViewGroup.LayoutParams = rvConfigList.layoutParams
            layoutParams.height = listHeight
            rvConfigList.layoutParams = layoutParams
        }

        // A null original list becomes a new empty list so the adapter always gets a list, and the
        // cast passes the caller's own list object rather than a copy.
        val tmpOriginalList: MutableList<TaskSelectValueItemEntity> =
            if (originalList == null) mutableListOf() else originalList as MutableList<TaskSelectValueItemEntity>
        adapter = TaskRoleAdapter(requireActivity(),  mode, selectedList as MutableList<TaskSelectValueItemEntity>, tmpOriginalList, selectType)

        if (selectType == 1){
            rvConfigList.addItemDecoration(
                    DividerItemDecoration(
                            context,
                            DividerItemDecoration.VERTICAL)
            )
        }

        // The full option list is set after the adapter is built with the selected and original
        // lists, and a null chooseAllList is passed to setList unchanged.
        adapter.setList(chooseAllList)

        rvConfigList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvConfigList.adapter = adapter

    }

    /**
     * 设置列表高度
     */
    fun setListHeight(height: Int) {
        // Only initContentView reads this, so call it before the view is built.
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
        // Passing null resets the subtitle to the mode-based default.
        if (title == null){
            subTitle = ""
        }else{
            subTitle = title
        }
    }

    /**
     * 设置全选按钮
     */
    fun setShowAllBtn(callback: ISelectAllListener) {
        // Only a call to this method makes the button visible, because initContentView leaves
        // tv_all as it is when the flag is false.
        needShowAllBtn = true
        selectAllListener = callback
    }

    companion object {
        /**
         * setSubTitle and setSubTitleBtnVisible compare mode against SINGLE only, so MULTIPLE and
         * TIME behave the same in this class.
         */
        const val SINGLE = "SINGLE"
        const val MULTIPLE = "MULTIPLE"
        const val TIME = "TIME"
    }

}
