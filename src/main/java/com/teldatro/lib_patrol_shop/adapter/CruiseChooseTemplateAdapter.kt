/*
 * Lists CruiseTemplateResult choices and highlights the one whose id matches oldTemplateId; every
 * other row previews up to three of its users in a nested horizontal list. setList finds the
 * highlighted index once per new list, and bindContent compares each position against it while
 * binding. A tap on a row forwards the template id and name through Callback only when the
 * template has children; otherwise a toast is shown. The highlight never moves on tap, since
 * currentPosition is only set in setList.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseChooseTemplateBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.model.cruise.TempUser
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.ToastUtil

class CruiseChooseTemplateAdapter(
    activity: Activity?,
    private val oldTemplateId: String?,
    private val callback: Callback
) :
    BaseRecyclerViewAdapter<CruiseTemplateResult>(activity) {
    /**
     * Starts at -10, which no adapter position can equal, so nothing is highlighted until setList
     * finds a match.
     */
    private var currentPosition = -10

    override fun setList(list: MutableList<CruiseTemplateResult>?) {
        super.setList(list)
        // Stops at the first matching id. With no match or a null oldTemplateId, currentPosition
        // keeps whatever value it held before.
        if (!ListUtils.isEmpty(list) && list != null) {
            for (i in list.indices) {
                oldTemplateId?.let {
                    if (it == list[i]?.id) {
                        currentPosition = i
                        return
                    }
                }
            }
        }
    }

    class ChooseTemplateViewHolder(var binding: ItemCruiseChooseTemplateBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemCruiseChooseTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChooseTemplateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as ChooseTemplateViewHolder, position)
    }

    private fun bindContent(chooseTemplateViewHolder: ChooseTemplateViewHolder, position: Int) {
        val result = mList[position]!!
        chooseTemplateViewHolder.binding.recycle.layoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        // A fresh nested adapter is built on every bind, so a recycled row never shows the
        // previous item's users.
        val adapter = ItemTemplateMarkAdapter(mActivity)
        chooseTemplateViewHolder.binding.recycle.adapter = adapter
        // Caps the preview at three users: a list of five passes indices 0, 1 and 2, while a list
        // of three or fewer, or null, goes through as it is.
        if ((result.userList?.size ?: 0) > 3) {
            val list: MutableList<TempUser> = ArrayList()
            for (i in 0 until result.userList!!.size) {
                if (i < 3) {
                    list.add(result.userList!![i])
                }
            }
            adapter.refreshList(list)
        } else {
            adapter.refreshList(result.userList)
        }
        chooseTemplateViewHolder.binding.tvCruiseChoosetemplate.text = result.name
        // The highlighted row hides the user preview and shows the check icon; every other row
        // does the opposite.
        if (currentPosition == position) {
            chooseTemplateViewHolder.binding.tvCruiseChoosetemplate.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
            chooseTemplateViewHolder.binding.ivCruiseChoosetemplate.visibility = View.VISIBLE
            chooseTemplateViewHolder.binding.recycle.visibility = View.GONE
            chooseTemplateViewHolder.binding.ivCruiseChoosetemplate.visibility = View.VISIBLE
        } else {
            chooseTemplateViewHolder.binding.tvCruiseChoosetemplate.setTextColor(mActivity.resources.getColor(R.color.main_text_gray_color))
            chooseTemplateViewHolder.binding.ivCruiseChoosetemplate.visibility = View.INVISIBLE
            chooseTemplateViewHolder.binding.recycle.visibility = View.VISIBLE
            chooseTemplateViewHolder.binding.ivCruiseChoosetemplate.visibility = View.GONE
        }
        chooseTemplateViewHolder.binding.rlCruiseChoosetemplate.setOnClickListener {
            // A null id or name is sent as an empty string, so the callback always gets non-null
            // values.
            if (result.childNum > 0) {
                callback.onClick(result.id?:"",result.name?:"")
            } else {
                ToastUtil.showToast(mActivity, R.string.cruise_shop_template_error)
            }
        }
    }

    interface Callback {
        fun onClick(templateId:String,templateName:String)
    }
}
