/*
 * Edits a business card and sends it back to the calling screen. getIntentData may supply an
 * existing SaveOrUpdateCardBean, and initViews either fills the inputs from it or starts a new
 * bean. Save runs in three steps, each a presenter callback: the click checks the required fields
 * and calls uploadPic with the local image paths, uploadPicResult copies the form into the bean
 * and calls saveOrUpdateCard, and saveOrUpdateCardResult returns the saved card. initViews writes
 * to views found in addEvents, so addEvents must run first or those writes are silently skipped by
 * the null-safe calls.
 */
package com.teldatro.shopreport.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import com.teldatro.api.data.AppDataAttach
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.shopreport.CardInfoAndStyleBean
import com.teldatro.model.shopreport.SaveOrUpdateCardBean
import com.teldatro.shopreport.R
import com.teldatro.shopreport.iview.IShopReportCardInfoView
import com.teldatro.shopreport.presenter.ShopReportCardInfoPresenter
import com.teldatro.shopreport.widget.ShopReportInputInfoView
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils

class ShopReportCardInfoActivity : BaseMvpActivity<IShopReportCardInfoView, ShopReportCardInfoPresenter>(), IShopReportCardInfoView {

    private var cancelTv: TextView? = null
    private var saveTv: TextView? = null
    /**
     * Public and nullable; assigned in addEvents, and reloaded whenever the user picks a new
     * avatar.
     */
    var avatarIv: ImageView? = null
    var weixinCodeIv: ImageView? = null
    private var nameView: ShopReportInputInfoView? = null
    private var companyView: ShopReportInputInfoView? = null
    private var jobView: ShopReportInputInfoView? = null
    private var phoneView: ShopReportInputInfoView? = null
    private var weixinView: ShopReportInputInfoView? = null
    private var cardSwitch: Switch? = null

    /**
     * Stays null until getIntentData finds a card or initViews creates an empty one.
     */
    private var saveOrUpdateCardBean: SaveOrUpdateCardBean? = null

    /**
     * These stay empty until the user picks a picture, and are passed to uploadPic unchanged even
     * when empty.
     */
    var localAvatarPath = ""
    var loaclWeiXinCodePath = ""

    override fun createPresenter(): ShopReportCardInfoPresenter {
        return ShopReportCardInfoPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        // The as? cast gives null when "data" is absent or holds another type, which sends
        // initViews down its new-card branch.
        saveOrUpdateCardBean = bundle.getSerializable("data") as? SaveOrUpdateCardBean
    }


    override fun provideContentViewId(): Int {
        return R.layout.activity_shop_report_card_info
    }

