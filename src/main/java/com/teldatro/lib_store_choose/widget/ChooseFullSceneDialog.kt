/*
 * Builds a bottom-sheet dialog that shows the scenes as a vertical single-choice list and reports
 * which row the user tapped. Call builder() once before show(), dismiss() or movePos(), because it
 * sets the lateinit binding and dialog. sceneList and chooseIndex can be set before or after
 * builder(): before, they are only stored; after, the adapter is updated. A tap passes that row's
 * position to onResult and closes the dialog, so onResult must be assigned before the dialog is
 * shown.
 */
package com.teldatro.lib_store_choose.widget

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.databinding.DialogChooseFullSceneBinding
import com.teldatro.lib_store_choose.databinding.ItemDialogTagBinding
import com.teldatro.model.ungroup.ItemSceneInfo
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.widget.dialog.BottomShowDialog

/**
 *    desc   : 选择全场景dialog
 */
class ChooseFullSceneDialog(private val context: Context) {

    private lateinit var binding: DialogChooseFullSceneBinding
    private var sceneListAdapter: BaseBindingAdapter<ItemDialogTagBinding, ItemSceneInfo>? = null

    var sceneList: MutableList<ItemSceneInfo> = arrayListOf()
        set(value) {
            field = value
            sceneListAdapter?.setNewInstance(field)
        }

    private var _chooseIndex = 0
    /**
     * After builder(), the change is posted to the list view, and both the old and new rows
     * rebind. For example, moving from 2 to 5 refreshes rows 2 and 5. The getter returns the old
     * index until the posted block runs.
     */
    var chooseIndex: Int
        get() = _chooseIndex
        set(value) {
            if (sceneListAdapter == null) {
                _chooseIndex = value
            } else {
                binding.recTagList.post {
                    val temp = _chooseIndex
                    _chooseIndex = value
                    sceneListAdapter?.notifyItemChanged(temp)
                    sceneListAdapter?.notifyItemChanged(value)
                }
            }
        }

    lateinit var onResult: (Int) -> Unit

    //底部列表
    private lateinit var dialog: BottomShowDialog

    fun builder(): ChooseFullSceneDialog {
        //xml
        binding = DialogChooseFullSceneBinding.inflate((context as Activity).layoutInflater)
        binding.imCloseDialog.setOnClickListener {
            dismiss()
        }
        sceneListAdapter = object : BaseBindingAdapter<ItemDialogTagBinding, ItemSceneInfo>() {
            override fun convert(holder: VBViewHolder<ItemDialogTagBinding>, item: ItemSceneInfo) {
                holder.vb.tvTagName.text = item.name ?: ""
                holder.vb.imItemTag.visibility = View.GONE
                holder.vb.tvStoreCountNumber.visibility = View.GONE
                // Each row compares itself with chooseIndex when it binds, which is why the setter
                // refreshes both affected rows.
                if (chooseIndex == holder.layoutPosition) {
                    holder.vb.tvTagName.setTextColor(context.resources.getColor(R.color.color_FF9900))
                    holder.vb.imIsChoice.visibility = View.VISIBLE
                } else {
                    holder.vb.tvTagName.setTextColor(context.resources.getColor(R.color.color_FF33333))
                    holder.vb.imIsChoice.visibility = View.GONE
                }
                holder.vb.conItemDialogTag.setOnClickListener {
                    // This reports the row's layout position, not the item. If onResult is still
                    // unassigned, the tap throws.
                    onResult.invoke(holder.layoutPosition)
                    dismiss()
                }
            }
        }
        binding.recTagList.apply {
            layoutManager = LinearLayoutManager(this@ChooseFullSceneDialog.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = sceneListAdapter
        }
        sceneListAdapter?.setNewInstance(sceneList)
        //dialog
        dialog = BottomShowDialog(context, R.style.BottomSheetDialogBg)
        dialog.setContentView(binding.root)
        return this
    }

    fun movePos(posIndex: Int) {
        ShortLetterUtils.moveToPosition(binding.recTagList, binding.recTagList.layoutManager as LinearLayoutManager, posIndex)
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
