/*
 * Renders a clue's detail fields as a flat list that mixes group headers with label-value rows,
 * choosing the row type for each item from its isGroup flag. getItemViewType picks the row type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it from the same
 * mList entry. Single values are shown as text, except location values, which show the "name" from
 * their JSON. Multi-choice values are joined with semicolons, and an empty value shows "--".
 */
package com.teldatro.franchisee.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.franchisee.databinding.ItemClueInfoChildBinding
import com.teldatro.franchisee.databinding.ItemClueInfoGroupBinding
import com.teldatro.franchisee.model.ClueModuleBean
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

import org.json.JSONObject

/**
 * Description: 线索详情基本信息
 */
class ClueInfoAdapter(activity: Activity) : BaseRecyclerViewAdapter<ClueModuleBean>(activity) {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        private const val TYPE_GROUP = 1
        private const val TYPE_LABEL = 2
    }

    override fun getItemViewType(position: Int): Int {
        val bean = mList[position]

        // A null entry, or one whose isGroup is false, becomes a label row, so only non-null group
        // entries get the header layout.
        return if (bean != null && bean.isGroup) TYPE_GROUP else TYPE_LABEL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_GROUP -> {
                val binding = ItemClueInfoGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return GroupViewHolder(binding)
            }
            TYPE_LABEL -> {
                val binding = ItemClueInfoChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ChildLabelViewHolder(binding)
            }
            else -> {
                // Any unknown view type falls back to the label layout, so creating a holder never
                // fails for an unexpected code.
                val binding = ItemClueInfoChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ChildLabelViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Entries are assumed non-null here, and the !! throws for a null entry.
        val bean = mList[position]!!

        if (viewHolder is GroupViewHolder) {
            viewHolder.binding.tvKey.text = bean.name
        } else if (viewHolder is ChildLabelViewHolder) {
            viewHolder.binding.tvKey.text = bean.fieldName
            when {
                // isMultiple是否多选（1多选，其他单选）
                bean.isMultiple == null || bean.isMultiple != 1 -> {
                    // A blank value skips JSON parsing entirely and shows "--".
                    if (!StringUtils.isBlank(bean.value)) {

                        // 位置类型需要截取
                        if (bean.fieldType.equals("location")) {
                            // Location values are a JSON object string, and only its "name" is
                            // shown. optString gives an empty string for a missing key, which
                            // the blank check below shows as "--".
                            val json = JSONObject(bean.value)
                            val value = json.optString("name")

                            if (!StringUtils.isBlank(value)) {
                                viewHolder.binding.tvValue.text = value
                            } else {
                                viewHolder.binding.tvValue.text = "--"
                            }
                        } else {
                            // Single values that are not locations are shown as stored, with no
                            // formatting.
                            viewHolder.binding.tvValue.text = bean.value
                        }
                    } else {
                        viewHolder.binding.tvValue.text = "--"
                    }
                }
                bean.isMultiple == 1 -> {
                    if (!ListUtils.isEmpty(bean.multipleValue)) {
                        val builder = StringBuilder()

                        // Each selected option adds its name plus a separator, so options A and B
                        // build "A;B;".
                        bean.multipleValue!!.forEach {
                            builder.append(it.name).append(";")
                        }

                        if (builder.isNotEmpty()) {
                            // Drops the trailing separator, turning "A;B;" into "A;B"; the length
                            // check keeps deleteCharAt off an empty builder.
                            builder.deleteCharAt(builder.length - 1)
                        }
                        viewHolder.binding.tvValue.text = builder.toString()
                    } else {
                        viewHolder.binding.tvValue.text = "--"
                    }
                }
            }
        }
    }

    /**
     * The count comes straight from mList, so every entry, null ones included, takes a row.
     */
    override fun getItemCount(): Int = mList.size

    /**
     * Holders keep only their binding, and all content is set in onBindViewHolder.
     */
    private inner class GroupViewHolder(val binding: ItemClueInfoGroupBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class ChildLabelViewHolder(val binding: ItemClueInfoChildBinding) :
        RecyclerView.ViewHolder(binding.root)
}
