/*
 * Lists addable device types, showing each one's name, icon and a "+"-joined list of its
 * connection methods, and decides what a row tap does from its capability flags. A Zigbee device
 * with wired ability stores its type as categoryId in the SHARE_WIFI preferences and opens
 * ResertDeviceActivity. A Zigbee device without wired ability only shows a warning toast. Any
 * other device opens a MAC input dialog; its confirm button stores the same categoryId and calls
 * the registration API. connectStyle is one field shared by all rows, so for each row convert must
 * clear it before jungleConnectStyle appends to it.
 */
package com.teldatro.lib_graffiti.Adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.teldatro.lib_graffiti.Constant
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.activity.ResertDeviceActivity
import com.teldatro.lib_graffiti.model.api.ApiHelper
import com.teldatro.lib_graffiti.model.bean.DeviceConnectBean
import com.teldatro.lib_graffiti.model.network.RegistDlqRequest
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil
import java.util.Locale

/**
 * Items are DeviceConnectBean.Infor entries; a null item is skipped in convert and its row is left
 * unbound.
 */
class AddDeviceAdapter(context: Context) : KingRecyclerViewAdapter<DeviceConnectBean.Infor>(context) {
    /**
     * 绑定视图
     */
    lateinit var tvAddDeviceName: TextView
    /**
     * These view fields are reassigned on every bind and hold only the most recently bound row's
     * views.
     */
    lateinit var tvInputNetType: TextView
    lateinit var ivAddDevice: ImageView
    lateinit var rlAddDevice: RelativeLayout

    /**
     * Built up by jungleConnectStyle and shown in the row's connection-type text.
     */
    var connectStyle: String = ""



