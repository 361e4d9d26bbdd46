package com.teldatro.lib_patrol_shop.activity

import android.Manifest
import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.model.ungroup.User
import com.teldatro.result.patrols.CruiseCompleteInfo
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.RecorderUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.BottomCommonDialog
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import java.io.Serializable
import java.util.concurrent.TimeUnit
import androidx.core.content.ContextCompat

class CruiseCommitActivity : ToolbarActivity() {

    companion object {
        /**
         * A checkType equal to this value means a shop patrol, and only then do the signature,
         * photo and evaluation rules apply.
         */
        private val TYPE_CRUSE_SHOP_PATROL = 0
    }

    internal var lastSelectList: List<User> = arrayListOf()

    private var unCancelSelectList: List<User> = arrayListOf()

    internal var onSiteUserId: Int? = -1

    internal lateinit var binding: ActivityCruiseCommitBinding

    private var dialog: AlertDialog.Builder? = null

    internal var mData: CruiseCompleteInfo? = null

    private var message: String? = null

    private var isAllowCancel: Boolean = true

    private var shopId: String? = null
    private var checkType = 0

    private var configSnapBean: ConfigSnap? = null
    private var isCoordinate: Boolean = false
    private var isFromIntrospection: Boolean = false

    private var cruiseCheckConfigList: List<CruiseCheckConfigBean> = arrayListOf()

    private var recorderUtil: RecorderUtil? = null
    private var summaryMessage: String? = null


    internal var mTimeDisposable1: Disposable? = null


    internal var dutySelectList: List<User>? = null
    internal val selectFollowUsers: List<User> = arrayListOf()

    private var approveState = false

    private var unApproveState = false


    internal lateinit var bottomDialog: BottomCommonDialog

    internal var isAll:Boolean = false



    private var mTimeDialog: SweetYMDHMDialog? = null

    private var usersLocal: List<User>? = null



    /**
     * 巡店签退,0非必填，1必填
     */
    private  var signOutNecessary:Int = 0



    /**
     * 拍照返回
     */
    private var signBackUrl: String? = null

    private var managerPath: String? = null

    private var personPath: String? = null


    /**
     * 巡店时间
     */
    private  var mStartTime:String? = null

    private var mEndTime:String? = null

    private var isClickStartTime:Boolean = false


