/*
 * Binds each DeviceListModel in the base adapter's mList to a row of item_device_nvr_list, showing
 * the device's name, type, MAC, version, upgrade state, relate action and SD card area. Button
 * clicks are debounced and sent to the IDeviceActionCallback together with the holder's current
 * position and the model captured at bind time. mActivity, from the base class, supplies strings
 * and colours and is cast to DeviceListV2Activity to read its needSDCardState flag. Rows are
 * recycled, so every visibility, text and drawable is set on both sides of each branch.
 */
package com.dallalix.teldatro.module.videosetting.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dallalix.teldatro.R
import com.dallalix.teldatro.module.videosetting.VideoTypeUtils
import com.dallalix.teldatro.module.videosetting.activity.DeviceListV2Activity
import com.teldatro.model.videosetting.DeviceListModel
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.DrawableText

/**
 * NVR设备列表适配器
 */
class DeviceListNVRAdapter(
    activity: Activity?,
    private val callback: IDeviceActionCallback?
) : BaseRecyclerViewHolderAdapter<DeviceListModel, DeviceListNVRAdapter.DeviceListV2ViewHolder>(activity) {


    /**
     * Passing false for attachToRoot leaves adding the view to the parent up to RecyclerView,
     * while still using the parent's layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceListV2ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_device_nvr_list, parent, false)
        return DeviceListV2ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DeviceListV2ViewHolder, position: Int) {
        // Any failure while binding, such as a missing view hit by !! or a failed activity cast,
        // is printed and swallowed, and the row keeps whatever it had bound so far.
        try {
            val model = mList[position]
            // A null entry is skipped, so a recycled row keeps the content of the device it last
            // showed.
            if (model != null) {
                holder.mName!!.text = model.deviceName
                // 设备类型
                holder.mType!!.text =
                    VideoTypeUtils.getVideoType(
                        mActivity,
                        model.dType
                    ) + "  " + model.deviceType
                // The field named mOrder shows the device's MAC.
                holder.mOrder!!.text = model.mac
                // 版本号
                holder.mVersion!!.text = model.version
                // 接入类型为3时隐藏操作区域
                if (model.accessType != null && model.accessType == 3) {
                    // Devices with accessType 3 get no operate area or divider; the else branch
                    // must show them again because this holder may have been hidden for an earlier
                    // device.
                    holder.mOperateLayout?.visibility = View.GONE
                    holder.itemDeviceListDivider?.visibility = View.GONE
                } else {
                    holder.mOperateLayout?.visibility = View.VISIBLE
                    holder.itemDeviceListDivider?.visibility = View.VISIBLE
                }
                // 可升级或升级中
                if (isDeviceUpdateEnable(model) || (model.status != null && model.status == 1)) {
                    holder.mUpdateAble!!.visibility = View.GONE
                    holder.mUpdateBtn!!.visibility = View.VISIBLE
                    holder.mUpdateBtn!!.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ico_upgrade,
                        0,
                        0,
                        0
                    )
                    holder.mUpdateBtn!!.setTextColor(
                        ContextCompat.getColorStateList(
                            mActivity,
                            R.color.color_FF33333
                        )
                    )
                    // Status 1 wins over plain updatability, so a running upgrade reads as
                    // updating rather than updatable.
                    if (model.status != null && model.status == 1) {
                        holder.mUpdateBtn!!.text =
                            mActivity.getString(R.string.device_updating)
                    } else {
                        holder.mUpdateBtn!!.text =
                            mActivity.getString(R.string.device_stting_updateable)
                    }
                } else {
                    // 已是最新版本
                    holder.mUpdateAble!!.visibility = View.GONE
                    // The icon is cleared and the text greyed here so that a recycled row does not
                    // keep the upgrade icon and dark colour from a previous device.
                    holder.mUpdateBtn!!.visibility = View.VISIBLE
                    holder.mUpdateBtn!!.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                    holder.mUpdateBtn!!.setTextColor(
                        ContextCompat.getColorStateList(
                            mActivity,
                            R.color.color_ffb2b2b2
                        )
                    )
                    holder.mUpdateBtn!!.text =
                        mActivity.getString(R.string.update_version_already_new)
                }
                // related
                if (model.dType != null && (model.dType == 2 || model.dType == 20)) {
                    holder.mRelated!!.visibility = View.VISIBLE
                    holder.mRelated!!.text =
                        mActivity.getString(R.string.device_stting_related)
                } else if (model.dType != null && (model.dType == 21 || model.dType == 1)) {
                    holder.mRelated!!.visibility = View.VISIBLE
                    holder.mRelated!!.text =
                        mActivity.getString(R.string.device_stting_disrelated)
                } else {
                    holder.mRelated!!.visibility = View.GONE
                }
                //============ listener ==============/
                holder.mUpdateBtn!!.setOnClickListener {
                    // Clicks within 600 ms of the previous one, as judged by CommonUtils, are
                    // dropped. While status is 1, a warning toast is shown instead of starting
                    // another upgrade.
                    if (!CommonUtils.isFastRepeatClick(600L)) {
                        // 更新提示
                        if (model.status != null && model.status == 1
                        ) {
                            ToastUtil.showToast(
                                mActivity,
                                R.string.update_device_warning
                            )
                        } else {
                            // adapterPosition is read when the click happens, not at bind time, so
                            // it follows later moves; RecyclerView returns NO_POSITION (-1) if the
                            // item is no longer in the adapter.
                            callback?.onUpdate(holder.adapterPosition, model);
                        }
                    }
                }
                holder.mRestart!!.setOnClickListener {
                    if (!CommonUtils.isFastRepeatClick(600L))
                        callback?.onRestart(holder.adapterPosition, model);
                }
                // The routing follows the label choice above: dType 2 or 20 call onNvrRelated, and
                // 21 or 1 call onRelated. Other types reach no callback, and their button is
                // hidden anyway.
                holder.mRelated!!.setOnClickListener {
                    if (!CommonUtils.isFastRepeatClick(600L)) {
                        if (callback == null)
                            return@setOnClickListener
                        if (model.dType != null && model.dType == 2) {
                            callback.onNvrRelated(
                                holder.adapterPosition,
                                model
                            )
                        } else if (model.dType != null && model.dType == 20) {
                            callback.onNvrRelated(
                                holder.adapterPosition,
                                model
                            )
                        } else if (model.dType != null && (model.dType == 21 || model.dType == 1)) {
                            callback.onRelated(holder.adapterPosition, model)
                        }
                    }
                }
                holder.mName!!.setOnClickListener {
                    if (!CommonUtils.isFastRepeatClick(600L))
                        callback?.onItemClick(holder.adapterPosition, model);
                }
                // SD Status
                holder.relSdState?.visibility =
                    if ((mActivity as DeviceListV2Activity).needSDCardState) {
                        // The SD area shows only when the activity asks for SD state, the storage
                        // status is not 3, and dType is 22. For example, dType 22 with status 3
                        // stays hidden, and dType 22 with no sdStorageInfo is shown.
                        if (model.sdStorageInfo != null && model.sdStorageInfo?.storageStatus != null
                            && model.sdStorageInfo?.storageStatus == 3
                        ) {
                            View.GONE
                        } else if (model.dType != null && model.dType == 22) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    } else {
                        View.GONE
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设备版本是否可以更新
     */
    private fun isDeviceUpdateEnable(model: DeviceListModel): Boolean {
        // Devices with isXinfa equal to 1 are never offered an upgrade, whatever their versions.
        if (model.isXinfa == 1) {
            return false
        }
        // condition1 also holds for a null accessType, so only accessType 0 makes it false.
        val condition1 =
            model.accessType == null || model.accessType != 0
        val condition2 =
            model.accessType != null && model.accessType == 1
        // Returns false for any accessType other than 0 and 1, and for accessType 1 with a blank
        // latestVersion. Example: accessType 5 with latest "2.0" gives false here.
        if (condition1 && (!condition2 || StringUtils.isBlank(model.latestVersion))) {
            return false
        } else {
            // Passing devices need a non-blank latestVersion that differs from version after
            // trimming, and online must equal 1. For example, "2.1 " against "2.1" trims to equal
            // and gives false. The trim predicate strips spaces and control characters at both
            // ends.
            return !StringUtils.isBlank(model.latestVersion)
                    && model.latestVersion.trim { it <= ' ' } != model.version.trim { it <= ' ' }
                    && (model.online != null && model.online == 1)
        }
    }


    /**
     * Each view is looked up once per holder, not on every bind. The fields are nullable, and
     * binding uses !! for most of them but ?. for the operate layout, divider and SD area.
     */
    inner class DeviceListV2ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var mName: TextView? = null
        var mType: TextView? = null
        var mOrder: TextView? = null
        var mUpdateAble: TextView? = null
        var mVersion: TextView? = null
        var mUpdateBtn: TextView? = null
        var mRestart: com.teldatro.widget.DrawableText? = null
        var mRelated: com.teldatro.widget.DrawableText? = null
        var mOperateLayout: LinearLayout? = null
        var relSdState: RelativeLayout? = null
        var itemDeviceListDivider: View? = null

        init {
            mName = itemView.findViewById(R.id.item_device_list_name)
            mType = itemView.findViewById(R.id.item_device_list_type)
            mOrder = itemView.findViewById(R.id.item_device_list_order)
            mUpdateAble = itemView.findViewById(R.id.item_device_list_update_able)
            mVersion = itemView.findViewById(R.id.item_device_list_version)
            mUpdateBtn = itemView.findViewById(R.id.item_device_list_update_btn)
            mRestart = itemView.findViewById(R.id.item_device_list_restart)
            mRelated = itemView.findViewById(R.id.item_device_list_related)
            mOperateLayout = itemView.findViewById(R.id.operate_layout)
            relSdState = itemView.findViewById(R.id.rel_sd_state)
            itemDeviceListDivider = itemView.findViewById(R.id.item_device_list_divider)
        }
    }

    /**
     * Each method receives the holder's adapterPosition at click time and the model captured when
     * the row was bound, which may differ if the list changed without a rebind.
     */
    interface IDeviceActionCallback {
        fun onItemClick(position: Int, data: DeviceListModel)
        fun onUpdate(position: Int, data: DeviceListModel)
        fun onRestart(position: Int, data: DeviceListModel)
        fun onRelated(position: Int, data: DeviceListModel)
        fun onNvrRelated(position: Int, data: DeviceListModel)
    }

}
