/*
 * Lists style choices from StyleModel items, each with its own image, text label and check mark,
 * and reports clicks by position. ListAdapter diffs submitted lists with StyleDifferCallBack.
 * Bound check marks are gathered in one list so that a click shows only its own mark. The models'
 * checked flags set the marks only at bind time, and the adapter never changes them.
 */
package com.teldatro.im.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.im.databinding.ItemStyleBinding
import com.teldatro.model.im.StyleModel

class StyleAdapter(val activity: Activity, val callback: (Int) -> Unit = {}) :
    ListAdapter<StyleModel,
            StyleAdapter.StyleHolder>(StyleDifferCallBack) {
    // Check marks of the bound rows, which refreshCheck uses to show only the clicked one. Each
    // mark is listed once, however often its row rebinds.
    private var list = mutableListOf<ImageView>()

    class StyleHolder(view: ItemStyleBinding) : RecyclerView.ViewHolder(view.root) {
        val viewBinding = view
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleHolder {
        val viewBinding =
            ItemStyleBinding
                .inflate(LayoutInflater.from(activity), parent, false)


        return StyleHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: StyleHolder, position: Int) {
        // Removing before adding keeps a rebound holder's mark in the list only once.
        if (list.contains(holder.viewBinding.ivCheck)) {
            list.remove(holder.viewBinding.ivCheck)
        }
        list.add(holder.viewBinding.ivCheck)
        holder.viewBinding.iv.setImageResource(getItem(position).img)
        holder.viewBinding.tv.text = getItem(position).text

        // GONE takes the hidden mark out of the layout, unlike the INVISIBLE used for ratio rows.
        if (getItem(position).checked) {
            holder.viewBinding.ivCheck.visibility = View.VISIBLE
        } else {
            holder.viewBinding.ivCheck.visibility = View.GONE
        }
        // The position is captured at bind time and is sent to callback before the marks change.
        holder.viewBinding.root.setOnClickListener {
            callback.invoke(position)
            refreshCheck(holder.viewBinding.ivCheck)
        }

    }

    // Covers every mark in list, including those of holders not on screen.
    private fun refreshCheck(iv: ImageView) {
        list.forEach {
            if (it == iv) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }
}
