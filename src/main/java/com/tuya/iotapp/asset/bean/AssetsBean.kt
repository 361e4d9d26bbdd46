/*
 * Holds one page of assets, a has-more flag and the project name, and supports both Java
 * serialization and Android Parcel transport. The Parcel layout is the element count, each
 * `AssetBean` in turn, the flag as 1 or 0, then `projectName`. Here the flag comes before the
 * string, unlike in `AssetDeviceListBean`, so `createFromParcel` must follow this order.
 */
package com.tuya.iotapp.asset.bean

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.util.ArrayList

class AssetsBean(
        /**
         * 资产列表
         */
        var assets: List<AssetBean> = arrayListOf(),
        /**
         * 是否有下一页
         */
        var hasMore: Boolean = false,
        /**
         * 项目名称
         */
        var projectName: String = ""

) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 列表写法：先写元素个数，再逐个写入元素
        parcel.writeInt(assets.size)
        for (bean in assets) {
            bean.writeToParcel(parcel, 0)
        }
        parcel.writeInt(if (hasMore) 1 else 0)
        parcel.writeString(projectName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssetsBean> {
        override fun createFromParcel(parcel: Parcel): AssetsBean {
            var count = parcel.readInt()
            val list = ArrayList<AssetBean>(count)
            while (count != 0) {
                list.add(AssetBean.CREATOR.createFromParcel(parcel))
                count--
            }
            // Left-to-right argument evaluation reads `hasMore` before `projectName`, matching
            // `writeToParcel`; a nonzero int means true.
            return AssetsBean(list, parcel.readInt() != 0, parcel.readString())
        }

        override fun newArray(size: Int): Array<AssetsBean?> {
            return arrayOfNulls(size)
        }
    }

}
