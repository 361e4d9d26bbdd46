/*
 * Shows a compact business card. It is a RelativeLayout that inflates its own layout when created
 * and is then filled by setUi from a CardInfoAndStyleBean. The bean's style part picks the
 * background image and one of two colour schemes for the texts and contact icons. Its card part
 * supplies the avatar and the name, position and company texts. Every constructor runs initView,
 * so the view references are set before setUi can be called.
 */
package com.teldatro.shopreport.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.shopreport.CardInfoAndStyleBean
import com.teldatro.shopreport.R

class SimpleBusinessCardView: RelativeLayout {
    private var view: View? = null
    private var bean: CardInfoAndStyleBean? = null

    private var backgroundIv: ImageView? = null // 背景
    private var avatarIv: ImageView? = null // 头像
    private var nameTv: TextView? = null // 名字
    private var jobTv: TextView? = null // 职位
    private var companyTv: TextView? = null // 公司
    private var weixinIv: ImageView? = null // 微信icon
    private var weixinTv: TextView? = null // 微信号
    private var phoneIv: ImageView? = null // 手机icon
    private var phoneTv: TextView? = null // 手机号
    /**
     * All three constructors inflate at once, so the card works both when built in code and when
     * inflated from XML with attributes.
     */
    constructor(context: Context) : super(context) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * 初始化控件
     */
    private fun initView() {
        // Passing this as the root attaches the inflated layout as children of this view and
        // returns this view itself. The findViewById calls below therefore search those new
        // children.
        view = View.inflate(context, R.layout.view_shop_report_business_card_simple, this)

        backgroundIv = view?.findViewById(R.id.iv_card_backgroud)
        avatarIv = view?.findViewById(R.id.iv_card_avatar)
        nameTv = view?.findViewById(R.id.tv_card_name)
        jobTv = view?.findViewById(R.id.tv_card_job)
        companyTv = view?.findViewById(R.id.tv_card_company)
        phoneIv = view?.findViewById(R.id.iv_card_phone)
        phoneTv = view?.findViewById(R.id.tv_card_phone)
        weixinIv = view?.findViewById(R.id.iv_card_weixin)
        weixinTv = view?.findViewById(R.id.tv_card_weixin)
    }

    /**
     * Each part of the bean is optional. A null bean, style or card leaves the matching views
     * untouched, so a reused card can keep the colours, icons or texts from an earlier bean.
     */
    fun setUi(bean: CardInfoAndStyleBean?) {
        this.bean = bean
        bean?.let { it ->
            it.style?.let {
                ImageLoader.load(context, it.styleUrl2, backgroundIv) // 背景
                // isUseColor is compared as a string. Only exactly "1" picks the black and gray
                // text colours with the orange phone and green WeChat icons. Any other value, null
                // included, picks white and color_alpha_70_white text with white icons.
                if ("1" == it.isUseColor) {
                    nameTv?.setTextColor(ContextCompat.getColor(context, R.color.main_text_black_color))
                    jobTv?.setTextColor(ContextCompat.getColor(context, R.color.main_text_gray_color_low))
                    companyTv?.setTextColor(ContextCompat.getColor(context, R.color.main_text_gray_color_low))
                    phoneTv?.setTextColor(ContextCompat.getColor(context, R.color.main_text_gray_color_low))
                    weixinTv?.setTextColor(ContextCompat.getColor(context, R.color.main_text_gray_color_low))

                    phoneIv?.setImageResource(R.drawable.dianbao_ico_phone_orange)
                    weixinIv?.setImageResource(R.drawable.dianbao_ico_wechat_green)
                } else {
                    nameTv?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    jobTv?.setTextColor(ContextCompat.getColor(context, R.color.color_alpha_70_white))
                    companyTv?.setTextColor(ContextCompat.getColor(context, R.color.color_alpha_70_white))
                    phoneTv?.setTextColor(ContextCompat.getColor(context, R.color.color_alpha_70_white))
                    weixinTv?.setTextColor(ContextCompat.getColor(context, R.color.color_alpha_70_white))

                    phoneIv?.setImageResource(R.drawable.dianbao_ico_phone_white)
                    weixinIv?.setImageResource(R.drawable.dianbao_ico_wechat_white)
                }
            }
            it.card?.let {
                // The avatar goes through loadCircle, which is also given dianbao_img_avatar_b,
                // unlike the plain load used for the background.
                ImageLoader.loadCircle(context, it.userPic, avatarIv, R.drawable.dianbao_img_avatar_b) // 头像
                nameTv?.text = it.userName // 名字
                jobTv?.text = it.position // 工作
                companyTv?.text = it.company // 企业
            }
        }
    }
}
