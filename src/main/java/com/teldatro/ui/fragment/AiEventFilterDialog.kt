/*
 * Bottom sheet where the user picks several AI event tags in a two-column grid. setData copies the
 * caller's tags into list, puts a synthetic "all" entry at index 0 and records the tags already
 * selected in chooseList. Clicks flip isSelect directly on the shared tag objects. Save rebuilds
 * chooseList from the selected ordinary tags and passes it to onConfirm. Cancel restores every
 * isSelect from chooseList and then calls onCancel. The constructor builds the sheet, and setData
 * and setCallback are expected before show.
 */
package com.teldatro.ui.fragment

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.FilterAiEventBinding
import com.teldatro.lib_common.databinding.ItemAiEventFilterBinding
import com.teldatro.model.ai.event.AiEventTag
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.socks.library.KLog

class AiEventFilterDialog(private val activity: Activity) {

    companion object {
        const val TYPE_TAG = 0

        /**
         * This marks only the entry that setData prepends: clicking it copies its state to every
         * entry, and its icon is hidden.
         */
        const val TYPE_ALL = 1
    }

    private val TAG = AiEventFilterDialog::class.java.simpleName

    private var binding: FilterAiEventBinding? = null

    /**
     * Entries shown in the grid, holding the caller's own objects, so toggling mutates them.
     */
    private var list: MutableList<AiEventTag> = mutableListOf()

    /**
     * The last confirmed selection, never containing the all entry, which cancel matches by object
     * identity.
     */
    private var chooseList: MutableList<AiEventTag> = mutableListOf()

    private var mBottomSheetDialog: BottomSheetDialog? = null

    private var callback: ICallback? = null

    private var mAdapter: BaseBindingAdapter<ItemAiEventFilterBinding, AiEventTag>? = null

    private var mCurrentPosition: Int = 0

    init {

        binding = FilterAiEventBinding.inflate(LayoutInflater.from(activity))
        mBottomSheetDialog = BottomSheetDialog(this.activity)
        mBottomSheetDialog?.setContentView(binding!!.root)
        // This clears the material sheet container's background so the layout's own background
        // shows through.
        mBottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(
                android.R.color.transparent
            )
        init(mBottomSheetDialog)
    }


