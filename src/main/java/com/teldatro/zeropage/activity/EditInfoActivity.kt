/*
 * Edits a user profile: it reads an account from the launching intent's JSON, then shows avatar,
 * background, nickname, introduction, enterprise and identity rows, plus a show switch for each of
 * the last two. Picker callbacks store local image paths, and the input screen's results update
 * the nickname and introduction fields. On commit, if no local image was picked, createAccount
 * saves directly. Otherwise submitThumb uploads the images first, and its success event fills the
 * remote URLs before calling createAccount. getRolesList runs asynchronously from initViews and
 * may replace the identity subtitle that createAccount later reads back as the position.
 */
package com.teldatro.zeropage.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_zero_page.databinding.ActivityEditInfoBinding
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.Userconfigs
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.settingview.SettingView
import com.teldatro.widget.settingview.entity.SettingData
import com.teldatro.widget.settingview.entity.SettingViewItemData
import com.teldatro.widget.settingview.item.BasicItemViewH
import com.teldatro.widget.settingview.item.SwitchItemView
import com.teldatro.zeropage.model.ZeroAccountModel
import org.json.JSONObject
import java.util.ArrayList

/**
 * 编辑资料
 **/
class EditInfoActivity : ToolbarActivity(), SettingView.onSettingViewItemClickListener {

    /**
     * Scratch holders reused for every row: callers set mSettingData, initViewHData wraps it, and
     * the enterprise and identity sections then pass the wrapper left in mSettingViewItemData to
     * their own views.
     */
    private var mSettingData: SettingData? = null
    private var mSettingViewItemData: SettingViewItemData? = null
    /**
     * The order in which rows are added fixes the svInfo indexes used in onItemClick and
     * onActivityResult: 0 is the nickname and 1 is the introduction.
     */
    private val mSettingList: MutableList<SettingViewItemData> = ArrayList()
    /**
     * userNick and userIntroduction are what createAccount sends. They are seeded from the account
     * in initViews and replaced only by a non-blank result in onActivityResult.
     */
    private var userNick: String = ""
    private var userIntroduction: String = ""
    /**
     * thumbUrl and thumbBgUrl stay blank until an upload succeeds. createAccount omits blank ones,
     * so an image the user didn't change is not sent.
     */
    private var thumbUrl: String = ""
    var thumbLocal: String = ""
    private var thumbBgUrl: String = ""
    var thumbBgLocal: String = ""
    /**
     * Tells the shared picker callbacks which image a result belongs to. It is read when the
     * result arrives, so it must be set before takeVideoOrPhoto is called.
     */
    var imgType: Int = 0

    override fun addEvents() {
        mBinding.rlIco.setOnClickListener {
            imgType = TAG_IMG_HEADER
            takeVideoOrPhoto()
        }
        mBinding.llBg.setOnClickListener {
            imgType = TAG_IMG_BACKGROUD
            takeVideoOrPhoto()
        }
        mBinding.tvCommit.setOnClickListener {
            // With no locally picked image there is nothing to upload, so the save request goes
            // out directly. Otherwise the save is deferred to the upload's success event in
            // submitThumb.
            if (StringUtils.isBlank(thumbLocal) && StringUtils.isBlank(thumbBgLocal)) {
                createAccount()
            } else {
                submitThumb()
            }
        }
    }

    /**
     * Intentionally empty override; this screen handles no local messages.
     */
    override fun handlerLocalMessage(message: Message?) {

    }

