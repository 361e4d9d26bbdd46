/*
 * Exposes native MP3 encoding functions from the mp3lame library through JNI; the library is
 * loaded in the object's initializer, before any external function runs.
 */
package com.teldatro.lib_recognition_recorder.service

object Mp3Encoder {
    /**
     * When callers omit quality, it defaults to 7.
     */
    external fun init(inSampleRate:Int, outChannel:Int, outSampleRate:Int, outBitrate:Int,
                      quality:Int=7)
    @JvmStatic
    external fun encode(buffer_l:ShortArray?,buffer_r:ShortArray?,samples:Int,mp3buf:ByteArray):Int
    @JvmStatic
    external fun flush(mp3buf:ByteArray):Int
    @JvmStatic
    external fun close()

    init {
        System.loadLibrary("mp3lame")
    }
}
