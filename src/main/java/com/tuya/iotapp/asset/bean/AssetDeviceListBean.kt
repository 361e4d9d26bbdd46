/*
 * Holds one page of the devices under an asset, with the paging cursor `lastRowKey`, the page size
 * and a has-next flag, and can travel by Java serialization or an Android Parcel. `writeToParcel`
 * writes the element count, then each `AssetDeviceBean`, then `lastRowKey`, `pageSize` and the
 * flag as an int. `CREATOR.createFromParcel` must read these in exactly that order, or every later
 * field is misread.
 */
package com.tuya.iotapp.asset.bean

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.util.ArrayList

/**
 * 资产下设备列表
 */
data class AssetDeviceListBean(
        /**
         * 设备列表
         */
        var list: List<AssetDeviceBean> = arrayListOf(),
        /**
         * 分页索引
         */
        var lastRowKey: String = "",
        /**
         * 每页分页数
         */
        var pageSize: String = "",
        /**
         * 是否有下一页
         */
        var hasNext: Boolean = false

) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 列表写法：先写元素个数，再逐个写入元素
        parcel.writeInt(list.size)
        // Each device writes itself with flags 0 and is read back by `AssetDeviceBean.CREATOR`, so
        // both bean classes must keep their own field order in step.
        for (bean in list) {
            bean.writeToParcel(parcel, 0)
        }
        parcel.writeString(lastRowKey)
        parcel.writeString(pageSize)
        // A Parcel has no boolean slot here, so the flag is written as an int, and the reader
        // treats any nonzero value as true.
        parcel.writeInt(if (hasNext) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssetDeviceListBean> {
        override fun createFromParcel(parcel: Parcel): AssetDeviceListBean {
            var count = parcel.readInt()
            val list = ArrayList<AssetDeviceBean>(count)
            // Reads exactly `count` devices; with a count of 0 the loop is skipped and an empty
            // list results.
            while (count != 0) {
                list.add(AssetDeviceBean.CREATOR.createFromParcel(parcel))
                count--
            }
            // Kotlin evaluates arguments left to right, so the reads run in write order:
            // `lastRowKey`, then `pageSize`, then the flag.
            return AssetDeviceListBean(list, parcel.readString(), parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AssetDeviceListBean?> {
            return arrayOfNulls(size)
        }
    }

}
