/*
 * Maps numeric alarm type codes to a display string and a colour, both resolved from the library's
 * resources through the given Context. Both functions use the same set of codes (1–6, 8 and 20–24)
 * and handle any other code with a fallback.
 */
package com.teldatro.libalarm.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.teldatro.libalarm.R

object AlarmUtils {

    @JvmStatic
    fun getAlarmType(context: Context, alarmType: Int): String{

        // Code 7 and codes outside the listed set all resolve to the generic "other" string. The
        // lookup never throws for an unknown code.
        return when(alarmType){
            1 -> context.getString(R.string.alarm_type_offline)
            2 -> context.getString(R.string.alarm_type_online)
            3 -> context.getString(R.string.alarm_type_move)
            4 -> context.getString(R.string.alarm_type_channel)
            5 -> context.getString(R.string.alarm_type_vacancy)
            6 -> context.getString(R.string.video_alarm)
            8 -> context.getString(R.string.alarm_type_invade)
            20 -> context.getString(R.string.hard_disk_alarm)
            21 -> context.getString(R.string.hard_disk_uninstall)
            22 -> context.getString(R.string.sd_no_exist)
            23 -> context.getString(R.string.sd_fault)
            24 -> context.getString(R.string.sd_no_formatt)
            else -> context.getString(R.string.other)
        }
    }

    @JvmStatic
    fun getAlarmTypeColor(context: Context, alarmType: Int): Int{

        // The when picks a colour resource id, and ContextCompat resolves it to a colour int.
        // Codes 22, 23 and 24 share one colour, as do 20 and 21. Any unlisted code gets the main
        // dark text colour.
        return ContextCompat.getColor(context, when(alarmType){
            1 -> R.color.color_FFA24949 //离线
            2 -> R.color.color_00BDA3   //恢复在线
            3 -> R.color.color_FF4C5FB0   //移动侦测
            4 -> R.color.color_FF8E6832   //通道掉线
            5 -> R.color.color_FF478498   //视频遮挡
            6 -> R.color.color_FFA24949     //视频丢失
            8 -> R.color.color_FF4C5FB0     //区域入侵
            20 -> R.color.color_FFDC6B56    //硬盘信息异常
            21 -> R.color.color_FFDC6B56    //硬盘卸载
            22 -> R.color.color_FFB04C98    //SD卡异常  22、23、24
            23 -> R.color.color_FFB04C98
            24 -> R.color.color_FFB04C98
            else -> R.color.main_text_dark_color
        })
    }
}
