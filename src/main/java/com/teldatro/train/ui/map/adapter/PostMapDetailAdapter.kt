/*
 * Binds the certification rows of a map, drawing each row from its isLock flag and passStatus, and
 * deciding on tap whether to show a toast or hand the item to the callback. Each row's item is
 * looked up by position through getItem at bind time, and the tap handler keeps that same item. A
 * locked row and an unlocked row with passStatus 0 look the same: gray mark, gray rank badge, lock
 * background and the clock icon in the status image frame. Only unlocked rows whose passStatus is
 * not 0 reach the callback.
 */
package com.teldatro.train.ui.map.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.train.MapCer
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemMapDetailListBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.ToastUtil

class PostMapDetailAdapter(context: Activity, callback: ClickCallBack?) : BaseRecyclerViewAdapter<MapCer>(context) {
    /**
     * Assigned in the init block below, after this null initializer has run, so it ends up holding
     * the constructor's callback.
     */
    private var callback: ClickCallBack? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewhoder = ItemMapDetailListBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(viewhoder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewHolder = holder as ViewHolder
        viewHolder.updateDetail(position)
    }

    init {
        this.callback = callback
    }

    interface ClickCallBack {
        fun clickFunc(bean: MapCer)
    }

    /**
     * 认证列表item
     */
    inner class ViewHolder(val binding: ItemMapDetailListBinding): RecyclerView.ViewHolder(
        binding.root) {
        fun updateDetail(position: Int) {
            val item = getItem(position)
            // The rank text is the item's own sort value, not its position in the list.
            binding.tvTopRank.text = item.sort.toString()
            binding.tvCerName.text = item.certificationName

            // isLock 1 takes precedence over passStatus for the look: a locked row is drawn gray
            // with the clock icon whatever its passStatus is.
            if (item.isLock == 1) {
                //锁定
                binding.ivCerFlag.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_map_mark_gray))
                binding.rlMapContent.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_project_list_lock)
                binding.flRank.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_rank_gray)
                // The name color is the same gray in every branch, so neither lock nor status
                // changes it.
                binding.tvCerName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
                binding.flStatusIv.visibility = View.VISIBLE
                binding.flStatusTv.visibility = View.GONE
                binding.flStatusIv.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_sign_status_scan_lock)
                binding.ivStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_map_clock)
                // The progress bar is hidden in this branch and in every passStatus branch below.
                binding.spbProject.visibility = View.GONE
            } else {
                // For unlocked rows, 0 repeats the locked look, while 1, 2 and 3 all use the red
                // mark, the pass background and the map rank badge and differ only in the status
                // area.
                when (item.passStatus) {
                    0 -> {
                        binding.ivCerFlag.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_map_mark_gray))
                        binding.rlMapContent.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_project_list_lock)
                        binding.flRank.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_rank_gray)
                        binding.tvCerName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
                        binding.flStatusIv.visibility = View.VISIBLE
                        binding.flStatusTv.visibility = View.GONE
                        binding.flStatusIv.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_sign_status_scan_lock)
                        binding.ivStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_map_clock)
                        binding.spbProject.visibility = View.GONE
                    }
                    // Status 2 shows the image frame with the success background and success icon
                    // and hides the text frame.
                    2 -> {
                        binding.ivCerFlag.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_map_mark_red))
                        binding.rlMapContent.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_project_list_pass)
                        binding.flRank.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_map_rank)
                        binding.tvCerName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
                        binding.flStatusIv.visibility = View.VISIBLE
                        binding.flStatusTv.visibility = View.GONE
                        binding.flStatusIv.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_sign_status_scan_success)
                        binding.ivStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_sign_success)
                        binding.spbProject.visibility = View.GONE
                    }
                    // Status 1 swaps the image frame for the text frame; this code sets no text on
                    // that frame.
                    1 -> {
                        binding.ivCerFlag.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_map_mark_red))
                        binding.rlMapContent.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_project_list_pass)
                        binding.flRank.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_map_rank)
                        binding.tvCerName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
                        binding.flStatusIv.visibility = View.GONE
                        binding.flStatusTv.visibility = View.VISIBLE
                        binding.spbProject.visibility = View.GONE
                    }
                    // Status 3 hides both status frames, so the row shows no status marker at all.
                    3 -> {
                        binding.ivCerFlag.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_map_mark_red))
                        binding.rlMapContent.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_project_list_pass)
                        binding.flRank.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_map_rank)
                        binding.tvCerName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
                        binding.flStatusIv.visibility = View.GONE
                        binding.flStatusTv.visibility = View.GONE
                        binding.spbProject.visibility = View.GONE
                    }
                }
            }

            // Tap rules, for example: isLock 1 with passStatus 0 and isLock 0 with passStatus 0
            // both toast the out-of-range message; isLock 1 with passStatus 2 asks to unlock;
            // isLock 0 with passStatus 2 calls the callback.
            binding.rlMapContent.setOnClickListener {
                if (item.isLock == 1) {
                    if (item.passStatus == 0){
                        ToastUtil.showToast(mActivity,mActivity.getString(R.string.train_map_range_exclude))
                    }else{
                        ToastUtil.showToast(mActivity,mActivity.getString(R.string.train_map_please_unlock))
                    }
                } else {
                    if (item.passStatus == 0){
                        ToastUtil.showToast(mActivity,mActivity.getString(R.string.train_map_range_exclude))
                    }else{
                        // Reached only for an unlocked row whose passStatus is not 0; with a null
                        // callback the tap does nothing.
                        callback?.clickFunc(item)
                    }

                }
            }
        }

    }


}
