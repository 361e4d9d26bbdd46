/*
 * Shows the alarm list rows: title, time, a rounded thumbnail, and a colored type label. Unhandled
 * alarms get a tag icon. In edit mode each row also shows a checkbox, and checked states are kept
 * by position in isSelected. The checkbox reports changes to the callback. Outside edit mode,
 * tapping a row opens the detail screen with the whole list and the tapped index.
 */
package com.teldatro.libalarm.adapter

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libalarm.activity.AlarmDetailActivity
import com.teldatro.libalarm.callback.IAlarmListAdapterCallback
import com.teldatro.libalarm.databinding.ItemAlarmListBinding
import com.teldatro.libalarm.utils.AlarmUtils
import com.teldatro.model.ungroup.AlarmInfor
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.DateChangeUtils
import java.io.Serializable

class AlarmListAdapter(
    activity: Activity?,
    private var callback: IAlarmListAdapterCallback?
) : BaseRecyclerViewHolderAdapter<AlarmInfor, AlarmListAdapter.AlarmViewHolder>(activity) {

    /**
     * onBind reads this flag, so a change only appears on rows that are bound afterwards.
     */
    var isEditMode: Boolean = false
    /**
     * Keys are adapter positions, not alarm ids, so entries stay tied to positions if the list is
     * reordered or items are removed.
     */
    var isSelected = SparseBooleanArray()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmViewHolder {
        val binding = ItemAlarmListBinding.inflate(
            LayoutInflater.from(mActivity), parent, false
        )
        return AlarmViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AlarmViewHolder, position: Int) {
        holder.onBind(position)
    }

    inner class AlarmViewHolder(val binding: ItemAlarmListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val infor = mList[position]
            // The old listener is removed first. Otherwise resetting the recycled checkbox would
            // fire it and write false into isSelected for the position it was bound to before, and
            // also notify the callback.
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.checkBox.isChecked = false
            // A missing key reads as false. This only makes sure a false entry exists for every
            // bound position, without changing an existing true.
            if (!isSelected[position]) {
                isSelected.put(position, false)
            }
            if (infor != null) {
                binding.listItemAlarmTitle.text = infor.depName
                binding.dateTv.text = DateChangeUtils.setDateTime2(
                    mActivity,
                    infor.createTime ?: ""
                )
                // With no picture URL, an empty string goes to the loader. A URL gets a query
                // asking for a JPEG at quality 40.
                var pic = ""
                if (!(infor.picUrl.isNullOrBlank())) {
                    pic = infor.picUrl + "?x-oss-process=image/format,jpg/quality,q_40"
                }
                Log.e("UseCat", pic)

                ImageLoader.loadRound(mActivity, pic, binding.listItemAlarmImage, 15)

                binding.categoryName.text =
                    AlarmUtils.getAlarmType(mActivity, infor.alertType)
                binding.categoryName.setTextColor(
                    AlarmUtils.getAlarmTypeColor(mActivity, infor.alertType)
                )

                // Outside edit mode, handled rows keep the checkbox's space (INVISIBLE) while
                // unhandled rows drop it (GONE), so the tag icon sits where the box would be.
                if (infor.isHandled == 1) {
                    binding.tagIv.visibility = View.GONE
                    if (isEditMode) {
                        binding.checkBox.visibility = View.VISIBLE
                    } else {
                        binding.checkBox.visibility = View.INVISIBLE
                    }
                } else {
                    binding.tagIv.visibility = View.VISIBLE
                    if (isEditMode) {
                        binding.checkBox.visibility = View.VISIBLE
                    } else {
                        binding.checkBox.visibility = View.GONE
                    }
                }
                // Outside edit mode the box stays unchecked from the reset above.
                if (isEditMode) {
                    binding.checkBox.isChecked = isSelected[position]
                }
                // This is attached only after the checked state is restored, so restoring doesn't
                // trigger it.
                binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                    isSelected.put(position, isChecked)
                    if (callback != null) {
                        callback!!.onChecked(position, isChecked)
                    }
                }
                binding.listItemAlarmContainer.setOnClickListener {
                    if (isEditMode) {
                        // toggle() fires the checked listener, which stores the same flipped value
                        // again and notifies the callback. The put here duplicates that.
                        val isCheck = binding.checkBox.isChecked
                        isSelected.put(position, !isCheck)
                        binding.checkBox.toggle()
                    } else {
                        val intent = Intent(mActivity, AlarmDetailActivity::class.java)
                        // The whole list is sent, and "id" is the index in it, not an alarm id.
                        // Results come back to the activity with request code 201.
                        intent.putExtra("list", mList as Serializable)
                        intent.putExtra("id", position)
                        mActivity.startActivityForResult(intent, 201)
                    }
                }
            }
        }
    }
}
