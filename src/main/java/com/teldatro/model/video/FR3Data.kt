/*
 * Holds the stream addresses and codec details of one video source and picks which address a
 * player should open. Constructor properties and body properties are both carried through
 * Android's Parcel in a fixed order, and the class is also Serializable. Playback selection
 * prefers the TLS FLV address, then RTSP for H.265 video, then plain FLV.
 */
package com.teldatro.model.video

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.teldatro.utils.VersionUtil

import java.io.Serializable

data class FR3Data (
    var rtmp: String? = null,
    var flv: String? = null,
    var hls: String? = null,
    var isNewMediaType: Boolean = false,

    var vencodingname: String? = null,

    var rtsp: String? = null,

    var ysToken: String? = null,
    var ysMac: String? = null,
    var ysChannel: String? = null,

    var tlsflv: String? = null,
    var tlsMp4: String? = null,

    var sessionId: String? = null
): Serializable, Parcelable {

    // 框对讲
    var controlAudioCallAddr: String? = null

    /**
     * Being declared in the class body, this and the two neighbouring properties are left out of
     * the data class's generated equals, hashCode, toString and copy.
     */
    var aencodingname: String? = null
    // 8000, 44100等字符串
    var asamplerate: String? = "8000"

    fun isH265(): Boolean {
        return MediaType.isH265(vencodingname)
    }

    /**
     * Returns rtsp only for H.265 video with a non-empty rtsp; otherwise flv, which may be null.
     */
    fun getDefaultStream(): String? {
        return if (isH265() && !TextUtils.isEmpty(rtsp)) {
            rtsp
        } else {
            flv
        }
    }

    /**
     * A non-empty tlsflv wins even over H.265 rtsp. For example, with tlsflv empty, H.265 video
     * and rtsp set, rtsp is returned; without rtsp, flv is returned.
     */
    fun getLivingUrl(context: Context): String? {
        return if (!TextUtils.isEmpty(tlsflv)) {
            tlsflv
        } else if (isH265() && !TextUtils.isEmpty(rtsp)) {
            rtsp
        } else {
            val instance: VersionUtil? = VersionUtil.getInstance(context)
            if (instance == null || !instance.isDSYY()) {
                flv
            } else {
                flv
            }
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The boolean comes back from a
     * byte (1 for true, 0 for false), and asamplerate's "8000" default is replaced by whatever was
     * written, null included.
     */
    protected constructor(`in`: Parcel) : this() {
        rtmp = `in`.readString()
        flv = `in`.readString()
        hls = `in`.readString()
        isNewMediaType = `in`.readByte().toInt() != 0
        vencodingname = `in`.readString()
        rtsp = `in`.readString()
        ysToken = `in`.readString()
        ysMac = `in`.readString()
        ysChannel = `in`.readString()
        tlsflv = `in`.readString()
        tlsMp4 = `in`.readString()
        controlAudioCallAddr = `in`.readString()
        aencodingname = `in`.readString()
        asamplerate = `in`.readString()
        sessionId = `in`.readString()
    }

    /**
     * Any new field must be written here and read in the constructor at the same position, or
     * every later field shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rtmp)
        dest.writeString(flv)
        dest.writeString(hls)
        dest.writeByte((if (isNewMediaType) 1 else 0).toByte())
        dest.writeString(vencodingname)
        dest.writeString(rtsp)
        dest.writeString(ysToken)
        dest.writeString(ysMac)
        dest.writeString(ysChannel)
        dest.writeString(tlsflv)
        dest.writeString(tlsMp4)
        dest.writeString(controlAudioCallAddr)
        dest.writeString(aencodingname)
        dest.writeString(asamplerate)
        dest.writeString(sessionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances; newArray returns an array filled with
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<FR3Data> {
        override fun createFromParcel(parcel: Parcel): FR3Data {
            return FR3Data(parcel)
        }

        override fun newArray(size: Int): Array<FR3Data?> {
            return arrayOfNulls(size)
        }
    }
}
