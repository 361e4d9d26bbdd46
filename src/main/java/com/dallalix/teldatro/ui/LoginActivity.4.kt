package com.dallalix.teldatro.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.geetest.onelogin.OneLoginHelper
import com.geetest.onelogin.config.AuthRegisterViewConfig
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityLoginNewBinding
import com.dallalix.teldatro.ui.activity.ChangeServerActivity
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil

class LoginActivity : BaseActivity() {

    companion object {

    }

    var isPhoneLogin = false

    var user: User? = null

    var mBinding: ActivityLoginNewBinding? = null

//     mBinding . 可访问对应的View

    private fun initCustomLayout() {
        val footerView = LayoutInflater.from(this)
            .inflate(R.layout.layout_custom_one_login_header, null) as RelativeLayout
        val layoutParam =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 150f))
        layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        footerView.layoutParams = layoutParam
        val loginChangeServerTv = footerView.findViewById<ImageButton>(R.id.login_change_server_one_login)
        loginChangeServerTv.setOnClickListener {
            // Request code 100 tags the result returned from ChangeServerActivity.
            readyGoForResult(
                ChangeServerActivity::class.java, 100
            )
        }

        val appName = packageManager.getApplicationLabel(applicationInfo)
        val appNameTv = appName.toString()
        val usernameTv = footerView.findViewById<TextView>(R.id.hello_user_one_login)
        // The greeting is the app label followed by the user string.
        usernameTv.text = appNameTv + getString(R.string.user)

        // The header view is registered under this key; with root id 0 it is added to the auth
        // page root, pinned to the top at 150dp high.
        OneLoginHelper.with()
            .addOneLoginRegisterViewConfig(
                "layout_custom_one_login_header",
                AuthRegisterViewConfig.Builder()
                    .setView(footerView)
                    .setRootViewId(0)
                    .build()
            )

//底布
        val footerView2 = LayoutInflater.from(this)
            .inflate(R.layout.layout_custom_one_login_footer, null) as RelativeLayout

        val layoutParam2 =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 175f))
        layoutParam2.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParam2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        footerView2.layoutParams = layoutParam2
        val tvExperienceEntry = footerView2.findViewById<TextView>(R.id.tv_experience_entry_one_login)
        val versionUtil = VersionUtil.getInstance(mContext)
        // The experience entry shows only when a VersionUtil instance exists and reports
        // isTeldaTro.
        if (null != versionUtil && versionUtil.isTeldaTro()) {
            tvExperienceEntry.visibility = View.VISIBLE
        } else {
            tvExperienceEntry.visibility = View.GONE
        }
        tvExperienceEntry.setOnClickListener {
            val endTime = EasyDataStore.getData(mContext, "GUIDANCE_TOOKEN_EX", 0L) as Long
            // The stored value is an expiry time in milliseconds. With nothing stored, the default
            // 0 makes the difference positive, so the guidance login screen opens.
            if (System.currentTimeMillis() - endTime > 0) {
                //服务器过期 需要免费用户重新登陆
                OvoRouter.build("/lib_video_guidance/GuidanceLoginActivity").navigation()
            } else {
                OvoRouter.build("/lib_video_guidance/GuidanceMainActivity").navigation()
            }
            overridePendingTransition(R.anim.in_bottom_to_top, R.anim.out_bottom_to_top)

        }
        val tv_login_version_name_one_login = footerView2.findViewById<TextView>(R.id.tv_login_versionname_one_login)
        tv_login_version_name_one_login.setText("5.51.01")

        footerView2.findViewById<LinearLayout>(R.id.ll_mobile_login_one_login).setOnClickListener {
            // The one-click auth page is dismissed before the flag is set and the in-app phone
            // login is shown, so the two login screens are not open together.
            OneLoginHelper.with().dismissAuthActivity()
            isPhoneLogin = true
            changeLoginType()
        }
        // The footer is registered under its own key, pinned to the bottom at 175dp high.
        OneLoginHelper.with()
            .addOneLoginRegisterViewConfig(
                "layout_custom_one_login_footer",
                AuthRegisterViewConfig.Builder()
                    .setView(footerView2)
                    .setRootViewId(0)
                    .build()
            )
    }

    /**
     * 登录文本框选中背景
     */
    private fun changeBackground() {

        // Grey marks both fields as filled only when both are non-empty; otherwise both return to
        // the plain frame.
        if (!StringUtils.isEmpty(mBinding?.loginEmail?.getXEditTextContent()) && !StringUtils.isEmpty(
                mBinding?.loginPassword?.getXEditTextContent()
            )
        ) {
            mBinding?.loginEmailLayout?.background = resources.getDrawable(R.drawable.bg_rect_change_grey)
            mBinding?.loginEmail?.background = resources.getDrawable(R.color.transparent)
            mBinding?.loginPwdLayout?.background = resources.getDrawable(R.drawable.bg_rect_change_grey)
            mBinding?.loginPassword?.background = resources.getDrawable(R.color.transparent)
        } else {
            mBinding?.loginEmailLayout?.background = resources.getDrawable(R.drawable.bg_rect)
            mBinding?.loginPwdLayout?.background = resources.getDrawable(R.drawable.bg_rect)
        }
    }


    private fun errorInformation() {
        mBinding?.loginEmailLayout?.background =
            ContextCompat.getDrawable(this, R.drawable.bg_rect_change_pink)
        mBinding?.loginPwdLayout?.background = ContextCompat.getDrawable(
            this,
            R.drawable.bg_rect_change_pink
        )
    }

    override fun addContentView() {
        super.addContentView()
        // mBinding stays null until this runs, which is why views are reached through safe calls.
        mBinding = ActivityLoginNewBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)
    }

    private var isPrivacyAgreementChecked = false

    /**
     * By default only the in-memory flag and the check icon change; pass saveInStorage to persist
     * the choice.
     */
    private fun updatePrivacyAgreementChecked(isChecked: Boolean, saveInStorage: Boolean = false) {
        isPrivacyAgreementChecked = isChecked
        if (saveInStorage) {
            EasyDataStore.putData(mContext, "PRIVACY_AGREEMENT", isChecked)
        }

        mBinding?.let {
            it.ivPrivateCheck?.let {
                it.setImageResource(
                    when (isChecked) {
                        true -> R.drawable.ico_selected_private
                        false -> R.drawable.ico_unselect_private
                    }
                )
            }
        }
    }

    /**
     * Querying the state also writes it to storage, so the stored flag always matches the last
     * answer given.
     */
    private fun isPrivacyAgreementAccepted(): Boolean {
        EasyDataStore.putData(mContext, "PRIVACY_AGREEMENT", isPrivacyAgreementChecked)
        return isPrivacyAgreementChecked
    }
}