    override fun initViews() {
        setTitle(R.string.edit_info)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        // The INTENT_CONTENT extra must be JSON for ZeroAccountModel. The result is used as
        // non-null below.
        val mAccount: ZeroAccountModel  = GsonUtils.fromJson(intent.getStringExtra("INTENT_CONTENT"), ZeroAccountModel::class.java)
        //头像
        ImageLoader.load(this, mAccount.thumbUrl, R.drawable.ico_default_avatar, mBinding.ivIco)
        // A null name becomes "", so createAccount never sends null for the name.
        userNick = mAccount.name ?: ""
        //设置昵称
        mSettingData = SettingData()
        mSettingData?.setTitle(getString(R.string.mine_user_name))
        mSettingData?.setTitleColor(ContextCompat.getColor(this, R.color.text_333333))
        mSettingData?.setSubTitle(mAccount.name)
        mSettingData?.setSubTitleColor(ContextCompat.getColor(this, R.color.black))
        mSettingData?.setTagId(TAG_ID_NICK)
        // item类型
        initViewHData()

        //个人简介
        userIntroduction = mAccount.signature ?: ""
        mSettingData = SettingData()
        mSettingData?.setTitle(getString(R.string.personal_profile))
        mSettingData?.setTitleColor(ContextCompat.getColor(this, R.color.text_333333))
        // A blank signature shows the grey "please input" hint as the subtitle, while
        // userIntroduction stays "", so the hint itself is not saved.
        if (StringUtils.isBlank(mAccount.signature)) {
            mSettingData?.setSubTitle(getString(R.string.please_input))
            mSettingData?.setSubTitleColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
        } else {
            mSettingData?.setSubTitle(mAccount.signature)
            mSettingData?.setSubTitleColor(ContextCompat.getColor(this, R.color.black))
        }
        mSettingData?.setTagId(TAG_ID_INTRODUCTION)
        // item类型
        initViewHData()
        //加载数据
        mBinding.svInfo.setAdapter(mSettingList, false)
        // The list is emptied after svInfo gets it, so the enterprise row added next does not join
        // the nickname and introduction rows.
        mSettingList.clear()
        //背景图
        if (StringUtils.isBlank(mAccount.backgroundUrl)) {
            mBinding.tvUploadTip.visibility = View.VISIBLE
            mBinding.ivBackground.visibility = View.GONE
        } else {
            mBinding.tvUploadTip.visibility = View.GONE
            mBinding.ivBackground.visibility = View.VISIBLE
            ImageLoader.loadRound(this, mAccount.backgroundUrl, mBinding.ivBackground, DensityUtils.dip2px(this, 4f))
        }
        mBinding.svInfo.setOnSettingViewItemClickListener(this)
        //所属企业
        mSettingData = SettingData()
        mSettingData?.setTitle(getString(R.string.handover_group))
        mSettingData?.setTitleColor(ContextCompat.getColor(this, R.color.text_333333))
        if (StringUtils.isBlank(mAccount.enterpriseName)) {
            // Without an enterprise name on the account, the cached user's group name is shown.
            // Because createAccount reads this subtitle back as enterpriseName, the fallback is
            // what gets saved.
            mSettingData?.setSubTitle(getCachedUser().groupName)
        } else {
            mSettingData?.setSubTitle(mAccount.enterpriseName)
        }
        mSettingData?.setSubTitleColor(ContextCompat.getColor(this, R.color.black))
        // item类型
        initViewHData()
        // initViewHData has just left the enterprise row in mSettingViewItemData, and that single
        // item is what this view shows.
        mBinding.svEnterprise.setAdapter(mSettingViewItemData, false)
        mBinding.svIdentity.isClickable = false
        mBinding.svEnterprise.setArrowVisibleNoTopBottomDivider(false)
        mSettingList.clear()
        //所属企业后面的小图标
        mSettingData = SettingData()
        mSettingData?.setTitle(getString(R.string.show))
        mSettingData?.setTitleColor(ContextCompat.getColor(this, R.color.color_7F7F7F))
        mSettingData?.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_gray_f7f7f7))
        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData?.setData(mSettingData)
        mSettingViewItemData?.setItemView(SwitchItemView(this))
        mBinding.svEnterpriseSwitch.setAdapter(mSettingViewItemData, false)
        // The switch starts on only when showEnterpriseInfo is exactly 1. Null or any other value
        // leaves it off.
        mBinding.svEnterpriseSwitch.modifySwitchNoTopBottomDivider(mAccount.showEnterpriseInfo != null && mAccount.showEnterpriseInfo == 1)

        //身份（岗位）
        mSettingData = SettingData()
        mSettingData?.setTitle(getString(R.string.membership_blacklist_identity))
        mSettingData?.setTitleColor(ContextCompat.getColor(this, R.color.text_333333))
        // A blank position shows the "nothing" text. createAccount maps that exact text back to
        // "", so the placeholder is never saved as a position.
        if (StringUtils.isBlank(mAccount.position)) {
            mSettingData?.setSubTitle(getString(R.string.nothing))
            mSettingData?.setSubTitleColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
        } else {
            mSettingData?.setSubTitle(mAccount.position)
            mSettingData?.setSubTitleColor(ContextCompat.getColor(this, R.color.black))
        }
        // item类型
        initViewHData()
        //身份加入
        mBinding.svIdentity.setAdapter(mSettingViewItemData, false)
        mBinding.svIdentity.setArrowVisibleNoTopBottomDivider(false)
        mBinding.svIdentity.isClickable = false
        mSettingList.clear()
        //身份后面的小图标
        mSettingData = SettingData()
        mSettingData?.setTitle(getString(R.string.show))
        mSettingData?.setTitleColor(ContextCompat.getColor(this, R.color.color_7F7F7F))
        mSettingData?.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_gray_f7f7f7))
        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData?.setData(mSettingData)
        mSettingViewItemData?.setItemView(SwitchItemView(this))
        mBinding.svIdentitySwitch.setAdapter(mSettingViewItemData, false)
        // The switch starts on only when showPositionInfo is exactly 1. Null or any other value
        // leaves it off.
        mBinding.svIdentitySwitch.modifySwitchNoTopBottomDivider(mAccount.showPositionInfo != null && mAccount.showPositionInfo == 1)
        // Runs asynchronously and may later replace the identity subtitle with the first role's
        // name. createAccount sends that subtitle at save time as the position, the placeholder as "".
        getRolesList()

    }

    /**
     * Wraps the current mSettingData in a horizontal basic row, keeps the wrapper in
     * mSettingViewItemData and appends it to mSettingList. It reads whatever mSettingData holds,
     * so a fresh SettingData must be assigned first.
     */
    private fun initViewHData() {
        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData?.setData(mSettingData)
        mSettingViewItemData?.setItemView(BasicItemViewH(this))
        mSettingList.add(mSettingViewItemData!!)
    }

    private var selectPicDialog: AlertDialog? = null
    /**
     * The dialog is built once and reused. Item 0 opens the camera and any other item opens the
     * gallery. The isShowing check keeps a second tap from showing it again while it is open.
     */
    private fun takeVideoOrPhoto() {
        if (null == selectPicDialog) {
            selectPicDialog = AlertDialog.Builder(this).setItems(resources.getStringArray(R.array.get_media_resource_from)) { _, which ->
                if (which == 0) {
                    GalleryUtils.showCamera(this@EditInfoActivity, object : GalleryManager.OnHandlerResultCallback {
                        // Only the first returned photo is used. The target view and field are
                        // chosen by imgType at the moment the result arrives.
                        override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: MutableList<out PhotoInfo>) {
                            if (imgType == TAG_IMG_HEADER) {
                                ImageLoader.load(this@EditInfoActivity, resultList[0].photoPath, mBinding.ivIco)
                                thumbLocal = resultList[0].photoPath
                            } else {
                                ImageLoader.loadRound(this@EditInfoActivity, resultList[0].photoPath, mBinding.ivBackground, DensityUtils.dip2px(this@EditInfoActivity,4f))
                                thumbBgLocal = resultList[0].photoPath
                                // Picking a background swaps the upload hint for the image view,
                                // matching the state initViews sets when the account already has a
                                // background.
                                mBinding.ivBackground.visibility = View.VISIBLE
                                mBinding.tvUploadTip.visibility = View.GONE
                            }


                        }

                        override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

                        }

                    })
                } else {
                    GalleryUtils.openGalleryAllMutiNoCameraBtn(1, 1001, object : GalleryManager.OnHandlerResultCallback {
                        // Same routing as the camera result: the header path goes to thumbLocal
                        // and the avatar view, and anything else goes to thumbBgLocal and the
                        // background view.
                        override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: MutableList<PhotoInfo>?) {
                            if (imgType == TAG_IMG_HEADER) {
                                ImageLoader.load(this@EditInfoActivity, resultList?.get(0)?.photoPath, mBinding.ivIco)
                                thumbLocal = resultList?.get(0)?.photoPath.toString()
                            } else {
                                ImageLoader.loadRound(this@EditInfoActivity, resultList?.get(0)?.photoPath, mBinding.ivBackground, DensityUtils.dip2px(this@EditInfoActivity,4f))
                                thumbBgLocal = resultList?.get(0)?.photoPath.toString()
                                mBinding.ivBackground.visibility = View.VISIBLE
                                mBinding.tvUploadTip.visibility = View.GONE
                            }

                        }

                        override fun onHandlerFailure(requestCode: Int, errorMsg: String?) {

                        }

                    })
                }
            }.create()
        }

        // Keeps the open dialog from being shown twice.
        if (selectPicDialog?.isShowing == true) {
            return
        }

        selectPicDialog?.show()


    }


    /**
     * Posts a form-encoded request and reads data.roles as a list of RolesBean. When the list is
     * non-empty, the identity subtitle becomes the first role's name in black. Any parse exception
     * is swallowed, which leaves the subtitle set in initViews.
     */
    private fun getRolesList() {
        val params = OkHttpRequestParams()
        params.addHeader("Content-Type", "application/x-www-form-urlencoded")
        OkHttpRequest.post("/teldatro-organize/userManagement/getMyBusinessCard",
                params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // JSONObject(data) is parsed again for each field. Exceptions from these
                    // parses land in the empty catch below.
                    if (!JSONObject(data).optBoolean("isError")) {
                        val resultInfo =JSONObject(data).optString("data")
                        if (!TextUtils.isEmpty(resultInfo)) {
                            val chatRoles =JSONObject(resultInfo).optString("roles")
                            val mRolesList: MutableList<Userconfigs.RolesBean>? = GsonUtils.fromJson(chatRoles,object : TypeToken<MutableList<Userconfigs.RolesBean>>() {}.getType())

                            if (!ListUtils.isEmpty(mRolesList)) {
                                mBinding.svIdentity.modifyNoTopSubTitle(mRolesList!![0].roleName)
                                mBinding.svIdentity.modifyNoTopSubTitleColor(R.color.black)
                            }
                        }
                    }
                } catch (e: Exception) {

                }
            }
        })
    }


    /**
     * Builds the save body with fastjson. Image URLs are included only when an upload filled them,
     * the switches are sent as 1 or 0, and position and enterpriseName are read back from the row
     * subtitles. The screen returns RESULT_OK and closes only when the response's isError is
     * false; otherwise it stays open.
     */
    private fun createAccount() {
        val params = OkHttpRequestParams()
        params.addHeader("Content-Type", "application/json")
        val obj: com.alibaba.fastjson.JSONObject = com.alibaba.fastjson.JSONObject()
        if (!StringUtils.isBlank(thumbUrl)) {
            obj["thumbUrl"] = thumbUrl
        }
        if (!StringUtils.isBlank(thumbBgUrl)) {
            obj["backgroundUrl"] = thumbBgUrl
        }
        obj["name"] = userNick
        obj["signature"] = userIntroduction
        obj["showPositionInfo"] = if (mBinding.svIdentitySwitch.isNoTopSwitchChecked) 1 else 0
        val position = mBinding.svIdentity.getNoTopSubTitle()
        // Example: when the identity row still shows the "nothing" text, position is sent as "".
        // When getRolesList has set a role name, that name is sent instead.
        obj["position"] = if (position == getString(R.string.nothing)) "" else position
        obj["showEnterpriseInfo"] = if (mBinding.svEnterpriseSwitch.isNoTopSwitchChecked) 1 else 0
        obj["enterpriseName"] = mBinding.svEnterprise.getNoTopSubTitle()
        params.applicationJson(obj)
        OkHttpRequest.post(DataManager.ZeroPage.EDIT_ACCOUNT_INFO,
                params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!JSONObject(data).optBoolean("isError")) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            // These overrides only call through to the base callback, so no handling of their own
            // happens on error or failure.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * Builds up to two upload entries, one for each picked local image. Each entry's extra holds
     * its image tag as a string, so the upload result can be routed back. On event type 3 the
     * returned URLs are stored and the save request is sent. On type 4 a toast is shown and
     * nothing is saved.
     */
    private fun submitThumb() {
        val list: MutableList<OssFileModel> = ArrayList()
        if (!StringUtils.isBlank(thumbLocal)) {
            val model = OssFileModel()
            model.type = 0
            model.extra = TAG_IMG_HEADER.toString()
            model.url = thumbLocal
            list.add(model)
        }
        if (!StringUtils.isBlank(thumbBgLocal)) {
            val model = OssFileModel()
            model.type = 0
            model.extra = TAG_IMG_BACKGROUD.toString()
            model.url = thumbBgLocal
            list.add(model)
        }
        OssManager.with(this, false)
                .setPicList(list)
                .setCompressImage(true)
                .setCompressVideo(true)
                .setVideoGif(false)
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(t: OssManagerEvent?) {
                        // The default RxBus is cleared at the start of every event this subscriber
                        // receives, before the type is handled.
                        RxBus.getDefault().clear()
                        // 3: upload succeeded, 4: upload failed
                        when (t?.type) {
                            3 -> {
                                t?.run {
                                    picList?.forEach {
                                        // extra is "3" for the header and "4" for the background
                                        // (the companion tags). Parsing it back selects which URL
                                        // field receives the uploaded address.
                                        if (Integer.parseInt(it.getExtra()) == TAG_IMG_HEADER) {
                                            thumbUrl = it.getUrl()
                                        } else if (Integer.parseInt(it.getExtra()) == TAG_IMG_BACKGROUD) {
                                            thumbBgUrl = it.getUrl()
                                        }
                                    }
                                }
                                // createAccount is called only after the URLs are assigned, so the
                                // save body includes the newly uploaded images.
                                createAccount()
                            }
                            4 -> {
                                ToastUtil.showToast(this@EditInfoActivity, getString(R.string.upload_video_fail))
                            }
                        }
                    }

                }).start()
    }

    /**
     * Intentionally empty; the click handlers are attached in addEvents instead.
     */
    override fun onClick(v: View?) {
    }


    /**
     * mBinding is lateinit and assigned only here. Any read of it before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun provideViewBindingView(): View {
        mBinding = ActivityEditInfoBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * The row's tag picks the field. The current subtitle at svInfo index 0 or 1 is passed as the
     * starting text, and the tag doubles as the request code matched in onActivityResult. For an
     * empty introduction, that starting text is the "please input" hint.
     */
    override fun onItemClick(index: Int, tagId: Int) {
        when (tagId) {
            TAG_ID_NICK -> {
                val bundle = Bundle()
                bundle.putInt("INTENT_TAG", TAG_ID_NICK)
                bundle.putString("INTENT_CONTENT", mBinding.svInfo.getSubTitleNoTopBottomDivider(0))
                readyGoForResult(InputInfoActivity::class.java, TAG_ID_NICK, bundle)
                return
            }
            TAG_ID_INTRODUCTION -> {
                val bundle = Bundle()
                bundle.putInt("INTENT_TAG", TAG_ID_INTRODUCTION)
                bundle.putString("INTENT_CONTENT", mBinding.svInfo.getSubTitleNoTopBottomDivider(1))
                readyGoForResult(InputInfoActivity::class.java, TAG_ID_INTRODUCTION, bundle)
                return
            }
            else -> {
            }
        }
    }

    /**
     * Results are routed by request code. A blank or missing INTENT_CONTENT is ignored, so the
     * nickname or introduction can't be cleared to empty from here; otherwise both the field and
     * the row subtitle at the matching index are updated.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val data = data?.getStringExtra("INTENT_CONTENT")
        if (!StringUtils.isBlank(data)) {
            if (requestCode == TAG_ID_NICK) {
                userNick = data!!
                mBinding.svInfo.modifySubTitleNoTopBottomDivider(data, 0)
                mBinding.svInfo.modifySubTitleColorNoTopBottomDivider(R.color.black, 0)
            } else if (requestCode == TAG_ID_INTRODUCTION) {
                userIntroduction = data!!
                mBinding.svInfo.modifySubTitleNoTopBottomDivider(data, 1)
                mBinding.svInfo.modifySubTitleColorNoTopBottomDivider(R.color.black, 1)
            }
        }
    }

    /**
     * TAG_ID values serve as row tag ids and as request codes. TAG_IMG values serve as imgType
     * values and, converted to strings, as the upload extra markers. The four values must stay
     * distinct for these comparisons to route correctly.
     */
    companion object {
        const val TAG_ID_NICK = 0x01
        const val TAG_ID_INTRODUCTION = 0x02
        const val TAG_IMG_HEADER = 0x03
        const val TAG_IMG_BACKGROUD = 0x04
    }

    lateinit var mBinding: ActivityEditInfoBinding

}
