/*
 * Shows one of three overlays on top of video content: a seconds countdown banner, an expense
 * center panel that takes over touch input, or a service notice about authorization and expiry.
 * Callers choose the state through startCountDown, showExpenseCenter, showServiceNotice and
 * hideServiceNotice, and each of them switches the visibility of the three containers and sets
 * shouldBlockTouch. Every button click is routed to the single OnClickListener given by the most
 * recent of these calls. onSizeChanged picks small or normal mode from the view height, and both
 * modes rescale text, padding, heights and the notice icons through applyServiceNoticeImageMode.
 */
package com.dallalix.lib_video.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ViewExpenseCenterBinding
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.ceil

class DeviceCostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated in init with this view as parent, so all three containers are children of this
     * RelativeLayout.
     */
    lateinit var binding: ViewExpenseCenterBinding
    var onClickListener: OnClickListener? = null
    /**
     * Countdown length in milliseconds; only read when a new CountDownTimer is built.
     */
    var totalTime: Long = 0L
    /**
     * Non-null while a countdown is running; onFinish clears it so a later startCountDown call can
     * build a new timer.
     */
    private var countDownTimer: CountDownTimer? = null
    private var shouldBlockTouch: Boolean = false
    private var isSmallMode: Boolean = false
    /**
     * The three default sizes are captured in pixels from the inflated layout before any mode
     * change, so setNormalMode can restore them after setSmallMode has overwritten them.
     */
    private var defaultServiceNoticeContentTextSize: Float = 0f
    private var defaultServiceNoticeActionTextSize: Float = 0f
    private var defaultPayTextSize: Float = 0f
    /**
     * Remembered so applyServiceNoticeImageMode can reload the current notice icon when the mode
     * changes.
     */
    private var serviceNoticeIconRes: Int = R.drawable.ico_alert_expense
    /**
     * Starts as true and is overwritten by each showServiceNotice call; getExpired reports it.
     */
    private var isExpired: Boolean = true

    init {
        initView()
    }

    private fun initView() {
        binding = ViewExpenseCenterBinding.inflate(LayoutInflater.from(context), this, true)

        // With the privilege flag stored as true, the pay and cost center buttons are shown;
        // otherwise the expense text is replaced by a tip to contact an administrator.
        if (EasyDataStore.getData(context, "PRIVILEGE_COST_CENTER", false)) {
            binding.tvPay.visibility = VISIBLE
            binding.tvCostCenter.visibility = VISIBLE
        } else {
            binding.tvContent.text = context.getString(R.string.expense_service_expire_admin_tip)
        }
        defaultPayTextSize = binding.tvPay.textSize
        defaultServiceNoticeContentTextSize = binding.tvServiceNoticeContent.textSize
        defaultServiceNoticeActionTextSize = binding.tvServiceNoticeAction.textSize

        // Initial state is the countdown banner with the other two containers hidden.
        binding.clCountDown.visibility = VISIBLE
        binding.clExpenseCenter.visibility = GONE
        binding.clServiceNotice.visibility = GONE

        binding.tvPay.setOnClickListener {
            onClickListener?.onCostClick()
        }
        binding.tvCostCenter.setOnClickListener {
            onClickListener?.onCostClick()
        }
        binding.tvServiceNoticeAction.setOnClickListener {
            onClickListener?.onCostClick()
        }
        // Closing the notice hides the whole view only when neither the countdown nor the expense
        // center is also showing, so closing never takes away a banner that is still in use.
        binding.tvServiceNoticeClose.setOnClickListener {
            binding.clServiceNotice.visibility = GONE
            if (binding.clCountDown.visibility == VISIBLE) {
                return@setOnClickListener
            }
            if (binding.clExpenseCenter.visibility == VISIBLE) {
                return@setOnClickListener
            }
            visibility = GONE
        }
    }

    /**
     * Always shows the countdown and lets touches through, then runs a timer for totalTime that
     * ticks once per second.
     */
    private fun startCountDown() {
        binding.clCountDown.visibility = VISIBLE
        binding.clExpenseCenter.visibility = GONE
        binding.clServiceNotice.visibility = GONE
        shouldBlockTouch = false

        countDownTimer = object : CountDownTimer(totalTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Adding 999 before dividing rounds up to whole seconds: 4001 ms shows 5s and 4000
                // ms shows 4s, so the banner never reads 0s before it finishes.
                binding.tvNotice.text = context.getString(
                    R.string.expense_service_pause_tip,
                    "${(millisUntilFinished + 999) / 1000}s"
                )
            }

            // When the countdown ends, the view switches to the expense center and starts
            // consuming touches.
            override fun onFinish() {
                binding.clCountDown.visibility = GONE
                binding.clExpenseCenter.visibility = VISIBLE
                shouldBlockTouch = true
                countDownTimer = null
            }
        }
        countDownTimer?.start()
    }

    private fun stopCountDown() {
        countDownTimer?.cancel()
    }

    /**
     * Converts seconds to milliseconds, for example 15 becomes 15000. If a timer is already
     * running it is not restarted: only totalTime and the listener change, and the running timer
     * keeps its original length.
     */
    fun startCountDown(seconds: Int, onClickListener: OnClickListener) {
        totalTime = seconds * 1000L
        this.onClickListener = onClickListener
        binding.clServiceNotice.visibility = GONE
        shouldBlockTouch = false
        if (countDownTimer == null) {
            startCountDown()
        }
    }

    /**
     * Moves straight to the expense center without a countdown and blocks touches on whatever lies
     * beneath.
     */
    fun showExpenseCenter(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
        binding.clCountDown.visibility = GONE
        binding.clServiceNotice.visibility = GONE
        binding.clExpenseCenter.visibility = VISIBLE
        shouldBlockTouch = true
    }

    /**
     * Returns true when a notice was shown and false when it was hidden. A false isHaveAuthCode is
     * checked first, so it wins over every expiry case; a null isHaveAuthCode falls through to the
     * expiry checks.
     */
    fun showServiceNotice(
        isHaveAuthCode: Boolean?,
        isExpired: Boolean,
        expirationTime: String?,
        onClickListener: OnClickListener
    ): Boolean {
        this.onClickListener = onClickListener
        this.isExpired = isExpired
        binding.clCountDown.visibility = GONE
        binding.clExpenseCenter.visibility = GONE
        shouldBlockTouch = false

        // In this branch isHaveAuthCode is false, so the last argument below is false and the
        // action button is hidden; only the text changes between the expired and not yet expired
        // cases.
        if (isHaveAuthCode == false) {
            val contentText = if (isExpired) {
                context.getString(R.string.expense_service_no_auth_expired_tip)
            } else {
                context.getString(
                    R.string.expense_service_no_auth_tip,
                    DateChangeUtils.StringToString(
                        expirationTime,
                        DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS,
                        DateChangeUtils.DateStyle.YYYY_MM_DD
                    )
                )
            }
            showServiceNoticeContent(
                R.drawable.ico_lock_expense,
                contentText,
                context.getString(R.string.expense_service_relate),
                R.color.color_FFFF1111,
                isHaveAuthCode == true
            )
            return true
        }

        // An expired service with an auth code, or with unknown auth, shows no notice.
        if (isExpired) {
            hideServiceNotice()
            return false
        }

        // Between zero and seven days left, the days are rounded up; for example, 36 hours left is
        // 1.5 days and shows 2. A negative result, meaning the end of the expiration day has
        // passed while isExpired is false, falls through to the hide branch at the end.
        val remainingMillis = getRemainMillis(expirationTime)
        if (remainingMillis in 0..TimeUnit.DAYS.toMillis(7)) {
            val days = getRemainDays(remainingMillis)
            showServiceNoticeContent(
                R.drawable.ico_alert_expense,
                context.getString(R.string.expense_service_left_days_tip, days.toString()),
                context.getString(R.string.expense_service_renew),
                R.color.color_FFFF1111,
                isHaveAuthCode != false
            )
            return true
        }

        // More than seven and up to thirty days left shows the expiration day instead of a count.
        // The string has at least ten characters here, because a shorter one makes getRemainMillis
        // throw inside its try and return Long.MAX_VALUE.
        if (remainingMillis > TimeUnit.DAYS.toMillis(7) &&
            remainingMillis <= TimeUnit.DAYS.toMillis(30)
        ) {
            val expirationDate = expirationTime?.substring(0, 10).orEmpty()
            showServiceNoticeContent(
                R.drawable.ico_clock_expense,
                context.getString(R.string.expense_service_expire_date_tip, expirationDate),
                context.getString(R.string.expense_service_renew),
                R.color.pop_cruise_select_yes,
                isHaveAuthCode != false
            )
            return true
        }

        // Reached when more than thirty days are left or the expiration time is missing or
        // unparsable, since Long.MAX_VALUE fails both range checks.
        hideServiceNotice()
        return false
    }

    fun hideServiceNotice() {
        binding.clServiceNotice.visibility = GONE
        shouldBlockTouch = false
    }

    /**
     * Makes the whole view visible because the close handler may have hidden it. The icon sizing
     * runs once now and again after the next layout pass, so it also reflects a mode switch made
     * by onSizeChanged in the meantime.
     */
    private fun showServiceNoticeContent(
        iconRes: Int,
        content: String,
        action: String,
        colorRes: Int,
        isHaveAuthCode: Boolean = true
    ) {
        visibility = VISIBLE
        serviceNoticeIconRes = iconRes
        binding.tvServiceNoticeContent.text = content
        if (isHaveAuthCode) {
            binding.tvServiceNoticeAction.visibility = VISIBLE
            binding.tvServiceNoticeAction.text = action
            binding.tvServiceNoticeAction.setTextColor(resources.getColor(colorRes))
        } else {
            binding.tvServiceNoticeAction.visibility = GONE
        }
        binding.clServiceNotice.visibility = VISIBLE
        applyServiceNoticeImageMode()
        binding.clServiceNotice.post {
            applyServiceNoticeImageMode()
        }
    }

    // Time left until the end of the expiration day; Long.MAX_VALUE when unknown or unparsable.
    private fun getRemainMillis(expirationTime: String?): Long {
        if (expirationTime.isNullOrBlank()) {
            return Long.MAX_VALUE
        }

        return try {
            // Only the first ten characters are parsed, and the time is forced to 23:59:59 in the
            // default time zone, so any time of day in the input is ignored.
            val expirationDate = expirationTime.substring(0, 10)
            val expirationMillis = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()
            ).parse("$expirationDate 23:59:59")?.time ?: 0L
            expirationMillis - System.currentTimeMillis()
        } catch (e: Exception) {
            Long.MAX_VALUE
        }
    }

    /**
     * Rounds up any part of a day, so one millisecond left counts as one day; zero or negative
     * gives zero.
     */
    private fun getRemainDays(remainingMillis: Long): Int {
        if (remainingMillis <= 0) {
            return 0
        }
        return ceil(remainingMillis.toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()
    }

    /**
     * Used for heights under 180dp: containers become 20dp tall and every text size is set to a
     * fixed 6.5sp.
     */
    fun setSmallMode() {
        isSmallMode = true
        val smallDp4 = resources.getDimensionPixelSize(R.dimen.dp_4)
        val smallDp8 = resources.getDimensionPixelSize(R.dimen.dp_8)
        val smallHeight = (20 * resources.displayMetrics.density).toInt()

        val countDownParams = binding.clCountDown.layoutParams
        countDownParams.height = smallHeight
        binding.clCountDown.layoutParams = countDownParams

        binding.tvNotice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6.5f)
        binding.tvNotice.compoundDrawablePadding = smallDp4
        val noticeDrawables = binding.tvNotice.compoundDrawablesRelative
        // The leading drawable is mutated before its bounds change so the change applies to this
        // view's drawable only. Its bounds are halved, and it is set back on the view so the new
        // bounds take effect.
        noticeDrawables[0]?.let { drawable ->
            drawable.mutate()
            drawable.setBounds(
                0,
                0,
                drawable.intrinsicWidth / 2,
                drawable.intrinsicHeight / 2
            )
            binding.tvNotice.setCompoundDrawablesRelative(
                drawable,
                noticeDrawables[1],
                noticeDrawables[2],
                noticeDrawables[3]
            )
        }

        binding.tvPay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6.5f)
        binding.tvPay.setPadding(smallDp8, smallDp4, smallDp8, smallDp4)
        // These layout params are cast with as?, so if the parent uses another params type the
        // result is null and the margin is not applied.
        binding.tvNotice.layoutParams = (binding.tvNotice.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            marginStart = smallDp8
        }

        val noticeParams = binding.clServiceNotice.layoutParams
        noticeParams.height = smallHeight
        binding.clServiceNotice.layoutParams = noticeParams
        // The notice's outer margins equal its corner radius, 4dp here and the dp_8 value in
        // normal mode.
        binding.clServiceNotice.layoutParams = (binding.clServiceNotice.layoutParams as? RelativeLayout.LayoutParams)?.apply {
            setMargins(smallDp4, smallDp4, smallDp4, smallDp4)
        }
        binding.clServiceNotice.elevation = smallDp4.toFloat()
        setServiceNoticeBackground(smallDp4)
        binding.tvServiceNoticeIcon.layoutParams = (binding.tvServiceNoticeIcon.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            marginStart = smallDp8
        }
        binding.tvServiceNoticeContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6.5f)
        binding.tvServiceNoticeContent.layoutParams = (binding.tvServiceNoticeContent.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            marginStart = smallDp4
        }
        binding.tvServiceNoticeAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6.5f)
        binding.tvServiceNoticeAction.setPadding(smallDp4, 0, smallDp4, 0)
        applyServiceNoticeImageMode()
    }

    /**
     * Reverses setSmallMode: 40dp heights, full-size leading drawable and the text sizes captured
     * in initView. The normalDp4 and normalDp8 values come from dp_8 and dp_16, so padding and
     * margins double.
     */
    fun setNormalMode() {
        isSmallMode = false
        val normalDp4 = resources.getDimensionPixelSize(R.dimen.dp_8)
        val normalDp8 = resources.getDimensionPixelSize(R.dimen.dp_16)
        val normalHeight = (40 * resources.displayMetrics.density).toInt()

        val countDownParams = binding.clCountDown.layoutParams
        countDownParams.height = normalHeight
        binding.clCountDown.layoutParams = countDownParams

        binding.tvNotice.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_13))
        binding.tvNotice.compoundDrawablePadding = normalDp4
        val noticeDrawables = binding.tvNotice.compoundDrawablesRelative
        noticeDrawables[0]?.let { drawable ->
            drawable.mutate()
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            binding.tvNotice.setCompoundDrawablesRelative(
                drawable,
                noticeDrawables[1],
                noticeDrawables[2],
                noticeDrawables[3]
            )
        }

        // Each restore is skipped while its captured size is still 0, which leaves the current
        // size in place.
        if (defaultPayTextSize > 0) {
            binding.tvPay.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultPayTextSize)
        }
        binding.tvPay.setPadding(normalDp8, normalDp4, normalDp8, normalDp4)
        binding.tvNotice.layoutParams = (binding.tvNotice.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            marginStart = normalDp8
        }

        val noticeParams = binding.clServiceNotice.layoutParams
        noticeParams.height = normalHeight
        binding.clServiceNotice.layoutParams = noticeParams
        binding.clServiceNotice.layoutParams = (binding.clServiceNotice.layoutParams as? RelativeLayout.LayoutParams)?.apply {
            setMargins(normalDp4, normalDp4, normalDp4, normalDp4)
        }
        val normalElevation = resources.getDimensionPixelSize(R.dimen.dp_4)
        binding.clServiceNotice.elevation = normalElevation.toFloat()
        setServiceNoticeBackground(normalDp4)
        binding.tvServiceNoticeIcon.layoutParams = (binding.tvServiceNoticeIcon.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            marginStart = normalDp8
        }
        if (defaultServiceNoticeContentTextSize > 0) {
            binding.tvServiceNoticeContent.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                defaultServiceNoticeContentTextSize
            )
        }
        val contentMarginStart = (7 * resources.displayMetrics.density).toInt()
        binding.tvServiceNoticeContent.layoutParams = (binding.tvServiceNoticeContent.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            marginStart = contentMarginStart
        }
        if (defaultServiceNoticeActionTextSize > 0) {
            binding.tvServiceNoticeAction.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                defaultServiceNoticeActionTextSize
            )
        }
        binding.tvServiceNoticeAction.setPadding(normalDp4, 0, normalDp4, 0)
        applyServiceNoticeImageMode()
    }

    /**
     * Replaces any background from the layout with a white rounded rectangle, so the corner radius
     * follows the active mode.
     */
    private fun setServiceNoticeBackground(cornerRadius: Int) {
        binding.clServiceNotice.background = GradientDrawable().apply {
            setColor(resources.getColor(R.color.white))
            setCornerRadius(cornerRadius.toFloat())
        }
    }

    /**
     * Sizes depend only on isSmallMode: the icon is 8 or 16dp, and the close button is 20 or 40dp
     * with 6 or 12dp padding on each side. That leaves an 8 or 16dp image area, matching the icon.
     */
    private fun applyServiceNoticeImageMode() {
        val density = resources.displayMetrics.density
        val iconSize = ((if (isSmallMode) 8 else 16) * density).toInt()
        val closeSize = ((if (isSmallMode) 20 else 40) * density).toInt()
        val closePadding = ((if (isSmallMode) 6 else 12) * density).toInt()

        // Clearing the minimum sizes lets the small 8dp icon shrink below any minimum set in the
        // layout.
        binding.tvServiceNoticeIcon.minimumWidth = 0
        binding.tvServiceNoticeIcon.minimumHeight = 0
        binding.tvServiceNoticeIcon.maxWidth = iconSize
        binding.tvServiceNoticeIcon.maxHeight = iconSize
        binding.tvServiceNoticeIcon.scaleType = ImageView.ScaleType.FIT_CENTER
        binding.tvServiceNoticeIcon.layoutParams.apply {
            width = iconSize
            height = iconSize
        }.let {
            binding.tvServiceNoticeIcon.layoutParams = it
        }
        setImageResourceByMode(binding.tvServiceNoticeIcon, serviceNoticeIconRes, iconSize)
        binding.tvServiceNoticeIcon.requestLayout()
        binding.tvServiceNoticeIcon.invalidate()

        binding.tvServiceNoticeClose.minimumWidth = 0
        binding.tvServiceNoticeClose.minimumHeight = 0
        binding.tvServiceNoticeClose.maxWidth = closeSize
        binding.tvServiceNoticeClose.maxHeight = closeSize
        binding.tvServiceNoticeClose.scaleType = ImageView.ScaleType.FIT_CENTER
        binding.tvServiceNoticeClose.layoutParams.apply {
            width = closeSize
            height = closeSize
        }.let {
            binding.tvServiceNoticeClose.layoutParams = it
        }
        binding.tvServiceNoticeClose.setPadding(
            closePadding,
            closePadding,
            closePadding,
            closePadding
        )
        // The close image is scaled to iconSize, which equals the area left inside the close
        // button's padding.
        setImageResourceByMode(binding.tvServiceNoticeClose, R.drawable.ico_close_expense, iconSize)
        binding.tvServiceNoticeClose.requestLayout()
        binding.tvServiceNoticeClose.invalidate()
    }

    /**
     * In normal mode the resource is set as is. In small mode it is decoded to a bitmap and scaled
     * to a targetSize square; if decoding yields null, the resource is set unscaled.
     */
    private fun setImageResourceByMode(imageView: ImageView, resId: Int, targetSize: Int) {
        if (!isSmallMode) {
            imageView.setImageResource(resId)
            return
        }
        val sourceBitmap = BitmapFactory.decodeResource(resources, resId) ?: run {
            imageView.setImageResource(resId)
            return
        }
        val scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, targetSize, targetSize, true)
        imageView.setImageBitmap(scaledBitmap)
    }

    fun getExpired(): Boolean {
        return isExpired
    }

    // Swallows touches while the expense center is shown so the view underneath can't be used.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return shouldBlockTouch
    }

    /**
     * The mode threshold is 180dp converted to pixels; at density 2 that is 360px, so a 300px
     * height selects small mode. A height of 0 selects normal mode.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val density = resources.displayMetrics.density
        if (h > 0 && h < 180 * density) {
            setSmallMode()
        } else {
            setNormalMode()
        }
    }

    /**
     * A single callback is shared by the pay, cost center and notice action buttons.
     */
    fun interface OnClickListener {
        fun onCostClick()
    }
}