    override fun addEvents() {
        mToolbar?.setNavigationOnClickListener {
            KLog.i("CruiseCommitActivity", "on navigation back isCoordinate:$isCoordinate")
            goBack(it)
        }

        // A null shopId is sent as -1. A shopId that is not numeric throws NumberFormatException
        // here.
        binding.dutyToTv.setOnClickListener { view ->

            ContactManager.openContact(this, "CONTACT_SINGLE", "CONTACT_TAG_NORMAL", null, false, false,
                false, false, -1, dutySelectList, null, false, getString(R.string.select_responsible_person), 0,
                DutyContactCallback(this), true, Integer.parseInt(shopId ?: "-1"), false, true)
        }

        binding.copyToTv.setOnClickListener {


            ContactManager.openServiceContact(mContext, "CONTACT_MUTI", "CONTACT_TAG_NORMAL",
                    "", isAll, true, false, false, -1, lastSelectList,
                    null, usersLocal, "",
                    -1, true,
                    if (isAllowCancel) null else unCancelSelectList,
                    CopyContactCallback(this),
                    true, Integer.parseInt(shopId ?: "-1"))
        }

        binding.followTv.setOnClickListener {
            ContactManager.openContact(this, "CONTACT_MUTI", "CONTACT_TAG_NORMAL",
                null, false, true, false, false, -1, selectFollowUsers, null, false,
                getString(R.string.select_accompany_person), 0, FollowContactCallback(this),
                true, Integer.parseInt(shopId ?: "-1"), false, true)
        }

        binding.tipsShopperSignTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Taps within 600 ms of the previous one are ignored, so the sign screen is not
                // opened twice.
                if (!CommonUtils.isFastRepeatClick(600)) {
                    // "INTENT_FROM_NORMAL" marks the shop manager's signature, and
                    // "INTENT_FROM_OTHER" below marks the patrol person's.
                    OvoRouter
                            .build("/lib_patrol_shop/SignNameActivity")
                            .withString("type", "INTENT_FROM_NORMAL")
                            .withString("title", getString(R.string.shop_manager_sign))
                            .navigation()
                }
            }
        })

        binding.tipsSignTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!CommonUtils.isFastRepeatClick(600)) {
                    OvoRouter
                            .build("/lib_patrol_shop/SignNameActivity")
                            .withString("type", "INTENT_FROM_OTHER")
                            .withString("title", getString(R.string.cruise_shop_person_sign))
                            .navigation()
                }
            }
        })


        binding.resignTv.setOnClickListener(ResignClickListener())


        // Only the first tap in any 2-second window is handled, so a quick double tap cannot start
        // two submissions.
        RxView.clicks(binding.commitTv).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            KLog.i("CruiseCommitActivity", "commit task click!")

            // A recording still running is stopped before any check runs. This happens even if a
            // later check then blocks the commit.
            if(mTimeDisposable1 != null && mTimeDisposable1 !=null && !mTimeDisposable1!!.isDisposed){

                mTimeDisposable1!!.dispose()
                mTimeDisposable1 = null

                if(recorderUtil != null){
                    recorderUtil!!.stopRecording()
                }
            }

            if(!checkSummary()){
                return@subscribe
            }
            summaryMessage = collectSummary()


            // The signature checks apply only to a shop patrol (checkType 0), when the config
            // snapshot marks signing as required and the screen was not opened from introspection.
            // The shop manager's signature is checked first, then the patrol person's.
            if (checkType === TYPE_CRUSE_SHOP_PATROL && TextUtils.isEmpty(managerPath) && configSnapBean != null && configSnapBean!!.signNecessary && !isFromIntrospection) {
                showErrorDialog(getString(R.string.tips_lost_shop_sign))
                return@subscribe
            }

            if (checkType === TYPE_CRUSE_SHOP_PATROL && TextUtils.isEmpty(personPath) && configSnapBean != null && configSnapBean!!.signNecessary && !isFromIntrospection) {
                showErrorDialog(getString(R.string.tips_lost_person_sign))
                return@subscribe
            }

            // A sign-out photo is required only when signOutNecessary is 1. Deleting the photo
            // clears signBackUrl, so this check fails again afterwards.
            if (signOutNecessary == 1 && checkType === TYPE_CRUSE_SHOP_PATROL && !isFromIntrospection && TextUtils.isEmpty(signBackUrl)) {

                showErrorDialog(getString(R.string.cruise_please_takephoto_signback))
                return@subscribe
            }

            //审批判断
            if (configSnapBean != null && configSnapBean!!.evaluationNecessary && checkType === TYPE_CRUSE_SHOP_PATROL && !isFromIntrospection) {
                // Evaluation needs either approve or not-approve to be chosen. Not-approve also
                // needs a reason, taken from the emoji-filtered text in message.
                if (!approveState && !unApproveState) {
                    showErrorDialog(getString(R.string.cruise_please_approve))
                    return@subscribe
                } else {
                    if (unApproveState && TextUtils.isEmpty(message)) {
                        showErrorDialog(getString(R.string.cruise_please_unapprove_reason))
                        return@subscribe
                    }
                }

            }


            //责称人必填项
            if(configSnapBean?.onsiteUser == "NECESSARY" && onSiteUserId != null && onSiteUserId ==-1){
                ToastUtil.showToast(this@CruiseCommitActivity,getString(R.string.responsible_person_not_be_empty))
                return@subscribe
            }

            // Reached only after every required item above is present.
            checkOutWorkingTime()

        }

        binding.commitDescEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {

                binding.commitDescCount.text = s.length.toString()

            }
        })

        binding.wrongTv.setOnClickListener {

            // A null count is treated as "0". The list opens only when there is at least one item.
            // The argument is 0 for failed, 1 for passed and -1 for not applicable.
            if (Integer.parseInt(mData?.notPassCount ?: "0") > 0) {

                triggerErrorList(0)
            }
        }

        binding.rightTv.setOnClickListener {

            if (Integer.parseInt(mData?.passCount ?: "0") > 0) {

                triggerErrorList(1)
            }
        }

        binding.unfitTv.setOnClickListener {

            if (Integer.parseInt(mData?.notWorkCount ?: "0") > 0) {

                triggerErrorList(-1)
            }
        }

        binding.cruiseShopTakePhoto.setOnClickListener {
            goToCamera()
        }

        binding.cruiseTakePhoto.setOnClickListener {
            OvoRouter.build("/app/MemberShipImageViewActivity").withString("IMAGE_URL", signBackUrl).navigation()
        }

        // This restores the take-photo button and hides the preview and delete icon.
        binding.cruiseTakePhotoDelete.setOnClickListener {

            binding.cruiseShopTakePhoto.visibility = View.VISIBLE
            binding.cruiseTakePhotoDelete.visibility = View.GONE
            binding.cruiseTakePhoto.visibility = View.GONE
            signBackUrl = null
        }

        binding.tagDutyTo.setOnClickListener {
            ToastUtil.showToast(this@CruiseCommitActivity,getString(R.string.tip_cruise_duty_help))
        }



        RxTextView.afterTextChangeEvents(binding.reasonEt).subscribe {
            // message holds the emoji-filtered text, so the counter shows the filtered length and
            // not the raw length.
            message = it.editable()?.let { editable ->
                EmojiFilter.convertToMsg(editable)
            }
            binding.tvReasonNum.text = String.format(getString(R.string.str_limit_length), message?.length)
        }

        // A tap on the option that is already selected does nothing.
        binding.btvApprove.setOnClickListener { if (!approveState) changeApproveState(0) }
        binding.btvNoApprove.setOnClickListener { if (!unApproveState) changeApproveState(1) }

        // The appendix screen opens only when there is at least one check config.
        binding.cslAppendix.setOnClickListener {
            if (!ListUtils.isEmpty(cruiseCheckConfigList)) {
                val bundle = Bundle()
                bundle.putSerializable("list", cruiseCheckConfigList as Serializable)
                readyGo(CruiseAppendixActivity::class.java, bundle)
            }
        }

        binding.ifvUnrecord.setOnClickListener {
            PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this,
                    getString(R.string.access_audio_permissions),
                    "AUDIO", RecordPermissionListener(this),
                    Manifest.permission.RECORD_AUDIO)

        }

        binding.btvRecord.setOnClickListener {
            // The button text serves as the recording state. While it reads "recording", a tap
            // stops the timer and the recorder. Otherwise a tap asks whether to delete the
            // finished recording.
            if(binding.btvRecord.text.toString() == getString(R.string.recording)){
                if(mTimeDisposable1 !=null) mTimeDisposable1?.dispose()
                mTimeDisposable1 = null

                if(recorderUtil != null){
                    recorderUtil!!.stopRecording()
                }
                binding.btvRecord.setText(getString(R.string.finish_record))
                binding.btvRecord.setContentColor(ContextCompat.getColor(this@CruiseCommitActivity,R.color.color_0F1CBB61))
                binding.btvRecord.setTextColor(ContextCompat.getColor(this@CruiseCommitActivity,R.color.color_FF1CBB61))
                binding.btvRecord.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ico_remove,0)
            }else {
                bottomDialog.setDialogStyle(getString(R.string.you_want_delete_recording), getString(R.string.delete_record), ContextCompat.getColor(this@CruiseCommitActivity, R.color.color_FFFF1111))
                bottomDialog.showDialog()
            }
        }

        // One time dialog is shared by both fields. isClickStartTime tells its result which field
        // to update, and the dialog opens at that field's current value.
        binding.btvStartTime.setOnClickListener {
            isClickStartTime = true
            mTimeDialog?.setPointTimeMills(DateChangeUtils.transForMills(mStartTime))
            mTimeDialog?.show()
        }

        binding.btvEndTime.setOnClickListener {
            isClickStartTime = false
            mTimeDialog?.setPointTimeMills(DateChangeUtils.transForMills(mEndTime))
            mTimeDialog?.show()
        }

    }

}
