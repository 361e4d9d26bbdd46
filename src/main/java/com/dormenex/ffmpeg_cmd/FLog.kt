/*
 * Forwards info and error messages to Android Log under the given tag.
 */
package com.dormenex.ffmpeg_cmd

import android.util.Log

object FLog {

    fun i(tag:String?,args:String){
        Log.i(tag,args)
    }

    fun e(tag: String?, args: String){
        Log.e(tag,args)
    }

}
