/*
 * A FrameLayout that holds a camera screen's capture controls: a centered RecordButton, a timer, a
 * fading hint text, a choose-video link, and edit and confirm buttons that replace the capture
 * button once a recording ends. Its size is fixed in the init block from the screen width and
 * orientation, and onMeasure ignores the parent's limits. RecordButton callbacks go through to the
 * CaptureListener and also switch visibility. recordStart shows the timer, recordEnd calls
 * startTypeBtnAnimator, and short or failed recordings go back through resetCaptureLayout.
 * Listeners are installed through the setters, and events that arrive before then are dropped by
 * the null-safe calls.
 */
package com.oblaria.cameraview.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.oblaria.cameraview.R
import com.oblaria.cameraview.listener.CaptureListener
import com.oblaria.cameraview.listener.ReturnListener
import com.oblaria.cameraview.listener.TypeListener
import com.oblaria.cameraview.util.CameraUtils

/**
 * 主控件
 */
open class CaptureTwoLayout
/**
 * Instantiates a new Capture layout.
 *
 * @param context the context
 * @param attrs   the attrs
 */
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
  ) : FrameLayout(context, attrs, defStyleAttr) {
  //最外层宽度
  private val layout_width: Int
  // One fifth of layout_width, so a 1080 px portrait width gives 216.
  private val button_size: Int
  // Uses integer steps: with button_size 216, this is 216 + 43 * 2 + 100 = 402 px.
  private val layout_height: Int
  //拍摄按钮
  protected var mCaptureBtn: RecordButton? = null
  //取消按钮
  private var mCancelBtn: TypeButton? = null
  //确认按钮
  private var mConfirmBtn: TextView? = null
  private var mEditBtn: TextView? = null
  private var mChooseVideo: TextView? = null
  private var mReturnBtn: ReturnButton? = null
  //提示文本
  private var mTxtTip: TextView? = null
  private var mTimeTip: TextView? = null

  // These stay null until their setters run, and every call uses ?. so events before then do
  // nothing.
  private var typeListener: TypeListener? = null
  private var captureListener: CaptureListener? = null
  private var returnListener: ReturnListener? = null
  // Holds the last value given to setChooseVideoVisible so that resetCaptureLayout can show the
  // link again.
  private var videoVisible = false
  // Ensures that startAlphaAnimation fades the hint only once for each instance.
  private var isFirst = true
  // Read by startTypeBtnAnimator, and it defaults to showing the edit button after video.
  private var needEdit = true

  // The size vals must be assigned before initView, because the margins and the button sizes there
  // are derived from them.
  init {
    val windowManager =
      context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val metrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(metrics)
    // In landscape the width is halved, so 1920 px gives 960.
    layout_width = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
      metrics.widthPixels
    } else {
      metrics.widthPixels / 2
    }
    button_size = (layout_width / 5.0f).toInt()
    layout_height = button_size + button_size / 5 * 2 + 100

    initView()
    initEvent()
  }

  // super still measures the children with the parent's specs, and only this view's own size is
  // replaced.
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    setMeasuredDimension(layout_width, layout_height)
  }

  // Hides the result buttons so that the layout starts in the capture state.
  fun initEvent() {
    mCancelBtn?.visibility = View.GONE
    mConfirmBtn?.visibility = View.GONE
    mEditBtn?.visibility = View.GONE
  }

  // True whenever the edit button is hidden, including after a result shown with needEdit false or
  // after a picture.
  fun isPreview() = mEditBtn?.visibility == View.GONE

  private fun initView() {
    setWillNotDraw(false)
    // A fixed dp100 square centered in the layout.
    mCaptureBtn = RecordButton(context)
    val layoutParams = LayoutParams(
      LayoutParams.MATCH_PARENT,
      LayoutParams.MATCH_PARENT,
    )
    layoutParams.gravity = Gravity.CENTER
    layoutParams.height = context.resources.getDimensionPixelOffset(R.dimen.dp100)
    layoutParams.width = layoutParams.height
    mCaptureBtn?.layoutParams = layoutParams
    mCaptureBtn?.setCaptureListener(object : RecordButton.OnRecordStateChangedListener {
      override fun takePictures() {
        captureListener?.takePictures()
      }

      // A recording that is too short is reported, then the hint fades and the controls go back to
      // capture.
      override fun recordShort(time: Long) {
        captureListener?.recordShort(time)
        startAlphaAnimation()
        resetCaptureLayout()
      }

      override fun recordProcess(time: Long) {
        // Converts milliseconds to whole seconds first, so 65000 ms is passed as 65.
        setTimeTip(CameraUtils.formatSeconds(time / 1000))
      }

      override fun recordStart() {
        captureListener?.recordStart()
        startAlphaAnimation()
        showTimeTip(true)
        mReturnBtn?.visibility = View.GONE
        mChooseVideo?.visibility = View.GONE
      }

      // Passes true so that the edit button may appear, subject to needEdit.
      override fun recordEnd(time: Long) {
        captureListener?.recordEnd(time)
        startAlphaAnimation()
        startTypeBtnAnimator(true)
      }

      override fun recordError() {
        captureListener?.recordError()
        resetCaptureLayout()
      }

      override fun onZoom(percentage: Float) {
        captureListener?.recordZoom(percentage)
      }
    })
    mCancelBtn = TypeButton(context, 1, button_size)
    val layout_cancel = LayoutParams(
      LayoutParams.MATCH_PARENT,
      LayoutParams.MATCH_PARENT,
    )
    layout_cancel.gravity = Gravity.CENTER_VERTICAL
    // Puts the button's center at one fifth of the width: 1080 / 5 - 216 / 2 = 108 px.
    layout_cancel.setMargins(layout_width / 5 - button_size / 2, 0, 0, 0)
    mCancelBtn?.layoutParams = layout_cancel
    mCancelBtn?.setOnClickListener {
      typeListener?.cancel()
      resetCaptureLayout()
    }

    mChooseVideo = TextView(context)
    mChooseVideo?.setText(R.string.choose_video)
    mChooseVideo?.textSize = 15f
    mChooseVideo?.setTextColor(resources.getColor(R.color.white))
    mChooseVideo?.setPadding(3, 3, 3, 3)
    val layout_confirm = LayoutParams(
      LayoutParams.WRAP_CONTENT,
      LayoutParams.WRAP_CONTENT,
    )
    layout_confirm.gravity = Gravity.END or Gravity.CENTER_VERTICAL
    // With a 1080 px width and 216 px buttons, the right margin is 360 - 108 = 252 px.
    layout_confirm.setMargins(0, 0, layout_width / 3 - button_size / 2, 0)
    mChooseVideo?.layoutParams = layout_confirm
    mChooseVideo?.setOnClickListener {
      typeListener?.chooseVideo()
    }

    mConfirmBtn = TextView(context).apply {
      text = context.getString(R.string.confirm)
      setTextColor(resources.getColor(R.color.white))
      setBackgroundResource(R.drawable.bg_radius_8_ff9900)
      gravity = Gravity.CENTER
      setPadding(
        resources.getDimensionPixelOffset(R.dimen.dp20),
        resources.getDimensionPixelOffset(R.dimen.dp10),
        resources.getDimensionPixelOffset(R.dimen.dp20),
        resources.getDimensionPixelOffset(R.dimen.dp10),
      )
      setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ico_right_arrow_white, 0)
      compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.dp04)
    }
    val layoutConfirm = LayoutParams(
      LayoutParams.WRAP_CONTENT,
      LayoutParams.WRAP_CONTENT,
    )
    layoutConfirm.gravity = Gravity.END or Gravity.CENTER_VERTICAL
    layoutConfirm.setMargins(0, 0, context.resources.getDimensionPixelOffset(R.dimen.dp16), 0)
    mConfirmBtn?.layoutParams = layoutConfirm
    mConfirmBtn?.setOnClickListener {
      typeListener?.confirm()
    }

    mEditBtn = TextView(context).apply {
      text = context.getString(R.string.edit)
      setTextColor(resources.getColor(R.color.white))
      setBackgroundResource(R.drawable.bg_radius_8_80262626)
      gravity = Gravity.CENTER
      setPadding(
        resources.getDimensionPixelOffset(R.dimen.dp18),
        resources.getDimensionPixelOffset(R.dimen.dp08),
        resources.getDimensionPixelOffset(R.dimen.dp18),
        resources.getDimensionPixelOffset(R.dimen.dp08),
      )
    }

    // 编辑按钮放在确认按钮左侧，右边距为确认按钮的估算宽度加间距
    val layoutEdit = LayoutParams(
      LayoutParams.WRAP_CONTENT,
      LayoutParams.WRAP_CONTENT,
    )
    layoutEdit.gravity = Gravity.END or Gravity.CENTER_VERTICAL
    // Sums the confirm button's two side paddings, its measured text, the arrow's intrinsic width,
    // the drawable padding and its own right margin, plus a dp08 gap. measureText is used because
    // the confirm button has not been measured yet. Any change to the confirm button's padding,
    // text or icon must be mirrored here.
    layoutEdit.setMargins(
      0,
      0,
      resources.getDimensionPixelOffset(R.dimen.dp20) + context.resources.getDimensionPixelOffset(R.dimen.dp20) +
        (mConfirmBtn?.paint?.measureText(context.getString(R.string.confirm))?.toInt()
          ?: 0) + (resources.getDrawable(R.mipmap.ico_right_arrow_white)?.intrinsicWidth ?: 0) +
        resources.getDimensionPixelOffset(R.dimen.dp04) +
        resources.getDimensionPixelOffset(R.dimen.dp16) +
        resources.getDimensionPixelOffset(R.dimen.dp08), 0
    )
    mEditBtn?.layoutParams = layoutEdit

    mEditBtn?.setOnClickListener {
      typeListener?.edit()
    }
    mReturnBtn =
      ReturnButton(context, (button_size / 2.5f).toInt())
    val layout_return_btn = LayoutParams(
      LayoutParams.WRAP_CONTENT,
      LayoutParams.WRAP_CONTENT,
    )
    layout_return_btn.gravity = Gravity.CENTER_VERTICAL
    // Offsets the return button by one sixth of the width, which is 180 px at 1080.
    layout_return_btn.setMargins(layout_width / 6, 0, 0, 0)
    mReturnBtn?.layoutParams = layout_return_btn
    mReturnBtn?.setOnClickListener {
      returnListener?.onReturn()
    }
    mTxtTip = TextView(context)
    val layout_txt = LayoutParams(
      LayoutParams.MATCH_PARENT,
      LayoutParams.WRAP_CONTENT,
    )
    layout_txt.gravity = Gravity.CENTER_HORIZONTAL
    layout_txt.setMargins(0, 0, 0, 0)
    // -0x1 is 0xFFFFFFFF, opaque white.
    mTxtTip?.setTextColor(-0x1)
    mTxtTip?.gravity = Gravity.CENTER
    mTxtTip?.layoutParams = layout_txt
    mTimeTip = TextView(context)
    // The dimension is applied in raw pixels, so the size is not scaled a second time.
    mTimeTip?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelOffset(R.dimen.large_text).toFloat())
    mTimeTip?.setTextColor(-0x1)
    mTimeTip?.gravity = Gravity.CENTER
    // Reuses the hint's LayoutParams object, so both texts sit at the same top-center spot and a
    // change to one moves both.
    mTimeTip?.layoutParams = layout_txt
    mTimeTip?.visibility = View.GONE
    // The order of addView sets the z-order, and later views draw over earlier ones.
    this.addView(mCaptureBtn)
    this.addView(mEditBtn)
    this.addView(mConfirmBtn)
    this.addView(mTxtTip)
    this.addView(mTimeTip)
    this.addView(mChooseVideo)
  }

  //重置状态
  fun resetCaptureLayout() {
    mCaptureBtn?.reset()
    mCancelBtn?.visibility = View.GONE
    mEditBtn?.visibility = View.GONE
    mConfirmBtn?.visibility = View.GONE
    mCaptureBtn?.visibility = View.VISIBLE
    mReturnBtn?.visibility = View.VISIBLE
    showTimeTip(false)
    // The link is shown again only when it was enabled, and otherwise its visibility is left as it
    // is.
    if (videoVisible) {
      mChooseVideo?.visibility = View.VISIBLE
    }
  }

  fun startTypeBtnAnimator(isTakeVideo: Boolean) {

    mReturnBtn?.visibility = View.GONE
    mCaptureBtn?.visibility = View.GONE
    mCancelBtn?.visibility = View.VISIBLE
    //只有在录制视频且需要编辑时才显示编辑按钮
    mEditBtn?.visibility = if (isTakeVideo && needEdit) View.VISIBLE else View.GONE
    mConfirmBtn?.visibility = View.VISIBLE
    // Clicks stay off while the buttons slide in and come back on in onAnimationEnd, so taps in
    // those 200 ms are ignored.
    mCancelBtn?.isClickable = false
    mConfirmBtn?.isClickable = false
    mEditBtn?.isClickable = false
    showTimeTip(false)
    // This also clears videoVisible, so a later resetCaptureLayout will not show the link again
    // unless it is enabled once more.
    setChooseVideoVisible(false)
    //拍照录制结果动画
    val typeAnimator =
      ObjectAnimator.ofFloat(mCancelBtn, "translationX", (layout_width / 4).toFloat(), 0f)
    val confirmAnimator =
      ObjectAnimator.ofFloat(mConfirmBtn, "translationX", (-layout_width / 4).toFloat(), 0f)

    val set = AnimatorSet()
    set.playTogether(typeAnimator, confirmAnimator)
    set.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)

        mCancelBtn?.isClickable = true
        mConfirmBtn?.isClickable = true
        mEditBtn?.isClickable = true
      }
    })
    set.duration = 200
    set.start()
  }

  //开始动画
  fun startAlphaAnimation() {
    // Only the first call fades the hint, and the calls after it do nothing.
    if (isFirst) {
      val animator = ObjectAnimator.ofFloat(mTxtTip, "alpha", 1f, 0f)
      animator.duration = 500
      animator.start()
      isFirst = false
    }
  }

  //显示提示文本并播放渐隐动画
  fun setTextWithAnimation(tip: String?) {
    mTxtTip?.text = tip
    // The keyframes are spread evenly over 2500 ms, so the hint fades in over about 833 ms, holds,
    // then fades out.
    val animator = ObjectAnimator.ofFloat(mTxtTip, "alpha", 0f, 1f, 1f, 0f)
    animator.duration = 2500
    animator.start()
  }

  fun setNeedEdit(needEdit: Boolean) {
    this.needEdit = needEdit
  }

  fun setMaxDuration(duration: Long) {
    mCaptureBtn?.setMaxDuration(duration)
    // Shows the limit in the timer before recording starts, so 15000 ms appears as 15 seconds.
    setTimeTip(CameraUtils.formatSeconds(duration / 1000))
  }

  fun setMinDuration(duration: Long) {
    mCaptureBtn?.setMinDuration(duration)
  }

  fun setChooseVideoVisible(videoVisible: Boolean) {
    this.videoVisible = videoVisible
    if (videoVisible) {
      mChooseVideo?.visibility = View.VISIBLE
    } else {
      mChooseVideo?.visibility = View.GONE
    }
  }

  private var lookStyle = false
  fun setLookStandardStyleVisible(lookStyle: Boolean) {
    this.lookStyle = lookStyle
  }

  //设置按钮功能
  fun setButtonFeatures(state: Int) {
    // state is expected to be one of the companion constants below, which are RecordButton's own
    // values.
    mCaptureBtn?.setButtonFeatures(state)
  }

  fun setTimeTip(tip: String?) {
    mTimeTip?.text = tip
  }

  fun showTimeTip(isShow: Boolean) {
    mTimeTip?.visibility = if (isShow) View.VISIBLE else View.GONE
  }

  fun setTypeListener(typeListener: TypeListener?) {
    this.typeListener = typeListener
  }

  fun setCaptureListener(captureListener: CaptureListener?) {
    this.captureListener = captureListener
  }

  fun setReturnListener(returnListener: ReturnListener?) {
    this.returnListener = returnListener
  }

  companion object {
    /** setButtonFeatures: the button only takes pictures. */
    const val BUTTON_STATE_ONLY_CAPTURE = RecordButton.BUTTON_STATE_ONLY_CAPTURE
    /** setButtonFeatures: the button only records. */
    const val BUTTON_STATE_ONLY_RECORDER = RecordButton.BUTTON_STATE_ONLY_RECORDER
    /** setButtonFeatures: a tap takes a picture, a long press records. */
    const val BUTTON_STATE_BOTH = RecordButton.BUTTON_STATE_BOTH
  }
}
