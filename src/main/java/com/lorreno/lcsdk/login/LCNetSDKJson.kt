package com.lorreno.lcsdk.login

import java.io.Serializable

/**
 * 本地设备登录信息类
 *
 * @property Sn 设备序列号
 * @property Type 类型
 * @property Port 设备端口
 * @property DevP2PAk 设备P2PAk
 * @property DevP2PSk 设备P2PSk
 * @property LoginType 登录类型
 * @property User 设备登录用户名
 * @property Pwd 设备登录密码
 */
data class LCNetSDKJson(
    val Sn:String,
    val Type: Int,
    val Port: Int,
    val DevP2PAk: String,
    val DevP2PSk: String,
    val LoginType: String,
    val User: String,
    val Pwd: String
): Serializable
