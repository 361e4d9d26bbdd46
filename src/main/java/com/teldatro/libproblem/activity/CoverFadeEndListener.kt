/*
 * Animator callback that, once the animation it is attached to ends, sets the activity's cover
 * image to GONE, reaching the activity through the owning player listener.
 */
package com.teldatro.libproblem.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import com.socks.library.KLog

class CoverFadeEndListener(val owner: ExoPlayerEventListener) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        owner.activity.mCoverIv!!.visibility = View.GONE
        KLog.e("ProblemDetailActivity", "crossfade/onAnimationEnd ~ hide tempIv image view ~\${tempIv}")
    }
}
