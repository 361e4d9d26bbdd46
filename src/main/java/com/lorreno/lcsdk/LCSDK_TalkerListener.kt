/*
 * Extends TalkerListener with one callback that receives analysis data as a nullable string.
 */
package com.lorreno.lcsdk

import com.lorreno.lc_common.talk.TalkerListener

interface LCSDK_TalkerListener : TalkerListener {
    fun onDataAnalysis(data: String?)
}
