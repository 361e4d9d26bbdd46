/*
 * Device token model with optional playback and live credentials plus a customer identifier,
 * passable between Android components as a Parcelable. The outer writeToParcel writes a 0/1
 * presence flag before each nested bean and then the customer string. The outer CREATOR reads the
 * same sequence and hands the nested data to each bean's own CREATOR. Every writer and its reader
 * must keep the same field order, since a Parcel holds only positional values.
 */
package com.teldatro.model.ungroup

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

class UlcDeviceToken(

        var playback: PlaybackBean? = null,
        var live: LiveBean? = null,
        var customer: String? = null//客户标识

) : Serializable, Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: with playback null and live set, the parcel holds 0, then 1, then live's five
     * fields, then customer.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val playback = this.playback
        // The flag lets the reader tell a missing bean apart from one whose fields are all null.
        if (playback == null) dest.writeInt(0)
        else{
            dest.writeInt(1)
            playback.writeToParcel(dest, flags)
        }
        val live = this.live
        if (live == null) dest.writeInt(0)
        else{
            dest.writeInt(1)
            live.writeToParcel(dest, flags)
        }
        dest.writeString(customer)
    }

    /**
     * Live-stream device credentials. The JSONField names map snake_case keys such as device_id
     * onto these properties.
     */
    class LiveBean(

            @JSONField(name = "device_id")
            var deviceId: String? = null,
            @JSONField(name = "device_token")
            var deviceToken: String? = null,
            /**
             * 码率
             */
            @JSONField(name = "upload_rate")
            var uploadRate: String? = null,
            /**
             * 采集通道id
             */
            @JSONField(name = "channel_id")
            var channelId: String? = null,
            /**
             * 设备可配置码率(upload_rate在这个数组中)
             */
            @JSONField(name = "rate")
            var rate: MutableList<String?>? = null

    ) : Serializable, Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(deviceId)
            dest.writeString(deviceToken)
            dest.writeString(uploadRate)
            dest.writeString(channelId)
            // A null list is written as length -1, which createStringArrayList turns back into
            // null.
            dest.writeStringList(rate)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LiveBean> {
                override fun createFromParcel(parcel: Parcel): LiveBean {
                    // Reads the four strings and then the list in exactly the order writeToParcel
                    // wrote them.
                    return LiveBean(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.createStringArrayList())
                }

                override fun newArray(size: Int): Array<LiveBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class PlaybackBean(

            /**
             * 回放类型，当前值固定为dvr
             */
            @JSONField(name = "play_type")
            var playType: String? = null,

            @JSONField(name = "device_id")
            var deviceId: String? = null,
            /**
             * 自增id
             */
            @JSONField(name = "device_auto_id")
            var deviceAutoId: String? = null,
            @JSONField(name = "device_token")
            var deviceToken: String? = null,
            /**
             * 采集通道id
             */
            @JSONField(name = "channel_id")
            var channelId: String? = null

    ) : Serializable, Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes five strings, which PlaybackBean.CREATOR reads back in this same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(playType)
            dest.writeString(deviceId)
            dest.writeString(deviceAutoId)
            dest.writeString(deviceToken)
            dest.writeString(channelId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PlaybackBean> {
                override fun createFromParcel(parcel: Parcel): PlaybackBean {
                    return PlaybackBean(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString())
                }

                override fun newArray(size: Int): Array<PlaybackBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UlcDeviceToken> {
            override fun createFromParcel(parcel: Parcel): UlcDeviceToken {
                // Kotlin evaluates these arguments left to right, so the playback flag and its
                // fields are read before the live flag, matching the writer.
                return UlcDeviceToken(
                        if (parcel.readInt() == 0) null else (PlaybackBean.CREATOR.createFromParcel(parcel)),
                        if (parcel.readInt() == 0) null else (LiveBean.CREATOR.createFromParcel(parcel)),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<UlcDeviceToken?> {
                return arrayOfNulls(size)
            }
        }
    }
}
