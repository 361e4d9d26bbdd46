/*
 * Runnable that reads quick-shot results from a bundle and passes them to the activity's
 * quick-shot fragment when one exists.
 */
package com.teldatro.lib_patrol_shop.activity

import android.os.Bundle

class CruiseQuickShotRunnable(val activity: CruiseVideoChangeActivity,private val bundle : Bundle) :Runnable {
    override fun run() {
        // Missing keys give false, 0 or null, so absent data still reaches quickShot.
        val isScoreModified = bundle!!.getBoolean("is_score_modified")
        val newScore = bundle!!.getString("new_score")
        val oldScore = bundle!!.getString("old_score", null)
        val extraMark = bundle!!.getString("extra_mark", null)
        val adapterPosition = bundle!!.getInt("adapter_position")
        if(activity.quickShotFragment!=null)
        {
            activity.quickShotFragment?.quickShot(isScoreModified,newScore,oldScore,extraMark,adapterPosition)
        }
    }
}
