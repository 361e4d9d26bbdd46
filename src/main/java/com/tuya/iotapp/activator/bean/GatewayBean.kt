/*
 * Carries a gateway's id, name, category and online value, and can travel either through Java
 * serialization or as an Android Parcel. writeToParcel and Creator must use the same order of four
 * strings, because a parcel is read back by position.
 */
package com.tuya.iotapp.activator.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class GatewayBean(
    var id: String = "",
    var name: String = "",
    var category: String = "",
    var online: String = ""
) : Serializable, Parcelable{
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.name)
        parcel.writeString(this.category)
        parcel.writeString(this.online)
    }

    class Creator : Parcelable.Creator<GatewayBean> {
        override fun createFromParcel(parcel: Parcel): GatewayBean {
            // The !! throws NullPointerException if the parcel yields null, which readString can
            // return.
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val category = parcel.readString()!!
            val online = parcel.readString()!!
            return GatewayBean(id, name, category, online)
        }
        override fun newArray(size: Int): Array<GatewayBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GatewayBean> = Creator()
    }
}
