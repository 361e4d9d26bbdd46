/*
 * Plays a fly-to-target animation from one view to another over a dimmed overlay. startAnim reads
 * both views' window positions, adds a full-screen translucent LinearLayout to the Activity's
 * decor view, and places an ImageView copy at the start position. The copy shrinks to a tenth of
 * its size while moving to the end position. When the animation ends, the overlay is emptied,
 * hidden and removed from the decor view. A listener hears the begin and end events. Instances
 * come only from Builder, which must set startView and endView before build.
 */
package com.teldatro.train.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.teldatro.train.R

class AnimTransitionManager(builder: Builder) {

      private  var duration: Long =0
      /**
       * Must be an Activity at runtime, because createAnimLayout casts it to reach the window.
       */
      private  var mContext: Context?
      private  lateinit var animMaskLayout: ViewGroup
      private  var mListener: AnimProcessListener?=null
      private  var startView:View
      private  var endView:View

      /**
       * Can run several times; each call builds a new overlay and replaces animMaskLayout.
       */
      fun startAnim() {
            val startLocation = IntArray(2)
            val endLocation = IntArray(2)
            startView.getLocationInWindow(startLocation)
            endView.getLocationInWindow(endLocation)
            animMaskLayout = createAnimLayout()
            animMaskLayout.visibility = View.VISIBLE
            val animationView = addViewToAnimLayout(startLocation)
            animationView.visibility = View.VISIBLE
            animMaskLayout.addView(animationView)
            // Offsets are end minus start in window pixels; for a start at (100, 800) and an end
            // at (900, 100), X moves by 800 and Y by -700.
            val translateAnimationX = TranslateAnimation(0f, (endLocation[0] - startLocation[0]).toFloat(), 0f, 0f)
            // X accelerates while Y stays linear, so the copy follows a curved path rather than a
            // straight line.
            translateAnimationX.interpolator = AccelerateInterpolator()
            translateAnimationX.repeatCount = 0
            translateAnimationX.fillAfter = true

            val translateAnimationY = TranslateAnimation(0f, 0f, 0f, (endLocation[1] - startLocation[1]).toFloat())
            translateAnimationY.interpolator = LinearInterpolator()
            translateAnimationY.repeatCount = 0
            translateAnimationY.fillAfter = true

            // No pivot is given, so the scale shrinks toward the copy's top-left corner, down to
            // 10% of its size.
            val scaleAnimation = ScaleAnimation(1f, 0.1f, 1f, 0.1f)
            scaleAnimation.interpolator = LinearInterpolator()
            scaleAnimation.repeatCount = 0
            scaleAnimation.fillAfter = true

            // false keeps each child's own interpolator instead of one shared interpolator for the
            // set.
            val set = AnimationSet(false)
            // The set does not keep its end state, so the copy is not left drawn at the end
            // position.
            set.fillAfter = false
            set.addAnimation(scaleAnimation)
            set.addAnimation(translateAnimationX)
            set.addAnimation(translateAnimationY)
            // The set's duration applies to all three children.
            set.duration = duration
            set.setAnimationListener(object : Animation.AnimationListener {
                  override fun onAnimationStart(animation: Animation) {
                        if (mListener != null) mListener!!.onAnimBegin(this@AnimTransitionManager)
                  }

                  override fun onAnimationEnd(animation: Animation) {
                        animationView.visibility = View.GONE
                        // Clears the overlay only if the copy is still inside it.
                        if (animMaskLayout.childCount > 0) {
                              animMaskLayout.removeAllViews()
                              animMaskLayout.visibility = View.GONE
                        }
                        val maskLayout = animMaskLayout
                        (maskLayout.parent as? ViewGroup)?.let { parent -> parent.post { parent.removeView(maskLayout) } }
                        if (mListener != null) mListener!!.onAnimEnd(this@AnimTransitionManager)
                  }

                  override fun onAnimationRepeat(animation: Animation) {}
            })
            animationView.startAnimation(set)
      }

      private fun createAnimLayout(): ViewGroup {
            // Throws ClassCastException if the context is not an Activity.
            val rootView = (mContext as Activity).window?.decorView as ViewGroup
            val animLayout = LinearLayout(mContext)
            val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT)
            animLayout.layoutParams = lp
            // Full-screen tinted background that dims the screen behind the moving copy.
            animLayout.setBackgroundColor(ContextCompat.getColor(mContext as Activity, R.color.color_33000000))
            rootView.addView(animLayout)
            return animLayout
      }

      private fun addViewToAnimLayout(vLocation: IntArray): View {
            val view = ImageView(mContext)
            // Uses the start view's measured size, which is zero if that view has not been
            // measured yet.
            val lp = LinearLayout.LayoutParams(startView.measuredWidth, startView.measuredHeight)
            view.layoutParams = lp
            // Margins inside the full-screen overlay put the copy at the start view's window
            // position.
            lp.leftMargin = vLocation[0]
            lp.topMargin = vLocation[1]
            view.setBackgroundResource(R.drawable.scale_model)
            return view
      }

      class Builder() {
            var context: Context?=null
            lateinit var startView: View
            lateinit var endView: View
            var listener: AnimProcessListener?=null
            /**
             * Default duration in milliseconds when duration() is not called.
             */
            var duration:Long=1500

            fun with(context: Context?): Builder {
                  this.context = context
                  return this
            }

            fun startView(startView: View): Builder {
                  this.startView = startView
                  return this
            }

            fun endView(endView: View): Builder {
                  this.endView = endView
                  return this
            }

            fun listener(listener: AnimProcessListener?): Builder {
                  this.listener = listener
                  return this
            }

            fun duration(duration: Long): Builder {
                  this.duration = duration
                  return this
            }

            fun build(): AnimTransitionManager {
                  return AnimTransitionManager(this)
            }
      }

      interface AnimProcessListener  {
            fun onAnimBegin(animManager: AnimTransitionManager)
            fun onAnimEnd(animManager: AnimTransitionManager)
      }

      /**
       * Reading startView or endView throws UninitializedPropertyAccessException if the Builder
       * never set them.
       */
      init {
            mContext = builder.context
            startView = builder.startView
            endView = builder.endView
            mListener = builder.listener
            duration = builder.duration
      }
}
