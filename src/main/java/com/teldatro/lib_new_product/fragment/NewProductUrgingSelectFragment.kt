/*
 * Shows a bottom sheet that lists the TaskProjectModel entries passed to the constructor, lets the
 * user tick single entries or toggle them all, and hands the ticked entries to the callback on
 * confirm. initContentView builds the adapter from chooseAllList. It keeps the select-all icon in
 * step along two paths: the adapter's change callback after single taps, and the select-all row
 * click, which sets the icon before calling selectAllOrNot. The adapter field is assigned only in
 * initContentView, so onSureClick relies on that having run first.
 */
package com.teldatro.lib_new_product.fragment

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.adapter.NewProductChooseUrgingAdapter
import com.teldatro.lib_new_product.bean.TaskProjectModel
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment

class NewProductUrgingSelectFragment(private var chooseAllList: List<TaskProjectModel>?,
                                     var callback: OnConfirmClickListener?) : TeldaTroBottomSheetDialogFragment() {

    private lateinit var rvConfigList: RecyclerView
    private lateinit var llSelectAll: LinearLayout
    private lateinit var ivSelect: ImageView

    /**
     * lateinit, so reading it before initContentView throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: NewProductChooseUrgingAdapter



    override fun getDialogContentResId(): Int =
        R.layout.dialog_fragment_new_product_urging_task_select_config

    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {
        // Confirming with nothing selected skips the callback but still dismisses, so the listener
        // never receives an empty list.
        if (!ListUtils.isEmpty(adapter.selectedList)) {
            callback?.onConfirm(adapter.selectedList as List<TaskProjectModel>)
        }
        dismiss()
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun setTitle(): String {
        return getString(R.string.select_urging_task)
    }

    override fun initContentView(view: View) {
        rvConfigList = view.findViewById(R.id.rv_config_list)
        llSelectAll = view.findViewById(R.id.ll_select_all)
        ivSelect = view.findViewById(R.id.iv_selected)

        val activity: Activity = requireActivity()
        // Keeps the select-all icon in sync with the adapter's selection
        val back: NewProductChooseUrgingAdapter.CallBack = object : NewProductChooseUrgingAdapter.CallBack {
            override fun change() {
                // The icon shows selected only when the selected count equals the list size. An
                // empty list gives 0 == 0 and would show selected, but the select-all row is
                // hidden in that case.
                if (adapter!!.selectedList.size == adapter!!.mList.size) {
                    ivSelect.setBackground(ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.ico_selected_cart
                    ))
                } else {
                    ivSelect.setBackground(ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.ico_unselect_cart
                    ))
                }
            }
        }
        adapter = NewProductChooseUrgingAdapter(activity, back)
        adapter!!.setList(chooseAllList)
        rvConfigList.setLayoutManager(LinearLayoutManager(requireActivity()))
        rvConfigList.setAdapter(adapter)
        llSelectAll.setOnClickListener(View.OnClickListener {
            // The icon is chosen from the counts before selectAllOrNot runs. With 2 of 5 selected
            // it switches to the selected icon; with 5 of 5 it switches to the unselected one.
            if (adapter!!.selectedList.size != adapter!!.mList.size) {
                ivSelect.setBackground(ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ico_selected_cart
                ))
            } else {
                ivSelect.setBackground(ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ico_unselect_cart
                ))
            }
            adapter!!.selectAllOrNot()
        })
        // A null or empty chooseAllList leaves the adapter with no items, which hides the
        // select-all row.
        if (adapter!!.getItemCount() == 0) {
            llSelectAll.setVisibility(View.GONE)
        } else {
            llSelectAll.setVisibility(View.VISIBLE)
        }
    }

    interface OnConfirmClickListener {
        fun onConfirm(chooseAllList: List<TaskProjectModel>)
    }
}
