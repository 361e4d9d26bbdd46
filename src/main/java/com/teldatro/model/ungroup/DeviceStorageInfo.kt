/*
 * Carries a device's disk status and capacities in megabytes, and can travel by Java serialization
 * or by Android Parcel. writeToParcel and the Parcel constructor must keep one field order.
 */
package com.teldatro.model.ungroup

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class DeviceStorageInfo(
        var result: Int? = null,//星火返回码
        var storageStatus: Int? = null,//硬盘封装状态 	1：在线 2：拔出
        var totalCapacity: Int? = null,// 硬盘容量（M）	1024M=1G
        var usedCapacity: Int? = null// 已经使用的硬盘容量（M）	1024M=1G
) :Serializable,Parcelable{
    //从Parcel读取的构造
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int) {
    }
    //将当前对象写入parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue records each value's type, so null fields survive and come back as null
        // through readValue. This order must match the constructor's reads.
        parcel.writeValue(result)
        parcel.writeValue(storageStatus)
        parcel.writeValue(totalCapacity)
        parcel.writeValue(usedCapacity)
    }
    //缺省的实现
    override fun describeContents(): Int {
        // Zero means no file descriptors are inside.
        return 0
    }
    //Parcelable 类的实现
    companion object CREATOR : Parcelable.Creator<DeviceStorageInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceStorageInfo {
            return DeviceStorageInfo(parcel)
        }

        /**
         * Returns an all-null array for the framework to fill.
         */
        override fun newArray(size: Int): Array<DeviceStorageInfo?> {
            return arrayOfNulls(size)
        }
    }


}
