/*
 * Shows a list of SkuGoodInfo items in a bottom sheet dialog, one ItemShelfManagerView row per
 * item, with an empty placeholder when the list has no items. Call builder first, because it
 * creates the binding, dialog and adapter that show and dismiss use; calling those earlier throws
 * UninitializedPropertyAccessException. The context is cast to Activity for its layout inflater
 * and resources, so passing any other Context type fails with ClassCastException.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.lib_common.databinding.DisplayTaskEmptyBinding
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogOutOfDeskPicBinding
import com.teldatro.model.robot.SkuGoodInfo
import com.teldatro.ui.adapter.BaseViewAdapter
import com.teldatro.ui.adapter.InstanceViewHolder
import com.teldatro.widget.dialog.BottomShowDialog

class ShowOutOfDeskShelfDialog(private var context: Context, private val taskKey: String? = "") : HttpCycleContext {
    /**
     * Hands the constructor's taskKey to the HTTP layer as this object's task key; it defaults to
     * an empty string and may be null.
     */
    override fun getHttpTaskKey(): String? = taskKey

    private lateinit var dialog: BottomShowDialog
    private lateinit var binding: DialogOutOfDeskPicBinding
    private lateinit var baseQuickAdapter: BaseViewAdapter<ItemShelfManagerView, SkuGoodInfo>

    /**
     * The order matters: initRecView needs the binding inflated just before it, and
     * getOutOfDeskPicList needs the adapter that initRecView creates.
     */
    fun builder(data: List<SkuGoodInfo>): ShowOutOfDeskShelfDialog {
        binding = DialogOutOfDeskPicBinding.inflate((context as Activity).layoutInflater)
        dialog = BottomShowDialog(context, R.style.BottomSheetDialogBg)
        dialog.setContentView(binding.root)
        initRecView()
        getOutOfDeskPicList(data)
        return this
    }

    private fun initRecView() {
        baseQuickAdapter =
            object : BaseViewAdapter<ItemShelfManagerView, SkuGoodInfo>(null) {
                // Each row view is the ItemShelfManagerView itself, so the holder's itemView is
                // cast and filled from the item.
                override fun convert(holder: InstanceViewHolder, item: SkuGoodInfo) {
                    (holder.itemView as ItemShelfManagerView).let { view -> view.setData(item) }
                }
            }
        // This placeholder is shown in place of rows when the data list is empty.
        baseQuickAdapter.setEmptyView(
            DisplayTaskEmptyBinding.inflate(
                (context as Activity).layoutInflater
            ).root)
        binding.recPicInfo.adapter = baseQuickAdapter
        binding.recPicInfo.layoutManager = LinearLayoutManager(context)
        val itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
            // Each row gets the dp_6 dimension as both top and bottom offset, so neighbouring rows
            // end up two of those apart.
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                (context as Activity).resources.getDimensionPixelSize(R.dimen.dp_6).let {
                    outRect.top = it
                    outRect.bottom = it
                }
            }
        }
        binding.recPicInfo.addItemDecoration(itemDecoration)
    }


    private fun getOutOfDeskPicList(data: List<SkuGoodInfo>) {
        // Replaces whatever the adapter held with the given list.
        baseQuickAdapter.setNewInstance(data)
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
