/*
 * Shows a memory-card dialog chosen by a device's storage status, bound to the Activity given at
 * construction. Statuses 0, 1 and 4 each open a two-button CommonDialog, while 2, 3 and any other
 * value only log. The not-installed and abnormal dialogs offer a no-more-reminder action that
 * writes to a preference repository along with the status. The unformatted dialog instead asks the
 * caller, through StorageDialogCallback, to open device settings with the format guide. Cancel and
 * dismissal do nothing beyond logging.
 */
package com.dallalix.lib_video.manager

import android.app.Activity

import com.teldatro.lib_common.R
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.DeviceStorageInfo
import com.teldatro.widget.CommonDialog
import com.socks.library.KLog

/**
 * 存储状态弹窗管理器
 */
class StorageDialogManager(private val activity: Activity) {
    
    companion object {
        private const val TAG = "StorageDialogManager"
    }
    
    /**
     * Private to this manager; StorageCheckerManager builds its own instance.
     */
    private val userPreferenceRepository = UserPreferenceRepository()
    
    /**
     * 根据存储状态显示相应的弹窗
     * @param device 设备信息
     * @param storageInfo 存储信息
     * @param callback 弹窗操作回调
     */
    fun showStorageStatusDialog(device: Device, storageInfo: DeviceStorageInfo, callback: StorageDialogCallback) {
        KLog.d(TAG, "显示存储状态弹窗: deviceId=${device.id}, status=${storageInfo.storageStatus}")
        
        // For example, a result with status 4 opens the unformatted dialog, while status 3 shows
        // nothing.
        when (storageInfo.storageStatus) {
            3 -> {
                // 状态3：已格式化，不显示弹窗
                KLog.d(TAG, "存储状态正常，不显示弹窗")
            }
            4 -> {
                // 状态4：未格式化
                showUnformattedDialog(device, callback)
            }
            0 -> {
                // 状态0：未安装
                showNotInstalledDialog(device, callback)
            }
            1 -> {
                // 状态1：异常
                showAbnormalDialog(device, callback)
            }
            2 -> {
                // 状态2：正在格式化中，不显示弹窗
                KLog.d(TAG, "存储正在格式化中，不显示弹窗")
            }
            else -> {
                // 其他状态不处理
                KLog.w(TAG, "未知的存储状态: ${storageInfo.storageStatus}")
            }
        }
    }
    
    /**
     * 显示未格式化弹窗（状态4）
     * 按钮：取消、去格式化（不支持"不再提示"）
     */
    private fun showUnformattedDialog(device: Device, callback: StorageDialogCallback) {
        KLog.d(TAG, "显示未格式化弹窗")
        
        // Only this dialog sets a red positive-button background, for the format action; its texts
        // are resolved through activity.getString when the dialog is built.
        CommonDialog.Builder()
            .setActivity(activity)
            .setTitle(activity.getString(R.string.unformat_memory_card_tittle))
            .setContent(activity.getString(R.string.unformat_memory_card_content))
            .setDialogImage(R.drawable.ico_memorycard_error)
            .setStyle(CommonDialog.DlgStyle.TWO_BTN)
            .setPosBtnText(R.string.go_format)
            .setPosBtnBackground(R.drawable.common_red_btn_selector)
            .setNegtiveBtnText(R.string.btn_cancel)
            .setmOnDlgClkListener(object : CommonDialog.OnDlgClkListener {
                override fun onDlgPositiveBtnClk() {
                    KLog.d(TAG, "用户点击去格式化")
                    // Passing true asks the caller to show the format guide; this is the only
                    // dialog that invokes the callback.
                    callback.onNavigateToDeviceSetting(device, true)
                }

                override fun onDlgNegativeBtnClk() {
                    // The negative button only logs; dismissal itself is left to CommonDialog.
                    KLog.d(TAG, "用户取消未格式化弹窗")
                    // 取消按钮，关闭弹窗，不做任何操作
                }

                override fun onCancel() {
                    // 用户取消弹窗，不做任何操作
                }

                override fun onDlgOneBtnClk() {
                    // 单按钮模式，不处理
                }
            })
            .builder()
            .show()
    }
    
    /**
     * 显示未安装弹窗（状态0）
     * 按钮：不再提示、取消（不带去格式化）
     */
    private fun showNotInstalledDialog(device: Device, callback: StorageDialogCallback) {
        KLog.d(TAG, "显示未安装弹窗")
        
        CommonDialog.Builder()
            .setActivity(activity)
            .setTitle(activity.getString(R.string.not_install_memory_card_tittle))
            .setContent(activity.getString(R.string.not_install_memory_card_content))
            .setDialogImage(R.drawable.ico_memorycard_do_not_exist)
            .setStyle(CommonDialog.DlgStyle.TWO_BTN)
            .setPosBtnText(R.string.notice_no_more_1)
            .setNegtiveBtnText(R.string.btn_cancel)
            .setmOnDlgClkListener(object : CommonDialog.OnDlgClkListener {
                // Here the positive button is the no-more-reminder action, labelled
                // notice_no_more_1, and it saves the preference with status 0, the not-installed
                // case.
                override fun onDlgPositiveBtnClk() {
                    KLog.d(TAG, "用户点击不再提示（未安装）")
                    // 记录已处理不再提示
                    userPreferenceRepository.saveNoMoreRemindPreference(device, 0)
                }
                
                override fun onDlgNegativeBtnClk() {
                    KLog.d(TAG, "用户取消未安装弹窗")
                }
                
                override fun onCancel() {
                }
                
                override fun onDlgOneBtnClk() {
                    // 两按钮模式，不处理
                }
            })
            .builder()
            .show()
    }
    
    /**
     * 显示异常弹窗（状态1）
     * 按钮：不再提示、取消（不带去格式化）
     */
    private fun showAbnormalDialog(device: Device, callback: StorageDialogCallback) {
        KLog.d(TAG, "显示异常弹窗")
        
        CommonDialog.Builder()
            .setActivity(activity)
            .setTitle(activity.getString(R.string.abnormal_memory_card_tittle))
            .setContent(activity.getString(R.string.abnormal_memory_card_content))
            .setDialogImage(R.drawable.ico_memorycard_error)
            .setStyle(CommonDialog.DlgStyle.TWO_BTN)
            .setPosBtnText(R.string.notice_no_more)
            .setNegtiveBtnText(R.string.btn_cancel)
            .setmOnDlgClkListener(object : CommonDialog.OnDlgClkListener {
                // The positive button is labelled notice_no_more, unlike the not-installed dialog,
                // and it saves the preference with status 1, the abnormal case.
                override fun onDlgPositiveBtnClk() {
                    KLog.d(TAG, "用户点击不再提示（异常）")
                    // 记录已处理不再提示
                    userPreferenceRepository.saveNoMoreRemindPreference(device, 1)
                }
                
                override fun onDlgNegativeBtnClk() {
                    KLog.d(TAG, "用户取消异常弹窗")
                }
                
                override fun onCancel() {
                }
                
                override fun onDlgOneBtnClk() {
                    // 两按钮模式，不处理
                }
            })
            .builder()
            .show()
    }
    
    /**
     * 弹窗操作回调接口
     */
    interface StorageDialogCallback {
        /**
         * 导航到设备设置页面
         * @param device 设备信息
         * @param showFormatGuide 是否显示格式化指引
         */
        fun onNavigateToDeviceSetting(device: Device, showFormatGuide: Boolean)
    }
}
