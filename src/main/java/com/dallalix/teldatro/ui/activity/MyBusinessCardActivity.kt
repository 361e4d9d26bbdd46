/*
 * Shows the user's business card using the presenter pattern. initViews sets up the status bar,
 * the authorised-area list and the clock format, starts a once-a-second clock and asks the
 * presenter for the card. The presenter answers through getEmpowerAreaList, which fills in name,
 * avatar, role chips, phone, email and enterprise details, and keeps the model in beanLocal. The
 * phone and email click handlers read their values from beanLocal, so what they use depends on the
 * last successful response.
 */
package com.dallalix.teldatro.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityMyBusinessCardBinding
import com.dallalix.teldatro.model.BusinessCardModel
import com.dallalix.teldatro.ui.activity.iview.IBusinessCardView
import com.dallalix.teldatro.ui.activity.presenter.MyBusinessCardPresenter
import com.dallalix.teldatro.ui.adapter.EmPowerAreaAdapter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ClipboardUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils.DateStyle
import com.teldatro.utils.DensityUtils.dip2px
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * describe   ：(我的名片)
 */
class MyBusinessCardActivity : BaseMvpActivity<IBusinessCardView, MyBusinessCardPresenter>(),
        IBusinessCardView {

    companion object {
        /**
         * Message code for the self-reposting clock tick handled in handlerLocalMessage.
         */
        const val MSG_TICKET = 1012111
    }

    private lateinit var mBinding: ActivityMyBusinessCardBinding

    /**
     * 赋权区域的适配器
     */
    private lateinit var adapter: EmPowerAreaAdapter

    /**
     * 赋权区域是否展开
     */
    private var isAreaExpand = false

    /**
     * Holds the last card that arrived successfully. It is null until the presenter responds, and
     * the click handlers reach its fields through safe calls.
     */
    private var beanLocal: BusinessCardModel? = null

    /**
     * Starts with the CN pattern. initViews may swap it for the EN pattern before the clock
     * starts.
     */
    private var sdf = SimpleDateFormat(DateStyle.YYYY_MM_DD_HH_MM_SS_CN.value, Locale.getDefault())

    override fun createPresenter() = MyBusinessCardPresenter()

    override fun handlerLocalMessage(message: Message?) {
        super.handlerLocalMessage(message)
        // Each MSG_TICKET writes the current time and posts itself again 1000 ms later. After the
        // first message from initViews, the clock therefore updates about once a second.
        when (message?.what) {
            MSG_TICKET -> {
                mBinding.tvSystemTime.text = sdf.format(Calendar.getInstance().time)
                this.mHandler.sendEmptyMessageDelayed(MSG_TICKET, 1000)
            }

            else -> {

            }
        }

    }

    override fun addContentView() {
        mBinding = ActivityMyBusinessCardBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun addEvents() {

        mBinding.ivBack.setOnClickListener {
            finish()
        }

        // isAreaExpand starts false, so the first click shows the area list with the up arrow and
        // the next click hides it with the down arrow. The enclosing card's visibility is set
        // separately in getEmpowerAreaList.
        mBinding.rlAreaExpand.setOnClickListener {
            if (isAreaExpand) {
                isAreaExpand = false
                mBinding.ivAreaExpand.background =
                        ContextCompat.getDrawable(this, R.drawable.ico_business_down_arrow)
                mBinding.rvEmpowerArea.visibility = View.GONE
            } else {
                isAreaExpand = true
                mBinding.ivAreaExpand.background =
                        ContextCompat.getDrawable(this, R.drawable.ico_business_up_arrow)
                mBinding.rvEmpowerArea.visibility = View.VISIBLE
            }
        }

        mBinding.llUserPhone.setOnClickListener {
            try {
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place a
                // call. On a device with no app for it, startActivity throws
                // ActivityNotFoundException, and the user is told calling is not supported.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${beanLocal?.mobilePhone}"))
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                ToastUtil.showToast(this, getString(R.string.device_not_support_call))
            }
        }

        mBinding.llUserEmail.setOnClickListener {
            // Copies whatever mail beanLocal holds and shows the "copied" toast every time.
            ClipboardUtils.copyText(this, beanLocal?.mail)
            CommonUtils.showToast(this, getString(R.string.already_copy))
        }

    }

    override fun dealClickAction(v: View?) {

    }

    override fun initViews() {
        ImmersionBar.with(this).run {
            fitsSystemWindows(true)
            statusBarColor(R.color.color_F4F4F6)
            statusBarDarkFont(true)
            navigationBarColor(R.color.color_F4F4F6)
            navigationBarDarkIcon(true)
            init()
        }

        adapter = EmPowerAreaAdapter(this)
        mBinding.rvEmpowerArea.layoutManager = LinearLayoutManager(this)
        mBinding.rvEmpowerArea.adapter = adapter

        // The EN pattern is chosen only when isOpretail is true. A false value or a null
        // VersionUtil instance keeps the CN pattern.
        sdf = if (VersionUtil.getInstance(mContext)?.isOpretail == true) {
            SimpleDateFormat(DateStyle.YYYY_MM_DD_HH_MM_SS_EN.value, Locale.getDefault())
        } else {
            SimpleDateFormat(DateStyle.YYYY_MM_DD_HH_MM_SS_CN.value, Locale.getDefault())
        }

        // The enterprise_id string serves as a format template, and the cached user's groupId is
        // filled into it.
        mBinding.tvEnterpriseCode.text =
                getString(R.string.enterprise_id).format(getCachedUser().groupId)

        // sendEmptyMessage delivers the first tick at once; later ticks come from the repost in
        // handlerLocalMessage.
        mHandler.sendEmptyMessage(MSG_TICKET)

        // The presenter delivers its result through getEmpowerAreaList below.
        presenter.getEmpowerAreaList(this)

    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun getEmpowerAreaList(model: BusinessCardModel?, isSuccess: Boolean) {
        // On failure or a null model nothing is changed, and beanLocal keeps its previous value.
        if (isSuccess && model != null) {
            this.beanLocal = model
            if (mBinding.llContent.visibility == View.GONE) {
                mBinding.llContent.visibility = View.VISIBLE
            }

            // The authorised-area card appears only when scenes has items. Opening and closing the
            // list inside it is left to the rlAreaExpand toggle.
            if (!ListUtils.isEmpty(model.scenes)) {
                mBinding.cvEmpowerArea.visibility = View.VISIBLE
                model.scenes?.let { it1 -> adapter.refreshList(it1) }
            } else {
                mBinding.cvEmpowerArea.visibility = View.GONE
            }

            mBinding.tvUserName.text = model.showName

            ImageLoader.load(
                    this,
                    model.thumbUrl,
                    mBinding.ivUserBusinessAvatar,
                    R.drawable.my_face
            )

            if (!ListUtils.isEmpty(model.roles)) {
                mBinding.flUserPosition.visibility = View.VISIBLE
                // Old chips are removed first so that a repeated callback does not add the same
                // roles twice.
                mBinding.flUserPosition.removeAllViews()
                model.roles?.forEach {
                    val textView = TextView(this)
                    val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Each role chip gets 8dp of right and bottom margin and 8dp/3dp of
                    // horizontal/vertical padding, converted to pixels with dip2px.
                    layoutParams.setMargins(0, 0, dip2px(this, 8f), dip2px(this, 8f))
                    textView.layoutParams = layoutParams
                    textView.setBackgroundResource(R.drawable.bg_radius_4_f5f6f7)
                    textView.text = it.roleName
                    textView.textSize = 14f
                    textView.isSingleLine = true
                    textView.setTextColor(ContextCompat.getColor(this, R.color.color_4C5667))
                    textView.setPadding(
                            dip2px(this, 8f),
                            dip2px(this, 3f),
                            dip2px(this, 8f),
                            dip2px(this, 3f)
                    )
                    mBinding.flUserPosition.addView(textView)
                }
            } else {
                mBinding.flUserPosition.visibility = View.GONE
            }

            // An empty or null number hides the phone row, so the dial handler can be reached only
            // while a number is shown.
            if (!TextUtils.isEmpty(model.mobilePhone)) {
                mBinding.llUserPhone.visibility = View.VISIBLE
                mBinding.tvUserPhone.text = model.mobilePhone
            } else {
                mBinding.llUserPhone.visibility = View.GONE
            }

            // The email row follows the same rule, so the copy handler runs only while an address
            // is shown.
            if (!TextUtils.isEmpty(model.mail)) {
                mBinding.llUserEmail.visibility = View.VISIBLE
                mBinding.tvUserEmail.text = model.mail
            } else {
                mBinding.llUserEmail.visibility = View.GONE
            }

            // Unlike the user avatar, the enterprise logo is loaded without a placeholder
            // drawable.
            ImageLoader.load(
                    this,
                    model.enterpriseLogo,
                    mBinding.ivEnterpriseAvatar,
            )

            mBinding.tvEnterpriseName.text = model.enterpriseName
        }


    }
}