    init {
        addItemViewDelegate(object : ItemViewDelegate<DeviceConnectBean.Infor> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_add_device
            }

            // Every item uses this one delegate and layout.
            override fun isForViewType(item: DeviceConnectBean.Infor?, position: Int): Boolean {
                return true
            }

            @SuppressLint("ResourceType")
            override fun convert(
                holder: BaseRecyclerViewHolder?,
                deviceInfor: DeviceConnectBean.Infor?,
                position: Int
            ) {
                if (null != deviceInfor) {
                    // 匹配连接方式
                    connectStyle = ""
                    // The reset above is needed because jungleConnectStyle only appends; without
                    // it each row would also show the previous row's methods.
                    jungleConnectStyle(deviceInfor = deviceInfor)
                    // 绑定视图控件
                    tvAddDeviceName = holder!!.getView(R.id.tv_add_device_name)
                    ivAddDevice = holder.getView(R.id.iv_add_device)
                    tvInputNetType = holder.getView(R.id.tv_input_net_type)
                    rlAddDevice = holder.getView(R.id.rl_add_device)
                    tvAddDeviceName.setText(deviceInfor.objectName)
                    tvInputNetType.setText(connectStyle)
                    // Used only when iconResId is null; getIdentifier looks the resource up by
                    // name and returns 0 if none exists.
                    val defaultImage = context.getResources()
                        .getIdentifier("img_znwg", "mipmap", context.getPackageName())
                    ImageLoader.loadRound(
                        ivAddDevice.context,
                        deviceInfor.iconResId ?: defaultImage,
                        ivAddDevice,
                        5
                    )
                    // 实现滑动字体必须设置以下属性
                    tvAddDeviceName.setMarqueeRepeatLimit(Int.MAX_VALUE)
                    //获取焦点
                    tvAddDeviceName.setFocusable(true)
                    // A MARQUEE ellipsis only scrolls on a single-line TextView that is focused or
                    // selected, which is why the focus and single-line calls surround it; a repeat
                    // limit of Int.MAX_VALUE keeps it scrolling.
                    tvAddDeviceName.ellipsize = TextUtils.TruncateAt.MARQUEE
                    tvAddDeviceName.setSingleLine()
                    //#设置动画开始
                    tvAddDeviceName.setFocusableInTouchMode(true);
                    // 长文本滚动方式
                    tvAddDeviceName.setHorizontallyScrolling(true)

                    // The same marquee setup is used for the connection-type text.
                    tvInputNetType.setMarqueeRepeatLimit(Int.MAX_VALUE)
                    //获取焦点
                    tvInputNetType.setFocusable(true)
                    tvInputNetType.ellipsize = TextUtils.TruncateAt.MARQUEE
                    tvInputNetType.setSingleLine()
                    //#设置动画开始
                    tvInputNetType.setFocusableInTouchMode(true);
                    // 长文本滚动方式
                    tvInputNetType.setHorizontallyScrolling(true)

                    // The lambda captures this row's deviceInfor, so a tap acts on the right item
                    // even though the view fields are shared.
                    rlAddDevice.setOnClickListener {
                        // 判断是否属于zigbee设备
                        if (1 == deviceInfor.abilityZigbee) {
                            // Only abilityZigbee == 1 together with abilityWired == 1 opens the
                            // reset screen.
                            if (1 == deviceInfor.abilityWired) {
                                // 有线接入方式跳转重置设备页面
                                val intent = Intent(context, ResertDeviceActivity::class.java)
                                intent.putExtra(Constant.INTENT_KEY_DEVICE_NAME, deviceInfor.objectName)
                                // The categoryId is written before the screen starts, as the
                                // string form of the device type, under the same key that the MAC
                                // dialog path uses.
                                val mK = SharedPreferencesUtils.getInstance(Constant.PreferName.SHARE_WIFI)
                                mK?.setParam(context, Constant.SHARE_WIFI_CATEGORYID, deviceInfor.type.toString())
                                Log.i("AddDeviceAdapter", "deviceInfor.type: ${deviceInfor.type}")
                                context.startActivity(intent)
                            } else {
                                // The cast requires the adapter's context to be an Activity.
                                ToastUtil.showCenterToast(
                                    context as Activity,
                                    context.getString(R.string.tuya_device_choose_warn),
                                    false
                                )
                            }
                        } else {
                            // 对多网关填写连接设备mac地址
                            showMacInputDialog(context, deviceInfor)
                        }
                    }
                }
            }

        })
    }

    /**
     * The dialog is full width and cancelable. It closes itself only after a successful
     * registration; otherwise the user dismisses it.
     */
    private fun showMacInputDialog(context: Context, deviceInfor: DeviceConnectBean.Infor) {
        val dialog = Dialog(context, R.style.Translucent_NoTitle)
        dialog.setContentView(R.layout.dialog_mac_input)
        dialog.setCancelable(true)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val etDeviceMac = dialog.findViewById<EditText>(R.id.et_device_mac)
        val btnConfirm = dialog.findViewById<TextView>(R.id.btn_confirm)

        btnConfirm.setOnClickListener {
            // The input is trimmed, lowercased and stripped of ':', '-', '.' and spaces: "
            // AA:BB-CC.DD EE:FF " becomes "aabbccddeeff". Any other characters pass through
            // unchanged. Empty input shows a toast and leaves the dialog open.
            val mac = etDeviceMac.text.toString().trim()
            if (TextUtils.isEmpty(mac)) {
                Toast.makeText(context, mContext.getString(R.string.graffiti_please_input_mac), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // 处理 mac 地址，转为小写并移除分隔符
            val formattedMac = mac.lowercase(Locale.ROOT)
                .replace(":", "")
                .replace("-", "")
                .replace(".", "")
                .replace(" ", "")
            // 在SharedPreferences中设置categoryId
            val mK = SharedPreferencesUtils.getInstance(Constant.PreferName.SHARE_WIFI)
            // This write comes before the registration call, so categoryId is stored even if the
            // registration then fails.
            mK?.setParam(context, Constant.SHARE_WIFI_CATEGORYID, deviceInfor.type.toString())
            // 直接调用注册接口
            addDlqDevice(context, formattedMac, dialog)
        }

        dialog.show()
    }

    /**
     * The null check exists only because the parameter type allows null; the dialog always passes
     * a non-null string.
     */
    private fun addDlqDevice(context: Context, formattedMac: String?, dialog: Dialog) {
        if (formattedMac == null) return;
        // 创建注册请求对象
        val request = RegistDlqRequest()
        request.mac = formattedMac
        // 获取部门ID
        val sharedPreferences =
            SharedPreferencesUtils.getInstance(Constant.PreferName.SHARE_WIFI)
        // The department ID is read from the SHARE_WIFI preferences. A missing value gives 0, and
        // a stored value that is not an Int also falls back to 0 through the safe cast.
        request.depId = sharedPreferences?.getParam(context, Constant.INTENT_KEY_DEPID, 0)
                as? Int ?: 0
        // deviceType and dType are fixed for every MAC registration and do not depend on
        // deviceInfor.
        request.deviceType = "tzwg"
        request.dType = 0xC0

        // 调用注册接口
        ApiHelper.registerDlqDevice(request) { response, error ->
            if (error != null) {
                // 注册失败
                Toast.makeText(context, mContext.getString(R.string.register_tv_dev_fail), Toast.LENGTH_SHORT).show()
                // On an error only a toast is shown and the dialog stays open, so the user can
                // edit the MAC and try again; success shows a toast and dismisses it.
                return@registerDlqDevice
            }

            // 注册成功
            Toast.makeText(context, mContext.getString(R.string.message_register_success), Toast.LENGTH_SHORT).show()
            // 关闭弹窗，不需要进入后续流程
            dialog.dismiss()
        }
    }

    /**
     * 匹配连接方式
     * @param deviceInfor
     */
    fun jungleConnectStyle(deviceInfor: DeviceConnectBean.Infor) {
        // Appends in a fixed order (Bluetooth, Zigbee, Wi-Fi, wired), adding each method only when
        // its flag is exactly 1 and putting "+" before every method after the first. For example,
        // Bluetooth = 1 and Wi-Fi = 1 give "<bluetooth text>+Wi-Fi". No flags set leaves the
        // string empty. Because it appends to whatever is already there, callers must clear
        // connectStyle first.
        if (1 == deviceInfor.abilityBluetooth) {
            if (connectStyle == "") {
                connectStyle += mContext.getString(R.string.tuya_bluetooth)
            } else {
                connectStyle += "+" + mContext.getString(R.string.tuya_bluetooth)
            }
        }
        if (1 == deviceInfor.abilityZigbee) {
            if (connectStyle == "") {
                // The Zigbee and Wi-Fi labels are literal text; the Bluetooth and wired labels
                // come from string resources.
                connectStyle += "Zigbee"
            } else {
                connectStyle += "+Zigbee"
            }
        }
        if (1 == deviceInfor.abilityWifi) {
            if (connectStyle == "") {
                connectStyle += "Wi-Fi"
            } else {
                connectStyle += "+Wi-Fi"
            }
        }
        if (1 == deviceInfor.abilityWired) {
            if (connectStyle == "") {
                connectStyle += mContext.getString(R.string.tuya_cable_connection)
            } else {
                connectStyle += "+" + mContext.getString(R.string.tuya_cable_connection)
            }
        }
    }


}
