/*
 * Token holder that can travel between Android components as Serializable or through a Parcel;
 * realChannelNo turns the text channel number into an Int with a fallback.
 */
package com.teldatro.model.video

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import java.io.Serializable

class EZKeyToken : Serializable, Parcelable {
    var expire: Int = 0
    var serial: String? = null
    var appKey: String? = null
    var accessToken: String? = null
    var channelNo: String? = null

    /**
     * Parses channelNo, falling back to 1 when it is null, empty or not a number: "3" gives 3,
     * while "abc" prints the stack trace and gives 1.
     */
    fun realChannelNo(): Int {
        try {
            if (!TextUtils.isEmpty(channelNo)) {
                return Integer.parseInt(channelNo!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return 1
    }

    constructor() {}

    /**
     * Reads fields in the same order writeToParcel writes them; changing one side alone misreads
     * the data.
     */
    protected constructor(`in`: Parcel) {
        expire = `in`.readInt()
        serial = `in`.readString()
        appKey = `in`.readString()
        accessToken = `in`.readString()
        channelNo = `in`.readString()
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(expire)
        dest.writeString(serial)
        dest.writeString(appKey)
        dest.writeString(accessToken)
        dest.writeString(channelNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EZKeyToken> {
        override fun createFromParcel(parcel: Parcel): EZKeyToken {
            return EZKeyToken(parcel)
        }

        override fun newArray(size: Int): Array<EZKeyToken?> {
            return arrayOfNulls(size)
        }
    }
}
