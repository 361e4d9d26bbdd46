/*
 * Mutable holder of device, file, encryption, transport and login settings, each starting at a
 * default such as -1 for index and channelId; toString prints every field except isQuic.
 */
package com.lorreno.lcsdk.Data

class LCMediaDownLoadInfo {
    var index = -1
    var deviceSn = ""
    var productId = ""
    var channelId = -1
    var fileId = ""
    var filePath = ""
    var encryptMode = 1
    var encryptKey = ""
    var isTls = false
    var userName = ""
    var passWord = ""
    var isQuic = false
    var endPos: Long = 0

    override fun toString(): String {
        return "LCMediaDownLoadInfo(index=$index, deviceSn='$deviceSn', productId='$productId', channelId=$channelId, fileId='$fileId', filePath='$filePath', encryptMode=$encryptMode, encryptKey='$encryptKey', isTls=$isTls, userName='$userName', passWord='$passWord', endPos='$endPos')"
    }
}
