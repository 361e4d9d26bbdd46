/*
 * Holds one page of devices together with the total count and a more-pages flag, and writes it to
 * an Android Parcel and reads it back. writeToParcel writes total, hasMore as 1 or 0, the list
 * size, and then each DeviceBean in order. The Creator reads the same fields in the same order, so
 * both sides must change together.
 */
package com.tuya.iotapp.device.bean

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class DeviceListBean(
    var total: Long = 0,
    var hasMore: Boolean = false,
    var list: MutableList<DeviceBean> = mutableListOf(),
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(total)
        parcel.writeInt(if (hasMore) 1 else 0)
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DeviceListBean> {
        override fun createFromParcel(parcel: Parcel): DeviceListBean {
            val total = parcel.readLong()
            val hasMore = parcel.readInt() != 0
            val splitNum = parcel.readInt()
            val splitList = mutableListOf<DeviceBean>()
            repeat(splitNum) {
                // Reads exactly the count written before the items, so a size of zero gives an
                // empty list and leaves the parcel at the next field.
                splitList.add(DeviceBean.CREATOR.createFromParcel(parcel) as DeviceBean)
            }
            return DeviceListBean(total,hasMore,splitList)
        }

        override fun newArray(size: Int): Array<DeviceListBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceListBean> = Creator()
    }

}
