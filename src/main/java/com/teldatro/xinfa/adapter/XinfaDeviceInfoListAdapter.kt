/*
 * Binds device records into list rows in one of two modes fixed by isXinfa. Both modes show an
 * icon, the online status, the name, a copyable MAC or serial number, the department name, and an
 * edit icon that reports the record and its position to the caller's CommentClick. In xinfa mode
 * the comma-separated mission_names fill a nested list built with DeviceNameAdapter. In the other
 * mode the row also shows a version line and only the first entry of the comma-separated task
 * field.
 */
package com.teldatro.xinfa.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.xinfa.XinfaDeviceInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.ClipboardUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.xinfa.R
import com.teldatro.xinfa.databinding.ItemXinfaDeviceInfoBinding

class XinfaDeviceInfoListAdapter(val activity:Activity, val callback: CommentClick, val isXinfa: Boolean): BaseRecyclerViewAdapter<XinfaDeviceInfo>(activity) {
    private inner class ContentViewHolder(var binding: ItemXinfaDeviceInfoBinding) :
        RecyclerView.ViewHolder(binding.getRoot())


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemXinfaDeviceInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContentViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ContentViewHolder
        val info = mList[position]
        // The non-xinfa mode also fills a version line, substituting "--" when device_version is
        // empty.
        if(isXinfa){
            holder.binding.ivPoint.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_xinfa))
        }else{
            holder.binding.ivPoint.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_xiaoyin))
            holder.binding.tvVersion.visibility = View.VISIBLE
            holder.binding.tvVersion.setText(mActivity.getString(R.string.version_str, if(StringUtils.isEmpty(info.device_version)) "--" else info.device_version))
        }
        // online_status is compared as a string, so only exactly "1" counts as online; null, "0"
        // or any other value shows the red offline text.
        if(info.online_status == "1"){
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.color_1CBB61))
            holder.binding.tvStatus.setText(activity.getString(R.string.tuya_online))
        }else{
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.color_FF1111))
            holder.binding.tvStatus.setText(activity.getString(R.string.tuya_offline))
        }
        holder.binding.tvDeviceName.setText(info.device_name)
        // A non-empty MAC takes priority, and the serial number shows only when the MAC is empty,
        // so exactly one of the two views stays visible. Tapping the visible one copies the bare
        // value, without the appended copy label, and shows a toast.
        if(!StringUtils.isEmpty(info.device_mac)){
            holder.binding.tvMac.visibility = View.VISIBLE
            holder.binding.tvSerialNumber.visibility = View.GONE
            holder.binding.tvMac.setText(info.device_mac + " " + activity.getString(R.string.copy))
            holder.binding.tvMac.setOnClickListener {
                ClipboardUtils.copyText(activity, info.device_mac)
                ToastUtil.showToast(activity, activity.getString(R.string.copy_success))
            }
        }else{
            holder.binding.tvSerialNumber.visibility = View.VISIBLE
            holder.binding.tvMac.visibility =View.GONE
            holder.binding.tvSerialNumber.setText(info.serialnumber + " " + activity.getString(R.string.copy))
            holder.binding.tvSerialNumber.setOnClickListener {
                ClipboardUtils.copyText(activity, info.serialnumber)
                ToastUtil.showToast(activity, activity.getString(R.string.copy_success))
            }
        }
        holder.binding.tvShopAddress.setText(info.dep_name)
        if(isXinfa){
            holder.binding.llPlayMission.visibility = View.GONE
            if(!StringUtils.isEmpty(info.mission_names)){
                val missionStr = info.mission_names!!
                // Splitting on commas turns "a,b,c" into three names, one nested row each; a new
                // DeviceNameAdapter and layout manager are set on every bind, so a recycled row
                // does not keep the previous device's names.
                val array = missionStr.split(",")
                val mAdapter = DeviceNameAdapter(activity)
                mAdapter.list = array
                holder.binding.llMissionLayout.visibility = View.VISIBLE
                holder.binding.rcyTaskList.layoutManager = LinearLayoutManager(activity)
                holder.binding.rcyTaskList.adapter = mAdapter
                holder.binding.rcyTaskList.visibility = View.VISIBLE
                holder.binding.tvNoMission.visibility = View.GONE
            }else{
                holder.binding.llMissionLayout.visibility = View.GONE
                holder.binding.tvNoMission.setText(mActivity.getString(R.string.xinfa_no_mission))
                holder.binding.tvNoMission.visibility = View.VISIBLE
            }
        }else{
            holder.binding.rcyTaskList.visibility = View.GONE
            // In this mode the nested list is hidden and the play panel is used instead; for task
            // "a,b" only "a" is shown beside the music image.
            if(!StringUtils.isEmpty(info.task)){
                val missionStr = info.task!!
                val array = missionStr.split(",")
                if(array.isNotEmpty()){
                    holder.binding.sdvMusic.setImageResource(R.drawable.music)
                    holder.binding.tvMissionName.setText(array[0])
                }
                holder.binding.llMissionLayout.visibility = View.VISIBLE
                holder.binding.llPlayMission.visibility = View.VISIBLE
                holder.binding.tvNoMission.visibility = View.GONE
            }else{
                holder.binding.llMissionLayout.visibility = View.GONE
                holder.binding.tvNoMission.setText(mActivity.getString(R.string.xinfa_no_play_mission))
                holder.binding.tvNoMission.visibility = View.VISIBLE
            }
        }
        // position is captured when the row binds and is not read again when the icon is clicked.
        holder.binding.ivEdit.setOnClickListener {
            callback.itemClick(info, position)
        }
    }

    interface CommentClick{
        fun itemClick(model:XinfaDeviceInfo, position:Int)
    }
}
