/*
 * Shows an offline sign-in or sign-out card that can animate between a folded and an expanded
 * layout, and offers a QR code image that can be saved to storage. setOfflineSignData fills both
 * layouts from a ScanModeBean according to mode, and keeps the bean, the mode and the generated QR
 * bitmap in fields that the click listeners read later. Clicks are forwarded to an
 * OfflineClickCallBack, so setOfflineClickCallBack and setOfflineSignData must both run before the
 * user taps. toggleExpand flips isExpand and animates the height container, and only swaps which
 * layout is visible once the animation ends.
 */
package com.teldatro.train.widgets

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.teldatro.common.Constants
import com.teldatro.model.train.ScanModeBean
import com.teldatro.scan.util.QRCodeUtils
import com.teldatro.train.R
import com.teldatro.train.databinding.ViewOfflineSignBinding
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import java.io.File
import java.io.FileOutputStream

/**
 * 注：线下签到扩展视图，含动画效果
 */
class OfflineSignView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent, so the init block supplies the root's layout params (full width,
     * wrap-content height) when it adds the root to this layout.
     */
    private val binding: ViewOfflineSignBinding = ViewOfflineSignBinding.inflate(LayoutInflater.from(context))

    //动画播放时间
    private val animationDuration: Long = 500

    //是否展开
    private var isExpand: Boolean = false

    //扩展布局高度
    private var expandHeight: Int = DensityUtils.dp2px(context, 400)

    //折叠布局高度
    private var foldHeight: Int = DensityUtils.dp2px(context, 95)

    //线下签到信息
    private lateinit var info: ScanModeBean

    //signType 上下课
    private var mode: Int = 1

    /**
     * Set only through setOfflineClickCallBack; because it is lateinit, a tap on the card or on
     * either expanded count row before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var callBack: OfflineClickCallBack

    /**
     * QR image for the current mode's sign string, replaced on every setOfflineSignData call; the
     * download button does nothing while it is still null.
     */
    private var bitmap: Bitmap? = null

    init {
        // The binding root must be attached before any listener or status call below touches its
        // children as part of this view.
        addView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT))
        // A tap on the whole card forwards to a status callback chosen by mode: 1 calls
        // onSignInStatusChange, and any other value calls onSignOutStatusChange.
        binding.root.setOnClickListener {
            // Taps are dropped with a toast whenever CommonUtils.isFastRepeatClick(1000) reports a
            // repeat, so the callback is not fired twice in quick succession.
            if (CommonUtils.isFastRepeatClick(1000)) {
                ToastUtil.showToast(context, R.string.train_str_click_fast)
                return@setOnClickListener
            }
            if (mode == 1){
                callBack.onSignInStatusChange()
            }else{
                callBack.onSignOutStatusChange()
            }

        }

        binding.tvSignQrDownload.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(1000)) {
                ToastUtil.showToast(context, R.string.train_str_click_fast);
                return@setOnClickListener
            }
            if(bitmap != null){
                // saveForEdit is false here, so a successful save returns the folder path rather
                // than the file path, and the success toast formats that folder into its message;
                // an empty result means the save failed.
                var filePath = saveImageToFile(bitmap!!,false);
                if (!StringUtils.isEmpty(filePath)) {
                    var string = context.getString(R.string.train_handover_save_image_success)
                    CommonUtils.showToast(context, String.format(string, filePath));
                } else {
                    CommonUtils.showToast(context, context.getString(R.string.train_handover_save_image_fail));
                }
            }

        }

        // The two expanded count rows differ only in signStatusType, 1 for the signed row and 0
        // for the not-signed row; both also pass the current mode and info, which is lateinit and
        // needs setOfflineSignData to have run.
        binding.llAlreadySignExpand.setOnClickListener{
            callBack.onSignDetailWatch(mode, 1, info)
        }
        binding.llNotSignExpand.setOnClickListener{
            callBack.onSignDetailWatch(mode, 0, info)
        }

        // isExpand starts false, so the view opens folded: folded layout visible, expanded layout
        // gone.
        setViewStatus()
    }

    /**
     * Changes visibility only; the height of rlSignHeight is driven separately by animateToggle.
     */
    private fun setViewStatus() {
        if (isExpand) {
            binding.rlSignFold.visibility = View.GONE
            binding.rlSignExpand.visibility = View.VISIBLE
        } else {
            binding.rlSignFold.visibility = View.VISIBLE
            binding.rlSignExpand.visibility = View.GONE
        }
    }

    /**
     * Mutates the existing layoutParams in place, so the view must already have params;
     * requestLayout makes the new height take effect.
     */
    private fun setViewHeight(view: View, height: Int) {
        view.layoutParams.height = height
        view.requestLayout()
    }

    //点击切换展开/折叠布局
    fun toggleExpand() {
        // The flag flips at once, but the visible layout changes only when the animation ends, so
        // the flag leads the shown layout for the length of the animation.
        isExpand = !isExpand
        animateToggle()
    }

    //动画效果设置
    private fun animateToggle() {
        // The direction follows the already flipped flag. For example, expanding at density 2 runs
        // from 190 px (95 dp) to 800 px (400 dp); folding runs the same values in reverse.
        val valueAnimator =
            if (isExpand) {
                ValueAnimator.ofFloat(foldHeight.toFloat(), expandHeight.toFloat())
            } else {
                ValueAnimator.ofFloat(expandHeight.toFloat(), foldHeight.toFloat())
            }
        valueAnimator.duration = animationDuration
        // The start delay equals the duration, so from the call to the layout swap takes 1000 ms:
        // 500 ms of waiting, then 500 ms of height change.
        valueAnimator.startDelay = animationDuration
        valueAnimator.addUpdateListener {
            // The animated float is truncated toward zero, so for example 432.9 px sets a height
            // of 432.
            var value = (it.animatedValue as Float).toInt()
            setViewHeight(binding.rlSignHeight, value)
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                // Swapping visibility only at the end keeps the old layout's content showing while
                // the container resizes.
                setViewStatus()
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationStart(p0: Animator) {
            }

        })
        valueAnimator.start()
    }

    fun setOfflineClickCallBack(offlineCallback: OfflineClickCallBack) {
        this.callBack = offlineCallback
    }


    /**
     * Implemented by the host; the two status methods come from card taps, and onSignDetailWatch
     * from the expanded count rows.
     */
    interface OfflineClickCallBack {
        fun onSignInStatusChange()
        fun onSignOutStatusChange()
        fun onSignDetailWatch(signType: Int, signStatusType : Int,  info: ScanModeBean)
    }

    /**
     * Mode 1 fills the sign-in fields from the signStart* values; any other mode fills the
     * sign-out fields from the signEnd* values. Folded and expanded views get the same icon, title
     * and time.
     */
    fun setOfflineSignData(
        info: ScanModeBean,
        mode: Int
    ) {
        this.info = info
        this.mode = mode
        if(mode == 1){
            //上课签到
            binding.ivSignIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_sign_in))
            binding.tvSignName.text = context.getString(R.string.train_sign_title)
            // Both timestamps must be non-null to show a range, formatted as two dates through
            // train_str_project_time; if either one is null, the unlimited-time text is shown
            // instead.
            if(info.signStart != null && info.signStarts != null){
                binding.tvSignTime.text = String.format(context.getString(R.string.train_str_project_time),
                    TimeUtil.stampToDate7(info.signStart),
                    TimeUtil.stampToDate7(info.signStarts))
            }else{
                binding.tvSignTime.text = context.getString(R.string.train_task_time_not_limit)
            }


            binding.ivSignIconExpand.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_sign_in))
            binding.tvSignNameExpand.text = context.getString(R.string.train_sign_title)
            if(info.signStart != null && info.signStarts != null){
                binding.tvSignTimeExpand.text = String.format(context.getString(R.string.train_str_project_time),
                    TimeUtil.stampToDate7(info.signStart),
                    TimeUtil.stampToDate7(info.signStarts))
            }else{
                binding.tvSignTimeExpand.text = context.getString(R.string.train_task_time_not_limit)
            }
            // The QR code is a 230 dp square, for example 460 px at density 2, and it is kept in
            // the bitmap field so the download button can save it.
            bitmap = QRCodeUtils.createQRCodeBitmap(info.signStartStr, DensityUtils.dip2px(context, 230f), DensityUtils.dip2px(context, 230f))
            binding.ivQr.setImageBitmap(bitmap)

            // Status 0 shows the not-yet-open text and greys the expanded time, and status 1 shows
            // the signed and unsigned counts with a yellow time; any other value leaves these
            // views as a previous call set them.
            if (info.signStartStatus == 0){
                binding.tvSignNotArrival.visibility = View.VISIBLE
                binding.tvSignNotArrival.text = context.getString(R.string.train_offline_sign_in_time_not_arrival)
                binding.llSignAlreadyArrival.visibility = View.GONE
                binding.tvSignNotArrivalExpand.visibility = View.VISIBLE
                binding.tvSignNotArrivalExpand.text = context.getString(R.string.train_offline_sign_in_time_not_arrival)
                binding.llSignAlreadyArrivalExpand.visibility = View.GONE
                binding.tvSignTimeExpand.setTextColor(ContextCompat.getColor(context, R.color.color_ffb2b2b2))
            }else if(info.signStartStatus == 1){
                binding.tvSignNotArrival.visibility = View.GONE
                binding.llSignAlreadyArrival.visibility = View.VISIBLE
                binding.tvSignAlreadyName.text = context.getString(R.string.train_str_sign_already)
                binding.tvSignAlready.text = info.signStartFinishNum.toString()
                binding.tvSignNotYetName.text = context.getString(R.string.train_str_not_sign)
                binding.tvSignNotYet.text = info.signStartYetFinishNum.toString()
                binding.tvSignNotArrivalExpand.visibility = View.GONE
                binding.llSignAlreadyArrivalExpand.visibility = View.VISIBLE
                binding.tvSignAlreadyNameExpand.text = context.getString(R.string.train_str_sign_already)
                binding.tvSignAlreadyExpand.text = info.signStartFinishNum.toString()
                binding.tvSignNotYetNameExpand.text = context.getString(R.string.train_str_not_sign)
                binding.tvSignNotYetExpand.text = info.signStartYetFinishNum.toString()
                binding.tvSignTimeExpand.setTextColor(ContextCompat.getColor(context, R.color.main_text_yellow_color))

            }
        }else{
            //下课签到
            binding.ivSignIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_sign_exit))
            binding.tvSignName.text = context.getString(R.string.train_sign_out)
            if(info.signEnd != null && info.signEnds != null){
                binding.tvSignTime.text = String.format(context.getString(R.string.train_str_project_time),
                    TimeUtil.stampToDate7(info.signEnd),
                    TimeUtil.stampToDate7(info.signEnds))
            }else{
                binding.tvSignTime.text = context.getString(R.string.train_task_time_not_limit)
            }

            binding.ivSignIconExpand.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_sign_exit))
            binding.tvSignNameExpand.text = context.getString(R.string.train_sign_out)
            if(info.signEnd != null && info.signEnds != null){
                binding.tvSignTimeExpand.text = String.format(context.getString(R.string.train_str_project_time),
                    TimeUtil.stampToDate7(info.signEnd),
                    TimeUtil.stampToDate7(info.signEnds))
            }else{
                binding.tvSignTimeExpand.text = context.getString(R.string.train_task_time_not_limit)
            }
            // Mirrors the sign-in branch with the sign-out icon, strings and signEnd* fields, and
            // uses the same views.
            bitmap = QRCodeUtils.createQRCodeBitmap(info.signEndStr, DensityUtils.dip2px(context, 230f), DensityUtils.dip2px(context, 230f))
            binding.ivQr.setImageBitmap(bitmap)
            if (info.signEndStatus == 0){
                binding.tvSignNotArrival.visibility = View.VISIBLE
                binding.tvSignNotArrival.text = context.getString(R.string.train_offline_sign_out_time_not_arrival)
                binding.llSignAlreadyArrival.visibility = View.GONE
                binding.tvSignNotArrivalExpand.visibility = View.VISIBLE
                binding.tvSignNotArrivalExpand.text = context.getString(R.string.train_offline_sign_out_time_not_arrival)
                binding.llSignAlreadyArrivalExpand.visibility = View.GONE
                binding.tvSignTimeExpand.setTextColor(ContextCompat.getColor(context, R.color.color_ffb2b2b2))
            }else if(info.signEndStatus == 1){
                binding.tvSignNotArrival.visibility = View.GONE
                binding.llSignAlreadyArrival.visibility = View.VISIBLE
                binding.tvSignAlreadyName.text = context.getString(R.string.train_study_sign_out_already_str)
                binding.tvSignAlready.text = info.signEndFinishNum.toString()
                binding.tvSignNotYetName.text = context.getString(R.string.train_study_sign_out_not_yet_str)
                binding.tvSignNotYet.text = info.signEndYetFinishNum.toString()
                binding.tvSignNotArrivalExpand.visibility = View.GONE
                binding.llSignAlreadyArrivalExpand.visibility = View.VISIBLE
                binding.tvSignAlreadyNameExpand.text = context.getString(R.string.train_study_sign_out_already_str)
                binding.tvSignAlreadyExpand.text = info.signEndFinishNum.toString()
                binding.tvSignNotYetNameExpand.text = context.getString(R.string.train_study_sign_out_not_yet_str)
                binding.tvSignNotYetExpand.text = info.signEndYetFinishNum.toString()
                binding.tvSignTimeExpand.setTextColor(ContextCompat.getColor(context, R.color.main_text_yellow_color))

            }
        }

    }

    /**
     * Writes the bitmap as a JPEG into the picture download folder, creating the folder if needed.
     * It returns the file path when saveForEdit is true, the folder path when it is false, and an
     * empty string on any exception.
     */
    private fun saveImageToFile(bmp: Bitmap, saveForEdit: Boolean): String {
        val appDir = File(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        // The name is the current time in milliseconds, for example 1700000000000.jpg, so saves
        // made at different times do not collide.
        val fileName = "${System.currentTimeMillis()}.jpg"
        val file = File(appDir, fileName)
        try {
            // use closes the stream even if compress or flush throws, and quality 100 is the
            // highest JPEG quality.
            FileOutputStream(file).use { fos ->
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
            //通知图库更新
            FileUtils.updateAlbum(context, file.path)
            return if (saveForEdit) {
                file.path
            } else {
                appDir.path
            }
        } catch (e: Exception) {
            // A failure is logged and toasted here, and the method then falls through to return
            // the empty string.
            e.printStackTrace()
            CommonUtils.showToast(context, context.getString(R.string.train_handover_save_image_fail))
        }
        return ""
    }

}
