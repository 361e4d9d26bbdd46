package com.teldatro.libalarm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libalarm.databinding.ItemAlarmDetailBinding
import com.teldatro.libalarm.utils.AlarmUtils
import com.teldatro.model.ungroup.AlarmInfor
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter

/**
 * One page per alarm of the detail screen: snapshot, shop, time, type and description. The video
 * and audio buttons hand the alarm's device id to the screen, which loads the device and opens the
 * player. Eliminating and forwarding are the screen's own buttons, so the page's are hidden.
 */
class AlarmDetailAdapter(
    activity: Activity?,
    private val callback: IAlarmDetailActionCallback?
) : BaseRecyclerViewHolderAdapter<AlarmInfor, AlarmDetailAdapter.AlarmDetailViewHolder>(activity) {

    interface IAlarmDetailActionCallback {
        fun getDeviceInfor(deviceId: Int)

        fun getAudio(deviceId: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmDetailViewHolder {
        val binding = ItemAlarmDetailBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return AlarmDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AlarmDetailViewHolder, position: Int) {
        holder.onBind(position)
    }

    inner class AlarmDetailViewHolder(val binding: ItemAlarmDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val infor = mList[position] ?: return
            ImageLoader.load(mActivity, infor.picUrl, binding.alarmInforPic)
            binding.alarmInforShop.text = infor.depName
            binding.alarmInforData.text = infor.createTimeStr
            binding.alarmInforAlarmtype.text = AlarmUtils.getAlarmType(mActivity, infor.alertType)
            binding.alarmInforAlarmtype.setTextColor(AlarmUtils.getAlarmTypeColor(mActivity, infor.alertType))
            binding.alarmInforAlarmdes.text = infor.description
            // The alarm carries no offline/online times, so those rows stay hidden.
            binding.offlineLl.visibility = View.GONE
            binding.dividerOffline.visibility = View.GONE
            binding.onlineLl.visibility = View.GONE
            binding.dividerOnline.visibility = View.GONE
            binding.offlineDurationLl.visibility = View.GONE
            binding.alarmInforCommitLayout.visibility = View.GONE
            binding.alarmPlayVideo.setOnClickListener {
                callback?.getDeviceInfor(infor.deviceId)
            }
            binding.alarmPlayAudio.setOnClickListener {
                callback?.getAudio(infor.deviceId)
            }
        }
    }
}
