/*
 * Pairs each permission kind with an integer code, a title string resource and an icon. Both
 * lookups scan the constants for a matching code and fall back to CAMERA. An unknown code such as
 * 8 or -1 therefore reads as the camera entry.
 */
package com.teldatro.enums

import androidx.annotation.StringRes
import com.teldatro.lib_common.R

enum class PermissionEnum(val code: Int, @StringRes val title: Int, val iconId: Int) {
    CAMERA(0, R.string.access_camera_name, R.drawable.ico_permission_take_photo),//照相
    STORAGE(1, R.string.access_storage_name, R.drawable.ico_permission_archives),//读写文件
    RECORD_AUDIO(2, R.string.access_audio_name, R.drawable.ico_permission_mic),//录音
    LOCATION(3, R.string.access_location_name, R.drawable.ico_permission_place),//定位
    PHONE(4, R.string.access_phone_name, R.drawable.ico_login_mobile),//电话
    CONTACTS(5, R.string.access_contact_name, R.drawable.ico_permission_addressbook),//通讯录
    CALENDAR(6, R.string.access_calendar_name, R.drawable.ico_permission_date),//日历
    SMS(7, R.string.access_message_name, R.drawable.ico_permission_message);//短信
    companion object {
        /**
         * Codes 0 to 7 match declaration order, but the lookup compares code, not ordinal.
         * Reordering the constants leaves the results unchanged.
         */
        fun getTitle(code: Int): Int {
            for (pe in PermissionEnum.values()) {
                if (pe.code.equals(code)) {
                    return pe.title
                }
            }
            return PermissionEnum.CAMERA.title
        }

        /**
         * Example: getIconId(5) returns ico_permission_addressbook, while getIconId(9) returns
         * ico_permission_take_photo.
         */
        fun getIconId(code: Int): Int {
            for (pe in PermissionEnum.values()) {
                if (pe.code.equals(code)) {
                    return pe.iconId
                }
            }
            return PermissionEnum.CAMERA.iconId
        }

    }
}
