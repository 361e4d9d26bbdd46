/*
 * Body parameter names and signing-method values used by OkHttpParamsHelper; sortSign reads the SM
 * part to pick the method it passes to SignUtils.sign.
 */
package com.oblaria.okhttplib.okhttp.platform

object PlatformConstants {
    //唯一标示用户app的id
    const val AID = "_aid"
    //Akey唯一标示某个接口
    const val AKEY = "_akey"
    //接口方法名
    const val MT = "_mt"
    //签名方式, 可以传md5或sha1
    const val SM = "_sm"
    const val REQUEST_MODE = "_requestMode"
    const val VERSION = "_version"
    const val TIMESTAMP = "_timestamp"
    const val SIG = "_sig"

    const val sign_method_MD5 = "md5"
    const val sign_method_SHA = "sha1"
}