    private fun init(view: BottomSheetDialog?) {
        if (view == null) {
            return
        }

        // Two columns per row.
        binding?.recycleView?.layoutManager = GridLayoutManager(activity, 2)
        mAdapter =
            object : BaseBindingAdapter<ItemAiEventFilterBinding, AiEventTag>() {
                override fun convert(
                    holder: VBViewHolder<ItemAiEventFilterBinding>,
                    item: AiEventTag
                ) {
                    // convert runs on every bind, so the click listener is replaced each time a
                    // row is rebound.
                    item.let { item->
                        holder.vb.rootLayout.setBackgroundResource(
                            if (item.isSelect) R.drawable.bg_rect_ff99_6 else R.drawable.bg_rect_white_stroke)

                        holder.vb.contentTv.setTextColor((if (item.isSelect) holder.vb.contentTv.resources.getColor(
                            R.color.color_FF9900) else holder.vb.contentTv.resources.getColor(R.color.main_text_black_color)))
                        holder.vb.contentTv.text = item.itemName
                        // The icon is chosen by the type code, and codes not listed leave topIv
                        // unchanged.
                        when (item.type) {
                            "11" -> holder.vb.topIv.setImageResource(R.drawable.ico_hjjc)
                            "12" -> holder.vb.topIv.setImageResource(R.drawable.ico_fzjc)
                            "13" -> holder.vb.topIv.setImageResource(R.drawable.ico_dmgl)
                            "1" -> holder.vb.topIv.setImageResource(R.drawable.ico_spjc)
                            "2" -> holder.vb.topIv.setImageResource(R.drawable.ico_dmgl)
                            "3" -> holder.vb.topIv.setImageResource(R.drawable.ico_fzjc)
                            "7" -> holder.vb.topIv.setImageResource(R.drawable.ico_wgdz)
                            "4" -> holder.vb.topIv.setImageResource(R.drawable.ico_zhcj)
                            "9" -> holder.vb.topIv.setImageResource(R.drawable.ico_wgdz)
                            "8" -> holder.vb.topIv.setImageResource(R.drawable.ico_zdywtjc)
                            "5" -> holder.vb.topIv.setImageResource(R.drawable.ico_lsjc)
                            else -> {}
                        }

                        holder.vb.rootLayout.setOnClickListener { view: View? ->
                            KLog.i(TAG, "root layout #onItemClick#position:${holder.adapterPosition}")
                            // Toggling an ordinary tag does not change the all entry's state.
                            item.isSelect = !item.isSelect
                            // the "all" entry selects or clears every entry
                            if(item.adapterType == TYPE_ALL){
                                // Example: tapping an unselected all entry sets every entry,
                                // itself included, to selected, and tapping it again clears them
                                // all.
                                list.forEach {
                                    it.isSelect = item.isSelect
                                }
                            }
                            // A full refresh is needed because a tap on all changes every row.
                            mAdapter?.notifyDataSetChanged()
                        }

                        if (item.adapterType == TYPE_ALL){
                            holder.vb.topIv.visibility = View.GONE
                        } else {
                            holder.vb.topIv.visibility = View.VISIBLE
                        }

                    }
                }
            }
        binding?.recycleView?.adapter = mAdapter
        binding?.cancelTv?.setOnClickListener {
            if (mBottomSheetDialog != null && mBottomSheetDialog?.isShowing == true) {
                mBottomSheetDialog?.dismiss()
            }
            // Example: with 5 tags, list holds 6 entries, so all is reselected only if chooseList
            // has 5; every other tag is selected only if that exact object is in chooseList.
            list.forEach { tag ->
                tag.isSelect = if (tag.adapterType == TYPE_ALL) chooseList.size == list.size - 1
                else chooseList.any { it === tag }
            }
            mAdapter?.notifyDataSetChanged()
            callback?.onCancel()
        }

        binding?.saveTv?.setOnClickListener {
            if (mBottomSheetDialog != null && mBottomSheetDialog?.isShowing == true) {
                mBottomSheetDialog?.dismiss()
            }

            // onConfirm receives chooseList itself, which a later save or setData clears and
            // refills.
            chooseList.clear()
            list.forEach {
                if(it.isSelect == true && it.adapterType != TYPE_ALL) {
                    chooseList.add(it)
                }
            }

            if (callback != null && callback != null) {
                callback?.onConfirm(chooseList)
            }
        }

    }

    /**
     * With null the current list is kept but still resubmitted to the adapter.
     */
    fun setData(dataList: List<AiEventTag>?) {
        KLog.i(TAG, "set data dataList:$dataList")
        dataList?.let { dataList ->
            list.clear()
            list.addAll(dataList)

            // Every field is "0" except the label, so only adapterType distinguishes this entry
            // from real tags.
            val tagAll = AiEventTag(
                "0",
                activity.getString(com.teldatro.lib_common.R.string.all),
                "0",
                "0",
                "0",
                "0",
                "0"
            )
            tagAll.adapterType = TYPE_ALL
            list.add(0,tagAll)


            // Seeding chooseList from the caller's preselected tags makes a cancel before any save
            // restore this initial state.
            chooseList.clear()
            dataList.forEach {
                if (it.isSelect == true) {
                    chooseList.add(it)
                }
            }

            // Example: 3 tags all preselected gives 3 == 3, so all starts selected; an empty
            // dataList gives 0 == 0, so it is selected too.
            tagAll.isSelect =  (chooseList.size == dataList.size)
        }

        // The adapter receives list itself, so later in-place changes appear after a notify.
        mAdapter?.setNewInstance(list)
        mAdapter?.notifyDataSetChanged()
    }

    fun setCallback(callback: ICallback) {
        this.callback = callback

    }

    fun show() {
        // After onDestroy the field is null, so nothing is shown.
        mBottomSheetDialog?.show()
    }

    interface ICallback {
        fun onCancel()

        /**
         * This receives only the selected ordinary tags, never the all entry.
         */
        fun onConfirm(devices: List<AiEventTag>?)
    }


    /**
     * Dismisses the sheet and drops the reference; show() afterwards does nothing.
     */
    fun onDestroy() {
        mBottomSheetDialog?.dismiss()
        mBottomSheetDialog = null
    }
}
