/*
 * Binds a list of DeviceBean.Infor records into device cards that show an icon, a name, and either
 * an offline look or an online state with an optional battery level. convert first copies the
 * row's views into adapter-level lateinit fields. The click handler, the icon lookup and the two
 * private state helpers then all act on those fields, so the helpers may only run after convert
 * has assigned them for the same row. A tap routes on the category string to a detail activity.
 * Before launching it, the tap writes the device ids into the SHARE_WIFI preferences and passes
 * the record as a Serializable extra. depId, set through setDepId, is forwarded only for "wsdcg".
 */
package com.teldatro.lib_graffiti.Adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldatro.lib_graffiti.Constant.PreferName
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.activity.DeviceHomeActivity
import com.teldatro.lib_graffiti.activity.DlqHomeActivity
import com.teldatro.lib_graffiti.activity.DlqInfoActivity
import com.teldatro.lib_graffiti.activity.SmokeInforActivity
import com.teldatro.lib_graffiti.activity.SocketActivity
import com.teldatro.lib_graffiti.activity.TempertureInforActivity
import com.teldatro.lib_graffiti.activity.ZigbeeHomeActivity
import com.teldatro.lib_graffiti.utils.DeviceBatteryView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.DeviceBean
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.SharedPreferencesUtils

import java.io.Serializable

/**
 * A single delegate whose isForViewType always returns true binds every item with the
 * item_binded_device_state layout.
 */
class DeviceHomeStateAdapter(context: Context) : KingRecyclerViewAdapter<DeviceBean.Infor>(context) {

    /**
     * Read when a "wsdcg" card is tapped rather than when it is bound, so a later setDepId call
     * also affects cards already on screen; it stays 0 until set.
     */
    private var depId: Int = 0

    fun setDepId(depId: Int) {
        this.depId = depId
    }

