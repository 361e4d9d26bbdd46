/*
 * Shows a payee QR code and lets the user attach an amount to it, clear that amount, or save the
 * code as an image. initViews asks the presenter for the default code and the unread counts, and
 * the results come back through getPayeeCode and onGetUnreadCount. Each code response stores its
 * order number in mOrderNo and draws the same QR into two views. One copy is on screen and one is
 * inside llSaveCode, which is what gets saved. Setting an amount goes through a separate screen
 * (request 902), whose returned order number is then loaded here.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View

import com.teldatro.crm.R
import com.teldatro.crm.databinding.ActivityCrmContractPayeeCodeBinding
import com.teldatro.crm.iview.ICrmContractPayeeCode
import com.teldatro.crm.presenter.CrmContractPayeeCodePresenter
import com.teldatro.crm.utils.QrCodeUtils
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.model.crm.CrmPayeeCodeInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.NewAddressUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils

class CrmContractPayeeCodeActivity : BaseMvpBindingActivity<ICrmContractPayeeCode, CrmContractPayeeCodePresenter, ActivityCrmContractPayeeCodeBinding>(), ICrmContractPayeeCode {

    /**
     * Order number of the code on screen: each code response overwrites it, and it is put into the
     * QR URL.
     */
    var mOrderNo: String = ""

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun initViews() {
        presenter?.getDefaultPayeeCode(this)
        presenter?.getUnreadMessageCount(this)
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSetAmount.setOnClickListener {
            // The button label also holds the state, because getPayeeCode sets it from the amount.
            // When it reads set-amount, the amount screen opens; when it reads clear-amount, the
            // default code is reloaded, which replaces the code that carries an amount.
            if (binding.tvSetAmount.text == getString(R.string.crm_set_amount)){
                // 902: request code for setting the payee amount
                startActivityForResult(Intent(this, CrmSetPayeeAmountActivity::class.java), 902)
            } else {
                presenter?.getDefaultPayeeCode(this)
            }
        }
        binding.tvSaveCode.setOnClickListener {
            // Clicks within 3000 ms of the last one are ignored, so a quick double tap does not
            // save two images.
            if (CommonUtils.isFastRepeatClick(3000)){
                return@setOnClickListener
            }
            // A zero width or height means llSaveCode has not been laid out, and
            // Bitmap.createBitmap rejects a zero size, so no image is drawn then.
            if (binding.llSaveCode.width > 0 && binding.llSaveCode.height > 0){
                // The file name comes from TimeUtil.getYMD3 with spaces turned into underscores; a
                // null result from the save counts as failure.
                if (CommonUtils.saveImageToAlbumFolder(mContext, createViewBitmap(binding.llSaveCode), TimeUtil.getYMD3().replace(" ", "_"), "") != null){
                    ToastUtil.showToast(mContext, mContext.getString(R.string.saved_to_album2, mContext.getString(R.string.crm_payee_code)))
                } else {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.save_failed))
                }
            } else {
                ToastUtil.showToast(this, getString(R.string.save_error))
            }
            
        }
        // 204: payee record page, 205: account statement page
        binding.llPayeeRecord.setOnClickListener { WebViewIntentUtils.startWebView(this, 204, -1, -1, "") }
        binding.llAccountStatement.setOnClickListener { WebViewIntentUtils.startWebView(this, 205, -1, -1, "") }

    }

    override fun dealClickAction(v: View?) {
    }

    override fun createPresenter(): CrmContractPayeeCodePresenter {
        return CrmContractPayeeCodePresenter()
    }

    override fun onError(msg: String?) {

    }

    /**
     * Every field is written both to the screen views and to their *Save copies in llSaveCode, so
     * the saved image matches the screen; a null codeInfo leaves everything as it was.
     */
    override fun getPayeeCode(codeInfo: CrmPayeeCodeInfo?) {
        codeInfo?.let {
            mOrderNo = it.orderNo
            binding.tvName.text = getString(R.string.crm_customer_manager, codeInfo.createBy)
            binding.tvNameSave.text = getString(R.string.crm_customer_manager, codeInfo.createBy)
            // The amount is parsed as a number: "0" or "0.00" hides both amount views and restores
            // the set-amount label, while "50" shows the formatted amount and switches the button
            // to clear.
            if (codeInfo.amount.toDouble() > 0){
                binding.tvAmount.text = getString(R.string.crm_rmb, codeInfo.amount)
                binding.tvAmount.visibility = View.VISIBLE
                binding.tvAmountSave.text = getString(R.string.crm_rmb, codeInfo.amount)
                binding.tvAmountSave.visibility = View.VISIBLE
                binding.tvSetAmount.text = getString(R.string.crm_clear_amount)
            } else {
                binding.tvAmount.visibility = View.GONE
                binding.tvAmountSave.visibility = View.GONE
                binding.tvSetAmount.text = getString(R.string.crm_set_amount)
            }
            if (!StringUtils.isEmpty(codeInfo.reason)){
                binding.tvPayeeReason.text = codeInfo.reason
                binding.tvPayeeReason.visibility = View.VISIBLE
                binding.tvPayeeReasonSave.text = codeInfo.reason
                binding.tvPayeeReasonSave.visibility = View.VISIBLE
            } else {
                binding.tvPayeeReason.visibility = View.GONE
                binding.tvPayeeReasonSave.visibility = View.GONE
            }
            // The QR encodes a server base from NewAddressUtils plus the cached user's token and
            // this order number, so each code points at one specific order.
            val url = NewAddressUtils.getNewServerUrl(13) + "notice/paymentLanded?token=${cachedUser.token}&orderNo=$mOrderNo"
            QrCodeUtils.createQRImage(url, binding.ivCode, DeviceUtils.dp2px(this, 180), DeviceUtils.dp2px(this, 180))
            QrCodeUtils.createQRImage(url, binding.ivCodeSave, DeviceUtils.dp2px(this, 180), DeviceUtils.dp2px(this, 180))
        }
    }

    override fun onGetUnreadCount(bankRecords: Int, collectionRecords: Int) {
        if (collectionRecords > 0){
            binding.tvPayeeRecordCount.visibility = View.VISIBLE
            // The badge is capped: 7 shows "7", 100 shows "99+", and zero or less hides it.
            binding.tvPayeeRecordCount.text = if (collectionRecords > 99) "99+" else collectionRecords.toString()
        } else {
            binding.tvPayeeRecordCount.visibility = View.GONE
        }
        if (bankRecords > 0){
            binding.tvBankRecordCount.visibility = View.VISIBLE
            binding.tvBankRecordCount.text = if (bankRecords > 99) "99+" else bankRecords.toString()
        } else {
            binding.tvBankRecordCount.visibility = View.GONE
        }
    }

    /**
     * Draws the view's current content into an ARGB_8888 bitmap of its laid-out size; the caller
     * must make sure both sizes are above zero.
     */
    private fun createViewBitmap(v: View): Bitmap {
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        v.draw(canvas)
        return bitmap
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK){
            if (requestCode == 902){
                // Only an OK result for request 902 reloads; it loads the code for the order
                // number returned by the amount screen, or an empty string if the extra is
                // missing, while a cancel keeps the current code.
                presenter?.getPayeeCodeByOrderNo(this, data?.getStringExtra("INTENT_KEY_STRING_PAYEE_ORDER_NO")?: "")
            }
        }
    }

}
