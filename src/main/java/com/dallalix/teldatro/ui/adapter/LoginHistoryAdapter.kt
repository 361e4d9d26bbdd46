/*
 * Shows login history grouped by date. Each group row displays a date label and a nested vertical
 * RecyclerView of that group's devices. Every bind builds a fresh LinearLayoutManager and
 * LoginHistoryChildAdapter for the row and fills it through refreshList, so nested lists are
 * rebuilt rather than reused.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.databinding.ItemLoginHistoryBinding
import com.teldatro.model.LoginHistoryGroupModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import java.util.Date

class LoginHistoryAdapter(val activity: Activity): BaseRecyclerViewAdapter<LoginHistoryGroupModel>(activity)
{
    /**
     * Holds only the child adapter created by the most recent bind. Earlier rows keep their own
     * adapters through their nested RecyclerView.
     */
    private var mDeviceAdapter:LoginHistoryChildAdapter? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val binding = ItemLoginHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LoginHistoryHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        super.onBindViewHolder(holder, position)
        when(holder)
        {
            is LoginHistoryHolder -> holder.onBindViewHolder(position)
        }
    }

    inner class LoginHistoryHolder(var binding: ItemLoginHistoryBinding):RecyclerView.ViewHolder(binding.root)
    {
        fun onBindViewHolder(position: Int)
        {
            val item = mList[position]
            // groupName must be non-null or this line throws. It is compared against today's date
            // from DateChangeUtils.getDate to build the label.
            binding.tvLoginDate.text = DateChangeUtils.compareDay(mActivity,item.groupName!!,DateChangeUtils.getDate(Date()))
            binding.rvDevice.layoutManager = LinearLayoutManager(activity)
            mDeviceAdapter = LoginHistoryChildAdapter(activity)
            binding.rvDevice.adapter = mDeviceAdapter
            mDeviceAdapter?.refreshList(item.devices)
        }
    }

}
