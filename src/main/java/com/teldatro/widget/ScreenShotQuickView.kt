/*
 * A CardView that shows screenshot thumbnails, which shrink toward the top-left corner and then
 * disappear after a delay. Each setPath call cancels any running animation and puts a new
 * ImageView at child index 0. It then sizes the card either straight to a 90dp-wide thumbnail or
 * to the full parent size for an animated entrance. After layout it loads the image, optionally
 * runs a 500 ms scale-and-translate animation, shifts the older children right, and schedules a
 * removal 4 s later on a main-thread Handler. Setting GONE clears every child and pending removal,
 * and detaching also cancels the animators.
 */
package com.teldatro.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.utils.DensityUtils
import com.socks.library.KLog

/**
 * 一摸同款截屏控件
 */
class ScreenShotQuickView : CardView {
    private val TAG = "ScreenShotQuickView"
    /**
     * The Handler runs on the main looper. removeCallbacksAndMessages(null) in startTick(false)
     * drops every pending removal at once, not just the latest one.
     */
    private var mHandler: Handler? = null
    /**
     * Incremented by each setPath and decremented by each timed removal; in this class it is only
     * logged.
     */
    var index = 0
    private var clickListener: OnClickListener? = null
    private var mTranslationXAnim: ObjectAnimator? = null
    private var mTranslationYAnim: ObjectAnimator? = null
    private var mScaleXAnim: ObjectAnimator? = null
    private var mScaleYAnim: ObjectAnimator? = null
    /**
     * The final thumbnail size in px. setPath sets it, and the post-layout block and the animation
     * read it.
     */
    private var mFinalW = 0
    private var mFinalH = 0

