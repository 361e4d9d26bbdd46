/*
 * Carries a device category with its function points and status points, and writes it to an
 * Android Parcel and reads it back. The parcel layout is category, function count, each function,
 * status count, each status. writeToParcel and the Creator must keep this order, because each
 * count tells the reader how many StandardCommandBean records to read before the next field.
 */
package com.tuya.iotapp.device.bean

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * 设备规范,由"功能点"和"状态点"组成
 */
data class DeviceSpecificationBean(
    var category: String = "",//设备类别
    var functions: MutableList<StandardCommandBean> = mutableListOf(),//功能;
    var status: MutableList<StandardCommandBean> = mutableListOf(),//状态
) :Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeInt(functions.size)
        functions.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(status.size)
        status.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DeviceSpecificationBean> {
        override fun createFromParcel(parcel: Parcel): DeviceSpecificationBean {
            // The non-null assertion throws if a null string sits at this position; writeToParcel
            // always writes the non-null category here.
            val category = parcel.readString()!!
            val functionNum = parcel.readInt()
            val functionList = mutableListOf<StandardCommandBean>()
            repeat(functionNum) {
                functionList.add(StandardCommandBean.CREATOR.createFromParcel(parcel) as StandardCommandBean)
            }

            // This count is read only after every function record has been read, so a wrong
            // function count would misalign the reading of all status data.
            val statusNum = parcel.readInt()
            val statusList = mutableListOf<StandardCommandBean>()
            repeat(statusNum) {
                statusList.add(StandardCommandBean.CREATOR.createFromParcel(parcel) as StandardCommandBean)
            }

            return DeviceSpecificationBean(category,functionList,statusList)
        }

        override fun newArray(size: Int): Array<DeviceSpecificationBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceSpecificationBean> = Creator()
    }

}
