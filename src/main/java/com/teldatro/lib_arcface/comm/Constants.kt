/*
 * Holds the face SDK's app ID and key plus result codes for SDK activation, engine setup, face
 * registration and face comparison. Each stage has its own tens digit within 10xx, and success is
 * 1 and failure 2, so codes from different stages never collide.
 */
package com.teldatro.lib_arcface.comm

object Constants {
    /**
     * 虹软 SDK
     */
    const val APP_ID = "YOUR_APP_ID"
    const val SDK_KEY = "YOUR_SDK_KEY"
    const val SDK_INIT_SUCCESS = 1011
    const val SDK_INIT_REPEAT = 1012
    const val SDK_INIT_FAILED = 1013

    /**
     * 虹软：离线人脸识别引擎初始化
     */
    const val ENGINE_INIT_SUCCESS = 1021
    const val ENGINE_INIT_FAILED = 1022

    /**
     * 虹软：人脸注册回调
     */
    const val FACE_REGISTER_SUCCESS = 1031
    const val FACE_REGISTER_FAILED = 1032

    /**
     * 虹软：人脸对比回调
     */
    const val FACE_COMPARE_SUCCESS = 1041
    const val FACE_COMPARE_FAILED = 1042
}
