/*
 * Carries a device category with an array of function commands and writes it to an Android Parcel
 * and reads it back, in the order category, count, then each StandardCommandBean.
 */
package com.tuya.iotapp.device.bean

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * 设备功能命令集合
 */
data class DeviceStandardCommandBean(
    var category: String = "",//设备类别
    var functions:Array<StandardCommandBean> = Array(0){ StandardCommandBean() }//功能
) :Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeInt(functions.size)
        functions.forEach{
            it.writeToParcel(parcel,0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DeviceStandardCommandBean> {
        override fun createFromParcel(parcel: Parcel): DeviceStandardCommandBean {
            val category = parcel.readString()!!
            val functionNum = parcel.readInt()
            // The Array constructor calls the lambda once per index from 0 upward, so items are
            // read in the order they were written. A count of zero gives an empty array.
            val functionList = Array<StandardCommandBean>(functionNum){
                StandardCommandBean.CREATOR.createFromParcel(parcel) as StandardCommandBean
            }
            return DeviceStandardCommandBean(category,functionList)
        }

        override fun newArray(size: Int): Array<DeviceStandardCommandBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceStandardCommandBean> = Creator()
    }
}
