/*
 * Shows a business card with a background image, an avatar, a code image and four text lines for
 * name, job, phone and company, and every constructor inflates it into this layout. Content and
 * look are set separately. setData fills the avatar, the code image and the texts, while setStyle
 * stores a CardStyleBean and reruns setUi. setUi loads the background from the bean's styleUrl and
 * switches the text colors and icons between a dark-on-light set and a white-on-dark set. setUi
 * touches no text and setData touches no colors, so the two can be called in either order and as
 * often as needed.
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
import com.teldatro.model.shopreport.CardStyleBean
import com.teldatro.model.shopreport.SaveOrUpdateCardBean
import com.teldatro.shopreport.R

class BusinessCardView : RelativeLayout {

    /**
     * View.inflate with this as the parent returns this view itself, so the lookups below search
     * the merged layout.
     */
    private lateinit var view: View

    private var headIv: ImageView? = null
    private var codeIv: ImageView? = null

    private var editIv: ImageView? = null // 该图标在选择彩色背景后颜色不一样

    private var nameTv: TextView? = null
    private var jobTv: TextView? = null
    private var phoneNumTv: TextView? = null
    private var companyNameTv: TextView? = null

    private var backgroundIv: ImageView? = null
    /**
     * The current style stays null until setStyle is called, and setUi treats null as the default
     * style.
     */
    private var bean: CardStyleBean? = null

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
     * Each constructor runs this, and the views must be found before setUi, which needs them to
     * apply the default style.
     */
    private fun initView() {
        view = View.inflate(context, R.layout.view_shop_report_business_card, this)

        // The !! makes construction throw when the layout lacks iv_card_head. The other lookups
        // leave their field null instead, and the safe calls further down then skip that view.
        headIv = view.findViewById<ImageView>(R.id.iv_card_head)!!
        codeIv = view.findViewById(R.id.iv_card_code)
        editIv = view.findViewById(R.id.iv_card_edit)
        nameTv = view.findViewById(R.id.tv_card_name)
        jobTv = view.findViewById(R.id.tv_card_job)
        phoneNumTv = view.findViewById(R.id.tv_card_phone_num)
        companyNameTv = view.findViewById(R.id.tv_card_company_name)

        backgroundIv = view.findViewById(R.id.iv_card_bg)

        setUi()
    }

    /**
     * Only an isUseColor of exactly "1", or no bean at all, picks dark text with the unfilled
     * icons. Any other value, null included, picks white text with the dark-background icon set.
     */
    private fun setUi() {
        ImageLoader.load(context, if (bean == null) "" else bean!!.styleUrl, backgroundIv, R.drawable.dianbao_card1_b)
        // Without a style the light background with dark text is used
        if ("1" == (if (bean == null) "1" else bean!!.isUseColor)) {
            nameTv?.setTextColor(ContextCompat.getColor(context, R.color.main_text_black_color))
            jobTv?.setTextColor(ContextCompat.getColor(context, R.color.main_text_gray_color_low))
            phoneNumTv?.setTextColor(ContextCompat.getColor(context, R.color.main_text_gray_color_low))
            companyNameTv?.setTextColor(ContextCompat.getColor(context, R.color.main_text_gray_color_low))

            editIv?.setImageResource(R.drawable.dianbao_ico_edit_black)
            jobTv?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dianbao_ico_name_unfilled, 0, 0, 0)
            phoneNumTv?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dianbao_ico_phone_unfilled, 0, 0, 0)
            companyNameTv?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dianbao_ico_corp_unfilled, 0, 0, 0)
        } else {
            nameTv?.setTextColor(ContextCompat.getColor(context, R.color.white))
            jobTv?.setTextColor(ContextCompat.getColor(context, R.color.color_alpha_70_white))
            phoneNumTv?.setTextColor(ContextCompat.getColor(context, R.color.color_alpha_70_white))
            companyNameTv?.setTextColor(ContextCompat.getColor(context, R.color.color_alpha_70_white))

            editIv?.setImageResource(R.drawable.dianbao_ico_edit_white)
            jobTv?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dianbao_ico_name_filled_darkbg, 0, 0, 0)
            phoneNumTv?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dianbao_ico_phone_filled_darkbg, 0, 0, 0)
            companyNameTv?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dianbao_ico_corp_filled_darkbg, 0, 0, 0)
        }
    }

    /**
     * A null argument or a null field sets that text to null, which a TextView shows as empty. The
     * images are passed to ImageLoader, and the avatar is loaded as a circle.
     */
    fun setData(saveOrUpdateCardBean: SaveOrUpdateCardBean?) {
        ImageLoader.loadCircle(context, saveOrUpdateCardBean?.userPic, headIv, R.drawable.dianbao_img_avatar_b)
        ImageLoader.load(context, saveOrUpdateCardBean?.wxPic, codeIv, R.drawable.dianbao_ico_wechat_gray)
        nameTv?.text = saveOrUpdateCardBean?.userName
        jobTv?.text = saveOrUpdateCardBean?.position
        phoneNumTv?.text = saveOrUpdateCardBean?.phone
        companyNameTv?.text = saveOrUpdateCardBean?.company
    }

    /**
     * Passing null returns the card to the default dark-on-light look, and the texts already set
     * stay as they are.
     */
    fun setStyle(cardStyleBean: CardStyleBean?) {
        bean = cardStyleBean
        setUi()
    }

}
