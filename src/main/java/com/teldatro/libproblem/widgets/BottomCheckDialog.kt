/*
 * Shows a bottom-sheet list of problem categories that the user can check, one at a time or
 * several, and reports each change through a callback. The constructor builds the binding, dialog
 * and adapter, then wires the header buttons, so every other method can rely on them existing.
 * Callers load data with updataList, which refreshes the adapter, updates the count label and
 * opens the sheet. Selection lives only in the hasChecked flags of the adapter's items and their
 * child lists; the count and the selected list are recomputed from those flags on each call.
 */
package com.teldatro.libproblem.widgets

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.DialogCheckAdapter
import com.teldatro.libproblem.databinding.DialogCheckBinding
import com.teldatro.model.problem.ProblemCategoryDetailListObj
import com.socks.library.KLog

/**
 * isRulesMustSelect and hasAllBtn are handed to the adapter once at construction.
 * isSupportMultiple is read on every item click, but it hides the clear button only at
 * construction, so changing it later changes click behaviour and not the button.
 */
class BottomCheckDialog(
    private val mActivity: Activity,
    //是否规则必选
    var isRulesMustSelect: Boolean,
    //是否支持多选
    var isSupportMultiple: Boolean,
    //是否support 可以全选
    val hasAllBtn: Boolean = true,
    var mCallBack: ICheckCallBack
) {

    lateinit var adapter: DialogCheckAdapter
    private lateinit var binding: DialogCheckBinding
    private var bsdl: BottomSheetDialog? = null
    private val TAG = "BottomCheckDialog"

    /**
     * initDialog must run before addEvent, because addEvent's listeners use the binding and the
     * adapter it creates.
     */
    init {
        initDialog()
        addEvent()
    }

    fun initDialog() {
        binding = DialogCheckBinding.inflate(LayoutInflater.from(mActivity))
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl?.setContentView(binding.root)
        bsdl?.setCanceledOnTouchOutside(true)

        if (!isSupportMultiple) {
            binding.tvCancleSelect.visibility = View.GONE
        }


        binding.rvCheck.layoutManager = LinearLayoutManager(mActivity)
        // While the list scrolls, sheet dragging is switched off and an expand is scheduled 100 ms
        // ahead; removing the pending runnable first keeps at most one queued, so the sheet
        // expands once scroll events stop.
        binding.rvCheck.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 滑动时禁用 BottomSheetDialog 的滑动
                bsdl?.behavior?.isDraggable = false

                // 稍后将 BottomSheetDialog 展开
                recyclerView.removeCallbacks(expandRunnable)
                recyclerView.postDelayed(expandRunnable, 100)
                KLog.d("dbgtag", "禁用 BottomSheetDialog 的滑动")
            }

            private val expandRunnable = Runnable {
                bsdl?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }

            // Any scroll state change turns dragging back on; the next onScrolled turns it off
            // again.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 滑动状态变化时恢复 BottomSheetDialog 的滑动
                bsdl?.behavior?.isDraggable = true
                KLog.d("dbgtag", "恢复 BottomSheetDialog 的滑动")
            }
        })
        adapter =
            DialogCheckAdapter(mActivity, isRulesMustSelect, hasAllBtn, { i ->
                KLog.i(TAG, "item callback ~ position;$i")
                // Multi-select flips the clicked item and copies its new flag to all of its
                // children.
                if (isSupportMultiple) {
                    adapter.mList[i].hasChecked = !adapter.mList[i].hasChecked
                    for (bean in adapter.mList[i].list) {
                        bean.hasChecked = adapter.mList[i].hasChecked
                    }
                    adapter.notifyItemChanged(i)
                } else {
                    // Single-select ignores a click on the already-checked item, so the only way
                    // to empty the selection is the clear button. For items 0, 1 and 2 with 0
                    // checked, clicking 2 clears 0's children, refreshes rows 0 and 2 and leaves
                    // the flags false, false, true.
                    if (!adapter.mList[i].hasChecked) {
                        adapter.mList.forEachIndexed { index, basePinnedHeaderEntity ->
                            if (basePinnedHeaderEntity.hasChecked && index != i) {
                                for (bean in basePinnedHeaderEntity.list) {
                                    bean.hasChecked = false
                                }
                                adapter.notifyItemChanged(index)
                            }
                            basePinnedHeaderEntity.hasChecked = index == i
                        }
                        for (bean in adapter.mList[i].list) {
                            bean.hasChecked = adapter.mList[i].hasChecked
                        }
                        adapter.notifyItemChanged(i)
                    }
                }
                // The label and callback run after every click, including an ignored single-select
                // click, which reports the unchanged list.
                binding.tvSelectNum.text =
                    mActivity.getString(R.string.str_category_select, getSelectNum())
                mCallBack.onClickItem(getSelectList())
            }, { i, rulePosition ->
                KLog.i(
                    TAG,
                    "rule callback ~ position;$i , rulePosition;$rulePosition" +
                            " , ${adapter.mList[i].list[rulePosition].description}"
                )
                // Rule clicks change no state here; they are only forwarded.
                mCallBack.onRuleClickItem(i, rulePosition)
            })
        binding.rvCheck.adapter = adapter
        // This second listener toggles dragging the same way as the first but schedules no expand.
        binding.rvCheck.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 滑动时禁用 BottomSheetDialog 的滑动
                bsdl?.behavior?.isDraggable = false
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 滑动状态变化时恢复 BottomSheetDialog 的滑动
                bsdl?.behavior?.isDraggable = true
            }
        })


        // Fires for any dismissal, whether from the close icon, an outside touch or dismissDialog.
        bsdl?.setOnDismissListener {
            mCallBack.onDismiss()
        }
    }

    fun addEvent() {
        binding.ivCancle.setOnClickListener {
            dismissDialog()
        }
        // Clears every item and child, redraws the whole list, resets the label to 0 and reports
        // an empty list.
        binding.tvCancleSelect.setOnClickListener {
            for (bean in adapter.mList) {
                bean.hasChecked = false

                for (bean1 in bean.list) {
                    bean1.hasChecked = false
                }
            }
            adapter.notifyDataSetChanged()
            binding.tvSelectNum.text =
                mActivity.getString(R.string.str_category_select, 0)
            mCallBack.onClickItem(getSelectList())
        }
    }

    /**
     * The count is read after refreshList, so the label reflects the flags already set on the new
     * items.
     */
    fun updataList(checkList: MutableList<ProblemCategoryDetailListObj>) {
        adapter.refreshList(checkList)
        binding.tvSelectNum.text =
            mActivity.getString(R.string.str_category_select, getSelectNum())
        showDialog()
    }

    /**
     * Only top-level items count; with 2 of 5 items checked this returns 2, whatever their
     * children hold.
     */
    fun getSelectNum(): Int {
        var size = 0
        for (bean in adapter.mList) {
            if (bean.hasChecked) {
                size++
            }
        }

        return size
    }

    /**
     * Adds the adapter's own item objects in list order, so changes made to them by the caller
     * show up in the dialog's state.
     */
    fun getSelectList(): MutableList<ProblemCategoryDetailListObj> {
        val list = mutableListOf<ProblemCategoryDetailListObj>()
        for (bean in adapter.mList) {
            if (bean.hasChecked) {
                list.add(bean)
            }
        }

        return list
    }

    /**
     * The isShowing guard makes repeated calls harmless; updataList relies on this on every
     * reload.
     */
    fun showDialog() {
        bsdl?.apply {
            if (!isShowing) {
                show()
            }
        }
    }

    fun dismissDialog() {
        bsdl?.apply {
            if (isShowing) {
                dismiss()
            }
        }

    }

    interface ICheckCallBack {
        fun onClickItem(selectList: MutableList<ProblemCategoryDetailListObj>)
        fun onDismiss()
        fun onRuleClickItem(position: Int, rulePosition: Int)
    }
}
