/*
 * Shows a non-cancellable bottom-sheet picker with two vertical lists: parent tags of type
 * UserShopTagModel on the left and child tags of type ChildTags on the right. Each list's selected
 * row is tracked by an index and drawn in a highlight colour. Changing an index rebinds only the
 * old and new rows. builder() must run before show(), dismiss() or movePos(), because it creates
 * the binding, both adapters and the dialog. Callers must assign onLeftResult, onResult and
 * onSubmit before the matching taps can happen, or the lateinit read throws.
 */
package com.teldatro.lib_store_choose.widget

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.databinding.DialogChooseFullTagBinding
import com.teldatro.lib_store_choose.databinding.ItemDialogTagBinding
import com.teldatro.model.ungroup.ChildTags
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.widget.picker.FixHeightBottomSheetDialog

class ChooseFullTagDialog(private var context: Context) {
    private lateinit var dialog: FixHeightBottomSheetDialog
    private lateinit var binding: DialogChooseFullTagBinding


    /**
     * Invoked with the tapped right-hand row position, just before the dialog closes.
     */
    lateinit var onResult: ((position: Int) -> Unit)
    private var leftAdapter: BaseBindingAdapter<ItemDialogTagBinding, UserShopTagModel>? = null
    private var tagListAdapter: BaseBindingAdapter<ItemDialogTagBinding, ChildTags>? = null
    /**
     * Invoked on each left-row tap. The dialog stays open, so the caller can refill tagList for
     * the new parent.
     */
    lateinit var onLeftResult: ((position: Int) -> Unit)
    /**
     * Receives both current indices when the save button is pressed.
     */
    lateinit var onSubmit: ((leftIndex: Int, rightIndex: Int) -> Unit)
    var leftChooseIndex: Int = 0
        set(value) {
            val preIndex = field
            field = value
            leftAdapter?.notifyItemChanged(preIndex)
            leftAdapter?.notifyItemChanged(value)
        }
    private val TAG: String = "ChooseFullTagDialog"
    var chooseIndex: Int = 0
        set(value) {
            // Before builder() there is nothing to refresh, so the value is stored at once.
            if (tagListAdapter == null) {
                field = value
                return
            }
            // Once the adapter exists, the assignment itself is deferred to a posted runnable. A
            // read right after setting still returns the old index until that runnable runs.
            binding.recTagList.post {
                val preIndex = field
                field = value
                tagListAdapter?.notifyItemChanged(preIndex)
                tagListAdapter?.notifyItemChanged(value)
            }
        }

    var leftList = mutableListOf<UserShopTagModel>()
        set(value) {
            field = value
            leftAdapter?.setNewInstance(leftList)
        }

    var tagList = mutableListOf<ChildTags>()
        set(value) {
            field = value
            tagListAdapter?.setNewInstance(tagList)
        }

    fun builder(): ChooseFullTagDialog {
        // context must be an Activity; any other Context makes this cast throw.
        binding = DialogChooseFullTagBinding.inflate((context as Activity).layoutInflater)
        binding.cancelTv.setOnClickListener {
            dismiss()
        }
        binding.saveTv.setOnClickListener {
            onSubmit.invoke(leftChooseIndex, chooseIndex)
            dismiss()
        }
        leftAdapter = object : BaseBindingAdapter<ItemDialogTagBinding, UserShopTagModel>() {
            override fun convert(
                holder: VBViewHolder<ItemDialogTagBinding>,
                item: UserShopTagModel
            ) {
                // The label falls back from tagName to pinyin, then to an empty string.
                holder.vb.tvTagName.text = item.tagName ?: item.pinyin ?: ""
                // Left rows hide the icon, count and check mark, so the selection shows only
                // through the text colour.
                holder.vb.imItemTag.isVisible = false
                holder.vb.tvStoreCountNumber.isVisible = false
                holder.vb.imIsChoice.isVisible = false


                // The selection is matched by layout position, so indices refer to positions in
                // leftList.
                if (leftChooseIndex == holder.layoutPosition) {
                    holder.vb.tvTagName.setTextColor(context.resources.getColor(R.color.color_FF9900))
                } else {
                    holder.vb.tvTagName.setTextColor(context.resources.getColor(R.color.color_FF33333))
                }
                holder.vb.conItemDialogTag.setOnClickListener {
                    // Updating leftChooseIndex first rebinds the old and new rows before the
                    // caller is told.
                    leftChooseIndex = holder.layoutPosition
                    onLeftResult.invoke(holder.layoutPosition)
                }
            }

        }
        binding.recLeftTagList.layoutManager =
            LinearLayoutManager(context).apply {
                this.orientation = LinearLayoutManager.VERTICAL
            }
        binding.recLeftTagList.adapter = leftAdapter
        // Loads any list assigned before builder(), since the setter could not reach a null
        // adapter.
        leftAdapter?.setNewInstance(leftList)

        tagListAdapter = object : BaseBindingAdapter<ItemDialogTagBinding, ChildTags>() {
            override fun convert(
                holder: VBViewHolder<ItemDialogTagBinding>,
                item: ChildTags
            ) {
                holder.vb.tvTagName.text = item.tagName ?: item.pinyin ?: ""

                // The selected child row gets the highlight colour and also shows its check mark.
                if (chooseIndex == holder.layoutPosition) {
                    holder.vb.tvTagName.setTextColor(context.resources.getColor(R.color.color_FF9900))
                    holder.vb.imIsChoice.isVisible = true
                } else {
                    holder.vb.tvTagName.setTextColor(context.resources.getColor(R.color.color_FF33333))
                    holder.vb.imIsChoice.isVisible = false
                }

                holder.vb.conItemDialogTag.setOnClickListener {
                    // Picking a child tag reports it and closes the dialog straight away; onSubmit
                    // is not called on this path.
                    chooseIndex = holder.layoutPosition
                    onResult.invoke(holder.layoutPosition)
                    dismiss()
                }
            }

        }
        binding.recTagList.layoutManager =
            LinearLayoutManager(context).apply {
                this.orientation = LinearLayoutManager.VERTICAL
            }
        binding.recTagList.adapter = tagListAdapter
        tagListAdapter?.setNewInstance(tagList)
        dialog = FixHeightBottomSheetDialog(context)
        dialog.setContentView(binding.root)
        // With back and outside-touch cancelling turned off, only the cancel button, the save
        // button or a child-tag tap closes the sheet.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // This looks up the Material bottom-sheet container by its id. The !! throws if the
        // content is not hosted in one.
        val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
        val bottomSheetBehavior = BottomSheetBehavior.from(view!!)
        // The sheet opens fully expanded and cannot be dragged. Because collapsing is skipped, it
        // never rests at a partial height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        val screenHeight = context.resources.displayMetrics.heightPixels
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.skipCollapsed = true
        return this
    }
    fun movePos(posIndex:Int){
        // The cast holds because builder() installs a LinearLayoutManager on recTagList.
        ShortLetterUtils.moveToPosition(binding.recTagList,binding.recTagList.layoutManager as LinearLayoutManager,posIndex)
    }
    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }


}
