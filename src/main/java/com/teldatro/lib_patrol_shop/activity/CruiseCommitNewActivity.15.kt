package com.teldatro.lib_patrol_shop.activity

import android.app.AlertDialog
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.dblib.DBManager
import com.teldatro.event.shop.SignNameEvent
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseSignAdapter
import com.teldatro.lib_patrol_shop.beans.CruiseSignBean
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitNewBinding
import com.teldatro.lib_patrol_shop.widgets.CommitSummaryView
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.model.problem.CommitSummaryResult
import com.teldatro.model.ungroup.DefLocation
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.FastJsonUtil
import com.teldatro.utils.FileUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CruiseCommitNewActivity : ToolbarActivity() {
    private var signPosition: Int = 0
    private lateinit var signAdapter: CruiseSignAdapter
    var audioPath: String? = null

    private var dialog: AlertDialog.Builder? = null
    var onSiteUserId: Int? = -1

    private var mShopListObj: ShopListObj? = null
    private var message: String? = null
    var checkType: Int = 0
    private var signBackUrl: String? = null

    private lateinit var binding: ActivityCruiseCommitNewBinding
    private var configSnapBean: ConfigSnap? = null
    var mCommitDialog: MaterialLoadingDialog? = null
    private var followSelectedId: String = ""
    private var aMapLocation: DefLocation? = null
    private var summaryMessageCache: String? = null
    var signList: MutableList<CruiseSignBean> = ArrayList()
    var selectedId: String = ""











      private var cruiseCheckConfigList: List<CruiseCheckConfigBean>?=ArrayList()
      private var latitude: Double = 0.0


    /**
     * Sends the shop id, radius and current coordinates for server-side range checking. Every
     * outcome ends in a submit, a dialog, or a logged exception.
     */
    private fun postLocationValidate(
        cycleContext: HttpCycleContext,
        depId: String,
        radius: Int,
        latitude: Double,
        longitude: Double
    ) {
        val params = OkHttpRequestParams(cycleContext)
        params.addBodyParameter("depId", depId)
        params.addBodyParameter("radius", radius)
        params.addBodyParameter("latitude", latitude)
        params.addBodyParameter("longitude", longitude)
        CruiseShopApi.getInstance().postLocationValidate(params, object : OnResponseCallback<Any>() {
            override fun onSuccess(data: Any?) {
                try {
                    if (data != null) {
                        val s = data.toString()
                        // 未开启定位校验时直接按返回的范围结果提交
                        if (!CompanyConfigUtils.getIsFixPosition(this@CruiseCommitNewActivity)) {
                            // With position checking off, the returned range result is parsed as
                            // an Int and submitted. A non-numeric value throws, is caught below
                            // and only logged, so nothing is submitted.
                            realSendShopInspection(s.toInt(), true)
                            return
                        }
                        // With position checking on, only "1" opens the out-of-area dialog. Any
                        // other value, or a null result, falls through to the error path below.
                        if ("1" == s) {
                            showOutOfAreaDialog(1)
                            return
                        }
                    }
                    postLocationValidateError("不在门店有效范围内")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    postLocationValidateError(resultCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    postLocationValidateError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The argument does not decide which dialog appears. A known location shows the out-of-area
     * dialog with the distance to the shop; with no location, the user is asked to locate again.
     */
    fun postLocationValidateError(errorMessage: String?) {
        if (aMapLocation != null) {
            showOutOfAreaDialog(
                CompanyConfigUtils.calculateLineDistance(
                    applicationContext,
                    aMapLocation!!.latitude,
                    aMapLocation!!.longitude,
                    mShopListObj
                )
            )
            return
        }
        showReLocationDialog()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(mEvent: SignNameEvent?) {
        mEvent?.let {
            // signPosition must still point at the entry that opened the signing screen. A null
            // event changes nothing.
            signAdapter.mList[signPosition].path = it.imagePath
            signAdapter.notifyItemChanged(signPosition)
            updateTopStepUI()
        }
    }

    override fun startDialog(message: String) {
        try {
            // Created once, made non-cancelable, and reused for later calls.
            if (mCommitDialog == null) {
                mCommitDialog = MaterialLoadingDialog(this)
                mCommitDialog!!.setCancelable(false)
            }
            MaterialLoadingDialog.controlDialogShow(mCommitDialog, this, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getCruiseCommitSave() {
        // 协程加载缓存，避免阻塞主线程
        lifecycleScope.launch(Dispatchers.Main) {
            // The database read runs on IO; every view update after it runs back on Main.
            val cruiseCommitSave = withContext(Dispatchers.IO) {
                DBManager.getInstance(this@CruiseCommitNewActivity).loadCruiseSubmitCache()
            }

            KLog.i("CruiseCommitNewActivity", "getCruiseCommitSave~signList: ${cruiseCommitSave?.signList}")
            if (cruiseCommitSave != null && !TextUtils.isEmpty(cruiseCommitSave.signList)
                && (Date().time < cruiseCommitSave.createTime + 3 * 24 * 60 * 60 * 1000)) { //只恢复三天内的缓存
                signList = JSONObject.parseObject(cruiseCommitSave.signList, object : TypeReference<MutableList<CruiseSignBean>>() {
                })
                KLog.i("CruiseCommitNewActivity", "getCruiseCommitSave~signList: ${signList?.size},不超过三天~")
                // An extra entry of type 2 is appended only while isSignListLessThan10 holds for
                // the restored list.
                if (isSignListLessThan10(signList)) {
                    signList.add(CruiseSignBean(2, null, false, false))
                }
                // The sign-out photo is restored only when sign-out is required and this is a shop
                // patrol.
                if (signOutNecessary == 1) {
                    if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                        signBackUrl = cruiseCommitSave.signOutPath
                    }
                }

                // Approval state is restored only when evaluation is required. Approved takes
                // precedence; the reason text is restored only for the not-approved choice.
                if (configSnapBean?.evaluationNecessary == true) {
                    if (cruiseCommitSave.approveState) {
                        //选择通过，数据回显
                        changeApproveState(positon = 0)
                    } else if (cruiseCommitSave.unApproveState) {
                        //选择不通过，数据回显
                        changeApproveState(positon = 1)
                        if (!TextUtils.isEmpty(cruiseCommitSave.unApproveReason)) {
                            message = cruiseCommitSave.unApproveReason
                            binding.reasonEt.text = Editable.Factory.getInstance().newEditable(message)
                            // The counter shows the length of the restored reason.
                            binding.tvReasonNum.text = String.format(
                                getString(R.string.str_limit_length),
                                message?.length
                            )
                        }
                    }
                }

                if (!TextUtils.isEmpty(cruiseCommitSave.audioPath)) {
                    audioPath = cruiseCommitSave.audioPath
                    val audioName = audioPath?.let { FileUtils.getFileName(it) }
                    binding.llAudio.visibility = View.GONE
                    binding.llUploadAudio.visibility = View.VISIBLE
                    binding.tvUploadAudio.visibility = View.GONE
                    binding.tvSelectAudioName.visibility = View.VISIBLE
                    binding.tvDelete.visibility = View.VISIBLE
                    binding.viewBlank.visibility = View.GONE
                    // Names longer than 14 characters keep the first 7 and last 7 around "..."; a
                    // 20-character name shows as 17 characters.
                    if (audioName?.length!! > 14) {
                        binding.tvSelectAudioName.text = "${
                            audioName.substring(0, 7)
                        }...${audioName.substring(audioName.length - 7)}"
                    } else {
                        binding.tvSelectAudioName.text = audioName
                    }
                }


                summaryMessageCache =
                    cruiseCommitSave.commitDescCount
                // commitDescCount holds either plain text or a JSON list of CommitSummaryResult.
                // Plain text goes into the edit field here; the JSON form is rendered as summary
                // views further down.
                if (!FastJsonUtil.isJson(cruiseCommitSave.commitDescCount)) {
                    val commitDescCount: String? = cruiseCommitSave.commitDescCount
                    if (!TextUtils.isEmpty(commitDescCount?.trim())) {
                        binding.commitDescEt.setText(cruiseCommitSave.commitDescCount)
                    }

                }
                summaryMessageCache =
                    cruiseCommitSave.commitDescCount

                selectedId = cruiseCommitSave.copyUserIds
                binding.followTv.text = cruiseCommitSave.followUserStr
                followSelectedId = cruiseCommitSave.followUserIds
                onSiteUserId= cruiseCommitSave.dutyUserId
                binding.dutyToTv.text = cruiseCommitSave.dutyUserName
                if (!TextUtils.isEmpty(cruiseCommitSave.checkConfigStr)) {
                    // Replaces the default empty list only when a non-empty config string was
                    // cached.
                    cruiseCheckConfigList = JSON.parseArray(
                        cruiseCommitSave.getCheckConfigStr(),
                        CruiseCheckConfigBean::class.java
                    )
                }

                if (!TextUtils.isEmpty(signBackUrl)) {
                    binding.cruiseShopTakePhotoTv.visibility = View.GONE
                    binding.cruiseTakePhoto.visibility = View.VISIBLE
                    ImageLoader.loadRoundCenterInSide(
                        this@CruiseCommitNewActivity,
                        signBackUrl,
                        binding.cruiseTakePhoto
                    )


                }

            }
            KLog.i("CruiseCommitNewActivity", "summaryMessageCache = $summaryMessageCache")
            // Also reached when there is no cache or it has expired; the default summary is then
            // built instead.
            if (TextUtils.isEmpty(summaryMessageCache)) {
                setSummaryTxt()
            } else {
                if (FastJsonUtil.isJson(summaryMessageCache)) {
                    val templatesList: MutableList<CommitSummaryResult>? = GsonUtils.fromJson(
                        summaryMessageCache,
                        object : TypeToken<MutableList<CommitSummaryResult>?>() {}.type
                    )
                    // Cleared first so that running the restore again does not stack duplicate
                    // summary views.
                    binding.commitDescRv.removeAllViews()
                    templatesList!!.forEach { result ->
                        val view = CommitSummaryView(this@CruiseCommitNewActivity,
                            result,
                            clickSummaryTemplate = {
                                addPointEvent(
                                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY.getPageName(),
                                    BuriedPointEventType.Click
                                )
                            }, clickFeatureView = {
                                showUnqualifiedDialog(it)
                            })
                        binding.commitDescRv.addView(
                            view,
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                }
            }

            // Runs whether or not a cache was restored, after every field has been set.
            refreshUIState() // 恢复后刷新 UI 状态
            updateTopStepUI() // 恢复缓存后刷新顶部步骤
        }
    }

}
