/*
 * Handles the static-device picker: it shows the first selected name and finds the device in
 * deviceStatic by remark name. If a match is found, it loads data by MAC, using an empty string
 * when the MAC is null.
 */
package com.teldatro.lib_store_home.fragment

import com.teldatro.widget.dialog.TeldaTroBottomSelectDialogFragment

class DeviceStaticConfirmListener(private val fragment: IotInfoFragment) : TeldaTroBottomSelectDialogFragment.OnConfirmClickListener {

    override fun onConfirm(chooseAllList: List<String?>, mode: Int) {
        with(fragment) {
            binding?.tvDevice?.text = chooseAllList.get(0)
            currentStaticDevice = deviceStatic.find { it.deviceRemarkName == chooseAllList.get(0) }
            if (currentStaticDevice != null) {
                getTemHumData(currentStaticDevice?.mac?:"")
            }
        }
    }
}
