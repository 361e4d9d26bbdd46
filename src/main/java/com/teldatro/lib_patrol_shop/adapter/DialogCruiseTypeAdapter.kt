/*
 * Shows a list of ProblemFilterData rows, each with a name and a check box set from the item's
 * isChecked flag. Binding only copies isChecked into the box, and nothing here writes a tap back
 * into the data. Taps on the row layout and taps on the box itself both go to the same
 * ItemClickListener, along with the box and the item, so the listener decides what a tap changes.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_patrol_shop.databinding.ItemDilaogCruiseTypeBinding
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter

class DialogCruiseTypeAdapter(activity: Activity?) :
    BaseRecyclerViewHolderAdapter<ProblemFilterData, DialogCruiseTypeAdapter.CruiseTypeHolder?>(
        activity
    ) {

    /**
     * 监听
     */
    private var mListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CruiseTypeHolder {
        val binding: ItemDilaogCruiseTypeBinding = ItemDilaogCruiseTypeBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return CruiseTypeHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: CruiseTypeHolder, position: Int) {
        // getItem may return null. Such a row is left with whatever name and box state its
        // recycled views last showed.
        val mRulesBo = getItem(position)
        if (null != mRulesBo) {
            holder.binding.itemDialogCruiseTypeTv.text = mRulesBo!!.name
            if (mRulesBo!!.isChecked) {
                holder.binding.itemDialogCruiseTypeCb.isChecked = true
            } else {
                holder.binding.itemDialogCruiseTypeCb.isChecked = false
            }
        }
        if (null != mListener) {
            holder.binding.itemDialogCruiseLayoutRl.setOnClickListener{ v: View ->
                mListener!!.onItemClick(
                    v,
                    holder.binding.itemDialogCruiseTypeCb,
                    getItem(position)
                )
            }
            // The box needs its own handler because a clickable CheckBox takes its own taps, so
            // the row layout's handler would not fire for them.
            holder.binding.itemDialogCruiseTypeCb.setOnClickListener{ v: View ->
                mListener!!.onItemClick(
                    v,
                    holder.binding.itemDialogCruiseTypeCb,
                    getItem(position)
                )

            }
        }
    }

    fun setmListener(mListener: ItemClickListener?) {
        this.mListener = mListener
    }

    interface ItemClickListener {
        fun onItemClick(v: View, tv: CheckBox, data: ProblemFilterData?)
    }

    inner class CruiseTypeHolder(binding: ItemDilaogCruiseTypeBinding) :
        RecyclerView.ViewHolder(
            binding!!.root!!
        ) {
        var binding: ItemDilaogCruiseTypeBinding

        init {
            this.binding = binding
        }
    }
}