    override fun addEvents() {
        cancelTv = findViewById(R.id.tv_card_cancel)
        saveTv = findViewById(R.id.tv_card_save)
        avatarIv = findViewById(R.id.iv_card_avatar)
        nameView = findViewById(R.id.view_card_name)
        companyView = findViewById(R.id.view_card_company)
        jobView = findViewById(R.id.view_card_job)
        phoneView = findViewById(R.id.view_card_phone)
        weixinView = findViewById(R.id.view_card_weixin)
        weixinCodeIv = findViewById(R.id.iv_card_weixin)
        cardSwitch = findViewById(R.id.switch_card)
        cancelTv?.setOnClickListener {
            finish()
        }
        saveTv?.setOnClickListener {
            // Only the first blank field of name, company and job is reported, as a toast naming
            // that field; phone and weixin may be empty.
            if (StringUtils.isBlank(nameView?.text)){
                ToastUtil.showToast(this@ShopReportCardInfoActivity,getString(R.string.name))
                return@setOnClickListener
            }
            if (StringUtils.isBlank(companyView?.text)){
                ToastUtil.showToast(this@ShopReportCardInfoActivity,getString(R.string.company))
                return@setOnClickListener
            }
            if (StringUtils.isBlank(jobView?.text)){
                ToastUtil.showToast(this@ShopReportCardInfoActivity,getString(R.string.personal_setting_job))
                return@setOnClickListener
            }

            // The form values are not copied into the bean here; that happens in uploadPicResult
            // once the presenter reports the upload.
            presenter?.uploadPic(this,localAvatarPath,loaclWeiXinCodePath)
        }
        avatarIv?.setOnClickListener {
            GalleryUtils.showGallerySingleWithCrop(object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                    // Only the first photo is used; an empty result keeps the previous path and
                    // image.
                    if (!ListUtils.isEmpty(resultList)) {
                        val image = resultList[0]
                        localAvatarPath = image.photoPath
                        avatarIv?.loadImage(localAvatarPath){
                            placeholder(R.drawable.dianbao_img_avatar_b)
                            error(R.drawable.dianbao_img_avatar_b)
                            skipCache(true)
                            circle()
                        }
                    }
                }

                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {}
            })
        }

        weixinCodeIv?.setOnClickListener {
            GalleryUtils.showGallerySingleWithCrop(object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {

                    if (!ListUtils.isEmpty(resultList)) {
                        val image = resultList[0]
                        loaclWeiXinCodePath = image.photoPath
                        // Unlike the avatar, this image gets no circle crop or placeholder.
                        ImageLoader.load(this@ShopReportCardInfoActivity,loaclWeiXinCodePath,weixinCodeIv,ImageOptions.Builder().skipCache(true).build())
                    }
                }

                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

                }
            })
        }
    }

    override fun dealClickAction(v: View) {
    }

    override fun initViews() {
        if (saveOrUpdateCardBean != null) {
            ImageLoader.loadCircle(this,saveOrUpdateCardBean?.userPic,avatarIv,R.drawable.dianbao_img_avatar_b)

            nameView?.setText(saveOrUpdateCardBean?.userName)
            companyView?.setText(saveOrUpdateCardBean?.company)
            jobView?.setText(saveOrUpdateCardBean?.position)
            phoneView?.setText(saveOrUpdateCardBean?.phone)
            weixinView?.setText(saveOrUpdateCardBean?.wxId)
            ImageLoader.load(this,saveOrUpdateCardBean?.wxPic,weixinCodeIv,R.drawable.dianbao_img_add)
            // Any value other than "0" turns the switch on, so a null isAuthorized shows as
            // checked.
            cardSwitch?.isChecked = saveOrUpdateCardBean?.isAuthorized!="0"
        } else {
            // userId is left unset here, so uploadPicResult fills it from the logged-in user.
            saveOrUpdateCardBean = SaveOrUpdateCardBean()
            saveOrUpdateCardBean?.cardStyle = "1"
        }
    }

    override fun onPause() {
        super.onPause()
        CommonUtils.hideInputMethod(this,nameView)
    }

    /**
     * A blank path keeps the URL already in the bean, so editing an existing card without picking
     * a new picture keeps its old userPic and wxPic.
     */
    override fun uploadPicResult(avatarPath: String, weiXinCodePath: String) {
        if (!StringUtils.isBlank(avatarPath)){
            saveOrUpdateCardBean?.userPic = avatarPath
        }
        if (!StringUtils.isBlank(weiXinCodePath)){
            saveOrUpdateCardBean?.wxPic = weiXinCodePath
        }
        // These are copied even when blank, so clearing phone or weixin clears it on the card.
        saveOrUpdateCardBean?.userName = nameView?.text
        saveOrUpdateCardBean?.company = companyView?.text
        saveOrUpdateCardBean?.position = jobView?.text
        saveOrUpdateCardBean?.phone = phoneView?.text
        saveOrUpdateCardBean?.wxId = weixinView?.text
        // a missing or zero user id falls back to the logged-in user
        if (saveOrUpdateCardBean?.userId == null) {
            saveOrUpdateCardBean?.userId = AppDataAttach.getUser()?.id
        } else if (saveOrUpdateCardBean?.userId!=null&&saveOrUpdateCardBean?.userId == 0){
            saveOrUpdateCardBean?.userId = AppDataAttach.getUser()?.id
        }
        // Writes "1" or "0", the reverse of how initViews reads isAuthorized back into the switch.
        if (cardSwitch!!.isChecked) {
            saveOrUpdateCardBean?.isAuthorized = "1"
        } else {
            saveOrUpdateCardBean?.isAuthorized = "0"
        }

        // The bean is non-null here only because initViews has already run.
        presenter?.saveOrUpdateCard(this,this, saveOrUpdateCardBean!!)
    }

    /**
     * A null bean means the save failed: a toast is shown and the screen stays open for another
     * try. Otherwise the card goes back as RESULT_OK under "data".
     */
    override fun saveOrUpdateCardResult(bean: CardInfoAndStyleBean?) {
        if (bean != null) {
            val bun = Bundle()
            bun.putSerializable("data", bean)
            val it = Intent()
            it.putExtras(bun)
            setResult(Activity.RESULT_OK, it)
            ToastUtil.showToast(this,getString(R.string.success))
            finish()
        } else {
            ToastUtil.showToast(this,getString(R.string.failed))
        }
    }
}