    var currentImageView:ImageView? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context)
    }

    /**
     * Setting GONE clears all thumbnails and pending removals, so the next setPath starts from an
     * empty card.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.GONE){
            // 还原状态
            resetView()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // This resets the card's transforms and cancels the animators, then drops the pending
        // removals so none run after detaching.
        startAnim(null, 0, 0, false)
        startTick(false)
     }

    private fun init(context: Context) {
        mHandler = Handler(Looper.getMainLooper())
        cardElevation = 0f
    }

    fun setClickListener(l: OnClickListener?) {
        clickListener = l
    }


    fun setPath(path: String?, w: Int, h: Int, anim: Boolean,sharePlace:Int,snapShotTime: Long? = null) {
        KLog.i(TAG, "setPath path:$path --,w:$w --,h:$h --,anim:$anim --,sharePlace:$sharePlace --,snapShotTime:$snapShotTime")
        index++
        isClickable = false
        // Any previous animation is cancelled and the card's scale and translation are reset
        // before the new image is added.
        startAnim(null, w, h, false)
        val iv = ImageView(context)
        currentImageView = iv
        val ivParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // The cast requires the card's parent to be a RelativeLayout; any other parent throws a
        // ClassCastException.
        val svParams = this.layoutParams as RelativeLayout.LayoutParams
        val margin = DensityUtils.dip2px(context, 2f)
        val paddingMargin = DensityUtils.dip2px(context, 8f)

        //设置最终宽度和高度
        mFinalW = DensityUtils.dip2px(context, 90f)
        // This keeps the source aspect ratio. For example, 90dp at 3x density is 270px, and with w
        // 1080 and h 2400 it gives 270*2400/1080 = 600. A w of zero would divide by zero.
        mFinalH = (mFinalW.toFloat() * h).toInt() / w

        KLog.i(TAG, "mFinalW:$mFinalW --,mFinalH:$mFinalH")
        //判断是入场还是出场
        if (!anim) {
            // Without animation, the card is sized to the thumbnail plus 2dp on each side and
            // inset 8dp from the parent's edges.
            svParams.setMargins(paddingMargin, paddingMargin, paddingMargin, paddingMargin)

            svParams.width = mFinalW + margin * 2
            svParams.height = mFinalH + margin * 2

            ivParams.width = mFinalW
            ivParams.height = mFinalH
            this.layoutParams = svParams
            requestLayout()
        } else {
            // For the animated entrance, the card fills its parent with the image inset 8dp, and
            // the animation then shrinks the image.
            ivParams.setMargins(paddingMargin, paddingMargin, paddingMargin, paddingMargin)

            svParams.setMargins(0, 0, 0, 0)
            svParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
            svParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
            this.layoutParams = svParams
            requestLayout()
        }

        iv.scaleType = ImageView.ScaleType.FIT_XY
        iv.layoutParams = ivParams
        // The path is stored on this ImageView so the click handler reports the path of the
        // thumbnail that was tapped.
        iv.setTag(R.id.image_path,path)

        // New images go first, so the older thumbnails sit at index 1 and above and the last child
        // is always the oldest.
        addView(iv, 0)

        iv.setOnClickListener {
            KLog.i(TAG,"on click path:${iv.getTag(R.id.image_path)}")
            clickListener?.onClick(iv.getTag(R.id.image_path) as String?, sharePlace,snapShotTime)
        }

        // The work is posted so that measuredWidth reflects the layout params that were just
        // changed.
        this.post {
            val childWidth = measuredWidth
            val scaleToFitWidth = mFinalW.toFloat() / childWidth.toFloat()
            // When animated, the radius is 5 divided by the thumbnail-to-card width ratio: 270px
            // against a card 1080px wide gives 0.25, so the radius is 20dp. Otherwise it is 5dp.
            val radius = if (anim) (5.0f / scaleToFitWidth).toInt() else 5
            this.setRadius(
                DensityUtils.dip2px(
                    context,
                    radius.toFloat()
                ).toFloat()
            )

            ImageLoader.load(context, path, iv)

            if (anim) {
                this.startAnim(iv, w, h, true)
            }
            // Each setPath schedules its own removal and none are cancelled here, so several can
            // be pending at once.
            startTick(true)
            if (childCount > 1) {
                for (i in 1 until childCount) {
                    val child = this.getChildAt(i)
                    // Setting x changes translationX, so each call moves every older child another
                    // mFinalW px to the right, beside the new thumbnail.
                    child.x = child.x + mFinalW
                    KLog.i(
                        TAG,
                        "child $i translationX:" + child.translationX + " --,width:" + child.width + " ,height:" + child.height
                    )
                }
            }
        }
    }

    /**
     * With isShow false, this resets the card's transforms and cancels all four animators. With
     * isShow true, it animates v once v has been laid out.
     */
    private fun startAnim(v: ImageView?, w: Int, h: Int, isShow: Boolean) {
        if (!isShow) {
            scaleX = 1f
            scaleY = 1f
            translationX = 0f
            translationY = 0f
            clearAnimation()
            if (mScaleXAnim != null) {
                mScaleXAnim?.cancel()
                mScaleXAnim = null
            }
            if (mScaleYAnim != null) {
                mScaleYAnim?.cancel()
                mScaleYAnim = null
            }
            if (mTranslationXAnim != null) {
                mTranslationXAnim?.cancel()
                mTranslationXAnim = null
            }
            if (mTranslationYAnim != null) {
                mTranslationYAnim?.cancel()
                mTranslationYAnim = null
            }
        } else {
            if (v != null) {
                v.post {
                    // If the view was detached before the post ran, the animation is skipped.
                    if (v.isAttachedToWindow) {
                        this.setCardBackgroundColor(Color.TRANSPARENT)
                        // This uses the larger of the passed size and the card's measured size.
                        val width = w.coerceAtLeast(measuredWidth)
                        val height = h.coerceAtLeast(measuredHeight)

                        val dp10 = DensityUtils.dip2px(context, 10f).toFloat()

                        //计算缩放比
                        val scaleToX = mFinalW.toFloat() / width.toFloat()
                        val scaleToY = mFinalH.toFloat() / height.toFloat()
                        //位移
                        val translateToX = -(width / 2f - (mFinalW / 2 + dp10))
                        // Scaling pivots on the centre by default, so these shifts move the scaled
                        // image's centre to half the thumbnail size plus 10dp from the top-left.
                        // For example, width 1080, mFinalW 270 and 10dp = 30px give -(540 - (135 +
                        // 30)) = -375. The X term uses integer division.
                        val translateToY = -(height / 2f - (mFinalH / 2f + dp10))

                        KLog.i(
                            TAG,
                            "width:$width --,height:$height --,mFinalW:$mFinalW --,mFinalH:$mFinalH"
                        )

                        KLog.i(
                            TAG,
                            "scaleToX:$scaleToX --,scaleToY:$scaleToY --,translateToX:$translateToX --,translateToY:$translateToY"
                        )

                        val time:Long = 500

                        mScaleXAnim = ObjectAnimator.ofFloat(v, "scaleX", 1F, scaleToX)
                        mScaleYAnim = ObjectAnimator.ofFloat(v, "scaleY", 1F, scaleToY)
                        mTranslationXAnim = ObjectAnimator.ofFloat(v, "translationX", 1F, translateToX)
                        mTranslationYAnim = ObjectAnimator.ofFloat(v, "translationY", 1F, translateToY)

                        mScaleXAnim?.setDuration(time)
                        mScaleYAnim?.setDuration(time)
                        mTranslationXAnim?.setDuration(time)
                        mTranslationYAnim?.setDuration(time)

                        mScaleXAnim?.start()
                        mScaleYAnim?.start()
                        mTranslationXAnim?.start()
                        mTranslationYAnim?.start()

                        // The card is disabled while animating. Ending re-enables it and makes it
                        // clickable, while cancelling only re-enables it; the listener is attached
                        // after start() but is still notified.
                        isEnabled = false
                        mScaleXAnim?.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                isEnabled = true
                                isClickable = true
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                isEnabled = true
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * 还原状态
     */
    private fun resetView() {
        this.setCardBackgroundColor(Color.TRANSPARENT)
        removeAllViews()
        startTick(false)
    }

    //视图计时启动
    private fun startTick(start: Boolean) {
        if (!start) {
            if (mHandler != null) {
                mHandler?.removeCallbacksAndMessages(null)
            }
        } else {
            if (mHandler != null) {
                // Each firing removes the last, oldest child. When none are left it sets GONE,
                // which also runs resetView through the setVisibility override.
                mHandler?.postDelayed({
                    KLog.i(TAG, "hide childview index:$index --")
                    index--
                    if (childCount > 0) {
                        removeViewAt(childCount - 1)
                    }
                    if (childCount == 0) {
                        visibility = GONE
                    }
                }, 4000)
            }
        }
    }

    interface OnClickListener {
        /**
         * The default is ignored when setPath calls this, because it always passes its own
         * snapShotTime.
         */
        fun onClick(path: String?, sharePlace:Int, snapShotTime: Long? = null)
    }
}
