package com.teldatro.lib_patrol_shop.dialog

import android.Manifest
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.R
import com.teldatro.libproblem.widgets.RelateItemBottomDialog
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseConstants
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.Serializable
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewBottomCheckItemDialog constructor(activity: AppCompatActivity, callback: (() -> Unit)? = null) {

    private val mActivity: AppCompatActivity = activity
    private val callback = callback

    private val TAG: String = NewBottomCheckItemDialog::class.java.simpleName

    private val picNum = 9

    private var isTemplate: Int? = null

    private var videoManager: VideoManager? = null

    private var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent>? = null

    private lateinit var cruseTempResultList: MutableList<PhotoInfo>

    private var cruiseShop: CruiseShopDBviewListObj? = null

    private var mRuleDialog: RelateItemBottomDialog? = null

    private var taskId: String? = null

    private var mShopId: Int = -1

    private var mShopName: String? = null

    private fun chooseImageLocal() {
        KLog.i(TAG, "chooseImageLocal() ")
        var isTestSite = CompanyConfigUtils.getSiteTour(mActivity)
        // The item's isUploadFromPhotoAlbum overrides the site setting: "0" always disables
        // picking and "1" always enables it. Any other value, null included, keeps the site value.
        if("0" == cruiseShop?.isUploadFromPhotoAlbum) {
            KLog.i(TAG, "isUploadFromPhotoAlbum is 0 has no photo choose function!~")
            isTestSite = false
        }else if ("1" == cruiseShop?.isUploadFromPhotoAlbum){
            isTestSite = true
        }
        if (isTestSite) {
            RxPermissions(mActivity).request(Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA)
                    .subscribe { granted: Boolean ->
                        if(granted) {
                            // Storage is checked only after audio and camera are granted. A
                            // refusal at either stage shows the same toast.
                            if (PermissionUtil.getInstance()?.requestStorageComm(mActivity) == true) {
                                takePhoto()
                            } else {
                                ToastUtil.showToast(mActivity, R.string.no_permission_r_w)
                            }
                        }else{
                            ToastUtil.showToast(mActivity, R.string.no_permission_r_w)
                        }
                    }
        }else{
            ToastUtil.showToast(mActivity, R.string.crm_person_not_has_privileges)
        }
    }


    /**
     * 进入拍照页面
     */
    private fun gotoPhotoAction(data: CruiseShopDBviewListObj?, position: Int, rulePosition: Int, description: String?,
                                destStatus: Int,
                                photoList: ArrayList<CruiseShopParentListPic>?,
                                isTemplate: Int, configSnap: ConfigSnap?,
                                isAuto: Boolean, isFromCamera: Boolean = false,
                                isRuleChecked:Boolean = false,
                                _changeRuleList: MutableList<CruiseRulesBo>? = null, action:Int = 0) {
        KLog.i(TAG, "gotoPhotoAction(rulePosition:$rulePosition , isCheck:$isRuleChecked)~")
        val extras = Bundle()
        extras.putInt("action", action)
        extras.putBoolean("Auto", isAuto)
        // HAS is true when the item already has a description or at least one picture.
        extras.putBoolean("HAS", !StringUtils.isEmpty(data?.description) || !com.oblaria.okhttplib.utils.ListUtils.isEmpty(data?.pictureList))
        extras.putString("evaluationId", data?.viewShopId)
        extras.putString("evaluationName", data?.viewShopName)
        extras.putInt("type", destStatus)
        extras.putInt("extra_id", isTemplate)
        extras.putString("tab_message", description)
        extras.putString("inspectorRemark", data?.inspectorRemark)
        /** 判断是来自相机拍摄还是相册选取的标识 */
        extras.putBoolean("boolean", isFromCamera)

        // An empty or null list leaves the key absent rather than storing an empty list.
        if (photoList != null && photoList.isNotEmpty()) {
            extras.putSerializable("picList", photoList)
        }
        val itemDetailPosition = rulePosition
        var ruleBrandList = data?.rulesBoList
        val changeRuleList: MutableList<CruiseRulesBo> = _changeRuleList?: mutableListOf()
        // A rulePosition of -1 or less leaves changeRuleList as passed in. Otherwise it is
        // rebuilt, and when the caller supplied a list, that same list is cleared and refilled.
        if (itemDetailPosition > -1) {
            changeRuleList.clear()
            if(destStatus == 0) {
                /** 当前子项加入changeRuleList */
                val rule1 = CruiseRulesBo()
                rule1.ruleId = data?.rulesBoList?.get(itemDetailPosition)?.ruleId
                // This flips the tapped rule: unchecked becomes 1 and checked becomes 0.
                rule1.status = if(!isRuleChecked) 1 else 0

                changeRuleList.add(rule1)

                /** 其余状态为2的子项以状态1加入changeRuleList */
                data?.rulesBoList?.forEach {
                    /**   取的是__当前界面的多选列表 而不是__changeRuleList   */
                    if (it.status == 2) {
                        // The tapped rule is skipped here, so its flipped status is not
                        // overwritten by a second entry with status 1.
                        if (it.ruleId != data?.rulesBoList?.get(itemDetailPosition)?.ruleId){
                            val rule: CruiseRulesBo = CruiseRulesBo()
                            rule.ruleId = it.ruleId
                            rule.status = 1
                            changeRuleList.add(rule)
                        }
                    }
                }
            }else{
                /** 全部子项加入changeRuleList */
                val ruleBoList = data?.rulesBoList
                if (null != ruleBoList) {
                    for (it in ruleBoList) {
                        KLog.i(TAG, "set the rule item#${it.ruleName} = 1")
                        val rule: CruiseRulesBo = CruiseRulesBo()
                        rule.ruleId = it.ruleId

                        /** 选中状态 status */
                        if (isFromCamera){
                            rule.status = it.status
                        }else{ // 状态不为-1时设为1，-1保留
                            rule.status = if (it.status != -1) 1 else -1
                        }
                        changeRuleList.add(rule)
                    }
                }
            }
        }
        if (ruleBrandList != null) {
            val detailRuleBeans = ArrayList<DetailRuleBean>()
            for (i in 0 until ruleBrandList.size) {
                val detailRuleBean = DetailRuleBean()
                detailRuleBean.id = ruleBrandList[i].ruleId
                detailRuleBean.status = ruleBrandList[i].status
                val changeRuleIterator = changeRuleList.iterator()
                /** changeRuleList 中有相同 ruleId 的项时，以其状态为准 */
                while (changeRuleIterator.hasNext()) {
                    val changeRule = changeRuleIterator.next()
                    if (changeRule.ruleId == detailRuleBean.id) {
                        detailRuleBean.status = changeRule.status
                    }
                }
                detailRuleBeans.add(detailRuleBean)
            }
            extras.putSerializable("cruise.detail.rules", detailRuleBeans)
        }
        // A score of "0" sends new_score as null and omits old_score and extra_mark. A null score
        // is not "0", so it takes the first branch.
        if ("0" != data?.score) {
            extras.putString("new_score", data?.score)
            extras.putString("old_score", data?.score)
            extras.putString("extra_mark", data?.extraMark)
        } else {
            extras.putString("new_score", null)
        }

        extras.putInt("need_pic_upload", if (data?.needUpPicture != null) data.needUpPicture else 0)
        extras.putString("need_description", data?.isRequiredDescribe())
        // A missing forbidPic is sent as 0.
        val forbidPic = if (data?.forbidPic != null) data?.forbidPic ?: 0 else 0
        KLog.i(TAG, " go to photo action forbidPic:"+ forbidPic + " NeedUpPicture:"+ data?.needUpPicture.toString()
                )
        extras.putInt("forbidPic", forbidPic)

        /** 当前 shop item 的 position */
        extras.putInt("adapter_position", position)
        extras.putString("isUploadFromPhotoAlbum", data?.isUploadFromPhotoAlbum)
        extras.putInt("extra_item_version", if (data?.version != null) data?.version ?: 0 else 0)
        val ruleIds = CruiseConstants.Utils.getRulesIds(configSnap?.mustSelectedDetailedRulesSwitch, data?.rulesBoList, rulePosition, isRuleChecked)
        KLog.i(TAG, "rules ids:$ruleIds")
        extras.putString("rule_ids", ruleIds)
        extras.putSerializable("reform_info", data?.reformInfo)
        extras.putInt("pic_num", if (data?.requiredPicturesNums != null) data.requiredPicturesNums
        else 0)
        extras.putInt("video_num", if (data?.requiredVideosNums != null) data.requiredVideosNums else
            0)
        extras.putString("taskId", taskId)
        extras.putInt("checktask_id", mShopId)
        if (mShopName != null) {
            extras.putString("data", mShopName!!)
        }
        if (data?.scoreOptions != null) {
            extras.putSerializable("score_options", data.scoreOptions as Serializable)
        }
        // This check runs after the bundle is built, so a repeated call is dropped only at the
        // point of showing.
        if (CommonUtils.isFastRepeatClick(100)) {
            return
        }
        // Without a callback nothing is shown, and the bundle is discarded.
        if (callback != null) {
            showSayDialog(extras)
        }
    }


    /**
     * This must run before picking or capturing, because cruiseShop, taskId and the shop fields
     * are read from here.
     */
    fun refreshData(taskId: String?, mShopId: Int, mShopName: String?, data: CruiseShopDBviewListObj) {
        this.taskId = taskId
        this.mShopId = mShopId
        this.mShopName = mShopName
        cruiseShop = data
        isTemplate = data.isTemplate
        KLog.i(TAG, "refreshData()~ isTemplate:$isTemplate，taskid:$taskId,shopId:$mShopId,shopName:$mShopName")
        showContentView()
        showDialog()
    }

    private fun showRuleDialog(data: CruiseShopDBviewListObj?) {
        // The rule dialog is created once and reused, and its data is replaced on every call.
        if (mRuleDialog == null) {
            mRuleDialog = RelateItemBottomDialog(mActivity)
        }
        mRuleDialog?.setData(mActivity.getString(R.string.item_cal), data?.ruleDescription, data?.relatedItems)
        mRuleDialog?.show()
    }

    private fun takeVideo() {
        RxBus.getDefault().clear()
        val cruiseShop = this.cruiseShop
        if (videoManager == null) {
            videoManager = VideoManager.with(mActivity)
        }
        // A live disposable is reused, and a new one is made only when none exists or the old one
        // is disposed.
        if (rxBusDisposable == null || rxBusDisposable!!.isDisposed) {
            rxBusDisposable = TakeVideoDisposable(cruiseShop, this)
        }
        videoManager?.setWaterMark(CompanyConfigUtils.getWaterState(false, mActivity),
                AppDataAttach.getUser()?.showName, mShopName)?.setOpenMediaSave(LoginUtils.isOpenMediaSave(mActivity))
        videoManager?.setVideoWaterMark(CruiseConfigUtils.getWaterState(false, mActivity),
                AppDataAttach.getUser()?.showName, mShopName)
        // Capture is limited to 600000 ms (10 minutes) when shop tour minutes are enabled,
        // otherwise to 60000 ms (1 minute).
        val takeVideoTime = if (CompanyConfigUtils.getIsShopTourMinutes(mActivity)) (10 * 60 * 1000).toLong() else (60 * 1000).toLong()
        videoManager?.setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                ?.setTakeVideoTime(takeVideoTime)
                ?.setMinVideoTime(5 * 1000)
                ?.setFlashModel(2)
                ?.setChooseVideo(true)
                ?.setCruise(true)
                ?.setLimitNum(picNum - (cruiseShop?.pictureList?.size
                        ?: 0))
                ?.setOpenMediaSave(LoginUtils.isOpenMediaSave(mActivity))
                ?.subscribe(rxBusDisposable!!)
                ?.execute()
    }


    private fun takePhoto() {
        KLog.i(TAG, "takePhoto()~")
        // This uses the same limit as video: 9 minus the pictures already attached.
        GalleryUtils.openGalleryAllMuti(picNum - (cruiseShop?.pictureList?.size
                ?: 0), 1003, object : GalleryManager.OnHandlerResultCallback{

            override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                cruseTempResultList.clear()
                cruseTempResultList.addAll(resultList)
                val data = java.util.ArrayList<String>()
                // The waiting dialog starts on the calling thread before saving moves to the IO
                // dispatcher.
                startDialog(mActivity.getString(R.string.edit_video_waiting))
                GlobalScope.launch(Dispatchers.IO,
                        block = PhotoSaveAction(this@NewBottomCheckItemDialog, data,isOriginal))
            }

            override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

            }
        })
    }


}
