/*
 * Shows a bottom sheet listing mutual store inspection records under two tabs, pending
 * applications and agreed ones, and passes the user's actions to an OnDialogClickListener.
 * initDialog must run before addEvent, showDialog or either data setter, because they use the
 * lateinit binding and dialog; only dismissDialog checks for that. Each data setter replaces its
 * held list, refreshes the tab titles and counts, and re-renders the single shared adapter. A tab
 * change swaps which list the adapter shows, and the combined size of both lists caps new
 * applications at 50.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.DialogBottomMutualInspectionBinding
import com.teldatro.lib_patrol_shop.databinding.ItemMutualInspectionStoreBinding
import com.teldatro.model.cruise.MutualProposeBean
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ToastUtil

/**
 * description：互相巡店弹窗
 */
class BottomMutualInspectionDialog(
    private val activity: Activity,
    private val onDialogClickListener: OnDialogClickListener
) {

    private lateinit var binding: DialogBottomMutualInspectionBinding
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private val mListener = onDialogClickListener

    private enum class Tab { APPLYING, AGREED }

    /**
     * Decides both which list renderList shows and how convert binds each row, so every change
     * must be followed by a rebind.
     */
    private var currentTab: Tab = Tab.APPLYING

    private var applyingList: MutableList<MutualProposeBean> = mutableListOf()
    private var agreedList: MutableList<MutualProposeBean> = mutableListOf()

    /**
     * convert reads currentTab at bind time rather than from the item, which is why renderList
     * calls notifyDataSetChanged after every tab switch.
     */
    private val adapter =
        object : BaseBindingAdapter<ItemMutualInspectionStoreBinding, MutualProposeBean>() {
            override fun convert(
                holder: VBViewHolder<ItemMutualInspectionStoreBinding>,
                item: MutualProposeBean
            ) {
                holder.vb.tvName.text = item.deptName
                when (currentTab) {
                    Tab.APPLYING -> {
                        holder.vb.tvRevocation.visibility = View.VISIBLE
                        holder.vb.tvTime.visibility = View.GONE
                        // View holders are reused across tabs, so the row listener is cleared
                        // here; otherwise a pending row could keep an agreed row's onGoCruise
                        // handler.
                        holder.vb.root.setOnClickListener(null)
                    }
                    Tab.AGREED -> {
                        holder.vb.tvRevocation.visibility = View.GONE
                        holder.vb.tvTime.visibility = View.VISIBLE
                        // Prefixes a label string to item.endTime, which is parsed with the
                        // YYYY_MM_DD_HH_MM_SS style and re-formatted with YYYY_MM_DD_HH_MM_EN.
                        val endTime = "${activity.getString(R.string.handover_detail_date_hint)}" +
                            DateChangeUtils.StringToString(
                                item.endTime,
                                DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS,
                                DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_EN
                            )
                        holder.vb.tvTime.text = endTime
                        holder.vb.root.setOnClickListener {
                            // 点击条目进入验证巡店
                            mListener.onGoCruise(item)
                        }
                    }
                }

                // 撤销按钮点击
                holder.vb.tvRevocation.setOnClickListener {
                    // This is set on every row, including agreed rows where the button is hidden,
                    // so it only fires while the button is visible.
                    mListener.onRevocationClick(item.id)
                }
            }
        }

    /**
     * 初始化弹窗
     */
    fun initDialog() {
        binding = DialogBottomMutualInspectionBinding.inflate(LayoutInflater.from(activity))
        CompanyConfigUtils.translateViewTree(binding.root)
        bottomSheetDialog = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.setCanceledOnTouchOutside(true)

        binding.rvList.layoutManager = LinearLayoutManager(activity)
        binding.rvList.adapter = adapter

        // Both calls write to binding views, so they must come after the inflate above; setTab
        // also fills the list with whatever data is already held.
        updateTabTitles()
        setTab(Tab.APPLYING)
    }

    /**
     * 添加事件
     */
    fun addEvent() {
        // 关闭弹窗
        binding.ivClose.setOnClickListener {
            dismissDialog()
        }

        // 申请巡店（最多 50 个）
        binding.btvApply.setOnClickListener {
            // Counts both tabs, so for example 30 pending plus 20 agreed gives 50 and blocks the
            // request before the listener is called.
            val total = applyingList.size + agreedList.size
            if (total >= 50) {
                // 已达上限：不再触发申请，这里给出简单提示
                ToastUtil.showToast(activity,activity.getString(R.string.mutual_inspection_limit_apply))
                return@setOnClickListener
            }
            mListener.onApplyClick()
        }

        // Tab 切换
        binding.rgTabs.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Only these two radio ids switch tabs; any other checked id is ignored.
                binding.rbApplying.id -> setTab(Tab.APPLYING)
                binding.rbAgreed.id -> setTab(Tab.AGREED)
            }
        }
    }

    fun showDialog() {
        // Throws if initDialog has not run, because bottomSheetDialog is lateinit and unchecked
        // here.
        if (!bottomSheetDialog.isShowing) {
            bottomSheetDialog.show()
        }
    }

    fun dismissDialog() {
        // The isInitialized check makes this safe to call before initDialog.
        if (this::bottomSheetDialog.isInitialized && bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * 获取申请中的互查列表数据
     */
    fun getApplyingList(): List<MutualProposeBean> {
        // Returns the live held list rather than a copy, so a caller's changes alter the dialog's
        // state without re-rendering it.
        return applyingList
    }

    /**
     * 获取可巡店（已同意）的互查列表数据
     */
    fun getAgreedList(): List<MutualProposeBean> {
        return agreedList
    }

    /**
     * 设置申请中的数据
     */
    fun setApplyingData(list: MutableList<MutualProposeBean>) {
        // Empties the list object held so far, unless it is the same one, before the new one
        // replaces it by reference; the new list is not copied.
        if (applyingList !== list) applyingList.clear()
        // A list obtained earlier from getApplyingList is emptied by the clear above once a
        // different list is set.
        applyingList = list
        updateTabTitles()
        renderList()
    }

    /**
     * 设置可巡店数据（已同意）
     */
    fun setAgreedData(list: MutableList<MutualProposeBean>) {
        // Works like setApplyingData: a different previous list is cleared, and the new one is
        // held by reference.
        if (agreedList !== list) agreedList.clear()
        agreedList = list
        updateTabTitles()
        renderList()
    }

    private fun setTab(tab: Tab) {
        currentTab = tab
        renderList()
    }

    /**
     * For 3 pending and 2 agreed records the titles end in "(3)" and "(2)".
     */
    private fun updateTabTitles() {
        // 标题中展示条目数量
        binding.rbApplying.text =
            "${activity.getString(R.string.applying)} (${applyingList.size})"
        binding.rbAgreed.text =
            "${activity.getString(R.string.patrollable)} (${agreedList.size})"

        // 总数 >= 50 时，申请巡店按钮使用灰字，其余使用深色字
        val total = applyingList.size + agreedList.size
        // Uses the same 50 threshold as the apply click check, so the grey colour matches the
        // state in which the toast is shown.
        binding.btvApply.setTextColor(
            if (total >= 50) {
                ContextCompat.getColor(activity, R.color.color_FF5E5E5E)
            } else {
                ContextCompat.getColor(activity, R.color.color_FF333333)
            }
        )
    }

    private fun renderList() {
        val data = when (currentTab) {
            Tab.APPLYING -> applyingList
            Tab.AGREED -> agreedList
        }
        adapter.setList(data)
        // The data set is reported as fully changed because the list may be a new object or the
        // other tab's list.
        adapter.notifyDataSetChanged()

        // 空状态展示
        binding.llEmpty.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
        binding.rvList.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * All three callbacks run on click only; the dialog does not change its own lists after them,
     * so callers must push new data through the setters.
     */
    interface OnDialogClickListener {
        /**
         * 点击申请巡店 申请
         */
        fun onApplyClick()

        /**
         * 点击撤销
         * @param id 互查信息id
         */
        fun onRevocationClick(id: String)

        /**
         * 点击可巡店列表项，跳转到验证巡店
         */
        fun onGoCruise(bean: MutualProposeBean)
    }
}
