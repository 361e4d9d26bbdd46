/*
 * Shows the user's invitation card and manages the invitation code that the presenter loads.
 * initViews fills the avatar, name, company and enterprise logo, then asks for the code.
 * onGetInvitationCodeSuccess either asks for a fresh code when the current one has expired, or
 * stores it and fills the validity text, the join URL and two QR images. The copy and share
 * buttons stay inert until mInvitationCode is set. Save renders llInvitationPic to a bitmap for
 * the album, and refresh asks for a new code after a confirm dialog.
 */
package com.dallalix.teldatro.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.activity.iview.IInvitationNewView
import com.dallalix.teldatro.ui.activity.presenter.InvitationNewPresenter
import com.teldatro.api.data.DataManager
import com.teldatro.crm.utils.QrCodeUtils
import com.teldatro.lib_base_setting.databinding.ActivityInvitationNewBinding
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.BottomDialogTwoBtn

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InvitationNewActivity : BaseMvpBindingActivity<IInvitationNewView, InvitationNewPresenter,
        ActivityInvitationNewBinding>(), IInvitationNewView {
    /**
     * Kept as a field so the dialog's own listener can dismiss it; every accepted refresh tap
     * replaces it with a new dialog.
     */
    var dialog: BottomDialogTwoBtn? = null
    /**
     * Stays null until an unexpired code arrives; expired codes are never stored here.
     */
    private var mInvitationCode: String? = null
    override fun addEvents() {
        binding.tvCopyInvitation.setOnClickListener {
            // The code is trimmed before it goes on the clipboard.
            if (!TextUtils.isEmpty(mInvitationCode)) {
                val cmb = this@InvitationNewActivity.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText(null, mInvitationCode!!.trim()))
                CommonUtils.showToast(this@InvitationNewActivity, getString(R.string.copy_success))
            }
        }
        binding.tvSaveQrCode.setOnClickListener {
            // Taps within 3000 ms of the last one are ignored, so one save cannot write several
            // images.
            if (CommonUtils.isFastRepeatClick(3000)) return@setOnClickListener
            // Before layout, the width and height are 0, and Bitmap.createBitmap would throw for
            // zero sizes, so the save is refused with a toast.
            if (binding.llInvitationPic.width > 0 && binding.llInvitationPic.height > 0) {
                val context: Context = mContext
                val bitmap = createViewBitmap(binding.llInvitationPic)
                // The file name is TimeUtil.getYMD3() with spaces turned into underscores; a
                // non-null result from saveImageToAlbumFolder is treated as success.
                if (CommonUtils.saveImageToAlbumFolder(context, bitmap!!,
                            TimeUtil.getYMD3().replace(" ", "_"), "") != null)
                    ToastUtil.showToast(context, mContext.getString(R.string.saved_to_album2, ""))
                else ToastUtil.showToast(context, mContext.getString(R.string.save_failed))
            } else {
                ToastUtil.showToast(this@InvitationNewActivity, getString(R.string.save_error))
            }
        }
        binding.tvShareUrl.setOnClickListener {
            if (TextUtils.isEmpty(mInvitationCode)) return@setOnClickListener
            val url: String
            val title = resources.getString(R.string.app_name)
            val content = resources.getString(R.string.join_enterprise)
            // This builds the same join URL that onGetInvitationCodeSuccess encodes into the QR
            // images, so the shared link and the QR code point to the same target.
            url = DataManager.getInstance()?.baseUrl + "web/oauth?target=FRONT_INVITE_JOIN&activeCode=" + mInvitationCode
            val keyMapTotal = ShareUtils.getTotalShowMap(true)
            ShareModeBar.showShareMode(this@InvitationNewActivity, keyMapTotal, 10004, "",
                    null, title, content, url, null, null)
        }
        binding.llRefresh.setOnClickListener {
            // Taps within 600 ms of the last one are ignored, so repeated taps do not stack
            // dialogs.
            if (!CommonUtils.isFastRepeatClick(600)) {
                val context: Context = this@InvitationNewActivity
                dialog = BottomDialogTwoBtn(context, object : BottomDialogTwoBtn.OnDialogClickListener {
                    // Action 1, shown red with the reset label, asks the presenter for a new code;
                    // action 2, shown grey, only closes the dialog.
                    override fun onAction1Click() {
                        presenter.getFlushInvitationCode()
                        dialog?.dismiss()
                    }

                    override fun onAction2Click() {
                        dialog?.dismiss()
                    }
                })
                dialog!!.setTitle(getString(R.string.reset_invitation_tip))
                dialog?.setAction1(getString(R.string.reset))
                dialog?.setAction1Color(ContextCompat.getColor(context, R.color.color_FF1111))
                dialog?.setAction2(getString(R.string.cancel))
                dialog?.setAction2Color(ContextCompat.getColor(context, R.color.color_7F7F7F))
                dialog?.show()
            }
        }
    }

    override fun dealClickAction(view: View?) {}

    //-----------------------------------------------页面内方法-------------------------------------------//
    override fun getIntentData(bundle: Bundle?) {}

    /**
     * The view is drawn at its current size into an ARGB_8888 bitmap, which takes 4 bytes per
     * pixel; for example, a 1080×1600 view needs about 6.9 MB.
     */
    private fun createViewBitmap(v: View): Bitmap? {
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        v.draw(canvas)
        return bitmap
    }

    override fun initViews() {
        setTitle(getString(R.string.mine_Invitefriends))
        val context: Context = this
        // The avatar is loaded with corners rounded by the dp_12 dimension.
        ImageLoader.loadRound(context, cachedUser.thumbUrl, binding.ivHead, resources.getDimensionPixelOffset(R.dimen.dp_12))
        binding.tvUserName.text = cachedUser.showName
        binding.tvCompanyName.text = cachedUser.groupName
        val enterpriseInfo = LoginUtils.getEnterpriseInfo(context)
        // The logo is set on both the shown card and the save card, but only when enterprise info
        // exists and its path is not blank.
        if (enterpriseInfo != null && !StringUtils.isBlank(enterpriseInfo.logoPath)) {
            ImageLoader.load(context, enterpriseInfo.logoPath, binding.ivLogo)
            ImageLoader.load(context, enterpriseInfo.logoPath, binding.ivLogoSave)
        }
        // The code request starts only after the static parts of the card are filled.
        presenter.getInvitationCode()
    }

    override fun createPresenter(): InvitationNewPresenter {
        return InvitationNewPresenter()
    }

    //---------------------------------------------页面callback回调----------------------------------------//
    override fun onGetInvitationCodeSuccess(invitationCode: String?, expireTime: String?) {
        // expireTime must match "yyyy-MM-dd HH:mm:ss". A null value throws at !!, and text that
        // does not fit the pattern makes parse throw, so nothing on the card changes.
        val currentTime = Date()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val expireDate = sdf.parse(expireTime!!)
        if (currentTime.after(expireDate)) {
            // When the expiry is earlier than now, the old code is not shown and a fresh one is
            // requested instead.
            presenter.getFlushInvitationCode()
        } else {
            mInvitationCode = invitationCode
            binding.tvInvitationCode.text = invitationCode
            if (!StringUtils.isEmpty(expireTime)) {
                val intervalDays = DateChangeUtils.getIntervalDays(Date(), sdf.parse(expireTime))
                // substring(0, 10) keeps the "yyyy-MM-dd" date part, which appears on both cards
                // next to the day count from now to expiry.
                binding.tvValidityTime.text = getString(R.string.effective_date_and_refresh_in_this_page, intervalDays, expireTime.substring(0, 10))
                binding.tvDeadlineSave.text = getString(R.string.effective_date, expireTime.substring(0, 10))
            }
            val qrUrl = DataManager.getInstance()?.baseUrl + "web/oauth?target=FRONT_INVITE_JOIN&activeCode=" + mInvitationCode
            binding.tvRegisterUrl.text = qrUrl
            // The same URL becomes an 80 dp QR code on screen and a 200 dp one on the save card;
            // dp2px turns each size into pixels for the current screen.
            QrCodeUtils.createQRImage(qrUrl, binding.ivQrCode, DeviceUtils.dp2px(mContext, 80),
                    DeviceUtils.dp2px(mContext, 80))
            QrCodeUtils.createQRImage(qrUrl, binding.ivQrCodeSave,
                    DeviceUtils.dp2px(mContext, 200), DeviceUtils.dp2px(mContext, 200))
        }
    }

    /**
     * Errors reported by the presenter are shown only as a toast, and the screen stays as it was.
     */
    override fun onError(errorMsg: String) {
        ToastUtil.showToast(this, errorMsg)
    }
}
