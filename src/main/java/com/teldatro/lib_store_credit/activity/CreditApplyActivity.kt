/*
 * Shows a credit module's introduction image and an apply button, and drives the apply flow
 * through CreditApplyPresenter. Bundle extras supply the module, submodule, store and picture
 * values. The apply button first asks the presenter for the current status. creditStatusSuccess
 * then either submits an application when the status is -1, or swaps the apply area for a tip
 * panel describing the existing status. A successful submission lands in creditApplySuccess, which
 * shows the same panel with a submitted message; a failure of either call only shows a toast.
 */
package com.teldatro.lib_store_credit.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.teldatro.lib_store_credit.R
import com.teldatro.lib_store_credit.constant.Constant
import com.teldatro.lib_store_credit.presenter.CreditApplyPresenter
import com.teldatro.lib_store_credit.view.CreditApplyView
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.widget.TextClickableSpan

class CreditApplyActivity : BaseMvpActivity<CreditApplyView,CreditApplyPresenter>(), CreditApplyView{
    private var btnApply: Button? = null
    private var btnTipBack: Button? = null
    private var ivApplyTip: ImageView? = null
    private var ivModuleIntroduce: ImageView? = null
    private var llApplyTip: LinearLayout? = null
    private var rlApply: RelativeLayout? = null
    private var tvApplyTip: TextView? = null
    /**
     * These five strings keep their defaults unless getIntentData receives a bundle, and each
     * missing key also yields the given default.
     */
    private var propertyModuleId = ""
    private var propertySubmoduleId = ""
    private var storeId = ""
    private var storeName = ""
    private var moduleIntroduce = ""

    override fun dealClickAction(view: View?) {
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_apply_credit
    }

    override fun createPresenter(): CreditApplyPresenter {
        return CreditApplyPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        if (bundle != null){
            propertyModuleId = bundle.getString(Constant.MODULE_ID,"")
            propertySubmoduleId = bundle.getString(Constant.SUBMODULE_ID,"")
            storeId = bundle.getString(Constant.STORE_ID,"")
            storeName = bundle.getString(Constant.STORE_NAME,"")
            // The picture extra is what GlideUtils loads into ivModuleIntroduce in initViews, with
            // rounded corners and a placeholder drawable.
            moduleIntroduce = bundle.getString(Constant.SUBMODULE_PICTURE,"")
        }
    }

    override fun initViews() {
        setTitle(getString(R.string.credit_apply))
        ivModuleIntroduce = findViewById<ImageView>(R.id.iv_module_introduce)
        btnApply = findViewById<Button>(R.id.btn_apply)
        llApplyTip= findViewById<LinearLayout>(R.id.ll_apply_tip)
        rlApply= findViewById<RelativeLayout>(R.id.rl_apply)
        btnTipBack= findViewById<Button>(R.id.btn_tip_back)
        ivApplyTip= findViewById<ImageView>(R.id.iv_apply_tip)
        tvApplyTip= findViewById<TextView>(R.id.tv_apply_tip)
        btnTipBack?.setOnClickListener {
            finish()
        }
        btnApply?.setOnClickListener {
            // Only the status check starts here; the application itself is sent from
            // creditStatusSuccess once the status comes back as -1.
            presenter.getApplyStatus(this,propertyModuleId,propertySubmoduleId,storeName)
        }
        // The apply area starts out shown and the tip panel hidden; the status and apply callbacks
        // flip both.
        llApplyTip?.visibility=View.GONE
        rlApply?.visibility=View.VISIBLE
        GlideUtils.createRoundWithRadius(this,4,moduleIntroduce,R.drawable.bg_rect_gray_stroke_white_solid_shape,ivModuleIntroduce)
    }

    override fun creditApplySuccess() {
        llApplyTip?.visibility=View.VISIBLE
        rlApply?.visibility=View.GONE
        tvApplyTip?.text = resources.getString(R.string.string_apply_commit_already)
        ivApplyTip?.setImageDrawable(resources.getDrawable(R.drawable.icon_apply_success))
    }

    override fun creditApplyFail(msg: String) {
        ToastUtil.showToast(this,msg)
    }

    override fun creditStatusSuccess(status: Int) {
        // -1: nothing applied yet, so submit the application
        if (status == -1){
            presenter.applyCredit(this,propertyModuleId,propertySubmoduleId,storeId)
        }else{
            // Any status other than -1 shows the tip panel, but only 0 and 2 then set its icon and
            // text, so another value such as 1 leaves the panel as the layout defines it.
            llApplyTip?.visibility=View.VISIBLE
            rlApply?.visibility=View.GONE
            when(status){
                0->{
                    ivApplyTip?.setImageDrawable(resources.getDrawable(R.drawable.icon_apply_success))
                    val spannedString = SpannableString(resources.getString(R.string.string_apply_commit_processing))
                    // The clickable span covers characters 28 to 41 of the processing string, so
                    // that resource must be at least 41 characters long or setSpan throws. Tapping
                    // the span opens the dialer with a fixed number.
                    spannedString.setSpan(TextClickableSpan(android.view.View.OnClickListener {
                        try{
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-000-0000"))
                            startActivity(intent)
                        } catch (e : ActivityNotFoundException) {
                            // Devices with no app for ACTION_DIAL throw here, so the user gets a
                            // toast instead of a crash.
                            e.printStackTrace()
                            ToastUtil.showToast(this@CreditApplyActivity,getString(R.string.device_not_support_call))
                        }

                    }, resources.getColor(R.color.tab_text_checked)), 28, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // A transparent highlight hides the tap flash, and LinkMovementMethod is
                    // needed for the span's click to be delivered.
                    tvApplyTip?.highlightColor = resources.getColor(android.R.color.transparent)
                    tvApplyTip?.text = spannedString
                    tvApplyTip?.movementMethod = LinkMovementMethod.getInstance()
                }
                2->{
                    ivApplyTip?.setImageDrawable(resources.getDrawable(R.drawable.icon_apply_fail))
                    val spannedString = SpannableString(resources.getString(R.string.string_apply_commit_refuse))
                    // This is the same dial link as status 0, but it covers characters 22 to 35 of
                    // the refusal string, which must be at least 35 characters long.
                    spannedString.setSpan(TextClickableSpan(android.view.View.OnClickListener {
                        try{
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-000-0000"))
                            startActivity(intent)
                        } catch (e : ActivityNotFoundException) {
                            e.printStackTrace()
                            ToastUtil.showToast(this@CreditApplyActivity,getString(R.string.device_not_support_call))
                        }
                    }, resources.getColor(R.color.tab_text_checked)), 22, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvApplyTip?.highlightColor = resources.getColor(android.R.color.transparent)
                    tvApplyTip?.text = spannedString
                    tvApplyTip?.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    override fun creditStatusFail(msg: String) {
        ToastUtil.showToast(this@CreditApplyActivity,msg)
    }

    override fun addEvents() {
    }
}
