/*
 * Handles the chart-device picker: it shows the first selected name, looks up the matching device
 * in deviceChart by remark name, and loads its chart data twice, with type arguments 1 and 2.
 */
package com.teldatro.lib_store_home.fragment

import com.teldatro.widget.dialog.TeldaTroBottomSelectDialogFragment

class DeviceChartConfirmListener (private val fragment: IotInfoFragment) : TeldaTroBottomSelectDialogFragment.OnConfirmClickListener {

    override fun onConfirm(chooseAllList: List<String?>, mode: Int) {
        with(fragment) {
            binding?.tvMonitoringDevice?.text = chooseAllList.get(0)
            currentChartDevice = deviceChart.find { it.deviceRemarkName == chooseAllList.get(0) }
            // If no device has that remark name, the label still changes but no data is requested.
            if (currentChartDevice != null) {
                getTemHumChartData(currentChartDevice?.deviceId, currentChartType, 1)
                getTemHumChartData(currentChartDevice?.deviceId, currentChartType, 2)
            }
        }
    }
}