    init {
        this.addItemViewDelegate(object : ItemViewDelegate<DeviceBean.Infor> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_binded_device_state
            }

            // Both holder and item may be null; with a null item nothing after the view lookup
            // runs, and the row keeps whatever it showed before.
            override fun convert(holder: BaseRecyclerViewHolder?, deviceInfor: DeviceBean.Infor?, position: Int) {
                // Each bind overwrites the shared view fields with this row's views, so the helper
                // methods below act on the row being bound.
                holder.apply {
                    this?.getView<ImageView>(R.id.iv_device)?.let { ivDevice = it }
                    this?.getView<TextView>(R.id.tv_device_name)?.let { tvDeviceName = it }
                    this?.getView<TextView>(R.id.tv_device_num)?.let { tvDeviceNum = it }
                    this?.getView<TextView>(R.id.tv_device_state)?.let { tvDeviceState = it }
                    this?.getView<LinearLayout>(R.id.ll_device_infor)?.let { llDeviceInfor = it }
                    this?.getView<DeviceBatteryView>(R.id.iv_battery_status)?.let { deviceBatteryView = it }
                    this?.getView<ImageView>(R.id.iv_offline_indicator)?.let { ivOfflineIndicator = it }
                }
                deviceInfor?.run {
                    // The listener captures this record, so a tap uses the item bound at that
                    // moment; a category not matched below does nothing on tap.
                    llDeviceInfor.setOnClickListener {
                        when(this.category){
                            "cz" ->{
                                val intent= Intent(context,SocketActivity::class.java)
                                // Both ids are stored in preferences before the activity is
                                // started, in every branch of this when.
                                SharedPreferencesUtils.getInstance(PreferName.SHARE_WIFI)?.setParam(context, "device_id", this.deviceId)
                                SharedPreferencesUtils.getInstance(PreferName.SHARE_WIFI)?.setParam(context, "id", this.id)
                                val bundle=Bundle()
                                bundle.putString("device","CZ")
                                bundle.putSerializable("device_infor", this as Serializable)
                                intent.putExtras(bundle)
                                context.startActivity(intent)
                            }
                            "wsdcg" ->{
                                val intent= Intent(context,TempertureInforActivity::class.java)
                                SharedPreferencesUtils.getInstance(PreferName.SHARE_WIFI)?.setParam(context, "device_id", this.deviceId)
                                SharedPreferencesUtils.getInstance(PreferName.SHARE_WIFI)?.setParam(context, "id", this.id)
                                val bundle=Bundle()
                                bundle.putString("device","WSDCQ")
                                bundle.putSerializable("device_infor", this as Serializable)
                                // Only this branch forwards depId, under the INTENT_TAG key.
                                bundle.putInt("INTENT_TAG", depId)
                                intent.putExtras(bundle)
                                context.startActivity(intent)
                            }
                            "ywbj" ->{
                                val intent= Intent(context,SmokeInforActivity::class.java)
                                SharedPreferencesUtils.getInstance(PreferName.SHARE_WIFI)?.setParam(context, "device_id", this.deviceId)
                                SharedPreferencesUtils.getInstance(PreferName.SHARE_WIFI)?.setParam(context, "id", this.id)
                                val bundle=Bundle()
                                bundle.putString("device","YWBJ")
                                bundle.putSerializable("device_infor", this as Serializable)
                                intent.putExtras(bundle)
                                context.startActivity(intent)
                            }
                            "dlq" ->{
                                val intent: Intent
                                // The target depends on the hosting screen: DeviceHomeActivity
                                // opens DlqHomeActivity, while DlqHomeActivity or any other
                                // context opens DlqInfoActivity.
                                when(context) {
                                    is DlqHomeActivity -> {
                                        intent = Intent(context, DlqInfoActivity::class.java)
                                    }
                                    is DeviceHomeActivity -> {
                                        intent = Intent(context, DlqHomeActivity::class.java)
                                    }
                                    else -> {
                                        intent = Intent(context, DlqInfoActivity::class.java)
                                    }
                                }
                                SharedPreferencesUtils.getInstance(PreferName.SHARE_WIFI)?.setParam(context, "device_id", this.deviceId)
                                SharedPreferencesUtils.getInstance(PreferName.SHARE_WIFI)?.setParam(context, "id", this.id)
                                val bundle=Bundle()
                                bundle.putString("device","DLQ")
                                bundle.putSerializable("device_infor", this as Serializable)
                                intent.putExtras(bundle)
                                context.startActivity(intent)
                            }
                            "wfcon" ->{
                                val intent= Intent(context,ZigbeeHomeActivity::class.java)
                                SharedPreferencesUtils.getInstance(PreferName.SHARE_WIFI)?.setParam(context, "device_id", this.deviceId)
                                SharedPreferencesUtils.getInstance(PreferName.SHARE_WIFI)?.setParam(context, "id", this.id)
                                val bundle=Bundle()
                                bundle.putString("device","WFCON")
                                bundle.putSerializable("device_infor", this as Serializable)
                                intent.putExtras(bundle)
                                context.startActivity(intent)
                            }
                        }
                    }
                    // Default icon name for "cz", "ywbj" and any other category not listed in the
                    // when below.
                    var resIcon= "yxwg"

                    when (this.category) {
                        "wsdcg" -> {
                            resIcon = "img_wsdcgq"
                        }
                        "dlq" -> {
                            resIcon = "img_zndlq"
                        }
                        "wfcon" -> {
                            resIcon = "img_znwg"
                        }
                    }
                    // getIdentifier returns 0 when no mipmap with that name exists in this
                    // package; for example, a missing "img_wsdcgq" falls to the else branch and
                    // shows "img_znwg" instead.
                    val resId = context.resources.getIdentifier(resIcon, "mipmap", context.packageName)
                    if (resId != 0) {
                        ImageLoader.loadRound(context, resId, ivDevice, 5)
                    } else {
                        val resId = context.resources.getIdentifier("img_znwg", "mipmap", context.packageName)
                        ImageLoader.loadRound(context, resId, ivDevice, 5)
                    }
                    holder?.setText(R.id.tv_device_name, this.niceName)

                     // online is compared to true, so a null value is treated as offline.
                     if (this.online == true){
                        // Clears any offline styling left from an earlier bind of this recycled
                        // view before the data entries are applied.
                        resetDeviceOnlineState()
                        val lastUploadInfoList = this.lastUploadInfoList
                        if (lastUploadInfoList.isNullOrEmpty()){
                            // With no upload entries the card stays in the reset state: state text
                            // visible but blank, battery hidden.
                            return
                        }

                        for (listDataInfo in this.lastUploadInfoList ?: emptyList<DeviceBean.ListDataInfo>()) {
                            // Only type 5 entries are used; if several are present, the last one
                            // sets the level.
                            when(listDataInfo.type){
                                5 ->{
                                    // 设置电量信息
                                    tvDeviceState.visibility = View.GONE
                                    deviceBatteryView.visibility = View.VISIBLE
                                    // The value string is parsed as a float and truncated, so
                                    // "87.6" gives 87, and a null or non-numeric value gives 0.
                                    deviceBatteryView.setBatteryLevel((listDataInfo.value?.toFloatOrNull() ?: 0f).toInt())
                                }
                            }

                        }
                    }else{
                        setDeviceOfflineState()
                    }
                }
            }

            override fun isForViewType(item: DeviceBean.Infor?, position: Int): Boolean {
                return true
            }

        })
    }


    /**
     * These hold the views of whichever row was bound most recently; reading one before the first
     * convert call throws UninitializedPropertyAccessException.
     */
    lateinit var ivDevice: ImageView
    lateinit var tvDeviceName: TextView
    lateinit var tvDeviceNum: TextView
    lateinit var tvDeviceState: TextView
    lateinit var llDeviceInfor: LinearLayout
    lateinit var deviceBatteryView: DeviceBatteryView
    lateinit var ivOfflineIndicator: ImageView

    /**
     * Leaves the name colour unchanged; resetDeviceOnlineState restores it the next time an online
     * item is bound to this view.
     */
    private fun setDeviceOfflineState() {
        tvDeviceState.text = mContext.getText(R.string.tuya_offline)
        tvDeviceState.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF4444))
        ivOfflineIndicator.visibility = View.VISIBLE
        tvDeviceState.visibility = View.VISIBLE
        deviceBatteryView.visibility = View.GONE
        llDeviceInfor.setBackgroundResource(R.drawable.bg_device_offline)
        llDeviceInfor.alpha = 0.6f
    }

    /**
     * Undoes every change setDeviceOfflineState makes and also blanks the state text, so each
     * online row starts from one known look before battery data is applied.
     */
    private fun resetDeviceOnlineState() {
        ivOfflineIndicator.visibility = View.GONE
        tvDeviceState.visibility = View.VISIBLE
        deviceBatteryView.visibility = View.GONE
        llDeviceInfor.setBackgroundResource(R.drawable.bg_radius_white)
        tvDeviceName.setTextColor(ContextCompat.getColor(mContext, R.color.text_333333))
        llDeviceInfor.alpha = 1.0f
        tvDeviceState.text = ""
    }
}
